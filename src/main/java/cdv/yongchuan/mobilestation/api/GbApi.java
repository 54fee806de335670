/*
 * Builds one Retrofit 1 proxy for the shop server's endpoints on first use and hands the same
 * proxy to every screen. Each method sends a GET or a form-encoded POST and reports through a
 * Callback, which on Android Retrofit 1 runs on the main thread; the reply JSON is read into Abs
 * or AbsObject. The endpoint reads serverUrl on each request, so changing it redirects later calls
 * without rebuilding the proxy.
 */
package cdv.yongchuan.mobilestation.api;

import java.util.ArrayList;
import java.util.List;

import cdv.yongchuan.mobilestation.data.Merchandise;
import cdv.yongchuan.mobilestation.data.MineOrderDetailedModel;
import cdv.yongchuan.mobilestation.data.MineOrderResult;
import cdv.yongchuan.mobilestation.data.PayModel;
import cdv.yongchuan.mobilestation.data.ProductDetailModel;
import cdv.yongchuan.mobilestation.data.User;
import retrofit.Callback;
import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * The shop server's calls, built once with Retrofit.
 */
public class GbApi {

    /**
     * The shop server's address. It points at this machine by default (system property
     * "shop.server"); tests and the start point it at the server stand-in. Read on every request.
     */
    public static String serverUrl = System.getProperty("shop.server", "http://127.0.0.1:8080");

    /**
     * Null until getGbApi first runs; afterwards the only proxy.
     */
    private static Api api;

    /**
     * Synchronized so two first calls cannot build two proxies; the null check and the assignment
     * happen under the class lock.
     */
    public static synchronized Api getGbApi() {
        if (api == null) {
            // An Endpoint object instead of a fixed URL string, so the address is looked up on
            // every request.
            api = new RestAdapter.Builder().setEndpoint(new Endpoint() {
                @Override
                public String getUrl() {
                    return serverUrl;
                }

                @Override
                public String getName() {
                    return "shop";
                }
            }).build().create(Api.class);
        }
        return api;
    }

    public interface Api {
        @GET("/goodsList")
        void goodsList(Callback<Abs<ArrayList<ProductDetailModel.goods>>> callback);

        @FormUrlEncoded
        @POST("/goodsDetail")
        void goodsDetail(@Field("contentid") String contentid, Callback<AbsObject<ProductDetailModel>> callback);

        @FormUrlEncoded
        @POST("/login")
        void login(@Field("account") String account, @Field("password") String password,
                Callback<AbsObject<User>> callback);

        @FormUrlEncoded
        @POST("/addShopCart")
        void addShopCart(@Field("uid") String uid, @Field("contentid") String contentid, @Field("count") int count,
                Callback<Abs<String>> callback);

        @FormUrlEncoded
        @POST("/shopCartList")
        void shopCartList(@Field("uid") String uid, Callback<Abs<ArrayList<Merchandise>>> callback);

        /**
         * Retrofit sends each list element as its own contentid or count field, in list order, so
         * the two lists must be the same length and pair up by index.
         */
        @FormUrlEncoded
        @POST("/createOrder")
        void createOrder(@Field("uid") String uid, @Field("contentid") List<Integer> contentids,
                @Field("count") List<String> counts, Callback<Abs<String>> callback);

        @FormUrlEncoded
        @POST("/orderList")
        void orderList(@Field("uid") String uid, Callback<Abs<ArrayList<MineOrderResult>>> callback);

        @FormUrlEncoded
        @POST("/getOrderDetail")
        void getOrderDetail(@Field("uid") String uid, @Field("order_sn") String orderSn,
                Callback<AbsObject<MineOrderDetailedModel>> callback);

        /**
         * Answers with a raw Abs, since only status and msg are read.
         */
        @FormUrlEncoded
        @POST("/orderOperation")
        void orderOperation(@Field("uid") String uid, @Field("order_sn") String orderSn, @Field("type") String type,
                @Field("msg") String msg, Callback<Abs> callback);

        @FormUrlEncoded
        @POST("/gotoPay")
        void gotoPay(@Field("uid") String uid, @Field("order_sn") String orderSn,
                Callback<AbsObject<PayModel>> callback);
    }
}
