/*
 * Gson adapter for DetailBillLoadData. It turns JSON null into a Java null in both directions.
 * Every other value is passed to the bean's writeJson or readJson together with the shared Gson
 * and the int writer or field reader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.DetailBillLoadData;

import java.io.IOException;

public final class DetailBillLoadDataAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public DetailBillLoadDataAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // Since the adapter is untyped, the cast is the only type check; a wrong class throws
    // ClassCastException.
    if (obj == null)
        out.nullValue();
    else
        ((DetailBillLoadData)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The token is skipped so the reader moves past the null before null is returned.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        DetailBillLoadData bean = new DetailBillLoadData();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
