// Stand-in for the Telnenix engagement SDK's VisitorInfo model (the SDK is not in the tree; no registry serves it). Only its generated
// Gson adapter (app.reflect) names it, and no file shows its fields, so it holds none and reads and writes an empty object.
package com.telnenix.sdk.domain.configuration.model;

import app.reflect.FieldsByName;
import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class VisitorInfo {
    public void CoroutineDebuggingKt(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        FieldsByName.read(reader, this);
    }

    public void coroutineCreation(Gson gson, JsonWriter writer, IntWriter intWriter) throws IOException {
        FieldsByName.write(writer, this);
    }
}
