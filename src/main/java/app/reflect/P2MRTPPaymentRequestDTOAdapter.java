/*
 * Gson adapter for P2MRTPPaymentRequestDTO. A JSON null becomes a Java null and back. Every other
 * value is handled by the DTO itself: writeJson for output, and readJson on a freshly created
 * instance for input. Both calls use the Gson and int writer or reader kept from construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO;

import java.io.IOException;

public final class P2MRTPPaymentRequestDTOAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public P2MRTPPaymentRequestDTOAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // Only null or a P2MRTPPaymentRequestDTO is accepted; another type fails the cast.
    if (obj == null)
        out.nullValue();
    else
        ((P2MRTPPaymentRequestDTO)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The null token is consumed so the reader stays positioned on the following value.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        P2MRTPPaymentRequestDTO bean = new P2MRTPPaymentRequestDTO();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
