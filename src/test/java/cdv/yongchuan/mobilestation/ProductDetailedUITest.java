/*
 * Checks the product detail screen. show opens it with a productId extra and waits until either
 * the name is filled or a toast has appeared, so a refused product also ends the wait. Tests then
 * read views by id, the ViewPager's page counter, the recommended-goods grid and the purchase
 * popup, which is found as the application's latest PopupWindow. The add-to-cart, buy and cart
 * buttons start the login screen until a member is logged in. Buying goes through ConfirmOrderUI,
 * whose result is handed back to the product screen with receiveResult to check that the product
 * screen closes as well.
 */
package cdv.yongchuan.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cdv.yongchuan.mobilestation.data.Merchandise;
import cdv.yongchuan.mobilestation.data.Merchant;
import cdv.yongchuan.mobilestation.ui.ConfirmOrderUI;
import cdv.yongchuan.mobilestation.ui.MemberLoginActivity;
import cdv.yongchuan.mobilestation.ui.ProductDetailedUI;
import cdv.yongchuan.mobilestation.ui.ShopCartUI;
import cdv.yongchuan.mobilestation.ui.StoreMainActivty;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProductDetailedUITest extends ShopTestBase {

    private ProductDetailedUI product;

    /** Opens the product screen and waits for its details. */
    private void show(String productId) throws Exception {
        product = open(ProductDetailedUI.class, new Intent().putExtra("productId", productId));
        // Either condition ends the wait: product 999 is refused and only a toast appears, leaving
        // the name empty.
        waitUntil(() -> text(R.id.product_name).length() > 0 || toast() != null);
    }

    private String text(int id) {
        return ((TextView) product.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return product.findViewById(id).getVisibility();
    }

    private PopupWindow popup() {
        // Popups are tracked on the application shadow, so the latest one is the popup opened by
        // the last tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void tap(int id) {
        tap(product.findViewById(id));
    }

    @Test
    public void showsProduct() throws Exception {
        show("101");
        assertEquals("永川秀芽", text(R.id.product_name));
        assertEquals("￥88.00", text(R.id.product_price));
        assertEquals("￥120.00", text(R.id.product_price_old));
        TextView old = product.findViewById(R.id.product_price_old);
        // The old price is drawn struck through, which shows as a flag on the paint rather than in
        // the text.
        assertTrue((old.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Properties are written one per line, with a newline after each one, including the last.
        assertEquals("产地：重庆永川\n规格：250克\n", text(R.id.property));
        assertEquals("永川茶叶合作社", text(R.id.product_company));
        assertEquals("明前采摘的永川绿茶，250克罐装。", text(R.id.product_deposit));
        assertEquals(View.VISIBLE, visibility(R.id.impor_car));
        assertEquals(View.VISIBLE, visibility(R.id.buy_product));
        assertEquals("1/3", text(R.id.pager_size));
        ViewPager pager = product.findViewById(R.id.view_pager);
        // A fake drag of one full page width to the left moves to the next image, and the counter
        // follows as current/total, going from 1/3 to 2/3.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth());
        assertEquals("2/3", text(R.id.pager_size));
    }

    @Test
    public void productWithoutPropertiesHidesThem() throws Exception {
        show("102");
        // Product 102 has no properties, so both the property text and the divider line are GONE
        // rather than left empty.
        assertEquals(View.GONE, visibility(R.id.property));
        assertEquals(View.GONE, visibility(R.id.divider_line));
    }

    @Test
    public void productNotOnSaleHidesPurchaseButtons() throws Exception {
        show("103");
        assertEquals(View.GONE, visibility(R.id.impor_car));
        assertEquals(View.GONE, visibility(R.id.buy_product));
    }

    @Test
    public void refusedProductShowsServerMessage() throws Exception {
        show("999");
        assertEquals("商品不存在", toast());
        assertEquals("", text(R.id.product_name));
    }

    @Test
    public void recommendedGoodsReloadTheScreen() throws Exception {
        show("102");
        GridView grid = product.findViewById(R.id.shop);
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        // Clicking a recommended product reloads this same screen with product 101 instead of
        // starting another activity.
        grid.performItemClick(cell, 0, 0);
        waitUntil(() -> text(R.id.product_name).equals("永川秀芽"));
        assertEquals("￥88.00", text(R.id.product_price));
        assertEquals("产地：重庆永川\n规格：250克\n", text(R.id.property));
        assertEquals(View.VISIBLE, visibility(R.id.property));
        assertEquals("1/3", text(R.id.pager_size));
        // Rebinding the recycled cell must replace its old name; after the reload the grid lists
        // the recommendations for 101.
        View recycled = grid.getAdapter().getView(0, cell, grid);
        assertEquals("松溉豆腐干", ((TextView) recycled.findViewById(R.id.shop_name)).getText().toString());

        // Item 1 of the new grid is a product without images, so the pager is emptied and the
        // counter cleared.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        waitUntil(() -> text(R.id.product_name).equals("黄瓜山梨（预售）"));
        assertEquals(0, ((ViewPager) product.findViewById(R.id.view_pager)).getChildCount());
        assertEquals("", text(R.id.pager_size));
    }

    @Test
    public void addToCartAsksForLoginThenAddsTheChosenCount() throws Exception {
        show("101");
        tap(R.id.impor_car);
        // Without a login, the cart button starts the login screen instead of opening the popup.
        assertEquals(MemberLoginActivity.class.getName(), started().getComponent().getClassName());

        login("1");
        // Idling the main looper for a second lets pending main-thread work from the login run
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(R.id.impor_car);
        View view = popup().getContentView();
        TextView count = view.findViewById(R.id.product_count);
        // The count starts at 1 and minus does not go below it. Plus twice takes it to 3, and
        // minus brings it back to 2.
        view.findViewById(R.id.product_minus).performClick();
        assertEquals("1", count.getText().toString());
        view.findViewById(R.id.product_plus).performClick();
        view.findViewById(R.id.product_plus).performClick();
        view.findViewById(R.id.product_minus).performClick();
        assertEquals("2", count.getText().toString());
        // Submitting adds two items to the cart and closes the popup.
        view.findViewById(R.id.btn_submit).performClick();
        waitForToast("添加成功，商品在购物车等您");
        assertTrue(!popup().isShowing());

        ShopCartUI cart = open(ShopCartUI.class, new Intent());
        // Cart items print as name x count, and cartLines joins them one per line.
        waitUntil(() -> cartLines(cart).contains("永川秀芽 x2"));
    }

    private static String cartLines(Activity cart) {
        // The cart's list is the only child of the content frame, so it is found by position.
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) cart
                .findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder lines = new StringBuilder();
        // An adapter that is not set yet reads as an empty cart, so waitUntil keeps waiting
        // instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            lines.append(list.getAdapter().getItem(i)).append('\n');
        }
        return lines.toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buyNowConfirmsTheOrderAndCloses() throws Exception {
        login("1");
        show("102");
        tap(R.id.buy_product);
        // Buy now submits with the default count of 1 and starts ConfirmOrderUI with a serialized
        // merchantList.
        popup().getContentView().findViewById(R.id.btn_submit).performClick();
        Intent intent = started();
        List<Merchant> merchants = (List<Merchant>) intent.getSerializableExtra("merchantList");
        Merchandise item = merchants.get(0).getMerchandises().get(0);
        assertEquals("松溉古镇特产店", merchants.get(0).getName());
        // Merchant's id field is read through reflection.
        Field merchantId = Merchant.class.getDeclaredField("id");
        merchantId.setAccessible(true);
        assertEquals(7, merchantId.getInt(merchants.get(0)));
        assertEquals(102, item.getId());
        assertEquals("1", item.getNumber());

        ConfirmOrderUI confirm = open(ConfirmOrderUI.class, intent);
        // A single item of product 102 gives a total of ￥15.50.
        assertEquals("合计￥15.50", ((TextView) confirm.findViewById(R.id.order_total)).getText().toString());
        confirm.findViewById(R.id.confirm_order).performClick();
        waitUntil(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());

        // The confirm screen's result is handed to the product screen by hand, and the product
        // screen then finishes with RESULT_OK itself.
        shadowOf(product).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(product.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(product).getResultCode());
    }

    @Test
    public void topBarGoesBackToCartAndHome() throws Exception {
        show("101");
        tap(R.id.iv_car);
        assertEquals(MemberLoginActivity.class.getName(), started().getComponent().getClassName());
        login("1");
        tap(R.id.iv_car);
        // Once logged in, the cart icon opens the cart; the home icon opens the store's main
        // screen and finishes this screen.
        assertEquals(ShopCartUI.class.getName(), started().getComponent().getClassName());
        tap(R.id.iv_home);
        assertEquals(StoreMainActivty.class.getName(), started().getComponent().getClassName());
        assertTrue(product.isFinishing());

        // A fresh screen is needed because the previous one has finished.
        show("101");
        tap(R.id.action_bar_back_sp);
        assertTrue(product.isFinishing());
    }
}
