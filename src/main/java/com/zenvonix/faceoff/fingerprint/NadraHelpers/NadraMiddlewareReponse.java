/*
 * Holds the outermost response: a code string, a description string and a nested NadraResponse,
 * which in turn wraps a ResponseData. The same three fields travel two ways. They go through an
 * Android Parcel via writeToParcel and the protected Parcel constructor. They go through JSON via
 * write and read, which identify each key by an integer passed to an IntWriter or returned by an
 * IntFieldReader. The nested NadraResponse is handed to a Gson adapter in both directions, so one
 * call here writes or reads the whole tree.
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

public class NadraMiddlewareReponse implements Parcelable
{
	private String middlewareResponseCode;
	private String middlewareResponseDescription;
	private NadraResponse nadraResponse;
	/**
	 * Android looks this public static field up by name to rebuild the object; newArray returns an
	 * array whose slots are all null.
	 */
	public final static Parcelable.Creator<NadraMiddlewareReponse> CREATOR = new Creator<NadraMiddlewareReponse>()
			{


				public NadraMiddlewareReponse createFromParcel(Parcel in)
				{
					return new NadraMiddlewareReponse(in);
				}

				public NadraMiddlewareReponse[] newArray(int size)
				{
					return (new NadraMiddlewareReponse[size]);
				}

			}
			;

	/**
	 * Reads the three values in the order writeToParcel wrote them; changing the order or count on
	 * only one side puts values in the wrong fields or fails on a cast. The NadraResponse class
	 * loader lets readValue locate that nested type.
	 */
	protected NadraMiddlewareReponse(Parcel in)
	{
		this.middlewareResponseCode = ((String) in.readValue((String.class.getClassLoader())));
		this.middlewareResponseDescription = ((String) in.readValue((String.class.getClassLoader())));
		this.nadraResponse = ((NadraResponse) in.readValue((NadraResponse.class.getClassLoader())));
	}

	public NadraMiddlewareReponse() {
	}

	/**
	 *
	 *
	 * @return
	 * The middlewareResponseCode
	 */
	public String getMiddlewareResponseCode() {
		return middlewareResponseCode;
	}

	/**
	 *
	 *
	 * @return
	 * The middlewareResponseDescription
	 */
	public String getMiddlewareResponseDescription() {
		return middlewareResponseDescription;
	}

	/**
	 *
	 *
	 * @return
	 * The nadraResponse
	 */
	public NadraResponse getNadraResponse() {
		return nadraResponse;
	}

	/**
	 *
	 *
	 * @param middlewareResponseCode
	 * The MiddlewareResponseCode
	 */
	public void setMiddlewareResponseCode(String middlewareResponseCode) {
		this.middlewareResponseCode = middlewareResponseCode;
	}

	/**
	 *
	 *
	 * @param middlewareResponseDescription
	 * The MiddlewareResponseDescription
	 */
	public void setMiddlewareResponseDescription(String middlewareResponseDescription) {
		this.middlewareResponseDescription = middlewareResponseDescription;
	}

	/**
	 *
	 *
	 * @param nadraResponse
	 * The NadraResponse
	 */
	public void setNadraResponse(NadraResponse nadraResponse) {
		this.nadraResponse = nadraResponse;
	}

	/**
	 * writeValue accepts null, so any field may be unset here; flags are not used.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(middlewareResponseCode);
		dest.writeValue(middlewareResponseDescription);
		dest.writeValue(nadraResponse);
	}

	public int describeContents()
	{
		return  0;
	}

	/**
	 * Emits one JSON object with keys in alphabetical field order; this need not match the parcel
	 * order, because read matches keys by ID, not by position.
	 */
	public final void write(Gson gson, JsonWriter out,  IntWriter __boundWriter) throws IOException
    {
        out.beginObject();
        // These reference checks never fail, so null fields are written as well.
        if ((Object) this != middlewareResponseCode)
        {
            __boundWriter.writeName(out, 594);
            out.value(middlewareResponseCode);
        }
        if ((Object) this != middlewareResponseDescription)
        {
            __boundWriter.writeName(out, 454);
            out.value(middlewareResponseDescription);
        }
        if ((Object) this != this.nadraResponse)
        {
            __boundWriter.writeName(out, 305);
            // The adapter is looked up through TypeAdapterResolver from the declared class and the
            // current value, and it is called even when nadraResponse is null.
            TypeAdapter __gsonTypeAdapter = TypeAdapterResolver.resolve(gson, NadraResponse.class, this.nadraResponse);
            __gsonTypeAdapter.write(out, nadraResponse);
        }
        out.endObject();
    }

    /**
     * Fills this existing instance in place: a missing key leaves its field unchanged, and a
     * repeated key overwrites the earlier value. A key whose ID matches no case is skipped
     * together with its whole value.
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

                case  87:
                {
                    if (__isNonNull)
                    {
                         // A boolean token becomes text, so true gives "true"; any other token
                         // goes through nextString, which also returns numbers as text, e.g. 200
                         // gives "200", and throws on an object or array.
                         middlewareResponseCode = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        middlewareResponseCode = null;
                        // The null token must still be consumed, or the next hasNext and readName
                        // would land on it instead of on the next key.
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  353:
                {
                    if (__isNonNull)
                    {
                        middlewareResponseDescription = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        middlewareResponseDescription = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  351:
                {
                    if (__isNonNull)
                    {
                    	// Gson's NadraResponse adapter consumes the whole nested object and leaves
                    	// the reader just after it.
                    	nadraResponse = (NadraResponse) gson.getAdapter(NadraResponse.class).read(__jsonReader);
                    } else
                    {
                        nadraResponse = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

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
