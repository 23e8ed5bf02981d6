package scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where a request runs. */
object Schedulers {
    @JvmStatic
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
