/*
 * Backs a ListView with a list of MineOrderResult.Goods, reusing recycled rows and filling three
 * text fields from each entry; the detail screen's adapter reuses it unchanged.
 */
package cdv.yongchuan.mobilestation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cdv.yongchuan.mobilestation.R;
import cdv.yongchuan.mobilestation.data.MineOrderResult;

import java.util.List;

/**
 * The goods of one order, a row each: name, price and count.
 */
public class MineOrderAdapterTwo extends BaseAdapter {

    private final Context mContext;
    private final List<MineOrderResult.Goods> goodsList;

    /**
     * The order argument is not stored; the goods list is held as passed, with no copy, and may be
     * null.
     */
    public MineOrderAdapterTwo(Context context, MineOrderResult order, List<MineOrderResult.Goods> goods) {
        mContext = context;
        goodsList = goods;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a detail reply without goods shows no rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached, as an adapter row must
            // be; a recycled row skips this and only has its texts replaced.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_mine_order_two, parent, false);
        }
        MineOrderResult.Goods goods = goodsList.get(position);
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(goods.goods_name);
        ((TextView) convertView.findViewById(R.id.goods_price)).setText("\uffe5" + goods.goods_price);
        ((TextView) convertView.findViewById(R.id.goods_number)).setText(" x" + goods.goods_number);
        return convertView;
    }
}
