/*
 * Wraps a native express ad view and reports the data bound to it. Empty title and desc are filled
 * from the bound data, and the pattern type label, ECPM level and ECPM are added to the base map.
 */
package com.b.w.ad.tencent.gather.detail;

import strings.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;

public class GdtExpressAdDetail extends GdtAdDetail {

    private NativeExpressADView nativeExpressADView;


    public GdtExpressAdDetail( NativeExpressADView nativeExpressADViewIn) {
        nativeExpressADView = nativeExpressADViewIn;
    }

    @Override
    public HashMap getAll() {
        // Title and desc are filled before super.getAll() runs, so they are already set when the
        // base map is built. Non-empty values from parse() are kept.
        if (nativeExpressADView != null) {
            AdData data = nativeExpressADView.getBoundData();
            // 如果通过其他途径获取不到,可以从这里获取
            if (TextUtils.isEmpty(this.title)){
                this.title = data.getTitle();
            }

            if (TextUtils.isEmpty(this.desc)){
                this.desc = data.getDesc();
            }

        }
        HashMap map = super.getAll();
        if (nativeExpressADView != null) {
            AdData data = nativeExpressADView.getBoundData();
            // The pattern type label is always added when the view exists. The ECPM level is added
            // only when non-empty, and ECPM only when it is zero or more, so a negative value
            // leaves no entry.
            map.put(StringDecoder.decode("", ""), GdtAdDetail.getTypeDesc(data.getAdPatternType()));
            String ecpmlevel = data.getECPMLevel();
            if (!TextUtils.isEmpty(ecpmlevel)){
                map.put(StringDecoder.decode("", ""), ecpmlevel);

            }

            if (data.getECPM() >= 0) {
                map.put(StringDecoder.decode("", ""), data.getECPM());
            }

        }


        return map;

    }
}
