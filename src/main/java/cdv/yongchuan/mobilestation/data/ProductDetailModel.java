/*
 * Mirrors the goodsDetail JSON field by field; lists arrive wrapped in an object under data, hence
 * Items, and the nested goods type also serves the goodsList reply.
 */
package cdv.yongchuan.mobilestation.data;

import java.util.ArrayList;

/**
 * One product as the goodsDetail call returns it.
 */
public class ProductDetailModel {
    public String contentid;
    public String goods_name;
    public String goods_thumb;
    public String goods_desc;
    public String shop_price;
    public String market_price;
    public String provider_id;
    public String provider_name;
    public String provider_thumb;
    /** Both purchase buttons show only when this is 2. */
    public int is_show;
    /**
     * Gson leaves any of these null when its key is missing, and Items.data may itself be null.
     */
    public Items<Property> nature;
    public Items<String> goods_images;
    public Items<goods> recommend;

    /** A list that the server wraps in an object under "data". */
    public static class Items<T> {
        public ArrayList<T> data;
    }

    public static class Property {
        public String name;
        public String desc;
    }

    /** A product in a list: the recommended goods, or the shop's goods. */
    public static class goods {
        /**
         * The key StoreMainActivty passes as productId to open this product's detail screen.
         */
        public String contentid;
        public String goods_name;
        public String goods_thumb;
        public String shop_price;
        public String market_price;
    }
}
