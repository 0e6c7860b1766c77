package app.ui.search

import app.cache.CacheManager
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.CityManagerViewModel

class CityLoadJob(
    private val viewModel: CityManagerViewModel
) {
    suspend fun run() {
        val list = CacheManager.getInstance().getCities()
        // postValue lets this run off the main thread.
        viewModel.cityList.postValue(list)
    }
}
