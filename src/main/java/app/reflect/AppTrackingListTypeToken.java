/*
 * A concrete TypeToken subclass that captures List<AppTracking>, so Gson keeps the element type at
 * runtime.
 */
package app.reflect;

import com.telnenix.sdk.domain.configuration.model.AppTracking;

public final class AppTrackingListTypeToken extends com.google.gson.reflect.TypeToken<java.util.List<AppTracking> > {
}
