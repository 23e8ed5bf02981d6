/*
 * Shows a full-size, undimmed dialog that plays the raw wechat_loading animation in its image view
 * through Coil. setupViews builds a new ImageLoader that registers ImageDecoderDecoder on API 28
 * (P) and newer, or GifDecoder below that. It then enqueues a request aimed at the view. Back
 * cancels the dialog, but touching outside does not. Unlike the other loading dialogs, it inflates
 * with the supplied inflater and prints show failures instead of dropping them.
 */
package app.ui.loading

import strings.StringDecoder
import coil.ImageLoader
import coil.ComponentRegistry
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseBindingDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogWechatLoadingBinding

class WechatLoadingDialog : BaseBindingDialog<DialogWechatLoadingBinding>() {



    override fun getDialogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun setupViews() {
        isCanceledOnTouchOutside = false
        isCancelable = true
        val builder = ImageLoader.Builder(requireContext())
        val registryBuilder = ComponentRegistry.Builder().apply {
            // ImageDecoderDecoder needs the platform ImageDecoder, which exists only from P
            // onward, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(requireContext()))
            } else {
                add(GifDecoder())
            }
        }
        builder.componentRegistry(registryBuilder.build())
        // The loader is rebuilt on every setupViews call; nothing keeps it beyond this method.
        val imageLoader = builder.build()
        val ivWechatLoadingHint = binding.ivWechatLoadingHint
        val requestBuilder = ImageRequest.Builder(ivWechatLoadingHint.context)
        requestBuilder.data(R.raw.wechat_loading)
        // enqueue returns at once, and the animation appears in the view once decoding completes
        // asynchronously.
        imageLoader.enqueue(requestBuilder.target(ivWechatLoadingHint).build())
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogWechatLoadingBinding {
        return DialogWechatLoadingBinding.inflate(inflater, container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The remove is queued before show commits its own add transaction.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
