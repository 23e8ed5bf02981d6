package app.wallet.withdraw

import com.b.w.mobile.ui.core.wallet.WalletItemData

/**
 * Wallet 变动监听
 */
interface WalletItemListener {

    /**
     * 选择了 Wallet 某一项
     */
    fun onWalletItemSelected(walletItemData: WalletItemData?)
}
