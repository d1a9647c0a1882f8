/*
 * Gson adapter for GetOneBillPaymentList.GnbBillListDTO that calls the model's write and
 * readFields methods, not toJson and fromJson, passing the same Gson and int helpers.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList;

import java.io.IOException;

public final class GnbBillListDtoAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public GnbBillListDtoAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Null becomes a JSON null literal, so write is only called on an actual GnbBillListDTO.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((GetOneBillPaymentList.GnbBillListDTO) value).write(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Peeking does not advance the reader; skipValue consumes the null so the stream position
        // is correct for the caller.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        GetOneBillPaymentList.GnbBillListDTO obj = new GetOneBillPaymentList.GnbBillListDTO();
        obj.readFields(this.gson, reader, this.intFieldReader);
        return obj;
    }
}
