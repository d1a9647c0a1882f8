/*
 * Gson adapter for LoadPartialsResponse.TagDto: write delegates to writeFields with the Gson and
 * intWriter, and read fills a newly built TagDto through readFields with fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TagDtoAdapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public TagDtoAdapter(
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
		// A null object is written as JSON null instead of reaching writeFields.
		if (object == null) {
			out.nullValue();
		} else {
			((com.elnorel.v2.data.model.LoadPartialsResponse.TagDto) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// peek does not consume, so skipValue takes the null off the stream before null is
		// returned; any other token produces a new TagDto.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.elnorel.v2.data.model.LoadPartialsResponse.TagDto obj = new com.elnorel.v2.data.model.LoadPartialsResponse.TagDto();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
