package app.net;

import app.AppUtils;
import app.net.error.ApiErrors;
import app.net.error.ApiException;
import app.net.parse.DirectConverter;
import app.net.parse.ResponseParser;
import app.net.parse.ResultConverter;

import g.c.a.i_2;
import g.c.a.o;
import g.c.a.p;

import h.q.b.l_2;
import h.q.c.j_2;

import j.a0;
import j.c0;
import j.e0;
import j.f0;
import j.g0;
import j.h0;
import j.j0;
import j.y;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Returns the parsed body, or null for code 201 or when onError handled an ApiException. All
     * other failures are rethrown.
     */
    public final Object executeRequest(String method, y url, HashMap headers, g0 body, ResponseParser parser, boolean cacheEnabled, l_2 onError) {
        e0 request = null;
        e0.a requestBuilder = new e0.a();
        requestBuilder.h(url);
        requestBuilder.e(method, body);
        if (headers != null) {
            Iterable keys = headers.keySet();
            if (keys != null) {
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = (String) headers.get(key);
                    if (value != null) {
                        j_2.d(key, "it");
                        j_2.f(key, "name");
                        j_2.f(value, "value");
                        // Headers with null values are skipped.
                        requestBuilder.c_3.a(key, value);
                    }
                }
            }
        }
        if (cacheEnabled) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            j_2.f(timeUnit, "timeUnit");
            long seconds = timeUnit.toSeconds(60);
            int i = Integer.MAX_VALUE;
            // Clamps to Integer.MAX_VALUE; 60 seconds fits, so both max-age and the second
            // directive get 60.
            int i2 = seconds > ((long) i) ? i : (int) seconds;
            j_2.f(timeUnit, "timeUnit");
            long seconds2 = timeUnit.toSeconds(60);
            if (seconds2 <= ((long) i)) {
                i = (int) seconds2;
            }
            // Cache directives allow a cached response up to 60 seconds old.
            j.e_2 cacheControl = new j.e_2(false, false, i2, -1, false, false, false, i, -1, false, false, false, null, null);
            requestBuilder.b(cacheControl);
        }
        try {
            request = requestBuilder.a();
            NetModule netModule = NetModule.INSTANCE;
            // Clears the certificate asset path on every call, before the shared client is used.
            NetModule.certAssetPath = "";
            h0 execute = ((j.m0.g.e_2) ((c0) NetModule.client.getValue()).b(request)).execute();
            Object result;
            try {
                h0 response = execute;
                int code = response.i;
                // Only HTTP 2xx passes; anything else becomes an ApiException with an empty code.
                boolean isSuccessful = 200 <= code && 299 >= code;
                if (!isSuccessful) {
                    int statusCode = response.i;
                    throw new ApiException(j_2.j("请求异常：", new Integer(statusCode)), "");
                }
                j0 body2 = response.l;
                String string = body2 == null ? null : body2.d();
                if (string == null) {
                    throw new ApiException("数据为空", "");
                }
                // The JSON body's own code field decides the outcome, not the HTTP status. A body
                // without code throws JSONException, which is not an ApiException and so bypasses
                // onError.
                String code2 = new JSONObject(string).get("code").toString();
                switch (code2) {
                    case "200":
                        // Only code 200 is parsed; 201 means success with no result.
                        result = parser.parse(string);
                        break;
                    case "201":
                        result = null;
                        break;
                    case "401":
                        throw new ApiException("请求异常异常：401 鉴权错误，请确认key是否正确", "401");
                    default:
                        throw new ApiException(j_2.j("请求异常异常, code: ", code2), code2);
                }
            } catch (Throwable cause) {
                // Close the response with the failure as cause, then rethrow it
                AppUtils.closeFinally(execute, cause);
                throw cause;
            }
            // Closing outside the try keeps close errors from running the cleanup twice.
            AppUtils.closeFinally(execute, null);
            return result;
        } catch (Throwable exception) {
            if (onError != null) {
                int n = 0;

                // Only ApiException goes to onError; network and parse errors are always rethrown.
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

    public final <T> Object get(String url, HashMap<String, Object> params, Type type, HashMap<String, String> headers, boolean cacheEnabled, l_2<? super String, h.l_2> stringRuleLambda, h.o.d_2<? super T> continuation) {
        // URLs not starting with http are changed by this call. A URL that fails to parse is null
        // here and throws at the check below.
        if (!h.w.e_2.C(url, "http", false, 2)) {
            url = j_2.j(null, url);
        }

        j_2.f(url, "$this$toHttpUrlOrNull");
        y parsedUrl = null;
        try {
            j_2.f(url, "$this$toHttpUrl");
            y.a urlBuilder = new y.a();
            urlBuilder.d(null, url);
            parsedUrl = urlBuilder.a();
        } catch (IllegalArgumentException unused) {
        }

        // Throws if the URL failed to parse; the IllegalArgumentException above is swallowed only
        // to get here.
        j_2.c(parsedUrl);
        y.a urlBuilder = parsedUrl.f();
        if (params != null) {
            Iterable fileNames = params.keySet();
            j_2.d(fileNames, "it.keys");
            Iterator it = fileNames.iterator();
            while (it.hasNext()) {
                String next = (String) it.next();
                j_2.d(next, "key");
                // Values go through String.valueOf, so a null value is sent as the text null.
                String str = String.valueOf(params.get(next));
                j_2.f(next, "name");

                if (urlBuilder.g_3 == null) {
                    urlBuilder.g_3 = new ArrayList();
                }
                List<String> list = urlBuilder.g_3;
                if (list != null) {
                    y.b urlCompanion = y.k;
                    // Name and value are added as a pair of entries; their order is required.
                    list.add(y.b.a(urlCompanion, next, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, false, null, 219));
                    urlBuilder.g_3.add(y.b.a(urlCompanion, str, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, false, null, 219));
                } else {
                    j_2.k();
                    throw null;
                }
            }
        }
        y build = urlBuilder.a();
        // headers and stringRuleLambda are not passed on.
        return executeRequest("GET", build, null, null, new DirectConverter(type), cacheEnabled, null);
    }

    public final <T> Object post(String url, Object param, Type type, HashMap<String, String> headers, l_2<? super String, h.l_2> stringRuleLambda, h.o.d_2<? super T> continuation) {

        if (!h.w.e_2.C(url, "http", false, 2)) {
            url = j_2.j(null, url);
        }

        j_2.f(url, "$this$toHttpUrlOrNull");
        y parsedUrl = null;
        try {
            j_2.f(url, "$this$toHttpUrl");
            y.a urlBuilder = new y.a();
            urlBuilder.d(null, url);
            parsedUrl = urlBuilder.a();
        } catch (IllegalArgumentException unused) {
        }

        j_2.c(parsedUrl);
        y.a urlBuilder = parsedUrl.f();
        a0 mediaType = a0.a.b("application/json; charset=utf-8");
        i_2 gson = new i_2();
        String param2;
        if (param == null) {
            p jsonNull = p.a;
            StringWriter writer = new StringWriter();
            try {
                // Never runs; it only exists to keep the IOException catch legal.
                if (false) {
                    throw (IOException) null;
                }
                // A null param serializes to the JSON literal null, so the body is never empty.
                gson.f(jsonNull, gson.e(writer));
            } catch (IOException e) {
                throw new o(e);
            }
            param2 = writer.toString();
        } else {
            Class<?> paramClass = param.getClass();
            StringWriter writer = new StringWriter();
            try {
                if (false) {
                    throw (IOException) null;
                }
                gson.g(param, paramClass, gson.e(writer));
            } catch (IOException e) {
                throw new o(e);
            }
            param2 = writer.toString();
        }
        j_2.d(param2, "Gson().toJson(param)");

        String content = param2;
        j_2.f(content, "content");
        j_2.f(content, "$this$toRequestBody");
        Charset charset = h.w.a.b;
        if (mediaType != null) {
            a0.a mediaTypeCompanion = a0.e;
            Pattern pattern = a0.c;
            Charset mediaCharset = mediaType.a(null);
            if (mediaCharset == null) {
                // A media type without a charset gets utf-8 added; otherwise its own charset
                // encodes the body.
                mediaType = a0.a.b(mediaType + "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }

        byte[] bytes = content.getBytes(charset);
        j_2.b(bytes, "(this as java.lang.String).getBytes(charset)");
        j_2.f(bytes, "$this$toRequestBody");
        // Checks that offset 0 and the length lie within the array before the body wraps it.
        j.m0.c.c((long) bytes.length, 0, bytes.length);
        f0 requestBody = new f0(bytes, mediaType, bytes.length, 0);
        // POST never uses the cache and always has no onError, so failures are thrown.
        return executeRequest("POST", urlBuilder.a(), null, requestBody, new ResultConverter(type), false, null);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
