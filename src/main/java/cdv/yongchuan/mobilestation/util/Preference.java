package cdv.yongchuan.mobilestation.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, and the event that tells a screen its data changed.
 */
public class Preference {
    private final SharedPreferences mPreferences;

    private Preference(Context context) {
        mPreferences = context.getSharedPreferences("mobilestation", Context.MODE_PRIVATE);
    }

    public static Preference newInstance(Context context) {
        return new Preference(context);
    }

    /** Posted on EventBus when something a screen shows has changed; name says what. */
    public static class ChangeEvent {
        public final String name;

        public ChangeEvent(String name) {
            this.name = name;
        }
    }
}
