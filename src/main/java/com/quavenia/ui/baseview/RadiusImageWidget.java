/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view. setRadius
 * stores the corner radii in pixels and redraws. onDraw builds the clip from those radii and the
 * current size.
 */
package com.quavenia.ui.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose four corners are rounded; the radii are given in dp.
 */
public class RadiusImageWidget extends ImageView {

    /**
     * Eight values, an x and a y radius per corner, in the order Path.addRoundRect expects. They
     * stay 0, meaning square corners, until setRadius is called.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RadiusImageWidget(Context context) {
        super(context);
    }

    public RadiusImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusImageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置四个角的圆角（dp）：左上、右上、右下、左下
     */
    public void setRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        float density = getResources().getDisplayMetrics().density;
        float[] corners = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < corners.length; i++) {
            // Each corner gets equal x and y radii, converted from dp; for example, 8 dp at
            // density 2.0 becomes 16 px.
            radii[i * 2] = corners[i] * density;
            radii[i * 2 + 1] = corners[i] * density;
        }
        // invalidate is needed because the new radii only take effect in the next onDraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The bounds are taken from the current width and height on every draw, so a resized view
        // keeps its rounded corners.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
