/*
 * Draws round 100×100 map-marker bitmaps: a white disc, a ring split into a green part and a gray
 * part, and centered text. getClusterBitmap turns an offset in degrees into the gray sweep (360
 * minus the offset) and hands it to getMarkerBitmap. getAvailableAngle turns a station's
 * available-connector count into a sweep proportional to its share of all connectors, and dipToPx
 * converts dp to pixels.
 */
package com.melmetra.evolutionapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;

public class ClusterMaker {
    private static final int CIRCLE_STROKE_PERCENT = 25;
    private static final int MARKER_HEIGHT = 100;
    private static final int MARKER_WIDTH = 100;
    private static final int RADIUS = 50;

    /**
     * Scales by the density bucket dpi over 160. Example: densityDpi 320 gives 2.0, so 10 dp becomes 20 px.
     */
    public static int dipToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        float appScale = density / 160.0f;
        int px = Math.round(dp * appScale);
        return px;
    }

    public static Bitmap getClusterBitmap(Context context, int availableOffset, String threshold) {
        // Example: an offset of 90 gives a gray sweep of 270 degrees, leaving 90 degrees of green.
        return getMarkerBitmap(context, threshold, 360 - availableOffset, false);
    }

    private static boolean isCompleteGrayPin(ChargingStations station) {
        int tempAvail = 0;
        try {
            // An unparsable count leaves tempAvail at 0, so it yields true just like a real zero.
            tempAvail = Integer.parseInt(station.getAvailableConnectors());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        boolean result = tempAvail == 0;
        return result;
    }

    private static Bitmap getMarkerBitmap(Context context, String text, int grayAngle, boolean isGray) {
        Bitmap bitmap = Bitmap.createBitmap(MARKER_WIDTH, MARKER_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect clipBounds = canvas.getClipBounds();
        Paint circlePaint = new Paint();
        float strokeWidth = 12;
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(-1);
        // The 12 px stroke with FILL_AND_STROKE widens the radius-38 disc to about 44, leaving a
        // thin margin inside the 100 px bitmap.
        canvas.drawCircle(50.0f, 50.0f, 38, circlePaint);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#1C5F30"));
        textPaint.setTextSize(22);
        textPaint.setStyle(Paint.Style.FILL);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int textX = canvas.getWidth() / 2 - textBounds.centerX();
        // With bounds top -16 and bottom 0, centerY is -8 and height 16, so drawText's baseline is
        // 50 - 8 + 16 = 58 and the glyphs span 42 to 58, centred on 50.
        int textY = canvas.getWidth() / 2 + textBounds.centerY();
        Paint arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        // The square of radius 38 about the centre matches the disc; width is used for both axes
        // because the bitmap is square.
        RectF arcBounds = new RectF(clipBounds.width() / 2 - 38, clipBounds.width() / 2 - 38, clipBounds.width() / 2 + 38, clipBounds.width() / 2 + 38);
        // Green ring, then a white gap and the gray share drawn counter-clockwise from the bottom
        arcPaint.setColor(context.getResources().getColor(R.color.markerGreenColor));
        canvas.drawArc(arcBounds, 90.0f, 360.0f, false, arcPaint);
        arcPaint.setColor(-1);
        // Order matters: angles run clockwise from 3 o'clock, so 90 is the bottom; a white arc of
        // grayAngle + 6 degrees goes counter-clockwise, the gray arc of grayAngle covers all but
        // its last 6 degrees, and the final 6-degree white arc clockwise leaves a gap at the other
        // end.
        canvas.drawArc(arcBounds, 90.0f, -(grayAngle + 6), false, arcPaint);
        arcPaint.setColor(context.getResources().getColor(R.color.markerGrayColor));
        canvas.drawArc(arcBounds, 90.0f, -grayAngle, false, arcPaint);
        arcPaint.setColor(-1);
        canvas.drawArc(arcBounds, 90.0f, 6.0f, false, arcPaint);
        canvas.drawText(text, textX, textY + textBounds.height(), textPaint);
        return bitmap;
    }

    private static int getAvailableAngle(ChargingStations station) {
        int connectortotal = 0;
        if (station != null && station.getChargers() != null) {
            for (ChargingStationsChargers charger : station.getChargers()) {
                if (charger != null) {
                    for (ChargingStationsConnectors connectors : charger.getConnectors()) {
                        connectortotal++;
                    }
                }
            }
        }
        int connectoravail = 0;
        try {
            // An unparsable count leaves connectoravail at 0, which yields an angle of 0.
            connectoravail = Integer.parseInt(station.getAvailableConnectors());
        } catch (NumberFormatException e) {
        }
        float connectorpercentage = 0.0f;
        float available = 0.0f;
        // Example: 3 of 4 connectors available gives 75 percent, so 270 degrees; if either count
        // is 0 the angle is 0, and 100 percent or more is held at 360.
        if (connectortotal > 0 && connectoravail > 0) {
            connectorpercentage = ((float) connectoravail / connectortotal) * 100.0f;
            available = (connectorpercentage * 360.0f) / 100.0f;
        }
        float angle = connectorpercentage >= 100.0f ? 360.0f : available;
        return (int) angle;
    }
}
