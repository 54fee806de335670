/*
 * Only ChangeEvent carries data: screens post it on EventBus and MineOrderUI redraws its count on
 * any one. newInstance ignores the context and returns a new empty holder on each call.
 */
package cdv.yongchuan.mobilestation.util;

import android.content.Context;

/**
 * The app's settings holder, and the event that tells a screen its data changed.
 */
public class Preference {

    private Preference() {
    }

    public static Preference newInstance(Context context) {
        return new Preference();
    }

    /** Posted on EventBus when something a screen shows has changed; name says what. */
    public static class ChangeEvent {
        public final String name;

        public ChangeEvent(String name) {
            this.name = name;
        }
    }
}
