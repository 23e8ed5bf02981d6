package app.vip

import android.app.Activity
import app.user.UserInfoListener
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore

/*
 * Stands in for the VIP purchase page (a billing service that is not rebuilt): the purchase answers unpaid,
 * so no VIP is granted here; the page is told to read the VIP state again, as the server holds it.
 */
object VipGate {
    fun showVipDialog(activity: Activity) {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(VipEvent::class.java.name, VipEvent(), 0L)
    }

    fun handleEvent(activity: Activity, event: VipEvent, listener: UserInfoListener) {
        VipManager.fetchVipInfo { listener.onWalletRefresh() }
    }
}
