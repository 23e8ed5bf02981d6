package crossword.ui

import android.animation.Animator

data class FlopState2(
    var flopped: Boolean,
    var flopAnimStatus: FlopState,
    var flopAnim: Animator? = null
)
