// Stand-in for the ad SDK (com.kwad.sdk)'s splash ad (com.kwad.sdk.api.KsSplashScreenAd). Only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);
    int getECPM();
    int getInteractionType();

    interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowEnd();
        void onAdShowError(int code, String msg);
        void onAdShowStart();
        void onDownloadTipsDialogCancel();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogShow();
        void onSkippedAd();
    }
}
