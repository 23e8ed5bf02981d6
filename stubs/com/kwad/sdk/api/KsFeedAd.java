// Stand-in for the ad SDK (com.kwad.sdk)'s feed ad (com.kwad.sdk.api.KsFeedAd). Only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    void setAdInteractionListener(AdInteractionListener listener);
    View getFeedView(Context context);
    int getECPM();

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogShow();
    }
}
