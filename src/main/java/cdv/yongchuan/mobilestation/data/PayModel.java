/*
 * Gson fills url and param from the gotoPay reply; only getters exist, so code cannot change them.
 */
package cdv.yongchuan.mobilestation.data;

/**
 * Where to pay for an order: url followed by param.
 */
public class PayModel {
    private String url;
    private String param;

    public String getUrl() {
        return url;
    }

    public String getParam() {
        return param;
    }
}
