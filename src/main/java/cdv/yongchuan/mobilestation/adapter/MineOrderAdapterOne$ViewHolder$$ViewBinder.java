/*
 * Copies views from an inflated order row into the fields of MineOrderAdapterOne.ViewHolder, and
 * clears them again, following ButterKnife's binder contract. bind runs from ViewHolder's
 * constructor through ButterKnife.bind. It looks up each of the eighteen ids in source and casts
 * each view to the field's declared type. unbind sets the same eighteen fields back to null. Both
 * methods must list the same fields, because a field that is bound but never cleared keeps its
 * view reachable after unbinding.
 */
package cdv.yongchuan.mobilestation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdv.yongchuan.mobilestation.R;

/**
 * The binder is generic over the holder type, so ButterKnife can apply it to ViewHolder or a
 * subclass and write the holder's package-private fields directly.
 */
public class MineOrderAdapterOne$ViewHolder$$ViewBinder<T extends MineOrderAdapterOne.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a view by id in the row and fails with the quoted field description if the
   * layout lacks that id. It then casts the view to the field's type, failing with the same
   * description on a mismatch. The lookups are independent, so their order has no effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_merchant_name, "field 'mMerChantName'");
    target.mMerChantName = finder.castView(view, R.id.textview_merchant_name, "field 'mMerChantName'");
    view = finder.findRequiredView(source, R.id.confirm_receive, "field 'mConfirmReceiveView'");
    target.mConfirmReceiveView = finder.castView(view, R.id.confirm_receive, "field 'mConfirmReceiveView'");
    view = finder.findRequiredView(source, R.id.textview_goods_price, "field 'mMerchantPrice'");
    target.mMerchantPrice = finder.castView(view, R.id.textview_goods_price, "field 'mMerchantPrice'");
    view = finder.findRequiredView(source, R.id.textview_goods_number, "field 'mMerchantNumber'");
    target.mMerchantNumber = finder.castView(view, R.id.textview_goods_number, "field 'mMerchantNumber'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.remind_fahuo, "field 'mRemindfahuoView'");
    target.mRemindfahuoView = finder.castView(view, R.id.remind_fahuo, "field 'mRemindfahuoView'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrderView'");
    target.mCancelOrderView = finder.castView(view, R.id.cancel_order, "field 'mCancelOrderView'");
    view = finder.findRequiredView(source, R.id.order_statu, "field 'morder_statu'");
    target.morder_statu = finder.castView(view, R.id.order_statu, "field 'morder_statu'");
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDeletView'");
    target.mDeletView = finder.castView(view, R.id.del_order, "field 'mDeletView'");
    view = finder.findRequiredView(source, R.id.imgview_merchant, "field 'mMerChantImg'");
    target.mMerChantImg = finder.castView(view, R.id.imgview_merchant, "field 'mMerChantImg'");
    view = finder.findRequiredView(source, R.id.cancel_product, "field 'mCancelProductView'");
    target.mCancelProductView = finder.castView(view, R.id.cancel_product, "field 'mCancelProductView'");
    view = finder.findRequiredView(source, R.id.imgview_merchant_choose, "field 'mChooseImg'");
    target.mChooseImg = finder.castView(view, R.id.imgview_merchant_choose, "field 'mChooseImg'");
    view = finder.findRequiredView(source, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView'");
    target.mConfirmCancelPriceView = finder.castView(view, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView'");
    view = finder.findRequiredView(source, R.id.yituihuo, "field 'mYituihuoView'");
    target.mYituihuoView = finder.castView(view, R.id.yituihuo, "field 'mYituihuoView'");
    // listview_goods must resolve to a ListView, because the adapter later sets an inner goods
    // adapter on it and resizes it.
    view = finder.findRequiredView(source, R.id.listview_goods, "field 'mMerChantList'");
    target.mMerChantList = finder.castView(view, R.id.listview_goods, "field 'mMerChantList'");
    view = finder.findRequiredView(source, R.id.pay_now, "field 'mPayNowView'");
    target.mPayNowView = finder.castView(view, R.id.pay_now, "field 'mPayNowView'");
    view = finder.findRequiredView(source, R.id.delay_receive, "field 'mDelayReceiveView'");
    target.mDelayReceiveView = finder.castView(view, R.id.delay_receive, "field 'mDelayReceiveView'");
    view = finder.findRequiredView(source, R.id.cancel_price, "field 'mCancelPriceView'");
    target.mCancelPriceView = finder.castView(view, R.id.cancel_price, "field 'mCancelPriceView'");
  }

  /**
   * Drops every view reference that bind set, leaving the holder without views until it is bound
   * again; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.mMerChantName = null;
    target.mConfirmReceiveView = null;
    target.mMerchantPrice = null;
    target.mMerchantNumber = null;
    target.mBottomLayout = null;
    target.mRemindfahuoView = null;
    target.mCancelOrderView = null;
    target.morder_statu = null;
    target.mDeletView = null;
    target.mMerChantImg = null;
    target.mCancelProductView = null;
    target.mChooseImg = null;
    target.mConfirmCancelPriceView = null;
    target.mYituihuoView = null;
    target.mMerChantList = null;
    target.mPayNowView = null;
    target.mDelayReceiveView = null;
    target.mCancelPriceView = null;
  }
}
