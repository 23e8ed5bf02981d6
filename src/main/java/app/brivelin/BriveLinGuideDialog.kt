/*
 * Shows a full-screen guide dialog that animates a grid of three items and, on a tap, hands over
 * to BriveLinRewardFragment. setupViews starts a 400 ms intro that fades in the title and hint and
 * scales the visible grid children up from 0.1. When the intro ends, three pulse animators start
 * one after another, each repeatedly enlarging one child slightly. A tap on any item records a
 * click, swaps this dialog for the reward fragment and dismisses it.
 */
package app.brivelin

import strings.StringDecoder
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.doOnDetach
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import app.base.BaseListAdapter
import app.base.GridSpacingItemDecoration
import com.b.w.mob.ui.brivelin.databinding.DialogBriveLinGuide0Binding
import com.b.w.mob.ui.brivelin.databinding.ItemBriveLinGuide0Binding
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.action.ActionTrack
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returning 0 from getDimAmount leaves the screen behind the dialog undimmed, and width and height
 * both fill the parent.
 */
class BriveLinGuideDialog : BaseBindingDialog<DialogBriveLinGuide0Binding>() {
    override fun getDialogTag(): String = StringDecoder.decode("", "")
    override fun getDimAmount() = 0f
    override fun getDialogWidth() = 
ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight() = 
ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBriveLinGuide0Binding {
        return DialogBriveLinGuide0Binding.inflate(inflater, container, false)
    }

    /**
     * Sets up the whole animation chain in one pass. The intro animator's end listener is what
     * starts the pulses, so the pulses never run before the intro finishes.
     */
    override fun setupViews() {
        
StatusBarUtils.setTranslucentStatus(requireActivity(),false)
        
setFullScreen(false)
        
// The dialog cannot be dismissed by back or an outside touch, so tapping an item is the only exit
// shown here.
setCancelable(false)

        binding.rvBriveLinGuideDialog0.
adapter = BriveLinAdapter(requireContext())
        val spacing = 
resources.getDimension(R.dimen.briveLinItemSpacing).toInt()
        // Builds a three-column spacing decoration, passing the dimension-derived spacing twice
        // along with false.
        binding.rvBriveLinGuideDialog0
            .addItemDecoration(
                
GridSpacingItemDecoration(
                    3, 
spacing, 
spacing, false))

        // With OvershootInterpolator(1.25f), the value goes past 1 near the end before it settles
        // at 1, which gives the items a slight bounce.
        val scaleAnimator = 
ValueAnimator.ofFloat(0.1f, 1f).apply {
            
addUpdateListener { updateAllItemScales(it) }
            interpolator = 
OvershootInterpolator(1.25f)
            
duration = 400L
        }

        // Each pulse runs 1 → 1.05 → 1 over 500 ms. When it ends, the end listener waits 400 ms
        // and restarts the same animator, so one cycle takes about 900 ms.
        val item0Animator = 
ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            
duration = 500L
            addUpdateListener { applyItem0Scale(it) }
            interpolator = 
AccelerateInterpolator()
            
addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Replay the pulse after a short pause
                    lifecycleScope.launch {
                        delay(400L)
                        animation.start()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        val item1Animator = 
ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            
duration = 500L
            addUpdateListener { applyItem1Scale(it) }
            interpolator = 
AccelerateInterpolator()
            
addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch {
                        delay(400L)
                        animation.start()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        val item2Animator = 
ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            
duration = 500L
            addUpdateListener { applyItem2Scale(it) }
            interpolator = 
AccelerateInterpolator()
            
addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch {
                        delay(400L)
                        animation.start()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        scaleAnimator.
addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Once the intro scale-in ends, start the item pulses one after another
                binding.rvBriveLinGuideDialog0.doOnDetach { listOf(item0Animator, item1Animator, item2Animator).forEach { it.cancel() } }
                // Staggers the pulse starts to 70 ms, 240 ms and 410 ms after the intro ends, so
                // the three items peak one after another.
                lifecycleScope.launch {
                    delay(70L)
                    item0Animator.start()
                    delay(170L)
                    item1Animator.start()
                    delay(170L)
                    item2Animator.start()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        scaleAnimator.
start()
    }

    /**
     * Applies the same animated value as alpha to the title and hint and as scale to every child
     * the layout manager currently holds. Only laid-out children are affected, and the loop does
     * nothing if none exist yet.
     */
    private fun updateAllItemScales(animator: ValueAnimator) {
        val progress = 
animator.animatedValue as Float
        binding.tvBriveLinGuideDialog0Title.
alpha =     progress
        binding.tvBriveLinGuideDialog0Hint.
alpha =     progress
        // The non-null assertion throws if the RecyclerView has no layout manager when the first
        // frame of the intro runs.
        for (i in 0..<binding.rvBriveLinGuideDialog0.layoutManager!!.
childCount) {
            binding.rvBriveLinGuideDialog0.layoutManager?.getChildAt(i)?.
scaleX = progress
            binding.rvBriveLinGuideDialog0.layoutManager?.getChildAt(i)?.
scaleY = progress
        }
    }

    /**
     * Scales only the child at layout position 0. The 1 and 2 variants below do the same for the
     * next two children, and each does nothing if that child is absent.
     */
    private fun applyItem0Scale(animator: ValueAnimator) {
        val scale = 
animator.animatedValue as Float
        binding.rvBriveLinGuideDialog0.layoutManager?.getChildAt(0)?.
scaleX = scale
        binding.rvBriveLinGuideDialog0.layoutManager?.getChildAt(0)?.
scaleY = scale
    }
    private fun applyItem1Scale(animator: ValueAnimator) {
        val scale = 
animator.animatedValue as Float
        binding.rvBriveLinGuideDialog0.layoutManager?.getChildAt(1)?.
scaleX = scale
        binding.rvBriveLinGuideDialog0.layoutManager?.getChildAt(1)?.
scaleY = scale
    }
    private fun applyItem2Scale(animator: ValueAnimator) {
        val scale = 
animator.animatedValue as Float
        binding.rvBriveLinGuideDialog0.layoutManager?.getChildAt(2)?.
scaleX = scale
        binding.rvBriveLinGuideDialog0.layoutManager?.getChildAt(2)?.
scaleY = scale
    }

    /**
     * Declared as an inner class so that item clicks can call the dialog's handleActionClick
     * directly.
     */
    inner class BriveLinAdapter(context: android.content.Context) : BaseListAdapter<Any, ItemBriveLinGuide0Binding>(context) {
        init {
            
// Adds three items, one per grid cell. Their contents are ignored when binding.
appendItems(listOf("", "", ""))
        }

        override fun createBinding(parent: android.view.ViewGroup, viewType: Int): ItemBriveLinGuide0Binding {
            return ItemBriveLinGuide0Binding.inflate(
                
android.view.LayoutInflater.from(context), parent, false)
        }

        /**
         * Binding attaches the same click listener to every item's root, whatever its data.
         */
        override fun bindItem(
            viewBinding: ItemBriveLinGuide0Binding,
            data: Any,
        ) {
            viewBinding.
root.setOnClickListener { handleActionClick() }
        }
    }

    /**
     * Records a click event, then replaces this dialog with the reward fragment.
     */
    private fun handleActionClick() {
        ActionTrack.
trackClick(StringDecoder.decode("", ""))
        
// Removes this dialog and adds BriveLinRewardFragment in a single transaction. Because the commit
// allows state loss, it does not throw if the activity has already saved its state.
requireActivity().supportFragmentManager.
beginTransaction().remove(this@BriveLinGuideDialog).add(BriveLinRewardFragment(),StringDecoder.decode("", "")).
commitAllowingStateLoss()
        
// Dismisses with state loss allowed, matching the commit above, so a tap after the state is saved
// does not throw.
dismissAllowingStateLoss()
    }
}
