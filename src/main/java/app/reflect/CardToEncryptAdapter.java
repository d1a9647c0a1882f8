/*
 * Converts CardToEncrypt objects to and from JSON for Gson, adding only null handling and letting
 * the model object do all field work itself.
 */
package app.reflect;

import app.com.brd.tapandpay.models.CardToEncrypt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CardToEncryptAdapter extends TypeAdapter<CardToEncrypt> implements AdapterTag {
    /**
     * Handed unchanged to the model's readFrom and writeTo on every call.
     */
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public CardToEncryptAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, CardToEncrypt value)
            throws IOException {
        // A null object is written as JSON null and never reaches writeTo.
        if (value == null) {
            out.nullValue();
            return;
        }
        value.writeTo(gson, out, intWriter);
    }

    @Override
    public final CardToEncrypt read(JsonReader in)
            throws IOException {
        // skipValue consumes the null literal so the reader moves past it, and read then yields
        // null rather than an empty CardToEncrypt.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        CardToEncrypt output = new CardToEncrypt();
        output.readFrom(gson, in, fieldReader);
        return output;
    }
}
