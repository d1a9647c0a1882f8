/*
 * Serializes the nested P2MRTPPaymentRequestDTO.RTPTable type for Gson by delegating to the table
 * object's writeJson and readJson. The Gson instance and int helpers given to the constructor are
 * forwarded on every call. Nulls pass through as JSON null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO;

import java.io.IOException;

public final class RTPTableAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public RTPTableAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // Any object other than null must be an RTPTable, or the cast throws ClassCastException.
    if (obj == null)
        out.nullValue();
    else
        ((P2MRTPPaymentRequestDTO.RTPTable)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // Skipping the null token consumes it, so the reader is positioned on what follows.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        // A new RTPTable is built for each JSON value and filled in place by readJson.
        P2MRTPPaymentRequestDTO.RTPTable bean = new P2MRTPPaymentRequestDTO.RTPTable();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
