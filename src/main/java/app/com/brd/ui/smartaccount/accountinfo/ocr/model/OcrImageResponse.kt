/*
 * Models a JSON object with a string type and a nested Data object holding optional front and back
 * strings, read and written through Gson's streaming JsonReader and JsonWriter. Member names are
 * never handled as text: IntFieldReader turns each incoming name into an integer code that the
 * read methods dispatch on, and IntWriter emits a name for a given code on write. toString builds
 * its text from pieces produced by the companion objects' decodeString methods. Those methods
 * resolve helper methods reflectively through MethodLookup, keyed by integer ids, and rely on the
 * static fields that the companion init blocks set first.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import app.reflect.IntFieldReader
import app.reflect.IntPair
import app.reflect.IntWriter
import reflect.MethodLookup
import app.reflect.TypeAdapterResolver
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method
import kotlin.math.sign

class OcrImageResponse() {

	/**
	 * Starts as null through nullValue, although declared non-null, until the secondary
	 * constructor or read assigns it; the private setters leave those as the only writers.
	 */
	var type: String = nullValue()
		private set
	var data: Data = nullValue()
		private set

	constructor(type: String, data: Data) : this() {
		this.type = type
		this.data = data
	}

	/**
	 * The safe calls matter because data can still be null after the no-argument constructor or a
	 * JSON null; the result is true only when both front and back are non-null.
	 */
	val hasData : Boolean
		get() = data?.front != null && data?.back != null

	// Field codes stand for the JSON member names.
	private fun readField(gson: Gson, jsonReader: JsonReader, fieldCode: Int) {
		// peek does not consume the token, so each branch below must still consume the value
		// itself (nextNull, nextString, the adapter or skipValue) to keep the reader aligned.
		val isSet = jsonReader.peek() != JsonToken.NULL
		when (fieldCode) {
			// A JSON null clears type; a boolean is stored as "true" or "false"; any other token
			// goes through nextString, which in Gson also returns a number's text form.
			130 -> {
				if (!isSet) {
					this.type = nullValue()
					jsonReader.nextNull()
					return
				}
				if (jsonReader.peek() == JsonToken.BOOLEAN) {
					this.type = jsonReader.nextBoolean().toString()
				} else {
					this.type = jsonReader.nextString()
				}
			}

			// Non-null values are parsed by whatever adapter the Gson instance holds for Data; a
			// null clears data. Any other code falls to skipValue, so unknown members are ignored.
			287 -> {
				if (isSet) {
					this.data = gson.getAdapter(Data::class.java).read(jsonReader)
					return
				}
				this.data = nullValue()
				jsonReader.nextNull()
			}

			else -> jsonReader.skipValue()
		}
	}

	/**
	 * Expects the reader to be positioned at an object. Member order does not matter; if a code
	 * repeats, the last value wins, and members absent from the JSON keep their current values.
	 */
	@Throws(IOException::class)
	fun read(gson: Gson, jsonReader: JsonReader, fieldCodes: IntFieldReader) {
		jsonReader.beginObject()
		while (jsonReader.hasNext()) {
			readField(gson, jsonReader, fieldCodes.readFieldCode(jsonReader))
		}
		jsonReader.endObject()
	}

	/**
	 * Writes data under code 101 first, then type under 326. The adapter for data is chosen by
	 * TypeAdapterResolver from the Gson instance, the declared class and the value itself.
	 */
	private fun writeFields(gson: Gson, jsonWriter: JsonWriter, fieldCodes: IntWriter) {
		fieldCodes.writeFieldName(jsonWriter, 101)
		val data = this.data
		TypeAdapterResolver.resolve(gson, Data::class.java, data).write(jsonWriter, data)
		fieldCodes.writeFieldName(jsonWriter, 326)
		jsonWriter.value(this.type)
	}

	fun write(gson: Gson, jsonWriter: JsonWriter, fieldCodes: IntWriter) {
		jsonWriter.beginObject()
		writeFields(gson, jsonWriter, fieldCodes)
		jsonWriter.endObject()
	}

	/**
	 * Each piece is decoded into a fresh one-element array, then interned. The text comes out as
	 * piece, type, piece, data and piece, and data is rendered by Data.toString.
	 */
	override fun toString(): String {
		val type = this.type
		val data = this.data
		val first = arrayOfNulls<Any>(1)
		decodeString(AndroidCharacter.getMirror('0').code - 48, charArrayOf(), first)
		val builder = StringBuilder((first[0] as String).intern()).append(type)
		val second = arrayOfNulls<Any>(1)
		decodeString(Gravity.getAbsoluteGravity(0, 0), charArrayOf(), second)
		val builder1 = builder.append((second[0] as String).intern()).append(data)
		val third = arrayOfNulls<Any>(1)
		decodeString(TextUtils.indexOf("", '0', 0) + 1, charArrayOf(), third)
		return builder1.append((third[0] as String).intern()).toString()
	}

	/**
	 * Tolerates the nulls left by the no-argument constructor; with both fields null the hash is
	 * 0.
	 */
	override fun hashCode(): Int {
		return (type?.hashCode() ?: 0) * 31 + (data?.hashCode() ?: 0)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OcrImageResponse) return false
		if (type != other.type) return false
		if (data != other.data) return false
		return true
	}

	/**
	 * Only the reference to data is passed on, so the copy and the original share one mutable
	 * Data, and setting front on either shows in both.
	 */
	fun copy(type: String = this.type, data: Data = this.data): OcrImageResponse {
		return OcrImageResponse(type, data)
	}

	/**
	 * Together with component2, lets callers destructure as val (type, data) = response.
	 */
	operator fun component1(): String = type

	operator fun component2(): Data = data

	/**
	 * Mutable holder whose equals, hashCode and toString are written out below in place of the
	 * generated ones.
	 */
	data class Data(
		var front: String? = null,
		var back: String? = null
	) {
		companion object {
			/**
			 * When non-null, this table is passed through a reflected method in decodeString
			 * before characters are looked up in it; initTables sets it to a new array.
			 */
			private var charTable: CharArray? = null
			private var shiftKey = 0
			private val cipherTable = byteArrayOf()
			private var useCharTable = false
			/**
			 * Set to true by initTables, so decodeString takes its byte-array path and ignores the
			 * char and int inputs.
			 */
			private var forwardMode = false

			init {
				initTables()
			}

			internal fun initTables() {
				charTable = charArrayOf()
				shiftKey = 2083946006
				useCharTable = true
				forwardMode = true
			}

			// Decodes an obfuscated string literal into out[0].
			private fun decodeString(
				encoded: ByteArray?,
				encodedInts: IntArray?,
				lengthKey: Int,
				encodedChars: CharArray?,
				out: Array<Any?>
			) {
				val cursor = IntPair()
				var table = charTable
				// Maps each table character through the reflected method and uses the mapped copy
				// for this call only; the stored charTable is never replaced.
				if (table != null) {
					val length = table.size
					val mapped = CharArray(length)
					for (index in 0 until length) {
						val c = table[index]
						mapped[index] = try {
							var method = MethodLookup.cached(884647761)
							if (method == null) {
								method = MethodLookup.resolve(
									Process.getElapsedCpuTime().sign + 47,
									6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
									(ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
									-1965636913,
									false,
									"",
									arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
								)
							}
							(method as Method).invoke(null, c.code) as Char
						} catch (e: Throwable) {
							// Method.invoke wraps exceptions thrown by the target in
							// InvocationTargetException; rethrowing the cause surfaces the
							// original exception to the caller.
							throw e.cause ?: e
						}
					}
					table = mapped
				}
				// shiftKey is transformed once per call, and that value is subtracted from every
				// looked-up table character below.
				val shift = shiftKey
				val transformed = try {
					var method = MethodLookup.cached(-527748713)
					if (method == null) {
						val keyByte: Byte = 0
						val nextByte = (keyByte + 1).toByte()
						method = MethodLookup.resolve(
							ImageFormat.getBitsPerPixel(0) + 536,
							3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
							(Process.getElapsedCpuTime().sign - 1).toChar(),
							1592218633,
							false,
							decryptString(keyByte.toShort(), nextByte.toInt(), (nextByte - 1).toByte()),
							arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
						)
					}
					(method as Method).invoke(null, shift) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// Picks the input: the byte array when forwardMode is set, otherwise the char
				// array when useCharTable is set, otherwise the int array. Only the chosen input
				// is dereferenced, so the others may be null.
				if (!forwardMode) {
					if (useCharTable) {
						cursor.length = encodedChars!!.size
						val result = CharArray(cursor.length)
						cursor.index = 0
						while (cursor.index < cursor.length) {
							// Input is read from its last element to its first, so result[0] comes
							// from the final encoded element.
							result[cursor.index] = (table!![
								encodedChars[cursor.length - 1 - cursor.index].code - lengthKey
							].code - transformed).toChar()
							// The looked-up method advances the cursor.
							try {
								var method = MethodLookup.cached(-986271398)
								if (method == null) {
									val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
									val zero: Byte = 0
									method = MethodLookup.resolve(
										Color.rgb(0, 0, 0) + 16777512,
										(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
										Color.alpha(0).toChar(),
										2069550276,
										false,
										decryptString(zero.toShort(), zero.toInt(), zero),
										arrayOf<Class<*>>(Any::class.java, Any::class.java)
									)
								}
								(method as Method).invoke(null, cursor, cursor)
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
						}
						out[0] = String(result)
						return
					}
					cursor.length = encodedInts!!.size
					val result = CharArray(cursor.length)
					cursor.index = 0
					while (cursor.index < cursor.length) {
						result[cursor.index] = (table!![
							encodedInts[cursor.length - 1 - cursor.index] - lengthKey
						].code - transformed).toChar()
						// Only this int-array loop advances the cursor itself; the other two loops
						// depend on the reflected call to move cursor.index forward.
						cursor.index++
					}
					out[0] = String(result)
					return
				}
				// Signed bytes plus lengthKey give the table index; for example, byte -3 with
				// lengthKey 5 reads table[2]. The output has as many characters as the encoded
				// array has elements.
				cursor.length = encoded!!.size
				val result = CharArray(cursor.length)
				cursor.index = 0
				while (cursor.index < cursor.length) {
					result[cursor.index] = (table!![
						encoded[cursor.length - 1 - cursor.index] + lengthKey
					].code - transformed).toChar()
					// The looked-up method advances the cursor.
					try {
						var method = MethodLookup.cached(-986271398)
						if (method == null) {
							val friction = ViewConfiguration.getScrollFriction()
							val zero: Byte = 0
							method = MethodLookup.resolve(
								296 - (Process.myTid() shr 22),
								6 - Gravity.getAbsoluteGravity(0, 0),
								(1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
								2069550276,
								false,
								decryptString(zero.toShort(), zero.toInt(), zero),
								arrayOf<Class<*>>(Any::class.java, Any::class.java)
							)
						}
						(method as Method).invoke(null, cursor, cursor)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				out[0] = String(result)
			}

			// Builds a member name for the reflective lookups from the cipher table.
			private fun decryptString(count: Short, start: Int, offset: Byte): String {
				// Produces count * 3 + 1 bytes. The first byte is 116 - start * 4 and each later
				// byte adds the next table entry; with count 0 the loop returns after one byte
				// without reading the table. ISO_8859_1 maps each byte to exactly one character.
				val last = count * 3
				var tableIndex = offset * 3 + 4
				var current = 116 - start * 4
				val table = cipherTable
				val out = ByteArray(last + 1)
				var written = -1
				if (table == null) {
					current = tableIndex + last
					tableIndex++
				}
				while (true) {
					written++
					out[written] = current.toByte()
					if (written == last) {
						return String(out, Charsets.ISO_8859_1)
					}
					current += table[tableIndex]
					tableIndex++
				}
			}
		}

		/**
		 * Mirrors the outer readField with codes 375 for front and 164 for back. A null clears the
		 * field, a boolean is stored as its text, and any other code is skipped. Members not
		 * present keep their current values.
		 */
		fun read(gson: Gson, jsonReader: JsonReader, fieldCodes: IntFieldReader) {

			jsonReader.beginObject()
			while (jsonReader.hasNext()) {
				val fieldCode = fieldCodes.readFieldCode(jsonReader)

				val isSet = jsonReader.peek() != JsonToken.NULL

				when (fieldCode) {

					375 -> {
						if (!isSet) {
							this.front = null
							jsonReader.nextNull()
							continue
						}
						if (jsonReader.peek() == JsonToken.BOOLEAN) {
							this.front = jsonReader.nextBoolean().toString()
						} else {
							this.front = jsonReader.nextString()
						}
					}

					164 -> {
						if (!isSet) {
							this.back = null
							jsonReader.nextNull()
							continue
						}
						if (jsonReader.peek() == JsonToken.BOOLEAN) {
							this.back = jsonReader.nextBoolean().toString()
						} else {
							this.back = jsonReader.nextString()
						}
					}

					else -> jsonReader.skipValue()
				}
			}
			jsonReader.endObject()
		}


		/**
		 * Writes back under code 448 before front under 609; a null field is handed to
		 * JsonWriter.value, which applies the writer's own null handling.
		 */
		fun write(gson: Gson, jsonWriter: JsonWriter, fieldCodes: IntWriter) {
			jsonWriter.beginObject()
			fieldCodes.writeFieldName(jsonWriter, 448)
			jsonWriter.value(this.back)
			fieldCodes.writeFieldName(jsonWriter, 609)
			jsonWriter.value(this.front)
			jsonWriter.endObject()
		}


		override fun toString(): String {
			val front = this.front
			val back = this.back
			val first = arrayOfNulls<Any>(1)
			// The char and int inputs are passed as null because initTables selects the byte path;
			// each piece is as long as its byte array.
			decodeString(byteArrayOf(), null, 127 - View.resolveSize(0, 0), null, first)
			val builder = StringBuilder((first[0] as String).intern()).append(front)
			val second = arrayOfNulls<Any>(1)
			decodeString(byteArrayOf(), null, 128 - SystemClock.elapsedRealtime().sign, null, second)
			val builder1 = builder.append((second[0] as String).intern()).append(back)
			val third = arrayOfNulls<Any>(1)
			decodeString(
				byteArrayOf(-113),
				null,
				(ViewConfiguration.getPressedStateDuration() shr 16) + 127,
				null,
				third
			)
			return builder1.append((third[0] as String).intern()).toString()
		}

		/**
		 * Standard 31-multiplier combination; two instances with equal front and back hash alike,
		 * matching equals below.
		 */
		override fun hashCode(): Int {
			var result = front?.hashCode() ?: 0
			result = 31 * result + (back?.hashCode() ?: 0)
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (front != other.front) return false
			if (back != other.back) return false
			return true
		}
	}

	companion object {
		private var xorKey = 0L
		private val cipherTable = byteArrayOf()
		private val cipherOffset = 0

		init {
			initCipherKey()
		}

		internal fun initCipherKey() {
			// Must run before decodeString, which mixes this key into the permutation and into
			// every reflected call.
			xorKey = 218036338424563756L
		}

		// Stands in for an absent value, as left by the no-argument constructor or a JSON null.
		@Suppress("UNCHECKED_CAST")
		private fun <T> nullValue(): T = null as T

		// Decodes an obfuscated string literal into out[0].
		private fun decodeString(keyIndex: Int, encoded: CharArray, out: Array<Any?>) {
			val permuter = CharPermuter()
			val decoded = CharPermuter.permute(
				xorKey xor 0xda446ec43d8e9a58uL.toLong(),
				encoded,
				keyIndex
			)
			permuter.index = 4
			while (permuter.index < decoded.size) {
				permuter.base = permuter.index - 4
				val position = permuter.index
				val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
				val base = permuter.base.toLong()
				val key = xorKey
				decoded[position] = try {
					var method = MethodLookup.cached(-212998403)
					if (method == null) {
						val keyByte = cipherOffset.toByte()
						method = MethodLookup.resolve(
							106 - TextUtils.getOffsetAfter("", 0),
							SystemClock.elapsedRealtimeNanos().sign + 5,
							(53784 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
							1294041955,
							false,
							decryptString(keyByte, keyByte.toShort(), keyByte.toShort()),
							arrayOf<Class<*>>(
								Long::class.javaPrimitiveType!!,
								Long::class.javaPrimitiveType!!,
								Long::class.javaPrimitiveType!!
							)
						)
					}
					(method as Method).invoke(null, mixed, base, key) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// The looked-up method advances the permuter.
				try {
					var method = MethodLookup.cached(1863778244)
					if (method == null) {
						method = MethodLookup.resolve(
							61 - SystemClock.uptimeMillis().sign,
							View.MeasureSpec.getMode(0) + 6,
							(43250 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
							-780494246,
							false,
							"",
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, permuter, permuter)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			out[0] = String(decoded, 4, decoded.size - 4)
		}

		// Builds a member name for the reflective lookups from the cipher table.
		private fun decryptString(start: Byte, lengthKey: Short, seed: Short): String {
			// Produces 1 - lengthKey * 3 bytes. The first byte is seed * 2 + 67, and each later
			// byte subtracts the next table entry. The single caller passes zeros, which gives one
			// byte, and the loop returns before reading the table.
			var cipherIndex = 3 - start * 4
			val table = cipherTable
			val resultLen = 1 - lengthKey * 3
			var current = seed * 2 + 67
			val out = ByteArray(resultLen)
			var written = 0
			if (table == null) {
				current = cipherIndex + -current
			}
			while (true) {
				cipherIndex++
				val next = written + 1
				out[written] = current.toByte()
				if (next == resultLen) {
					return String(out, Charsets.ISO_8859_1)
				}
				current += -table[cipherIndex]
				written = next
			}
		}
	}
}
