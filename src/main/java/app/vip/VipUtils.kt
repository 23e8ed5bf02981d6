/*
 * Null-safe extension applying the same type and server-time expiry rule as VipManager.isVip to
 * any record.
 */
package app.vip

import servertime.ServerTimeSync
import com.b.w.ui.core.proto.UserVipInfo.UserVipInfoResp

fun UserVipInfoResp?.isVip(): Boolean {
    if (this == null) return false
    return userType != 0
            && userType != VipManager.NON_VIP_TYPE
            && expireTime > ServerTimeSync.getServerTime() / 1000
}
