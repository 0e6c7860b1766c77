package app.ui.search

import app.core.support.AppConstants
import app.net.ApiClient
import app.util.getAppInfo
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.VersionBean
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * HomeActivity.initData 中的版本检查: 向应用服务器询问最新版本(api/version),
 * 比本应用的版本号新时发给 MainViewModel.version, 由 UpgradeObserver 弹出升级对话框。
 */
class CheckVersionTask(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val latest = ApiClient.get<VersionBean>(
            url = AppConstants.baseUrl + "api/version",
            type = object : TypeToken<VersionBean>() {}.type
        )
        // Type 0 makes getAppInfo return the version code as an Int. Any other type gives a String
        // and this cast throws.
        val current = getAppInfo(viewModel.application, 0) as Int
        // A null answer or a version that is not newer shows nothing.
        if (latest != null && latest.versionCode > current) {
            viewModel.version.postValue(latest)
        }
    }
}
