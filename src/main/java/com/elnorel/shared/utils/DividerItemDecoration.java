/*
 * The drawable comes from the theme's listDivider attribute and can be replaced through
 * setDrawable. getItemOffsets reserves the drawable's intrinsic size after each item that
 * hasDivider accepts. onDraw then paints into that space for each visible child, so both steps
 * follow the same rule. While the drawable is null, neither step does anything.
 */
package com.elnorel.shared.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under each row of a vertical list (orientation 1) or after each cell of a horizontal one
 * (0). Without showLast the last item gets none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean showLast;
    @Nullable
    private Drawable drawable;

    public DividerItemDecoration(Context context, int orientation, boolean showLast) {
        this.orientation = orientation;
        this.showLast = showLast;
        // If the theme defines no listDivider, the drawable is null and the decoration stays
        // inactive until setDrawable supplies one.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        drawable = a.getDrawable(0);
        a.recycle();
    }

    @Nullable
    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items and showLast false, positions 0 to 3 get a divider and position 4 does not.
        // A view without an adapter position never gets one.
        return position != RecyclerView.NO_POSITION && (showLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null || !hasDivider(view, parent)) return;
        // Any orientation other than 1 is treated as horizontal, reserving width on the right
        // instead of height at the bottom.
        if (orientation == 1) outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        else outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (orientation == 1) {
                // Adding the translation keeps the line under its row while the row is animated.
                // The line spans the list's width inside its horizontal padding.
                int top = child.getBottom() + (int) child.getTranslationY();
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + drawable.getIntrinsicHeight());
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                drawable.setBounds(left, parent.getPaddingTop(), left + drawable.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(canvas);
        }
    }
}
