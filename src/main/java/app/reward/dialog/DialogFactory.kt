package app.reward.dialog

import androidx.fragment.app.DialogFragment

/** The reward dialog of a task position: the pending cash while the novice task is open, else a reward video for coins. */
object DialogFactory {
    fun create(taskPosition: String, enabled: Boolean = false): DialogFragment =
        if (enabled) CashOutDialog.newInstance(taskPosition) else CoinRewardDialog.newInstance(taskPosition)
}
