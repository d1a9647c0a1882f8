/*
 * Wraps an already-found ConstraintLayout root so it can be used wherever a ViewBinding is
 * expected, and getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 只保留根布局的 ViewBinding；传入的 FrameLayout 不保留引用。
 */
public final class FrameContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Does no lookups, so callers must have located both views beforehand.
     */
    public FrameContainerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer
    ) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
