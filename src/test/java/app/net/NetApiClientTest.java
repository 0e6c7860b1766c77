package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.support.AppConstants;
import app.net.error.ApiErrors;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

/**
 * ApiClient against the replacement server: the body's code decides (200 parsed, 201 no result,
 * 401 and others errors), and ApiErrors turns each failure into its message.
 */
@RunWith(RobolectricTestRunner.class)
public class NetApiClientTest {
    private static final String NOW = "https://devapi.qweather.com/v7/weather/now";

    @BeforeClass
    public static void startServer() {
        ReplacementServer.ensureRunning();
    }

    private static Object get(String url, String... keyValues) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClient.INSTANCE.get2(url, params, Map.class, null, false, null, continuation));
    }

    private static String failure(String url, String... keyValues) {
        try {
            get(url, keyValues);
        } catch (Throwable e) {
            return ApiErrors.toMessage(e);
        }
        fail("no failure for " + url);
        return null;
    }

    @Test
    public void code200IsParsedWithTheInterceptorsKey() throws Exception {
        Map<?, ?> body = (Map<?, ?>) get(NOW, "location", "101010100");
        assertEquals("200", body.get("code"));
        assertTrue(((Map<?, ?>) body.get("now")).get("temp").toString().matches("-?\\d+"));
    }

    @Test
    public void code201IsSuccessWithoutResult() throws Exception {
        assertNull(get(AppConstants.baseUrl + "api/version", "versionCode", "9999"));
    }

    @Test
    public void errorCodesBecomeMessages() {
        assertEquals("请求异常异常：401 鉴权错误，请确认key是否正确", failure(NOW, "location", "101010100", "key", "wrong"));
        assertEquals("请求异常异常, code: 404", failure(NOW, "location", "100000000"));
        assertEquals("网络连接失败，请检查网络", failure("https://unknown.example/v7/weather/now"));
    }
}
