/*
 * Reads and writes DisplayStandingOrder objects for Gson by delegating field handling to the
 * object's writeJson and readJson. The Gson instance and int helpers given to the constructor are
 * forwarded on every call. A JSON null maps to a Java null and back.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder;

import java.io.IOException;

public final class DisplayStandingOrderAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public DisplayStandingOrderAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // A null reference is written as a JSON null; any other value is cast to DisplayStandingOrder.
    if (obj == null)
        out.nullValue();
    else
        ((DisplayStandingOrder)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The null is consumed before returning, so the caller's reader is left at the following
        // token.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        DisplayStandingOrder bean = new DisplayStandingOrder();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
