/*
 * Gives each Robolectric test a fresh shop server on a free local port and a logged-out app, plus
 * helpers to drive screens. A test opens an activity with open, clicks views, then calls waitUntil
 * or waitForToast, which pump the main looper while server replies arrive on other threads.
 * started and toast read back what the app did. login sets the app's user directly, without the
 * login screen or the server.
 */
package cdv.yongchuan.mobilestation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.User;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Starts the shop server stand-in on a free port for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    /**
     * A new instance per test, stopped after it, so carts and orders a test creates never reach
     * the next test.
     */
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and getPort reads the bound one back, so runs
        // never collide on a fixed port.
        server = new ShopServer(0);
        // A static field: it must be set before any activity is opened, and each test overwrites
        // it with its own port.
        GbApi.serverUrl = "http://127.0.0.1:" + server.getPort();
        // Every test starts logged out, whatever an earlier test left.
        MyApplication.setUser_2(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void login(String uid) {
        // Only uid is set; every other User field keeps its default.
        User user = new User();
        user.uid = uid;
        MyApplication.setUser_2(user);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so views exist and
        // start-up work has been queued.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app asked to open. */
    protected static Intent started() {
        // Takes the intent off Robolectric's queue and returns null when nothing was started, so
        // each call sees a newer launch.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // Null until some toast has been shown.
        return text == null ? null : text.toString();
    }

    protected static void waitForToast(String text) throws InterruptedException {
        // A missing toast just keeps the wait going; only a match ends it.
        waitUntil(() -> text.equals(toast()));
    }

    /** Taps a view, then lets the click finish (ButterKnife accepts the next click after that). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the confirm dialog on top. */
    protected static void confirmDialog() {
        // Needs a dialog already shown, as none gives null here; it does not idle the looper
        // afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep wait about 10 seconds before failing the test.
        for (int tries = 0; tries < 500; tries++) {
            // Queued callbacks run before each check, so a condition already met returns without
            // sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives background threads, such as HTTP calls, time to post their results.
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
