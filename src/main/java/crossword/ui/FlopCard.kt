/*
 * Holds one flip card's face, animation state and running animator.
 */
package crossword.ui

import android.animation.Animator

data class FlopCard(
    var flopped: Boolean,
    var flopStatus: FlopState,
    var flopAnim: Animator? = null
)
