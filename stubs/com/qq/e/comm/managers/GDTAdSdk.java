// Stand-in for the ad SDK (com.qq.e)'s entry point (com.qq.e.comm.managers.GDTAdSdk). Only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String id) {
    }
}
