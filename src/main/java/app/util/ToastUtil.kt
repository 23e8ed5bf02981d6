/*
 * Routes toasts through Logger: first access to the object registers a ToastListener and sets top
 * gravity with a dimension-resource offset, so AppContext must already be set or initialization
 * throws. Text and string-resource messages go through Logger, while showView builds a platform
 * Toast from an inflated layout and centers it.
 */
package app.util

import logging.Logger
import toaststyle.ToastListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.b.w.mobile.ui.core.R

/**
 * Toast工具类
 */
object ToastUtil {
    val instance: ToastUtil
        get() = this

    init {
        Logger.addListener(ToastListener())
        Logger.setGravity(
            Gravity.TOP, 0, AppContext.appContext!!.resources.getDimension(R.dimen.toast_offset).toInt(),
            0f, 0f
        )
    }

    /**
     * 显示提示信息
     */
    fun showRes(textRes: Int) {
        Logger.show(textRes)
    }

    /**
     * 显示文本提示
     */
    fun showToast(text: String?) {
        Logger.show(text)
    }

    /**
     * 显示自定义布局的toast
     *
     * @param resId 布局资源id
     */
    fun showView(context: Context, resId: Int) {
        val toast = Toast(context)
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the toast itself owns the view.
        @SuppressLint("InflateParams") val v = inflater.inflate(resId, null)
        toast.view = v
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
