package com.b.w.ad.ks.gather.detail;

/** A splash ad's details: the same base info, material, conversion and advertiser parts as a reward video's. */
public class KsSplashAdDetail extends KsRewardVideoAdDetail {
}
