/*
 * Shows an order detail's goods through the parent adapter, passing no order and the model's goods
 * list, which may be null.
 */
package cdv.yongchuan.mobilestation.adapter;

import android.content.Context;

import cdv.yongchuan.mobilestation.data.MineOrderDetailedModel;

/**
 * The goods rows of the order on the detail screen.
 */
public class MineOrderDetailAdapter extends MineOrderAdapterTwo {

    public MineOrderDetailAdapter(Context context, MineOrderDetailedModel model) {
        super(context, null, model.goods);
    }
}
