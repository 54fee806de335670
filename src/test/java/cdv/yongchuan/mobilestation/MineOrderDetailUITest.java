/*
 * Drives the order detail screen under Robolectric as a logged-in member. It opens the screen with
 * an order number and reads back its text, visibility and action buttons. Every test goes through
 * show, which waits for the order-code view to match before anything else reads the screen. act
 * chains the tap, an optional dialog confirmation and the wait for the screen to finish, and only
 * then checks the toast. Reopening an order after an action checks the status that the action left
 * on the test server, not just what the closed screen showed.
 */
package cdv.yongchuan.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cdv.yongchuan.mobilestation.api.AbsObject;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.MineOrderDetailedModel;
import cdv.yongchuan.mobilestation.ui.MineOrderDetailUI;
import cdv.yongchuan.mobilestation.ui.RefundUI;
import cdv.yongchuan.mobilestation.ui.WebActivity;

import org.junit.Before;
import org.junit.Test;

public class MineOrderDetailUITest extends ShopTestBase {

    /**
     * Replaced by each call to show, so the helpers always read the most recently opened screen.
     */
    private MineOrderDetailUI detail;

    @Before
    public void member() {
        // Every test works on the orders of the member logged in here; the order numbers used
        // below belong to that member.
        login("1");
    }

    private void show(String orderSn) throws Exception {
        detail = open(MineOrderDetailUI.class, new Intent().putExtra(MineOrderDetailUI.ORDER_Id, orderSn));
        // Waiting for the order-code view to show the requested number ensures the detail reply
        // has been applied before any assertion reads the other views.
        waitUntil(() -> text(R.id.mine_order_detailed_order_code).equals(orderSn));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private boolean shows(int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The ids of the action buttons that show. */
    private String buttons() {
        StringBuilder shown = new StringBuilder();
        ViewGroup bar = detail.findViewById(R.id.bottom_layout);
        // The bar's own visibility is part of the loop condition, so a hidden bar yields an empty
        // string even if its children are individually visible.
        for (int i = 0; bar.getVisibility() == View.VISIBLE && i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Resource entry names are appended instead of numeric ids, in child order, so
                // expected values read like "pay_now cancel_order".
                shown.append(detail.getResources().getResourceEntryName(bar.getChildAt(i).getId())).append(' ');
            }
        }
        // trim drops the trailing space; with no visible button the result is an empty string.
        return shown.toString().trim();
    }

    @Test
    public void showsOrder() throws Exception {
        show("SN10003");
        assertEquals("已发货", text(R.id.textview_order_status));
        assertEquals("张三", text(R.id.mine_order_detailed_consignee));
        assertEquals("13800000001", text(R.id.mine_order_detailed_phone));
        assertEquals("重庆市永川区人民大道1号", text(R.id.mine_order_detailed_consignee_address));
        assertEquals("永川茶叶合作社", text(R.id.mine_order_detailed_seller));
        assertEquals("023-49800009", text(R.id.mine_order_detailed_seller_phone));
        assertEquals("2026-12-03 10:00", text(R.id.mine_order_detailed_order_time));
        assertEquals("￥:215.90", text(R.id.mine_order_detailed_product_total_price));
        assertEquals("￥:215.90", text(R.id.mine_order_detailed_pay_total_price));
        assertEquals("配送方式：", text(R.id.mine_order_express_company_tip));
        assertEquals("顺丰速运", text(R.id.mine_order_detailed_express_company));
        assertEquals("运单号：", text(R.id.mine_order_express_code_tip));
        assertEquals("SF1234567890", text(R.id.mine_order_detailed_express_code));
        assertEquals("发货时间：", text(R.id.mine_order_express_time_tip));
        assertEquals("2026-12-04 09:30", text(R.id.mine_order_detailed_express_time));
        assertEquals(2, ((ListView) detail.findViewById(R.id.listview_goods)).getAdapter().getCount());
        assertEquals("confirm_receive cancel_product", buttons());
    }

    @Test
    public void buttonsFollowTheOrderTag() throws Exception {
        show("SN10001");
        assertEquals("pay_now cancel_order", buttons());
        show("SN10005");
        assertEquals("confirm_cancel_price", buttons());
        show("SN10007");
        assertEquals("cancel_price", buttons());

        // A hand-built reply carries an order_tag that none of the fixture orders use and is
        // passed straight to success, without the server. This checks that a tag matching none of
        // the handled cases hides the whole bottom bar.
        AbsObject<MineOrderDetailedModel> reply = new AbsObject<MineOrderDetailedModel>();
        reply.status = "1";
        reply.data = new MineOrderDetailedModel();
        reply.data.main_msg = new MineOrderDetailedModel.MainMsg();
        reply.data.main_msg.order_tag = "0099";
        detail.success(reply, null);
        assertFalse(shows(R.id.bottom_layout));
    }

    /** Runs one action on the order's screen: the screen closes with the toast. */
    private void act(String orderSn, int button, boolean dialog, String toast) throws Exception {
        show(orderSn);
        tap(detail.findViewById(button));
        if (dialog) {
            confirmDialog();
        }
        // Each successful action closes the detail screen, so waiting for isFinishing before
        // reading the toast makes sure the toast comes from this action.
        waitUntil(detail::isFinishing);
        if (toast != null) {
            assertEquals(toast, toast());
        }
    }

    @Test
    public void actionsChangeTheOrder() throws Exception {
        act("SN10003", R.id.delay_receive, true, "申请延迟收货成功");
        act("SN10003", R.id.confirm_receive, true, "确认收货成功，该笔订单交易完成。");
        act("SN10003", R.id.del_order, true, "删除订单成功");
        act("SN10001", R.id.cancel_order, true, "撤销订单成功");
        act("SN10002", R.id.remind_fahuo, true, "催货成功，静等发货");
        // This action passes no toast, so only the closing of the screen is checked.
        act("SN10006", R.id.yituihuo, true, null);
        // Passes false for dialog because this button acts without a confirmation dialog.
        act("SN10005", R.id.confirm_cancel_price, false, "操作完成");

        // Reopening the orders acted on above checks that each change persisted on the server
        // rather than only in the closed screens.
        show("SN10001");
        assertEquals("已撤销", text(R.id.textview_order_status));
        // A cancelled order offers deletion as its only action.
        assertEquals("del_order", buttons());
        show("SN10006");
        assertEquals("已退货", text(R.id.textview_order_status));
        show("SN10005");
        assertEquals("退款完成", text(R.id.textview_order_status));
        show("SN10002");
        assertEquals("待发货", text(R.id.textview_order_status));
    }

    @Test
    public void refusedActionShowsTheServerMessage() throws Exception {
        show("SN10001");
        // SN10001 is still awaiting payment, as its pay_now button shows, so confirming receipt is
        // refused.
        tap(detail.findViewById(R.id.confirm_receive));
        confirmDialog();
        waitForToast("订单当前状态不能进行此操作");
        // Unlike a success, a refusal leaves the screen open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void networkFailureSaysSo() throws Exception {
        show("SN10001");
        // The address is changed only after the screen has loaded, so only the cancel request goes
        // to the closed local port and fails.
        GbApi.serverUrl = "http://127.0.0.1:1";
        tap(detail.findViewById(R.id.cancel_order));
        confirmDialog();
        waitForToast("网络异常");
        assertFalse(detail.isFinishing());
    }

    @Test
    public void refundAndReturnOpenRefundScreen() throws Exception {
        show("SN10003");
        tap(detail.findViewById(R.id.cancel_product));
        Intent intent = started();
        assertEquals(RefundUI.class.getName(), intent.getComponent().getClassName());
        // The extra key is spelled orlder_id, the same key the refund test below opens RefundUI
        // with.
        assertEquals("SN10003", intent.getStringExtra("orlder_id"));
        assertEquals("确认退货", intent.getStringExtra("msg"));
        tap(detail.findViewById(R.id.cancel_price));
        assertEquals("确认退款", started().getStringExtra("msg"));
    }

    @Test
    public void refundScreenAsksTheServer() throws Exception {
        RefundUI refund = open(RefundUI.class, new Intent().putExtra("orlder_id", "SN10001").putExtra("msg", "确认退款"));
        // The refund button has no id to look up here; it is the first child of the content frame.
        TextView button = (TextView) ((ViewGroup) refund.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("确认退款", button.getText().toString());
        tap(button);
        waitForToast("订单当前状态不能进行此操作");
        assertFalse(refund.isFinishing());

        refund = open(RefundUI.class, new Intent().putExtra("orlder_id", "SN10003").putExtra("msg", "确认退货"));
        tap(((ViewGroup) refund.findViewById(android.R.id.content)).getChildAt(0));
        // SN10003 is shipped, so the return request is accepted and the screen closes.
        waitUntil(refund::isFinishing);
        assertEquals("申请已提交", toast());
        show("SN10003");
        // Once a return has been applied for, the order is under review and offers no actions at
        // all.
        assertEquals("退货审核中", text(R.id.textview_order_status));
        assertFalse(shows(R.id.bottom_layout));
    }

    @Test
    public void payOpensThePaymentPage() throws Exception {
        show("SN10001");
        tap(detail.findViewById(R.id.pay_now));
        // The payment intent starts only after a later step, so the test waits for it instead of
        // reading started() at once.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = started();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The expected URL is the test server's address and port followed by the pay path, with
        // the order number as the order_sn query parameter.
        String url = "http://127.0.0.1:" + server.getPort() + "/pay?order_sn=SN10001";
        assertEquals(url, intent.getStringExtra("key:load_url"));

        WebActivity web = open(WebActivity.class, intent);
        assertEquals("支付宝", web.getTitle().toString());
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // Opening WebActivity with the same intent checks that the load_url extra is what its
        // WebView actually loads.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
