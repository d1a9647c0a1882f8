// Stand-in for the wallet SDK's application-context holder (absent from the tree; no registry serves it): the
// singleton and getter its callers use. Nothing in this build hands it a context, so getContext() gives null.
package util.core.common.app;

import android.content.Context;

public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}
