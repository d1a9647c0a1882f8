/*
 * Bridges Gson and AccMaintenanceCertificatePDFDTO by delegating to the DTO's own write and read
 * methods, not writeJson and readJson. Nulls are handled here in both directions, so the DTO
 * methods only ever see a real object or a non-null token. The three constructor arguments are
 * kept unchanged for every call.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.accountmodels.domain.AccMaintenanceCertificatePDFDTO;

import java.io.IOException;

public final class AccMaintenanceCertificatePDFDTOAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public AccMaintenanceCertificatePDFDTOAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // Null becomes a JSON null; any non-null value must be an AccMaintenanceCertificatePDFDTO, or
    // the cast throws.
    if (obj == null)
        out.nullValue();
    else
        ((AccMaintenanceCertificatePDFDTO)obj).write(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        // A new DTO is created for each value and filled in place by its read method.
        AccMaintenanceCertificatePDFDTO bean = new AccMaintenanceCertificatePDFDTO();
        bean.read(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
