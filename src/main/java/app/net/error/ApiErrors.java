/*
 * Turns any request failure into a short user-facing message. Checks run in order and the first
 * matching type wins, so an ApiException keeps the text already set on it. Known network,
 * certificate, parsing and cancellation failures get a fixed message. Anything else falls back to
 * the exception's own message, or 未知错误 when that is null or empty.
 */
package app.net.error;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLException;

/**
 * @describe 请求异常转为提示文案
 */
public final class ApiErrors {

    private ApiErrors() {
    }

    public static String toMessage(Throwable e) {
        // 接口返回的错误码(401 鉴权错误、其他 code)已由 ApiClient 写成文案
        if (e instanceof ApiException) {
            // Returned as is, so the text set on the ApiException is what the user sees.
            return ((ApiException) e).msg;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof SSLException) {
            return "证书校验失败";
        }
        if (e instanceof JSONException || e instanceof JsonParseException) {
            return "数据解析失败";
        }
        if (e instanceof CancellationException) {
            return "请求已取消";
        }
        // Example: an exception with a null message, or with "", yields 未知错误.
        String message = e.getMessage();
        return message == null || message.isEmpty() ? "未知错误" : message;
    }
}
