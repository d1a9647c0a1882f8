/*
 * Captures the generic type List<ActionButton> so Gson can build lists of it.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.ActionButton;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ActionButtonListTypeToken extends TypeToken<List<ActionButton>> { }
