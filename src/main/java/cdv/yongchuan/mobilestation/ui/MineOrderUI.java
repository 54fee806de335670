/*
 * Loads the member's orders each time the screen resumes and hands them to MineOrderAdapterOne,
 * which is created once and refreshed afterwards. Selection lives here as order numbers, not
 * positions, so it survives a reload: after each load every order is marked checked again when its
 * order_sn is in CheckedStatus. A tapped row opens MineOrderDetailUI with that order number, and a
 * Preference.ChangeEvent on EventBus updates the selected-count text.
 */
package cdv.yongchuan.mobilestation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.adapter.MineOrderAdapterOne;
import cdv.yongchuan.mobilestation.api.Abs;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.MineOrderResult;
import cdv.yongchuan.mobilestation.util.Preference;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The member's orders. The rows' adapter acts on them, reloads the list and keeps the selection
 * (selectedMerchantCount and CheckedStatus) that this screen shows.
 */
public class MineOrderUI extends AbsActionUI {

    /** Set by the adapter before the reload that follows a deletion. */
    public boolean isDeleteFlag;
    public int selectedMerchantCount;
    /** The order_sn of each selected order. */
    public ArrayList<String> CheckedStatus = new ArrayList<String>();

    private ListView mOrderList;
    private TextView mSelectedCount;
    private MineOrderAdapterOne adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        setTitle("我的订单");
        mOrderList = findViewById(R.id.order_list);
        mSelectedCount = findViewById(R.id.selected_count);
        mOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MineOrderUI.this, MineOrderDetailUI.class);
                intent.putExtra(MineOrderDetailUI.ORDER_Id, ((MineOrderResult) parent.getItemAtPosition(position)).getOrder_sn());
                startActivity(intent);
            }
        });
        // Shows the count before the first reply arrives, starting at 0.
        showSelectedCount();
        // Registered for the screen's whole lifetime, matched by the unregister in onDestroy, so
        // events reach it even while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from the detail screen or any
        // other screen on top.
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void loadOrders() {
        GbApi.getGbApi().orderList(getUser_2().getUid(), new Callback<Abs<ArrayList<MineOrderResult>>>() {
            @Override
            public void success(Abs<ArrayList<MineOrderResult>> result, Response response) {
                if (!result.status.equals("1")) {
                    makeToast(result.msg);
                    return;
                }
                // After a deletion the selection and its count restart from nothing before the new
                // list is marked; the flag is cleared so later reloads keep the selection.
                if (isDeleteFlag) {
                    isDeleteFlag = false;
                    selectedMerchantCount = 0;
                    CheckedStatus.clear();
                }
                // Example: with CheckedStatus holding "A1", only the order whose order_sn is "A1"
                // is marked; every other order is set unchecked, not left as it was.
                for (MineOrderResult order : result.data) {
                    order.isChecked = CheckedStatus.contains(order.getOrder_sn());
                }
                if (adapter == null) {
                    adapter = new MineOrderAdapterOne(MineOrderUI.this, result.data);
                    mOrderList.setAdapter(adapter);
                } else {
                    adapter.refresh(result.data);
                }
                showSelectedCount();
            }

            @Override
            public void failure(RetrofitError error) {
                makeToast("网络异常");
            }
        });
    }

    /**
     * greenrobot EventBus delivers methods named onEventMainThread on the main thread; every
     * ChangeEvent triggers this, whatever its name.
     */
    public void onEventMainThread(Preference.ChangeEvent event) {
        showSelectedCount();
    }

    private void showSelectedCount() {
        mSelectedCount.setText("已选" + selectedMerchantCount + "个订单");
    }
}
