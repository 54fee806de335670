/*
 * Connects ProductDetailedUI's view fields and its click handler to the inflated layout. bind
 * looks up each id in source through the Finder, stores the view on target, and for five ids also
 * attaches a debounced listener that forwards to target.onClick. unbind clears the fields again.
 * bind has to run before any of these fields is read; ProductDetailedUI's onCreate calls
 * ButterKnife.bind right after setContentView, which meets that order.
 */
package cdv.yongchuan.mobilestation.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.view.NoScrollGridView;

/**
 * Living in the same package as ProductDetailedUI lets this class write that activity's
 * package-private fields directly, and the type bound T extends ProductDetailedUI gives it those
 * fields.
 */
public class ProductDetailedUI$$ViewBinder<T extends ProductDetailedUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted description is used
    // only to name the field in that error message.
    view = finder.findRequiredView(source, R.id.product_deposit, "field 'mProductDepositView'");
    // castView casts to the type of the field being assigned, so a layout view of another type
    // fails here rather than at first use.
    target.mProductDepositView = finder.castView(view, R.id.product_deposit, "field 'mProductDepositView'");
    view = finder.findRequiredView(source, R.id.product_company, "field 'mProductCompanyView'");
    target.mProductCompanyView = finder.castView(view, R.id.product_company, "field 'mProductCompanyView'");
    // A single lookup serves both the field and the click listener attached just below.
    view = finder.findRequiredView(source, R.id.buy_product, "field 'bt_buy_product' and method 'onClick'");
    target.bt_buy_product = finder.castView(view, R.id.buy_product, "field 'bt_buy_product'");
    // After handling one click, DebouncingOnClickListener drops any further clicks until it
    // re-enables itself. This keeps a double tap from calling onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is declared final in bind's signature, so the anonymous listener can capture it
          // and forward the clicked view unchanged.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.product_price_old, "field 'mProductPriceOld'");
    target.mProductPriceOld = finder.castView(view, R.id.product_price_old, "field 'mProductPriceOld'");
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll_01'");
    target.ll_01 = finder.castView(view, R.id.ll_01, "field 'll_01'");
    view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
    target.shop = finder.castView(view, R.id.shop, "field 'shop'");
    view = finder.findRequiredView(source, R.id.divider_line, "field 'mDividerLineView'");
    // The field is a plain View, so no cast is needed.
    target.mDividerLineView = view;
    view = finder.findRequiredView(source, R.id.pager_size, "field 'mPagerSize'");
    target.mPagerSize = finder.castView(view, R.id.pager_size, "field 'mPagerSize'");
    view = finder.findRequiredView(source, R.id.product_flag, "field 'mProductFlagView'");
    target.mProductFlagView = finder.castView(view, R.id.product_flag, "field 'mProductFlagView'");
    view = finder.findRequiredView(source, R.id.sl_01, "field 'sl_01'");
    target.sl_01 = finder.castView(view, R.id.sl_01, "field 'sl_01'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLLCompany'");
    target.mLLCompany = finder.castView(view, R.id.ll_company, "field 'mLLCompany'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.impor_car, "field 'bt_impor_car' and method 'onClick'");
    target.bt_impor_car = finder.castView(view, R.id.impor_car, "field 'bt_impor_car'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.property, "field 'mProductPropertyView'");
    target.mProductPropertyView = finder.castView(view, R.id.property, "field 'mProductPropertyView'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductNameView'");
    target.mProductNameView = finder.castView(view, R.id.product_name, "field 'mProductNameView'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    // For iv_car, iv_home and action_bar_back_sp only a listener is attached; the activity has no
    // fields for them.
    view = finder.findRequiredView(source, R.id.iv_car, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_bar_back_sp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the sixteen fields are nulled here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mProductDepositView = null;
    target.mProductCompanyView = null;
    target.bt_buy_product = null;
    target.mProductPriceOld = null;
    target.ll_01 = null;
    target.shop = null;
    target.mDividerLineView = null;
    target.mPagerSize = null;
    target.mProductFlagView = null;
    target.sl_01 = null;
    target.mLLCompany = null;
    target.mViewPager = null;
    target.bt_impor_car = null;
    target.mProductPropertyView = null;
    target.mProductNameView = null;
    target.mProductPrice = null;
  }
}
