/*
 * The constructor builds the popup and registers a layout listener on its content. start shows the
 * popup over the activity's content view. After that, each layout pass computes the height and
 * hands it, with the current orientation, to the observer. close clears the observer, removes the
 * listener and dismisses the popup, so no callbacks follow it.
 */
package com.elnorel.shared.keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard with an invisible, full-height popup that resizes when the keyboard
 * shows, and reports its height to the observer.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private final View parentView;
    private KeyboardHeightObserver observer;

    /**
     * This is kept in a field so that close can remove the same listener instance the constructor
     * added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::handleOnGlobalLayout;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new FrameLayout(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink above the keyboard, and that shrinking is
        // what handleOnGlobalLayout measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        parentView = activity.findViewById(android.R.id.content);
        // Zero width leaves nothing visible, while MATCH_PARENT height lets the visible frame
        // reach the keyboard's top edge.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** Shows the measuring popup once the activity's window can hold it. */
    public void start() {
        // Showing a popup without a window token fails, so start does nothing until the activity's
        // window is attached and must be called again then.
        if (!isShowing() && parentView.getWindowToken() != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        observer = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        // Screen height minus the visible frame's bottom: a 2000 px screen with the frame ending
        // at 1200 px gives 800 px. A negative gap is clamped to 0.
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        if (observer != null) {
            observer.onKeyboardHeightChanged(keyboardHeight, activity.getResources().getConfiguration().orientation);
        }
    }
}
