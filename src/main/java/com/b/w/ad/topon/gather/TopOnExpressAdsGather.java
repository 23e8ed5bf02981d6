/*
 * Calls getAdInfo on a non-null NativeAd and discards the result. gather returns null in every
 * case, and any Throwable is swallowed.
 */
package com.b.w.ad.topon.gather;

import adgather.AdsGatherer;

import com.anythink.nativead.api.NativeAd;

import java.util.Map;

public class TopOnExpressAdsGather implements AdsGatherer<NativeAd> {

    @Override
    public Map gather(NativeAd nativeAd) {
        try {

                if (nativeAd!=null) {
                    nativeAd.getAdInfo();
                }



        } catch (Throwable ignored) {
            //do nothing
        }

        return null;
    }

}
