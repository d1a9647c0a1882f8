/*
 * Gson adapter for MyBugsResponse, whose model methods are named write and read rather than
 * writeFields and readFields. The adapter handles JSON null and passes the Gson instance plus
 * intWriter or fieldReader to them.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MyBugsResponseAdapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public MyBugsResponseAdapter(
			Gson gson,
			IntFieldReader fieldReader,
			IntWriter intWriter) {
		this.gson = gson;
		this.fieldReader = fieldReader;
		this.intWriter = intWriter;
	}

	@Override
	public final void write(JsonWriter out, Object object) throws IOException
	{
		// Null is written as JSON null; any other object is cast to MyBugsResponse before its
		// write runs.
		if (object == null) {
			out.nullValue();
		} else {
			((com.elnorel.shared.data.model.MyBugsResponse) object).write(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// A JSON null is consumed with skipValue and the method returns null.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			// Each read builds a new MyBugsResponse filled by read.
			com.elnorel.shared.data.model.MyBugsResponse obj = new com.elnorel.shared.data.model.MyBugsResponse();
			obj.read(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
