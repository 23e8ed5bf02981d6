// Stand-in for the ad SDK (com.kwad.sdk)'s ad loading and playing: no ad service is asked. A load answers, on the main thread,
// with one plain ad (ecpm 0, a blank view), or an error when the scene names no position id; showing plays the
// callbacks the SDK would, in order (shown, reward verified for reward ads, closed).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;

final class PlainKsLoadManager implements KsLoadManager {
    static final PlainKsLoadManager INSTANCE = new PlainKsLoadManager();

    /** Error code the SDK answers for a request without a position id. */
    private static final int ERROR_POS_ID = 40003;
    private static final long SPLASH_SHOW_MS = 5000L;
    /** The plain ad opens nothing: neither a download nor a page. */
    private static final int INTERACTION_NONE = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private interface ErrorListener {
        void onError(int code, String msg);
    }

    /**
     * Only a zero or negative posId gets the error here, whereas the real SDK asks its ad service,
     * which can also fail for a valid id.
     */
    private static void answer(KsScene scene, ErrorListener listener, Runnable onLoad) {
        MAIN.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_POS_ID, "posId is invalid");
            } else {
                onLoad.run();
            }
        });
    }

    private static View blankView(Context context) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private static void onAttached(View view, Runnable onShown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, listener::onError, () -> listener.onFullScreenVideoAdLoad(Collections.singletonList(new FullScreenVideo())));
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new Splash());
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError, () -> listener.onRewardVideoAdLoad(Collections.singletonList(new RewardVideo())));
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener::onError, () -> listener.onFeedAdLoad(Collections.singletonList(new Feed())));
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new Interstitial()));
        });
    }

    private static final class FullScreenVideo implements KsFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            // The activity and config are ignored and no screen opens, so every callback comes at
            // once in one posted task, while the real SDK calls them as its video page plays and
            // closes.
            MAIN.post(() -> {
                if (listener == null) return;
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            });
        }

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_NONE;
        }
    }

    private static final class RewardVideo implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            MAIN.post(() -> {
                if (listener == null) return;
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                // The reward is verified every time, with no step or skip callbacks, whereas the
                // real SDK verifies it only once enough of the video has played.
                listener.onRewardVerify();
                listener.onPageDismiss();
            });
        }

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_NONE;
        }
    }

    private static final class Interstitial implements KsInterstitialAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            MAIN.post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onAdClosed();
                listener.onPageDismiss();
            });
        }

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_NONE;
        }
    }

    private static final class Splash implements KsSplashScreenAd {
        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            View view = blankView(context);
            onAttached(view, () -> {
                listener.onAdShowStart();
                // The splash ends after a fixed five seconds whatever the user does, and no skip
                // or click is ever reported, unlike the real splash.
                MAIN.postDelayed(listener::onAdShowEnd, SPLASH_SHOW_MS);
            });
            return view;
        }

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_NONE;
        }
    }

    private static final class Feed implements KsFeedAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public View getFeedView(Context context) {
            View view = blankView(context);
            onAttached(view, () -> {
                if (listener != null) listener.onAdShow();
            });
            return view;
        }

        @Override
        public int getECPM() {
            return 0;
        }
    }
}
