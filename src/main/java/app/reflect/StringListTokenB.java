/*
 * Another List of String type capture, matching StringListToken4 and StringListTokenAlt.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTokenB extends TypeToken<List<String>> {
}
