package com.valvovio.dsgsdfgdfgh.ui.activity.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cache.CacheManager
import app.core.support.AppConstants
import com.valvovio.dsgsdfgdfgh.bean.CityBean
import com.valvovio.dsgsdfgdfgh.bean.Location
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity
import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel

class SearchViewModel(private val app: Application) : BaseViewModel(app) {
    val cityList = MutableLiveData<List<Location>>()
    val selectedLocation = MutableLiveData<Location>()
    val currentLocation = MutableLiveData<Location>()
    val cityNames = MutableLiveData<List<String>>()
    val addCityResult = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val hint = MutableLiveData<String>()

    /**
     * When delete is true, the existing row for this cityId is removed before the insert, so the
     * city ends up stored once with the flag set to true.
     */
    fun addCity(it: CityBean, delete: Boolean, isAdd: Boolean) {
        launchRequest {
            if (delete) {
                CacheManager.getInstance().getCityDao().deleteCity(it.cityId)
            }
            CacheManager.getInstance().getCityDao().insertCity(
                CityEntity(
                    it.cityId, it.cityName, delete
                )
            )
            AppConstants.debugMode = true
            // A result is posted for every non-delete call; delete calls post it only when isAdd
            // is true, otherwise observers get nothing.
            if (!delete) {
                addCityResult.postValue(true)
            } else {
                if (isAdd) {
                    addCityResult.postValue(true)
                }
            }
        }
    }
}
