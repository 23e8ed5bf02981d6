package com.b.w.ad.core.flyweight.extra

/**
 * 激励视频广告业务字段
 */
data class RewardVideoExtra(val rewardName: String?, val rewardAmount: Int?)
