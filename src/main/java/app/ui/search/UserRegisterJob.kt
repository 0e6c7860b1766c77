/*
 * Posts the user info to the given URL; the reply is ignored.
 */
package app.ui.search

import app.net.ApiClient
import com.valvovio.dsgsdfgdfgh.bean.UserInfoBean

class UserRegisterJob(
    private val url: String,
    private val user: UserInfoBean
) {
    suspend fun run() {
        ApiClient.post<String>(url, user)
    }
}
