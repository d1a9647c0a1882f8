/*
 * Converts SurveyFeedbackSubmitResponse to and from JSON for Gson, delegating the fields to
 * writeFields with intWriter and to readFields with fieldReader on a new instance.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SurveyFeedbackSubmitResponseAdapter extends TypeAdapter implements AdapterTag {
	/**
	 * Injected through the constructor and passed on as-is to the model's methods.
	 */
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public SurveyFeedbackSubmitResponseAdapter(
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
		// Null gives JSON null and skips writeFields; a value of another type fails the cast.
		if (object == null) {
			out.nullValue();
		} else {
			((com.elnorel.shared.data.model.SurveyFeedbackSubmitResponse) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// The null token is skipped so the reader moves past it; null is then returned.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.elnorel.shared.data.model.SurveyFeedbackSubmitResponse obj = new com.elnorel.shared.data.model.SurveyFeedbackSubmitResponse();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
