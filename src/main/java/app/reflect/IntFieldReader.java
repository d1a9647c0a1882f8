package app.reflect;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Each adapter passes its reader unchanged into the model's read method.
 */
public interface IntFieldReader {
    int readFirst(JsonReader r) throws IOException;

    int readSecond(JsonReader r) throws IOException;
}
