/*
 * Backs a spinner that lists EV entries by model or by year, with a hint row that the adapter adds
 * itself. getCount reports one more than the list holds. getView and getDropDownView send position
 * 0 to initialView and all other positions to getCustomSpinnerView, which reads list entry
 * position − 1.
 */
package com.melmetra.evolutionapp.views.signup.userotherdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.EV;

import java.util.List;

/**
 * @file : SpinnerAdapter
 * @description : Spinner of EV models or years with a hint row
 */

public class SpinnerAdapter extends ArrayAdapter<EV> {

    /**
     * Each row shows the entry's model when isModel, else its year. Position 0 is a hint row,
     * either selectedValue or the model or year hint, so entry i appears at position i + 1.
     */
    public SpinnerAdapter(@NonNull Context context, @NonNull List<EV> objects, boolean isModel) {
        super(context, R.layout.my_spinner_row, objects);
        itemValueList = objects;
        this.context = context;
        this.isModel = isModel;
    }

    /**
     * Like the three-argument constructor, but the hint row shows selectedValue; if selectedValue
     * is null, the row falls back to the model or year hint string.
     */
    public SpinnerAdapter(@NonNull Context context, @NonNull List<EV> objects, boolean isModel, String selectedValue) {
        super(context, R.layout.my_spinner_row, objects);
        itemValueList = objects;
        this.context = context;
        this.isModel = isModel;
        this.selectedValue = selectedValue;
    }

    private String selectedValue;
    private final List<EV> itemValueList;
    private final Context context;
    private final boolean isModel;

    @Override
    public View getDropDownView(int position, View convertView,
                                @NonNull ViewGroup parent) {
        // In the open list, the hint row is built with zero height so it stays hidden. The closed
        // spinner still shows it at position 0 through getView.
        if (position == 0)
            return initialView(true);
        else
            return getCustomSpinnerView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (position == 0) {
            return initialView(false);
        } else
            return getCustomSpinnerView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        // One extra slot for the hint row.
        return super.getCount() + 1;
    }

    private View initialView(boolean isDropDown) {
        TextView view = new TextView(getContext());
        if (selectedValue != null) {
            view.setText(selectedValue);
        } else {
            view.setText(context.getString(isModel ? R.string.hint_model : R.string.hint_Years));
        }
        int topBottomPad = getContext().getResources().getDimensionPixelSize(R.dimen._2);
        view.setPadding(0, topBottomPad, 0, topBottomPad);
        if (isDropDown)
            view.setHeight(0);
        return view;
    }

    private View getCustomSpinnerView(int position, View convertView, ViewGroup parent) {
        // The hint row is a bare TextView with no spinner_tv, so findViewById on a recycled one
        // would return null; such a view is replaced by a freshly inflated row.
        if (convertView == null || convertView instanceof TextView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_spinner_row, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.spinner_tv);
        // Position 1 reads entry 0; position 0 never reaches this method.
        EV ev = itemValueList.get(position - 1);
        textView.setText(isModel ? ev.getModel() : ev.getYear());
        return convertView;
    }
}
