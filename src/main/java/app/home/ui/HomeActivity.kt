package app.home.ui

import android.app.Application
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.b.w.mob.ui.home.databinding.ActivityHomeBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel

/** The launcher: lists the app's features; a click opens the feature's screen. */
class HomeActivity : BaseActivity(), HomeFuncListener {

    override val viewModel: BaseViewModel by viewModels()

    override val binding: ActivityHomeBinding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    val funcAdapter by lazy { HomeFuncAdapter(this, this) }

    override fun activityAlias(): String = javaClass.simpleName

    override fun initView() {
        binding.rvHomeFunc.layoutManager = LinearLayoutManager(this)
        binding.rvHomeFunc.adapter = funcAdapter
        funcAdapter.addItems(features(), true)
    }

    private fun features(): List<HomeFunc> = listOf()

    override fun onFuncClick(funcAlias: String) {
    }
}
