/*
 * Keeps the current user's VIP record in a state flow, seeded on first access from bytes stored in
 * Fridge, and answers membership, expiry and type queries from it. fetchVipInfo asks the server
 * for the record on the process lifecycle scope and hands it to the callback, but stores and
 * publishes it only when the saved update time is more than five minutes old. activateVip builds a
 * record locally from a type code, saves it with the current time and publishes it.
 */
package app.vip

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.util.addHours
import app.util.addYears
import api.ApiClient
import api.CommonInfoProvider
import servertime.ServerTimeSync
import strings.StringDecoder
import apiflow.toApiFlow
import callback.BaseCallback
import logging.Logger as Tracker
import com.b.w.ui.core.proto.Response.CommonResponse
import com.b.w.ui.core.proto.UserVipInfo.UserVipInfoReq
import com.b.w.ui.core.proto.UserVipInfo.UserVipInfoResp
import com.bml.common.fridge.Fridge
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * VIP特权管理类
 * 使用示例：
 * VipManager.fetchVipInfo { resp ->
 *    if (resp.isVip()) {
 *        // 会员操作
 *    } else if (resp.userType == 4) {
 *        // 非会员操作
 *    }
 * }
 *
 * if (VipManager.isVip()) {
 *     // 会员操作
 * }
 *
 * VipManager.activateVip(vipType)
 */
object VipManager {
    /**
     * Type codes held in userType; activateVip maps the first three to durations, and NON_VIP_TYPE
     * marks a non-member.
     */
    const val VIP_TYPE_DAILY = 1
    const val VIP_TYPE_MONTHLY = 2
    const val VIP_TYPE_TEN = 3
    const val NON_VIP_TYPE = 4

    // 会员信息缓存更新的最小间隔（毫秒）
    const val VIP_INFO_SAVE_INTERVAL = 300000

    @JvmField
    val VIP_INFO_KEY = StringDecoder.decode("", "")
    @JvmField
    val VIP_UPDATE_TIME_KEY = StringDecoder.decode("", "")

    /**
     * Built lazily on first read, so the stored bytes are parsed once; the value is null when
     * nothing is stored.
     */
    val vipState: MutableStateFlow<UserVipInfoResp?> by lazy {
        MutableStateFlow(
            if (Fridge.get().contains(StringDecoder.decode("", ""))) UserVipInfoResp.parseFrom(
                Fridge.get().getBytes(StringDecoder.decode("", ""), byteArrayOf())
            )
            else null
        )
    }

    /**
     * Type 0 or NON_VIP_TYPE is never VIP; otherwise expireTime in seconds is compared with server
     * milliseconds divided by 1000, so expireTime 1000 against 999500 ms (999 s) gives true.
     */
    @JvmStatic
    fun isVip(): Boolean {
        vipState.value?.apply {
            if (userType == 0 || userType == NON_VIP_TYPE) return false
            if (expireTime > ServerTimeSync.getServerTime() / 1000) return true
        }
        return false
    }

    /**
     * Returns 0 when there is no record.
     */
    fun getExpireTime(): Long = vipState.value?.expireTime ?: 0L

    /**
     * Falls back to NON_VIP_TYPE when there is no record.
     */
    fun getUserType(): Int = vipState.value?.userType ?: NON_VIP_TYPE

    fun fetchVipInfo(onUpdated: (UserVipInfoResp) -> Unit = {}) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val req = UserVipInfoReq.newBuilder()
                .setCommon(CommonInfoProvider.commonInfo())
                .build()
            val vipInfoCall = ApiClient.request(
                StringDecoder.decode("", ""),
                req
            ).toApiFlow(object : BaseCallback<CommonResponse>() {})
            // Wrapping the await in a flow lets catch drop any request error, so collect and
            // onUpdated run only on success.
            flow {
                emit(vipInfoCall.await())
            }.catch {
            }.collect {
                val resp = UserVipInfoResp.parseFrom(it.data.value)
                // A missing saved time reads as 0, so the first response is always stored; after
                // that, it is stored only when more than 300000 ms have passed.
                if (System.currentTimeMillis() - Fridge.get().getLong(
                        StringDecoder.decode("", ""), 0L
                    ) > VIP_INFO_SAVE_INTERVAL
                ) {
                    Tracker.log(StringDecoder.decode("", "") + resp)
                    Fridge.get().putBytes(
                        StringDecoder.decode("", ""),
                        it.data.value.toByteArray()
                    )
                    vipState.value = resp
                }
                Tracker.log(StringDecoder.decode("", "") + resp)
                // The callback gets the parsed response even when the cache was left unchanged.
                onUpdated(resp)
            }
        }
    }

    fun activateVip(vipType: Int): Long {
        // Times here are in milliseconds; an unknown type gives 0, which stores a record that is
        // already expired.
        val expireTime = when (vipType) {
            VIP_TYPE_DAILY -> System.currentTimeMillis().addHours(24)
            VIP_TYPE_MONTHLY -> System.currentTimeMillis().addYears(1)
            VIP_TYPE_TEN -> System.currentTimeMillis().addYears(10)
            else -> 0L
        }
        val resp = UserVipInfoResp.newBuilder().apply {
            this.userType = vipType
            // Stored in seconds to match isVip, while the method returns milliseconds.
            this.expireTime = expireTime / 1000
        }.build()
        Fridge.get().putBytes(VIP_INFO_KEY, resp.toByteArray())
        // Saving the time makes fetchVipInfo leave this record in place for the next five minutes.
        Fridge.get().putLong(VIP_UPDATE_TIME_KEY, System.currentTimeMillis())
        vipState.value = resp
        return expireTime
    }
}
