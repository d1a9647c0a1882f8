/*
 * Captures the generic type List<ScreenNameFilter> in a TypeToken subclass, so Gson can read and
 * write such lists.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.ScreenNameFilter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ScreenNameFilterListToken extends TypeToken<List<ScreenNameFilter>> {

}
