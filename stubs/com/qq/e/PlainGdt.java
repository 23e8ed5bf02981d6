// Stand-in for the ad SDK (com.qq.e)'s ad service: none is asked. A load answers on the main thread with a plain ad,
// or an error when the request names no position id; showing plays the SDK's callbacks in order
// (shown, reward verified for reward ads, closed).
package com.qq.e;

import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.util.AdError;

public final class PlainGdt {
    /** Error code the SDK answers for a request without a position id. */
    public static final int ERROR_POS_ID = 4001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The plain ad has no pattern type (none of image/video) and no ECPM level. */
    public static final int NO_PATTERN = 0;

    private PlainGdt() {}

    public interface NoAd {
        void onNoAD(AdError error);
    }

    public static void answer(String posId, NoAd onError, Runnable onLoad) {
        MAIN.post(() -> {
            if (posId == null || posId.isEmpty()) {
                onError.onNoAD(new AdError(ERROR_POS_ID, "posId is empty"));
            } else {
                onLoad.run();
            }
        });
    }

    public static void post(Runnable step) {
        MAIN.post(step);
    }
}
