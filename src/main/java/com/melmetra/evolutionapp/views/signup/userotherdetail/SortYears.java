package com.melmetra.evolutionapp.views.signup.userotherdetail;

import com.melmetra.evolutionapp.client.model.EV;

import java.util.Comparator;

/**
 * Orders EV entries by year, newest first. Years are four-digit strings, so text order is year
 * order.
 */
public class SortYears implements Comparator<EV> {
    @Override
    public int compare(EV ev1, EV ev2) {
        return ev2.getYear().compareTo(ev1.getYear());
    }
}
