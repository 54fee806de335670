/*
 * Loads the shop's goods when created and shows each as a text row of name and price, keeping the
 * parsed list so a tapped row's position finds its product. Tapping a row opens ProductDetailedUI
 * with that product's contentid as productId. The orders button opens MineOrderUI when a member is
 * logged in and the login screen otherwise.
 */
package cdv.yongchuan.mobilestation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.api.Abs;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.ProductDetailModel;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The shop's home screen: its goods, and the way to the member's orders.
 */
public class StoreMainActivty extends AbsActionUI {

    /**
     * Empty until the reply arrives, then replaced by the server's list; rows are built from it in
     * the same order, so a row's position equals its list index.
     */
    private ArrayList<ProductDetailModel.goods> goodsList = new ArrayList<ProductDetailModel.goods>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_main);
        final ListView list = findViewById(R.id.goods_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StoreMainActivty.this, ProductDetailedUI.class);
                intent.putExtra("productId", goodsList.get(position).contentid);
                startActivity(intent);
            }
        });
        findViewById(R.id.my_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is started without asking for a result; after it closes, the
                // member taps again to reach the orders.
                Class<?> next = getUser_2() != null ? MineOrderUI.class : MemberLoginActivity.class;
                startActivity(new Intent(StoreMainActivty.this, next));
            }
        });
        GbApi.getGbApi().goodsList(new Callback<Abs<ArrayList<ProductDetailModel.goods>>>() {
            @Override
            public void success(Abs<ArrayList<ProductDetailModel.goods>> result, Response response) {
                if (!result.status.equals("1")) {
                    makeToast(result.msg);
                    return;
                }
                goodsList = result.data;
                ArrayList<String> lines = new ArrayList<String>();
                for (ProductDetailModel.goods goods : goodsList) {
                    // Each row reads name, two spaces, the currency sign and shop_price exactly as
                    // sent.
                    lines.add(goods.goods_name + "  \uffe5" + goods.shop_price);
                }
                list.setAdapter(new ArrayAdapter<String>(StoreMainActivty.this,
                        android.R.layout.simple_list_item_1, lines));
            }

            @Override
            public void failure(RetrofitError error) {
                makeToast("网络异常");
            }
        });
    }
}
