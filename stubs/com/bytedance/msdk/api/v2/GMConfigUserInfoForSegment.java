// Stand-in for the mediation ad SDK (com.bytedance.msdk)'s user segment (com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment). Only the members the app calls.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    private String userId;
    private String channel;

    public void setUserId(String userId) { this.userId = userId; }
    public void setChannel(String channel) { this.channel = channel; }
}
