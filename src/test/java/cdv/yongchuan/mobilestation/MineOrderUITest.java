/*
 * Exercises the member's order list. Setup logs in, opens the list and waits for its adapter. Each
 * test then reads rows through the adapter's getView without a recycled view, so a row is fetched
 * again after every reload rather than kept. act clicks a row button, optionally confirms the
 * dialog, waits for the toast, and then waits for the reloaded list to show the expected status at
 * the same position. The selection fields isDeleteFlag, selectedMerchantCount and CheckedStatus
 * are read directly on MineOrderUI to check that selection follows clicks and deletes.
 */
package cdv.yongchuan.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cdv.yongchuan.mobilestation.data.MineOrderResult;
import cdv.yongchuan.mobilestation.ui.MineOrderDetailUI;
import cdv.yongchuan.mobilestation.ui.MineOrderUI;
import cdv.yongchuan.mobilestation.ui.RefundUI;
import cdv.yongchuan.mobilestation.ui.WebActivity;

import org.junit.Before;
import org.junit.Test;

public class MineOrderUITest extends ShopTestBase {

    private MineOrderUI orders;
    private ListView list;

    @Before
    public void openOrders() throws Exception {
        login("1");
        orders = open(MineOrderUI.class, new Intent());
        list = orders.findViewById(R.id.order_list);
        // Until the adapter is non-null the list has nothing to read.
        waitUntil(() -> list.getAdapter() != null);
    }

    private View row(int position) {
        // Passing null as convertView makes the adapter build a new row, independent of any view
        // on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MineOrderResult order(int position) {
        return (MineOrderResult) list.getAdapter().getItem(position);
    }

    @Test
    public void listsTheMembersOrders() {
        // Eight orders are listed, and position 2 holds SN10003, as the item click below confirms.
        assertEquals(8, list.getAdapter().getCount());
        View row = row(2);
        assertEquals("永川茶叶合作社", text(row, R.id.textview_merchant_name));
        assertEquals("当前合计商品3件", text(row, R.id.textview_goods_number));
        assertEquals("商品总价￥:215.90元", text(row, R.id.textview_goods_price));
        assertEquals("已发货", text(row, R.id.order_statu));
        assertEquals(2, ((ListView) row.findViewById(R.id.listview_goods)).getAdapter().getCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.confirm_receive).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.pay_now).getVisibility());

        // Clicking position 2 with id 2 opens the detail screen for that row's order number.
        list.performItemClick(row, 2, 2);
        Intent intent = started();
        assertEquals(MineOrderDetailUI.class.getName(), intent.getComponent().getClassName());
        assertEquals("SN10003", intent.getStringExtra(MineOrderDetailUI.ORDER_Id));
    }

    /** Runs a row's action and waits for the reloaded list to show the order's new status. */
    private void act(int position, int button, boolean dialog, String toast, String status) throws Exception {
        String orderSn = order(position).getOrder_sn();
        row(position).findViewById(button).performClick();
        if (dialog) {
            confirmDialog();
        }
        if (toast != null) {
            waitForToast(toast);
        }
        // Both the order number and the status are checked at the position, because a reload may
        // replace items. Matching the number ensures the status belongs to the same order.
        waitUntil(() -> order(position).getOrder_sn().equals(orderSn) && order(position).getOrder_des().equals(status));
    }

    @Test
    public void rowActionsChangeTheOrderAndReload() throws Exception {
        // Delaying receipt keeps the status as shipped, so only the toast shows the action ran.
        // This list's toast ends with a full stop, unlike the detail screen's.
        act(2, R.id.delay_receive, true, "申请延迟收货成功。", "已发货");
        act(2, R.id.confirm_receive, true, "确认收货成功，该笔订单交易完成。", "交易完成");
        act(1, R.id.remind_fahuo, true, "催货成功，静等发货", "待发货");
        act(4, R.id.confirm_cancel_price, false, "操作完成", "退款完成");
        act(5, R.id.yituihuo, true, null, "已退货");
        act(0, R.id.cancel_order, true, "撤销订单成功", "已撤销");

        // Selecting the row before deleting it lets the test check that a delete resets the flag,
        // the count, CheckedStatus and the selected-count label.
        row(3).findViewById(R.id.imgview_merchant_choose).performClick();
        row(3).findViewById(R.id.del_order).performClick();
        confirmDialog();
        waitForToast("删除订单成功");
        // The deleted row disappears, so the count drops from 8 to 7.
        waitUntil(() -> list.getAdapter().getCount() == 7);
        assertFalse(orders.isDeleteFlag);
        assertEquals(0, orders.selectedMerchantCount);
        assertTrue(orders.CheckedStatus.isEmpty());
        assertEquals("已选0个订单", ((TextView) orders.findViewById(R.id.selected_count)).getText().toString());
    }

    @Test
    public void refusedRowActionShowsTheServerMessage() throws Exception {
        // Row 0 is an unpaid order, and deleting it is refused, so all 8 orders remain.
        row(0).findViewById(R.id.del_order).performClick();
        confirmDialog();
        waitForToast("订单当前状态不能进行此操作");
        assertEquals(8, list.getAdapter().getCount());
    }

    @Test
    public void rowRefundReturnAndPayOpenTheirScreens() throws Exception {
        row(6).findViewById(R.id.cancel_price).performClick();
        Intent refund = started();
        assertEquals(RefundUI.class.getName(), refund.getComponent().getClassName());
        assertEquals("SN10007", refund.getStringExtra("orlder_id"));
        assertEquals("确认退款", refund.getStringExtra("msg"));
        row(2).findViewById(R.id.cancel_product).performClick();
        assertEquals("确认退货", started().getStringExtra("msg"));

        row(0).findViewById(R.id.pay_now).performClick();
        Intent[] pay = new Intent[1];
        // The payment intent arrives later, so the lambda stores each started() result in a
        // one-element array, which a lambda may write to, and the wait ends once the result is
        // non-null.
        waitUntil(() -> (pay[0] = started()) != null);
        assertEquals(WebActivity.class.getName(), pay[0].getComponent().getClassName());
        // Only the suffix is checked, because the host and port come from the test server.
        assertTrue(pay[0].getStringExtra("key:load_url").endsWith("/pay?order_sn=SN10001"));
    }

    @Test
    public void checkImageSelectsAnOrder() {
        TextView count = orders.findViewById(R.id.selected_count);
        View check = row(1).findViewById(R.id.imgview_merchant_choose);
        // Each click toggles the order's isChecked and updates the count, CheckedStatus (which
        // holds order numbers) and the label; a second click undoes all of it.
        check.performClick();
        assertTrue(order(1).isChecked);
        assertEquals(1, orders.selectedMerchantCount);
        assertEquals("[SN10002]", orders.CheckedStatus.toString());
        assertEquals("已选1个订单", count.getText().toString());
        check.performClick();
        assertFalse(order(1).isChecked);
        assertEquals(0, orders.selectedMerchantCount);
        assertEquals("已选0个订单", count.getText().toString());

        // The third click leaves row 1 checked again. Row 2 is then bound into row 1's view, which
        // must reset the image to cart_normal so a reused row does not carry over the checked
        // look.
        check.performClick();
        View reused = list.getAdapter().getView(2, check.getRootView(), list);
        assertEquals(R.drawable.cart_normal, shadowOf(reused.findViewById(R.id.imgview_merchant_choose)
                .getBackground()).getCreatedFromResId());
    }
}
