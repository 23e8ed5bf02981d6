package app.user

/**
 * 用户信息变动监听 (VipGate tells the page)
 */
interface UserInfoListener {
    /** an ad of the VIP gate is ready */
    fun onAdReady()

    /** the user's info changed: the wallet shows it again */
    fun onWalletRefresh()
}
