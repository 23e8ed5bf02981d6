package app.wallet.withdraw

interface WithdrawCallback {
    fun callback()
    fun onFailed()
}
