/*
 * Helpers every screen inherits; getUser_2 just reads the static member in MyApplication, so it is
 * null until a login succeeds and is shared by all screens.
 */
package cdv.yongchuan.mobilestation.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cdv.yongchuan.mobilestation.MyApplication;
import cdv.yongchuan.mobilestation.data.User;

/**
 * Base of the app's screens: the title bar, the logged-in member, toasts and sizes.
 */
public class AbsActionUI extends Activity {

    /** Sets a view's width and height in pixels, or MATCH_PARENT. */
    public void setViewWH(View view, int width, int height) {
        // The view must already have layout params, from inflation or from a parent; a view
        // without them has none to change.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Shows or hides the screen's title bar. */
    public void setActionViewVisibility(int visibility) {
        // Null when the theme has no action bar, in which case nothing changes.
        ActionBar bar = getActionBar();
        if (bar == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            bar.show();
        } else {
            bar.hide();
        }
    }

    public User getUser_2() {
        return MyApplication.getUser_2();
    }

    public void makeToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
