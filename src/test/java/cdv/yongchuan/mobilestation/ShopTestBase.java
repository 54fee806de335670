package cdv.yongchuan.mobilestation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.User;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** Starts the shop server stand-in on a free port for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer(0);
        GbApi.serverUrl = "http://127.0.0.1:" + server.getPort();
        MyApplication.setUser_2(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void login(String uid) {
        User user = new User();
        user.uid = uid;
        MyApplication.setUser_2(user);
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
