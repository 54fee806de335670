/*
 * A serializable value object for one item, so lists of it can travel between screens in an
 * Intent; price and count are kept as strings.
 */
package cdv.yongchuan.mobilestation.data;

import java.io.Serializable;

/**
 * One item of an order being confirmed, or one line of the cart.
 */
public class Merchandise implements Serializable {
    private int id;
    private String imgUrl;
    private String name;
    /**
     * A decimal count as text, such as "2"; ConfirmOrderUI parses it with BigDecimal and sends it
     * unchanged as the order's count.
     */
    private String number;
    private String shopPrice;
    /**
     * Decimal text such as "12.50", multiplied by number to make a line total.
     */
    private String paidPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(String paidPrice) {
        this.paidPrice = paidPrice;
    }
}
