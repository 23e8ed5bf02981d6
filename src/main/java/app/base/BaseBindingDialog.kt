package app.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A DialogFragment over a view binding: size, dim and gravity come from the subclass's hooks. */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    var isCanceledOnTouchOutside = true
        set(value) {
            field = value
            dialog?.setCanceledOnTouchOutside(value)
        }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun setupView() {}

    open fun getDialogTag(): String = javaClass.simpleName

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDimAmount(): Float = 0.6f

    open fun getGravity(): Int = Gravity.CENTER

    open fun isFullScreen(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            if (isFullScreen()) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                window.setLayout(getWidth(), getHeight())
            }
            window.setGravity(getGravity())
            window.setDimAmount(getDimAmount())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
