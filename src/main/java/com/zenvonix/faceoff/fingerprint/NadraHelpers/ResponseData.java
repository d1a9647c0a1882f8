/*
 * Carries the inner response content: a nested ResponseStatus, a nested PersonData, and three
 * strings named sessionId, citizenNumber and cardType. Parcel writing and reading follow
 * declaration order. JSON is written with alphabetical keys and read by integer key IDs dispatched
 * in a switch. The two nested objects are handed to Gson adapters for their own types, so their
 * JSON form is decided by those adapters.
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

public class ResponseData implements Parcelable
{

	/**
	 * responseStatus and personData are the only non-String fields; both the Parcel and the JSON
	 * code treat them as nested objects, not text.
	 */
	private ResponseStatus responseStatus;
	private String sessionId;
	private String citizenNumber;
	private PersonData personData;
	private String cardType;
	public final static Parcelable.Creator<ResponseData> CREATOR = new Creator<ResponseData>()
			{


				public ResponseData createFromParcel(Parcel in)
				{
					return new ResponseData(in);
				}

				public ResponseData[] newArray(int size)
				{
					return (new ResponseData[size]);
				}

			}
			;

	/**
	 * Order must stay responseStatus, sessionId, citizenNumber, personData, cardType, exactly as
	 * writeToParcel writes them; the class loaders let readValue rebuild the two nested types.
	 */
	protected ResponseData(Parcel in)
	{
		this.responseStatus = ((ResponseStatus) in.readValue((ResponseStatus.class.getClassLoader())));
		this.sessionId = ((String) in.readValue((String.class.getClassLoader())));
		this.citizenNumber = ((String) in.readValue((String.class.getClassLoader())));
		this.personData = ((PersonData) in.readValue((PersonData.class.getClassLoader())));
		this.cardType = ((String) in.readValue((String.class.getClassLoader())));
	}

	public ResponseData() {
	}

	/**
	 *
	 *
	 * @return
	 * The responseStatus
	 */
	public ResponseStatus getResponseStatus() {
		return responseStatus;
	}

	/**
	 *
	 *
	 * @return
	 * The sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 *
	 *
	 * @return
	 * The citizenNumber
	 */
	public String getCitizenNumber() {
		return citizenNumber;
	}

	/**
	 *
	 *
	 * @return
	 * The personData
	 */
	public PersonData getPersonData() {
		return personData;
	}

	/**
	 *
	 *
	 * @return
	 * The cardType
	 */
	public String getCardType() {
		return cardType;
	}

	/**
	 *
	 *
	 * @param responseStatus
	 * The ResponseStatus
	 */
	public void setResponseStatus(ResponseStatus responseStatus) {
		this.responseStatus = responseStatus;
	}

	/**
	 *
	 *
	 * @param sessionId
	 * The SessionId
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 *
	 *
	 * @param citizenNumber
	 * The CitizenNumber
	 */
	public void setCitizenNumber(String citizenNumber) {
		this.citizenNumber = citizenNumber;
	}

	/**
	 *
	 *
	 * @param personData
	 * The PersonData
	 */
	public void setPersonData(PersonData personData) {
		this.personData = personData;
	}

	/**
	 *
	 *
	 * @param cardType
	 * The CardType
	 */
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	/**
	 * PersonData is Parcelable, so writeValue stores its class name and then calls its own
	 * writeToParcel. A responseStatus whose type Parcel cannot marshal makes writeValue throw at
	 * runtime.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(responseStatus);
		dest.writeValue(sessionId);
		dest.writeValue(citizenNumber);
		dest.writeValue(personData);
		dest.writeValue(cardType);
	}

	public int describeContents()
	{
		return  0;
	}
	/**
	 * Keys come out in alphabetical field order: cardType, citizenNumber, personData,
	 * responseStatus, sessionId. The two nested values are written by adapters, while the strings
	 * go straight to out.value.
	 */
	public final void write(Gson gson, JsonWriter out,  IntWriter __boundWriter) throws IOException
    {
        out.beginObject();

        // These reference checks never fail, so null fields are written as well.
        if ((Object) this != cardType)
        {
            __boundWriter.writeName(out, 639);
            out.value(cardType);
        }
        if ((Object) this != citizenNumber)
        {
            __boundWriter.writeName(out, 276);
            out.value(citizenNumber);
        }
        if ((Object) this != this.personData)
        {
            __boundWriter.writeName(out, 102);
            // Resolved through TypeAdapterResolver from the declared class and the current value;
            // the adapter is called even when personData is null.
            final TypeAdapter<PersonData> __gsonTypeAdapter = TypeAdapterResolver.resolve(gson, PersonData.class, this.personData);
            __gsonTypeAdapter.write(out, personData);
        }
        if ((Object) this != this.responseStatus)
        {
            __boundWriter.writeName(out, 473);
            final TypeAdapter<ResponseStatus> __gsonTypeAdapter = TypeAdapterResolver.resolve(gson, ResponseStatus.class, this.responseStatus);
            __gsonTypeAdapter.write(out, responseStatus);
        }
        if ((Object) this != sessionId)
        {
            __boundWriter.writeName(out, 136);
            out.value(sessionId);
        }
        out.endObject();
    }

    /**
     * Like the other read methods, updates this instance in place and leaves fields whose keys are
     * absent unchanged.
     */
    public final void read(Gson gson,  JsonReader __jsonReader,  IntFieldReader __boundReader) throws IOException
    {
        __jsonReader.beginObject();
        while (__jsonReader.hasNext())
        {
            int _property = __boundReader.readName(__jsonReader);
            boolean __isNonNull = __jsonReader.peek()!= JsonToken.NULL;
            switch (_property)
            {

                case  591:
                {
                    if (__isNonNull)
                    {
                        cardType = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        cardType = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  210:
                {
                    if (__isNonNull)
                    {
                        // A citizen number sent as a JSON number, e.g. 12345, is stored as the
                        // string "12345" through nextString.
                        citizenNumber = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        citizenNumber = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }
                case  669:
                {
                    if (__isNonNull)
                    {
                    	// Replaces personData with a freshly read object; nothing from the
                    	// previous PersonData is merged in.
                    	personData = (PersonData) gson.getAdapter(PersonData.class).read(__jsonReader);
                    } else
                    {
                        personData = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }
                case  392:
                {
                    if (__isNonNull)
                    {
                    	// Same handling for ResponseStatus: a new object from Gson's adapter, or
                    	// null for a JSON null.
                    	responseStatus = (ResponseStatus) gson.getAdapter(ResponseStatus.class).read(__jsonReader);
                    } else
                    {
                        responseStatus = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }
                case  423:
                {
                    if (__isNonNull)
                    {
                        sessionId = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        sessionId = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }
                default:
                {
                    // Unknown keys are skipped with their full value, so new fields from the
                    // sender do not stop parsing.
                    __jsonReader.skipValue();
                    break;
                }
            }
        }
        __jsonReader.endObject();
    }


}
