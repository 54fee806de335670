/*
 * A ProgressDialog whose setTxt just sets the message text; showing and dismissing stay with the
 * caller.
 */
package cdv.yongchuan.mobilestation.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog shown while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setTxt(String text) {
        setMessage(text);
    }
}
