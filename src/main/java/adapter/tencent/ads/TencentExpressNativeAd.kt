package adapter.tencent.ads

import app.ad.flyweight.AdSlotInfo

/**
 * 原生模板广告：与模板信息流广告同一加载与展示
 */
class TencentExpressNativeAd(adInfo: AdSlotInfo) : TencentExpressAd(adInfo)
