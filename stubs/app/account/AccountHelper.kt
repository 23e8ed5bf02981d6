package app.account

import app.vip.UserInfo
import app.vip.UserInfoHolder
import app.vip.VipDialogListener
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import device.DeviceId

/*
 * Stands in for the sign-in service (not rebuilt): asked to log in, it signs the user in at once under the
 * device's id and posts the account change; the page is then told the result.
 */
object AccountHelper {
    fun login(activity: BaseActivity) {
        UserInfoHolder.userInfoFlow.value = UserInfo(DeviceId.get())
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(AccountEvent::class.java.name, AccountEvent(), 0L)
    }

    fun handleEvent(activity: BaseActivity, event: AccountEvent, listener: VipDialogListener) {
        if (UserInfoHolder.isLoggedIn()) listener.onAdShown() else listener.onAdFailed()
    }
}
