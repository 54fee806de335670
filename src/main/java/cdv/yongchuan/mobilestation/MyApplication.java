/*
 * Keeps app-wide state in statics: one BitmapUtils made when the process starts, and the logged-in
 * member that the login screen sets and every screen reads.
 */
package cdv.yongchuan.mobilestation;

import android.app.Application;

import com.lidroid.xutils.BitmapUtils;

import cdv.yongchuan.mobilestation.data.User;

public class MyApplication extends Application {

    public static BitmapUtils mbitmapUtils;

    /** The logged-in member, or null when none is. */
    private static User user;

    @Override
    public void onCreate() {
        super.onCreate();
        mbitmapUtils = new BitmapUtils(this);
    }

    public static User getUser_2() {
        return user;
    }

    public static void setUser_2(User member) {
        user = member;
    }
}
