/*
 * Places each adapter view at a point on a unit sphere and lays it out by projecting that point
 * onto the view, scaling and fading it by depth. The arrays in points are the shared state:
 * takeTags creates them, rotate turns them in place, and onLayout reads them, matched to children
 * by index. A runnable reposts itself every frame while the view is attached and rotates by speedX
 * and speedY. A drag rotates the points directly and sets those speeds. Touches are intercepted
 * only after they move far enough, so a tap still reaches a tag's click listener.
 */
package com.norsarix.soulplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norsarix.soulplanet.adapter.PlanetAdapter;

/**
 * A globe of tags: the adapter's views sit on a sphere, the nearer ones larger and more opaque.
 * It turns by itself (autoScrollMode uniform, or decelerate after a drag) and by dragging
 * (manualScroll); a tap on a tag reports its position. It takes no XML attributes: the
 * settings are fixed here.
 */
public class SoulPlanetsView extends ViewGroup {
    private static final int MODE_DISABLE = 0;
    private static final int MODE_UNIFORM = 1;
    private static final long FRAME = 16;

    private PlanetAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private float[][] points = new float[0][];
    private final float radiusPercent;
    private final int autoScrollMode;
    private final boolean manualScroll;
    private final float scrollSpeed;
    /**
     * Rotation per frame, in radians: speedX turns the points about the vertical axis and speedY
     * about the horizontal one.
     */
    private float speedX;
    private float speedY;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (speedX != 0 || speedY != 0) {
                rotate(speedX, speedY);
                if (autoScrollMode != MODE_UNIFORM) {
                    // In uniform mode the speed is kept, so the globe turns without end. Otherwise
                    // the speed shrinks by 5% each frame and snaps to zero once both parts are
                    // under 0.0005; a speed of 0.01 gets there after 59 frames.
                    speedX *= 0.95f;
                    speedY *= 0.95f;
                    if (Math.abs(speedX) < 0.0005f && Math.abs(speedY) < 0.0005f) {
                        speedX = speedY = 0;
                    }
                }
            }
            // Reposts itself even at zero speed, so a later drag restarts turning without a new
            // post; onDetachedFromWindow removes it.
            postDelayed(this, FRAME);
        }
    };

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radiusPercent = 0.9f;
        autoScrollMode = MODE_UNIFORM;
        manualScroll = true;
        scrollSpeed = 2f;
        float angleX = 0.5f;
        float angleY = 0.5f;
        if (autoScrollMode == MODE_UNIFORM) {
            // With the fixed values, each speed is 0.002 × 2 × 0.5 = 0.002 radians per frame.
            speedX = 0.002f * scrollSpeed * angleX;
            speedY = 0.002f * scrollSpeed * angleY;
        }
    }

    public void setAdapter(PlanetAdapter adapter) {
        this.adapter = adapter;
        // Registering first means notifyDataSetChanged rebuilds the tags through this same
        // takeTags.
        adapter.setOnDataSetChangeListener(this::takeTags);
        takeTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void takeTags() {
        // Removes the old tags and builds every point anew, so any rotation so far is lost when
        // the data changes.
        removeAllViews();
        int count = adapter.getCount();
        points = new float[count][];
        for (int i = 0; i < count; i++) {
            // even spread over the sphere (golden angle spiral)
            float y = count == 1 ? 0 : 1 - 2f * i / (count - 1);
            // r is the radius of the circle at height y, which puts each point on the unit sphere.
            float r = (float) Math.sqrt(1 - y * y);
            double theta = i * Math.PI * (3 - Math.sqrt(5));
            points[i] = new float[]{(float) (r * Math.cos(theta)), y, (float) (r * Math.sin(theta))};
            View tag = adapter.getView(getContext(), i, this);
            // A per-tag copy for the lambda; the reported position is the adapter index.
            int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(this, v, position);
                }
            });
            addView(tag);
        }
        requestLayout();
    }

    private void rotate(float aroundY, float aroundX) {
        // Turns each point about the vertical axis by aroundY, then about the horizontal axis by
        // aroundX. The new z is computed from the once-rotated z and the old y before p is
        // overwritten.
        double sy = Math.sin(aroundY), cy = Math.cos(aroundY), sx = Math.sin(aroundX), cx = Math.cos(aroundX);
        for (float[] p : points) {
            float x = (float) (p[0] * cy + p[2] * sy);
            float z = (float) (-p[0] * sy + p[2] * cy);
            float y = (float) (p[1] * cx - z * sx);
            p[2] = (float) (p[1] * sx + z * cx);
            p[0] = x;
            p[1] = y;
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with no limit so each takes its own natural size; the globe's own
        // size comes from the incoming specs.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float centerX = (r - l) / 2f;
        float centerY = (b - t) / 2f;
        // A 400 × 300 view, for example, gets a radius of 150 × 0.9 = 135 px.
        float radius = Math.min(centerX, centerY) * radiusPercent;
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            // z in -1..1 maps to a depth of 1/3..1 and an alpha of about 0.53..1, so the front
            // point (z = 1) is full size and fully opaque.
            float depth = (points[i][2] + 2) / 3f;
            child.setScaleX(depth);
            child.setScaleY(depth);
            child.setAlpha(0.3f + 0.7f * depth);
            // Nearer tags get a higher elevation, so they are drawn over farther ones.
            child.setTranslationZ(points[i][2]);
            // Centres the child on its projected point. Screen y grows downward, so a point with y
            // = 1 sits at the bottom.
            int x = (int) (centerX + points[i][0] * radius - child.getMeasuredWidth() / 2f);
            int y = (int) (centerY + points[i][1] * radius - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!manualScroll) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Intercepts once the finger is more than 20 px from where it went down. Until then,
            // events go to the tag, so a tap stays a click; after that, the tag gets a cancel and
            // later events come to onTouchEvent.
            dragging = Math.hypot(ev.getX() - downX, ev.getY() - downY) > 20;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!manualScroll) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Movement as a fraction of the view's size; max(1, …) keeps a zero-size view from
            // dividing by zero. A drag across the full width turns the globe 3 radians.
            float dx = (ev.getX() - lastX) / Math.max(1, getWidth());
            float dy = (ev.getY() - lastY) / Math.max(1, getHeight());
            rotate(dx * 3, -dy * 3);
            if (autoScrollMode != MODE_DISABLE) {
                // After release, the turn continues per frame at the last move's fraction, without
                // the × 3.
                speedX = dx;
                speedY = -dy;
            }
            lastX = ev.getX();
            lastY = ev.getY();
        }
        // Returning true keeps the move events coming to this view.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(turn, FRAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
