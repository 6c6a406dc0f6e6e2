/*
 * Draws a span's text as a tag: a rounded rectangle in its own colour, with padded text of a fixed
 * size inside. getSize and draw both measure with a copied paint set to mTextSize, so the width
 * reserved in the line matches the rectangle drawn. Padding and text offset are fixed when the
 * class loads, from the system display density.
 */
package ir.qualanor.app.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * Passed straight to drawRoundRect, so this value is in pixels, not dp.
     */
    public static final int CORNER_RADIUS = 5;
    /**
     * Sizes are given in dp; dpToPx multiplies by screen density, so on a density of 3 a value of
     * 15 becomes 45 pixels.
     */
    public static final float PADDING_X = Helpers.dpToPx(15);
    public static final float PADDING_Y = Helpers.dpToPx(15);
    public int mBackgroundColor;
    public int mTextColor;
    public float mTextSize;
    public static final float MAGIC_NUMBER = Helpers.dpToPx(5);

    public RoundedBackgroundSpan(int mBackgroundColor, int mTextColor, float mTextSize) {
        this.mBackgroundColor = mBackgroundColor;
        this.mTextColor = mTextColor;
        this.mTextSize = mTextSize;
    }

    /**
     * Text width rounded to whole pixels, plus PADDING_X on both sides; at density 3 a 60 px word
     * takes 150 px.
     */
    private int getTagWidth(CharSequence text, int start, int end, Paint paint) {
        CharSequence tagSequence = text.subSequence(start, end);
        int textWidth = Math.round(paint.measureText(tagSequence.toString()));
        return (int) (PADDING_X + textWidth + PADDING_X);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {

        // Works on a copy, so changing size and colour leaves the paint used for the rest of the
        // text untouched.
        final Paint localPaint = new Paint(paint);
        localPaint.setTextSize(mTextSize);
        localPaint.setColor(mBackgroundColor);

        float marginTop = Helpers.dpToPx(4);
        float marginBottom = Helpers.dpToPx(4);

        // the tag's height is derived from its top edge, not from the line's bottom
        float rectBottom = top + marginTop + PADDING_Y + mTextSize + PADDING_Y + marginBottom;

        int textWidth = getTagWidth(text, start, end, localPaint);
        // The rectangle starts at top rather than top plus marginTop. At density 3 it is 114 px
        // tall plus mTextSize.
        canvas.drawRoundRect(new RectF(
                x, top, x + textWidth, rectBottom), CORNER_RADIUS, CORNER_RADIUS, localPaint);

        localPaint.setColor(mTextColor);
        // The baseline works out to top + marginTop + PADDING_Y + mTextSize - MAGIC_NUMBER, which
        // is top + 42 + mTextSize at density 3.
        canvas.drawText(text, start, end, x + PADDING_X, rectBottom - PADDING_Y - marginBottom - MAGIC_NUMBER, localPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        final Paint localPaint = new Paint(paint);
        localPaint.setTextSize(mTextSize);
        return getTagWidth(text, start, end, localPaint);
    }
}
