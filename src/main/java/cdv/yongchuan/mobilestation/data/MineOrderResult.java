/*
 * One entry of the orderList reply, read-only through getters because Gson fills the private
 * fields by key name; the list screen adds its own selection mark.
 */
package cdv.yongchuan.mobilestation.data;

import java.util.ArrayList;

/**
 * One order in the member's order list.
 */
public class MineOrderResult {
    /**
     * Order number; MineOrderUI keys both the selection and the detail screen by this value.
     */
    private String order_sn;
    private String order_tag;
    private String order_des;
    private String pay_back_status;
    private String business_name;
    private String goods_amount;
    private String money_paid;
    private ArrayList<Goods> goods;
    /** Whether the member has selected this order in the list. */
    public boolean isChecked;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_tag() {
        return order_tag;
    }

    public String getOrder_des() {
        return order_des;
    }

    public String getPay_back_status() {
        return pay_back_status;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getMoney_paid() {
        return money_paid;
    }

    public ArrayList<Goods> getGoods() {
        return goods;
    }

    /** One product line of an order. */
    public static class Goods {
        /**
         * Price and count stay as server text; the row adapter shows them prefixed, so price
         * "9.90" gets the currency sign in front and count "3" shows as " x3".
         */
        public String goods_name;
        public String goods_number;
        public String goods_price;
    }
}
