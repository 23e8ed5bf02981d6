/*
 * Holds one process-wide ViewModelStore, so a ViewModel fetched by class here is created once and
 * then returned to every caller until the store is cleared.
 */
package com.b.w.mobile.ui.core.bus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModels that live as long as the application. */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    private val applicationViewModelStore = ViewModelStore()

    private val provider: ViewModelProvider by lazy {
        // NewInstanceFactory needs a public no-argument constructor.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
    }

    override fun getViewModelStore(): ViewModelStore = applicationViewModelStore

    @JvmStatic
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T = provider.get(modelClass)
}
