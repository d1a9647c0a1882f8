/*
 * Inflates the recorder status bar layout and finds its close button, icon button, status text,
 * chronometer and status container by ID, stopping with an exception as soon as one is absent. The
 * static inflate method does the lookups and passes the views it found to the constructor, which
 * keeps all of them except the status container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.fusioninspect.R;

/**
 * 把录屏状态条 fi_component_screen_recorder 的根视图解析成 ViewBinding。
 */
public final class ScreenRecorderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatImageButton iconButton;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final Chronometer timer;

    /**
     * viewStatus is required by the signature but not stored, so its presence is checked only in
     * inflate.
     */
    public ScreenRecorderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatImageButton iconButton,
            @NonNull AppCompatTextView statusText,
            @NonNull Chronometer timer,
            @NonNull ConstraintLayout viewStatus
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.iconButton = iconButton;
        this.statusText = statusText;
        this.timer = timer;
    }

    @NonNull
    public static ScreenRecorderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent without adding the view yet; attaching is done separately below.
        View root = inflater.inflate(R.layout.fi_component_screen_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // viewId is set before each lookup, so when a check fails it still names the view that was
        // missing. For example, if tvText is absent, the chain stops at the third test and the
        // exception reports R.id.tvText.
        int viewId = R.id.ivClose;
        AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, viewId);
        if (closeButton != null) {
            viewId = R.id.ivIcon;
            AppCompatImageButton iconButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, viewId);
            if (iconButton != null) {
                viewId = R.id.tvText;
                AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(root, viewId);
                if (statusText != null) {
                    viewId = R.id.tvTime;
                    Chronometer timer = (Chronometer) ViewBindings.findChildViewById(root, viewId);
                    if (timer != null) {
                        viewId = R.id.viewStatus;
                        ConstraintLayout viewStatus = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
                        if (viewStatus != null) {
                            // The inflated root must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            return new ScreenRecorderBinding((ConstraintLayout) root, closeButton, iconButton, statusText, timer, viewStatus);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
