/*
 * Runs the app's HTTP client against the replacement server. A 200 body is parsed into a Map, a
 * 201 body yields null, and failures are thrown and turned into user-facing messages by ApiErrors.
 * One test starts its own throwaway HttpServer to see which methods and headers actually arrive.
 */
package app.net;

import static com.valvovio.dsgsdfgdfgh.TestSupport.apiGet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.support.AppConstants;
import app.net.error.ApiErrors;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.server.ReplacementServer;

/**
 * ApiClient against the replacement server: the body's code decides (200 parsed, 201 no result,
 * 401 and others errors), and ApiErrors turns each failure into its message.
 */
@RunWith(RobolectricTestRunner.class)
public class NetApiClientTest {
    private static final String NOW = "https://devapi.qweather.com/v7/weather/now";

    /**
     * The replacement server has to be up before any test calls one of its URLs.
     */
    @BeforeClass
    public static void startServer() {
        ReplacementServer.ensureRunning();
    }

    /**
     * Returns the message for whatever the call throws. If the call returns normally the test
     * fails, and the return after fail is never reached because fail throws.
     */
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
        // The request is logged, without the key the interceptor adds.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("--> GET " + NOW + "?location=101010100")));
        // The key the interceptor adds must appear in no log line, so the logged URL carries only
        // the caller's query.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(RequestInterceptor.WEATHER_KEY)));
    }

    @Test
    public void callersHeadersAreSent() throws Exception {
        List<String> received = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token"));
            // A 201 body lets both calls finish without a result, so only what the server records
            // matters.
            byte[] body = "{\"code\":\"201\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/";
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-Token", "t1");
            // The same headers map goes to a GET and then a POST. The handler records each method
            // with the token it saw, in arrival order.
            HttpApi.INSTANCE.get(url, null, Map.class, headers, false, null, null);
            HttpApi.INSTANCE.post(url, null, Map.class, headers, null, null);
        } finally {
            // Stopped in finally, so a failing call does not leave the server bound to its port.
            server.stop(0);
        }
        assertEquals(List.of("GET t1", "POST t1"), received);
    }

    @Test
    public void code201IsSuccessWithoutResult() throws Exception {
        assertNull(apiGet(AppConstants.baseUrl + "api/version", "versionCode", "9999"));
    }

    @Test
    public void errorCodesBecomeMessages() {
        // A wrong key gets the 401 message, an unknown location the generic 404 message, and an
        // unreachable host the connection-failure message.
        assertEquals("请求异常异常：401 鉴权错误，请确认key是否正确", failure(NOW, "location", "101010100", "key", "wrong"));
        assertEquals("请求异常异常, code: 404", failure(NOW, "location", "100000000"));
        assertEquals("网络连接失败，请检查网络", failure("https://unknown.example/v7/weather/now"));
    }
}
