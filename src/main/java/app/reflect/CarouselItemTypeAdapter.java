/*
 * Reads and writes CarouselItem for Gson: null is handled here, and every other value is built or
 * emitted by CarouselItem's own methods using the Gson and helpers given at construction.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.CarouselItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CarouselItemTypeAdapter extends TypeAdapter implements AdapterTag {
    public CarouselItemTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * Writing casts to CarouselItem, so a value of another type throws ClassCastException; fields
     * go out through coroutineBoundary.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((CarouselItem) obj).coroutineBoundary(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // A fresh instance from the no-arg constructor is filled in place by
        // accessartificialFrame, which consumes the JSON value.
        CarouselItem carouselItem = new CarouselItem();
        carouselItem.accessartificialFrame(gson, jsonReader, fieldReader);
        return carouselItem;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}
