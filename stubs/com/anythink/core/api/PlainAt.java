// Stand-in for the ad SDK (com.anythink)'s ad service: none is asked. A load answers on the main thread with a plain ad, or an error when the
// request names no placement id; showing plays the SDK's callbacks in order (shown, reward for reward ads, closed).
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class PlainAt {
    /** Error code the SDK answers for a request without a placement id. */
    public static final String ERROR_PLACEMENT = "3001";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlainAt() {}

    public interface OnError {
        void onError(AdError error);
    }

    public static void answer(String placementId, OnError onError, Runnable onLoad) {
        MAIN.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                onError.onError(new AdError(ERROR_PLACEMENT, "placement id is empty"));
            } else {
                onLoad.run();
            }
        });
    }

    public static void post(Runnable step) {
        MAIN.post(step);
    }
}
