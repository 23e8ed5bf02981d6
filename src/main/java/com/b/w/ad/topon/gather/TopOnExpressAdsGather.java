package com.b.w.ad.topon.gather;

import adgather.AdsGatherer;

import com.anythink.nativead.api.NativeAd;

import java.util.Map;

public class TopOnExpressAdsGather implements AdsGatherer<NativeAd> {

    @Override
    public Map gather(NativeAd given) {
        try {

                if (given!=null) {
                    given.getAdInfo();
                }



        } catch (Throwable r_r_r) {
            //do nothing
        }

        return null;
    }

}
