/*
 * Converts MenuItem values to and from JSON for Gson by calling the item's own write and read
 * methods. Nulls are handled here, so MenuItem code only ever sees a real object or a non-null
 * token. The stored Gson and int helpers are forwarded on each call.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.billmanagement.MenuItem;

import java.io.IOException;

public final class MenuItemAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public MenuItemAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // The untyped adapter relies on this cast; a non-MenuItem value throws ClassCastException.
    if (obj == null)
        out.nullValue();
    else
        ((MenuItem)obj).write(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The null token is skipped so the reader moves past it.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        MenuItem bean = new MenuItem();
        bean.read(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
