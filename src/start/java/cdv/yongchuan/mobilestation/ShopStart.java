package cdv.yongchuan.mobilestation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.ui.StoreMainActivty;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * The start: runs the shop server stand-in and opens the launcher in Robolectric, the app's host.
 * It prints what the top screen shows, then reads a line at a time: a text taps the view showing
 * it (a list row opens), "#id" taps the view with that id ("#id N" the Nth shown one), "swipe #id"
 * drags that pager one page on, "id=text" types into a field, "back" presses back. Screens the app
 * starts open on top; a closed one hands its result back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ShopStart {

    /**
     * The top of the deque is the visible screen; push and pop follow the app starting and
     * finishing activities.
     */
    private final Deque<Screen> screens = new ArrayDeque<Screen>();
    private Toast lastToast;

    public static void main(String[] args) {
        // Runs this class under JUnit outside a build tool and prints any failure trace; the exit
        // code is 0 either way, and System.exit ends the JVM whatever threads remain.
        for (Failure failure : JUnitCore.runClasses(ShopStart.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        ShopServer server = new ShopServer(Integer.getInteger("shop.port", 0));
        GbApi.serverUrl = "http://127.0.0.1:" + server.getPort();
        System.out.println("shop server stand-in on " + GbApi.serverUrl);
        // The launcher gets no intent and request code -1, so closing it hands no result anywhere.
        screens.push(new Screen(Robolectric.buildActivity(StoreMainActivty.class).setup(), null, -1));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !screens.isEmpty() && (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line.trim());
                act(line.trim());
                settle();
            }
        }
        server.stop();
    }

    private void act(String command) {
        View root = topWindow();
        if (command.equals("back")) {
            // A down event, then an up event, since the back press is handled when the key is
            // released.
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (command.startsWith("swipe #")) {
            ViewPager pager = root.findViewById(id(command.substring(7)));
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth());
            pager.endFakeDrag();
        } else if (command.startsWith("#")) {
            String[] parts = command.substring(1).split(" ");
            int id = id(parts[0]);
            List<View> views = new ArrayList<View>();
            shown(root, view -> view.getId() == id, views);
            // N counts from 1 in printed order; with no N the first match is tapped, and an N
            // beyond the matches does nothing.
            int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            if (n <= views.size()) {
                views.get(n - 1).performClick();
            }
        } else if (command.contains("=")) {
            ((EditText) root.findViewById(id(command.substring(0, command.indexOf('='))))).setText(
                    command.substring(command.indexOf('=') + 1));
        } else {
            List<View> views = new ArrayList<View>();
            shown(root, view -> view instanceof TextView
                    && ((TextView) view).getText().toString().trim().equals(command), views);
            if (views.isEmpty()) {
                System.out.println("(nothing shows \"" + command + "\")");
                return;
            }
            View view = views.get(0);
            // Runs only when the matched view is not clickable itself: climbing its ancestors, a
            // view whose parent is an AdapterView is a row, so the tap becomes an item click at
            // that row's position. Example: text in a row layout inside a ListView climbs once, to
            // the row, and clicks that row.
            for (View item = view; !view.isClickable() && item.getParent() instanceof View;
                    item = (View) item.getParent()) {
                ViewParent parent = item.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(item);
                    list.performItemClick(item, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            // No list row above it: tap the nearest clickable ancestor, or the window root when
            // none is clickable.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
    }

    /** Lets replies arrive, opens started screens, closes finished ones, then prints the top. */
    private void settle() throws Exception {
        // Up to 40 rounds of 25 ms looper time plus 25 ms real sleep, the real sleep letting
        // replies from the server arrive; any screen change resets the count, so it ends after
        // about 2 s with no change.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            Screen top = screens.peek();
            ShadowActivity shadow = shadowOf(top.controller.get());
            // A finished top screen is torn down and popped; the one below gets its result if it
            // asked for one, then restarts and resumes.
            if (top.controller.get().isFinishing()) {
                top.controller.pause().stop().destroy();
                screens.pop();
                if (screens.isEmpty()) {
                    System.out.println("(the app has closed)");
                    return;
                }
                Screen back = screens.peek();
                // A negative request code asks for no result, so none is delivered.
                if (top.requestCode >= 0) {
                    shadowOf(back.controller.get()).receiveResult(top.intent, shadow.getResultCode(),
                            shadow.getResultIntent());
                }
                back.controller.restart().resume();
                i = 0;
                continue;
            }
            // Only the top screen is checked for a newly started activity, which is built from its
            // intent and pushed after the current top is paused and stopped.
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) {
                top.controller.pause().stop();
                Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                screens.push(new Screen(Robolectric.buildActivity(type, started.intent).setup(), started.intent,
                        started.requestCode));
                i = 0;
            }
        }
        Toast toast = ShadowToast.getLatestToast();
        // Prints a toast only when it is a different object from the last one seen, so a toast
        // shown before stays quiet.
        if (toast != null && toast != lastToast) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = toast;
        Activity activity = screens.peek().controller.get();
        System.out.println("=== " + activity.getClass().getSimpleName() + " | " + activity.getTitle() + " ===");
        print(topWindow(), "");
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's resource ids, get a name; framework
        // ids print none.
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        // EditText and Button are tested before TextView because both extend it; a field prints as
        // name=text followed by its hint.
        if (view instanceof EditText) {
            System.out.println(indent + name + "=" + ((EditText) view).getText() + "  (" + ((EditText) view).getHint() + ")");
        } else if (view instanceof Button) {
            System.out.println(indent + "[" + ((TextView) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", "\n" + indent));
        } else if (view instanceof WebView) {
            System.out.println(indent + "(web page " + ((WebView) view).getUrl() + ")");
        } else if (view instanceof ImageView && view.hasOnClickListeners() && name != null) {
            System.out.println(indent + "(#" + name + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children of a list or grid are indented with a bar, which marks them as rows.
            String inner = view instanceof AdapterView ? indent + "  | " : indent;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), inner);
            }
        }
    }

    /** Collects the shown views that match, in the order the screen prints them. */
    private static void shown(View view, Predicate<View> match, List<View> found) {
        // Hidden or gone views are skipped with their children, as in print, so match counts agree
        // with the printed screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                shown(group.getChildAt(i), match, found);
            }
        }
    }

    /** The top window (screen, dialog or popup) of the top screen. */
    private View topWindow() {
        Activity activity = screens.peek().controller.get();
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        // Searched from the end, so a later-added dialog or popup of the activity is found before
        // its main window.
        for (int i = names.length - 1; i >= 0; i--) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
            Context context = root.getContext();
            // A dialog's context may wrap the activity in ContextWrappers; unwrapping them shows
            // whether the window belongs to this activity.
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity) {
                return root;
            }
        }
        return activity.getWindow().getDecorView();
    }

    private static int id(String name) {
        // Returns 0 when the app has no id of that name.
        return org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "cdv.yongchuan.mobilestation");
    }

    /**
     * One stacked screen: its controller, the intent that started it (null for the launcher) and
     * the request code its result goes back under.
     */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }
}
