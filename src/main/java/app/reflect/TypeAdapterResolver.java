/*
 * Chooses the Gson TypeAdapter for a value from its declared type and the value itself. Each
 * resolve overload looks up the adapter for the value's runtime type. It keeps that adapter unless
 * it is reflective or carries RuntimeTypeMarker and the declared type's adapter is neither. The
 * remaining static methods only forward to the two resolve overloads.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Picks the adapter for a value's runtime type, falling back to the declared type's adapter
 * when that one is a custom (non-reflective, non-generated) adapter.
 */
public final class TypeAdapterResolver {
    public static TypeAdapter resolve(Gson gson, Class declaredClass, Object value) {
        Class runtimeClass;
        // declaredClass is a Class, so the last test holds whenever it is non-null, and any
        // non-null value uses its own class. A null value keeps the declared class.
        if (value != null && (declaredClass == Object.class || (Object) declaredClass instanceof TypeVariable || declaredClass instanceof Class)) {
            runtimeClass = value.getClass();
        } else {
            runtimeClass = declaredClass;
        }
        TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get((Type) runtimeClass));
        // For example, a declared Animal with a custom adapter and a Dog value served reflectively
        // returns the Animal adapter, while a custom Dog adapter would stay.
        if (declaredClass != runtimeClass && (runtimeTypeAdapter instanceof RuntimeTypeMarker || runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            TypeAdapter declaredTypeAdapter = gson.getAdapter(declaredClass);
            if (!(declaredTypeAdapter instanceof RuntimeTypeMarker) && !(declaredTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                runtimeTypeAdapter = declaredTypeAdapter;
            }
        }
        return runtimeTypeAdapter;
    }

    public static TypeAdapter resolve(Gson gson, TypeToken token, Object value) {
        Type runtimeType;
        Type declaredType = token.getType();
        // A non-null value uses its runtime class only when the declared type is Object, a type
        // variable or a plain Class. A parameterized type such as List<String> is kept as
        // declared.
        if (value == null || (declaredType != Object.class && !(declaredType instanceof TypeVariable) && !(declaredType instanceof Class))) {
            runtimeType = declaredType;
        } else {
            runtimeType = value.getClass();
        }
        TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
        // Applies the same preference as the Class overload, but looks the declared adapter up by
        // the full token so type arguments are kept.
        if (declaredType != runtimeType && (runtimeTypeAdapter instanceof RuntimeTypeMarker || runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            TypeAdapter declaredTypeAdapter = gson.getAdapter(token);
            if (!(declaredTypeAdapter instanceof RuntimeTypeMarker) && !(declaredTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                runtimeTypeAdapter = declaredTypeAdapter;
            }
        }
        return runtimeTypeAdapter;
    }

    /**
     * Each method from here on forwards unchanged to the resolve overload with the same parameter
     * types.
     */
    public static TypeAdapter adapterFor(Gson gson, Class declaredClass, Object value) {
        return resolve(gson, declaredClass, value);
    }

    public static TypeAdapter adapterForClass(Gson gson, Class declaredClass, Object value) {
        return resolve(gson, declaredClass, value);
    }

    public static TypeAdapter resolveAdapter(Gson gson, Class declaredClass, Object value) {
        return resolve(gson, declaredClass, value);
    }

    public static TypeAdapter adapterFor(Gson gson, TypeToken token, Object value) {
        return resolve(gson, token, value);
    }

    public static TypeAdapter adapterForToken(Gson gson, TypeToken token, Object value) {
        return resolve(gson, token, value);
    }

    public static TypeAdapter resolveAdapter(Gson gson, TypeToken token, Object value) {
        return resolve(gson, token, value);
    }
}
