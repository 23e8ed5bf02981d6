/*
 * Reports details of a unified interstitial ad used as a full-screen video. It adds the network
 * name, the pattern type label, the ECPM level and ECPM to the base map.
 */
package com.b.w.ad.tencent.gather.detail;

import strings.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.HashMap;

public class GdtFullVideoAdDetail extends GdtAdDetail {

    private UnifiedInterstitialAD unifiedInterstitialAD;

    public GdtFullVideoAdDetail(UnifiedInterstitialAD unifiedInterstitialAD) {
        this.unifiedInterstitialAD = unifiedInterstitialAD;
    }

    @Override
    public HashMap getAll() {
        HashMap map = super.getAll();
        // Network name and ECPM level are added only when non-empty, and ECPM only when it is zero
        // or more. The pattern type label is always added.
        String adnetname = unifiedInterstitialAD.getAdNetWorkName();
        if (!TextUtils.isEmpty(adnetname)) {
            map.put(StringDecoder.decode("", ""), adnetname);
        }
        map.put(StringDecoder.decode("", ""), GdtAdDetail.getTypeDesc(unifiedInterstitialAD.getAdPatternType()));
        String ecpmlevel = unifiedInterstitialAD.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmlevel)) {
            map.put(StringDecoder.decode("", ""), ecpmlevel);
        }

        if (unifiedInterstitialAD.getECPM() >= 0) {
            map.put(StringDecoder.decode("", ""), unifiedInterstitialAD.getECPM());
        }
        return map;
    }
}
