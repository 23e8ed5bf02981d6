// Stand-in for the ad SDK (com.qq.e)'s banner (com.qq.e.ads.banner2.UnifiedBannerView): a blank view, see com.qq.e.PlainGdt.
// Once loaded and attached to a window it reports its exposure.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.PlainGdt;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlainGdt.answer(posId, listener::onNoAD, () -> {
            loaded = true;
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            PlainGdt.post(listener::onADExposure);
        }
    }

    public int getECPM() {
        return 0;
    }

    public void destroy() {
        loaded = false;
    }
}
