/*
 * Converts PrepaidServices.GnbBillList values for Gson through the model's writeToJson and
 * readFromJson, and handles a null value or JSON null token itself.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.io.IOException;

/**
 * Casts to the nested PrepaidServices.GnbBillList, not the GetOneBillPaymentList.GnbBillListDTO
 * that GnbBillListDtoAdapter handles.
 */
public final class PrepaidGnbBillListAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public PrepaidGnbBillListAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((PrepaidServices.GnbBillList) value).writeToJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed before returning, so the stream stays aligned for whatever
        // Gson reads next.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // The new GnbBillList is returned only after readFromJson has been called on it with the
        // reader.
        PrepaidServices.GnbBillList obj = new PrepaidServices.GnbBillList();
        obj.readFromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}
