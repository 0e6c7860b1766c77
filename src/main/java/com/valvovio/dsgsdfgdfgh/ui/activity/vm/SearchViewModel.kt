package com.valvovio.dsgsdfgdfgh.ui.activity.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cache.CacheManager
import app.core.support.AppConstants
import app.ui.search.CityLocationListener
import app.ui.search.CitySearchCoroutine
import app.ui.search.TopCityCoroutine
import app.ui.search.lookupCity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.valvovio.dsgsdfgdfgh.bean.CityBean
import com.valvovio.dsgsdfgdfgh.bean.Location
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity
import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

class SearchViewModel(@JvmField val app: Application) : BaseViewModel(app) {
    val cityList = MutableLiveData<List<Location>>()
    val selectedLocation = MutableLiveData<Location>()
    val currentLocation = MutableLiveData<Location>()
    @JvmField
    val cityNames = MutableLiveData<List<String>>()
    val addCityResult = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val hint = MutableLiveData<String>()

    /** 定位得到的区县名 */
    @JvmField
    val locationCity = MutableLiveData<String>()

    /** 进行中的城市搜索数, 为 0 时才关闭 loading */
    @JvmField
    val resultCount = AtomicInteger(0)

    /** 热门城市 (R.array.top_city) 发给 cityNames */
    @Suppress("UNCHECKED_CAST")
    fun getTopCity() {
        launchRequest(TopCityCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** 按名称搜索城市, 结果发给 cityList */
    fun searchCity(keyword: String) {
        launchRequest(CitySearchCoroutine(false, keyword, this))
    }

    /** 热门城市: 取名称的第一个搜索结果发给 selectedLocation */
    fun getCityInfo(cityName: String) {
        launchRequest {
            lookupCity(cityName).firstOrNull()?.let { selectedLocation.postValue(it) }
        }
    }

    /** 高德单次定位, 结果由 CityLocationListener 发给 locationCity */
    fun getLocation() {
        val client = AMapLocationClient(app)
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        option.setOnceLocation(true)
        option.setNeedAddress(true)
        client.setLocationOption(option)
        client.setLocationListener(CityLocationListener(this, client))
        client.startLocation()
    }

    /**
     * When isLocal is true (a located city), every other city stops being the local one before the
     * insert, so the city ends up the only local city.
     */
    fun addCity(city: CityBean, isLocal: Boolean, fromSplash: Boolean) {
        launchRequest {
            if (isLocal) {
                CacheManager.getInstance().cityDao.setNotLocalExcept(city.cityId)
            }
            CacheManager.getInstance().cityDao.insert(
                CityEntity(
                    city.cityId, city.cityName, isLocal
                )
            )
            AppConstants.reloadOnResume = true
            // A result is posted for every non-local city; a local one posts it only when fromSplash
            // is true, otherwise observers get nothing.
            if (!isLocal) {
                addCityResult.postValue(true)
            } else {
                if (fromSplash) {
                    addCityResult.postValue(true)
                }
            }
        }
    }
}
