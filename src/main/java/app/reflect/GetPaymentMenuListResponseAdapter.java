/*
 * Gson adapter for GetPaymentMenuListResponse that delegates to the response's own write and read
 * methods, not writeJson and readJson. Nulls are handled here in both directions. Every other
 * value receives the Gson instance and the int writer or field reader given to the constructor. A
 * new response object is created for each JSON value.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.billmanagement.GetPaymentMenuListResponse;

import java.io.IOException;

public final class GetPaymentMenuListResponseAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public GetPaymentMenuListResponseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // A null reference becomes a JSON null; any other value must be a GetPaymentMenuListResponse
    // or the cast throws.
    if (obj == null)
        out.nullValue();
    else
        ((GetPaymentMenuListResponse)obj).write(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The null is consumed so the reader does not stay on it after null is returned.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        GetPaymentMenuListResponse bean = new GetPaymentMenuListResponse();
        bean.read(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
