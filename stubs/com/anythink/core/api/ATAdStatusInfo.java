// Stand-in for the ad SDK (com.anythink)'s load state of a placement (com.anythink.core.api.ATAdStatusInfo).
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    /** The info of the ad that would be shown next; null when none is loaded. */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
