/*
 * Reads and writes FacialImageCaptureResponse.Data through Gson, with the model's readFields and
 * writeFields doing the field-by-field work.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FacialImageCaptureDataAdapter extends TypeAdapter implements AdapterTag {
	/**
	 * These three are set only in the constructor and forwarded unchanged; the adapter holds no
	 * per-value state of its own.
	 */
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public FacialImageCaptureDataAdapter(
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
		// For null the output is a JSON null; otherwise writeFields writes the Data, using
		// intWriter.
		if (object == null) {
			out.nullValue();
		} else {
			((app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialImageCaptureResponse.Data) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// A leading null token is consumed and yields null; any other token is handed to
		// readFields on a new Data.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialImageCaptureResponse.Data obj = new app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialImageCaptureResponse.Data();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
