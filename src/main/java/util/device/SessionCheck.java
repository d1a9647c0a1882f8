/*
 * checkSession returns null on both branches and only calls AppContext.getInstance().getContext().
 */
package util.device;

import util.core.common.app.AppContext;

public class SessionCheck {

    private static final String EMPTY = "";

    public static String checkSession() {
        if (AppContext.getInstance().getContext() != null)
            return null;
        return null;
    }
}
