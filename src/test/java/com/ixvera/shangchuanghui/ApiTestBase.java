package com.ixvera.shangchuanghui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvera.shangchuanghui.api.NetUrlUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The API answered by MockWebServer at the base-URL setting; helpers to wait for the app's callbacks. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    protected MockWebServer server;

    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = answers.get(request.getPath().replaceFirst("^/", "").replaceFirst("\\?.*", ""));
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        NetUrlUtils.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Answers every request to path (as NetUrlUtils names it) in the API's envelope; data is JSON text. */
    protected void answer(String path, int code, String msg, String data) {
        answers.put(path, new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}"));
    }

    /** Closes the connection to path before it answers, a network failure. */
    protected void drop(String path) {
        answers.put(path, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
    }

    /** The next request the app sent to path; requests to other paths are passed over. Runs the main looper meanwhile. */
    protected RecordedRequest take(String path) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (r == null) idle();
            else if (r.getPath().startsWith("/" + path)) return r;
        }
        throw new AssertionError("no request reached " + path);
    }

    /** Runs the main looper until the condition holds (callbacks come from okhttp's threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
