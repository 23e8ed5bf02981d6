/*
 * Shows a list screen whose rows come from a bundled JSON asset. initView sets up the title and
 * the RecyclerView, then parses charge_beep_list.json and gives its items to the adapter. The
 * adapter holds a player, which is released when the activity is destroyed.
 */
package com.b.w.mob.ui.chargebeep

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.b.w.mob.ui.chargebeep.databinding.FragmentChargeBeepBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import json.JsonHelper
import logging.Logger

/** The charge sounds: the bundled list; a row's icon plays its sound, its button selects it. */
class ChargeBeepActivity : BaseActivity() {

    override val viewModel: BaseViewModel by viewModels()

    override val binding by lazy { FragmentChargeBeepBinding.inflate(layoutInflater) }

    val adapter by lazy { ChargeBeepAdapter(this) }

    override fun activityAlias(): String = javaClass.simpleName

    override fun trackEnable(): Boolean = false

    override fun initView() {
        binding.titleChargeBeep.setUp()
        binding.titleChargeBeep.setTitle(getString(R.string.chargeBeepLabel))
        binding.rvChargeBeep.layoutManager = LinearLayoutManager(this)
        binding.rvChargeBeep.adapter = adapter
        // Any failure here is only logged, and no items are added. This covers a missing asset,
        // bad JSON, or a null result that trips the !!.
        runCatching {
            JsonHelper.instance.adapter(ChargeBeepList::class.java)
                .fromJson(assets.open("charge_beep_list.json").bufferedReader().use { it.readText() })!!
        }.onSuccess { adapter.addItems(it.items, true) }.onFailure { Logger.log(it.toString()) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the adapter's player is freed last.
        adapter.releasePlayer()
    }
}
