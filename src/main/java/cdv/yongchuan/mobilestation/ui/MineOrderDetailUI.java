/*
 * Shows one order's detail for the current user and offers the actions its state allows. onCreate
 * binds the views, reads the order id from the Intent and requests the detail, and onResume
 * requests it again so returning from another screen refreshes it. The reply arrives in success,
 * which stores the model and calls setView to fill the text fields, size the goods list and choose
 * the visible action buttons from order_tag. Most button handlers send an operation for oderSn
 * through GbApi while the shared LoadingDialog is shown, and close the screen when the server
 * reports status "1". The refund buttons open RefundUI, and pay opens WebActivity.
 */
package cdv.yongchuan.mobilestation.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.yongchuan.mobilestation.MyApplication;
import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.adapter.MineOrderDetailAdapter;
import cdv.yongchuan.mobilestation.api.Abs;
import cdv.yongchuan.mobilestation.api.AbsObject;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.MineOrderDetailedModel;
import cdv.yongchuan.mobilestation.data.PayModel;
import cdv.yongchuan.mobilestation.view.LoadingDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is itself the callback for the detail request, so success and failure below handle
 * only that load. Every action request uses its own anonymous callback.
 */
public class MineOrderDetailUI extends AbsActionUI implements
		Callback<AbsObject<MineOrderDetailedModel>> {

	/**
	 * Intent extra key under which callers pass the order id read in onCreate.
	 */
	public static final String ORDER_Id = "key:order_id";

	private MineOrderDetailAdapter adapter;
	private LoadingDialog mDialog;
	/**
	 * Order id sent with every request. It starts as the Intent extra and is overwritten by the
	 * server's order_sn on each successful load.
	 */
	private String oderSn;
	/**
	 * order_tag of the last loaded detail; it selects the branch of the button switch in setView.
	 */
	private String statu;

	/**
	 * Assigned by the generated ViewBinder during ButterKnife.bind and null before that. These
	 * fields stay package-private because the binder sets them directly.
	 */
	@Bind(R.id.bottom_layout)
	LinearLayout mBottomLayout;

	@Bind(R.id.textview_order_status)
	TextView mOrderStatus;

	@Bind(R.id.listview_goods)
	ListView mGoodsList;

	@Bind(R.id.mine_order_detailed_consignee)
	TextView mDetailedConsigneeView;

	@Bind(R.id.mine_order_detailed_phone)
	TextView mDetailedPhoneView;

	@Bind(R.id.mine_order_detailed_consignee_address)
	TextView mDetailedConsigneeAddressView;

	@Bind(R.id.mine_order_detailed_seller)
	TextView mDetailedSellerView;

	@Bind(R.id.mine_order_detailed_seller_phone)
	TextView mDetailedSellerPhoneView;

	@Bind(R.id.mine_order_detailed_order_code)
	TextView mDetailedOrderCodeView;

	@Bind(R.id.mine_order_detailed_order_time)
	TextView mDetailedOrderTimeView;

	@Bind(R.id.mine_order_detailed_product_total_price)
	TextView mDetailedProductTotalPriceView;

	@Bind(R.id.mine_order_detailed_pay_total_price)
	TextView mDetailedPayTotalPriceView;

	@Bind(R.id.mine_order_detailed_express_company)
	TextView mDetailedExpressOrgView;

	@Bind(R.id.mine_order_detailed_express_code)
	TextView mDetailedExpressCodeView;

	@Bind(R.id.mine_order_detailed_express_time)
	TextView mDetailedExpressTimeView;

	@Bind(R.id.mine_order_express_company_tip)
	TextView mExpresscompanytipView;

	@Bind(R.id.mine_order_express_code_tip)
	TextView mExpresscodetipView;

	@Bind(R.id.mine_order_express_time_tip)
	TextView mExpresstimetipView;

	/**
	 * Last detail model accepted by success; null until the first reply with status "1".
	 */
	private MineOrderDetailedModel mMineOrderDetailedModel;
	@Bind(R.id.pay_now)
	Button mPayNowView;
	@Bind(R.id.confirm_receive)
	Button mConfirmReceiveView;
	@Bind(R.id.cancel_order)
	Button mCancelOrderView;
	@Bind(R.id.cancel_price)
	Button mCancelPriceView;
	@Bind(R.id.cancel_product)
	Button mCancelProductView;
	@Bind(R.id.confirm_cancel_price)
	Button mConfirmCancelPriceView;
	@Bind(R.id.del_order)
	Button mDeletView;
	@Bind(R.id.delay_receive)
	Button mDelayReceiveView;

	@Bind(R.id.remind_fahuo)
	Button mRemindfahuoView;

	@Bind(R.id.yituihuo)
	Button mYituihuoView;

	/**
	 * The layout must be inflated before ButterKnife.bind can find the views. mDialog must exist
	 * before any button handler can run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		ButterKnife.bind(this);
		setTitle("订单详情");
		mDialog = new LoadingDialog(this);
		// Without the extra, oderSn stays null and the detail request is sent with a null order
		// id.
		if (getIntent() != null) {
			oderSn = getIntent().getStringExtra(ORDER_Id);
		}
		loadDetailOrder();
	}

	/**
	 * Sends the detail request for the current user and oderSn, and the reply comes back to this
	 * activity's success or failure. The call assumes MyApplication.getUser_2() returns a user.
	 */
	private void loadDetailOrder() {
		GbApi.getGbApi().getOrderDetail(MyApplication.getUser_2().getUid(),
				oderSn, this);
	}

	/**
	 * Fills the screen from mMineOrderDetailedModel, so it must only run after a successful load
	 * has set that field. The adapter is made anew from each loaded model, so the goods list
	 * follows the latest reply.
	 */
	private void setView() {
		adapter = new MineOrderDetailAdapter(this, mMineOrderDetailedModel);

		mGoodsList.setAdapter(adapter);
		// This call must follow setAdapter, because the helper measures the rows through the
		// adapter and does nothing when no adapter is set.
		setListViewHeightBasedOnChildren(mGoodsList);

		mDetailedConsigneeView.setText(mMineOrderDetailedModel.main_msg.buyer_name);

		mDetailedPhoneView.setText(mMineOrderDetailedModel.main_msg.buyer_tel);

		mDetailedConsigneeAddressView
				.setText(mMineOrderDetailedModel.main_msg.buyer_address);

		mDetailedSellerView
				.setText(mMineOrderDetailedModel.main_msg.business_name);

		mDetailedSellerPhoneView
				.setText(mMineOrderDetailedModel.main_msg.business_tel);

		mOrderStatus.setText(mMineOrderDetailedModel.main_msg.order_des);

		mDetailedOrderCodeView
				.setText(mMineOrderDetailedModel.main_msg.order_sn);

		mDetailedOrderTimeView
				.setText(mMineOrderDetailedModel.main_msg.add_time);

		mDetailedProductTotalPriceView.setText("￥:"
				+ mMineOrderDetailedModel.main_msg.money_paid);

		mDetailedPayTotalPriceView.setText("￥:"
				+ mMineOrderDetailedModel.main_msg.money_paid);

		// The labels beside the express fields take their text from the reply (des_name,
		// des_content, delivery_str) instead of fixed strings, so the server decides how these
		// rows are titled.
		mExpresscompanytipView
				.setText(mMineOrderDetailedModel.main_msg.des_name);
		mDetailedExpressOrgView
				.setText(mMineOrderDetailedModel.main_msg.shipping_name);

		mExpresscodetipView
				.setText(mMineOrderDetailedModel.main_msg.des_content);

		mDetailedExpressCodeView
				.setText(mMineOrderDetailedModel.main_msg.invoice_number);
		mExpresstimetipView
				.setText(mMineOrderDetailedModel.main_msg.delivery_str);
		mDetailedExpressTimeView
				.setText(mMineOrderDetailedModel.main_msg.delivery_time);
		// Both values come from the reply, so later actions use the server's order number and
		// state rather than the values the screen was opened with.
		statu = mMineOrderDetailedModel.main_msg.order_tag;
		oderSn = mMineOrderDetailedModel.main_msg.order_sn;
		// 根据订单状态显示对应的操作按钮
		switch (statu) {
		// Each case sets the bar and all ten action buttons explicitly, because a refresh may
		// arrive after an earlier state had shown different buttons. For example, "0001" shows pay
		// and cancel order, and "0004" shows cancel product and confirm receive.
		case "0001":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.VISIBLE);
			mCancelOrderView.setVisibility(View.VISIBLE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
		case "0002":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.VISIBLE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
		case "0003":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.VISIBLE);
			mYituihuoView.setVisibility(View.GONE);
			break;
		case "0004":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.VISIBLE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.VISIBLE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
		case "0005":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.VISIBLE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;

		// "0006", "0007", "0011" and "0012" hide the bar and every button, so no action is offered
		// in those states.
		case "0006":
			mBottomLayout.setVisibility(View.GONE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;

		case "0007":
			mBottomLayout.setVisibility(View.GONE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;

		// "0008" shows only the confirm-cancel-price button, whose handler sends its request
		// without a confirmation dialog.
		case "0008":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.VISIBLE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;

		case "0009":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.VISIBLE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;

		case "0010":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.VISIBLE);
			break;
		case "0011":
			mBottomLayout.setVisibility(View.GONE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
		case "0012":
			mBottomLayout.setVisibility(View.GONE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.GONE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;

		// "0013" and "0014" both show only the cancel-price button, which opens RefundUI with the
		// refund prompt.
		case "0013":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.VISIBLE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
		case "0014":
			mBottomLayout.setVisibility(View.VISIBLE);
			mPayNowView.setVisibility(View.GONE);
			mCancelOrderView.setVisibility(View.GONE);
			mCancelProductView.setVisibility(View.GONE);
			mCancelPriceView.setVisibility(View.VISIBLE);
			mDelayReceiveView.setVisibility(View.GONE);
			mConfirmReceiveView.setVisibility(View.GONE);
			mConfirmCancelPriceView.setVisibility(View.GONE);
			mDeletView.setVisibility(View.GONE);
			mRemindfahuoView.setVisibility(View.GONE);
			mYituihuoView.setVisibility(View.GONE);
			break;
		// An unknown tag hides only mBottomLayout and leaves each button's visibility as the
		// previous load set it.
		default:
			mBottomLayout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Any status other than "1" returns silently. No message is shown, and the model and screen
	 * keep whatever the last successful load put there.
	 */
	@Override
	public void success(AbsObject<MineOrderDetailedModel> result, Response response) {
		if (result.status.equals("1")) {
			mMineOrderDetailedModel = result.data;
		} else {
			return;
		}
		setView();
	}

	@Override
	public void failure(RetrofitError error) {
		// Detail-load failures are printed and shown as "网络异常". The loading dialog is not used
		// for this request, so there is nothing to dismiss.
		System.out.println("1");
		makeToast("网络异常");
	}

	/**
	 * Sets the ListView's height to the total height of its rows plus the dividers between them,
	 * so the list shows every row at once instead of scrolling inside its own bounds. Each row is
	 * built with a null convertView and then measured, so every call costs one getView per item.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes a MeasureSpec of 0, which is the UNSPECIFIED mode, so each row
			// reports the height it wants with no size limit.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// One divider sits between each pair of rows, hence count minus one. For example, three
		// rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
		params.height = totalHeight + listView.getDividerHeight()
				* (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);

	}

	/**
	 * Asks for confirmation, then sends the "delay" operation. The cancel, delete,
	 * confirm-receive, returned and remind handlers below follow the same pattern and differ only
	 * in the operation name and the messages shown.
	 */
	@OnClick(R.id.delay_receive)
	void delayReceiveClick(View v) {
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("确定延迟收货吗？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The loading dialog is shown before the request and dismissed in
								// both callbacks, so every way the request ends closes it.
								mDialog.show();
								GbApi.getGbApi().orderOperation(
										MyApplication.getUser_2().uid, oderSn,
										"delay", "", new Callback<Abs>() {

											@Override
											public void failure(
													RetrofitError error) {
												mDialog.dismiss();
												makeToast("网络异常");
											}

											@Override
											public void success(Abs abs,
													Response response) {
												if (abs.status.equals("1")) {
													makeToast("申请延迟收货成功");
													// finish() only schedules the activity to close, so
													// the dismiss call after this branch still runs.
													finish();
												} else {
													makeToast(abs.msg);
												}
												mDialog.dismiss();
											}
										});
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Sends "refundok" immediately, with no confirmation dialog. The fourth argument carries a
	 * fixed remark text that the other operations leave empty.
	 */
	@OnClick(R.id.confirm_cancel_price)
	void confirmCancelPriceClick(View v) {
		mDialog.show();
		GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, oderSn,
				"refundok", "确认已收款", new Callback<Abs>() {

					@Override
					public void failure(RetrofitError error) {
						mDialog.dismiss();
						makeToast("网络异常");
					}

					@Override
					public void success(Abs abs, Response response) {
						if (abs.status.equals("1")) {
							makeToast("操作完成");
							finish();
						} else {
							makeToast(abs.msg);
						}
						mDialog.dismiss();
					}
				});
	}

	/**
	 * Shared handler for the refund and return buttons. It does not call the server itself; it
	 * opens RefundUI with the order id and the prompt text.
	 */
	@OnClick({ R.id.cancel_price, R.id.cancel_product })
	void cancelProductClick(View v) {
		// The clicked view's id picks the prompt: cancel_price gives the refund text, and any
		// other id (here cancel_product) gives the return text.
		boolean cancelPrice = v.getId() == R.id.cancel_price;
		String text = cancelPrice ? "确认退款" : "确认退货";
		Intent it = new Intent(this, RefundUI.class);
		// RefundUI must read the extra keys "orlder_id" and "msg" exactly as spelled here.
		it.putExtra("orlder_id", oderSn);
		it.putExtra("msg", text);
		startActivity(it);
	}

	/**
	 * Sends "cancel" after confirmation; on success the screen closes instead of reloading.
	 */
	@OnClick(R.id.cancel_order)
	void cancelOrderClick(View v) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定撤销订单吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mDialog.show();
						GbApi.getGbApi().orderOperation(
								MyApplication.getUser_2().uid, oderSn,
								"cancel", "", new Callback<Abs>() {

									@Override
									public void failure(RetrofitError error) {
										mDialog.dismiss();
										makeToast("网络异常");
									}

									@Override
									public void success(Abs abs, Response response) {
										if (abs.status.equals("1")) {
											makeToast("撤销订单成功");
											finish();
										} else {
											makeToast(abs.msg);
										}
										mDialog.dismiss();
									}
								});
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Sends "del" after confirmation and closes the screen when the server reports status "1".
	 */
	@OnClick(R.id.del_order)
	void delet_order(View v) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除订单吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mDialog.show();
						GbApi.getGbApi().orderOperation(
								MyApplication.getUser_2().uid, oderSn, "del",
								"", new Callback<Abs>() {

									@Override
									public void failure(RetrofitError error) {
										mDialog.dismiss();
										makeToast("网络异常");
									}

									@Override
									public void success(Abs abs, Response response) {
										if (abs.status.equals("1")) {
											makeToast("删除订单成功");
											finish();
										} else {
											makeToast(abs.msg);
										}
										mDialog.dismiss();
									}
								});
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Sends "confirm" after confirmation; on status "1" it shows the completion toast and closes.
	 */
	@OnClick(R.id.confirm_receive)
	void confirmReceiveClick(View v) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定收货吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mDialog.show();
						GbApi.getGbApi().orderOperation(
								MyApplication.getUser_2().uid, oderSn,
								"confirm", "", new Callback<Abs>() {

									@Override
									public void failure(RetrofitError error) {
										mDialog.dismiss();
										makeToast("网络异常");
									}

									@Override
									public void success(Abs abs, Response response) {
										if (abs.status.equals("1")) {
											makeToast("确认收货成功，该笔订单交易完成。");
											finish();
										} else {
											makeToast(abs.msg);
										}
										mDialog.dismiss();
									}
								});
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Sends "return" after confirmation. Unlike the other handlers, its success branch closes the
	 * screen without a toast.
	 */
	@OnClick(R.id.yituihuo)
	void yituihuo_order(View v) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定已经退货了吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mDialog.show();
						GbApi.getGbApi().orderOperation(
								MyApplication.getUser_2().uid, oderSn,
								"return", "", new Callback<Abs>() {

									@Override
									public void failure(RetrofitError error) {
										mDialog.dismiss();
										makeToast("网络异常");
									}

									@Override
									public void success(Abs abs, Response response) {
										if (abs.status.equals("1")) {
											finish();
										} else {
											makeToast(abs.msg);
										}
										mDialog.dismiss();
									}
								});
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Sends "remind" after confirmation; on success it shows a toast and closes.
	 */
	@OnClick(R.id.remind_fahuo)
	void remind_fahuo(View v) {
		new AlertDialog.Builder(this).setTitle("催货").setMessage("快点发货啊！")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mDialog.show();
						GbApi.getGbApi().orderOperation(
								MyApplication.getUser_2().uid, oderSn,
								"remind", "", new Callback<Abs>() {

									@Override
									public void failure(RetrofitError error) {
										mDialog.dismiss();
										makeToast("网络异常");
									}

									@Override
									public void success(Abs abs, Response response) {
										if (abs.status.equals("1")) {
											makeToast("催货成功，静等发货");
											finish();
										} else {
											makeToast(abs.msg);
										}
										mDialog.dismiss();
									}
								});
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Requests payment data for oderSn and, on status "1", opens WebActivity with it. This screen
	 * stays open, so onResume reloads the detail when the user comes back.
	 */
	@OnClick(R.id.pay_now)
	void payNowClick(View v) {
		mDialog.show();
		GbApi.getGbApi().gotoPay(MyApplication.getUser_2().uid, oderSn,
				new Callback<AbsObject<PayModel>>() {

					@Override
					public void success(AbsObject<PayModel> result,
							Response response) {
						// When the status is not "1", the dialog closes and the server's msg is shown.
						if (result.status.equals("1")) {
							Intent intent = new Intent(MineOrderDetailUI.this,
									WebActivity.class);
							intent.putExtra("key:cntent_name", "支付宝");
							// The load URL is getUrl() and getParam() joined as they are, with no
							// separator added. Any '?' or '&' must therefore already be part of
							// one of them.
							intent.putExtra("key:load_url",
									result.data.getUrl()+result.data.getParam());
							startActivity(intent);
						} else {
							makeToast(result.msg);
						}
						mDialog.dismiss();
					}

					@Override
					public void failure(RetrofitError error) {
						System.out.println("1");
						mDialog.dismiss();
						makeToast("网络异常");
					}
				});
	}

	/**
	 * Reloads the detail on every return to the foreground, for example after RefundUI or the
	 * payment page, so the text and buttons follow the server's latest state. On first start, this
	 * runs right after the request sent from onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadDetailOrder();
	}
}
