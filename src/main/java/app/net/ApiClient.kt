package app.net

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * @describe 网络请求入口: Kotlin 调用方使用挂起函数与具名参数, 请求由 HttpApi 在 IO 线程上执行
 */
object ApiClient {

    /**
     * GET, 整个 json 解析为 type; cacheEnabled 为 HttpApi.get 的缓存开关
     */
    suspend fun <T> get(
        url: String,
        params: HashMap<String, Any>? = null,
        type: Type,
        headers: HashMap<String, String>? = null,
        cacheEnabled: Boolean = false,
        stringRuleLambda: ((String) -> Unit)? = null
    ): T? = withContext(Dispatchers.IO) {
        // Kotlin sees HttpApi's continuation-taking Java methods as suspend functions
        @Suppress("UNCHECKED_CAST")
        HttpApi.INSTANCE.get(url, params, type, headers, cacheEnabled, stringRuleLambda) as T?
    }

    /**
     * POST, param 以 json 发送, 返回数据中 result 字段解析为 T
     */
    suspend inline fun <reified T> post(
        url: String,
        param: Any?,
        type: Type = object : TypeToken<T>() {}.type,
        headers: HashMap<String, String>? = null,
        noinline stringRuleLambda: ((String) -> Unit)? = null
    ): T? = postTo(url, param, type, headers, stringRuleLambda)

    /**
     * Public because the inline post is expanded at call sites and may only call public members.
     * type comes from the caller's reified T unless one is given.
     */
    suspend fun <T> postTo(
        url: String,
        param: Any?,
        type: Type,
        headers: HashMap<String, String>?,
        stringRuleLambda: ((String) -> Unit)?
    ): T? = withContext(Dispatchers.IO) {
        // This cast is unchecked. If the parsed object is not a T, the ClassCastException surfaces
        // where the caller uses the value, not here.
        @Suppress("UNCHECKED_CAST")
        HttpApi.INSTANCE.post(url, param, type, headers, stringRuleLambda) as T?
    }
}
