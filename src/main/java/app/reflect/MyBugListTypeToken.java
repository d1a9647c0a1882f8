/*
 * Captures the generic type List<MyBug> so Gson can deserialize bug lists with their element type.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.shared.data.model.MyBug;

import java.util.List;

public final class MyBugListTypeToken extends TypeToken<List<MyBug>> {
}
