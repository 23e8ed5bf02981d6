// Stand-in for the ad SDK (com.anythink)'s banner (com.anythink.banner.api.ATBannerView): a blank view; see PlainAt. Once loaded and attached to a
// window it reports the impression.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.PlainAt;
import java.util.ArrayList;
import java.util.List;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo adInfo;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        PlainAt.answer(placementId, listener::onBannerFailed, () -> {
            adInfo = new ATAdInfo(placementId);
            listener.onBannerLoaded();
        });
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (adInfo != null) caches.add(adInfo);
        return caches;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo != null) PlainAt.post(() -> listener.onBannerShow(adInfo));
    }

    public void destroy() {
        adInfo = null;
    }

    /** The loaded ad's info; null before a load and after destroy. */
    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo);
    }
}
