/*
 * Captures the generic type List<Integer> for Gson deserialization of integer lists.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListTypeToken extends TypeToken<List<Integer>> {
}
