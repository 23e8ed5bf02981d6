// Stand-in for the ad SDK (com.qq.e)'s data of a shown ad (com.qq.e.comm.pi.AdData).
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
    String getECPMLevel();
    int getECPM();
    String getTitle();
    String getDesc();
}
