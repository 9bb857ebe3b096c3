/*
 * Binds a station's chargers to RecyclerView rows: each row shows the charger's display name, a
 * speed icon from its charging rate, up to two connector ports, fee texts from the active profile
 * and a details section that expands and collapses. The constructor or updateAdapterData supplies
 * the charger list, onBindViewHolder fills a recycled MyViewHolder, and setPortInfo styles each
 * port view and attaches a RowClickListener when the charger reports Available. A port's start
 * button leads through RowClickListener to the parent StationDetailFragment, or to a
 * charging-in-progress dialog while a session is active. Static helpers decide free discounts,
 * connector availability and cost comparisons.
 */
package com.melmetra.evolutionapp.views.stationdetail.chargepoints;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ActiveProfile;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.stationdetail.StationDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class AdapterChargerList extends RecyclerView.Adapter<AdapterChargerList.MyViewHolder> implements View.OnClickListener {

    private List<ConnectorModel> availableConnectors;
    /**
     * Rows come from this list, one row per charger; a null entry skips all binding for its row.
     */
    private List<ChargingStationsChargers> mChargers;
    public final Context context;
    /**
     * Handed to DiscountInfoFragment together with a charger's discounts when discount info is
     * opened.
     */
    public ChargingStations chargingStations;

    /**
     * Cast to StationDetailFragment when a port's start button is clicked, so it must be that type
     * or null.
     */
    public BaseFragment parentRef;

    /**
     * When true, a row is not hidden just because neither port passes
     * ChargingDataProcessor.isPortAvailable; see the visibility rules in onBindViewHolder.
     */
    private boolean isFromFavourites;

    AdapterChargerList(List<ConnectorModel> availableConnectors, Context context, BaseFragment parentRef, ChargingStations chargingStations, boolean isFromFavourites) {
        this.availableConnectors = availableConnectors;
        this.context = context;
        this.parentRef = parentRef;
        this.chargingStations = chargingStations;
        this.isFromFavourites = isFromFavourites;
        // With a null station, mChargers stays unset until updateAdapterData supplies a list, and
        // getItemCount and onBindViewHolder read it directly.
        if (chargingStations != null) {
            mChargers = chargingStations.getChargers();
            if (mChargers == null) {
                mChargers = new ArrayList<>();
            }
        }

    }

    /**
     * @param discounts discount list
     * @return first discount of list or the free dsicount
     */
    public static Discount getFirstOrFreeDiscount(List<Discount> discounts) {
        // Returns null for a null or empty list.
        Discount discount = null;
        if (discounts != null && discounts.size() > 0) {
            // The first discount of 100 percent or more wins, wherever it sits: for [10%, 100%]
            // the second entry is returned.
            for (int i = 0; i < discounts.size(); i++) {
                Discount dis = discounts.get(i);
                if (dis != null) {
                    Float floa = dis.getPercentDiscount();
                    if (floa != null) {
                        if (floa >= 100) {
                            discount = dis;
                            return discount;
                        }
                    }
                }
            }
            // Without such a discount the head of the list is returned, even if it is null: for
            // [10%, 50%] this is the 10% entry.
            discount = discounts.get(0);

        }
        return discount;

    }

    public static boolean isFreeDiscount(Discount discount, String parkingFeeDescription) {
        Boolean isFreeDiscount = Boolean.FALSE;

        if ((parkingFeeDescription == null || parkingFeeDescription.isEmpty())) {
            Boolean avoidMissingReturnError = Boolean.TRUE;
        }
        // Only the percentage decides the result; a discount of 100 percent or more counts as
        // free, a null discount or null percentage does not.
        if (discount != null) {
            Float floa = discount.getPercentDiscount();
            if (floa != null) {
                if (floa >= 100) {
                    isFreeDiscount = Boolean.TRUE;

                }
            }
        }

        return isFreeDiscount;
    }

    public static boolean isReserved(ChargingStationsConnectors.StatusEnum status) {

        // The status must not be null, since equals is called on it.
        return status.equals(ChargingStationsConnectors.StatusEnum.Reserved);

    }

    public static boolean isUnAvailable(ChargingStationsConnectors.StatusEnum status) {

        // Reserved, Available and Preparing count as usable; every other status, and null, returns
        // true.
        if (status == ChargingStationsConnectors.StatusEnum.Reserved || status == ChargingStationsConnectors.StatusEnum.Available ||
                status == ChargingStationsConnectors.StatusEnum.Preparing) {

            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    public static boolean isPercentFreeDiscount(String percentDiscount) {
        Boolean isFreeDiscount = Boolean.FALSE;
        // Null or empty text is not free; other text must parse as a float, or parseFloat throws
        // NumberFormatException.
        if (percentDiscount == null || percentDiscount.isEmpty()) {
            return isFreeDiscount;
        }
        Float percent = Float.parseFloat(percentDiscount);
        // For example "100" and "120.5" give true, "99.9" gives false.
        if (percent >= 100.0f) {
            isFreeDiscount = Boolean.TRUE;
        }
        return isFreeDiscount;
    }

    public static boolean isChargingCostFree(String minCost, String currentCost) {
        Boolean isFreeCharging = Boolean.FALSE;
        // Any null or empty argument gives false without parsing.
        if (minCost == null || currentCost == null || minCost.isEmpty() || currentCost.isEmpty()) {
            return isFreeCharging;
        }
        Float cost = Float.parseFloat(currentCost);
        // True when the current cost reaches the minimum: minCost "5" with currentCost "5.0" gives
        // true, with "4.99" false; non-numeric text throws NumberFormatException.
        if (cost >= Float.parseFloat(minCost)) {
            isFreeCharging = Boolean.TRUE;
        }
        return isFreeCharging;
    }

    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup parent, final int viewType) {
        // Every row uses the same layout, and attachToRoot is false because RecyclerView adds the
        // view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_charger_table_row, parent, false));
    }

    public void updateAdapterData(List<ChargingStationsChargers> chargerList) {
        // A null list is replaced by an empty one so getItemCount never sees null, and the whole
        // list is redrawn.
        mChargers = chargerList;
        if (mChargers == null) {
            mChargers = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChargingStationsChargers charger = mChargers.get(position);
        if (charger != null) {
            String id = charger.getDisplayName() != null ? charger.getDisplayName() : "";
            Drawable speedIcon = getSpeedIcon(charger);
            String discountName = "";
            // The discount label uses getFirstOrFreeDiscount, so a free discount is named ahead of
            // the first one.
            if (charger.getDiscounts() != null && charger.getDiscounts().size() > 0) {
                discountName = getFirstOrFreeDiscount(charger.getDiscounts()).getName();
            }
            holder.chargerIdView.setText(id);
            holder.speedView.setCompoundDrawablesWithIntrinsicBounds(null, null, speedIcon, null);

            List<ChargingStationsConnectors> availableConnectors = charger.getConnectors();

            boolean isPort1Avl, isPort2Avl, isPortAvlThisRow;
            // Both port flags default to true so a missing connector never counts as unavailable;
            // isPortAvlThisRow stays true unless a second port is actually shown.
            isPort1Avl = isPort2Avl = isPortAvlThisRow = true;
            // Holders are recycled, so port2 is hidden first and only shown again when this
            // charger has a typed second connector.
            holder.port2.setVisibility(View.INVISIBLE);
            if (availableConnectors != null && !charger.getConnectors().isEmpty()) {

                ChargingStationsConnectors port1Connector = charger.getConnectors().get(0);
                // Availability here depends only on the connector type, through
                // ChargingDataProcessor, not on its status.
                isPort1Avl = ChargingDataProcessor.isPortAvailable(port1Connector.getType());

                setPortInfo(holder.port1, charger, port1Connector);
                if (charger.getConnectors().size() > 1) {
                    ChargingStationsConnectors port2Connector = charger.getConnectors().get(1);
                    isPort2Avl = ChargingDataProcessor.isPortAvailable(port2Connector.getType());

                    // A second connector with a null or empty type is neither shown nor treated as
                    // a second port, though its type still set isPort2Avl.
                    if (port2Connector.getType() != null && !port2Connector.getType().isEmpty()) {
                        setPortInfo(holder.port2, charger, port2Connector);
                        holder.port2.setVisibility(View.VISIBLE);
                        isPortAvlThisRow = Boolean.FALSE;
                    }
                } else {
                    holder.port2.setVisibility(View.INVISIBLE);
                }
            }
            // Outside favourites a row is hidden when both ports fail the type check; for a single
            // connector this cannot happen on this line, since isPort2Avl keeps its default of
            // true.
            if (!isFromFavourites && !isPort1Avl && !isPort2Avl) {
                holder.mainRowChargersLL.setVisibility(View.GONE);
            } else {
                // A row showing one port is hidden when that port fails the type check, also in
                // favourites: one connector with an unavailable type gives isPortAvlThisRow true
                // and isPort1Avl false, so GONE. A favourite row with two shown, failing ports
                // stays visible.
                if (isPortAvlThisRow && !isPort1Avl) {
                    holder.mainRowChargersLL.setVisibility(View.GONE);
                } else holder.mainRowChargersLL.setVisibility(View.VISIBLE);
            }

            // The single-charger icon marks rows with one visible port; rows with two ports get
            // the gray details icon.
            if (isPortAvlThisRow)
                holder.chargerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_single_charger));
            else
                holder.chargerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_charger_details_gray_icon));

            // The fee texts come from the charger's active profile and are cleared without one.
            // Each missing field becomes an empty string.
            ActiveProfile activeProfile = charger.getActiveProfile();

            if (activeProfile != null) {

                String chargingFeeDescription = activeProfile.getChargingFeeDescription();
                String chargingFeeMinMax = activeProfile.getChargingFeeMinMax();
                String parkingFeeDescription = activeProfile.getParkingFeeDescription();
                String chargingFeeSummary = activeProfile.getChargingFeeSummary();
                holder.costValueView.setText(chargingFeeSummary != null ? chargingFeeSummary : "");

                TextView chargingFeeView = holder.expandableLayout.findViewById(R.id.chargingFeeView);
                chargingFeeView.setText(chargingFeeDescription != null ? chargingFeeDescription : "");
                TextView chargingFeeMinMaxView = holder.expandableLayout.findViewById(R.id.chargingFeeMinMaxView);
                chargingFeeMinMaxView.setText(chargingFeeMinMax != null ? chargingFeeMinMax : "");
                TextView parkingFeeView = holder.expandableLayout.findViewById(R.id.parkingFeeView);
                parkingFeeView.setText(parkingFeeDescription != null ? parkingFeeDescription : "");
                TextView discountView = holder.expandableLayout.findViewById(R.id.discountView);
                discountView.setText(discountName != null ? discountName : "");

            } else {
                holder.costValueView.setText("");
                ((TextView) holder.expandableLayout.findViewById(R.id.chargingFeeView)).setText("");
                ((TextView) holder.expandableLayout.findViewById(R.id.chargingFeeMinMaxView)).setText("");
                ((TextView) holder.expandableLayout.findViewById(R.id.parkingFeeView)).setText("");
                ((TextView) holder.expandableLayout.findViewById(R.id.discountView)).setText("");
            }
            // A fresh listener is attached on every bind so the toggle always targets this
            // holder's own expandable layout.
            holder.expCollapseView.setOnClickListener(new ExpandClickListener(holder.expandableLayout));

        }
    }

    void setPortInfo(View portView, ChargingStationsChargers charger, ChargingStationsConnectors connector) {

        TextView portId = portView.findViewById(R.id.portIdView);
        TextView portType = portView.findViewById(R.id.portTypeView);
        TextView portChargeStart = portView.findViewById(R.id.portChargeStart);
        LinearLayout mainLayout = portView.findViewById(R.id.ll_chargers_main);


        // A null connector, or one with a null or empty type, leaves the port view's texts, icons
        // and listener unchanged.
        if (connector != null) {
            boolean isPortAvailable = ChargingDataProcessor.isPortAvailable(connector.getType());

            if (connector != null) {
                if (connector.getType() != null && !connector.getType().isEmpty()) {
                    portId.setText("Port " + connector.getId());
                    portType.setText(connector.getType());

                    // A missing connector status is styled as Unavailable.
                    ChargingStationsConnectors.StatusEnum connectorStatus = connector.getStatus() != null ? connector.getStatus() :
                            ChargingStationsConnectors.StatusEnum.Unavailable;

                    int drawableId;
                    // The start button stays orange for Available and Preparing; Reserved and
                    // every other status switch it to gray.
                    int chargerButtonDrawableId = R.drawable.button_orange_all_corner_bg;

                    if (connectorStatus == ChargingStationsConnectors.StatusEnum.Available) {
                        drawableId = R.drawable.ic_port_available_icon;

                    } else if (connectorStatus == ChargingStationsConnectors.StatusEnum.Preparing) {
                        drawableId = R.drawable.ic_preparing_charger_circle_icon_01;

                    } else {
                        if (connectorStatus == ChargingStationsConnectors.StatusEnum.Reserved) {
                            drawableId = R.drawable.ic_port_reserved_icon;
                        } else {
                            isUnAvailable(connectorStatus);
                            drawableId = R.drawable.ic_port_unavailable_icon;
                        }
                        chargerButtonDrawableId = R.drawable.button_gray_all_corner_bg;

                    }
                    portChargeStart.setVisibility(View.VISIBLE);

                    portChargeStart.setBackgroundResource(chargerButtonDrawableId);
                    portId.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);

                    // The charger's own status overrides the connector styling: unless its name
                    // equals "Available" ignoring case, the button turns gray, the port shows the
                    // unavailable icon and its listener is removed so a recycled view keeps no old
                    // one.
                    ChargingStationsChargers.StatusEnum chargerStatus = charger.getStatus();
                    if (chargerStatus != null && chargerStatus.toString().equalsIgnoreCase("Available")) {
                        // The listener is set even for a Reserved or Unavailable connector on an
                        // available charger; RowClickListener.onClick checks the connector status
                        // again before acting.
                        portChargeStart.setOnClickListener(new RowClickListener(charger, connector));
                    } else {
                        portChargeStart.setOnClickListener(null);
                        portChargeStart.setBackgroundResource(R.drawable.button_gray_all_corner_bg);
                        portId.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_port_unavailable_icon, 0, 0, 0);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null chargers and rows hidden with GONE.
        return mChargers.size();
    }

    /**
     * The adapter-level handler does nothing; port and expand clicks go to the RowClickListener
     * and ExpandClickListener instances set while binding.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Builds "$old $new/unit" with the old rate struck through and gray, the new rate orange and
     * the unit black. For "0.30", "0.25", "kWh" the text is "$0.30 $0.25/kWh" (length 15): strike
     * and gray cover 0 to 5, orange covers 5 to 11 (the space and "$0.25"), black covers 11 to 15
     * ("/kWh").
     */
    public Spannable getSpannableString(String oldRate, String newRate, String unit) {
        CharacterStyle strikeStyle = new StrikethroughSpan();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan colorSpanNew = new ForegroundColorSpan(context.getResources().getColor(R.color.colorOrange));
        ForegroundColorSpan colorSpanUnit = new ForegroundColorSpan(Color.BLACK);

        String spannedString = "$" + oldRate + " " + "$" + newRate + "/" + unit;
        String oldRateString = "$" + oldRate;
        String newRateString = "$" + newRate;
        Spannable spannable = new SpannableString(spannedString);
        spannable.setSpan(strikeStyle, 0, oldRateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(colorSpan, 0, oldRateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The orange span starts right after the old rate, so its one extra character covers the
        // separating space.
        spannable.setSpan(colorSpanNew, oldRateString.length(), oldRateString.length() + 1 + newRateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The black span starts one character before the unit to take in the slash.
        spannable.setSpan(colorSpanUnit, spannedString.length() - unit.length() - 1, spannedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public Spannable getSpannableString(String newRate) {
        CharacterStyle strikeStyle = new StrikethroughSpan();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan colorSpanNew = new ForegroundColorSpan(context.getResources().getColor(R.color.colorOrange));
        ForegroundColorSpan colorSpanUnit = new ForegroundColorSpan(Color.BLACK);


        // The unit is fixed, so the last four characters are always "/kWh": for "0.25" the text is
        // "$0.25/kWh" (length 9), struck through from 0 to 5 and black from 5 to 9.
        String spannedString = "$" + newRate + "/kWh";


        Spannable spannable = new SpannableString(spannedString);
        spannable.setSpan(strikeStyle, 0, spannedString.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(colorSpanUnit, spannedString.length() - 4, spannedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    private Drawable getSpeedIcon(ChargingStationsChargers charger) {
        if (charger != null) {
            // A missing rate counts as 0; non-numeric text throws NumberFormatException from
            // parseFloat.
            Float power = Float.parseFloat((charger.getChargingRate() != null && !charger.getChargingRate().isEmpty()) ? charger.getChargingRate() : "0.0");
            // Exactly 0 gets the plain icon, up to 5 one symbol, up to 20 two symbols and above 20
            // three; a rate of "7.4" gets two symbols, and a negative rate gets one.
            if (power == 0.0f) {
                return context.getResources().getDrawable(R.drawable.ic_speed_light_plain);
            } else if (power <= 5f) {
                return context.getResources().getDrawable(R.drawable.ic_speed_light_one_symbol);

            } else if (power <= 20.0f) {
                return context.getResources().getDrawable(R.drawable.ic_speed_light_two_symbol);
            } else {
                return context.getResources().getDrawable(R.drawable.ic_speed_light_three_symbol);
            }
        } else {
            return context.getResources().getDrawable(R.drawable.ic_speed_light_plain);
        }
    }

    class RowClickListener implements View.OnClickListener {


        final ChargingStationsChargers charger;
        final ChargingStationsConnectors connector;
        /**
         * Falls back to an empty list so DiscountInfoFragment never receives null.
         */
        final List<Discount> discountsList;

        RowClickListener(ChargingStationsChargers charger, ChargingStationsConnectors connector) {
            this.charger = charger;
            this.connector = connector;
            List<Discount> emptyDiscounts = new ArrayList<>();
            discountsList = charger.getDiscounts() != null ? charger.getDiscounts() : emptyDiscounts;

        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The handler is shared by view ids, so the clicked view's id picks the action.
            if (id == R.id.portChargeStart) {
                // Only Available and Preparing connectors start a charge; for other statuses the
                // click does nothing.
                if (connector.getStatus() == ChargingStationsConnectors.StatusEnum.Available || connector.getStatus() == ChargingStationsConnectors.StatusEnum.Preparing) {
                    StationDetailFragment fragment = (StationDetailFragment) parentRef;
                    if (fragment != null) {
                        // getFirstOrFreeDiscount reads the charger's list directly and returns
                        // null for a null list, so the free flag then stays false.
                        Discount discount = getFirstOrFreeDiscount(charger.getDiscounts());
                        Boolean isFreeDiscount = Boolean.FALSE;
                        if (discount != null) {

                            isFreeDiscount = isFreeDiscount(discount, charger.getActiveProfile() != null ? charger.getActiveProfile().getParkingFeeDescription() : null);
                        }

                        // While a session is active, a new charge is not started; the dialog needs
                        // context to be an Activity for the cast.
                        if (HomeActivity.isSessionActive()) {

                            AppUtils.showChargingInProgressDialog((Activity) context);

                        } else {

                            // The fragment receives the charger's name and id, the connector id
                            // and whether the chosen discount is free.
                            fragment.selectChargeFormListItem(charger.getDisplayName(), charger.getId(), connector.getId(), isFreeDiscount);
                        }


                    }


                }
            } else if (id == R.id.discountIndicator || id == R.id.ll_free_discount) {
                // Opening the discount screen needs an adapter context that is a BaseActivity;
                // otherwise the click is ignored.
                if (context != null && context instanceof BaseActivity) {
                    ((BaseActivity) context).addFragment(DiscountInfoFragment.getInstance(discountsList, chargingStations));
                }
            }


        }


    }

    @SuppressLint("RestrictedApi")
    class ExpandClickListener implements View.OnClickListener {
        View expandable;

        ExpandClickListener(View expandable) {
            this.expandable = expandable;
        }

        @Override
        public void onClick(View view) {
            // The clicked view must carry a tag, or toString throws; "0" means collapsed, any
            // other value expanded, and it must be an ImageView for the cast below.
            String tag = view.getTag().toString();
            Drawable drawable;
            if (tag.equals("0")) {
                expandable.setVisibility(View.VISIBLE);
                // The new tag is stored on the view, so the next click reverses this one.
                tag = "1";
                drawable = context.getDrawable(R.drawable.ic_charger_orange_collpase_icon);
            } else {
                expandable.setVisibility(View.GONE);
                tag = "0";
                drawable = context.getDrawable(R.drawable.ic_charger_orange_expand_icon);
            }
            // The tag lives on the recycled view rather than the charger, while binding attaches a
            // new listener but sets neither tag nor visibility.
            view.setTag(tag);
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * All views are looked up once per inflated row so binding does not search the layout
         * again, apart from the fee texts inside expandableLayout.
         */
        public final TextView chargerIdView;
        public final TextView speedView;
        public final TextView costView;
        /**
         * port1 and port2 are included port layouts; setPortInfo finds its id, type and
         * start-button views inside each.
         */
        public final View port1;
        public final View port2;
        public final View expandableLayout;
        public final TextView costValueView;
        public final View expCollapseView;
        public final ImageView chargerImage;
        /**
         * The row container whose visibility onBindViewHolder sets to hide rows with unusable
         * ports.
         */
        public LinearLayout mainRowChargersLL;


        MyViewHolder(View itemView) {
            super(itemView);
            mainRowChargersLL = itemView.findViewById(R.id.chargers_main_row);
            chargerIdView = itemView.findViewById(R.id.chargerIdView);
            speedView = itemView.findViewById(R.id.speedView);
            costView = itemView.findViewById(R.id.costView);
            costValueView = itemView.findViewById(R.id.costValueView);
            port1 = itemView.findViewById(R.id.port1);
            port2 = itemView.findViewById(R.id.port2);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            expCollapseView = itemView.findViewById(R.id.expCollapseView);
            chargerImage = itemView.findViewById(R.id.iv_charger_image);
        }
    }


}
