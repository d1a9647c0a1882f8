/*
 * Carries three text fields, response, secondaryResponse and error, filled from a JSON object by
 * readJson, since the class has no constructor arguments or setters. writeJson emits all three
 * again. Property names in both directions are handled as integer ids by the IntWriter and
 * IntFieldReader passed in.
 */
package com.zenvonix.faceoff.fingerprint.licensing;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.reflect.IntFieldReader;
import app.reflect.IntWriter;

public class LicenseResponse {
    
    private String response;
    private String secondaryResponse;
    /**
     * Has no getter, so readJson and writeJson are the only code here that touch it.
     */
    private String error;

    public String getResponse() {
        return response;
    }

    public String getSecondaryResponse() {
        return secondaryResponse;
    }

    // The reference checks below are always true, so every field is written, null or not.
    public final void writeJson(Gson gson, JsonWriter writer, IntWriter nameWriter) throws IOException {
        writer.beginObject();
        if ((Object) this != error) {
            nameWriter.writeName(writer, 250);
            writer.value(error);
        }
        if ((Object) this != response) {
            nameWriter.writeName(writer, 640);
            writer.value(response);
        }
        if ((Object) this != secondaryResponse) {
            nameWriter.writeName(writer, 349);
            writer.value(secondaryResponse);
        }
        writer.endObject();
    }

    public final void readJson(Gson gson, JsonReader reader, IntFieldReader nameReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // nameReader turns the property name into an integer id; an id without a case is
            // skipped together with its value.
            int field = nameReader.readName(reader);
            // Read before the switch so a JSON null clears the field and breaks to nextNull
            // instead of going through nextString.
            boolean present = reader.peek() != JsonToken.NULL;
            switch (field) {
                case 309:
                    if (present) {
                        // Booleans are kept as text, so true is stored as "true".
                        error = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    error = null;
                    break;
                case 518:
                    if (present) {
                        secondaryResponse = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    secondaryResponse = null;
                    break;
                case 539:
                    if (present) {
                        response = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    response = null;
                    break;
                default:
                    reader.skipValue();
                    continue;
            }
            // Consumes the null token; cases that read a real value use continue to bypass it.
            reader.nextNull();
        }
        reader.endObject();
    }
}
