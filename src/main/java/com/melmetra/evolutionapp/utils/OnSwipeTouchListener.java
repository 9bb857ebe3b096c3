/*
 * Passes every touch on a view to a GestureDetector and turns single taps and vertical flings into
 * callbacks that subclasses override. A fling counts as a swipe only when it travels more than 100
 * pixels and moves faster than 100 pixels per second along its main axis.
 */
package com.melmetra.evolutionapp.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		private static final int SWIPE_THRESHOLD = 100;
		private static final int SWIPE_VELOCITY_THRESHOLD = 100;

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			onTap();
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean result = false;
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// The larger displacement decides the axis: dx 150 and dy 40 is horizontal, even
				// if the vertical velocity is high.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					// Horizontal swipes are consumed without a callback
					if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
						result = true;
					}
				} else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
					// Screen y grows downward, so a positive diffY means a swipe toward the
					// bottom.
					if (diffY > 0) {
						onSwipeBottom();
					} else {
						onSwipeTop();
					}
					result = true;
				}
			} catch (Exception exception) {
				Log.logError(exception);
			}
			return result;
		}
	}

	protected void onSwipeTop() {
	}

	protected void onSwipeBottom() {
	}

	protected void onTap() {
	}
}
