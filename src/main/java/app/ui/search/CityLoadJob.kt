/*
 * Reads the stored cities and posts them to the city manager's live list. postValue allows this
 * from a background thread.
 */
package app.ui.search

import app.cache.CacheManager
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.CityManagerViewModel
import kotlinx.coroutines.CoroutineScope

class CityLoadJob(
    private val viewModel: CityManagerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val list = CacheManager.getInstance().getCities()
        viewModel.cityList.postValue(list)
    }
}
