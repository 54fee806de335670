package cdv.yongchuan.mobilestation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cdv.yongchuan.mobilestation.ui.ProductDetailedUI;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductDetailedUITest extends ShopTestBase {

    private ProductDetailedUI open(String productId) throws Exception {
        Intent intent = new Intent().putExtra("productId", productId);
        ProductDetailedUI ui = Robolectric.buildActivity(ProductDetailedUI.class, intent).setup().get();
        return ui;
    }

    @Test
    public void showsProduct() throws Exception {
        final ProductDetailedUI ui = open("101");
        final TextView name = ui.findViewById(R.id.product_name);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("永川秀芽", name.getText().toString());
    }
}
