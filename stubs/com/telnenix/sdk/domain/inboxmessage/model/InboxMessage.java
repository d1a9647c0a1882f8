// Stand-in for the Telnenix engagement SDK's inbox message model (data from the vendor's server; not part of this build).
package com.telnenix.sdk.domain.inboxmessage.model;

import app.reflect.FieldsByName;
import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.io.Serializable;

public class InboxMessage implements Serializable {
    public void accessartificialFrame(Gson gson, JsonReader reader, IntFieldReader fieldReader) throws IOException {
        FieldsByName.read(reader, this);
    }

    public void CoroutineDebuggingKt(Gson gson, JsonWriter writer, IntWriter intWriter) throws IOException {
        FieldsByName.write(writer, this);
    }

    public String id;
    public boolean isClicked;
    public Data data;

    public InboxMessage() {}

    public static class Data implements Serializable {
        public String receiveDate;
    }
}
