/*
 * Wraps a unified interstitial ad and adds its network name, ECPM level and ECPM to the base map.
 * A null ad leaves the map as the base built it.
 */
package com.b.w.ad.tencent.gather.detail;

import strings.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.HashMap;

public class GdtUnifiedInterstitialAdDetail extends GdtAdDetail {
    private UnifiedInterstitialAD unifiedInterstitialAD;

    public GdtUnifiedInterstitialAdDetail(UnifiedInterstitialAD unifiedInterstitialAD) {
        this.unifiedInterstitialAD = unifiedInterstitialAD;
    }

    @Override
    public HashMap getAll() {
        HashMap map = super.getAll();
        if (unifiedInterstitialAD != null) {
            String adNetworkName = unifiedInterstitialAD.getAdNetWorkName();
            if (!TextUtils.isEmpty(adNetworkName)) {
                map.put(StringDecoder.decode("", ""), adNetworkName);
            }
            String ecpmLevel = unifiedInterstitialAD.getECPMLevel();
            if (!TextUtils.isEmpty(ecpmLevel)) {
                map.put(StringDecoder.decode("", ""), ecpmLevel);
            }
            // ECPM is added only when it is zero or more, so a negative value leaves no entry
            // under this key.
            if (unifiedInterstitialAD.getECPM() >= 0) {
                map.put(StringDecoder.decode("", ""), unifiedInterstitialAD.getECPM());
            }
            // The ECPM level is stored again under another decoded key with no emptiness check.
            // This entry is present whenever the ad exists, and it holds the level even when the
            // level is empty.
            map.put(StringDecoder.decode("", ""), ecpmLevel);
        }
        return map;
    }
}
