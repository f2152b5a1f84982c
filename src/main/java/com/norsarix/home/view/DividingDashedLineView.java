/*
 * Sets up the paint and builds a new path on every onDraw from the public lineColor and lineWidth,
 * so a change to either shows after the next draw. Colour parsing, including the default for an
 * empty colour, is shared with DividingLineView.color.
 */
package com.norsarix.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * An empty component drawn as a dashed line of lineColor, lineWidth pixels long, across the
 * middle of its height.
 */
public class DividingDashedLineView extends View {
    public String lineColor;
    public int lineWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividingDashedLineView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(DividingLineView.color(lineColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // 12 px dashes with 8 px gaps from phase 0: a lineWidth of 100 gives five dashes, at 0–12,
        // 20–32, 40–52, 60–72 and 80–92.
        paint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
        Path path = new Path();
        path.moveTo(0, getHeight() / 2f);
        path.lineTo(lineWidth, getHeight() / 2f);
        canvas.drawPath(path, paint);
    }
}
