package com.b.w.mobile.ui.core.novice

import com.bml.common.fridge.Fridge

/** The novice's progress: the steps done and the ad value earned. */
object NoviceHelper {
    private const val STEP_KEY = "novice_step"
    private const val REWARD_KEY = "novice_reward"

    fun completeStep() {
        Fridge.get().putInt(STEP_KEY, Fridge.get().getInt(STEP_KEY, 0) + 1)
    }

    fun recordReward(reward: Int) {
        Fridge.get().putInt(REWARD_KEY, Fridge.get().getInt(REWARD_KEY, 0) + reward)
    }
}
