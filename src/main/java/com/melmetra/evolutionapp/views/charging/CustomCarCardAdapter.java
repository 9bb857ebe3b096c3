/*
 * Feeds a spinner either vehicles or credit cards, chosen by a flag fixed at construction. Each
 * row inflates spinner_card_charging_view once and keeps its image and text views in a holder
 * stored as the view tag. Vehicle rows show make, model and a short year, with the card image
 * hidden. Card rows show the type, the last four digits and a brand icon matched on the type,
 * ignoring case.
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
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;

import java.util.List;

public class CustomCarCardAdapter extends BaseAdapter {
    private Context context;
    private List<Vehicle> vehicleList;
    private List<CreditCardCards> creditCardCardsList;

    public CustomCarCardAdapter(Context applicationContext,
                                List<Vehicle> vehicleList, List<CreditCardCards> creditCardCardsList, boolean isCarAdapter) {
        this.context = applicationContext;
        this.vehicleList = vehicleList;
        this.creditCardCardsList = creditCardCardsList;
        this.isCarAdapter = isCarAdapter;
        inflter = (LayoutInflater.from(applicationContext));
    }

    private LayoutInflater inflter;
    /**
     * Field initializers run before the constructor body, so this false is always replaced by the
     * constructor argument.
     */
    private boolean isCarAdapter = false;

    @Override
    public int getCount() {
        // Counts only the list chosen by the flag. A null or empty list gives zero rows.
        if (isCarAdapter) {
            if (vehicleList != null && vehicleList.size() > 0) {
                return vehicleList.size();
            } else {
                return 0;
            }
        } else {
            if (creditCardCardsList != null && creditCardCardsList.size() > 0) {
                return creditCardCardsList.size();
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns null for every row, so callers must read the vehicle or card from their own list by
     * position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * Every row has id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    private Holder holder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder is kept in a field but reset on each call, so it only lives for one getView.
        holder = null;
        if (view == null) {
            holder = new Holder();
            view = inflter.inflate(R.layout.spinner_card_charging_view, null);
            holder.creditCardIV = view.findViewById(R.id.dialog_cc_image);
            holder.detailTV = view.findViewById(R.id.tv_car_spinner);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (isCarAdapter) {
            if (vehicleList != null && vehicleList.size() > 0) {
                // Two-digit model year: "2019" gives "19", shown as make, model and "'19". A
                // vehicle without a year shows make and model only.
                String year = vehicleList.get(i).getYear();
                holder.detailTV.setText(vehicleList.get(i).getMake() + " " + vehicleList.get(i).getModel()
                        + (year != null ? "'" + year.substring(2) : ""));
                holder.creditCardIV.setVisibility(View.GONE);
            } else {
                AppUtils.showSnackBar(view, true, "Please add vehicle.");
            }
        } else {
            if (creditCardCardsList != null && creditCardCardsList.size() > 0) {
                String number = creditCardCardsList.get(i).getNumber();
                String lastFour = "";
                // Keeps the last four characters: "123456789" shows "6789". A number of four or
                // fewer characters is shown whole.
                if (number.length() > 4) {
                    lastFour = number.substring(number.length() - 4);
                } else {
                    lastFour = number;
                }
                // The text starts with a space before the card type.
                holder.detailTV.setText(" " + creditCardCardsList.get(i).getType() + " " + lastFour);
                holder.creditCardIV.setVisibility(View.VISIBLE);
                // Visa, Discover, Mastercard and American Express each get their own icon. Any
                // other type falls back to the generic disabled card icon.
                if (creditCardCardsList.get(i).getType().equalsIgnoreCase("visa")) {
                    holder.creditCardIV.setImageDrawable(context.getDrawable(R.drawable.ic_visa_enabled));
                } else if (creditCardCardsList.get(i).getType().equalsIgnoreCase("discover")) {
                    holder.creditCardIV.setImageDrawable(context.getDrawable(R.drawable.ic_discover_enabled));
                } else if (creditCardCardsList.get(i).getType().equalsIgnoreCase("mastercard")) {
                    holder.creditCardIV.setImageDrawable(context.getDrawable(R.drawable.ic_mastercard_enabled));
                } else if (creditCardCardsList.get(i).getType().equalsIgnoreCase("American Express")) {
                    holder.creditCardIV.setImageDrawable(context.getDrawable(R.drawable.ic_americanexpress_enabled));
                } else {
                    holder.creditCardIV.setImageDrawable(context.getDrawable(R.drawable.ic_generic_card_disabled));
                }

            } else {
                AppUtils.showSnackBar(view, true, "Please add credit card.");
            }
        }
        return view;
    }

    private static class Holder {
        ImageView creditCardIV;
        TextView detailTV;

    }

}
