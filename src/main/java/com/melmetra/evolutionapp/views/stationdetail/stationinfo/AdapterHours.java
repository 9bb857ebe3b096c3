/*
 * Shows business hours as rows of text. Each row's full weekday name is shortened to three
 * letters, its start and end times go through AppUtils.getTwelveHourFormat and are upper-cased,
 * and the three values are combined through the R.string.time_format resource. A null list gives
 * no rows.
 */
package com.melmetra.evolutionapp.views.stationdetail.stationinfo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.AmenitiesBusinessHours;
import com.melmetra.evolutionapp.customviews.CustomTextView;
import com.melmetra.evolutionapp.utils.AppUtils;

import java.util.List;

public class AdapterHours extends RecyclerView.Adapter<AdapterHours.MyViewHolder> {

    private final Context context;
    private List<AmenitiesBusinessHours> businessHoursList;

    AdapterHours(Activity activity, List<AmenitiesBusinessHours> businessHoursList) {
        this.context = activity;
        this.businessHoursList = businessHoursList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_layout_hours, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        String day = businessHoursList.get(i).getDay();
        if (day != null && !day.isEmpty()) {
            // The lowercasing does not affect the case-insensitive matches below, but it means an
            // unrecognised day is shown in lower case; for example, "HOLIDAY" is shown as
            // "holiday".
            day = day.toLowerCase();
            // Only the seven English weekday names are shortened. For example, "Tuesday" becomes
            // "Tue".
            if (day.equalsIgnoreCase("monday")) {
                day = "Mon";
            } else if (day.equalsIgnoreCase("tuesday")) {
                day = "Tue";
            } else if (day.equalsIgnoreCase("wednesday")) {
                day = "Wed";
            } else if (day.equalsIgnoreCase("thursday")) {
                day = "Thu";
            } else if (day.equalsIgnoreCase("friday")) {
                day = "Fri";
            } else if (day.equalsIgnoreCase("saturday")) {
                day = "Sat";
            } else if (day.equalsIgnoreCase("sunday")) {
                day = "Sun";
            }
        }

        String start = AppUtils.getTwelveHourFormat(businessHoursList.get(i).getStart());
        String end = AppUtils.getTwelveHourFormat(businessHoursList.get(i).getEnd());
        // Upper-casing applies only to non-empty results; a null or empty time is passed unchanged
        // into the format below.
        if (start != null && !start.isEmpty()) {
            start = start.toUpperCase();
        }
        if (end != null && !end.isEmpty()) {
            end = end.toUpperCase();
        }

        // The format resource receives three arguments in order: day, start and end.
        myViewHolder.tvName.setText(context.getString(R.string.time_format, day, start, end));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder never indexes a null list.
        return ((businessHoursList != null && businessHoursList.size() > 0) ?
                businessHoursList.size() : 0);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView tvName;

        MyViewHolder(View viewItem) {
            super(viewItem);
            tvName = viewItem.findViewById(R.id.lt_hours_tv);

        }
    }
}
