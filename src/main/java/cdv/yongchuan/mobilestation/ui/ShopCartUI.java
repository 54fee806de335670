/*
 * Fetches the logged-in member's cart once, in onCreate, and shows each entry as a plain text row
 * of name and count, for example "Tea x2". A failed status toasts the server's msg and leaves the
 * list empty; a network failure toasts a fixed message. The list does not reload when the screen
 * resumes.
 */
package cdv.yongchuan.mobilestation.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cdv.yongchuan.mobilestation.api.Abs;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.Merchandise;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The member's cart: a line a product, with its count.
 */
public class ShopCartUI extends AbsActionUI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the reply callback can set the adapter on it after onCreate has returned.
        final ListView list = new ListView(this);
        setContentView(list);
        setTitle("购物车");
        GbApi.getGbApi().shopCartList(getUser_2().getUid(), new Callback<Abs<ArrayList<Merchandise>>>() {
            @Override
            public void success(Abs<ArrayList<Merchandise>> result, Response response) {
                if (!result.status.equals("1")) {
                    makeToast(result.msg);
                    return;
                }
                ArrayList<String> lines = new ArrayList<String>();
                for (Merchandise line : result.data) {
                    lines.add(line.getName() + " x" + line.getNumber());
                }
                list.setAdapter(new ArrayAdapter<String>(ShopCartUI.this, android.R.layout.simple_list_item_1, lines));
            }

            @Override
            public void failure(RetrofitError error) {
                makeToast("网络异常");
            }
        });
    }
}
