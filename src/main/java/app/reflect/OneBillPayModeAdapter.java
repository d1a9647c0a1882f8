/*
 * Handles GetBillData.OneBillPayMode for Gson by checking for null and otherwise forwarding the
 * stream, the Gson instance and an int helper to the model's toJson or fromJson.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBillData;

import java.io.IOException;

/**
 * The fields are set once in the constructor and never reassigned here, so one adapter instance
 * serves every call with the same helpers.
 */
public final class OneBillPayModeAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public OneBillPayModeAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        ((GetBillData.OneBillPayMode) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // JSON null yields a Java null, and skipValue consumes the token first.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        GetBillData.OneBillPayMode obj = new GetBillData.OneBillPayMode();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}
