/*
 * Binds a list of ChargingStations to rows and hands heart and button taps to a
 * StationAdapterInterface. The host replaces the rows through updateChargingStationsList, which
 * copies the list. It can edit them afterwards with unFavoriteStation or removeStation, both
 * matching station ids ignoring case. currentLocation, set by updateCurrentLocation, feeds both
 * the distance labels and sortStationListByDistance, which sorts a caller's list rather than the
 * shown one. Heart taps reach the listener only after setFavoriteClickable(true). The static rate
 * helpers work without an adapter instance.
 */
package com.melmetra.evolutionapp.views.home;

import android.content.Context;
import android.graphics.Paint;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargeHistoryLocation;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.LocationUtil;
import com.melmetra.evolutionapp.views.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists stations on the item_nearby_station row: picture, name, free ports, plug types, distance,
 * rate and address. Used by the nearby list on Home and by the favorites screen.
 */
public class StationsAdapter extends RecyclerView.Adapter<StationsAdapter.ViewHolder> {

    /**
     * Row actions: the heart, and the details or start buttons.
     */
    public interface StationAdapterInterface {
        /**
         * Called from the heart with the row's station, and only while isFavoriteClickable is
         * true.
         */
        void favoriteClick(ChargingStations chargingStations);

        /**
         * Both the details and the start buttons call this with the same station, so the listener
         * cannot tell which was tapped.
         */
        void selectClick(ChargingStations chargingStations);
    }

    /**
     * Activity used for strings, drawables, image loading and opening navigation.
     */
    private final BaseActivity context;
    private final StationAdapterInterface listener;
    /**
     * On the favorites screen every row is a favorite, whatever its flag says.
     */
    private final boolean isFavoritesScreen;
    /**
     * Replaced wholesale by updateChargingStationsList and edited in place by unFavoriteStation
     * and removeStation; it is never null.
     */
    private List<ChargingStations> stationsList = new ArrayList<>();
    private Location currentLocation;
    /**
     * Starts false, so heart taps are ignored until setFavoriteClickable(true) is called.
     */
    private boolean isFavoriteClickable;

    public StationsAdapter(BaseActivity context, StationAdapterInterface listener, View rootView, boolean isFavoritesScreen) {
        this.context = context;
        this.listener = listener;
        this.isFavoritesScreen = isFavoritesScreen;
    }

    /**
     * The lowest charging cost among the station's chargers with its unit, such as "$0.30/kWh".
     * A station with no priced charger gives "".
     */
    public static String getRateString(ChargingStations chargingStation) {
        ChargingStationsChargers cheapest = null;
        if (chargingStation != null && chargingStation.getChargers() != null) {
            // A null station or charger list gives no candidate, and chargers without a cost are
            // skipped. Example: costs 0.35, null and 0.30 pick the 0.30 charger. On a tie the
            // first one seen stays, since only a strictly lower cost replaces it.
            for (ChargingStationsChargers charger : chargingStation.getChargers()) {
                if (charger != null && charger.getChargingCost() != null
                        && (cheapest == null || charger.getChargingCost() < cheapest.getChargingCost())) {
                    cheapest = charger;
                }
            }
        }
        if (cheapest == null) {
            return "";
        }
        // Locale.US keeps the decimal point a dot on any device. For example, 0.3 prints as
        // "$0.30/" followed by the unit from AppUtils.getCostUnit.
        return String.format(Locale.US, "$%.2f/%s", cheapest.getChargingCost(),
                AppUtils.getCostUnit(cheapest.getChargingRateStyle()));
    }

    /**
     * Colours the price of a rate string orange and leaves the unit, from the slash on, as it is.
     */
    public static CharSequence getFormattedRateString(String rate, Context context) {
        if (rate == null || rate.isEmpty()) {
            return "";
        }
        // For "$0.30/kWh" the slash is at index 5, so indices 0 to 4, "$0.30", turn orange. A
        // string with no slash is coloured whole.
        int unitStart = rate.indexOf('/');
        if (unitStart < 0) {
            unitStart = rate.length();
        }
        Spannable spannable = new SpannableString(rate);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorOrange)),
                0, unitStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void setFavoriteClickable(boolean favoriteClickable) {
        isFavoriteClickable = favoriteClickable;
    }

    /**
     * A null location hides the distances.
     */
    public void updateCurrentLocation(Location location) {
        // Redraws all rows so their distance labels follow the new location; the shown order is
        // not re-sorted here.
        currentLocation = location;
        notifyDataSetChanged();
    }

    /**
     * Sorts the given list in place, nearest first. Without a current location the order is kept;
     * stations without usable coordinates go last.
     */
    public void sortStationListByDistance(List<ChargingStations> chargingStations) {
        if (currentLocation == null || chargingStations == null) {
            return;
        }
        // Only the given list is reordered, and the adapter shows it only after it is passed to
        // updateChargingStationsList. Stations that cannot be measured all compare as
        // Float.MAX_VALUE. Because Collections.sort is stable, they keep their relative order at
        // the end.
        Collections.sort(chargingStations, (first, second) -> Float.compare(getDistance(first), getDistance(second)));
    }

    /**
     * Shows a copy of the list, so later changes to the caller's list do not reach the rows
     * unannounced.
     */
    public void updateChargingStationsList(List<ChargingStations> chargingStations) {
        // A null list shows no rows.
        stationsList = chargingStations != null ? new ArrayList<>(chargingStations) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void unFavoriteStation(String stationId) {
        // Only the first station with a matching id is changed, and a null stationId matches
        // nothing because equalsIgnoreCase(null) is false. On the favorites screen the heart stays
        // filled regardless of this flag.
        for (ChargingStations station : stationsList) {
            if (station.getStationId() != null && station.getStationId().equalsIgnoreCase(stationId)) {
                station.setFavorite(false);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void removeStation(String stationId) {
        for (int i = 0; i < stationsList.size(); i++) {
            if (stationsList.get(i).getStationId() != null && stationsList.get(i).getStationId().equalsIgnoreCase(stationId)) {
                // Only the first match is removed, and notifyItemRemoved gets its index. The rows
                // after it shift up with an animation instead of a full redraw.
                stationsList.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public List<ChargingStations> getStationsList() {
        // Returns the adapter's own list, not a copy; changes made through it are not announced to
        // the RecyclerView.
        return stationsList;
    }

    /**
     * Metres from the current location, or Float.MAX_VALUE when it cannot be measured.
     */
    private float getDistance(ChargingStations station) {
        if (currentLocation == null || station == null || station.getLocation() == null
                || station.getLocation().getLatitude() == null || station.getLocation().getLongitude() == null) {
            return Float.MAX_VALUE;
        }
        try {
            // Station coordinates arrive as strings. Text that Double.parseDouble rejects makes
            // the station unmeasurable instead of failing the bind or the sort.
            Location location = new Location("");
            location.setLatitude(Double.parseDouble(station.getLocation().getLatitude()));
            location.setLongitude(Double.parseDouble(station.getLocation().getLongitude()));
            return currentLocation.distanceTo(location);
        } catch (NumberFormatException e) {
            return Float.MAX_VALUE;
        }
    }

    /**
     * Joins the parts that are present and not blank with the separator.
     */
    static String joinParts(String separator, Object... parts) {
        // Example: joinParts(", ", "1 A St", "  ", null) gives "1 A St", and joinParts(" ", "CA",
        // null) gives "CA". Missing address parts therefore leave no stray separators.
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (part != null && !part.toString().trim().isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nearby_station, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChargingStations station = stationsList.get(position);
        holder.tvName.setText(station.getStationName());
        AppUtils.getImage(context, holder.ivStationPic, "station", "thumbnail", station.getStationId());

        // As on the map card: only an available station counts its free ports.
        int availablePorts = 0;
        // The status enum's name is compared, ignoring case, with the available_lowercase string.
        // Any other status shows no free ports even if connectors are free.
        if (station.getStatus() != null && station.getStatus().name()
                .equalsIgnoreCase(context.getString(R.string.available_lowercase))) {
            availablePorts = ChargingDataProcessor.getAvailableConnectors(station).size();
        }
        if (availablePorts > 0) {
            holder.tvPortsCount.setText(String.format("%s %s", availablePorts, context.getString(R.string.available_ports)));
            holder.ivStationStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_available_blank));
        } else {
            holder.tvPortsCount.setText(R.string.no_available_ports);
            holder.ivStationStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_port_unavailable_icon));
        }

        String plugTypes = AppUtils.getPlugTypeFromChargers(station);
        // Only one trailing comma is removed.
        if (plugTypes.endsWith(",")) {
            plugTypes = plugTypes.substring(0, plugTypes.length() - 1);
        }
        holder.tvPlugTypes.setText(plugTypes);

        float distance = getDistance(station);
        // Example: 5000 metres divided by 1609.34 is about 3.107, which the two-digit
        // DecimalFormat prints as "3.11", followed by the miles label and " | ". Unmeasurable
        // stations get an empty label.
        if (distance != Float.MAX_VALUE) {
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(2);
            // meters to miles
            holder.tvDistanceTime.setText(String.format("%s %s | ", decimalFormat.format(distance / 1609.34),
                    context.getString(R.string.miles)));
        } else {
            holder.tvDistanceTime.setText("");
        }

        holder.tvRate.setText(getFormattedRateString(getRateString(station), context));

        ChargeHistoryLocation location = station.getLocation();
        if (location != null) {
            holder.tvAddress.setText(joinParts("\n", joinParts(", ", location.getAddress1(), location.getAddress2()),
                    joinParts(", ", location.getCity(), joinParts(" ", location.getState(), location.getZipcode()))));
            // Every bind either sets or clears this listener, so a recycled row never keeps the
            // previous station's navigation target.
            holder.tvAddress.setOnClickListener(v ->
                    LocationUtil.openLocationNavigation(context, location.getLatitude(), location.getLongitude()));
        } else {
            holder.tvAddress.setText("");
            holder.tvAddress.setOnClickListener(null);
        }

        boolean isFavorite = isFavoritesScreen || Boolean.TRUE.equals(station.getFavorite());
        holder.ivFavorite.setImageDrawable(ContextCompat.getDrawable(context,
                isFavorite ? R.drawable.ic_favorites : R.drawable.ic_favorite_outline_heart));
        holder.ivFavorite.setOnClickListener(v -> {
            // The flag is read at tap time, not bind time, so setFavoriteClickable takes effect
            // without rebinding.
            if (isFavoriteClickable) {
                listener.favoriteClick(station);
            }
        });
        holder.tvSelectDetails.setOnClickListener(v -> listener.selectClick(station));
        holder.tvSelectStart.setOnClickListener(v -> listener.selectClick(station));
    }

    @Override
    public int getItemCount() {
        return stationsList.size();
    }

    /**
     * Looks up the row views once per holder, so binds do not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivStationPic;
        private final ImageView ivStationStatus;
        private final ImageView ivFavorite;
        private final TextView tvName;
        private final TextView tvPortsCount;
        private final TextView tvPlugTypes;
        private final TextView tvDistanceTime;
        private final TextView tvRate;
        private final TextView tvAddress;
        private final TextView tvSelectDetails;
        private final TextView tvSelectStart;

        ViewHolder(View itemView) {
            super(itemView);
            ivStationPic = itemView.findViewById(R.id.item_nearby_station_iv_station_pic);
            ivStationStatus = itemView.findViewById(R.id.item_nearby_station_iv_station_status);
            ivFavorite = itemView.findViewById(R.id.item_nearby_station_iv_station_favorite);
            tvName = itemView.findViewById(R.id.nearByStationNameView);
            tvPortsCount = itemView.findViewById(R.id.item_nearby_station_tv_ports_count);
            tvPlugTypes = itemView.findViewById(R.id.item_nearby_station_tv_plug_types);
            tvDistanceTime = itemView.findViewById(R.id.item_nearby_station_tv_distance_time);
            tvRate = itemView.findViewById(R.id.item_nearby_station_tv_rate);
            tvAddress = itemView.findViewById(R.id.location_address);
            // The underline is set once here, because the paint flag stays on the view across
            // binds.
            tvAddress.setPaintFlags(tvAddress.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvSelectDetails = itemView.findViewById(R.id.item_nearby_station_tv_select_details);
            tvSelectStart = itemView.findViewById(R.id.item_nearby_station_tv_select_start);
        }
    }
}
