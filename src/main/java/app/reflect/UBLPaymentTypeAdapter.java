/*
 * Bridges Gson and UBLPaymentType through the type's own writeToJson and readFromJson methods.
 * Nulls are handled here in both directions. Every other value receives the Gson instance and the
 * int writer or field reader supplied at construction. Each JSON value produces a new
 * UBLPaymentType.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType;

import java.io.IOException;

public final class UBLPaymentTypeAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public UBLPaymentTypeAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // Any non-null value must be a UBLPaymentType or the cast throws ClassCastException.
    if (obj == null)
        out.nullValue();
    else
        ((UBLPaymentType)obj).writeToJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The null is consumed so the reader is left positioned after it.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        UBLPaymentType bean = new UBLPaymentType();
        bean.readFromJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
