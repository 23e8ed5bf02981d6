// Stands in for the Baidu ad SDK type of the same name: the ad details gatherers only name it.
package com.baidu.mobads.sdk.api;

public class RewardVideoAd {
}
