package com.b.w.mob.ui.brivelin

import androidx.activity.viewModels
import com.b.w.mob.ui.brivelin.databinding.ActivityBriveLinBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel

/** The BriveLin screen, opened from the home once its guide was shown. */
class BriveLinActivity : BaseActivity() {

    override val viewModel: BaseViewModel by viewModels()

    override val binding: ActivityBriveLinBinding by lazy { ActivityBriveLinBinding.inflate(layoutInflater) }

    override fun activityAlias(): String = javaClass.simpleName

    override fun initView() {
    }
}
