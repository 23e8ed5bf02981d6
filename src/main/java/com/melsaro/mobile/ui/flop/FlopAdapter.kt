/*
 * Binds a list of FlopCard items to image views and passes a pulse animation from card to card
 * until every card has been flopped. startFirstItem puts item 0 into STANDBY, and bindItem then
 * starts that card's stored pulse. When a pulse ends or is cancelled, advanceQueue hands STANDBY
 * to the next card. A click cancels the pulse, marks the card RUNNING and plays a four-step
 * animation. Afterwards the card is flopped and FlopListener.onFlopped receives its index. Each
 * card's flopStatus and flopAnim fields carry this state between binds.
 */
package com.melsaro.mobile.ui.flop

import strings.StringDecoder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.BaseListAdapter
import app.util.createPulseAnimator
import com.b.w.mobile.ui.flop.databinding.ItemFlopRpBinding

import crossword.ui.FlopListener
import crossword.ui.FlopState
import crossword.ui.FlopCard

class FlopAdapter (
    context: Context,
    private val onFlopListener: FlopListener
) : BaseListAdapter<FlopCard, ItemFlopRpBinding> (context) {
    /**
     * Guards startFirstItem so the chain is started at most once per adapter.
     */
    private var started = false

    override fun bindItem(viewBinding: ItemFlopRpBinding, data: FlopCard) {
        if (data.flopped) {
            viewBinding.ivFlopRp.setImageResource(R.drawable.flop_open)
        } else {
            viewBinding.ivFlopRp.setImageResource(R.drawable.flop_back)
        }
        // A flopped card cannot be clicked again.
        viewBinding.ivFlopRp.isEnabled = !data.flopped

        viewBinding.ivFlopRp.setOnClickListener { view ->
            startFlopAnimation(viewBinding, data, this, view)
        }

        when (data.flopStatus) {
            FlopState.STILLNESS -> {
                // The pulse is built once per card and kept in flopAnim, so later binds reuse it
                // instead of adding more listeners.
                if (data.flopAnim == null) {
                    val pulse = viewBinding.ivFlopRp.createPulseAnimator(
                        repeat = false,
                        minScale = 0.9f,
                        maxScale = 1.1f,
                        duration = 1000,
                        idleMs = 10f
                    )
                    data.flopAnim = pulse
                    pulse.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        // End and cancel both pass the turn on, so a click that cancels the pulse
                        // also moves STANDBY to the next card.
                        override fun onAnimationEnd(animation: Animator) {
                            data.flopStatus = FlopState.STILLNESS
                            advanceQueue(data)
                        }
                        override fun onAnimationCancel(animation: Animator) {
                            data.flopStatus = FlopState.STILLNESS
                            advanceQueue(data)
                        }
                        override fun onAnimationRepeat(animation: Animator) { }
                    })
                }
            }

            FlopState.STANDBY -> {
                // This starts only a pulse built during an earlier STILLNESS bind; if flopAnim is
                // still null, nothing happens.
                if (!data.flopped) data.flopAnim?.start()
            }

            FlopState.FLOP -> {
                // FLOP status flips the card through the same click listener that a user tap would
                // use.
                viewBinding.ivFlopRp.performClick()
            }

            else -> {}
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemFlopRpBinding {
        return ItemFlopRpBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    fun startFirstItem() {
        if (started.not()) {
            started = true
            if (items.isNotEmpty()) {
                items[0].flopStatus = FlopState.STANDBY
                notifyItemChanged(0)
            }
        }
    }

    // Puts the next unflopped, idle item (wrapping around) into standby.
    private fun advanceQueue(item: FlopCard) {
        // The all-flopped check is what ends the recursive search below; without it a fully
        // flopped list would recurse forever.
        if (items.all { it.flopped }) return

        // Example: with 4 items, a card at index 3 gives nextIndex 0, and a card at index 1 gives
        // 2.
        val nextIndex = if (items.indexOf(item) == items.size - 1) {
            0
        } else {
            items.indexOf(item) + 1
        }
        // A flopped or RUNNING card is skipped by recursing from it, so the search keeps walking
        // forward.
        if (items[nextIndex].flopped || items[nextIndex].flopStatus == FlopState.RUNNING) {
            advanceQueue(items[nextIndex])
        } else {
            items[nextIndex].flopStatus = FlopState.STANDBY
            notifyItemChanged(nextIndex)
        }
    }

    private fun startFlopAnimation(
        binding: ItemFlopRpBinding,
        item: FlopCard,
        adapter: FlopAdapter,
        view: View
    ) {
        // First step, animating from 0 to 720 over 1100 ms. The whole set lasts 1100 + 500 + 550 +
        // 500 = 2650 ms.
        val rotateUp = ObjectAnimator.ofFloat(binding.ivFlopRp, StringDecoder.decode("", ""), 0f, 720f).apply {
            duration = 1100
        }

        val scaleUp = ValueAnimator.ofFloat(1f, 1.12f).apply {
            duration = 500
            addUpdateListener { anim -> applyGrowScale(binding, anim) }
        }

        val rotateDown = ObjectAnimator.ofFloat(binding.ivFlopRp, StringDecoder.decode("", ""), 0f, -360f).apply {
            duration = 550
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The open image appears after the third step, while the card is still scaled
                    // up.
                    binding.ivFlopRp.setImageResource(R.drawable.flop_open)
                }
            })
        }

        val scaleDown = ValueAnimator.ofFloat(1.12f, 1f).apply {
            duration = 500
            addUpdateListener { anim -> applyReturnScale(binding, anim) }
        }

        val totalFlop = AnimatorSet().apply {
            playSequentially(rotateUp, scaleUp, rotateDown, scaleDown)
        }

        totalFlop.start()

        // Cancelling the pulse runs its cancel listener, which sets STILLNESS and advances the
        // queue. RUNNING is then set below, after that listener. The three lines that follow clear
        // any scale or rotation the pulse left behind.
        item.flopAnim?.cancel()
        binding.ivFlopRp.scaleX = 1f
        binding.ivFlopRp.scaleY = 1f
        binding.ivFlopRp.rotation = 0f
        item.flopStatus = FlopState.RUNNING
        view.isEnabled = false

        totalFlop.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                item.flopped = true
                item.flopStatus = FlopState.STILLNESS
                binding.ivFlopRp.isEnabled = false
                // The index is looked up when the animation ends, so it is the card's position at
                // that moment.
                adapter.onFlopListener.onFlopped(adapter.items.indexOf(item))
            }
        })
    }

    /**
     * The same value is applied to both axes, so the image keeps its proportions while it grows.
     */
    private fun applyGrowScale(binding: ItemFlopRpBinding, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.ivFlopRp.scaleX = scale
        binding.ivFlopRp.scaleY = scale
    }

    private fun applyReturnScale(binding: ItemFlopRpBinding, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.ivFlopRp.scaleX = scale
        binding.ivFlopRp.scaleY = scale
    }

}
