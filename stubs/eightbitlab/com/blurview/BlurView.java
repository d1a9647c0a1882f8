// Stand-in for the BlurView library's view (the library is not served by a registry): a plain container that draws its
// children over what lies behind it without blurring it (a renderer is not rebuilt). Only what the local search's
// layout and binding use: the view itself.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
