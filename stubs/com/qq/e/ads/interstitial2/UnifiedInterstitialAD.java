// Stand-in for the ad SDK (com.qq.e)'s interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD): see com.qq.e.PlainGdt.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.PlainGdt;
import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * The option is dropped here, whereas the real SDK applies its autoplay and mute settings to
     * video ads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        PlainGdt.answer(posId, listener::onNoAD, () -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        // The activity is ignored and nothing is drawn, so opened, exposure and closed all arrive
        // together in one posted task.
        PlainGdt.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        PlainGdt.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void destroy() {
    }

    public String getAdNetWorkName() {
        return null;
    }

    public String getECPMLevel() {
        return null;
    }

    public int getECPM() {
        return 0;
    }

    public int getAdPatternType() {
        return PlainGdt.NO_PATTERN;
    }
}
