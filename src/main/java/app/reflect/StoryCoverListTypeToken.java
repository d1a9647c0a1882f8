/*
 * Captures the generic type List<StoryCover> so Gson can build lists of it.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.StoryCover;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StoryCoverListTypeToken extends TypeToken<List<StoryCover>> { }
