/*
 * Stand-in for com.cunoraz.gifview GifView (not served by any registry): a View that decodes the
 * GIF resource it is handed with android.graphics.Movie and plays it in a loop.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    private Movie movie;
    // Uptime at which the current loop started, and the frame time kept while paused.
    private long movieStart;
    private int pausedTime;
    private boolean paused = true;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie draws through a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Decodes the GIF behind resId; it shows from its first frame. */
    public void setGifResource(int resId) {
        try (InputStream in = getResources().openRawResource(resId)) {
            movie = Movie.decodeStream(in);
        } catch (IOException e) {
            movie = null;
        }
        pausedTime = 0;
        movieStart = SystemClock.uptimeMillis();
        requestLayout();
        invalidate();
    }

    public void play() {
        if (paused) {
            paused = false;
            movieStart = SystemClock.uptimeMillis() - pausedTime;
            invalidate();
        }
    }

    public void pause() {
        if (!paused) {
            pausedTime = currentTime();
            paused = true;
            invalidate();
        }
    }

    private int currentTime() {
        if (paused || movie == null) {
            return pausedTime;
        }
        int duration = movie.duration();
        long elapsed = SystemClock.uptimeMillis() - movieStart;
        return duration > 0 ? (int) (elapsed % duration) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(movie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        // Fit the frame into the padded area, keeping its aspect ratio, centred.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min((float) w / movie.width(), (float) h / movie.height());
        movie.setTime(currentTime());
        canvas.save();
        canvas.translate(getPaddingLeft() + (w - movie.width() * scale) / 2f,
                getPaddingTop() + (h - movie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
