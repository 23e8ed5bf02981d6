// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s native express ad (com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd): a blank view of the requested size;
// render() reports success, and the view reports the impression once attached to a window.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

/**
 * The express view is a blank View, shown once it is attached to a window; render never fails, and
 * the dislike callback is dropped, so no dislike dialog appears as in the SDK.
 */
public class GMNativeAd extends TTLoadBase {
    private final View expressView;
    private final GMAdEcpmInfo ecpmInfo;
    private GMNativeExpressAdListener listener;

    GMNativeAd(Context context, String adUnitId, GMAdEcpmInfo ecpmInfo, int width, int height) {
        super(adUnitId);
        this.ecpmInfo = ecpmInfo;
        expressView = new View(context);
        expressView.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public String getPreEcpm() {
        return ecpmInfo.getPreEcpm();
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        post(() -> {
            if (listener != null) listener.onRenderSuccess(expressView.getLayoutParams().width, expressView.getLayoutParams().height);
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }
}
