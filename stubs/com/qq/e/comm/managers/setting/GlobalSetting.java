// Stand-in for the ad SDK (com.qq.e)'s global settings (com.qq.e.comm.managers.setting.GlobalSetting). Only the members the app calls.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int personalizedState;

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
