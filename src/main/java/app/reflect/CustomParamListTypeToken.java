/*
 * Captures the generic type List<CustomParam> so Gson can build lists of it.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.CustomParam;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CustomParamListTypeToken extends TypeToken<List<CustomParam>> { }
