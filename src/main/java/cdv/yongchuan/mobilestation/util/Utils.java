/*
 * Throttles clicks app-wide by uptime. Example: clicks at 1000, 1300 and 1600 ms pass, are
 * blocked, then pass, because a blocked click does not restart the window.
 */
package cdv.yongchuan.mobilestation.util;

import android.os.SystemClock;

public class Utils {
    /** When the last click passed: none has yet. */
    private static long lastClickTime = -500;

    /**
     * True when the last click that passed was less than half a second ago.
     */
    public static synchronized boolean isFastClick() {
        long time = SystemClock.uptimeMillis();
        long since = time - lastClickTime;
        if (since >= 0 && since < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
