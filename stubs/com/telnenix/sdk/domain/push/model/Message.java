// Stand-in for the Telnenix engagement SDK's push message (the SDK is not in the tree; no registry serves it): its caller (TelnenixModelExtensions) stores it whole.
package com.telnenix.sdk.domain.push.model;

import app.reflect.FieldsByName;
import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Message {
    public void CoroutineDebuggingKt(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        FieldsByName.read(reader, this);
    }

    public void CoroutineDebuggingKt(Gson gson, JsonWriter writer, IntWriter intWriter) throws IOException {
        FieldsByName.write(writer, this);
    }

}
