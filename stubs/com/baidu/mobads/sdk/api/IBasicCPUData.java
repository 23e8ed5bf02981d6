// Stands in for the Baidu ad SDK's content item (com.baidu.mobads.sdk.api.IBasicCPUData). Only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    String getTitle();
    void onImpression(View view);
}
