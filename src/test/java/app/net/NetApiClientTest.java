package app.net;

import static com.valvovio.dsgsdfgdfgh.TestSupport.apiGet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.support.AppConstants;
import app.net.error.ApiErrors;

import java.util.Map;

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

    private static String failure(String url, String... keyValues) {
        try {
            apiGet(url, keyValues);
        } catch (Throwable e) {
            return ApiErrors.toMessage(e);
        }
        fail("no failure for " + url);
        return null;
    }

    @Test
    public void code200IsParsedWithTheInterceptorsKey() throws Exception {
        Map<?, ?> body = (Map<?, ?>) apiGet(NOW, "location", "101010100");
        assertEquals("200", body.get("code"));
        assertTrue(((Map<?, ?>) body.get("now")).get("temp").toString().matches("-?\\d+"));
    }

    @Test
    public void code201IsSuccessWithoutResult() throws Exception {
        assertNull(apiGet(AppConstants.baseUrl + "api/version", "versionCode", "9999"));
    }

    @Test
    public void errorCodesBecomeMessages() {
        assertEquals("请求异常异常：401 鉴权错误，请确认key是否正确", failure(NOW, "location", "101010100", "key", "wrong"));
        assertEquals("请求异常异常, code: 404", failure(NOW, "location", "100000000"));
        assertEquals("网络连接失败，请检查网络", failure("https://unknown.example/v7/weather/now"));
    }
}
