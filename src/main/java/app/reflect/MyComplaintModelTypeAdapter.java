/*
 * Serializes MyComplaintModel for Gson with the model doing the work. write gives writeJson the
 * Gson instance, the writer and fieldWriter. read makes an empty model and fills it through
 * readJson and fieldReader. Only the JSON null case is handled by the adapter.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel;

import java.io.IOException;

public final class MyComplaintModelTypeAdapter
        extends TypeAdapter implements AdapterTag {

    /**
     * Stored once at construction and forwarded on each call, so one adapter instance serves every
     * read and write.
     */
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;


    public MyComplaintModelTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((MyComplaintModel) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            MyComplaintModel myComplaintModel = new MyComplaintModel();
            myComplaintModel.readJson(gson, jsonReader, fieldReader);
            return myComplaintModel;
        }
    }
}
