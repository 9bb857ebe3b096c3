/*
 * Shows plug-type filters as toggle rows in a RecyclerView and writes the whole list to
 * preferences each time a toggle changes. updateList keeps the caller's list by reference, so the
 * toggles change the caller's PlugTypeModel objects directly. Each change serializes the list with
 * Gson under the pref_filter key. Rows take their checked state from the model, and the listener
 * finds the entry to update by name.
 */
package com.melmetra.evolutionapp.views.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.models.PlugTypeModel;
import com.melmetra.evolutionapp.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder> {

    private List<PlugTypeModel> allPlugTypes = new ArrayList<>();

    FiltersAdapter() {
    }

    /**
     * Must not be null, since getItemCount calls size on it.
     */
    void updateList(List<PlugTypeModel> plugTypes) {
        allPlugTypes = plugTypes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FiltersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false);
        FiltersAdapter.ViewHolder viewHolder = new FiltersAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlugTypeModel model = allPlugTypes.get(position);
        holder.tvFilterLabel.setText(model.getFilterName());
        // Only the last row hides its divider; in a 3-item list, position 2 gets GONE.
        if (position == getItemCount() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
        // Cleared before setChecked so that restoring a recycled row's state does not fire the
        // previous binding's listener and rewrite preferences.
        holder.tbFilterToggle.setOnCheckedChangeListener(null);
        if (model.getFilterSelected()) {
            holder.tbFilterToggle.setChecked(true);
        } else {
            holder.tbFilterToggle.setChecked(false);
        }
        // Tapping anywhere on the row clicks the toggle, which fires the listener set below.
        holder.view.setOnClickListener(v -> holder.tbFilterToggle.performClick());

        holder.tbFilterToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The entry is matched by lower-cased name and only the first match is updated, so two
            // filters whose names differ only in case share one toggle.
            String plugTypeString = model.getFilterName().toLowerCase();
            for (int i = 0; i < allPlugTypes.size(); i++) {
                if (plugTypeString.equals(allPlugTypes.get(i).getFilterName().toLowerCase())) {
                    allPlugTypes.get(i).setFilterSelected(isChecked);
                    break;
                }
            }
            // The full list is saved, not only the changed item, so pref_filter holds every filter
            // with its current state.
            String plugTypeListString = new Gson().toJson(allPlugTypes);
            PreferenceUtils.saveString("pref_filter", plugTypeListString);
        });
    }

    @Override
    public int getItemCount() {
        return allPlugTypes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private final TextView tvFilterLabel;
        private final ToggleButton tbFilterToggle;
        private final View viewDivider;

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvFilterLabel = itemView.findViewById(R.id.item_filter_tv_filter_name);
            tbFilterToggle = itemView.findViewById(R.id.item_filter_tb_filter);
            viewDivider = itemView.findViewById(R.id.item_filter_view_divider);
        }
    }
}
