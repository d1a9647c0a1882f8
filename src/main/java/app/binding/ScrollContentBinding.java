/*
 * Holds a ConstraintLayout root, a MaterialButton, a nested TextRowBinding and two
 * AppCompatTextViews that the caller has already located. The constructor takes eight arguments
 * but keeps five, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * 持有按钮、嵌套文本行与两个文本视图的 ViewBinding；滚动容器及其余文本视图不保留引用。
 */
public final class ScrollContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextRowBinding textRow;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    /**
     * svPanel, descText and footnoteText are accepted but not stored. The field bodyText receives
     * the view passed as valText, so a caller that wants a view in bodyText must supply it in the
     * valText position.
     */
    public ScrollContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull ScrollView svPanel,
            @NonNull TextRowBinding textRow,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView descText,
            @NonNull AppCompatTextView valText,
            @NonNull AppCompatTextView footnoteText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.textRow = textRow;
        this.titleText = titleText;
        this.bodyText = valText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
