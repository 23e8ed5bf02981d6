package app.wallet.withdraw

import com.b.w.ui.core.proto.Response
import kotlinx.coroutines.flow.FlowCollector

// Helper class to represent the lambda for catch
class CatchErrorLambda {
    suspend operator fun invoke(collector: FlowCollector<Response.CommonResponse>, e: Throwable) {
        // 忽略异常
    }
}
