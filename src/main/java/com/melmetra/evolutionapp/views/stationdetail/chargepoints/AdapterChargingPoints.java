/*
 * Binds a list of ConnectorModel rows to a RecyclerView. Each row shows a status icon, the
 * connector name and type, a per-unit price and a speed icon, plus a discount indicator when the
 * charger has discounts and a free-charging badge when the chosen discount is 100% or more. The
 * static helpers decide which discount counts and how a status is grouped, and RowClickListener
 * reuses them. Taps on a row go through RowClickListener: the connector row views forward a
 * selection to StationDetailFragment only for Available or Preparing connectors, and the discount
 * views open DiscountInfoFragment. updateAdapterData swaps the whole list and redraws every row.
 */
package com.melmetra.evolutionapp.views.stationdetail.chargepoints;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.MathUtils;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.stationdetail.StationDetailFragment;

import java.util.List;
import java.util.Locale;

/**
 * The adapter's own onClick is empty; every row click is handled by the RowClickListener created
 * in onBindViewHolder.
 */
public class AdapterChargingPoints extends RecyclerView.Adapter<AdapterChargingPoints.MyViewHolder> implements View.OnClickListener {

    /**
     * Replaced by reference in updateAdapterData; position indexes into it in onBindViewHolder and
     * getItemCount.
     */
    private List<ConnectorModel> availableConnectors;
    /**
     * Only passed on to DiscountInfoFragment when a discount view is tapped.
     */
    private ChargingStations chargingStations;
    /**
     * Cast to StationDetailFragment on a row tap, so it must be that type or null.
     */
    private BaseFragment parentRef;
    private final Context context;

    AdapterChargingPoints(List<ConnectorModel> availableConnectors, Context context, BaseFragment parentRef, ChargingStations chargingStations) {
        this.availableConnectors = availableConnectors;
        this.context = context;
        this.parentRef = parentRef;
        this.chargingStations = chargingStations;
    }

    /**
     * This method returns the first Discount that is >= 100%, otherwise the first Discount of the list
     *
     * @param discounts List of {@link Discount}
     * @return {@link Discount}, or null if the list is null or empty
     */
    public static Discount getFirstOrFreeDiscount(List<Discount> discounts) {
        if (discounts != null && discounts.size() > 0) {
            for (int dcntIdx = 0; dcntIdx < discounts.size(); dcntIdx++) {
                Discount discount = discounts.get(dcntIdx);
                if (discount != null) {
                    Float percentDiscount = discount.getPercentDiscount();
                    if (percentDiscount != null) {
                        // intValue truncates, so 99.9% becomes 99 and is not treated as free.
                        int intPercentValue = percentDiscount.intValue();
                        if (intPercentValue >= 100)
                            return discount;
                    }
                }
            }
            // With no discount at 100% or more, the first entry is returned even if it is null.
            // For example, [20%, 100%] returns the 100% entry, while [20%, 50%] returns the 20%
            // one.
            return discounts.get(0);
        } else
            return null;
    }

    /**
     * Uses the same truncating test as getFirstOrFreeDiscount. A null discount or a null
     * percentage gives false.
     */
    public static boolean isFreeDiscount(Discount discount) {
        if (discount != null) {
            Float percentDiscount = discount.getPercentDiscount();
            if (percentDiscount != null) {
                int intPercentValue = percentDiscount.intValue();
                if (intPercentValue >= 100)
                    return true;
            }
        }
        return false;
    }

    /**
     * status must be non-null, because equals is called on it.
     */
    public static boolean isReserved(ChargingStationsConnectors.StatusEnum status) {
        return status.equals(ChargingStationsConnectors.StatusEnum.Reserved);
    }

    /**
     * Any status other than Reserved, Available or Preparing counts as unavailable, so a new enum
     * value also falls here.
     */
    public static boolean isUnAvailable(ChargingStationsConnectors.StatusEnum status) {
        return !status.equals(ChargingStationsConnectors.StatusEnum.Reserved)
                && !status.equals(ChargingStationsConnectors.StatusEnum.Available)
                && !status.equals(ChargingStationsConnectors.StatusEnum.Preparing);
    }

    /**
     * Compares the parsed float directly, without truncation: "100" gives true and "99.9" gives
     * false. Text that is not a number makes parseFloat throw NumberFormatException.
     */
    public static boolean isPercentFreeDiscount(String percentDiscount) {
        if (percentDiscount != null && !percentDiscount.isEmpty()) {
            float fPercentValue = Float.parseFloat(percentDiscount);
            return fPercentValue >= 100.0f;
        } else {
            return false;
        }
    }

    /**
     * Charging counts as free when the discount covers the whole base cost. For example, base
     * "0.30" with cost "0.30" or "0.35" gives true. Null or empty strings give false, and
     * non-numeric text throws.
     */
    public static boolean isChargingCostFree(String costBaseValue, String chargingCost) {
        if (costBaseValue != null && chargingCost != null && !costBaseValue.isEmpty() && !chargingCost.isEmpty()) {
            float fChargingCost = Float.parseFloat(chargingCost);
            float fCostBaseValue = Float.parseFloat(costBaseValue);
            return fChargingCost >= fCostBaseValue;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_charging_points, parent, false);
        return new MyViewHolder(view);
    }

    public void updateAdapterData(List<ConnectorModel> updatedData) {
        // The list is stored as given, not copied. notifyDataSetChanged then rebinds every visible
        // row.
        this.availableConnectors = updatedData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        ConnectorModel connectorModel = availableConnectors.get(position);
        // Consecutive rows with the same chargerId are ports of one charger and get the thinner
        // port divider. The first row of a new charger gets the full divider. For position > 0,
        // getChargerId must be non-null.
        if (position <= 0 || !availableConnectors.get(position).getChargerId().equalsIgnoreCase(availableConnectors.get(position - 1).getChargerId())) {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.portDividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
            holder.portDividerView.setVisibility(View.VISIBLE);
        }
        // The top row never shows the full divider, even though the check above marks it as a new
        // charger.
        if (position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        }
        // A null status leaves the icon and arrow as the recycled holder last had them. The arrow
        // is visible only for the two statuses that RowClickListener accepts.
        ChargingStationsConnectors.StatusEnum statusEnum = availableConnectors.get(position).getConnectorStatus();
        if (statusEnum != null) {
            if (statusEnum.equals(ChargingStationsConnectors.StatusEnum.Available)) {
                holder.ivStatus.setImageResource(R.drawable.ic_charger_available_green);
                holder.orangeArrow.setVisibility(View.VISIBLE);
            } else if (statusEnum.equals(ChargingStationsConnectors.StatusEnum.Preparing)) {
                holder.ivStatus.setImageResource(R.drawable.ic_charger_preparing);
                holder.orangeArrow.setVisibility(View.VISIBLE);
            } else if (isReserved(statusEnum)) {
                holder.ivStatus.setImageResource(R.drawable.ic_charger_reserved);
                holder.orangeArrow.setVisibility(View.INVISIBLE);
            } else if (isUnAvailable(statusEnum)) {
                holder.ivStatus.setImageResource(R.drawable.ic_charger_unavailable_outofservice);
                holder.orangeArrow.setVisibility(View.INVISIBLE);
            }
        }

        String chargerId = availableConnectors.get(position).getChargerId();
        String chargerName = connectorModel.getDisplayName();
        holder.tvChargerName.setText(context.getString(R.string.connector_name_format, chargerName, availableConnectors.get(position).getConnectorId()));
        holder.tvType.setText(availableConnectors.get(position).getConnectorType());

        // A null cost leaves the text empty, which sends the row to the "--" branch below.
        String getConnectorCostText;
        if (availableConnectors.get(position).getConnectorCost() != null) {
            getConnectorCostText = availableConnectors.get(position).getConnectorCost().toString();
        } else
            getConnectorCostText = "";
        Discount freeDiscount = getFirstOrFreeDiscount(connectorModel.getChargerDiscounts());

        if (getConnectorCostText != null && !getConnectorCostText.isEmpty() && !getConnectorCostText.equals("--")) {
            // The cost is formatted to two decimals, then rounded to cents again as a float. For
            // example, 0.3 gives "0.30", then 30 / 100f = 0.3, before
            // AppUtils.convertToTwoDecimals reformats it.
            String getConnectorCostTextFormatted = String.format(Locale.US, "%.2f", availableConnectors.get(position).getConnectorCost());
            getConnectorCostTextFormatted = AppUtils.convertToTwoDecimals(String.valueOf(Math.round(new Float(getConnectorCostTextFormatted) * 100) / 100f));
            String strPerKwatt = AppUtils.getCostUnit(connectorModel.getChargingRateStyle());
            // Plain price with no discount styling. It is kept as the text unless a discount type
            // below replaces it.
            String strKwattCost = "$" + getConnectorCostTextFormatted + "/" + strPerKwatt;
            Spannable sbKwatt = new SpannableString(strKwattCost);
            // The indicator is reset here because holders are recycled. It is shown only when the
            // discount list is non-empty.
            holder.discountIndicator.setVisibility(View.GONE);
            List<Discount> chargerDiscounts = connectorModel.getChargerDiscounts();
            if (chargerDiscounts != null && chargerDiscounts.size() > 0) {
                holder.discountIndicator.setVisibility(View.VISIBLE);
                final String DISCOUNT_RATE = "rateDiscount";
                final String DISCOUNT_PERCENT = "percentDiscount";
                final String DISCOUNT_FIXED = "amount";
                String[] discountType = {DISCOUNT_RATE, DISCOUNT_PERCENT, DISCOUNT_FIXED};
                // The discount applied is the one chosen by getFirstOrFreeDiscount: the first free
                // discount if there is one, otherwise the first entry.
                Discount discount = freeDiscount;
                String type = discount.getType();
                float discountedValue = availableConnectors.get(position).getConnectorCost();
                // A negative cost is clamped to 0 before any discount is applied.
                if (discountedValue < 0) discountedValue = 0;
                float callbackAmount = discountedValue;

                // rateDiscount subtracts a fixed amount per unit, floored at 0. For example, 0.30
                // − 0.10 = 0.20, shown as a struck-through gray base price followed by the orange
                // reduced price.
                if (type.equalsIgnoreCase(discountType[0])) {
                    callbackAmount = callbackAmount - Float.valueOf(discount.getRateDiscount() != null ? discount.getRateDiscount() : 0);
                    callbackAmount = callbackAmount < 0 ? 0 : callbackAmount;
                    sbKwatt = getSpannableString(getConnectorCostTextFormatted,
                            MathUtils.formatUp(callbackAmount),
                            strPerKwatt
                    );
                } else if (type.equalsIgnoreCase(discountType[1])) {
                    // percentDiscount scales the cost by (1 − p/100). For example, 25% of 0.40
                    // leaves 0.30, and 100% leaves 0, which is clamped to stay non-negative.
                    callbackAmount = (1 - ((Float.valueOf(discount.getPercentDiscount() != null ? discount.getPercentDiscount().toString() : "")) / new Float(100))) * discountedValue;
                    callbackAmount = callbackAmount < 0 ? 0 : callbackAmount;
                    sbKwatt = getSpannableString(getConnectorCostTextFormatted,
                            String.valueOf(MathUtils.formatUp(callbackAmount)),
                            strPerKwatt
                    );
                } else if (type.equalsIgnoreCase(discountType[2])) {
                    // For the amount type, callbackAmount is still the undiscounted cost, so only
                    // the single-argument layout is shown. A type matching none of the three keeps
                    // the plain price.
                    sbKwatt = getSpannableString(MathUtils.formatUp(callbackAmount));
                }
                holder.tvCost.setText(sbKwatt);
            }
            holder.tvCost.setText(sbKwatt);
        } else {
            holder.tvCost.setText("--");
        }
        // The badge appears only when the chosen discount itself is 100% or more, not when any
        // later entry is.
        if (freeDiscount == null || !isFreeDiscount(freeDiscount)) {
            holder.freeDiscountLL.setVisibility(View.GONE);
        } else {
            holder.freeDiscountLL.setVisibility(View.VISIBLE);
            holder.freeDiscountTV.setText(context.getString(R.string.free_charging));
        }
        // The icon depends on the speed thresholds in getSpeedLightingImage.
        Drawable speedLightingImage = getSpeedLightingImage(availableConnectors.get(position).getConnectorSpeed());
        if (speedLightingImage != null) {
            holder.tvSpeed.setImageDrawable(speedLightingImage);
        }
        List<Discount> connectorDiscounts = connectorModel.getChargerDiscounts();

        // A new listener per bind captures this row's connector and discounts. It is set on every
        // clickable view so a tap anywhere in the row behaves alike, and it dispatches on the view
        // id.
        RowClickListener rowClickListener = new RowClickListener(availableConnectors.get(position), connectorDiscounts);
        holder.ivStatus.setOnClickListener(rowClickListener);
        holder.tvChargerName.setOnClickListener(rowClickListener);
        holder.tvType.setOnClickListener(rowClickListener);
        holder.discountIndicator.setOnClickListener(rowClickListener);
        holder.tvCost.setOnClickListener(rowClickListener);
        holder.tvSpeed.setOnClickListener(rowClickListener);
        holder.dividerView.setOnClickListener(rowClickListener);
        holder.portDividerView.setOnClickListener(rowClickListener);
        holder.rowOverlay.setOnClickListener(rowClickListener);
        holder.orangeArrow.setOnClickListener(rowClickListener);
        holder.freeDiscountLL.setOnClickListener(rowClickListener);
    }

    @Override
    public int getItemCount() {
        return availableConnectors.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds "$base $charging/unit". For example, "0.40", "0.30" and "kWh" give "$0.40 $0.30/kWh":
     * chars 0–5 ("$0.40") are struck through and gray, 5–11 (the space and "$0.30") are orange,
     * and 11–15 ("/kWh") are black.
     */
    Spannable getSpannableString(String strBaseCost, String chargingCost, String costUnit) {
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        ForegroundColorSpan baseCostColor = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan chargingCostColor = new ForegroundColorSpan(context.getResources().getColor(R.color.colorOrange));
        ForegroundColorSpan costUnitColor = new ForegroundColorSpan(Color.BLACK);
        String fullString = "$" + strBaseCost + " $" + chargingCost + "/" + costUnit;
        String baseCost = "$" + strBaseCost;
        String chargingCostStr = "$" + chargingCost;
        Spannable sbKwatt = new SpannableString(fullString);
        sbKwatt.setSpan(strikethroughSpan, 0, baseCost.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbKwatt.setSpan(baseCostColor, 0, baseCost.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbKwatt.setSpan(chargingCostColor, baseCost.length(), baseCost.length() + 1 + chargingCostStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbKwatt.setSpan(costUnitColor, fullString.length() - costUnit.length() - 1, fullString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sbKwatt;
    }

    /**
     * Produces "$X/kWh" with the whole price struck through and the fixed "/kWh" suffix (the last
     * 4 chars) in black, whatever unit the row uses elsewhere.
     */
    Spannable getSpannableString(String chargingCost) {
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        ForegroundColorSpan baseCostColor = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan chargingCostColor = new ForegroundColorSpan(context.getResources().getColor(R.color.colorOrange));
        ForegroundColorSpan costUnitColor = new ForegroundColorSpan(Color.BLACK);
        String fullString = "$" + chargingCost + "/kWh";
        Spannable sbKwatt = new SpannableString(fullString);
        sbKwatt.setSpan(strikethroughSpan, 0, fullString.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbKwatt.setSpan(costUnitColor, fullString.length() - 4, fullString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sbKwatt;
    }

    /**
     * This method return drawable image for speed charging
     *
     * @param connectorSpeed connector speed, treated as 0 when null or empty
     */
    private Drawable getSpeedLightingImage(String connectorSpeed) {
        if (connectorSpeed == null || connectorSpeed.isEmpty())
            connectorSpeed = "0";
        float speedValue = Float.parseFloat(connectorSpeed);
        // Thresholds: 0 gives the plain icon, up to 5 one symbol, up to 20 two symbols, and above
        // 20 three. A negative speed falls into the one-symbol case, and non-numeric text makes
        // parseFloat throw.
        if (speedValue == 0) {
            return context.getResources().getDrawable(R.drawable.ic_speed_light_plain);
        } else if (speedValue <= 5) {
            return context.getResources().getDrawable(R.drawable.ic_speed_light_one_symbol);
        } else if (speedValue <= 20) {
            return context.getResources().getDrawable(R.drawable.ic_speed_light_two_symbol);
        } else {
            return context.getResources().getDrawable(R.drawable.ic_speed_light_three_symbol);
        }
    }

    /**
     * Looks up the row's views once per inflated layout so rebinding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvChargerName, tvType, tvCost, discountIndicator, freeDiscountTV;
        private final ImageView ivStatus, tvSpeed;
        private final View dividerView;
        private final View portDividerView;
        private final View rowOverlay;
        private final View orangeArrow;
        private final LinearLayout freeDiscountLL;

        MyViewHolder(View v) {
            super(v);
            ivStatus = v.findViewById(R.id.adpt_charging_pts_iv_status);
            tvChargerName = v.findViewById(R.id.adpt_charging_pts_tv_name);
            tvType = v.findViewById(R.id.adpt_charging_pts_tv_type);
            discountIndicator = v.findViewById(R.id.discountIndicator);
            tvCost = v.findViewById(R.id.adpt_charging_pts_tv_cost);
            tvSpeed = v.findViewById(R.id.adpt_charging_pts_tv_speed);
            dividerView = v.findViewById(R.id.adpt_pts_divider);
            portDividerView = v.findViewById(R.id.adpt_ports_divider);
            rowOverlay = v.findViewById(R.id.rowOverlay);
            orangeArrow = v.findViewById(R.id.orangeArrow);
            freeDiscountLL = v.findViewById(R.id.ll_free_discount);
            freeDiscountTV = v.findViewById(R.id.tv_free_discount);
        }
    }



    /**
     * Holds the connector and discount list captured at bind time, so a tap acts on the data shown
     * when the row was bound.
     */
    class RowClickListener implements View.OnClickListener {
        final ConnectorModel connector;
        final List<Discount> discountsList;

        RowClickListener(ConnectorModel connector, List<Discount> discountsList) {
            this.connector = connector;
            this.discountsList = discountsList;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.adpt_charging_pts_iv_status:
                case R.id.adpt_charging_pts_tv_name:
                case R.id.adpt_charging_pts_tv_type:
                case R.id.adpt_charging_pts_tv_cost:
                case R.id.adpt_charging_pts_tv_speed:
                case R.id.adpt_pts_divider:
                case R.id.adpt_ports_divider:
                case R.id.rowOverlay:
                case R.id.orangeArrow:
                    // If charger is available or preparing, enable user click otherwise return
                    if (connector.getConnectorStatus() != ChargingStationsConnectors.StatusEnum.Available
                            && connector.getConnectorStatus() != ChargingStationsConnectors.StatusEnum.Preparing) {
                        return;
                    }
                    // Throws ClassCastException if parentRef is a BaseFragment of another type. A
                    // null parent makes the tap do nothing.
                    StationDetailFragment parent = (StationDetailFragment) parentRef;
                    if (parent != null) {
                        // discountOffers is true only when the chosen discount is 100% or more,
                        // which mirrors the free-charging badge.
                        Discount offeredDiscount = getFirstOrFreeDiscount(discountsList);
                        boolean discountOffers = Boolean.FALSE;
                        if (offeredDiscount != null)
                            discountOffers = isFreeDiscount(offeredDiscount);

                        // While a charging session is active, the dialog is shown instead of
                        // selecting the connector.
                        if (HomeActivity.isSessionActive()) {
                            AppUtils.showChargingInProgressDialog(((Activity) context));
                            return;
                        }
                        parent.selectChargeFormListItem(
                                connector.getDisplayName(),
                                connector.getChargerId(),
                                connector.getConnectorId(),
                                discountOffers
                        );
                    }
                    break;
                case R.id.discountIndicator:
                case R.id.ll_free_discount:
                    // The discount info screen opens only when the context is a BaseActivity. It
                    // gets the connector's discounts and the station object.
                    if (context != null && context instanceof BaseActivity) {
                        ((BaseActivity) context).addFragment((DiscountInfoFragment) DiscountInfoFragment.getInstance(connector.getChargerDiscounts(), chargingStations));
                    }
                    break;

            }
        }
    }
}
