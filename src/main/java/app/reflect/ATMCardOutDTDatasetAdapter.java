/*
 * Serializes ATMCard.OutDTDataset for Gson without reflection. write casts the object and calls
 * its writeJson; read builds an empty instance and lets readJson fill it from the stream. Both
 * calls pass along the stored Gson and the int helper.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.accountmodels.ATMCard;

import java.io.IOException;

public final class ATMCardOutDTDatasetAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public ATMCardOutDTDatasetAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // A null reference becomes a JSON null; any other non-OutDTDataset object throws
    // ClassCastException here.
    if (obj == null)
        out.nullValue();
    else
        ((ATMCard.OutDTDataset)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // Skipping the null token consumes it before returning null.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        ATMCard.OutDTDataset bean = new ATMCard.OutDTDataset();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
