/*
 * Mirrors the getOrderDetail JSON: Gson matches each public field to the reply key of the same
 * name, so renaming a field drops that value.
 */
package cdv.yongchuan.mobilestation.data;

import java.util.ArrayList;

/**
 * One order as the getOrderDetail call returns it.
 */
public class MineOrderDetailedModel {
    public MainMsg main_msg;
    /**
     * Same element type as the order list's goods, so MineOrderDetailAdapter can reuse
     * MineOrderAdapterTwo; null when the reply has no goods.
     */
    public ArrayList<MineOrderResult.Goods> goods;

    public static class MainMsg {
        public String order_sn;
        public String order_tag;
        public String order_des;
        public String add_time;
        public String money_paid;
        public String buyer_name;
        public String buyer_tel;
        public String buyer_address;
        public String business_name;
        public String business_tel;
        /** The express rows' labels, and their values. */
        public String des_name;
        public String shipping_name;
        public String des_content;
        public String invoice_number;
        public String delivery_str;
        public String delivery_time;
    }
}
