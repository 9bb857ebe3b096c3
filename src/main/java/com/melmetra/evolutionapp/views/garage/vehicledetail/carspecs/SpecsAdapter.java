/*
 * Shows a fixed list of five label and value rows for one vehicle: make, model, year, plug type
 * and whether it is the primary vehicle. The constructor builds the rows once into two parallel
 * lists, and binding reads the same index from each list.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.carspecs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class SpecsAdapter extends RecyclerView.Adapter<SpecsAdapter.MyViewHolder> {

    private final Vehicle carDetail;

    private final Context context;

    /**
     * Kept index-aligned with valuesToDisplay, so both lists must hold the same number of entries
     * because the row count comes from valuesToDisplay alone.
     */
    private List<String> labels;

    private List<String> valuesToDisplay;

    SpecsAdapter(Vehicle carDetail, Context context) {
        this.carDetail = carDetail;
        this.context = context;
        initializeValues();
    }

    private void initializeValues() {
        labels = new ArrayList<>();
        valuesToDisplay = new ArrayList<>();

        valuesToDisplay.add(carDetail.getMake());
        valuesToDisplay.add(carDetail.getModel());
        valuesToDisplay.add(carDetail.getYear());
        valuesToDisplay.add(carDetail.getPlugType());
        // The primary flag is shown as the literal text Yes or No, not as a localized string.
        String isPrimary = carDetail.getPrimary() ? "Yes" : "No";
        valuesToDisplay.add(isPrimary);
        // Labels are added in the same order as the values above, so index 0 pairs the make with
        // its label and index 4 pairs the flag with key_default.
        labels.add(context.getString(R.string.make));
        labels.add(context.getString(R.string.model));
        labels.add(context.getString(R.string.year));
        labels.add(context.getString(R.string.plug_type));
        labels.add(context.getString(R.string.key_default));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_specs, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvValue.setText(valuesToDisplay.get(position));
        holder.tvLabel.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return valuesToDisplay.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvValue;
        private final TextView tvLabel;

        MyViewHolder(View view) {
            super(view);
            tvValue = (TextView) view.findViewById(R.id.adpt_specs_tv_value);
            tvLabel = (TextView) view.findViewById(R.id.adpt_specs_tv_label);
        }
    }
}
