/*
 * Holds eleven String fields and moves them through an Android Parcel and through integer-keyed
 * Gson JSON. writeToParcel and the Parcel constructor must keep one shared field order. write
 * emits keys in alphabetical field order, and read accepts them in any order. Any field may be
 * null, and read turns boolean and number tokens into text instead of failing. ResponseData holds
 * one of these as a nested value.
 */
package com.zenvonix.faceoff.fingerprint.NadraHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.reflect.IntFieldReader;
import app.reflect.IntWriter;

public class PersonData implements Parcelable
{

	/**
	 * No field is checked or normalised: the setters, read and the Parcel constructor store the
	 * given String, or null, as it comes.
	 */
	private String name;
	private String fatherHusbandName;
	private String motherName;
	private String gender;
	/**
	 * Kept as text like the others, not as a boolean; a JSON true read into it becomes the string
	 * "true".
	 */
	private String cardExpired;
	private String presentAddress;
	private String permanantAddress;
	private String dateOfBirth;
	private String birthPlace;
	private String photograph;
	private String expiryDate;
	/**
	 * Required by Android's Parcelable contract; ResponseData's readValue relies on it to rebuild
	 * a PersonData from its parcel.
	 */
	public final static Parcelable.Creator<PersonData> CREATOR = new Creator<PersonData>()
			{


				public PersonData createFromParcel(Parcel in)
				{
					return new PersonData(in);
				}

				public PersonData[] newArray(int size)
				{
					return (new PersonData[size]);
				}

			}
			;

	/**
	 * The eleven readValue calls must match the eleven writeValue calls one for one and in the
	 * same order, name first and expiryDate last. Inserting or dropping a field on only one side
	 * shifts every later value into the wrong field.
	 */
	protected PersonData(Parcel in)
	{
		this.name = ((String) in.readValue((String.class.getClassLoader())));
		this.fatherHusbandName = ((String) in.readValue((String.class.getClassLoader())));
		this.motherName = ((String) in.readValue((String.class.getClassLoader())));
		this.gender = ((String) in.readValue((String.class.getClassLoader())));
		this.cardExpired = ((String) in.readValue((String.class.getClassLoader())));
		this.presentAddress = ((String) in.readValue((String.class.getClassLoader())));
		this.permanantAddress = ((String) in.readValue((String.class.getClassLoader())));
		this.dateOfBirth = ((String) in.readValue((String.class.getClassLoader())));
		this.birthPlace = ((String) in.readValue((String.class.getClassLoader())));
		this.photograph = ((String) in.readValue((String.class.getClassLoader())));
		this.expiryDate = ((String) in.readValue((String.class.getClassLoader())));
	}

	/**
	 * Starts with all eleven fields null.
	 */
	public PersonData() {
	}

	/**
	 *
	 *
	 * @return
	 * The name
	 */
	public String getName() {
		// Returns the stored reference; it is null when the field was never set, or when read met
		// a JSON null for it.
		return name;
	}

	/**
	 *
	 *
	 * @return
	 * The fatherHusbandName
	 */
	public String getFatherHusbandName() {
		return fatherHusbandName;
	}

	/**
	 *
	 *
	 * @return
	 * The motherName
	 */
	public String getMotherName() {
		return motherName;
	}

	/**
	 *
	 *
	 * @return
	 * The gender
	 */
	public String getGender() {
		return gender;
	}

	/**
	 *
	 *
	 * @return
	 * The cardExpired
	 */
	public String getCardExpired() {
		return cardExpired;
	}

	/**
	 *
	 *
	 * @return
	 * The presentAddress
	 */
	public String getPresentAddress() {
		return presentAddress;
	}

	/**
	 *
	 *
	 * @return
	 * The permanantAddress
	 */
	public String getPermanantAddress() {
		return permanantAddress;
	}

	/**
	 *
	 *
	 * @return
	 * The dateOfBirth
	 */
	public String getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 *
	 *
	 * @return
	 * The birthPlace
	 */
	public String getBirthPlace() {
		return birthPlace;
	}

	/**
	 *
	 *
	 * @return
	 * The photograph
	 */
	public String getPhotograph() {
		return photograph;
	}

	/**
	 *
	 *
	 * @return
	 * The expiryDate
	 */
	public String getExpiryDate() {
		return expiryDate;
	}

	/**
	 *
	 *
	 * @param name
	 * The Name
	 */
	public void setName(String name) {
		// Accepts null; no length or format check is made.
		this.name = name;
	}

	/**
	 *
	 *
	 * @param fatherHusbandName
	 * The FatherHusbandName
	 */
	public void setFatherHusbandName(String fatherHusbandName) {
		this.fatherHusbandName = fatherHusbandName;
	}

	/**
	 *
	 *
	 * @param motherName
	 * The MotherName
	 */
	public void setMotherName(String motherName) {
		this.motherName = motherName;
	}

	/**
	 *
	 *
	 * @param gender
	 * The Gender
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 *
	 *
	 * @param cardExpired
	 * The CardExpired
	 */
	public void setCardExpired(String cardExpired) {
		this.cardExpired = cardExpired;
	}

	/**
	 *
	 *
	 * @param presentAddress
	 * The PresentAddress
	 */
	public void setPresentAddress(String presentAddress) {
		this.presentAddress = presentAddress;
	}

	/**
	 *
	 *
	 * @param permanantAddress
	 * The PermanantAddress
	 */
	public void setPermanantAddress(String permanantAddress) {
		this.permanantAddress = permanantAddress;
	}

	/**
	 *
	 *
	 * @param dateOfBirth
	 * The DateOfBirth
	 */
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 *
	 *
	 * @param birthPlace
	 * The BirthPlace
	 */
	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	/**
	 *
	 *
	 * @param photograph
	 * The Photograph
	 */
	public void setPhotograph(String photograph) {
		this.photograph = photograph;
	}

	/**
	 *
	 *
	 * @param expiryDate
	 * The ExpiryDate
	 */
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * Writes in declaration order, which the Parcel constructor reads back. writeValue tags each
	 * entry with its type, so a null is stored and restored as null.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(name);
		dest.writeValue(fatherHusbandName);
		dest.writeValue(motherName);
		dest.writeValue(gender);
		dest.writeValue(cardExpired);
		dest.writeValue(presentAddress);
		dest.writeValue(permanantAddress);
		dest.writeValue(dateOfBirth);
		dest.writeValue(birthPlace);
		dest.writeValue(photograph);
		dest.writeValue(expiryDate);
	}

	/**
	 * Zero: nothing in this object needs file-descriptor handling.
	 */
	public int describeContents()
	{
		return  0;
	}

	/**
	 * Writes all eleven keys on every call, in alphabetical field order from birthPlace to
	 * presentAddress. This differs from the parcel order and from the order of read's cases, which
	 * is harmless because read matches each key by its ID.
	 */
	public final void write(Gson gson, JsonWriter out,  IntWriter __boundWriter) throws IOException
    {
        out.beginObject();

        // These reference checks never fail, so null fields are written as well.
        if ((Object) this != birthPlace)
        {
            __boundWriter.writeName(out, 522);
            out.value(birthPlace);
        }
        if ((Object) this != cardExpired)
        {
            __boundWriter.writeName(out, 173);
            out.value(cardExpired);
        }
        if ((Object) this != dateOfBirth)
        {
            __boundWriter.writeName(out, 154);
            out.value(dateOfBirth);
        }
        if ((Object) this != expiryDate)
        {
            __boundWriter.writeName(out, 523);
            out.value(expiryDate);
        }
        if ((Object) this != fatherHusbandName)
        {
            __boundWriter.writeName(out, 665);
            out.value(fatherHusbandName);
        }
        if ((Object) this != gender)
        {
            __boundWriter.writeName(out, 63);
            out.value(gender);
        }
        if ((Object) this != motherName)
        {
            __boundWriter.writeName(out, 675);
            out.value(motherName);
        }
        if ((Object) this != name)
        {
            __boundWriter.writeName(out, 613);
            out.value(name);
        }
        if ((Object) this != permanantAddress)
        {
            __boundWriter.writeName(out, 244);
            out.value(permanantAddress);
        }
        if ((Object) this != photograph)
        {
            __boundWriter.writeName(out, 2);
            out.value(photograph);
        }
        if ((Object) this != presentAddress)
        {
            __boundWriter.writeName(out, 184);
            out.value(presentAddress);
        }
        out.endObject();
    }

    /**
     * Consumes exactly one JSON object from the reader and updates this instance. Absent keys keep
     * their old values, a duplicate key keeps its last value, and unknown IDs fall to the default
     * case.
     */
    public final void read(Gson gson, JsonReader __jsonReader,  IntFieldReader __boundReader) throws IOException
    {
        __jsonReader.beginObject();
        while (__jsonReader.hasNext())
        {
            int _property = __boundReader.readName(__jsonReader);
            // Peeked once per key so each case can tell a JSON null from a real value before
            // consuming anything.
            boolean __isNonNull = __jsonReader.peek()!= JsonToken.NULL;
            switch (_property)
            {
                case  313:
                {
                    if (__isNonNull)
                    {
                        // Non-boolean tokens go through nextString, which returns strings as they
                        // are and numbers as their text, e.g. 42 gives "42". An object or array
                        // here throws, so photograph must arrive as a plain scalar.
                        photograph = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        photograph = null;
                        // Consuming the null token keeps the reader aligned, so the next loop pass
                        // reads a key rather than a value.
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  643:
                {
                    if (__isNonNull)
                    {
                        dateOfBirth = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        dateOfBirth = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  581:
                {
                    if (__isNonNull)
                    {
                        expiryDate = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        expiryDate = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  538:
                {
                    if (__isNonNull)
                    {
                        permanantAddress = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        permanantAddress = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  657:
                {
                    if (__isNonNull)
                    {
                        birthPlace = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        birthPlace = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  574:
                {
                    if (__isNonNull)
                    {
                        presentAddress = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        presentAddress = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  299:
                {
                    if (__isNonNull)
                    {
                        // The boolean branch matters most here: true gives "true" and false gives
                        // "false", so callers comparing cardExpired must compare text.
                        cardExpired = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        cardExpired = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  272:
                {
                    if (__isNonNull)
                    {
                        name = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        name = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }



                case  573:
                {
                    if (__isNonNull)
                    {
                        gender = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        gender = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  288:
                {
                    if (__isNonNull)
                    {
                        fatherHusbandName = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        fatherHusbandName = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }

                case  79:
                {
                    if (__isNonNull)
                    {
                        motherName = ((__jsonReader.peek() != JsonToken.BOOLEAN) ? __jsonReader.nextString() : (Boolean.toString(__jsonReader.nextBoolean())));
                    } else
                    {
                        motherName = null;
                        __jsonReader.nextNull();
                    }
                    break;
                }
                // skipValue discards the value whole, including any nested object or array, so
                // extra keys from the sender do not break parsing.
                default:
                {
                    __jsonReader.skipValue();
                    break;
                }
            }
        }
        // Reached only when hasNext reports no more keys; it consumes the closing brace so the
        // caller's reader continues after this object.
        __jsonReader.endObject();
    }


}
