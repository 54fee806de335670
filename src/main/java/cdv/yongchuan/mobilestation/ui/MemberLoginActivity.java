/*
 * Sends the typed account and password to the login call when the button is tapped. On status "1"
 * the returned member becomes the app-wide user in MyApplication, which other screens read to
 * decide whether a login is needed, and the screen finishes with RESULT_OK; otherwise the server's
 * msg is toasted and the fields stay as typed.
 */
package cdv.yongchuan.mobilestation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cdv.yongchuan.mobilestation.MyApplication;
import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.api.AbsObject;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.User;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Logs a member in with account and password, then closes.
 */
public class MemberLoginActivity extends AbsActionUI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        final EditText account = findViewById(R.id.account);
        final EditText password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts are read at tap time, not when the listener is made, so later edits count.
                GbApi.getGbApi().login(account.getText().toString(), password.getText().toString(),
                        new Callback<AbsObject<User>>() {
                            @Override
                            public void success(AbsObject<User> result, Response response) {
                                if (result.status.equals("1")) {
                                    // Stored before finish so the screen underneath already sees
                                    // the member when it resumes.
                                    MyApplication.setUser_2(result.data);
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    makeToast(result.msg);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                makeToast("网络异常");
                            }
                        });
            }
        });
    }
}
