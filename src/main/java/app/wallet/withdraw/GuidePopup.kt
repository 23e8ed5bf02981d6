/*
 * Builds a full-screen, non-focusable guide popup from a fixed layout, fills its logo, picture,
 * title and description from resource ids, shows it over an activity's decor view and dismisses it
 * five seconds later. The companion holds one shared instance in current. Each showGuide or
 * showOnTopActivity call dismisses the previous popup before building a new one, and showGuide
 * needs a later showCurrent call before anything appears. A main-thread Handler carries both the
 * delayed show retry and the auto-dismiss, and dismiss cancels both and drops the shared
 * reference.
 */
package app.wallet.withdraw

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.PopupHelper
import com.b.w.mobile.ui.core.ActivityTracker
import com.b.w.mobile.ui.core.R

/**
 * 引导弹窗（通用）
 */
class GuidePopup(context: Context) {

    companion object {
        /**
         * The single popup shared by all callers. It is set when a guide is built and nulled by
         * clear, which every dismiss calls, so after an auto-dismiss showCurrent does nothing.
         */
        private var current: GuidePopup? = null

        /**
         * 创建并配置引导弹窗（不立即显示，需再调用 showCurrent）
         * @param activity 锚点 Activity
         * @param logoResId Logo 图片，0 则不设置
         * @param picResId 图片，0 则隐藏
         * @param titleResId 标题
         * @param descResId 描述
         * @param clickListener 弹窗主体的点击监听
         */
        fun showGuide(
            activity: Activity,
            logoResId: Int,
            picResId: Int,
            titleResId: Int,
            descResId: Int,
            clickListener: View.OnClickListener?
        ) {
            if (activity.isFinishing) return
            // Dismissing the old popup also runs clear, so current is briefly null before the new
            // instance is assigned.
            current?.dismiss()
            current = GuidePopup(activity)
            if (current?.popup == null) {
                current?.dismiss()
                return
            }
            current?.setClickListener(clickListener)
            current?.setLogo(logoResId)
            current?.setPic(picResId)
            current?.setTitle(titleResId)
            current?.setDescription(descResId)
        }

        /**
         * 显示当前引导弹窗
         */
        fun showCurrent(activity: Activity) {
            current?.show(activity)
        }

        /**
         * 清除当前引导弹窗引用（在弹窗 dismiss 时调用）
         */
        fun clear() {
            current = null
        }

        /**
         * 在“当前界面”上显示引导
         * 通过 ActivityTracker 获取当前 Activity。
         */
        fun showOnTopActivity(
            logoResId: Int,
            picResId: Int,
            titleResId: Int,
            descResId: Int,
            clickListener: View.OnClickListener?
        ) {
            // Unlike showGuide, this takes the activity from the tracker and shows the popup
            // immediately. It returns silently when no activity is tracked or that activity is
            // finishing.
            val activity = ActivityTracker.instance.currentActivity ?: return
            if (activity.isFinishing) return
            current?.dismiss()
            current = GuidePopup(activity)
            if (current?.popup == null) {
                current?.dismiss()
                return
            }
            current?.setClickListener(clickListener)
            current?.setLogo(logoResId)
            current?.setPic(picResId)
            current?.setTitle(titleResId)
            current?.setDescription(descResId)
            current?.show(activity)
        }
    }

    private var popup: PopupHelper? = null
    private var logo: ImageView? = null
    private var pic: ImageView? = null
    private var title: TextView? = null
    private var desc: TextView? = null
    private var mainLayout: View? = null
    private var handler: Handler? = null

    init {
        // Bound to the main looper so the delayed show and the dismiss run on the UI thread.
        handler = Handler(Looper.getMainLooper())
        popup = PopupHelper(
            context,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            R.layout.popup_guide
        )
        // A non-focusable window does not take key focus, so key events stay with the activity
        // underneath.
        popup?.popupWindow?.isFocusable = false
        popup?.popupWindow?.isOutsideTouchable = false
        popup?.popupWindow?.animationStyle = R.style.GuidePopupAnimation
        // Each non-null cast throws if the layout lacks that id, so construction fails rather than
        // leaving a view null.
        mainLayout = popup?.contentView?.findViewById<View>(R.id.guide_main) as View
        logo = popup?.contentView?.findViewById<ImageView>(R.id.guide_logo) as ImageView
        pic = popup?.contentView?.findViewById<ImageView>(R.id.guide_pic) as ImageView
        title = popup?.contentView?.findViewById<TextView>(R.id.guide_title) as TextView
        desc = popup?.contentView?.findViewById<TextView>(R.id.guide_desc) as TextView
    }

    fun setClickListener(l: View.OnClickListener?) {
        mainLayout?.setOnClickListener(l)
    }

    fun setTitle(resId: Int) {
        title?.text = mainLayout?.context?.getString(resId)
    }

    fun setDescription(resId: Int) {
        desc?.text = mainLayout?.context?.getString(resId)
    }

    fun setLogo(resId: Int) {
        // An id of 0 keeps whatever logo the layout itself declares.
        if (resId != 0) {
            logo?.setImageResource(resId)
        }
    }

    fun setPic(resId: Int) {
        // With 0 the picture is removed from the layout with GONE. A non-zero id only sets the
        // image and leaves visibility unchanged.
        if (resId != 0) {
            pic?.setImageResource(resId)
        } else {
            pic?.visibility = View.GONE
        }
    }

    /**
     * 显示弹窗；decor 尚未附着到窗口时延迟 200ms 再尝试显示，5 秒后自动 dismiss
     */
    fun show(activity: Activity) {
        val window = activity.window
        val decor = window.decorView
        // A null window token means the decor is not attached to a window yet. The show is retried
        // once after 200 ms through showOnView, which silently skips it if the view is still
        // unattached or the activity is finishing.
        if (decor.windowToken == null) {
            handler?.postDelayed({ showOnView(decor, activity) }, 200L)
        } else {
            popup?.showTop(decor, 0, 0)
        }
        // The 5000 ms timer counts from this call, not from when the popup appears, so a retried
        // show stays up for about 4800 ms.
        handler?.postDelayed({ dismiss() }, 5000L)
    }

    /**
     * 锚点 View 已附着且 Activity 未结束时在其上显示
     */
    fun showOnView(anchorView: View, activity: Activity) {
        if (anchorView.windowToken != null && !activity.isFinishing) {
            popup?.showTop(anchorView, 0, 0)
        }
    }

    /**
     * 锚点 View 已附着且 Activity 未结束时在其上显示
     */
    fun showSafely(anchorView: View, activity: Activity) {
        if (anchorView.windowToken != null && !activity.isFinishing) {
            popup?.showTop(anchorView, 0, 0)
        }
    }

    fun dismiss() {
        popup?.dismiss()
        // Removing all handler messages cancels both a pending 200 ms show and the auto-dismiss,
        // so a dismissed popup cannot reappear.
        handler?.removeCallbacksAndMessages(null)
        clear()
    }
}
