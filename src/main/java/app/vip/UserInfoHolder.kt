package app.vip

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 当前登录用户
 */
object UserInfoHolder {
    val userInfoFlow: MutableStateFlow<UserInfo?> = MutableStateFlow(null)

    fun isLoggedIn(): Boolean = userInfoFlow.value != null

    /** a VIP membership is bought: as the server (or the purchase) holds it */
    fun isVip(): Boolean = VipManager.isVip()
}
