/*
 * Fills a dropdown with provinces parsed from the bundled province.json, and the dropdown view
 * itself is the activity's whole content. Picking a row passes that province's name and its list
 * position to the dropdown.
 */
package com.b.w.mob.ui.chargestation

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.dropdown.DropdownView
import app.spinner.ProvinceAdapter
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.squareup.moshi.Types
import json.JsonHelper
import logging.Logger

/** The charging stations' province picker: the bundled provinces in a dropdown; a row selects its province. */
class ChargeStationActivity : BaseActivity() {

    override val viewModel: BaseViewModel by viewModels()

    val dropdown by lazy { DropdownView<ProvinceData>(this) }
    /**
     * ViewBinding has a single method, so this lambda acts as getRoot and returns the lazily built
     * dropdown.
     */
    override val binding by lazy { ViewBinding { dropdown } }

    val adapter by lazy { ProvinceAdapter(this) }

    override fun activityAlias(): String = javaClass.simpleName

    override fun trackEnable(): Boolean = false

    override fun initView() {
        dropdown.isClickable = true
        dropdown.setAdapter(adapter)
        // indexOf gives the first equal entry, so equal duplicates report the earliest position.
        adapter.setItemClickListener { dropdown.selectItem(it.provinceName, adapter.items.indexOf(it)) }
        runCatching {
            // The parameterized type keeps the element class, which a plain List class would lose.
            // A parse failure is only logged, and nothing is added.
            JsonHelper.instance.adapter<List<ProvinceData>>(Types.newParameterizedType(List::class.java, ProvinceData::class.java))
                .fromJson(assets.open("province.json").bufferedReader().use { it.readText() })!!
        }.onSuccess { adapter.addItems(it, true) }.onFailure { Logger.log(it.toString()) }
    }
}
