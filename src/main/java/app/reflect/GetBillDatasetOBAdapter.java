/*
 * Serializes GetBill.DatasetOB for Gson by delegating to the object's own writeJson and readJson.
 * A JSON null and a null reference map to each other. Any other value is cast to, or newly created
 * as, DatasetOB, and is given the stored Gson and int helper.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;

import java.io.IOException;

public final class GetBillDatasetOBAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public GetBillDatasetOBAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // The cast is the only type check; passing another class throws ClassCastException.
    if (obj == null)
        out.nullValue();
    else
        ((GetBill.DatasetOB)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The null token is skipped so the reader moves on before null is returned.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        GetBill.DatasetOB bean = new GetBill.DatasetOB();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
