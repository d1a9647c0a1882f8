/*
 * Holds four nullable strings and moves them between JSON and Android Parcels. write and read
 * stream the object through Gson with numeric field ids handled by IntWriter and IntFieldReader.
 * writeToParcel and Creator carry the same fields in one fixed order. The setters are private, so
 * values change only through the constructor or read.
 */
package com.veldarex.shared.data.model.accountmodels.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.reflect.IntFieldReader
import app.reflect.IntWriter

class AccMaintenanceCertificatePDFDTO() : Parcelable {
	var acctPdfStream: String? = null
		private set
	var response: String? = null
		private set
	var returnMessage: String? = null
		private set
	var returnValue: String? = null
		private set

	/**
	 * The parameter order matches the Parcel order, because createFromParcel passes its reads
	 * straight into this constructor.
	 */
	constructor(response: String?, returnValue: String?, returnMessage: String?, acctPdfStream: String?) : this() {
		this.response = response
		this.returnValue = returnValue
		this.returnMessage = returnMessage
		this.acctPdfStream = acctPdfStream
	}

	// JSON property names are written and resolved through numeric field ids.
	fun write(gson: Gson, jsonWriter: JsonWriter, fieldWriter: IntWriter) {
		jsonWriter.beginObject()
		// A null property goes to value() as null, and JsonWriter then writes null or drops the
		// pair according to its serializeNulls setting.
		fieldWriter.writeField(jsonWriter, 449)
		jsonWriter.value(acctPdfStream)
		fieldWriter.writeField(jsonWriter, 544)
		jsonWriter.value(response)
		fieldWriter.writeField(jsonWriter, 667)
		jsonWriter.value(returnMessage)
		fieldWriter.writeField(jsonWriter, 143)
		jsonWriter.value(returnValue)
		jsonWriter.endObject()
	}

	/**
	 * The reader must be at the start of an object. Fields may arrive in any order, and a field
	 * absent from the JSON keeps its current value.
	 */
	fun read(gson: Gson, jsonReader: JsonReader, fieldReader: IntFieldReader) {
		jsonReader.beginObject()
		while (jsonReader.hasNext()) {
			val fieldId = fieldReader.readField(jsonReader)
			val peeked = jsonReader.peek()
			val isNull = peeked == JsonToken.NULL
			when (fieldId) {
				250 -> {
					if (isNull) {
						acctPdfStream = null
						jsonReader.nextNull()
					} else {
						// A boolean becomes "true" or "false". Strings and numbers go through
						// nextString, so 42 becomes "42". An object or array here makes nextString
						// throw.
						acctPdfStream = if (jsonReader.peek() != JsonToken.BOOLEAN) jsonReader.nextString() else jsonReader.nextBoolean().toString()
					}
				}
				296 -> {
					if (isNull) {
						response = null
						jsonReader.nextNull()
					} else {
						response = if (jsonReader.peek() != JsonToken.BOOLEAN) jsonReader.nextString() else jsonReader.nextBoolean().toString()
					}
				}
				168 -> {
					if (isNull) {
						returnMessage = null
						jsonReader.nextNull()
					} else {
						returnMessage = if (jsonReader.peek() != JsonToken.BOOLEAN) jsonReader.nextString() else jsonReader.nextBoolean().toString()
					}
				}
				526 -> {
					if (isNull) {
						returnValue = null
						jsonReader.nextNull()
					} else {
						returnValue = if (jsonReader.peek() != JsonToken.BOOLEAN) jsonReader.nextString() else jsonReader.nextBoolean().toString()
					}
				}
				else -> {
					// Unrecognised ids skip their whole value, nested content included, so extra
					// keys do not break parsing.
					jsonReader.skipValue()
				}
			}
		}
		jsonReader.endObject()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// This order must stay in step with createFromParcel, which reads positionally.
		// writeString accepts null.
		parcel.writeString(response)
		parcel.writeString(returnValue)
		parcel.writeString(returnMessage)
		parcel.writeString(acctPdfStream)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<AccMaintenanceCertificatePDFDTO> {
		override fun createFromParcel(parcel: Parcel): AccMaintenanceCertificatePDFDTO {
			return AccMaintenanceCertificatePDFDTO(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<AccMaintenanceCertificatePDFDTO?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AccMaintenanceCertificatePDFDTO> = Creator()
	}
}
