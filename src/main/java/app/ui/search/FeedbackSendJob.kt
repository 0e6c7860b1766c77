/*
 * Posts the feedback parameters to the endpoint named by feedbackType. When a non-null reply
 * arrives, it is published as the feedback screen's message.
 */
package app.ui.search

import app.net.ApiClient
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.FeedBackViewModel
import kotlinx.coroutines.CoroutineScope

class FeedbackSendJob(
    private val feedbackType: String,
    private val params: HashMap<String, Any>,
    private val viewModel: FeedBackViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        ApiClient.post<String>(feedbackType, params)?.let {
            viewModel.message.postValue(it)
        }
    }
}
