/*
 * Holds an access token response made of the token, an expiry value and a token type. It is passed
 * between Android components as a Parcelable and converted to and from JSON with the Gson
 * streaming API. In JSON, field names are handled as numeric ids by IntWriter and IntFieldReader
 * rather than as literal text. toJson writes all three fields. fromJson reads them in any order,
 * skips unknown ids and stores a JSON null as null.
 */
package com.zenvonix.faceoff.fingerprint.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.reflect.IntWriter;
import app.reflect.TypeAdapterResolver;
import app.reflect.IntFieldReader;

public class BasicAuthResponse implements Parcelable
{

    private String accessToken;
    private Integer expiresIn;
    private String tokenType;

    public String getAccessToken()
    {
        return this.accessToken;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel, through the
     * protected Parcel constructor.
     */
    public static final Creator<BasicAuthResponse> CREATOR = new Creator<BasicAuthResponse>()
    {

        @Override
        public BasicAuthResponse createFromParcel(Parcel in)
        {
            return new BasicAuthResponse(in);
        }

        public BasicAuthResponse[] newArray(int size)
        {
            return (new BasicAuthResponse[size]);
        }

    };

    /**
     * Reads in the order writeToParcel writes: string, value, string. expiresIn is null after this
     * constructor if it was null when written.
     */
    protected BasicAuthResponse(Parcel in)
    {
        this.accessToken = in.readString();
        this.expiresIn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tokenType = in.readString();
    }

    public BasicAuthResponse()
    {
    }

    /**
     * expiresIn may be null; it is written as a value so that null is kept.
     * Field order must stay in step with the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(accessToken);
        dest.writeValue(expiresIn);
        dest.writeString(tokenType);
    }

    // Writes the fields as a JSON object; field names are resolved from numeric ids.
    public final void toJson(Gson gson, JsonWriter writer, IntWriter nameWriter) throws IOException
    {
        writer.beginObject();
        // A BasicAuthResponse reference can never be the same object as a String, so this test
        // always passes and the name and value are written even when the field is null.
        if ((Object) this != accessToken)
        {
            // nameWriter turns the id into the JSON name; here 217 is written for accessToken, 459
            // for expiresIn and 158 for tokenType.
            nameWriter.writeName(writer, 217);
            writer.value(accessToken);
        }
        if ((Object) this != this.expiresIn)
        {
            nameWriter.writeName(writer, 459);
            Class<Integer> type = Integer.class;
            Integer expiresIn = this.expiresIn;
            // The adapter is found through TypeAdapterResolver from the declared Integer type and
            // the current value, which may be null.
            TypeAdapterResolver.resolve(gson, type, expiresIn).write(writer, expiresIn);
        }
        if ((Object) this != tokenType)
        {
            nameWriter.writeName(writer, 158);
            writer.value(tokenType);
        }
        writer.endObject();
    }

    // Reads the fields from a JSON object; field names are resolved to numeric ids.
    public final void fromJson(Gson gson, JsonReader reader, IntFieldReader nameReader) throws IOException
    {
        reader.beginObject();
        while (reader.hasNext())
        {
            // The ids that are read back differ from the ids used in toJson; 115 is stored into
            // expiresIn, 285 into tokenType and 329 into accessToken.
            int fieldId = nameReader.readName(reader);
            // This is worked out before the branch, so a JSON null for a known field sets that
            // field to null and leaves the token for nextNull below.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId == 115)
            {
                if (hasValue)
                {
                    expiresIn = gson.getAdapter(Integer.class).read(reader);
                    continue;
                }
                expiresIn = null;
            }
            else if (fieldId == 285)
            {
                if (hasValue)
                {
                    // A JSON boolean is kept as its text, so true becomes "true"; other tokens go
                    // through nextString.
                    tokenType = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    continue;
                }
                tokenType = null;
            }
            else if (fieldId == 329)
            {
                if (hasValue)
                {
                    accessToken = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    continue;
                }
                accessToken = null;
            }
            else
            {
                // An unknown id has its whole value skipped, nested objects included, so parsing
                // goes on with the next name.
                reader.skipValue();
                continue;
            }
            // Reached only for a known field whose value is JSON null; it consumes that null token
            // so the loop can move on.
            reader.nextNull();
        }
        reader.endObject();
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    public int describeContents()
    {
        return 0;
    }

}
