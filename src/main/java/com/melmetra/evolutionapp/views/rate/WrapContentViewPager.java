/*
 * ViewPager whose height follows its first child when the height spec is not exact. After the
 * normal measure, child 0 is measured with the same specs and measureHeight picks the final
 * height, while the width stays as measured.
 */
package com.melmetra.evolutionapp.views.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(@NonNull Context context) {
        super(context);
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Index 0 is the first attached child, which need not be the page currently on screen.
        View child = getChildAt(0);
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int height = measureHeight(heightMeasureSpec, child);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * EXACTLY keeps the spec size. AT_MOST caps the child's height, e.g. a 1200 px child with a
     * 1000 px limit gives 1000. UNSPECIFIED takes the child's height. With no child the result is
     * 0 unless the spec is exact.
     */
    private int measureHeight(int measureSpec, View child) {
        int  result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int childHeight = 0;
            if(child!= null)
                childHeight = child.getMeasuredHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(childHeight, specSize);
            }else{
                result = childHeight;
            }
        }

        return result;
    }
}
