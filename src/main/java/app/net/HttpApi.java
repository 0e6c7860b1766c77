/*
 * Builds and runs blocking HTTP requests through NetModule's shared client, then turns the JSON
 * reply into a result. get and post resolve relative URLs against AppConstants.baseUrl, add query
 * parameters or a JSON body, and hand off to executeRequest with a parser for the reply type.
 * executeRequest adds headers and an optional cache policy, requires a 2xx status and a body, then
 * dispatches on the body's own code field: 200 parses, 201 yields null, anything else throws
 * ApiException. The continuation arguments are never read, so each call blocks its thread until
 * the reply is handled.
 */
package app.net;

import app.net.error.ApiErrors;
import app.net.error.ApiException;
import app.net.parse.DirectConverter;
import app.net.parse.ResponseParser;
import app.net.parse.ResultConverter;
import app.core.support.AppConstants;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Blocking OkHttp requests in the compiled form of suspend functions (last argument a continuation);
 * Kotlin callers go through {@link ApiClient}.
 */
public final class HttpApi {
    /**
     * One stateless instance; every call carries all of its own inputs.
     */
    public static final HttpApi INSTANCE = new HttpApi();

    /**
     * Returns the parsed value, null for a body code of 201, or null after onError took an
     * ApiException; every other failure, including I/O and JSON errors, is rethrown unchanged. get
     * and post both pass a null onError, so for them every failure escapes.
     */
    public final Object executeRequest(String method, HttpUrl url, HashMap headers, RequestBody body, ResponseParser parser, boolean cacheEnabled, Function1 onError) {
        Request request = null;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method(method, body);
        // Headers whose value is null are skipped rather than sent empty.
        if (headers != null) {
            Iterable keys = headers.keySet();
            if (keys != null) {
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = (String) headers.get(key);
                    if (value != null) {
                        Intrinsics.checkNotNullExpressionValue(key, "it");
                        Intrinsics.checkNotNullParameter(key, "name");
                        Intrinsics.checkNotNullParameter(value, "value");
                        requestBuilder.addHeader(key, value);
                    }
                }
            }
        }
        // Both bounds come out as 60 seconds: a cached reply up to 60 s old counts as fresh, and
        // one up to 60 s past expiry is still accepted.
        if (cacheEnabled) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
            long seconds = timeUnit.toSeconds(60);
            int i = Integer.MAX_VALUE;
            // Clamped to Integer.MAX_VALUE because CacheControl takes int seconds; toSeconds(60)
            // on SECONDS is 60, so it passes through unchanged.
            int i2 = seconds > ((long) i) ? i : (int) seconds;
            Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
            long seconds2 = timeUnit.toSeconds(60);
            if (seconds2 <= ((long) i)) {
                i = (int) seconds2;
            }
            CacheControl cacheControl = new CacheControl.Builder().maxAge(i2, TimeUnit.SECONDS).maxStale(i, TimeUnit.SECONDS).build();
            requestBuilder.cacheControl(cacheControl);
        }
        try {
            request = requestBuilder.build();
            NetModule netModule = NetModule.instance;
            // certAssetPath is reset to empty before every request, ahead of fetching the client.
            NetModule.certAssetPath = "";
            // execute blocks the calling thread until the response headers arrive.
            Response execute = ((OkHttpClient) NetModule.client.getValue()).newCall(request).execute();
            Object result;
            try {
                Response response = execute;
                int code = response.code();
                // A status outside 200..299, e.g. 404, throws ApiException with an empty code,
                // which the outer catch handles.
                boolean isSuccessful = 200 <= code && 299 >= code;
                if (!isSuccessful) {
                    int statusCode = response.code();
                    throw new ApiException("请求异常：" + statusCode, "");
                }
                ResponseBody body2 = response.body();
                // string() reads the whole body into memory; a missing body gives null and throws.
                String string = body2 == null ? null : body2.string();
                if (string == null) {
                    throw new ApiException("数据为空", "");
                }
                // The code field is read as text whatever its JSON type, so numeric 200 and string
                // "200" both match; a body without code, or one that is not JSON, throws
                // JSONException, which is not an ApiException and always escapes.
                String code2 = new JSONObject(string).get("code").toString();
                switch (code2) {
                    case "200":
                        // Only this branch parses, and the parser gets the full body text, code
                        // field included.
                        result = parser.parse(string);
                        break;
                    case "201":
                        // 201 counts as success with no payload, so the caller receives null.
                        result = null;
                        break;
                    case "401":
                        throw new ApiException("请求异常异常：401 鉴权错误，请确认key是否正确", "401");
                    default:
                        // The server code is kept as the exception's second argument, e.g. a body
                        // code of 500 gives code "500".
                        throw new ApiException("请求异常异常, code: " + code2, code2);
                }
            } catch (Throwable cause) {
                // Close the response with the failure as cause, then rethrow it
                kotlin.io.CloseableKt.closeFinally(execute, cause);
                throw cause;
            }
            // Closing with a null cause on success releases the connection once the body has been
            // read.
            kotlin.io.CloseableKt.closeFinally(execute, null);
            return result;
        } catch (Throwable exception) {
            // Only an ApiException goes to onError, and then null is returned; other exceptions,
            // and every exception when onError is null, propagate.
            if (onError != null) {
                int n = 0;

                if (exception instanceof ApiException) {
                    n = 1;
                }
                if (n != 0) {
                    onError.invoke(ApiErrors.toMessage(exception));
                    return null;
                }
            }
            throw sneakyThrow(exception);
        }
    }

    /**
     * continuation is unused; the result comes back directly once the blocking call finishes.
     */
    public final Object get(String url, HashMap<String, Object> params, Type type, HashMap<String, String> headers, boolean cacheEnabled, Function1<? super String, Unit> stringRuleLambda, Continuation<Object> continuation) {
        // URLs not starting with http are taken relative to AppConstants.baseUrl. A URL that fails to
        // parse is null here and throws at the check below.
        if (!StringsKt.startsWith(url, "http", false)) {
            url = AppConstants.baseUrl + url;
        }

        Intrinsics.checkNotNullParameter(url, "$this$toHttpUrlOrNull");
        HttpUrl parsedUrl = null;
        try {
            Intrinsics.checkNotNullParameter(url, "$this$toHttpUrl");
            parsedUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException unused) {
        }

        Intrinsics.checkNotNull(parsedUrl);
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        // Each value goes through String.valueOf, so a null value is sent as the text "null", e.g.
        // {city: null} adds city=null.
        if (params != null) {
            Iterable fileNames = params.keySet();
            Intrinsics.checkNotNullExpressionValue(fileNames, "it.keys");
            Iterator it = fileNames.iterator();
            while (it.hasNext()) {
                String next = (String) it.next();
                Intrinsics.checkNotNullExpressionValue(next, "key");
                String str = String.valueOf(params.get(next));
                Intrinsics.checkNotNullParameter(next, "name");

                // addQueryParameter percent-encodes name and value; parameters follow HashMap
                // iteration order, not insertion order.
                urlBuilder.addQueryParameter(next, str);
            }
        }
        HttpUrl build = urlBuilder.build();
        // stringRuleLambda is not passed on.
        return executeRequest("GET", build, headers, null, new DirectConverter(type), cacheEnabled, null);
    }

    /**
     * Sends param as a JSON body; responses are never cached because cacheEnabled is passed as
     * false.
     */
    public final Object post(String url, Object param, Type type, HashMap<String, String> headers, Function1<? super String, Unit> stringRuleLambda, Continuation<Object> continuation) {

        if (!StringsKt.startsWith(url, "http", false)) {
            url = AppConstants.baseUrl + url;
        }

        Intrinsics.checkNotNullParameter(url, "$this$toHttpUrlOrNull");
        HttpUrl parsedUrl = null;
        try {
            Intrinsics.checkNotNullParameter(url, "$this$toHttpUrl");
            parsedUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException unused) {
        }

        Intrinsics.checkNotNull(parsedUrl);
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        Gson gson = new Gson();
        String param2;
        // A null param serializes as the JSON literal null, so the body is the four characters
        // null rather than empty.
        if (param == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                if (false) {
                    throw (IOException) null;
                }
                gson.toJson(jsonNull, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            param2 = writer.toString();
        } else {
            // Serializes with the runtime class, so a subclass's extra fields are included, not
            // only those of the declared type.
            Class<?> paramClass = param.getClass();
            StringWriter writer = new StringWriter();
            try {
                if (false) {
                    throw (IOException) null;
                }
                gson.toJson(param, paramClass, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            param2 = writer.toString();
        }
        Intrinsics.checkNotNullExpressionValue(param2, "Gson().toJson(param)");

        String content = param2;
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(content, "$this$toRequestBody");
        Charset charset = Charsets.UTF_8;
        // The media type already names utf-8, so its charset is taken and the body is UTF-8 bytes;
        // the branch that appends a charset runs only when none is named.
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                mediaType = MediaType.get(mediaType + "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }

        byte[] bytes = content.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        Intrinsics.checkNotNullParameter(bytes, "$this$toRequestBody");
        Util.checkOffsetAndCount((long) bytes.length, 0, bytes.length);
        // The body spans the whole array: offset 0, length bytes.length.
        RequestBody requestBody = RequestBody.create(bytes, mediaType, 0, bytes.length);
        return executeRequest("POST", urlBuilder.build(), headers, requestBody, new ResultConverter(type), false, null);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
