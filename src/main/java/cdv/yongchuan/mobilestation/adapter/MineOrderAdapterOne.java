/*
 * Shows one row per order in the user's order list and runs the actions a buyer can take on each
 * order. getView inflates or recycles a row and fills in the merchant name, goods count, total and
 * status text. It nests a MineOrderAdapterTwo goods list, sized to its full height, and picks
 * which action buttons appear from the order's tag string. Button handlers call
 * GbApi.orderOperation with an action name, open RefundUI, or fetch a payment link and open it in
 * WebActivity; successful calls ask the owning MineOrderUI to reload through loadOrders.
 * ordersList and adapters are index-aligned and rebuilt together by the constructor and refresh.
 */
package cdv.yongchuan.mobilestation.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cdv.yongchuan.mobilestation.MyApplication;
import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.api.Abs;
import cdv.yongchuan.mobilestation.api.AbsObject;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.MineOrderResult;
import cdv.yongchuan.mobilestation.data.PayModel;
import cdv.yongchuan.mobilestation.ui.MineOrderUI;
import cdv.yongchuan.mobilestation.ui.RefundUI;
import cdv.yongchuan.mobilestation.ui.WebActivity;
import cdv.yongchuan.mobilestation.util.Preference;
import cdv.yongchuan.mobilestation.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MineOrderAdapterOne extends BaseAdapter{

	/**
	 * The owning screen serves as Context for inflation, dialogs and toasts. It also holds state
	 * the rows change: loadOrders, selectedMerchantCount, CheckedStatus and isDeleteFlag.
	 */
	private MineOrderUI mContext;
	/**
	 * Orders shown, one per row, indexed by getView's position. The constructor replaces this
	 * initial empty list with the caller's list object itself.
	 */
	private List<MineOrderResult> ordersList = new ArrayList<MineOrderResult>();
	/**
	 * One goods adapter per order, at the same index as in ordersList. getView reads
	 * adapters.get(position), so both lists must always have the same length.
	 */
	private List<MineOrderAdapterTwo> adapters = new ArrayList<MineOrderAdapterTwo>();
	/**
	 * One loading dialog is shared by every button in every row. Each network call shows it and
	 * dismisses it on both success and failure.
	 */
	private LoadingDialog mDialog;
	private Preference mPreference;

	/**
	 * Builds an inner adapter for each order up front, so scrolling reuses it instead of
	 * recreating it. For example, three orders give three adapters, and adapters.get(1) holds the
	 * second order's goods.
	 */
	public MineOrderAdapterOne(MineOrderUI context, List<MineOrderResult> list) {
		mContext = context;
		ordersList = list;
		mDialog = new LoadingDialog(mContext);
		for (MineOrderResult res : list) {
			MineOrderAdapterTwo two = new MineOrderAdapterTwo(context, res ,res.getGoods());
			adapters.add(two);
		}
	}

	/**
	 * Swaps in the new orders and rebuilds adapters in the same order before notifyDataSetChanged,
	 * so the list never redraws with the two lists out of step.
	 */
	public void refresh(List<MineOrderResult> list){
		ordersList = list;
		adapters.clear();
		for (MineOrderResult res : list) {
			MineOrderAdapterTwo two = new MineOrderAdapterTwo(mContext, res , res.getGoods());
			adapters.add(two);
		}	
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return ordersList.size();
	}

	@Override
	public Object getItem(int position) {
		return ordersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so an order's id changes whenever refresh reorders the list.
		return position;
	}

	@Override
	public View getView(final int position,  View convertView, ViewGroup parent) {
View itemView = null;
		
		ViewHolder holder = null;

		// A new row gets its holder stored in its tag. A recycled row reads the holder back from
		// the tag, which works because every row passed back here was created in this branch.
		if (convertView == null) {
			itemView = LayoutInflater.from(mContext).inflate(R.layout.listitem_mine_order_one, null);
			holder = new ViewHolder(itemView);
			itemView.setTag(holder);
		} else {
			itemView = convertView;
			holder = (ViewHolder) itemView.getTag();
		}
		
		
		// The tag selects the button set in the switch below. A null tag throws
		// NullPointerException in the String switch, and an unlisted tag falls to default.
		String statu = ordersList.get(position).getOrder_tag();
		String payBackStatus = ordersList.get(position).getPay_back_status();
		holder.mMerChantName.setText(ordersList.get(position).getBusiness_name());
		holder.mMerchantNumber.setText("当前合计商品"+ordersList.get(position).getGoods_amount()+"件");
		holder.mMerchantPrice.setText("商品总价￥:"+ordersList.get(position).getMoney_paid()+"元");
		holder.morder_statu.setText(ordersList.get(position).getOrder_des());
		// The check image follows the order too, since a recycled row may have shown another one.
		holder.mChooseImg.setBackgroundResource(ordersList.get(position).isChecked ? R.drawable.cart_select : R.drawable.cart_normal);
		//把这个订单的所有商品放到内层列表
		holder.mMerChantList.setAdapter(adapters.get(position));
		// Sets the nested ListView's height to the total of its rows, so the whole goods list
		// shows inside the outer row instead of scrolling on its own.
		setListViewHeightBasedOnChildren(holder.mMerChantList);
		// Disabling the nested list keeps its goods rows from reacting to presses.
		holder.mMerChantList.setEnabled(false);
		
		// Every listed case sets all eleven views because rows are recycled, and a button left
		// visible for the previous order would otherwise remain. For example, "0001" shows pay now
		// and cancel order, and "0004" shows return goods and confirm receipt. "0006", "0007",
		// "0011" and "0012" hide the whole bottom bar.
		switch (statu) {
		case "0001":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.VISIBLE);
			holder.mCancelOrderView.setVisibility(View.VISIBLE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0002":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.VISIBLE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0003":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.VISIBLE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0004":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.VISIBLE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.VISIBLE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0005":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.VISIBLE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0006":
			holder.mBottomLayout.setVisibility(View.GONE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0007":
			holder.mBottomLayout.setVisibility(View.GONE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0008":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.VISIBLE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0009":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.VISIBLE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0010":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.VISIBLE);
			break;

		case "0011":
			holder.mBottomLayout.setVisibility(View.GONE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0012":
			holder.mBottomLayout.setVisibility(View.GONE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.GONE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0013":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.VISIBLE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		case "0014":
			holder.mBottomLayout.setVisibility(View.VISIBLE);
			holder.mPayNowView.setVisibility(View.GONE);
			holder.mCancelOrderView.setVisibility(View.GONE);
			holder.mCancelProductView.setVisibility(View.GONE);
			holder.mCancelPriceView.setVisibility(View.VISIBLE);
			holder.mDelayReceiveView.setVisibility(View.GONE);
			holder.mConfirmReceiveView.setVisibility(View.GONE);	
			holder.mConfirmCancelPriceView.setVisibility(View.GONE);
			holder.mDeletView.setVisibility(View.GONE);
			holder.mRemindfahuoView.setVisibility(View.GONE);
			holder.mYituihuoView.setVisibility(View.GONE);
			break;

		default:
			holder.mBottomLayout.setVisibility(View.GONE);
			break;
		}
		
		
		//延迟收货
		holder.mDelayReceiveView.setOnClickListener(new View.OnClickListener() {
			
			// Listeners are assigned again on every getView call, replacing the ones from the
			// row's earlier use, so position always refers to the order the row now shows.
			@Override
			public void onClick(View v) {
				// The action runs only after the user confirms; the negative button just closes
				// the dialog.
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定延迟收货吗？")
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int whichButton) {
		      			  mDialog.show();  
		        			// This is the pattern all orderOperation calls share. The call sends
		        			// the user's uid, this order's number, an action name ("delay" here)
		        			// and a message. A status of "1" means success and triggers
		        			// loadOrders; any other status shows the server's msg; the loading
		        			// dialog closes in every outcome.
		        			GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), "delay", "", new Callback<Abs>() {

								@Override
								public void failure(RetrofitError error) {
									mDialog.dismiss();
									Toast.makeText(mContext, "网络异常", 3000).show();
								}

								@Override
								public void success(Abs abs, Response response) {
									if (abs.status.equals("1")){
	
										Toast.makeText(mContext, "申请延迟收货成功。", 3000).show();
		  								mContext.loadOrders();
		  					
									}else {
										Toast.makeText(mContext, abs.msg, 3000).show();
									}
									mDialog.dismiss();
								}
							});	
		      				
		              }
		          })
		          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
			          public void onClick(DialogInterface dialog, int whichButton) {
			         	   dialog.dismiss();
				            }
				        }).show();
				
				
			}
		});
		
		//确认已收到退款
		holder.mConfirmCancelPriceView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unlike the other orderOperation actions, this one has no confirmation step. It
				// sends "refundok" with a fixed message.
				mDialog.show();  
  				String msg = "确认已收款";
    			GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), "refundok", msg, new Callback<Abs>() {

					@Override
					public void failure(RetrofitError error) {
						mDialog.dismiss();
						Toast.makeText(mContext, "网络异常", 3000).show();
					}

					@Override
					public void success(Abs abs, Response response) {
						if (abs.status.equals("1")){
							Toast.makeText(mContext, "操作完成", 3000).show();
							mContext.loadOrders();
						}else {
							Toast.makeText(mContext, abs.msg, 3000).show();
						}
						mDialog.dismiss();
					}
				});	
			}
		});
		
		//取消订单退款
		holder.mCancelPriceView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String msg = "确认退款";
				// Opens RefundUI with the order number under the key "orlder_id" plus a fixed msg.
				// The receiving screen must read that exact key spelling.
				Intent it=new Intent(mContext, RefundUI.class);
				it.putExtra("orlder_id", ordersList.get(position).getOrder_sn());
				it.putExtra("msg", msg);
				mContext.startActivity(it);
			}
		});
		
		//取消订单退货
		holder.mCancelProductView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String msg = "确认退货";
				// This is the same launch as the refund button; only the msg text differs.
				Intent it=new Intent(mContext,RefundUI.class);
				it.putExtra("orlder_id", ordersList.get(position).getOrder_sn());
				it.putExtra("msg", msg);
				mContext.startActivity(it);
				
				
			}
		});
		
		//撤销订单
		holder.mCancelOrderView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定撤销订单吗？")
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int whichButton) {
		      			  mDialog.show();  
		        			// Sends the "cancel" action after confirmation, with an empty message.
		        			GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), "cancel", "", new Callback<Abs>() {

								@Override
								public void failure(RetrofitError error) {
									mDialog.dismiss();
									Toast.makeText(mContext, "网络异常", 3000).show();
								}

								@Override
								public void success(Abs abs, Response response) {
									if (abs.status.equals("1")){
	
										Toast.makeText(mContext, "撤销订单成功", 3000).show();
		  								mContext.loadOrders();
		  					
									}else {
										Toast.makeText(mContext, abs.msg, 3000).show();
									}
									mDialog.dismiss();
								}
							});	
		      				
		              }
		          })
		          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
			          public void onClick(DialogInterface dialog, int whichButton) {
			         	   dialog.dismiss();
				            }
				        }).show();
				
			}
		});
		
		//删除订单
		holder.mDeletView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定删除订单吗？")
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int whichButton) {
		      			  mDialog.show();  
		        			// Sends the "del" action after confirmation.
		        			GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), "del", "", new Callback<Abs>() {

								@Override
								public void failure(RetrofitError error) {
									mDialog.dismiss();
									Toast.makeText(mContext, "网络异常", 3000).show();
								}

								@Override
								public void success(Abs abs, Response response) {
									if (abs.status.equals("1")){
										Toast.makeText(mContext, "删除订单成功", 3000).show();
	  									// The delete flag is raised before loadOrders, so it is
	  									// already set when that reload runs.
	  									mContext.isDeleteFlag = true;
		  								mContext.loadOrders();
		  					
									}else {
										Toast.makeText(mContext, abs.msg, 3000).show();
									}
									mDialog.dismiss();
								}
							});
		      				
		      				
		              }
		          })
		          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
			          public void onClick(DialogInterface dialog, int whichButton) {
			         	   dialog.dismiss();
				            }
				        }).show();
			}
		});
		
		//确认收货
		holder.mConfirmReceiveView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定收货吗？")
	          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog, int whichButton) {
	      			  mDialog.show();  
	        			// Sends the "confirm" action after confirmation.
	        			GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), "confirm", "", new Callback<Abs>() {

							@Override
							public void success(Abs abs, Response response) {
								if (abs.status.equals("1")){
									Toast.makeText(mContext, "确认收货成功，该笔订单交易完成。", 3000).show();
	  								mContext.loadOrders();
	  					
								}else {
									Toast.makeText(mContext, abs.msg, 3000).show();
								}
								mDialog.dismiss();
								
							}

							@Override
							public void failure(RetrofitError error) {
								mDialog.dismiss();
								Toast.makeText(mContext, "网络异常", 3000).show();
							}
						});
	              }
	          })
	          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
		         	   dialog.dismiss();
			            }
			        }).show();
				
			}
		});

		//已退货
		holder.mYituihuoView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定已经退货了吗？")
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int whichButton) {
		      			  mDialog.show();  
		        			// Sends the "return" action. Unlike the other actions, a success here
		        			// shows no toast and only reloads.
		        			GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), "return", "", new Callback<Abs>() {

								@Override
								public void failure(RetrofitError error) {
									mDialog.dismiss();
									Toast.makeText(mContext, "网络异常", 3000).show();
								}

								@Override
								public void success(Abs abs, Response response) {
									if (abs.status.equals("1")){
	  									mContext.loadOrders();
	  					
									}else {
										Toast.makeText(mContext, abs.msg, 3000).show();
									}
									mDialog.dismiss();
								}
							});
	              }
	          })
	          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
		         	   dialog.dismiss();
			            }
			        }).show();
					
					
					
					
				}
			});
		
		//催货
		holder.mRemindfahuoView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					// Sends the "remind" action after confirmation.
					new AlertDialog.Builder(mContext).setTitle("催货").setMessage("快点发货啊！")
			          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
			              public void onClick(DialogInterface dialog, int whichButton) {
			      			  mDialog.show();  
			        			GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), "remind", "", new Callback<Abs>() {

									@Override
									public void failure(RetrofitError error) {
										mDialog.dismiss();
										Toast.makeText(mContext, "网络异常", 3000).show();
									}

									@Override
									public void success(Abs abs, Response response) {
										if (abs.status.equals("1")){
											Toast.makeText(mContext, "催货成功，静等发货", 3000).show();
											
		  									mContext.loadOrders();
		  					
										}else {
											Toast.makeText(mContext, abs.msg, 3000).show();
										}
										mDialog.dismiss();
									}
								});
		              }
		          })
		          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
			          public void onClick(DialogInterface dialog, int whichButton) {
			         	   dialog.dismiss();
				            }
				        }).show();
						
						
						
						
					}
		});
		
		//立即支付
		holder.mPayNowView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.show();  
						// Only status "1" opens payment. Any other status shows the server's msg and
						// a network failure shows "网络异常"; both dismiss the dialog.
						GbApi.getGbApi().gotoPay(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), new Callback<AbsObject<PayModel>>() {

							@Override
							public void success(AbsObject<PayModel> result, Response response) {
								if (result.status.equals("1")){
  									// 转到支付宝页面
									 
									 		Intent intent = new Intent(mContext,WebActivity.class);
									 		
											intent.putExtra("key:cntent_name", "支付宝");		
											// The page address is the server's url with param
											// appended directly, with no separator added. The
											// title extra is fixed text.
											intent.putExtra("key:load_url", result.data.getUrl()+result.data.getParam());
											mContext.startActivity(intent);
										 
								}else {
									Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
								}
								mDialog.dismiss();
							}
							@Override
							public void failure(RetrofitError error) {
								System.out.println("1");
								
								mDialog.dismiss();
								Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
							}
						});	
					}
		});
	
		//点击勾勾
		final ViewHolder holder2 = holder;
		holder.mChooseImg.setOnClickListener(new View.OnClickListener() {
			
			//切换订单的选中状态，同步选中计数和已选订单号
			@Override
			public void onClick(View v) {
				// Toggling keeps three things in step: the order's isChecked,
				// mContext.selectedMerchantCount, and the order numbers in CheckedStatus. For
				// example, checking two orders gives a count of 2 and both numbers; unchecking one
				// leaves a count of 1 and one number.
				if (!ordersList.get(position).isChecked) {
					ordersList.get(position).isChecked = true;
					mContext.selectedMerchantCount++;
					mContext.CheckedStatus.add(ordersList.get(position).getOrder_sn());
					holder2.mChooseImg.setBackgroundResource(R.drawable.cart_select);
				}else {
					ordersList.get(position).isChecked = false;
					mContext.selectedMerchantCount--;
					mContext.CheckedStatus.remove(ordersList.get(position).getOrder_sn());
					holder2.mChooseImg.setBackgroundResource(R.drawable.cart_normal);
				}
				// Posts the change event after the toggle, so subscribers on the default EventBus
				// see the updated count and order numbers.
				EventBus.getDefault().post(new Preference.ChangeEvent("mineorderUIchanged"));
			}
		});
		
		return itemView;
	}

	/**
	 * Holds one row's views, filled by ButterKnife through the generated binder and kept in the
	 * row's tag for reuse.
	 */
	class ViewHolder {
		@Bind (R.id.textview_merchant_name)TextView mMerChantName;
		@Bind (R.id.confirm_receive)Button mConfirmReceiveView;
		@Bind (R.id.textview_goods_price)TextView mMerchantPrice;
		@Bind (R.id.textview_goods_number)TextView mMerchantNumber;
		@Bind (R.id.bottom_layout)LinearLayout mBottomLayout;
		@Bind (R.id.remind_fahuo)Button mRemindfahuoView;
		@Bind (R.id.cancel_order)Button mCancelOrderView;
		@Bind (R.id.order_statu)TextView morder_statu;
		@Bind (R.id.del_order)Button mDeletView;
		@Bind (R.id.imgview_merchant)ImageView mMerChantImg;
		@Bind (R.id.cancel_product)Button mCancelProductView;
		@Bind (R.id.imgview_merchant_choose)ImageView mChooseImg;
		@Bind (R.id.confirm_cancel_price)Button mConfirmCancelPriceView;
		@Bind (R.id.yituihuo)Button mYituihuoView;
		@Bind (R.id.listview_goods)ListView mMerChantList;
		@Bind (R.id.pay_now)Button mPayNowView;
		@Bind (R.id.delay_receive)Button mDelayReceiveView;
		@Bind (R.id.cancel_price)Button mCancelPriceView;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	/**
	 * Creates the Preference on the first call and returns the same instance on later calls.
	 */
	public Preference getPreference() {
		if (mPreference == null) {
			mPreference = Preference.newInstance(mContext);
		}
		return mPreference;
	}
	
	/**
	 * Measures every row of the inner list and sets the ListView's height to their total plus one
	 * divider between each pair of rows. For example, three rows of 120 px with a 2 px divider
	 * give 360 + 2×2 = 364 px. A list with no adapter keeps its height.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
		return;
		}
		int totalHeight = 0;
		for(int i = 0, len = listAdapter.getCount(); i < len; i++) {
		// Each row is built anew with a null convertView just so it can be measured.
		View listItem = listAdapter.getView(i, null, listView);
		// measure(0, 0) passes the UNSPECIFIED spec for both width and height, so each row reports
		// its natural height.
		listItem.measure(0, 0);
		totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
}
