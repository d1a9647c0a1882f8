/*
 * Converts ATMCard values to and from JSON for Gson. Each non-null value writes and reads itself
 * through its own writeJson and readJson methods, which receive the Gson instance plus the int
 * writer or field reader passed to this adapter.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.accountmodels.ATMCard;

import java.io.IOException;

public final class ATMCardAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public ATMCardAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // The raw TypeAdapter signature accepts any Object, so a value that is not an ATMCard fails at
    // the cast.
    if (obj == null)
        out.nullValue();
    else
        ((ATMCard)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // A JSON null is consumed rather than left pending, so the stream stays aligned for the
        // next value.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        ATMCard bean = new ATMCard();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
