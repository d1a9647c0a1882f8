/*
 * Converts BugDetailsResponse.BugDetails to and from JSON with Gson, handing serialization to the
 * model's writeTo and readFrom together with the stored Gson and int helpers.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.BugDetailsResponse;

import java.io.IOException;

public final class BugDetailsAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public BugDetailsAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // Null is written as a JSON null literal; anything else is cast to BugDetails, and the
        // cast throws ClassCastException for any other type.
        if (obj == null) {
            out.nullValue();
            return;
        }
        BugDetailsResponse.BugDetails bugDetails = (BugDetailsResponse.BugDetails) obj;
        bugDetails.writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // The null token is skipped so the stream stays aligned, and the result is null instead of
        // a blank BugDetails.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BugDetailsResponse.BugDetails bugDetails = new BugDetailsResponse.BugDetails();
        bugDetails.readFrom(this.gson, in, this.fieldReader);
        return bugDetails;
    }
}
