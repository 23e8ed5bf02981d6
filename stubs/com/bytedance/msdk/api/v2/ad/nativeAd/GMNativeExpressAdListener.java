// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s native express listener (com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onAdClick();
    void onAdShow();
    void onRenderSuccess(float width, float height);
    void onRenderFail(View view, String msg, int code);
}
