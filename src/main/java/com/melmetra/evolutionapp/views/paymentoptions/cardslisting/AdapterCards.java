/*
 * Binds each saved card to a row that shows a brand icon, the type with the last four digits, and
 * a primary label, and reports row taps to a CardItemClickListener by adapter position. The
 * adapter keeps the list it is given rather than a copy. The owning fragment can therefore change
 * that list and call notifyDataSetChanged to redraw the rows.
 */
package com.melmetra.evolutionapp.views.paymentoptions.cardslisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.CreditCardCards;

import java.util.List;

public class AdapterCards extends RecyclerView.Adapter<AdapterCards.MyViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list appear after a notify call.
     */
    private final List<CreditCardCards> cardsList;
    private final Context context;
    private final CardItemClickListener cardItemClickListener;

    AdapterCards(List<CreditCardCards> cardsList, Context context, CardItemClickListener cardItemClickListener) {
        this.cardsList = cardsList;
        this.context = context;
        this.cardItemClickListener = cardItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_garage_vehicle, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The last four digits are added only when the number is longer than four characters, so
        // "4111111111111111" gives "Visa 1111"; a number of four or fewer characters leaves just
        // the type and a trailing space.
        StringBuilder vehicleFullDetails = new StringBuilder().
                append(cardsList.get(position).getType()).append(" ").
                append(cardsList.get(position).getNumber().length() > 4
                        ? cardsList.get(position).getNumber().substring(cardsList.get(position).getNumber().length() - 4) : "");
        holder.tvCarName.setText(vehicleFullDetails);
        // The primary label is visible only for a primary card; GONE rather than INVISIBLE means
        // it takes no space in the row.
        holder.tvPrimary.setVisibility(cardsList.get(position).getPrimary() ? View.VISIBLE : View.GONE);
        // The brand is picked by a case-insensitive match on the type, and any unmatched type gets
        // the generic card icon.
        if (cardsList.get(position).getType().equalsIgnoreCase("visa")) {
            holder.ivCarImage.setImageDrawable(context.getDrawable(R.drawable.ic_visa_enabled));
        } else if (cardsList.get(position).getType().equalsIgnoreCase("discover")) {
            holder.ivCarImage.setImageDrawable(context.getDrawable(R.drawable.ic_discover_enabled));
        } else if (cardsList.get(position).getType().equalsIgnoreCase("mastercard")) {
            holder.ivCarImage.setImageDrawable(context.getDrawable(R.drawable.ic_mastercard_enabled));
        } else if (cardsList.get(position).getType().equalsIgnoreCase("American Express")) {
            holder.ivCarImage.setImageDrawable(context.getDrawable(R.drawable.ic_americanexpress_enabled));
        } else {
            holder.ivCarImage.setImageDrawable(context.getDrawable(R.drawable.ic_generic_card_enabled));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return cardsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivCarImage;
        private final TextView tvCarName;
        private final TextView tvPrimary;

        MyViewHolder(View view) {
            super(view);
            ivCarImage = view.findViewById(R.id.adpt_garage_iv_card);
            tvCarName = view.findViewById(R.id.adapter_garage_tv_name);
            tvPrimary = view.findViewById(R.id.adapter_garage_tv_primary);
            // The listener is set once per holder, and getAdapterPosition is read at click time,
            // so the reported index follows the row's current position after rebinding.
            view.setOnClickListener(v -> cardItemClickListener.onCardSelected(getAdapterPosition()));
        }
    }
}
