// Stand-in for the ad SDK (com.qq.e)'s reward video ad (com.qq.e.ads.rewardvideo.RewardVideoAD): see com.qq.e.PlainGdt.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.PlainGdt;
import java.util.HashMap;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlainGdt.answer(posId, listener::onError, () -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * The activity is ignored, and show through close fire together with an empty reward map; the
     * SDK plays the video in between.
     */
    public void showAD(Activity activity) {
        PlainGdt.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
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

    public int getRewardAdType() {
        return 0;
    }
}
