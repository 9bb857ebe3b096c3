/*
 * Draws a map-pin Bitmap for a charging station: a ring around a number, with a pointer below it.
 * The public getMarkerBitmap overloads count connectors that match the plug types selected in the
 * saved "pref_filter" JSON. From those counts they work out the ring angles and the gray state,
 * then hand plain values to the private drawing method. When no plug type is selected, the counts
 * come from the station's own total and available fields instead. dipToPx is a separate helper for
 * converting dp to pixels.
 */
package com.melmetra.evolutionapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.models.PlugTypeModel;
import com.melmetra.evolutionapp.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarkerMaker {

    private static final int MARKER_WIDTH = 100;
    private static final int MARKER_HEIGHT = 150;
    private static final int RADIUS = 50;

    private static final int CIRCLE_STROKE_PERCENT = 25;

    public static Bitmap getMarkerBitmap(Context context, ChargingStations chargingStations) {
        // getAvailableAngle gives the arc for available connectors, so this is the sweep left for
        // unavailable ones. For example, with 1 of 4 available: 90 becomes 270.
        int availableAngle = 360 - getAvailableAngle(chargingStations);
        return getMarkerBitmap(context, String.valueOf(getAvailableConnectorsWithFilter(chargingStations)), availableAngle, false, isCompleteGrayPin(chargingStations));
    }

    private static List<String> getPlugStrings() {
        // Names are lowercased so they match the lowercased connector types in the counting loops.
        PlugTypeModel[] plugs = new Gson().fromJson(com.melmetra.evolutionapp.utils.PreferenceUtils.getString("pref_filter"), PlugTypeModel[].class);
        List<PlugTypeModel> plugsList = Arrays.asList(plugs);
        List<String> plugStrings = new ArrayList<>();
        for (int i = 0; i < plugsList.size(); i++) {
            PlugTypeModel plug = plugsList.get(i);
            if (plug.getFilterSelected()) {
                plugStrings.add(plug.getFilterName().toLowerCase());
            }
        }
        return plugStrings;
    }

    private static boolean isCompleteGrayPin(ChargingStations chargingStations) {
        int availableConnectorsWithFilter = getAvailableConnectorsWithFilter(chargingStations);
        // True when nothing usable is available, counted with the filter or from the station's own
        // field when no filter is set. This turns the pointer and the number gray.
        return availableConnectorsWithFilter == 0;
    }

    public static Bitmap getMarkerBitmap(Context context, ChargingStations chargingStations, boolean extraSize) {
        int availableAngle = 360 - getAvailableAngle(chargingStations);
        return getMarkerBitmap(context, String.valueOf(getAvailableConnectorsWithFilter(chargingStations)), availableAngle, extraSize, isCompleteGrayPin(chargingStations));
    }


    private static Bitmap getMarkerBitmap(Context context, String counters, int availableAngle, boolean extraSize, boolean isCompleteGray) {
        // Every size grows by this percentage, with integer division. Normal size: 1% gives width
        // 101, height 151, radius 50 and stroke 25%. Extra size: 30% gives width 130, height 195,
        // radius 65 and stroke 32%.
        int extraMarkerWidthPercent = extraSize ? 30 : 1;
        int MARKER_WIDTH_NEW = MARKER_WIDTH + (MARKER_WIDTH * extraMarkerWidthPercent / 100);
        int MARKER_HEIGHT_NEW = MARKER_HEIGHT + (MARKER_HEIGHT * extraMarkerWidthPercent / 100);
        int RADIUS_NEW = RADIUS + (RADIUS * extraMarkerWidthPercent / 100);
        int CIRCLE_STROKE_PERCENT_NEW = CIRCLE_STROKE_PERCENT + (CIRCLE_STROKE_PERCENT * extraMarkerWidthPercent / 100);
        Bitmap bmp = Bitmap.createBitmap(MARKER_WIDTH_NEW, MARKER_HEIGHT_NEW, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // For example, the stroke is 50*25/100 = 12 at normal size, so the inner radius below is
        // 38. At extra size it is 65*32/100 = 20, giving 45.
        int strokeRadius = RADIUS_NEW * CIRCLE_STROKE_PERCENT_NEW / 100;
        Rect dst = c.getClipBounds();

        Paint paint = new Paint();
        paint.setStrokeWidth(strokeRadius);

        int radius = RADIUS_NEW - strokeRadius;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        // The circle is centered at (width/2, width/2), so it fills the top square of the bitmap
        // and leaves the taller lower part for the pointer.
        c.drawCircle(bmp.getWidth() / 2, bmp.getWidth() / 2, radius, paint);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#1C5F30"));
        textPaint.setTextSize(radius * 60 / 100);
        textPaint.setStyle(Paint.Style.FILL);
        Rect bounds = new Rect();
        textPaint.getTextBounds(counters, 0, counters.length(), bounds);
        // Uses the measured text bounds to center the count horizontally on the circle's center
        // and to offset it vertically from that center.
        int xPos = (c.getWidth() / 2 - bounds.centerX());
        int yPos = (c.getWidth() / 2 + bounds.centerY());


        Paint paintbg = new Paint();
        paintbg.setStyle(Paint.Style.STROKE);
        paintbg.setStrokeWidth(strokeRadius);

        RectF oval = new RectF(dst.width() / 2 - radius, dst.width() / 2 - radius,
                dst.width() / 2 + radius, dst.width() / 2 + radius);


        paintbg.setColor(context.getResources().getColor(R.color.markerGreenColor));
        // Android arc angles run clockwise from 3 o'clock, so 90 starts at the bottom. The full
        // green ring is drawn first; everything drawn after it replaces part of it.
        c.drawArc(oval, 90, 360, false, paintbg);

        int explodeAngle = 6;

        paintbg.setColor(Color.WHITE);
        // Negative sweeps go counterclockwise from the bottom. A white arc 6 degrees longer than
        // the gray one leaves a white gap at the far end of the gray segment.
        c.drawArc(oval, 90, -(availableAngle + explodeAngle), false, paintbg);
        paintbg.setColor(context.getResources().getColor(R.color.markerGrayColor));
        c.drawArc(oval, 90, -availableAngle, false, paintbg);

        paintbg.setColor(Color.WHITE);
        // A short clockwise white arc from the bottom opens a second gap where green begins. What
        // stays green is the available share of the ring.
        c.drawArc(oval, 90, explodeAngle, false, paintbg);

        RectF pathRect = new RectF(dst.width() / 2 - radius - strokeRadius, dst.width() / 2 - radius + strokeRadius,
                dst.width() / 2 + radius + strokeRadius, dst.width() / 2 + radius + strokeRadius);

        Paint paintTriange = new Paint();
        int triangleColor = context.getResources().getColor(R.color.markerTriangleColor);
        // Both the pointer and the number turn gray when no connector is available.
        if (isCompleteGray) {
            triangleColor = context.getResources().getColor(R.color.markerGrayColor);
            textPaint.setColor(context.getResources().getColor(R.color.markerGrayColor));
        }

        c.drawText(counters, xPos, (int) (yPos + bounds.height()), textPaint);
        paintTriange.setColor(triangleColor);
        Path path = new Path();
        // The two 45-degree arcs meet at the bottom of the circle, and the lines run to the
        // bottom-center of the bitmap, forming the pointer tip.
        path.arcTo(pathRect, 90, 45);
        path.lineTo((dst.width() / 2), dst.height());
        path.arcTo(pathRect, 90, -45);
        path.lineTo((dst.width() / 2), dst.height());
        c.drawPath(path, paintTriange);
        return bmp;
    }

    public static int getTotalConnectorsWithFilter(ChargingStations chargingStations) {
        int connections = 0;
        List<String> plugSelected = getPlugStrings();
        // Counts every connector whose lowercased type is among the selected plug names, whatever
        // its status.
        if (chargingStations != null && chargingStations.getChargers() != null)
            for (ChargingStationsChargers chargingStationsChargers : chargingStations.getChargers()) {
                if (chargingStationsChargers != null) {
                    List<ChargingStationsConnectors> connectors = chargingStationsChargers.getConnectors();
                    for (ChargingStationsConnectors connectorItem : connectors) {
                        if (plugSelected.contains(connectorItem.getType().toLowerCase())) {
                            connections += 1;
                        }
                    }
                }
            }
        // With no plug type selected, the loop counted nothing, so the station's own total is
        // used. If that field cannot be parsed, the result stays 0.
        if (plugSelected.size() == 0) {
            try {
                connections = Integer.parseInt(chargingStations.getTotalConnectors());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return connections;
    }

    public static int getAvailableConnectorsWithFilter(ChargingStations chargingStations) {
        int connections = 0;
        List<String> plugSelected = getPlugStrings();
        if (chargingStations != null && chargingStations.getChargers() != null)
            for (ChargingStationsChargers chargingStationsChargers : chargingStations.getChargers()) {
                if (chargingStationsChargers != null) {
                    List<ChargingStationsConnectors> connectors = chargingStationsChargers.getConnectors();
                    for (ChargingStationsConnectors connectorItem : connectors) {
                        // Only connectors with status Available or Preparing count, and their type
                        // must also be selected.
                        if (plugSelected.contains(connectorItem.getType().toLowerCase()) && (connectorItem.getStatus() == ChargingStationsConnectors.StatusEnum.Available || connectorItem.getStatus() == ChargingStationsConnectors.StatusEnum.Preparing)) {
                            connections += 1;
                        }
                    }
                }
            }
        // Same fallback as the total count: the station's own available field, with 0 when it
        // cannot be parsed.
        if (plugSelected.size() == 0) {
            try {
                connections = Integer.parseInt(chargingStations.getAvailableConnectors());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return connections;
    }

    private static int getAvailableAngle(ChargingStations chargingStations) {
        int totalConnectors = getTotalConnectorsWithFilter(chargingStations);
        int availableConnectors = getAvailableConnectorsWithFilter(chargingStations);
        float availablePercent = 0;
        float availableAngle = 0;
        // With zero total or zero available, the angle stays 0. For example, 3 of 4 available
        // gives 75% and 270 degrees.
        if (totalConnectors > 0 && availableConnectors > 0) {
            availablePercent = (availableConnectors / (float) totalConnectors) * 100;
            availableAngle = (availablePercent * 360 / 100);
        }
        // At 100% or more the angle is set to exactly 360, so the whole ring counts as available.
        if (availablePercent >= 100) {// 100 precent covred than litle circle will invisible with crispy edge
            availableAngle = 360;
        }
        return (int) availableAngle;
    }

    /**
     * Scales by the screen's physical horizontal dpi over the default density of 160. For example,
     * 10 dp at an xdpi of 320 gives 20 px.
     */
    public static int dipToPx(Context context, int dp) {
        return Math.round(dp
                * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
