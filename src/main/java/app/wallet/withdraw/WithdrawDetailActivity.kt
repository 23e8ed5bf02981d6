/*
 * Hosts the withdraw-detail layout with a plain BaseViewModel; the binding inflates lazily on
 * first access, and the back icon just finishes the activity.
 */
package app.wallet.withdraw

import androidx.activity.viewModels
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.databinding.ActivityWithdrawDetailBinding

/**
 * 提现记录
 */
class WithdrawDetailActivity : BaseActivity() {

    override val viewModel: BaseViewModel by viewModels()

    override val binding: ActivityWithdrawDetailBinding by lazy { ActivityWithdrawDetailBinding.inflate(layoutInflater) }

    override fun activityAlias(): String = javaClass.simpleName

    override fun initView() {
        binding.ivWithdrawDetailBack.setOnClickListener { finish() }
    }
}
