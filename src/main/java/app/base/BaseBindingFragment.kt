/*
 * Base for view-binding fragments. The subclass inflates its binding in createBinding, setupViews
 * runs after the view is created, and the page's show and hide are reported to ActionTrack on
 * resume and pause under getPageTag(). The binding is held only between onCreateView and
 * onDestroyView.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.b.w.mobile.ui.core.action.ActionTrack

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /**
     * Throws NullPointerException when read outside that span.
     */
    val binding: VB
        get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** called once the view exists */
    open fun setupViews() {}

    open fun getPageTag(): String = javaClass.simpleName

    open fun shouldShowTitle(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        ActionTrack.trackPageShow(getPageTag())
    }

    override fun onPause() {
        super.onPause()
        ActionTrack.trackPageHide(getPageTag())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
