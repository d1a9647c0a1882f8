/*
 * Captures the generic type List<String> so Gson can deserialize string lists.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken2 extends TypeToken<List<String>> {
}
