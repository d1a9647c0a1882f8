// Stand-in for the Telnenix engagement SDK's start parameters (the SDK is not in the tree; no registry serves it): the app id its caller (TelnenixModelExtensions) reads.
package com.telnenix.sdk.domain.configuration.model;

import app.reflect.FieldsByName;
import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SdkParameters {
    public void accessartificialFrame(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        FieldsByName.read(reader, this);
    }

    public void ArtificialStackFrames(Gson gson, JsonWriter writer, IntWriter intWriter) throws IOException {
        FieldsByName.write(writer, this);
    }

    private String appId;

    public String getAppId() {
        return appId;
    }
}
