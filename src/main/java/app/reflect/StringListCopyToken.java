/*
 * Gives Gson the runtime generic type List of String through a TypeToken subclass.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListCopyToken extends TypeToken<List<String>> {

}
