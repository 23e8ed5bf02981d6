/*
 * Receives the Pangle SDK init result; both success and failure are ignored.
 */
package com.b.w.ad.pangle

import com.bytedance.sdk.openadsdk.TTAdSdk

class PangleInitCallback : TTAdSdk.InitCallback {

    override fun success() {
    }

    override fun fail(code: Int, msg: String) {
    }

}
