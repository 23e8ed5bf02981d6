// Stand-in for the ad SDK (com.anythink)'s network adapter type of the same name: the ad details gatherers only name it.
package com.anythink.network.baidu;

public class BaiduATInterstitialAdapter {
}
