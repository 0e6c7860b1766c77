/*
 * Gives view models a shared UI state and a way to start requests in viewModelScope. launchRequest
 * and launchRequestWithLoading differ only in the first argument they pass to LaunchRequestJob,
 * which also receives this view model and the block. activeJobs is set back to zero when the view
 * model is cleared.
 */
package com.valvovio.dsgsdfgdfgh.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.UiState
import app.ui.base.LaunchRequestJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    val uiState = MutableLiveData<UiState>()

    @JvmField
    var activeJobs = AtomicInteger(0)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) {
        // Jobs run in viewModelScope, so they are cancelled when the view model is cleared.
        viewModelScope.launch(block = LaunchRequestJob(0, this, block))
    }

    fun launchRequestWithLoading(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = LaunchRequestJob(1, this, block))
    }

    override fun onCleared() {
        super.onCleared()
        activeJobs.getAndSet(0)
    }
}
