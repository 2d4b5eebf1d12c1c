/*
 * Draws small ARGB_8888 bitmaps on a Canvas: marker labels sized from their text and the screen
 * density, a two-line text layer sized from a photo's width, and a copy of one bitmap with another
 * drawn on it. Sizes are measured with the same Paint settings that later draw the text, so each
 * bitmap fits what it holds.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Bitmaps drawn in code: the start and end markers of the map screens and the text watermark of
 * photos taken for a dynamic.
 */
public class BitmapUtil {

    /** Marker colours: type 0 is the start, type 1 the end. */
    private static final int START_COLOR = Color.parseColor("#2E7D32");
    private static final int END_COLOR = Color.parseColor("#C62828");

    /**
     * A rounded label with the text, over a small pointer at its bottom left, which is where the
     * callers anchor it (0.25, 0.8).
     */
    public static Bitmap createMarkerBitmap(Context context, int type, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13 * density);
        String label = text == null ? "" : text;
        float pad = 6 * density;
        float pointer = 6 * density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The width is at least 4 * pointer so the tip fits. At density 2, for example, pad and
        // pointer are both 12 px, and an empty label still gives max(24, 48) = 48 px.
        int width = (int) Math.ceil(Math.max(textPaint.measureText(label) + 2 * pad, 4 * pointer));
        float boxHeight = fm.descent - fm.ascent + 2 * pad;
        int height = (int) Math.ceil(boxHeight + pointer);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Any type other than 0 gets the end colour.
        bg.setColor(type == 0 ? START_COLOR : END_COLOR);
        canvas.drawRoundRect(new RectF(0, 0, width, boxHeight), 4 * density, 4 * density, bg);
        Path tip = new Path();
        // The tip is a triangle 2 * pointer wide, centred a quarter of the way across, whose point
        // reaches the bottom edge.
        float tipX = width * 0.25f;
        tip.moveTo(tipX - pointer, boxHeight);
        tip.lineTo(tipX + pointer, boxHeight);
        tip.lineTo(tipX, height);
        tip.close();
        canvas.drawPath(tip, bg);
        // ascent is negative, so a baseline at pad - ascent puts the top of the text pad below the
        // top of the box.
        canvas.drawText(label, pad, pad - fm.ascent, textPaint);
        return bitmap;
    }

    public static Bitmap createLabel(Context context, int type, String text) {
        return createMarkerBitmap(context, type, text);
    }

    /**
     * A transparent layer with text on one line and subText under it, sized to fit them. The text
     * size follows the width of the photo it goes on.
     */
    public static Bitmap addTextWatermark(Context context, Bitmap src, String text, String subText) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // The text scales with the photo but never drops below 12 px; a photo 1080 px wide gives
        // 45 px and a second line of 33.75 px.
        float size = Math.max(src.getWidth() / 24f, 12);
        float subSize = size * 0.75f;
        String line1 = text == null ? "" : text;
        String line2 = subText == null ? "" : subText;
        paint.setTextSize(size);
        float width1 = paint.measureText(line1);
        // Each line's metrics must be read after its own size is set, which is also why the size
        // is set again before each drawText.
        Paint.FontMetrics fm1 = paint.getFontMetrics();
        paint.setTextSize(subSize);
        float width2 = paint.measureText(line2);
        Paint.FontMetrics fm2 = paint.getFontMetrics();
        float height1 = fm1.descent - fm1.ascent;
        // The width is the wider line plus 4 px, and the height is the two line heights plus 4 px.
        int width = (int) Math.ceil(Math.max(1, Math.max(width1, width2)) + 4);
        int height = (int) Math.ceil(height1 + fm2.descent - fm2.ascent + 4);
        Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        paint.setTextSize(size);
        canvas.drawText(line1, 0, -fm1.ascent, paint);
        paint.setTextSize(subSize);
        // The second baseline starts below the first line's full height, so the lines never
        // overlap.
        canvas.drawText(line2, 0, height1 - fm2.ascent, paint);
        return layer;
    }

    /**
     * A copy of src with overlay drawn at left, top (pixels).
     */
    public static Bitmap addBitmapOverlay(Context context, Bitmap src, Bitmap overlay, int left, int top) {
        // src stays untouched because drawing goes on a mutable ARGB_8888 copy, and any part of
        // overlay outside it is clipped.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(overlay, left, top, null);
        return result;
    }
}
