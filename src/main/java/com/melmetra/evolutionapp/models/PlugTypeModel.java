package com.melmetra.evolutionapp.models;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.utils.Constants;
import com.melmetra.evolutionapp.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One plug-type filter. The filter list is saved as JSON under "pref_filter", so the field names
 * are its keys. A new filter is not selected.
 */
public class PlugTypeModel {
    private String filterName;
    private boolean filterSelected;

    public PlugTypeModel(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean getFilterSelected() {
        return filterSelected;
    }

    public void setFilterSelected(boolean filterSelected) {
        this.filterSelected = filterSelected;
    }

    /**
     * The saved filters that are selected. Nothing saved, or a blank entry, gives an empty list.
     */
    public static List<PlugTypeModel> getSelectedPlugTypes() {
        List<PlugTypeModel> selected = new ArrayList<>();
        PlugTypeModel[] saved = new Gson().fromJson(PreferenceUtils.getString(Constants.PreferenceKeys.KEY_PREF_FILTER), PlugTypeModel[].class);
        if (saved != null) {
            for (PlugTypeModel plugType : saved) {
                if (plugType != null && plugType.getFilterSelected()) {
                    selected.add(plugType);
                }
            }
        }
        return selected;
    }

    /**
     * True when no saved filter is selected, which means every plug type is shown.
     */
    public static boolean addAllPlugTypes() {
        return getSelectedPlugTypes().isEmpty();
    }
}
