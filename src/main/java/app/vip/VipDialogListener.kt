/*
 * Implementers must handle every ad outcome; none of these methods has a default body.
 */
package app.vip

/**
 * 会员/登录弹窗的广告结果
 */
interface VipDialogListener {
    fun onAdShown()

    fun onAdFailed()

    fun onAdClosed()

    fun onAdSkipped()
}
