/*
 * Draws a round dial on black: coloured stroked arcs, a small filled dot and 24 number labels
 * around the centre. onDraw computes the centre and a radius from the view width each frame, then
 * calls the drawing helpers in a fixed order. The helpers share the fields x, y and radius and the
 * paints hourTextPaint and strokeLeftRight, mutating colour, style, cap and radius in place. Each
 * helper therefore inherits what the previous one left, and reordering them changes the picture.
 */
package com.melmetra.evolutionapp.views.rate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.RateProfileSchema;

import java.util.List;

public class DialView extends View {


    final Paint pnt = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final String textOnArc = "12    1    2    3    4    5    6    7    8    9    10    11";
    RelativeLayout rlBG;
    private int width = 0;
    private int height = 0;
    private int x = 0;
    private int y = 0;
    private int radius = 0;
    private Context context;
    Paint hourTextPaint, strokeLeftRight;
    float arcLeft;
    private List<RateProfileSchema> rateProfileSchemaList;

    Paint mainAreaColor;

    /**
     * The context must be an Activity: it is cast to reach the window manager, so any other kind
     * of context throws ClassCastException here.
     */
    public DialView(Context context, List<RateProfileSchema> rateProfileSchemaList)
    {
        super(context);
        this.context = context;
        this.rateProfileSchemaList = rateProfileSchemaList;
        hourTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        strokeLeftRight = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        hourTextPaint.setColor(Color.BLACK);
        DisplayMetrics metrics = new DisplayMetrics();
        ( (Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        arcLeft = pxFromDp(context, 10);
        mainAreaColor = new Paint();
    }

    /**
     * Scales by display density: 24 dp at density 2.0 gives 48 px.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private float dpFromPixels(final float pixels) {
        return pixels / getContext().getResources().getDisplayMetrics().density;
    }

    private float pixelsFromDp(final float pixels) {
        return pixels * getContext().getResources().getDisplayMetrics().density;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        mainAreaColor.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPaint(paint);

        paint.setStyle(Paint.Style.FILL);

        mainAreaColor.setStyle(Paint.Style.FILL_AND_STROKE);
        mainAreaColor.setColor( getResources().getColor(R.color.colorOrange));
        mainAreaColor.setStyle(Paint.Style.STROKE);
        mainAreaColor.setStrokeWidth(60);

        // The radius comes from the width only: a 1080 px wide view gives x = 540 and radius = 540
        // - 70 = 470.
        x = this.getWidth() / 2;
        y = this.getHeight() / 2;
        radius = this.getWidth() / 2 - 70;


        // Setting STROKE again each frame undoes the FILL style that drawInnerSmallCircle leaves
        // on this shared paint.
        strokeLeftRight.setStyle(Paint.Style.STROKE);
        strokeLeftRight.setStrokeWidth(80);
        strokeLeftRight.setColor(Color.WHITE);

        setTextHourDesign();

        canvas.drawCircle(x, y, radius, hourTextPaint);

        canvas.drawPaint(paint);
        hourTextPaint.setColor(Color.WHITE);
        Path arcPath = new Path();

        arcPath.arcTo(new RectF(x-radius, y-radius, x+radius, y+radius), 250, 60);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int centreX = width / 2;
        int centreY = height / 2;

        // The left arc leaves the paint dark green, and the inner arc reuses that colour. The two
        // inner helpers overwrite radius, so code after them cannot rely on the outer radius.
        drawRightOuterArc(canvas);
        drawLeftOuterArc(canvas);
        drawInnerOuterArc(canvas);
        drawInnerSmallCircle(canvas);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        drawRoundTimeHourClock(canvas);

    }

    private void setTextHourDesign() {
        hourTextPaint.setStyle(Paint.Style.STROKE);
        hourTextPaint.setStrokeWidth(0);
        hourTextPaint.setColor(Color.WHITE);
        hourTextPaint.setTextSize(pxFromDp(context, 24));
        hourTextPaint.setAntiAlias(true);
        hourTextPaint.setDither(true);
        hourTextPaint.setStyle(Paint.Style.FILL);

        Typeface POPPINS_MEDIUM = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        hourTextPaint.setTypeface(POPPINS_MEDIUM);

    }

    /**
     * Angles start at 3 o'clock and run clockwise, so this dark green arc goes from straight down
     * through 173 degrees over the left side. Its oval is inset 50 px on the left and bottom but
     * only 10 px on the top and right.
     */
    private void drawLeftOuterArc(Canvas canvas) {
        RectF mOval = new RectF((x-radius)+10, (y-radius+10),
                x+radius, y+radius-10);
        hourTextPaint.setColor(Color.BLACK);
        strokeLeftRight.setColor(Color.RED);
        strokeLeftRight.setColor( Color.parseColor("#1C5F30"));
        canvas.drawArc(x-radius+50, y-radius+10,
                x+radius-10, y+radius-50, 90f, 173, false, strokeLeftRight);
        Path mPath = new Path();
    }
    /**
     * The negative sweep runs counter-clockwise from straight down, so this orange arc covers the
     * right half. Its round cap stays on the shared paint for the later helpers.
     */
    private void drawRightOuterArc(Canvas canvas) {
        hourTextPaint.setColor(Color.DKGRAY);
        RectF mOval = new RectF((x-radius), (y-radius),
                x+radius, y+radius);
        Path mPath = new Path();
        mPath.addCircle(x, y, radius, Path.Direction.CW);

        hourTextPaint.setColor(Color.BLACK);
        strokeLeftRight.setColor(Color.parseColor("#FF7B23"));
        strokeLeftRight.setStrokeCap(Paint.Cap.ROUND);
        strokeLeftRight.setStrokeJoin(Paint.Join.BEVEL);
        strokeLeftRight.setStrokeMiter(10);
        hourTextPaint.setTextAlign(Paint.Align.LEFT);
        hourTextPaint.setTextScaleX(0.5f);
        canvas.drawArc(x-radius, y-radius+10,
                x+radius, y+radius-50, 90f, -180, false, strokeLeftRight);
    }


    /**
     * Shrinks the shared radius to width / 3 - 140, which is 220 for a 1080 px wide view. It then
     * strokes a full ellipse in the inherited colour, with its left edge pulled in by 50 px.
     */
    private void drawInnerOuterArc(Canvas canvas) {
        radius = this.getWidth() / 3 - 140;

        hourTextPaint.setColor(Color.DKGRAY);
        RectF mOval = new RectF((x-radius), (y-radius),
                x+radius, y+radius);
        Path mPath = new Path();
        mPath.addCircle(x, y, radius, Path.Direction.CW);

        hourTextPaint.setColor(Color.BLACK);
        strokeLeftRight.setStrokeCap(Paint.Cap.ROUND);
        strokeLeftRight.setStrokeJoin(Paint.Join.BEVEL);
        strokeLeftRight.setStrokeMiter(10);

        canvas.drawArc(x-radius+50, y-radius,
                x+radius, y+radius, 178f, 360, false, strokeLeftRight);
    }


    /**
     * Here radius serves as an offset, not a size: width / 3 - 35 is 325 for a 1080 px wide view,
     * so a fixed 30 px green dot is filled at (x - 325, y - 325).
     */
    private void drawInnerSmallCircle(Canvas canvas) {
        radius = this.getWidth() / 3 - 35;
        strokeLeftRight.setColor(Color.GREEN);
        strokeLeftRight.setStyle(Paint.Style.FILL);

        strokeLeftRight.setStrokeCap(Paint.Cap.ROUND);
        strokeLeftRight.setStrokeJoin(Paint.Join.BEVEL);
        strokeLeftRight.setStrokeMiter(10);

        canvas.drawCircle(x-radius, y-radius ,30, strokeLeftRight);
    }

    /**
     * Label distance is 0.85 * (x - 35), about 429 px when x = 540. Each index is multiplied by pi
     * / 10 here and divided by 1.2 in setText, which gives pi / 12 (15 degrees) per step and a
     * full circle for 24 labels. Index 6 gives pi / 2, straight below the centre, and index 0 is
     * shown as 12.
     */
    private final void drawRoundTimeHourClock(Canvas canvas) {
        // hour labels around the dial
        hourTextPaint.setColor(Color.WHITE);
        int x1 = x-35;
        int hoursFontSize = 40;
        float rateModify = 0.85f;
        for (int hours=0; hours<24;hours++){
            if (hours == 0)
                setText(canvas,pnt,"12", 0.3141592653589793*hours, rateModify*x1, hoursFontSize);
            else
                setText(canvas,pnt,String.valueOf(hours), 0.3141592653589793*hours, rateModify*x1, hoursFontSize);
        }
    }
    /**
     * Draws text at a given distance and angle from the centre.
     *
     * @param canvas
     *            Canvas object where text is drawn.
     * @param pnt
     *            Paint used to draw the text.
     * @param text
     *            Text that is going to be drawn on canvas.
     * @param angle
     *            Angle at which the text is placed.
     * @param r
     *            Distance of text drawn from middle.
     * @param fontSize
     *            Font size of drawn text.
     */
    void setText(final Canvas canvas, final Paint pnt, final String text,
                 final double angle, final double r, final int fontSize) {
        pnt.setColor(Color.TRANSPARENT);
        canvas.drawPaint(pnt);
        pnt.setColor(Color.WHITE);
        pnt.setTextSize(fontSize);
        double correct = 0.2;
        // Adds 0.2 degrees, about 0.0035 rad. Because canvas y grows downward, larger angles move
        // clockwise from 3 o'clock.
        double a = angle / 1.2 + Math.toRadians(correct);
        // With pnt's default left alignment, the computed point is the left end of the text
        // baseline.
        canvas.drawText(text,
                x + (float) (r * Math.cos(a)),
                y + (float) (r * Math.sin(a)), pnt);
    }

    /**
     * These are packed MeasureSpec ints holding both mode and size, not pixel sizes; onDraw uses
     * getWidth and getHeight instead.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = widthMeasureSpec;
        this.height = heightMeasureSpec;
    }


}
