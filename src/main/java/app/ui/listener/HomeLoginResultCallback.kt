/*
 * Handles the login screen's result, but only when it is OK and carries data. A true "login" extra
 * uploads the returned user to the register endpoint and shows a success toast. Any other value
 * shows a logged-out toast. In both cases the home screen then reloads its account info.
 */
package app.ui.listener

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valvovio.dsgsdfgdfgh.bean.UserInfoBean
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.LoginViewModel
import app.core.support.AppConstants
import app.ui.search.UserRegisterJob
import app.util.showToast

class HomeLoginResultCallback(
    private val homeActivity: HomeActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.data != null && result.resultCode == Activity.RESULT_OK) {
            // A missing "login" extra counts as false, so it is handled as a logout.
            if (result.data!!.getBooleanExtra("login", false)) {
                // 上传用户
                (homeActivity.loginViewModel.value as LoginViewModel).launchRequest {
                    UserRegisterJob(
                        AppConstants.baseUrl + "api/register",
                        result.data!!.getSerializableExtra("user_info") as UserInfoBean
                    ).run()
                }
                homeActivity.showToast("登录成功")
            } else {
                homeActivity.showToast("已退出登录")
            }
            homeActivity.loadAccountInfo()
        }
    }
}
