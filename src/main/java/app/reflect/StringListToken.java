/*
 * Preserves List<String> at runtime for Gson's generic deserialization of string lists.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken
  extends TypeToken<List<String>>
{}
