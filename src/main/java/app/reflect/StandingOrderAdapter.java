/*
 * Reads and writes DisplayStandingOrder.StandingOrder for Gson. Field handling is left to the
 * object's writeJson and readJson, which are given this adapter's Gson and int helpers. A null
 * value is written as a JSON null, and a JSON null is read as null without creating an object.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder;

import java.io.IOException;

public final class StandingOrderAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public StandingOrderAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // Apart from null, the value must be a DisplayStandingOrder.StandingOrder; anything else fails
    // this cast.
    if (obj == null)
        out.nullValue();
    else
        ((DisplayStandingOrder.StandingOrder)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The token is skipped so the reader moves past the null before returning.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        DisplayStandingOrder.StandingOrder bean = new DisplayStandingOrder.StandingOrder();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
