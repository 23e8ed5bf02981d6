package app.vip

/**
 * 登录用户
 */
data class UserInfo(val openid: String, val taskGold: Int = 0, val cbGold: Int = 0)
