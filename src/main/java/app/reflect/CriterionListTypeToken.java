/*
 * Captures the generic type List<Criterion> so Gson can build lists of it.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.Criterion;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CriterionListTypeToken extends TypeToken<List<Criterion>> { }
