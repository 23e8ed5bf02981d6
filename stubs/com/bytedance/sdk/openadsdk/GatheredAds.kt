// Stand-ins for the ad SDK (com.bytedance.sdk.openadsdk)'s ad types that only the ad details gatherers name.
package com.bytedance.sdk.openadsdk

interface CSJSplashAd

interface TTBannerAd

interface TTInteractionAd
