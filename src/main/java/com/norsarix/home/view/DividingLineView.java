package com.norsarix.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.norsarix.utils.ColorUtils;

/**
 * An empty component drawn as a solid line of lineColor ("#..." or "rgba(...)"), lineWidth
 * pixels long, across the middle of its height.
 */
public class DividingLineView extends View {
    public String lineColor;
    public int lineWidth;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividingLineView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color(lineColor));
        paint.setStrokeWidth(2);
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, lineWidth, y, paint);
    }

    static int color(String text) {
        if (text == null || text.isEmpty()) {
            return Color.parseColor("#E5E5E5");
        }
        int[] argb = ColorUtils.getIntArgb(text);
        return Color.argb(argb[0], argb[1], argb[2], argb[3]);
    }
}
