/*
 * Wraps a single ResponseData so it can be parcelled and written or read as JSON, using the same
 * Parcelable and integer-keyed Gson handling as NadraMiddlewareReponse. Each operation forwards
 * the one nested value to a Parcel call or a Gson adapter for ResponseData.
 */
package com.zenvonix.faceoff.fingerprint.NadraHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.reflect.IntFieldReader;
import app.reflect.IntWriter;
import app.reflect.TypeAdapterResolver;

public class NadraResponse implements Parcelable
{
	private ResponseData responseData;
	public final static Parcelable.Creator<NadraResponse> CREATOR = new Creator<NadraResponse>()
			{


				public NadraResponse createFromParcel(Parcel in)
				{
					return new NadraResponse(in);
				}

				public NadraResponse[] newArray(int size)
				{
					return (new NadraResponse[size]);
				}

			}
			;

	/**
	 * Reads back the one value writeToParcel wrote; the ResponseData class loader lets readValue
	 * find that nested type.
	 */
	protected NadraResponse(Parcel in)
	{
		this.responseData = ((ResponseData) in.readValue((ResponseData.class.getClassLoader())));
	}

	public NadraResponse() {
	}

	/**
	 *
	 *
	 * @return
	 * The responseData
	 */
	public ResponseData getResponseData() {
		return responseData;
	}

	/**
	 *
	 *
	 * @param responseData
	 * The ResponseData
	 */
	public void setResponseData(ResponseData responseData) {
		this.responseData = responseData;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(responseData);
	}

	public int describeContents()
	{
		return  0;
	}
	/**
	 * Always produces an object with exactly one key, whose value is whatever the resolved adapter
	 * writes for responseData, null included.
	 */
	public final void write(Gson gson, JsonWriter out,  IntWriter __boundWriter) throws IOException
    {
        out.beginObject();

        // This reference check never fails, so a null field is written as well.
        if ((Object) this != this.responseData)
        {
            __boundWriter.writeName(out, 689);
            TypeAdapter __gsonTypeAdapter = TypeAdapterResolver.resolve(gson, ResponseData.class, this.responseData);
            __gsonTypeAdapter.write(out, responseData);
        }
        out.endObject();
    }

    /**
     * Any key whose ID is not 610 is skipped; if that key is absent, responseData keeps its
     * current value.
     */
    public final void read(Gson gson, JsonReader __jsonReader,  IntFieldReader __boundReader) throws IOException
    {
        __jsonReader.beginObject();
        while (__jsonReader.hasNext())
        {
            int _property = __boundReader.readName(__jsonReader);
            boolean __isNonNull = __jsonReader.peek()!= JsonToken.NULL;
            switch (_property)
            {
                case  610:
                    // A JSON null sets the field to null and consumes the token; otherwise Gson's
                    // ResponseData adapter reads the full nested object into a new instance.
                    if (__isNonNull)
                    {
						responseData = (ResponseData) gson.getAdapter(ResponseData.class).read(__jsonReader);
                    } else
                    {
                        responseData = null;
                        __jsonReader.nextNull();
                    }
                    break;

                    default:
                    {
						__jsonReader.skipValue();
						break;
					}
            }
        }
        __jsonReader.endObject();
    }


}
