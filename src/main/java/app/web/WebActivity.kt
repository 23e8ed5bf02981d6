/*
 * Shows a web page by placing a WebFragment, built from the url extra, into its container,
 * replacing any fragment already there. Callers go through start, which writes that extra.
 */
package app.web

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.databinding.ActivityWebBinding

/**
 * 网页: hosts a WebFragment on the url it is started with
 */
class WebActivity : BaseActivity() {

    override val viewModel: BaseViewModel by viewModels()

    override val binding: ActivityWebBinding by lazy { ActivityWebBinding.inflate(layoutInflater) }

    override fun activityAlias(): String = javaClass.simpleName

    override fun initView() {
        // A missing extra becomes an empty url rather than null.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        supportFragmentManager.beginTransaction()
            .replace(binding.flWebContainer.id, WebFragment.newInstance(url))
            .commit()
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
            // when the context is an activity, no flag is added.
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url)
                .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
