package com.melmetra.evolutionapp.views.stationdetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Station detail pager, inflated from XML. Nothing locks its swiping, so it pages like a plain
 * ViewPager.
 */
public class LockableViewPager extends ViewPager {
    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
