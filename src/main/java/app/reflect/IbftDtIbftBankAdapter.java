/*
 * Null values pass as JSON null in both directions. Every other value is written by
 * DtIBFTBankList.writeFields with intWriter, or read into a fresh instance by readFields with
 * fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for IBFTBank.DtIBFTBankList; the nested model does its own field work.
 */
public final class IbftDtIbftBankAdapter extends TypeAdapter implements AdapterTag {
	/**
	 * Supplied by the constructor and only forwarded: gson to both model calls, fieldReader to
	 * reading, intWriter to writing.
	 */
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public IbftDtIbftBankAdapter(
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
		if (object == null) {
			out.nullValue();
		} else {
			((com.veldarex.payanyone.domain.model.IBFTBank.DtIBFTBankList) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// skipValue consumes the null token that peek only looked at, keeping the reader in step
		// for the caller.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.veldarex.payanyone.domain.model.IBFTBank.DtIBFTBankList obj = new com.veldarex.payanyone.domain.model.IBFTBank.DtIBFTBankList();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
