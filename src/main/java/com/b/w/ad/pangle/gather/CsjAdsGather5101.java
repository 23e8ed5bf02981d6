package com.b.w.ad.pangle.gather;

import java.util.Map;

/** Reads the material object of plugin version 5101; its material keeps the fields {@link CsjAdsGather5007} reads. */
public class CsjAdsGather5101 {

    public static Map parse(Object csj) {
        return CsjAdsGather5007.parse(csj);
    }
}
