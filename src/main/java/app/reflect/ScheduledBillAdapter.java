/*
 * Gson adapter for ScheduledBills.ScheduledBill. It lets each bill write itself with writeJson and
 * fill a new instance with readJson, passing the stored Gson plus the int writer or field reader.
 * JSON nulls and null references are mapped to each other before any delegation.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills;

import java.io.IOException;

public final class ScheduledBillAdapter
        extends TypeAdapter implements AdapterTag
{
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public ScheduledBillAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
    {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
    // The cast accepts only ScheduledBills.ScheduledBill; other values throw ClassCastException.
    if (obj == null)
        out.nullValue();
    else
        ((ScheduledBills.ScheduledBill)obj).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        // The null is consumed before returning so the next read starts at the following token.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        ScheduledBills.ScheduledBill bean = new ScheduledBills.ScheduledBill();
        bean.readJson(this.gson, reader, this.intFieldReader);
        return bean;
    }
}
