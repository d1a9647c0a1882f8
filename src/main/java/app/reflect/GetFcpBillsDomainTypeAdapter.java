/*
 * Gson adapter for the outer GetFCPBillsDomain type; it follows the same pattern as
 * FcpBillTypeAdapter, handling JSON null itself and calling the domain object's writeJson and
 * readJson for everything else.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain;

import java.io.IOException;

public final class GetFcpBillsDomainTypeAdapter extends TypeAdapter implements AdapterTag {
    public GetFcpBillsDomainTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * Writes JSON null for a null value, else casts and calls writeJson with intWriter.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((GetFCPBillsDomain) obj).writeJson(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The object is created empty first, then readJson fills it from the reader and
        // fieldReader before it is returned.
        GetFCPBillsDomain billsDomain = new GetFCPBillsDomain();
        billsDomain.readJson(gson, jsonReader, fieldReader);
        return billsDomain;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}
