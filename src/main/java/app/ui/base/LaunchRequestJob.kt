/*
 * Runs a view-model request block on the IO dispatcher. For type 0 it also keeps the shared
 * activeJobs counter and drives uiState: Loading before the block, and Empty after it, whether the
 * block finishes or throws. LaunchRequestJob wraps the same call as a suspend function object.
 */
package app.ui.base

import app.net.UiState
import app.net.error.ApiErrors
import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * BaseViewModel.launchRequest 的实现:type 为 0 时显示 loading 并维护请求计数
 */
internal suspend fun BaseViewModel.runLaunchRequest(
    type: Int,
    block: suspend CoroutineScope.() -> Unit
) {
    try {
        if (type == 0) {
            activeJobs.getAndIncrement()
            uiState.value = UiState.Loading() // 使用统一 UiState，不带 message
        }
        // Any Throwable from the block is caught below and is never rethrown, whatever the type.
        withContext(Dispatchers.IO) {
            block()
        }
    } catch (e: Throwable) {
        val msg = ApiErrors.toMessage(e) // 统一错误转文案
        if (type == 0) {
            uiState.value = UiState.Error(msg)
            app.util.LogUtils.d("runningCount - : $activeJobs")
            uiState.value = UiState.Empty.INSTANCE // 关闭 loading → 回到 Empty
        }
    } finally {
        // 确保 loading 关闭
        if (type == 0) {
            // The counter is decremented only while it is above zero, so it cannot go negative.
            // uiState ends as Empty in both branches.
            if (activeJobs.get() > 0) {
                activeJobs.getAndDecrement()
                uiState.value = UiState.Empty.INSTANCE
            } else {
                uiState.value = UiState.Empty.INSTANCE
            }
        }
    }
}

/** The coroutine body BaseViewModel launches: runs block through runLaunchRequest. */
class LaunchRequestJob(
    private val type: Int,
    private val viewModel: BaseViewModel,
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused. The block runs with the scope that withContext provides.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runLaunchRequest(type, block)
}
