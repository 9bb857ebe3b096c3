/*
 * Orders plug type filters by name with String.compareTo, which is case-sensitive, so uppercase
 * names sort before lowercase ones.
 */
package com.melmetra.evolutionapp.views.home;

import com.melmetra.evolutionapp.models.PlugTypeModel;

import java.util.Comparator;

public class SortMapsFilter implements Comparator<PlugTypeModel> {
    @Override
    public int compare(PlugTypeModel first, PlugTypeModel second) {
        return first.getFilterName().compareTo(second.getFilterName());
    }
}
