package app.wallet.withdraw

/**
 * 提现类型变动监听
 */
interface WithdrawItemListener {

    /**
     * 选择了提现类型
     */
    fun onWithdrawItemSelected(withdrawItemData: WalletItemEntity)
}
