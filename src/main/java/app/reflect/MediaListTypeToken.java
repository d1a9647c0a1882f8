/*
 * Captures the generic type List<Media> so Gson can build lists of it.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.Media;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MediaListTypeToken extends TypeToken<List<Media>> { }
