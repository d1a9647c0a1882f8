/*
 * Gson adapter for SchedulePayment, delegating field output to SchedulePayment.write with
 * intWriter and field input to SchedulePayment.read with fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.SchedulePayment;

import java.io.IOException;

/**
 * Adapter for SchedulePayment. Field handling lives in write and read, so this class only
 * deals with null and construction.
 */
public final class SchedulePaymentTypeAdapter extends TypeAdapter implements AdapterTag {
    /**
     * Keeps the Gson instance and both helpers for every later read and write call.
     */
    public SchedulePaymentTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * A null payment is emitted as JSON null; any other value is cast, which throws
     * ClassCastException if it is not a SchedulePayment.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((SchedulePayment) obj).write(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Checking with peek first means a JSON null is consumed by skipValue and yields null
        // rather than a new payment.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        SchedulePayment payment = new SchedulePayment();
        payment.read(gson, jsonReader, fieldReader);
        return payment;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}
