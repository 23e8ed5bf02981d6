/*
 * Wraps a reward video ad and adds its network name, ECPM level, ECPM and a reward type label to
 * the base map, each guarded so that empty or negative values are left out.
 */
package com.b.w.ad.tencent.gather.detail;

import strings.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.HashMap;

public class GdtRewardVideoAdDetail extends GdtAdDetail {
    private RewardVideoAD rewardVideoAD;


    public GdtRewardVideoAdDetail( RewardVideoAD rewardVideoADIn) {
        rewardVideoAD = rewardVideoADIn;
    }

    @Override
    public HashMap getAll() {
        HashMap map = super.getAll();
        // With no reward ad, the base map is returned unchanged.
        if (rewardVideoAD != null){
            String adnetname = rewardVideoAD.getAdNetWorkName();
            if (!TextUtils.isEmpty(adnetname)){
                map.put(StringDecoder.decode("", ""), adnetname);
            }
            String ecpmlevel = rewardVideoAD.getECPMLevel();
            if (!TextUtils.isEmpty(ecpmlevel)){
                map.put(StringDecoder.decode("", ""), ecpmlevel);
            }
            if (rewardVideoAD.getECPM() >= 0){
                map.put(StringDecoder.decode("", ""), rewardVideoAD.getECPM());
            }

            // Reward types 0 and 1 get fixed decoded labels. Any other value, such as 2, becomes a
            // decoded prefix followed by the number, giving prefix + "2". The label is always put
            // once the ad exists.
            int rewardType = rewardVideoAD.getRewardAdType();
            String type;
            switch (rewardType) {
                case 0:
                    type = StringDecoder.decode("", "");
                    break;
                case 1:
                    type = StringDecoder.decode("", "");
                    break;
                default:
                    type = StringDecoder.decode("", "") + rewardType;
            }
            map.put(StringDecoder.decode("", ""),type);
        }

        return map;
    }
}
