/*
 * Builds its whole screen from one button labelled with the msg extra, which also becomes the
 * title. Tapping sends an orderOperation of type "refund" for the order number in the orlder_id
 * extra, with msg as the message, on behalf of the logged-in member. Status "1" toasts a fixed
 * notice and closes the screen; any other status toasts the server's msg.
 */
package cdv.yongchuan.mobilestation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cdv.yongchuan.mobilestation.api.Abs;
import cdv.yongchuan.mobilestation.api.GbApi;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks for a refund or a return of the order orlder_id; msg says which and labels the button.
 */
public class RefundUI extends AbsActionUI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String orderSn = getIntent().getStringExtra("orlder_id");
        final String msg = getIntent().getStringExtra("msg");
        Button button = new Button(this);
        button.setText(msg);
        setContentView(button);
        setTitle(msg);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is always "refund"; only msg differs between the requests this screen
                // sends.
                GbApi.getGbApi().orderOperation(getUser_2().uid, orderSn, "refund", msg, new Callback<Abs>() {
                    @Override
                    public void success(Abs abs, Response response) {
                        if (abs.status.equals("1")) {
                            makeToast("申请已提交");
                            finish();
                        } else {
                            makeToast(abs.msg);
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
