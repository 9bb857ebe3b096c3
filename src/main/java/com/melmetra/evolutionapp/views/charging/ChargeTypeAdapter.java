/*
 * Shows an array of strings as single-line spinner rows. Each row inflates common_spinner_item
 * once and keeps its text view in a holder stored as the view tag, so recycled rows skip the
 * lookup.
 */
package com.melmetra.evolutionapp.views.charging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;

public class ChargeTypeAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mDiscounts;

    public ChargeTypeAdapter(Context context, String[] items) {
        this.mContext = context;
        this.mDiscounts = items;
    }

    @Override
    public int getCount() {
        // A null array gives zero rows, so getItem and getView are never asked for a position.
        return (mDiscounts != null ? mDiscounts.length : 0);
    }

    @Override
    public Object getItem(int position) {
        return mDiscounts[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are only stable while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int i, final View view, ViewGroup viewGroup) {
        String item = mDiscounts[i];
        final Holder mHolder;
        View mRootView = null;

        // A new row is built only when there is no recycled view. Otherwise the holder set as its
        // tag on creation is reused.
        if (view == null) {
            mHolder = new Holder();
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.common_spinner_item, null);
            mHolder.textView = mRootView.findViewById(R.id.textView);
            mRootView.setTag(mHolder);
        } else {
            mRootView = view;
            mHolder = (Holder) view.getTag();
        }

        // A null entry leaves the text as it was, so a recycled row keeps the text it showed
        // before.
        if (item != null)
            mHolder.textView.setText(item);

        return mRootView;
    }

    private static class Holder {
        TextView textView;
        ImageView imageView;
    }
}
