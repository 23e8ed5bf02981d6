package com.b.w.mobile.ui.core.time.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A coroutine scope whose jobs run on [coroutineContext] (the main thread unless told); cancel() ends them. */
class AndroidScope(coroutineContext: CoroutineContext = Dispatchers.Main) : CoroutineScope {
    override val coroutineContext: CoroutineContext = coroutineContext + SupervisorJob()

    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope = apply {
        CoroutineScope(coroutineContext).launch(block = block)
    }
}
