/*
 * Reads a serialized list of Merchant from the merchantList extra, prints each seller with its
 * items and sums price times count exactly with BigDecimal. The same pass collects item ids and
 * counts into two parallel lists, which the confirm button sends to createOrder for the logged-in
 * member. A status of "1" ends the screen with RESULT_OK; any other status toasts the server's msg
 * and keeps the screen open.
 */
package cdv.yongchuan.mobilestation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.api.Abs;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.Merchandise;
import cdv.yongchuan.mobilestation.data.Merchant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows the items of merchantList and their total; confirming creates the order on the server and
 * closes with RESULT_OK.
 */
public class ConfirmOrderUI extends AbsActionUI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        setTitle("确认订单");
        @SuppressWarnings("unchecked")
        List<Merchant> merchantList = (List<Merchant>) getIntent().getSerializableExtra("merchantList");
        // Parallel lists: entry k of ids and entry k of counts describe the same item, and both
        // are final so the click listener can use them.
        final ArrayList<Integer> ids = new ArrayList<Integer>();
        final ArrayList<String> counts = new ArrayList<String>();
        StringBuilder lines = new StringBuilder();
        BigDecimal total = BigDecimal.ZERO;
        for (Merchant merchant : merchantList) {
            lines.append(merchant.getName()).append('\n');
            for (Merchandise item : merchant.getMerchandises()) {
                lines.append(item.getName()).append("  \uffe5").append(item.getPaidPrice())
                        .append(" x").append(item.getNumber()).append('\n');
                // Example: items at "12.50" x "2" and "3" x "1" give 25.00 plus 3, so 28.00, which
                // toPlainString prints as 28.00 with no exponent notation.
                total = total.add(new BigDecimal(item.getPaidPrice()).multiply(new BigDecimal(item.getNumber())));
                ids.add(item.getId());
                counts.add(item.getNumber());
            }
        }
        ((TextView) findViewById(R.id.order_lines)).setText(lines);
        ((TextView) findViewById(R.id.order_total)).setText("合计\uffe5" + total.toPlainString());
        findViewById(R.id.confirm_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a logged-in member, since getUid is called on what getUser_2 returns.
                GbApi.getGbApi().createOrder(getUser_2().getUid(), ids, counts, new Callback<Abs<String>>() {
                    @Override
                    public void success(Abs<String> result, Response response) {
                        if (result.status.equals("1")) {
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
