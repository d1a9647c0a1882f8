/*
 * A TypeToken subclass capturing HashMap<String, String> so Gson keeps both type arguments.
 */
package app.reflect;

public final class HashMapStringStringTypeToken extends com.google.gson.reflect.TypeToken<java.util.HashMap<String,String> > {
}
