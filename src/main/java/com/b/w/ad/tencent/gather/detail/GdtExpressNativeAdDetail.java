/*
 * Adds fields from a native unified ad's data to the base map: its pattern type label, its ECPM
 * level when non-empty, and its picture width and height.
 */
package com.b.w.ad.tencent.gather.detail;

import strings.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;

public class GdtExpressNativeAdDetail extends GdtAdDetail {

    private NativeUnifiedADData nativeUnifiedADData;

    public GdtExpressNativeAdDetail(NativeUnifiedADData nativeUnifiedADData) {
        this.nativeUnifiedADData = nativeUnifiedADData;
    }

    @Override
    public HashMap getAll() {
        HashMap map = super.getAll();
        map.put(StringDecoder.decode("", ""),GdtAdDetail.getTypeDesc(nativeUnifiedADData.getAdPatternType()));
        String ecpmlevel = nativeUnifiedADData.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmlevel)){
            map.put(StringDecoder.decode("", ""),ecpmlevel);
        }
        // Width and height are put on every call, even when they are zero, each under its own key.
        map.put(StringDecoder.decode("", ""),nativeUnifiedADData.getPictureWidth());
        map.put(StringDecoder.decode("", ""),nativeUnifiedADData.getPictureHeight());
        return map;
    }
}
