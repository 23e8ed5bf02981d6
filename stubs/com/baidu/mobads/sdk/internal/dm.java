// Stands in for the Baidu ad SDK inner type of the same name: the ad details only name it.
package com.baidu.mobads.sdk.internal;

public class dm {
}
