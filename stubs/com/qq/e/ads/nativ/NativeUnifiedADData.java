// Stand-in for the ad SDK (com.qq.e)'s self-rendered ad data (com.qq.e.ads.nativ.NativeUnifiedADData).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    int getAdPatternType();
    String getECPMLevel();
    int getPictureWidth();
    int getPictureHeight();
}
