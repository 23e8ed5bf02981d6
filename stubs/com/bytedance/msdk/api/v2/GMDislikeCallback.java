// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s dislike listener (com.bytedance.msdk.api.v2.GMDislikeCallback).
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);
    void onShow();
    void onCancel();
    void onRefuse();
}
