package app.ui.search

import app.cache.CacheManager
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.CityManagerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Java builds it like a compiled suspend lambda: the last argument is the (unused) completion.
class CityLoadJob(
    private val viewModel: CityManagerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val list = CacheManager.getInstance().getCities() as List<CityEntity>
        // postValue lets this run off the main thread.
        viewModel.cityList.postValue(list)
    }
}
