/*
 * Shows a sign-in reward amount with all but its final character enlarged, and spins a light
 * behind it. After 3000 ms it closes itself and opens a SigProgressDialog. The reward comes from
 * the fragment arguments in onCreate, before setupViews formats it. The rotation animator is kept
 * in a field so onPause can cancel it.
 */
package app.sign

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import strings.StringDecoder
import app.util.MoneyFormatter
import com.b.w.mobile.ui.core.databinding.DialogSigBonusBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SigBonusDialog : BaseBindingDialog<DialogSigBonusBinding>() {

    private var reward: Int = -1

    companion object {
        @JvmField
        val rewardArgKey = StringDecoder.decode("", "")

        @JvmStatic
        fun newInstance() = SigBonusDialog()

        @JvmStatic
        fun newInstance(reward: Int) = SigBonusDialog().apply {
            arguments = Bundle().apply { putInt(StringDecoder.decode("", ""), reward) }
        }
    }

    override fun getDialogTag(): String =
            StringDecoder.decode("", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSigBonusBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, onCreate returns early and reward stays -1. If the arguments
        // exist but lack the key, getInt gives 0.
        reward = (arguments ?: return).getInt(rewardArgKey)
    }

    override fun setupViews() {
        val amount = MoneyFormatter.format(reward) + StringDecoder.decode("", "")
        binding.bonusAmount.text = buildAmountSpan(amount)

        startRotateAnimation()

        // Once the light has finished spinning, replace this dialog with the progress dialog
        lifecycleScope.launch {
            // 3000 ms matches one run of the rotation animator, so the swap happens as the first
            // spin ends. lifecycleScope cancels this coroutine if the dialog is destroyed first.
            delay(3000)
            dismissAllowingStateLoss()
            SigProgressDialog().show(parentFragmentManager, StringDecoder.decode("", ""))
        }
    }

    private var rotateAnimator: ValueAnimator? = null

    private fun startRotateAnimation() {
        // Each run turns the light 1080 degrees, three full turns, in 3000 ms. repeatCount 1 plays
        // it twice, 6000 ms in all, though the dialog is dismissed after the first run.
        rotateAnimator = ValueAnimator.ofFloat(0f, 1080f).apply {
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = 1
            addUpdateListener { binding.bgRpLight.rotation = it.animatedValue as Float }
            start()
        }
    }

    // Enlarges all but the last character
    private fun buildAmountSpan(text: String): SpannableString {
        val spannable = SpannableString(text)
        // Size is 28 dp because dip is true. For "12.50X" (length 6) the span covers indices 0 to
        // 5, enlarging "12.50". Text must be at least one character long.
        spannable.setSpan(AbsoluteSizeSpan(28, true), 0, text.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onPause() {
        super.onPause()
        // The animator is not restarted on resume.
        rotateAnimator?.cancel()
    }
}
