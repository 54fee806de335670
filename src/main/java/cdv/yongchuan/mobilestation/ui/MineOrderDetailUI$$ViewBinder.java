/*
 * Connects a MineOrderDetailUI instance to the views of its inflated layout. bind looks up each
 * view by resource id through the supplied Finder, casts it to the declared type of the matching
 * field on the target and assigns it. For the action buttons, bind also installs a click listener
 * that forwards the click to the target's handler method. unbind reverses the field assignments by
 * setting each one back to null. bind must run after the layout is inflated, and the target's view
 * fields hold views only between bind and unbind.
 */
package cdv.yongchuan.mobilestation.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.yongchuan.mobilestation.R;

/**
 * T is bounded by MineOrderDetailUI, so every field and handler named below can be reached on the
 * target without casts. Those members must stay non-private and in this package for the direct
 * assignments and calls to compile.
 */
public class MineOrderDetailUI$$ViewBinder<T extends MineOrderDetailUI>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Each required lookup fails with an exception carrying the description string when the id is
	 * absent from the layout. A missing view is therefore reported here, at bind time, instead of
	 * surfacing later as a null field in the activity.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each listener is attached to the view found just
		// before it, so the lookup, cast and listener steps within each block must stay together
		// and in this order.
		View view;
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_express_code,
				"field 'mDetailedExpressCodeView'");
		// castView casts to the field's declared type, a TextView here. If the layout gives this
		// id a different widget type, the cast fails with the same description in its message.
		target.mDetailedExpressCodeView = finder.castView(view,
				R.id.mine_order_detailed_express_code,
				"field 'mDetailedExpressCodeView'");
		view = finder.findRequiredView(source, R.id.confirm_cancel_price,
				"field 'mConfirmCancelPriceView' and method 'confirmCancelPriceClick'");
		target.mConfirmCancelPriceView = finder.castView(view,
				R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView'");
		// The debouncing listener drops clicks that arrive before the main thread has finished
		// handling the previous one. A quick double tap therefore does not call the handler twice
		// and start two server requests. target is final so the anonymous listener can capture it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.confirmCancelPriceClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.del_order,
				"field 'mDeletView' and method 'delet_order'");
		target.mDeletView = finder.castView(view, R.id.del_order,
				"field 'mDeletView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.delet_order(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_express_time,
				"field 'mDetailedExpressTimeView'");
		target.mDetailedExpressTimeView = finder.castView(view,
				R.id.mine_order_detailed_express_time,
				"field 'mDetailedExpressTimeView'");
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_phone, "field 'mDetailedPhoneView'");
		target.mDetailedPhoneView = finder.castView(view,
				R.id.mine_order_detailed_phone, "field 'mDetailedPhoneView'");
		view = finder.findRequiredView(source, R.id.delay_receive,
				"field 'mDelayReceiveView' and method 'delayReceiveClick'");
		target.mDelayReceiveView = finder.castView(view, R.id.delay_receive,
				"field 'mDelayReceiveView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.delayReceiveClick(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.mine_order_express_code_tip,
				"field 'mExpresscodetipView'");
		target.mExpresscodetipView = finder.castView(view,
				R.id.mine_order_express_code_tip, "field 'mExpresscodetipView'");
		// Both cancel_price and cancel_product forward to cancelProductClick. The handler tells
		// them apart by the clicked view's id, so the View argument must be passed through
		// unchanged.
		view = finder.findRequiredView(source, R.id.cancel_price,
				"field 'mCancelPriceView' and method 'cancelProductClick'");
		target.mCancelPriceView = finder.castView(view, R.id.cancel_price,
				"field 'mCancelPriceView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelProductClick(p0);
			}
		});
		// The goods list gets no listener here; the activity later sets its adapter and fixes its
		// height.
		view = finder.findRequiredView(source, R.id.listview_goods,
				"field 'mGoodsList'");
		target.mGoodsList = finder.castView(view, R.id.listview_goods,
				"field 'mGoodsList'");
		view = finder.findRequiredView(source, R.id.cancel_order,
				"field 'mCancelOrderView' and method 'cancelOrderClick'");
		target.mCancelOrderView = finder.castView(view, R.id.cancel_order,
				"field 'mCancelOrderView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelOrderClick(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_pay_total_price,
				"field 'mDetailedPayTotalPriceView'");
		target.mDetailedPayTotalPriceView = finder.castView(view,
				R.id.mine_order_detailed_pay_total_price,
				"field 'mDetailedPayTotalPriceView'");
		view = finder.findRequiredView(source, R.id.cancel_product,
				"field 'mCancelProductView' and method 'cancelProductClick'");
		target.mCancelProductView = finder.castView(view, R.id.cancel_product,
				"field 'mCancelProductView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelProductClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.confirm_receive,
				"field 'mConfirmReceiveView' and method 'confirmReceiveClick'");
		target.mConfirmReceiveView = finder.castView(view, R.id.confirm_receive,
				"field 'mConfirmReceiveView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.confirmReceiveClick(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_product_total_price,
				"field 'mDetailedProductTotalPriceView'");
		target.mDetailedProductTotalPriceView = finder
				.castView(view,
						R.id.mine_order_detailed_product_total_price,
						"field 'mDetailedProductTotalPriceView'");
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_seller_phone,
				"field 'mDetailedSellerPhoneView'");
		target.mDetailedSellerPhoneView = finder.castView(view,
				R.id.mine_order_detailed_seller_phone,
				"field 'mDetailedSellerPhoneView'");
		view = finder.findRequiredView(source, R.id.pay_now,
				"field 'mPayNowView' and method 'payNowClick'");
		target.mPayNowView = finder.castView(view, R.id.pay_now,
				"field 'mPayNowView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.payNowClick(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_order_code,
				"field 'mDetailedOrderCodeView'");
		target.mDetailedOrderCodeView = finder.castView(view,
				R.id.mine_order_detailed_order_code,
				"field 'mDetailedOrderCodeView'");
		view = finder.findRequiredView(source, R.id.remind_fahuo,
				"field 'mRemindfahuoView' and method 'remind_fahuo'");
		target.mRemindfahuoView = finder.castView(view, R.id.remind_fahuo,
				"field 'mRemindfahuoView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.remind_fahuo(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_consignee,
				"field 'mDetailedConsigneeView'");
		target.mDetailedConsigneeView = finder.castView(view,
				R.id.mine_order_detailed_consignee,
				"field 'mDetailedConsigneeView'");
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_express_company,
				"field 'mDetailedExpressOrgView'");
		target.mDetailedExpressOrgView = finder.castView(view,
				R.id.mine_order_detailed_express_company,
				"field 'mDetailedExpressOrgView'");
		view = finder.findRequiredView(source, R.id.yituihuo,
				"field 'mYituihuoView' and method 'yituihuo_order'");
		target.mYituihuoView = finder.castView(view, R.id.yituihuo,
				"field 'mYituihuoView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.yituihuo_order(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.textview_order_status, "field 'mOrderStatus'");
		target.mOrderStatus = finder.castView(view,
				R.id.textview_order_status, "field 'mOrderStatus'");
		// mBottomLayout is the container whose visibility the activity switches for each order
		// state. It is a plain field binding with no click handler.
		view = finder.findRequiredView(source, R.id.bottom_layout,
				"field 'mBottomLayout'");
		target.mBottomLayout = finder.castView(view, R.id.bottom_layout,
				"field 'mBottomLayout'");
		view = finder.findRequiredView(source,
				R.id.mine_order_express_company_tip,
				"field 'mExpresscompanytipView'");
		target.mExpresscompanytipView = finder.castView(view,
				R.id.mine_order_express_company_tip,
				"field 'mExpresscompanytipView'");
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_order_time,
				"field 'mDetailedOrderTimeView'");
		target.mDetailedOrderTimeView = finder.castView(view,
				R.id.mine_order_detailed_order_time,
				"field 'mDetailedOrderTimeView'");
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_consignee_address,
				"field 'mDetailedConsigneeAddressView'");
		target.mDetailedConsigneeAddressView = finder.castView(view,
				R.id.mine_order_detailed_consignee_address,
				"field 'mDetailedConsigneeAddressView'");
		view = finder.findRequiredView(source,
				R.id.mine_order_detailed_seller, "field 'mDetailedSellerView'");
		target.mDetailedSellerView = finder.castView(view,
				R.id.mine_order_detailed_seller, "field 'mDetailedSellerView'");
		view = finder.findRequiredView(source,
				R.id.mine_order_express_time_tip, "field 'mExpresstimetipView'");
		target.mExpresstimetipView = finder.castView(view,
				R.id.mine_order_express_time_tip, "field 'mExpresstimetipView'");
	}

	/**
	 * Nulls every field bound above so the target no longer holds references to the layout's
	 * views. Each field assigned in bind has a matching line here, so a new binding needs an entry
	 * in both methods.
	 */
	@Override
	public void unbind(T target) {
		target.mDetailedExpressCodeView = null;
		target.mConfirmCancelPriceView = null;
		target.mDeletView = null;
		target.mDetailedExpressTimeView = null;
		target.mDetailedPhoneView = null;
		target.mDelayReceiveView = null;
		target.mExpresscodetipView = null;
		target.mCancelPriceView = null;
		target.mGoodsList = null;
		target.mCancelOrderView = null;
		target.mDetailedPayTotalPriceView = null;
		target.mCancelProductView = null;
		target.mConfirmReceiveView = null;
		target.mDetailedProductTotalPriceView = null;
		target.mDetailedSellerPhoneView = null;
		target.mPayNowView = null;
		target.mDetailedOrderCodeView = null;
		target.mRemindfahuoView = null;
		target.mDetailedConsigneeView = null;
		target.mDetailedExpressOrgView = null;
		target.mYituihuoView = null;
		target.mOrderStatus = null;
		target.mBottomLayout = null;
		target.mExpresscompanytipView = null;
		target.mDetailedOrderTimeView = null;
		target.mDetailedConsigneeAddressView = null;
		target.mDetailedSellerView = null;
		target.mExpresstimetipView = null;
	}
}
