/*
 * Holds a citizen name and number, passed between Android components as a Parcelable and converted
 * to and from JSON with the Gson streaming API. Both Parcel directions use writeValue and
 * readValue in the same order, so null fields survive the round trip. In JSON, field names are
 * handled as numeric ids by IntWriter and IntFieldReader. fromJson reads the fields in any order,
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
import app.reflect.IntFieldReader;

public class IdentificationResponse implements Parcelable
{

    private String citizenName;
    private String citizenNumber;

    public String getCitizenName()
    {
        return this.citizenName;
    }

    public String getCitizenNumber()
    {
        return this.citizenNumber;
    }

    public void setCitizenName(String citizenName)
    {
        this.citizenName = citizenName;
    }

    public void setCitizenNumber(String citizenNumber)
    {
        this.citizenNumber = citizenNumber;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel, through the
     * protected Parcel constructor.
     */
    public static final Creator<IdentificationResponse> CREATOR = new Creator<IdentificationResponse>()
    {

        @Override
        public IdentificationResponse createFromParcel(Parcel in)
        {
            return new IdentificationResponse(in);
        }

        @Override
        public IdentificationResponse[] newArray(int size)
        {
            return (new IdentificationResponse[size]);
        }

    };

    /**
     * Reads name and then number, the order that writeToParcel writes them, and readValue returns
     * null for a field that was null.
     */
    protected IdentificationResponse(Parcel in)
    {
        this.citizenName = ((String) in.readValue((String.class.getClassLoader())));
        this.citizenNumber = ((String) in.readValue((String.class.getClassLoader())));

    }

    public IdentificationResponse()
    {

    }

    /**
     * writeValue keeps null fields; this order must match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(citizenName);
        dest.writeValue(citizenNumber);
    }

    // Writes the fields as a JSON object; field names are resolved from numeric ids.
    public final void toJson(Gson gson, JsonWriter writer, IntWriter nameWriter) throws IOException
    {
        writer.beginObject();
        // An IdentificationResponse can never be the same object as a String, so both fields are
        // always written, even when null.
        if ((Object) this != citizenName)
        {
            // nameWriter turns the id into the JSON name: 521 for citizenName and 276 for
            // citizenNumber.
            nameWriter.writeName(writer, 521);
            writer.value(citizenName);
        }
        if ((Object) this != citizenNumber)
        {
            nameWriter.writeName(writer, 276);
            writer.value(citizenNumber);
        }
        writer.endObject();
    }

    // Reads the fields from a JSON object; field names are resolved to numeric ids.
    public final void fromJson(Gson gson, JsonReader reader, IntFieldReader nameReader) throws IOException
    {
        reader.beginObject();
        while (reader.hasNext())
        {
            // On reading, id 210 is stored into citizenNumber and 528 into citizenName, so the
            // read ids differ from the ids used in toJson.
            int fieldId = nameReader.readName(reader);
            // This is checked before the branch, so a JSON null sets the matching field to null
            // and leaves the token for nextNull.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldId == 210)
            {
                if (hasValue)
                {
                    // A JSON boolean becomes its text, so false is stored as "false"; other tokens
                    // go through nextString.
                    citizenNumber = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    continue;
                }
                citizenNumber = null;
            }
            else if (fieldId == 528)
            {
                if (hasValue)
                {
                    citizenName = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                            : Boolean.toString(reader.nextBoolean());
                    continue;
                }
                citizenName = null;
            }
            else
            {
                // An unknown id has its value skipped whole, so later fields are still read.
                reader.skipValue();
                continue;
            }
            // Only a known field holding JSON null gets here; this consumes the null before the
            // next name is read.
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
