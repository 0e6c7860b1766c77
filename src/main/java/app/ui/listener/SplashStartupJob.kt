/*
 * Runs the splash screen's startup. It starts the widget service, then on the IO dispatcher reads
 * the stored city count and writes the screen height and usable content height into AppConstants.
 * After a short wait it opens either the add-city screen or the home screen, and then closes the
 * splash. Instances are suspend functions of a CoroutineScope, so they can be passed straight to a
 * coroutine builder; the scope argument is ignored.
 */
package app.ui.listener

import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import app.cache.CacheManager
import app.core.support.AppConstants
import app.util.dp2px
import com.valvovio.dsgsdfgdfgh.service.WidgetService
import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity
import com.valvovio.dsgsdfgdfgh.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashStartupJob(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        var cityListSize: Int = 0

        //启动一个专门用来小部件数据更新的服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(Intent(activity, WidgetService::class.java))
        } else {
            activity.startService(Intent(activity, WidgetService::class.java))
        }
        withContext(Dispatchers.IO) {
            //如果没有城市信息，先去添加城市
            cityListSize = CacheManager.getInstance().getCities().size

            //计算屏幕高度，以及去掉导航栏、状态栏和标题栏后的可用高度
            val point = Point()
            activity.windowManager.defaultDisplay.getRealSize(point)
            val screenHeight = point.y
            val resources: Resources = activity.resources
            val showNavigationId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            // The system resource config_showNavigationBar gives the default. A missing resource
            // id (0) means no navigation bar.
            var hasNavigationBar = if (showNavigationId > 0) resources.getBoolean(showNavigationId) else false
            // The emulator property qemu.hw.mainkeys is read by reflection and overrides that
            // default: "1" means hardware keys and no bar, "0" forces a bar. Any other value, or a
            // failed reflective call, keeps the resource value.
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                val mainKeys = systemProperties.getMethod("get", String::class.java)
                    .invoke(systemProperties, "qemu.hw.mainkeys") as String?
                if ("1" == mainKeys) {
                    hasNavigationBar = false
                } else if ("0" == mainKeys) {
                    hasNavigationBar = true
                }
            } catch (e: Exception) {
            }
            var navigationBarShown = hasNavigationBar
            if (hasNavigationBar) {
                //开启全面屏手势时导航栏不显示
                val brand = Build.BRAND
                // Each brand is checked against its own global setting, and unknown brands fall
                // back to navigationbar_is_min. A non-zero value means gesture navigation is on,
                // so the bar is treated as hidden.
                val gestureKey = if (brand.equals("HUAWEI", ignoreCase = true)) {
                    "navigationbar_is_min"
                } else if (brand.equals("XIAOMI", ignoreCase = true)) {
                    "force_fsg_nav_bar"
                } else if (brand.equals("VIVO", ignoreCase = true) || brand.equals("OPPO", ignoreCase = true)) {
                    "navigation_gesture_on"
                } else {
                    "navigationbar_is_min"
                }
                if (Settings.Global.getInt(activity.contentResolver, gestureKey, 0) != 0) {
                    navigationBarShown = false
                }
            }
            // The bar's height is subtracted only when the bar is shown; otherwise it counts as 0.
            val navigationBarHeight =
                if (navigationBarShown && activity.resources.getIdentifier("config_showNavigationBar", "bool", "android") != 0) {
                    val navigationBarId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    activity.resources.getDimensionPixelSize(navigationBarId)
                } else {
                    0
                }
            val statusBarId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else 0
            val titleBarHeight = dp2px(45.0f)
            AppConstants.screenHeight = screenHeight
            // For example, a 2400 px screen with a 126 px bar and an 80 px status bar, where
            // dp2px(45) gives 135 px, leaves 2400 - 126 - 80 - 135 = 2059 px.
            AppConstants.contentHeight = screenHeight - navigationBarHeight - statusBarHeight - titleBarHeight

            // Keeps the splash on screen 1.2 seconds past the measuring work.
            delay(1200L)
        }
        // With no stored cities, the add-city screen opens with fromSplash set to true.
        if (cityListSize == 0) {
            activity.startActivity(
                Intent(activity, AddCityActivity::class.java).apply { putExtra("fromSplash", true) })
        } else {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }
        // Finishing removes the splash from the back stack.
        activity.finish()
    }
}
