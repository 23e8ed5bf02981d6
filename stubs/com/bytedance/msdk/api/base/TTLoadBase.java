// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s ad base (com.bytedance.msdk.api.base.TTLoadBase). No ad service is asked: a load answers on the main thread
// with a plain ad (served by the SDK's own network, id 1, at price 0), or an error when the request names no unit id;
// showing plays the callbacks the SDK would, in order (shown, reward verified for reward ads, closed).
package com.bytedance.msdk.api.base;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

public abstract class TTLoadBase {
    /** Error code the SDK answers for a request without a unit id. */
    public static final int ERROR_UNIT_ID = 40006;
    /** The SDK's own network. */
    private static final int OWN_NETWORK = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String adUnitId;
    private GMAdEcpmInfo showEcpm;

    protected TTLoadBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public interface OnError {
        void onError(AdError error);
    }

    protected void answer(OnError onError, Runnable onLoad) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onError.onError(new AdError(ERROR_UNIT_ID, "ad unit id is empty"));
            } else {
                showEcpm = new GMAdEcpmInfo(OWN_NETWORK, adUnitId, "0");
                onLoad.run();
            }
        });
    }

    protected static void post(Runnable step) {
        MAIN.post(step);
    }

    public void destroy() {
        showEcpm = null;
    }
}
