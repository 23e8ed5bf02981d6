package app.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.GridSpacingItemDecoration
import strings.StringDecoder

fun forwardActivityResult(handler: (ActivityResult) -> Unit, result: ActivityResult) {
    handleActivityResult(handler, result)
}

fun forwardActivityResultAlt(handler: (ActivityResult) -> Unit, result: ActivityResult) {
    notifyActivityResult(handler, result)
}

fun expandTouchAreaFor(
    view: View,
    expandSize: Int,
    parent: View,
) {
    expandTouchArea(view, expandSize, parent)
}

fun applyScaleAnimationUpdate(view: View, animation: ValueAnimator) {
    applyScaleAnimation(view, animation)
}

fun applyRotationAnimationUpdate(view: View, animation: ValueAnimator) {
    applyRotationAnimation(view, animation)
}

fun View.isGone(): Boolean = visibility == View.GONE

/**
 * 取消 Activity 的方向锁定，使其可以根据传感器自动旋转
 * 通过反射修改 ActivityInfo 的 screenOrientation 属性为 SCREEN_ORIENTATION_UNSPECIFIED
 */
fun Activity.clearFixedOrientation() {
    try {
        val infoField = Activity::class.java.getDeclaredField(StringDecoder.get(1001))
        infoField.isAccessible = true
        val activityInfo = infoField.get(this) as ActivityInfo
        // 设置为 SCREEN_ORIENTATION_UNSPECIFIED，允许根据传感器自动旋转
        activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        infoField.isAccessible = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 隐藏 View
 */
fun View?.hide() {
    this?.visibility = View.GONE
}

/**
 * 显示 View
 */
fun View?.show() {
    this?.visibility = View.VISIBLE
}

/**
 * 设置 View 为不可见（占位
 */
fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * 通过反射读取窗口样式属性，并调用 ActivityInfo 的静态判断方法
 *
 * @return 判断结果，出错时返回 false
 */
fun Activity.isActivityTranslucent(): Boolean {
    return try {
        // 通过反射获取样式属性数组
        val holderClass = Class.forName(StringDecoder.get(1003))
        val attrs = holderClass.getField(StringDecoder.get(1002)).get(null)
        val typedArray = obtainStyledAttributes(attrs as IntArray)

        // 通过反射调用 ActivityInfo 的静态方法
        val checkMethod = ActivityInfo::class.java.getMethod(StringDecoder.get(1004), TypedArray::class.java)
        checkMethod.isAccessible = true
        val result = checkMethod.invoke(null, typedArray) as Boolean

        checkMethod.isAccessible = false
        result
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 扩展函数：RecyclerView 快速设置网格布局间距
 * @param spanCount 列数
 * @param spacing 间距
 */
fun RecyclerView.addGridSpacing(spanCount: Int, spacing: Int) {
    val decoration = GridSpacingItemDecoration(
        spanCount = spanCount,
        horizontalSpacing = spacing,
        verticalSpacing = spacing,
        includeEdge = false
    )
    addItemDecoration(decoration)
}

/**
 * 检查 View 是否可见（VISIBLE）
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * 在 Context（包括 Activity）中启动指定类型的 Activity
 * 
 * 使用示例：
 * ```
 * // 在 Activity 中
 * this.startTypedActivity<MainActivity>()
 * 
 * // 在 Fragment 中
 * requireContext().startTypedActivity<SettingsActivity>()
 * 
 * // 在其他 Context 中
 * context.startTypedActivity<DetailActivity>()
 * ```
 * 
 * @param T Activity 类型，必须继承自 AppCompatActivity
 */
inline fun <reified T : AppCompatActivity> Context.startTypedActivity() {
    val intent = Intent(this, T::class.java)
    startActivity(intent)
}

/**
 * 在 AppCompatActivity 中启动指定类型的 Activity（类型安全的扩展函数）
 * 
 * 使用示例：
 * ```
 * // 在 Activity 中直接调用
 * this.startTypedActivityFromActivity<MainActivity>()
 * this.startTypedActivityFromActivity<SettingsActivity>()
 * ```
 * 
 * @param T Activity 类型，必须继承自 AppCompatActivity
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.startTypedActivityFromActivity() {
    val intent = Intent(this, T::class.java)
    startActivity(intent)
}

/**
 * 在 Fragment 中启动指定类型的 Activity（类型安全的扩展函数）
 * 
 * 使用示例：
 * ```
 * // 在 Fragment 中调用
 * this.startTypedActivityFromFragment<MainActivity>()
 * this.startTypedActivityFromFragment<SettingsActivity>()
 * ```
 * 
 * @param T Activity 类型，必须继承自 AppCompatActivity
 */
inline fun <reified T : AppCompatActivity> Fragment.startTypedActivityFromFragment() {
    val intent = Intent(requireContext(), T::class.java)
    startActivity(intent)
}

/**
 * 扩展函数：TextView 添加删除线
 * 使用系统 StrikethroughSpan 实现
 */
fun TextView.applyStrikethrough() {
    val text = this.text
    val spannable = SpannableString(text)
    
    // 使用 StrikethroughSpan - 系统级删除线实现
    spannable.setSpan(
        StrikethroughSpan(),
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    
    this.text = spannable
}

/**
 * 为指定文本添加下划线（underline）效果
 *
 * 在 TextView 中搜索指定的文本，并为第一个匹配项添加下划线效果
 *
 * 使用示例：
 * ```
 * val textView = TextView(context)
 * textView.text = "这是第一段文本，这是第二段文本"
 * textView.underlineText("第一段")  // 为"第一段"添加下划线
 * ```
 *
 * @param targetText 要添加下划线的文本内容，如果为空或不存在则不做处理
 */
fun TextView.underlineText(targetText: String) {
    // 获取当前 TextView 的文本内容
    val currentText = this.text.toString()

    // 验证文本是否为空
    if (currentText.isEmpty() || !currentText.contains(targetText)) {
        return
    }

    // 验证目标文本是否为空
    if (targetText.isEmpty()) {
        return
    }

    // 创建 SpannableString 以添加富文本效果
    val spannableString = SpannableString(currentText)

    // 在文本中查找目标文本的第一个位置
    val index = currentText.indexOf(targetText)
    spannableString.setSpan(
        UnderlineSpan(),  // 下划线样式
        index,            // 起始位置
        index + targetText.length,      // 结束位置
        0                               // Flag
    )

    // 应用带有格式的文本
    this.text = spannableString
}

/**
 * 将 dp 值转换为 px（像素）
 *
 * 使用示例：
 * ```
 * val pxValue = 16.dpToPx()
 * ```
 *
 * @return 转换后的像素值
 */
fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density + 0.5f).toInt()
}

/**
 * 将 dp 值转换为 px（像素）- Float 版本
 *
 * 使用示例：
 * ```
 * val pxValue = 16f.dpToPxFloat()
 * ```
 *
 * @return 转换后的像素值
 */
fun Float.dpToPxFloat(): Float {
    val density = Resources.getSystem().displayMetrics.density
    return this * density + 0.5f
}

/**
 * 将 sp 值转换为 px（像素）
 * 根据系统字体缩放比例进行转换，支持用户的字体大小设置
 *
 * 使用示例：
 * ```
 * val pxValue = 14f.spToPx(context)
 * val pxValue2 = 16f.spToPx(context)
 * ```
 *
 * @param context Context 对象，用于获取系统的 ScaledDensity
 * @return 转换后的像素值
 */
fun Float.spToPx(context: Context): Float {
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    return this * scaledDensity + 0.5f
}

/**
 * 将 px 值转换为 sp
 *
 * 使用示例：
 * ```
 * val spValue = 16f.pxToSp(context)
 * ```
 *
 * @param context Context 对象，用于获取系统的 ScaledDensity
 * @return 转换后的 sp 值
 */
fun Float.pxToSp(context: Context): Float {
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    return this / scaledDensity + 0.5f
}

/**
 * 显示 DialogFragment
 * 仅当 context 是 AppCompatActivity 时才显示
 *
 * @param context 宿主 Context
 * @param tag DialogFragment 的标签
 */
fun DialogFragment.showDialogSafely(context: Context?, tag: String = StringDecoder.get(1007)) {
    if (context == null || context !is AppCompatActivity) {
        return
    }

    this.show(context.supportFragmentManager, tag)
}

/**
 * 动画更新回调：将当前动画值设为 View 的旋转角度
 */
fun applyRotationAnimation(view: View, animation: ValueAnimator) {
    view.rotation = animation.animatedValue as Float
}

/**
 * 在父 View 布局完成后扩展当前 View 的触摸区域
 *
 * 使用示例：
 * ```
 * val smallIcon = findViewById<ImageView>(R.id.small_icon)
 * smallIcon.expandTouchAreaAsync()  // 默认四周各扩展 20px
 * ```
 *
 * @receiver View 需要扩展触摸区域的 View（通常是内部的 ImageView/TextView 等）
 * @param size 四周各扩展的像素值
 */
fun View.expandTouchAreaAsync(
    size: Int = 20
) {
    val viewParent = this.parent as View
    viewParent.post {
        expandTouchArea(this, size, viewParent)
    }
}
fun expandTouchArea(
    child: View,
    expandSize: Int,
    parent: View,
) {
    val bounds = Rect()
    child.getHitRect(bounds)

    bounds.top -= expandSize
    bounds.bottom += expandSize
    bounds.left -= expandSize
    bounds.right += expandSize
    parent.touchDelegate = TouchDelegate(bounds, child)
}

fun Context.getCompatColor(resId: Int): Int {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        resources.getColor(resId, theme)
    } else {
        @Suppress("DEPRECATION")
        resources.getColor(resId)
    }
}

fun View.createSpinAnimator(
    repeat: Boolean = true
): ObjectAnimator {
    val animator = ObjectAnimator.ofFloat(this, StringDecoder.get(1005), 0f, 360f)
    animator.duration = 1500
    if (repeat) {
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
    }
    animator.interpolator = android.view.animation.LinearInterpolator()
    return animator
}

fun View.createRotateAnimator(
    repeat: Boolean = true
): ValueAnimator {
    return ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1500
        interpolator = android.view.animation.LinearInterpolator()
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        addUpdateListener { animation ->
            applyRotationAnimation(this@createRotateAnimator, animation)
        }
    }
}

/**
 * 创建脉动动画
 */
fun View.createPulseAnimator(
    repeat: Boolean = true,
    minScale: Float = 0.95f,
    maxScale: Float = 1.05f,
    duration: Long = 2000,
    idleMs: Float = 0f
): ValueAnimator {
    return ValueAnimator.ofFloat(1.0f, maxScale, 1.0f, minScale, 1.0f).apply {
        this.duration = duration
        startDelay = idleMs.toLong()
        interpolator = android.view.animation.LinearInterpolator()
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        addUpdateListener { animation ->
            applyScaleAnimation(this@createPulseAnimator, animation)
        }
    }
}

/**
 * 动画更新回调：将当前动画值同时设为 View 的 scaleX/scaleY
 */
fun applyScaleAnimation(view: View, animation: ValueAnimator) {
    val scale = animation.animatedValue as Float
    view.scaleX = scale
    view.scaleY = scale
}

/**
 * 创建震动动画
 */
fun View.createShakeAnimator(): ValueAnimator {
    return ObjectAnimator.ofFloat(this, StringDecoder.get(1006), -10f, 0f, 10f, 0f).apply {
        duration = 500
        interpolator = android.view.animation.AccelerateDecelerateInterpolator()
        repeatCount = 1
        repeatMode = ObjectAnimator.RESTART
    }
}

/**
 * 设置文本中部分内容的样式（颜色和加粗）
 * 从开始标识符之后到结束标识符（最后一次出现）之前的文本设置颜色和粗体样式
 *
 * @param str 完整的文本内容
 * @param startStr 要设置样式的开始标识符
 * @param endStr 要设置样式的结束标识符
 * @param color 颜色值
 */
fun styleTextBetween(
    str: String,
    startStr: String,
    endStr: String,
    color: Int
): SpannableStringBuilder {

    val startPos = str.indexOf(startStr) + startStr.length
    val endPos = str.lastIndexOf(endStr)
    val spannable = SpannableStringBuilder(str)

    // 设置颜色
    spannable.setSpan(
        ForegroundColorSpan(color),
        startPos,
        endPos,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // 设置加粗
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        startPos,
        endPos,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannable
}


/**
 * AppCompatActivity 便捷方法：使用 ActivityResultContracts 注册 Activity 返回处理
 *
 * 使用示例：
 * ```
 * private val activityResultLauncher = registerActivityResultLauncher { result ->
 *     if (result.resultCode == Activity.RESULT_OK) {
 *         val data = result.data?.getStringExtra("result_data")
 *         // 处理返回数据
 *     }
 * }
 * // 启动其他 Activity 时使用：
 * val intent = Intent(this, SomeActivity::class.java)
 * activityResultLauncher.launch(intent)
 * ```
 *
 * @param callback 当 Activity 返回结果时回调的函数
 * @return ActivityResultLauncher，用于启动目标 Activity
 */
fun AppCompatActivity.registerActivityResultLauncher(
    callback: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> notifyActivityResult(callback, result) }
}

/**
 * Fragment 便捷方法：使用 ActivityResultContracts 注册 Activity 返回处理
 *
 * 使用示例：
 * ```
 * private val activityResultLauncher = registerFragmentResultLauncher { result ->
 *     if (result.resultCode == Activity.RESULT_OK) {
 *         val data = result.data?.getStringExtra("result_data")
 *         // 处理返回数据
 *     }
 * }
 * ```
 *
 * @param callback 当 Activity 返回结果时回调的函数
 * @return ActivityResultLauncher，用于启动目标 Activity
 */
fun Fragment.registerFragmentResultLauncher(
    callback: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> handleActivityResult(callback, result) }
}

fun handleActivityResult(
    callback: (ActivityResult) -> Unit,
    result: ActivityResult
) {
    callback(result)
}

fun notifyActivityResult(
    callback: (ActivityResult) -> Unit,
    result: ActivityResult
) {
    callback(result)
}
