package app.ui.search

import app.net.ApiClient
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.FeedBackViewModel

class FeedbackSendJob(
    private val feedbackType: String,
    private val params: HashMap<String, Any>,
    private val viewModel: FeedBackViewModel
) {
    suspend fun run() {
        // A null response posts nothing to the view model.
        ApiClient.post<String>(feedbackType, params)?.let {
            viewModel.message.postValue(it)
        }
    }
}
