/*
 * Binds a list of Discount objects to rows that show each discount's name in one text view from
 * the common spinner item layout. A null list counts as empty in getCount. Rows are recycled
 * through a Holder kept in the view's tag, so findViewById runs once per inflated row.
 */
package com.melmetra.evolutionapp.views.charging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.Discount;

import java.util.List;

public class DiscountsAdapter extends BaseAdapter {

    private Context mContext;
    private List<Discount> mDiscounts;

    public DiscountsAdapter(Context context, List<Discount> mDiscounts) {
        this.mContext = context;
        this.mDiscounts = mDiscounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget draws nothing instead of failing.
        int size = 0;
        if (mDiscounts != null) {
            size = mDiscounts.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return mDiscounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id stays tied to a discount only while the
        // list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        Discount data = mDiscounts.get(position);
        if (convertView == null) {
            holder = new Holder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.common_spinner_item, null);
            holder.titleView = convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (data != null) {
            if(data.getName() != null) {
                holder.titleView.setText(data.getName());
            } else {
                // Clearing the text matters for recycled rows, which would otherwise keep the
                // previous discount's name.
                holder.titleView.setText("");
            }

        }
        return convertView;
    }

    private static class Holder {
        TextView titleView;
    }
}
