/*
 * Abstract set of axis-specific measurements and tests for dragging a view inside a
 * CoordinatorLayout. It covers offsets, scroll range, start and end margins, view and parent
 * sizes, swipe fraction, and the fling and dismissal decisions. A concrete subclass supplies every
 * method.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutAdapter {
    public abstract boolean canDragView(View view);

    public abstract int getCollapsedOffset();

    public abstract int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMaxOffset();

    public abstract int getMinOffset();

    public abstract int getParentSize(CoordinatorLayout coordinatorLayout);

    public abstract int getScrollRange();

    public abstract int getSettleAxis();

    public abstract int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract float getSwipeFraction(int i);

    public abstract <V extends View> int getViewSize(V v);

    public abstract boolean isFlingEnough(float f);

    public abstract boolean isValidDrag(float f, float f2);

    /**
     * Sets two margin values on the given layout params in one call.
     */
    public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

    public abstract void setStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract boolean shouldDismiss(View view, float f);
}
