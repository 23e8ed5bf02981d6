// Stand-in for the mediation ad SDK (com.bytedance.msdk) (com.bytedance.msdk.api.reward.RewardItem): the reward a user earned.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    public final boolean verified;
    public final float amount;
    public final String name;

    public RewardItem(boolean verified, float amount, String name) {
        this.verified = verified;
        this.amount = amount;
        this.name = name;
    }
}
