/*
 * Binds charging transactions to list rows that show status, start date, duration, delivered
 * amount and price, and reports each row tap to a listener by position. The list passed in is used
 * directly, so positions follow the caller's ordering, and getTransaction lets the caller map a
 * tapped position back to its transaction. Durations come from the static
 * convertMillisToDurationString, which the bind step feeds with the time between a transaction's
 * timestamps.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.charginghistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargeHistoryTransactions;
import com.melmetra.evolutionapp.utils.AppUtils;

import java.util.List;
import java.util.Locale;

public class AdapterChargingHistory extends RecyclerView.Adapter<AdapterChargingHistory.MyViewHolder> {

    private final List<ChargeHistoryTransactions> transactions;

    private final Context context;

    private final ChargingHistoryTransactionListener listener;

    AdapterChargingHistory(List<ChargeHistoryTransactions> transactions, Context context, ChargingHistoryTransactionListener listener) {
        this.transactions = transactions;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Splits a span into days, hours, minutes and seconds by repeated division and remainder, and
     * skips any unit the span does not strictly exceed. Because each test is strict, exactly one
     * day gives "24 hr " and 90,000 ms gives "1 min 30 sec ". Leftover milliseconds under a second
     * are dropped, a zero or negative span gives an empty string, and every non-empty result ends
     * with a space.
     */
    public static String convertMillisToDurationString(long millis) {
        StringBuffer buf = new StringBuffer("");

        if (millis > DateUtils.DAY_IN_MILLIS) {
            buf
                    .append(millis / DateUtils.DAY_IN_MILLIS)
                    .append(" days ");

            millis %= DateUtils.DAY_IN_MILLIS;
        }

        if (millis > DateUtils.HOUR_IN_MILLIS) {
            buf
                    .append(millis / DateUtils.HOUR_IN_MILLIS)
                    .append(" hr ");

            millis %= DateUtils.HOUR_IN_MILLIS;
        }

        if (millis > DateUtils.MINUTE_IN_MILLIS) {
            buf
                    .append(millis / DateUtils.MINUTE_IN_MILLIS)
                    .append(" min ");

            millis %= DateUtils.MINUTE_IN_MILLIS;
        }

        if (millis > DateUtils.SECOND_IN_MILLIS) {
            buf
                    .append(millis / DateUtils.SECOND_IN_MILLIS)
                    .append(" sec ");
            millis %= DateUtils.SECOND_IN_MILLIS;
        }

        return buf.toString();
    }

    /**
     * Returns the transaction at an adapter position; the fragment uses it to resolve a tapped
     * row.
     */
    ChargeHistoryTransactions getTransaction(int position) {
        return transactions.get(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_history, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterChargingHistory.MyViewHolder holder, int position) {
        ChargeHistoryTransactions transaction = transactions.get(position);
        if (transaction == null) return;
        if (transaction.getStatus() != null) {
            // "Complete" needs both a completed status and a SETTLED or Free payment status,
            // compared ignoring case. Any other combination shows "Pending". A null payment status
            // counts as neither SETTLED nor Free.
            if ((transaction.getStatus().equalsIgnoreCase("Complete") || transaction.getStatus().equalsIgnoreCase("Completed"))
                    && ("SETTLED".equalsIgnoreCase(transaction.getPaymentStatus()) || "Free".equalsIgnoreCase(transaction.getPaymentStatus()))) {
                holder.tvStatus.setTextColor(Color.parseColor("#1C5F30"));
                holder.tvStatus.setText("Complete");
            } else {
                holder.tvStatus.setText("Pending");
                holder.tvStatus.setTextColor(Color.parseColor("#818181"));
            }
        }
        if (transaction.getChargingStart() != null) {
            String dateText = AppUtils.getDateStringHistory(transaction.getChargingStart());
            holder.tvDate.setText(dateText);
        }
        // Reset to a dash on every bind, so a recycled row never keeps the previous row's duration
        // when this transaction has no end time.
        holder.tvTime.setText("-");
        if (transaction.getChargingStart() != null) {
            // Parking stop takes priority over charging end. For example, a start at 10:00 and a
            // stop at 11:30 gives 5,400,000 ms, which is shown as "1 hr 30 min ".
            if (transaction.getParkingStop() != null) {
                long diff = transaction.getParkingStop().getTime() - transaction.getChargingStart().getTime();
                String text = convertMillisToDurationString(diff);
                holder.tvTime.setText(text);
            } else if (transaction.getChargingEnd() != null) {
                long diff = transaction.getChargingEnd().getTime() - transaction.getChargingStart().getTime();
                String text = convertMillisToDurationString(diff);
                holder.tvTime.setText(text);
            }
        }
        holder.tvSpeed.setText(context.getString(R.string.delivered_unit, transaction.getDelivered().toString()));
        if (transaction == null) return;
        // A positive charge is shown with two decimals. A zero, negative or missing charge with a
        // Free payment status shows that charge formatted, or 0.00 when the charge is missing. Any
        // other case falls through to the checks below.
        if (transaction.getFinalCharges() == null || !(transaction.getFinalCharges() > 0)) {
            if (transaction.getPaymentStatus() != null) {
                if (transaction.getPaymentStatus().equalsIgnoreCase("Free")) {
                    Float value = transaction.getFinalCharges() != null ? transaction.getFinalCharges() : 0f;
                    holder.tvPrice.setText("$" + String.format("%.2f", value));
                    return;
                }
            }
        } else {
            float value = transaction.getFinalCharges();
            // String.format uses the device's default locale here, so the decimal separator
            // follows that locale; 12.5 becomes $12.50 where the separator is a dot.
            holder.tvPrice.setText("$" + String.format("%.2f", value));
            return;
        }
        // Reached only when the charge is not positive and the payment status is not Free: a
        // missing charge shows a dash, a negative one shows the fixed text $0.0, and zero formats
        // as $0.00.
        Float value = transaction.getFinalCharges();
        if (value == null) {
            holder.tvPrice.setText("-");
        } else if (value < 0) {
            holder.tvPrice.setText("$" + "0.0");
        } else
            holder.tvPrice.setText("$" + String.format("%.2f", value));
    }

    private String convertSecondsToHMmSs(long seconds) {
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format(Locale.US, "%02d hr %02d min", h, m);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvSpeed;

        private final TextView tvPrice;

        private final TextView tvDate;

        private final TextView tvTime;

        private final TextView tvStatus;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSpeed = (TextView) itemView.findViewById(R.id.adpt_specs_tv_speed);
            tvPrice = (TextView) itemView.findViewById(R.id.adpt_specs_tv_price);
            tvDate = (TextView) itemView.findViewById(R.id.adpt_specs_tv_station_name);
            tvTime = (TextView) itemView.findViewById(R.id.adpt_specs_tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.adpt_specs_tv_date);
            // Reports the holder's adapter position at the moment of the tap, so the tap resolves
            // against the list as it stands when clicked.
            itemView.setOnClickListener(v ->
                    listener.chargingHistoryTransactionClickListener(getAdapterPosition()));
        }
    }
}
