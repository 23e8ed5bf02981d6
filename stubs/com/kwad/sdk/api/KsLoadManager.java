// Stand-in for the ad SDK (com.kwad.sdk)'s loader and its listeners (com.kwad.sdk.api.KsLoadManager). Only the members the app calls.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);
    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);
    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);
    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);
    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }
}
