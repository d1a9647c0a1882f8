/*
 * Gson adapter for the nested DisplayStandingOrder.Data type. Serialization casts the object and
 * calls its writeJson. Deserialization creates an empty Data instance and calls readJson on it.
 * Both steps receive this adapter's Gson and int writer or reader. Nulls are handled here rather
 * than inside Data.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder;

import java.io.IOException;

public final class DisplayStandingOrderDataAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public DisplayStandingOrderDataAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // The value must be a DisplayStandingOrder.Data or null; anything else fails the cast.
    if (obj == null)
        out.nullValue();
    else
        ((DisplayStandingOrder.Data)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The null token is consumed here so it is never handed to readJson.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        DisplayStandingOrder.Data bean = new DisplayStandingOrder.Data();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
