/*
 * Completion callbacks that carry no data: one for a successful load and one for a failure.
 */
package app.wallet.withdraw

interface PaymentPolicyCallback {
    fun onPolicyLoaded()
    fun onFailed()
}
