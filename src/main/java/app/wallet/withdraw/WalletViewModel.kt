package app.wallet.withdraw

import androidx.lifecycle.ViewModel

/**
 * 钱包 v2 页面 (its selection lives in WalletAdapter)
 */
class WalletViewModel : ViewModel()
