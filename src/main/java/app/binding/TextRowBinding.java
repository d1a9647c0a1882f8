/*
 * Inflates the API log row layout and finds three AppCompatTextViews by ID, storing them in final
 * fields. The inflate method does the lookups, and the constructor only stores the results.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.fusioninspect.R;

/**
 * 持有三个文本视图的 ViewBinding。
 */
public final class TextRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Performs no checks; inflate calls it only after all three views have been found.
     */
    public TextRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView detailText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /** Called by BaseAdapter through reflection for each API-log row. */
    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the row layout params from the
        // parent; the row is attached only when attachToParent is true.
        View root = inflater.inflate(R.layout.fi_item_api_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // titleText comes from tvApiName, subtitleText from tvUrl and detailText from
        // tvResponseCode. All three lookups run before the null check, so one missing view
        // produces a single generic message that does not say which ID was absent.
        AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.tvApiName);
        AppCompatTextView subtitle = ViewBindings.findChildViewById(root, R.id.tvUrl);
        AppCompatTextView detail = ViewBindings.findChildViewById(root, R.id.tvResponseCode);
        if (title == null || subtitle == null || detail == null) {
            throw new NullPointerException("Missing required view in fi_item_api_log");
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new TextRowBinding((ConstraintLayout) root, title, subtitle, detail);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
