/*
 * Binds notification history entries to RecyclerView rows, each showing the message and a
 * formatted creation time. Items are read as Gson maps keyed by "message", "status" and
 * "createdTimestamp". formatDate turns the epoch-seconds timestamp into a display string.
 */
package com.melmetra.evolutionapp.views.Notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.BroadcastHistory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter for NotificationsListFragment, handles user notification listing.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {


    /**
     * Backing list; its size sets the row count and each position indexes into it.
     */
    private final List<BroadcastHistory> broadcastHistoryList;
    private final Context context;

    public NotificationListAdapter(Context context, List<BroadcastHistory> broadCasts) {
        this.broadcastHistoryList = broadCasts;
        this.context = context;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_notifications_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (broadcastHistoryList != null) {
            // Items arrive from Gson as untyped maps rather than BroadcastHistory objects
            LinkedTreeMap broadcastHistory = (LinkedTreeMap) (Object) broadcastHistoryList.get(position);

            // Each map must hold the message, status and createdTimestamp keys; a missing key
            // makes toString throw a NullPointerException.
            String message = broadcastHistory.get("message").toString();
            broadcastHistory.get("status").toString();
            String createdTime = broadcastHistory.get("createdTimestamp").toString();

            holder.tvMessage.setText(message);
            holder.tvCreatedTime.setText(formatDate(createdTime));


        }


    }

    @Override
    public int getItemCount() {
        return broadcastHistoryList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvMessage, tvCreatedTime, tvStatus;

        MyViewHolder(View view) {
            super(view);
            tvMessage = view.findViewById(R.id.tv_adapter_notifications_message);
            tvCreatedTime = view.findViewById(R.id.tv_created_time);
            tvStatus = view.findViewById(R.id.tv_status);


        }

    }

    /**
     * Reads the string as seconds since the epoch, drops any fraction and scales to milliseconds,
     * so "1500000000.9" becomes 1500000000000. Hour pattern K runs from 0 to 11, so half past noon
     * prints as 0:30 PM. Only the time part is upper-cased; the result is the time, " | ", then
     * the full month name, day and year, in the device's default zone and locale. Any parse
     * failure, null included, yields an empty string.
     */
    private String formatDate(String date) {
        try {
            SimpleDateFormat inputTime = new SimpleDateFormat("K:mm a");
            SimpleDateFormat inputDate = new SimpleDateFormat("MMMM dd, yyyy");

            Long timeStamp = Double.valueOf(Double.parseDouble(date.trim())).longValue() * 1000;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            System.out.println(inputTime.format(calendar.getTime()));

            String time = inputTime.format(calendar.getTime());
            String newDate = inputDate.format(calendar.getTime());

            return time.toUpperCase() +" | "+newDate;
        } catch (Exception ex) {
            return "";
        }
    }

}
