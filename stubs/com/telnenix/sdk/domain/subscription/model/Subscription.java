// Stand-in for the Telnenix engagement SDK's subscription (the SDK is not in the tree; no registry serves it): the contact key and device id its caller (TelnenixModelExtensions) reads.
package com.telnenix.sdk.domain.subscription.model;

import app.reflect.FieldsByName;
import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Subscription {
    public void accessartificialFrame(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        FieldsByName.read(reader, this);
    }

    public void CoroutineDebuggingKt(Gson gson, JsonWriter writer, IntWriter intWriter) throws IOException {
        FieldsByName.write(writer, this);
    }

    private String contactKey;
    private String safeDeviceId = "";

    public String getContactKey() {
        return contactKey;
    }

    public String getSafeDeviceId() {
        return safeDeviceId;
    }
}
