/*
 * Wraps a splash ad and adds its network name and ECPM level to the base map when they are
 * available.
 */
package com.b.w.ad.tencent.gather.detail;

import strings.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;

import java.util.HashMap;

public class GdtSplashAdDetail extends GdtAdDetail {


    private SplashAD splashAD;

    public GdtSplashAdDetail(SplashAD splashAD) {
        this.splashAD = splashAD;
    }

    @Override
    public HashMap getAll() {
        HashMap map = super.getAll();

        // Only the network name and ECPM level are read here, each added when non-empty. No ECPM
        // value is put.
        if (splashAD != null) {
            String adnetname = splashAD.getAdNetWorkName();
            if (!TextUtils.isEmpty(adnetname)){
                map.put(StringDecoder.decode("", ""), adnetname);
            }
            String ecpmlevel = splashAD.getECPMLevel();
            if (!TextUtils.isEmpty(ecpmlevel)){
                map.put(StringDecoder.decode("", ""), ecpmlevel);
            }
        }

        return map;
    }
}
