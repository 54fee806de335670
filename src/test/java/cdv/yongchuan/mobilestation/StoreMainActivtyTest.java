/*
 * Runs the launcher, orders entry and login screens against the test server. The goods list fills
 * once the server answers, and a row click opens that product's page. The orders entry leads to
 * login until a user is set. A wrong password shows the refusal toast and leaves the screen open;
 * the right one stores the user and finishes with RESULT_OK.
 */
package cdv.yongchuan.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import cdv.yongchuan.mobilestation.ui.MemberLoginActivity;
import cdv.yongchuan.mobilestation.ui.MineOrderUI;
import cdv.yongchuan.mobilestation.ui.ProductDetailedUI;
import cdv.yongchuan.mobilestation.ui.StoreMainActivty;

import org.junit.Test;

public class StoreMainActivtyTest extends ShopTestBase {

    @Test
    public void launcherListsGoodsAndOpensOne() throws Exception {
        StoreMainActivty main = open(StoreMainActivty.class, new Intent());
        ListView list = main.findViewById(R.id.goods_list);
        // The adapter is null until the goods have loaded, so the test waits for it, pumping the
        // main looper, instead of asserting at once.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // Rows read name, two spaces, ￥ and a price with two decimals.
        assertEquals("松溉豆腐干  ￥15.50", list.getAdapter().getItem(1));
        // Position 1 is the row just checked, so the productId expected below belongs to that
        // goods.
        list.performItemClick(null, 1, 1);
        Intent product = started();
        assertEquals(ProductDetailedUI.class.getName(), product.getComponent().getClassName());
        assertEquals("102", product.getStringExtra("productId"));
    }

    @Test
    public void ordersEntryAsksForLoginFirst() {
        StoreMainActivty main = open(StoreMainActivty.class, new Intent());
        // No user is set yet, as the base clears it, so this click goes to login instead of the
        // orders page.
        main.findViewById(R.id.my_orders).performClick();
        assertEquals(MemberLoginActivity.class.getName(), started().getComponent().getClassName());
        // The same activity is clicked again without reopening it, so the user is read at click
        // time.
        login("1");
        main.findViewById(R.id.my_orders).performClick();
        // started() took the first intent off the queue, so this sees only the second click's
        // launch.
        assertEquals(MineOrderUI.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void loginRefusesAWrongPasswordThenLogsIn() throws Exception {
        MemberLoginActivity loginScreen = open(MemberLoginActivity.class, new Intent());
        ((EditText) loginScreen.findViewById(R.id.account)).setText("test");
        ((EditText) loginScreen.findViewById(R.id.password)).setText("wrong");
        loginScreen.findViewById(R.id.login).performClick();
        // The message is the server's refusal text, shown as a toast.
        waitForToast("账号或密码错误");
        assertNull(MyApplication.getUser_2());
        assertFalse(loginScreen.isFinishing());

        ((EditText) loginScreen.findViewById(R.id.password)).setText("123456");
        loginScreen.findViewById(R.id.login).performClick();
        // The screen finishes only after the server has answered, so waiting on isFinishing also
        // waits for the saved user.
        waitUntil(loginScreen::isFinishing);
        assertEquals("1", MyApplication.getUser_2().getUid());
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
    }
}
