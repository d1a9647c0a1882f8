/*
 * Converts GetFCPBillsDomain.FCPBill between JSON and objects, with the nested class doing its own
 * field reading and writing through readJson and writeJson.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain;

import java.io.IOException;

public final class FcpBillTypeAdapter extends TypeAdapter implements AdapterTag {
    public FcpBillTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * Null input becomes a JSON null literal; any other input must be an FCPBill, written with the
     * shared Gson and intWriter.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((GetFCPBillsDomain.FCPBill) obj).writeJson(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Only a JSON null token is special-cased: it is skipped so the reader advances, and null
        // is returned instead of an empty bill.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        GetFCPBillsDomain.FCPBill bill = new GetFCPBillsDomain.FCPBill();
        bill.readJson(gson, jsonReader, fieldReader);
        return bill;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}
