/*
 * Binds a list of Discount objects into rows that show each discount's name. Tapping a row passes
 * that row's Discount to SelectDiscountFragment.selectedDiscount, which reports it to its listener
 * and closes the screen. The adapter keeps the list it is given and never changes it.
 */
package com.melmetra.evolutionapp.views.charging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.Discount;

import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.MyViewHolder> {

    private final List<Discount> discounts;
    private final Context context;
    private final SelectDiscountFragment fragement;

    public DiscountAdapter(Context context, List<Discount> discounts, SelectDiscountFragment fragement) {
        this.discounts = discounts;
        this.context = context;
        this.fragement = fragement;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_discount, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so no rows are bound then; this guard stops a
        // null list from throwing here.
        if (discounts == null) {
            return;
        }

        // The final local lets the click listener capture this row's own Discount. A new listener
        // is set on every bind, so a recycled row always reports the item it currently shows.
        final Discount object = discounts.get(position);
        String discount = object.getName();
        holder.tvMessage.setText(discount);
        holder.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragement != null) {
                    fragement.selectedDiscount(object);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows; otherwise one row per discount.
        if (discounts != null && discounts.size() > 0) {
            return discounts.size();
        } else {
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMessage;

        MyViewHolder(View itemView) {
            super(itemView);
            tvMessage = (TextView) itemView.findViewById(R.id.discount);
        }
    }
}
