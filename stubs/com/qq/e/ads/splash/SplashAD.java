// Stand-in for the ad SDK (com.qq.e)'s splash ad (com.qq.e.ads.splash.SplashAD): see com.qq.e.PlainGdt.
// Showing adds a blank view to the container, then plays present, exposure and dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.PlainGdt;

public class SplashAD {
    private static final long EXPIRE_MS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    /**
     * fetchDelay is ignored in this stub, while the SDK uses it to limit how long fetching may
     * take.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        PlainGdt.answer(posId, listener::onNoAD, () -> listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MS));
    }

    public void showAd(ViewGroup container) {
        container.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PlainGdt.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }

    public String getAdNetWorkName() {
        return null;
    }

    public String getECPMLevel() {
        return null;
    }
}
