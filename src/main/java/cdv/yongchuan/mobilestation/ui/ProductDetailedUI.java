/*
 * Shows the details of one product, fetched from the server by an id taken from the starting
 * Intent, and fills text fields, an image pager with a page counter, and a grid of recommended
 * goods. Tapping a grid item replaces the id and reloads the same screen in place. The cart and
 * buy buttons need a logged-in user and open a bottom popup where a quantity is chosen. Its submit
 * button either adds the product to the cart or builds a one-item order for ConfirmOrderUI.
 * goodsDetail, companyId and productCount are shared between the load callback, the popup, addCart
 * and gotoConfirm, so the popup only has data once a load has succeeded.
 */
package cdv.yongchuan.mobilestation.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.yongchuan.mobilestation.MyApplication;
import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.api.Abs;
import cdv.yongchuan.mobilestation.api.AbsObject;
import cdv.yongchuan.mobilestation.api.GbApi;
import cdv.yongchuan.mobilestation.data.Merchandise;
import cdv.yongchuan.mobilestation.data.Merchant;
import cdv.yongchuan.mobilestation.data.ProductDetailModel;
import cdv.yongchuan.mobilestation.data.SellerDetailModel;
import cdv.yongchuan.mobilestation.util.Preference;
import cdv.yongchuan.mobilestation.util.Utils;
import cdv.yongchuan.mobilestation.view.LoadingDialog;
import cdv.yongchuan.mobilestation.view.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements the page-change listener so that swiping the image pager updates the page counter
 * text.
 */
public class ProductDetailedUI extends AbsActionUI implements ViewPager.OnPageChangeListener {

    @Bind(R.id.product_deposit)
    TextView mProductDepositView;

    @Bind(R.id.product_company)
    TextView mProductCompanyView;

    @Bind(R.id.buy_product)
    Button bt_buy_product;

    @Bind(R.id.product_price_old)
    TextView mProductPriceOld;

    @Bind(R.id.ll_01)
    LinearLayout ll_01;

    @Bind(R.id.shop)
    NoScrollGridView shop;

    /**
     * Shown and hidden together with the property text, depending on whether the product has any
     * properties.
     */
    @Bind(R.id.divider_line)
    View mDividerLineView;

    @Bind(R.id.pager_size)
    TextView mPagerSize;

    @Bind(R.id.product_flag)
    ImageView mProductFlagView;

    @Bind(R.id.sl_01)
    ScrollView sl_01;

    @Bind(R.id.ll_company)
    LinearLayout mLLCompany;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.impor_car)
    Button bt_impor_car;

    @Bind(R.id.property)
    TextView mProductPropertyView;

    @Bind(R.id.product_name)
    TextView mProductNameView;

    @Bind(R.id.product_price)
    TextView mProductPrice;

    private LoadingDialog dialog;
    /**
     * The product from the last successful load. The popup, addCart and gotoConfirm all read from
     * it.
     */
    private ProductDetailModel goodsDetail;
    private ImagePagerAdapter mAdapter;
    /**
     * The image list, rebuilt on each load. Both the pager adapter and the page counter read it.
     */
    private ArrayList<SellerDetailModel.Media> objects;

    private Preference mPreference;

    /**
     * Set first from the Intent, then replaced by the contentid of each tapped grid item before
     * reloading.
     */
    private String productId;
    /**
     * The provider id of the loaded product. gotoConfirm parses it as an integer.
     */
    private String companyId;
    private ArrayList<ProductDetailModel.goods> data;
    private Goods_GirdAdpter madpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_detailed);
        ButterKnife.bind(this);
        setViewWH(mViewPager, ViewGroup.LayoutParams.MATCH_PARENT, 662);
        setActionViewVisibility(View.GONE);
        productId = getIntent().getStringExtra("productId");

        // The dialog is dismissed in both callbacks of init. A reload started from the grid does
        // not show it again.
        dialog = new LoadingDialog(this);
        dialog.setTxt("正在加载...");
        dialog.show();
        init();

        shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns the recommended-goods model at that position. Its contentid
                // becomes the new productId, and the screen's views are refilled by the same init
                // call.
                productId = ((ProductDetailModel.goods)(parent.getAdapter().getItem(position))).contentid;
                init();
            }
        });
    }

    /**
     * Asynchronous. Retrofit 1 delivers callbacks on the Android main thread, which lets success
     * and failure touch views directly.
     */
    public void init() {
        GbApi.getGbApi().goodsDetail(productId, new Callback<AbsObject<ProductDetailModel>>() {
            @Override
            public void success(AbsObject<ProductDetailModel> result, Response response) {
                // Status "1" means success; for any other status, the server's msg is shown as a
                // toast.
                if (result.status.equals("1")) {
                    ProductDetailModel item = result.data;
                    goodsDetail = item;
                    // An is_show value of 2 shows both purchase buttons; any other value hides
                    // them.
                    if (item.is_show == 2) {
                        bt_buy_product.setVisibility(View.VISIBLE);
                        bt_impor_car.setVisibility(View.VISIBLE);
                    } else {
                        bt_buy_product.setVisibility(View.GONE);
                        bt_impor_car.setVisibility(View.GONE);
                    }
                    mProductNameView.setText(item.goods_name);
                    mProductPrice.setText("\uffe5"+item.shop_price);
                    // setFlags replaces the whole flag set of the paint, so strike-through is left
                    // as its only flag.
                    mProductPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mProductPriceOld.setText("\uffe5"+item.market_price);
                    String property = "";
                    if(item.nature != null && item.nature.data.size() > 0) {
                        ArrayList<ProductDetailModel.Property> nature = item.nature.data;
                        for (ProductDetailModel.Property list : nature) {
                            // Each property becomes one line. For example, name "Color" and desc
                            // "Red" give "Color：Red\n" with a fullwidth colon, so the text always
                            // ends with a newline.
                            property += list.name + "：" + list.desc +"\n";
                        }
                        mProductPropertyView.setText(property);
                        mDividerLineView.setVisibility(View.VISIBLE);
                        mProductPropertyView.setVisibility(View.VISIBLE);
                    }else{
                        mDividerLineView.setVisibility(View.GONE);
                        mProductPropertyView.setVisibility(View.GONE);
                    }
                    // The relative thumb path is appended to a fixed image host prefix. The grid
                    // and popup images are built the same way.
                    MyApplication.mbitmapUtils.display(mProductFlagView, "http://images.example:8090"+ item.provider_thumb);
                    mProductCompanyView.setText(item.provider_name);
                    mProductDepositView.setText(item.goods_desc);
                    companyId = item.provider_id;

                    // A new list is built on every load, so the pager and counter never see a
                    // previous product's images. Each URL is wrapped as a Media of type "1".
                    objects = new ArrayList<SellerDetailModel.Media>();
                    if (item.goods_images != null && item.goods_images.data.size() > 0) {
                        objects.clear();
                        ArrayList<String> images = item.goods_images.data;
                        for (String img : images) {
                            SellerDetailModel.Media media = new SellerDetailModel.Media();
                            media.MEDIA_TYPE = "1";
                            media.IMG_URL = img;
                            objects.add(media);
                        }
                    }
                    // The pager is set up only when there is at least one image. The counter
                    // starts at "1/N". Without images, a pager left from an earlier product drops
                    // its pages and the counter is cleared.
                    if (objects.size() > 0) {
                        mAdapter = new ImagePagerAdapter();
                        mViewPager.setAdapter(mAdapter);
                        mPagerSize.setText("1/"+objects.size());
                        mViewPager.setOnPageChangeListener(ProductDetailedUI.this);
                    } else if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        mPagerSize.setText("");
                    }

                    //动态绑定热销商品
                    if (item.recommend.data.size() > 0) {
                        data = item.recommend.data;
                        madpter = new Goods_GirdAdpter(ProductDetailedUI.this, data);
                        shop.setAdapter(madpter);

                        //当模块布局和数据绑定之后，进行scrollView指定滚动到顶部的处理
                        scrollToTop(sl_01, ll_01);
                    }
                } else {
                    makeToast(result.msg);
                }
                // Dismissed after both the success and the error-status branch.
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // On network failure the dialog closes and "网络异常" is shown.
                dialog.dismiss();
                makeToast("网络异常");
            }
        });
    }

    /**
     * One handler for five views, chosen by id. The listeners attached by the binder call it.
     */
    @OnClick({R.id.action_bar_back_sp, R.id.iv_car,R.id.iv_home,R.id.impor_car,R.id.buy_product})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_back_sp:
                finish();
                break;

            case R.id.iv_car:
                // Without a user, login is opened with request code FROM_LOGIN. onActivityResult
                // does not handle that code, so nothing resumes after login.
                if (getUser_2() != null) {
                    Intent intent_car = new Intent(this, ShopCartUI.class);
                    startActivity(intent_car);
                } else {
                    Intent intent = new Intent(this, MemberLoginActivity.class);
                    startActivityForResult(intent, FROM_LOGIN);
                }
                break;

            case R.id.iv_home:
                // Opens the store's main screen and closes this one.
                Intent intent_home = new Intent(this, StoreMainActivty.class);
                startActivity(intent_home);
                finish();
                break;

            case R.id.impor_car:
                // On top of the binder's debouncing, the cart button is skipped whenever
                // Utils.isFastClick returns true. The buy button has no such check.
                if (!Utils.isFastClick()) {
                    if (getUser_2() != null) {
                        showPopwindow(v);
                    } else {
                        Intent intent = new Intent(this, MemberLoginActivity.class);
                        startActivityForResult(intent, FROM_LOGIN);
                    }
                }
                break;

            case R.id.buy_product:
                if (getUser_2() != null) {
                    showPopwindow(v);
                } else {
                    Intent intent = new Intent(this, MemberLoginActivity.class);
                    startActivityForResult(intent, FROM_LOGIN);
                }
                break;
        }
    }

    /**
     * The currently open popup, set to null by its dismiss listener.
     */
    private PopupWindow window;
    private int FROM_LOGIN = 1000;
    /**
     * The chosen quantity. It is never reset, so a reopened popup starts at the last count, and
     * addCart and gotoConfirm send it as it stands.
     */
    int productCount = 1;
    /**
     * Builds a new popup on each call. fromview's id later decides what the submit button does.
     */
    private void showPopwindow(final View fromview) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.view_buynow, null);
        window = new PopupWindow(view,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popwindow的宽高
        window.setFocusable(true);

        //实例化一个ColorDrawable颜色为半透明 设置空白区域的背景色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        //设置popwindow之外的部分的背景色 让半透明效果实现
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener restores it to 1.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        //设置popwindow为底部
        //设置popwindow的显示位置 Gravity.BOTTOM 设置在底部
        window.showAtLocation((View) findViewById(R.id.impor_car), Gravity.BOTTOM,  0, 0);

        //获取界面上的textview 并对其进行赋值
        TextView textview_goods_price = view.findViewById(R.id.textview_goods_price);
        // goodsDetail must already be loaded. Here the price is shown without the currency sign.
        textview_goods_price.setText(goodsDetail.shop_price);

        TextView textview_goods_name = view.findViewById(R.id.textview_goods_name);
        textview_goods_name.setText(goodsDetail.goods_name);

        TextView textview_goods_merchant = view.findViewById(R.id.textview_goods_merchant);
        textview_goods_merchant.setText(goodsDetail.provider_name);

        ImageView imgview_goods = view.findViewById(R.id.imgview_goods);
        MyApplication.mbitmapUtils.display(imgview_goods, "http://images.example:8090"+ goodsDetail.goods_thumb);

        //关闭按钮
        ImageView btn_close = view.findViewById(R.id.btn_close);
        // Only the close button is null-checked; the other popup views are used directly.
        if(btn_close != null) {
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
        }

        final TextView product_count = view.findViewById(R.id.product_count);
        product_count.setText(productCount + "");

        final ImageView product_plus = view.findViewById(R.id.product_plus);
        final ImageView product_minus = view.findViewById(R.id.product_minus);
        product_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit. Once the count reaches 2, the minus icon switches to
                // its selected look.
                product_plus.setSelected(true);
                productCount++;
                product_count.setText(productCount + "");
                if(productCount >= 2) {
                    product_minus.setBackgroundResource(R.drawable.icon_product_minus_selected);
                }
            }
        });

        product_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1. From 3: selected true, count 2, icon unchanged.
                // From 2: selected false, count 1, icon back to normal. At 1, only the selection
                // is cleared.
                if(productCount < 2) {
                    product_minus.setSelected(false);
                } else {
                    product_minus.setSelected(productCount != 2);
                    productCount--;
                    if(productCount < 2) {
                        product_minus.setBackgroundResource(R.drawable.icon_product_minus_normal);
                    }
                    product_count.setText(productCount + "");
                }
            }
        });

        Button submit = view.findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart button adds to the cart and the buy button opens order confirmation.
                // Any other id does nothing.
                if (fromview.getId() == R.id.impor_car) {
                    addCart(window);
                } else if (fromview.getId() == R.id.buy_product) {
                    gotoConfirm();
                }
            }
        });

        //popwindow 消失时恢复背景透明度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                // The null check, together with clearing the field, makes the alpha restore run
                // once for each popup.
                if (window != null) {
                    window.dismiss();
                    window = null;

                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            }
        });
    }

    /**
     * Checks login again before sending. The popup closes only when the server returns status "1";
     * otherwise its msg is shown. On failure, "网络异常" is shown.
     */
    private void addCart(final PopupWindow window){
        // Login may have been lost since the popup opened. In that case login is started without a
        // request code.
        if(getUser_2() == null){
            Toast.makeText(this,"请先登录",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MemberLoginActivity.class));
        }else{
            // Sends the user id, the loaded product's contentid and the current quantity.
            GbApi.getGbApi().addShopCart(getUser_2().getUid(), goodsDetail.contentid, productCount, new Callback<Abs<String>>() {
                @Override
                public void success(Abs<String> result, Response response) {
                    if(result.status.equals("1")){
                        Toast.makeText(ProductDetailedUI.this,"添加成功，商品在购物车等您",Toast.LENGTH_SHORT).show();
                        // Dismissing the popup fires its dismiss listener, which restores the
                        // window's opacity.
                        window.dismiss();
                    }else{
                        Toast.makeText(ProductDetailedUI.this,result.msg,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    System.out.println("1");
                    Toast.makeText(ProductDetailedUI.this,"网络异常",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private int FROM_Confirm_RequesCode = 2;
    /**
     * Builds a one-merchant, one-item order and opens the confirm screen. Integer.valueOf throws
     * NumberFormatException if contentid or the provider id is not a decimal integer.
     */
    public void gotoConfirm() {
        /***
         * 构造model
         */
        List<Merchant> merchantList = new ArrayList<Merchant>();

        ArrayList<Merchandise> list = new ArrayList<Merchandise>();

        Merchandise merchandise = new Merchandise();
        merchandise.setId(Integer.valueOf(goodsDetail.contentid));
        merchandise.setImgUrl(goodsDetail.goods_thumb);
        merchandise.setName(goodsDetail.goods_name);
        // The quantity is stored as a string, for example 3 becomes "3".
        merchandise.setNumber(String.valueOf(productCount));
        merchandise.setShopPrice(goodsDetail.shop_price);
        // The paid price is set to the shop price, so no discount is applied here.
        merchandise.setPaidPrice(goodsDetail.shop_price);
        list.add(merchandise);

        Merchant merchant = new Merchant();
        merchant.setId(Integer.valueOf(companyId));
        merchant.setName(goodsDetail.provider_name);
        merchant.setMerchandises(list);
        merchantList.add(merchant);

        /***
         * 跳转到订单确认界面
         */
        Intent intent = new Intent(this, ConfirmOrderUI.class);
        // The list is an ArrayList, which is Serializable. The cast is needed to pick the
        // Serializable overload of putExtra.
        intent.putExtra("merchantList", (Serializable) merchantList);
        intent.putExtra("key:catid", false);
        startActivityForResult(intent, FROM_Confirm_RequesCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the confirm screen passes on RESULT_OK and closes this screen.
        // Other codes and results are ignored.
        if(requestCode == FROM_Confirm_RequesCode && resultCode == RESULT_OK){
            //关闭UI
            setResult(RESULT_OK);
            finish();
        }
    }

    //强制滚动到顶部
    public static void scrollToTop(final View scroll, final View inner) {
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                // Any non-zero offset is forced to 0, so the scroll always goes to y = 0. For
                // example, heights 800 and 1500 give -700, which becomes 0.
                int offset = scroll.getHeight() - inner.getMeasuredHeight();
                if (offset < 0 || offset > 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }

        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
       // Runs on every scroll callback. During a swipe, position is the leftmost visible page, so
       // going from page 2 to page 3 shows "2/N" until the page settles.
       mPagerSize.setText((position+1)+"/"+objects.size());
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Before the first load, objects is null and the pager shows no pages.
            return objects == null ? 0 : objects.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the page view itself.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with the container for its layout params but not attached to it; the page
            // is added by hand further down.
            View rootView = getLayoutInflater().inflate(R.layout.pager_item_video, view, false);
            ImageView imageView = rootView.findViewById(R.id.video_image_view);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            MyApplication.mbitmapUtils.display(imageView, "http://images.example:8090" + objects.get(position).IMG_URL);
            view.addView(rootView);
            return rootView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Treats every page as gone on notifyDataSetChanged, so all existing pages are
            // destroyed and rebuilt from objects.
            return POSITION_NONE;
        }
    }

    /**
     * A grid adapter over the recommended goods. getItem returns the model that the grid's click
     * listener reads contentid from.
     */
    public class Goods_GirdAdpter extends BaseAdapter {
        private LayoutInflater mInflater;
        private ArrayList<ProductDetailModel.goods> myList;
        private Context mContext;

        public Goods_GirdAdpter(Context context, ArrayList<ProductDetailModel.goods> myList) {
            this.myList = myList;
            this.mContext = context;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return myList.size();
        }

        @Override
        public Object getItem(int position) {
            return myList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, since items carry no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mviewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_shop, null);
                mviewHolder = new ViewHolder(convertView);
                // These three are found again after the constructor's binding. shop_price_old is
                // filled only by that binding.
                mviewHolder.shop_image = convertView.findViewById(R.id.shop_image);
                mviewHolder.shop_name = convertView.findViewById(R.id.shop_name);
                mviewHolder.shop_price = convertView.findViewById(R.id.shop_price);
                convertView.setTag(mviewHolder);
            } else {
                // Reuses the holder stored in the recycled row's tag.
                mviewHolder = (Goods_GirdAdpter.ViewHolder) convertView.getTag();
            }
            // Text, image and strike-through are applied on every bind, as a recycled row shows
            // another item.
            MyApplication.mbitmapUtils.display(mviewHolder.shop_image, "http://images.example:8090" + myList.get(position).goods_thumb);

            mviewHolder.shop_name.setText(myList.get(position).goods_name);
            mviewHolder.shop_price.setText("\uffe5"+myList.get(position).shop_price);
            mviewHolder.shop_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mviewHolder.shop_price_old.setText("\uffe5"+myList.get(position).market_price);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.shop_image)
            ImageView shop_image;

            @Bind(R.id.shop_name)
            TextView shop_name;

            @Bind(R.id.shop_price)
            TextView shop_price;

            @Bind(R.id.shop_price_old)
            TextView shop_price_old;

            /**
             * Field initializers run before the constructor body, so the sizes are ready when the
             * layout params are set. With integer math, a screen width of 1080 gives 297 and 720
             * gives 198.
             */
            int width = getScreenWidth() * 297 / 1080;
            /**
             * Height always equals width, so the image is square.
             */
            int height = width * 297 / 297;

            public ViewHolder(View rootView) {
                ButterKnife.bind(this,rootView);
                // The cast requires the image's parent in the row layout to be a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)shop_image.getLayoutParams();
                lp.width = width;
                lp.height = height;
                shop_image.setLayoutParams(lp);
            }
        }
    }

}
