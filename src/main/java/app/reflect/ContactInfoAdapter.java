/*
 * Adapts ContactInfo to Gson's streaming API, writing null as JSON null and reading JSON null back
 * as null. Other values go through ContactInfo's own toJson and fromJson, given the stored Gson
 * and either the intWriter or the fieldReader.
 */
package app.reflect;

import app.com.brd.siminfo.ContactInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ContactInfoAdapter extends TypeAdapter<ContactInfo> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public ContactInfoAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, ContactInfo jsonUnit) throws IOException {
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        // The writing is done by ContactInfo's toJson, not by Gson.toJson; the Gson instance is
        // only passed along.
        jsonUnit.toJson(gson, jsonWriter, intWriter);
    }

    @Override
    public final ContactInfo read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // A default-constructed ContactInfo is populated by fromJson and then returned.
        ContactInfo output = new ContactInfo();
        output.fromJson(gson, jsonReader,fieldReader);
        return output;
    }
}
