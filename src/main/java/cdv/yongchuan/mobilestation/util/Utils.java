package cdv.yongchuan.mobilestation.util;

import android.os.SystemClock;

public class Utils {
    private static long lastClickTime;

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
