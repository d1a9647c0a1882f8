/*
 * Holds the three nullable string fields of a QR payment response, filled from JSON by Gson
 * through the SerializedName keys, and overrides toString, hashCode and equals. toString builds
 * its text by calling decodeString four times for the label pieces, with the three field values
 * placed between them. decodeString turns an encoded char array into a String in os[0]. It
 * resolves helper methods by reflection through MethodLookup, then walks the input two chars at a
 * time using a ParsedFields object that it and those helpers share. The companion's counters are
 * shared by all instances: the overrides and decodeString rewrite them on many calls, and
 * altCounterA also decides how decodeString pairs chars.
 */
package com.veldarex.shared.data.model.paymentsmodels.qrpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Gson sets each field from its JSON key, and any of them may be null, so every member below
 * handles null values.
 */
data class SetQRInstant(

	@field:SerializedName("Response")
	val response: String?,

	@field:SerializedName("strReturnMessage")
	val strReturnMessage: String?,

	@field:SerializedName("strRetVal")
	val strRetVal: String?
){
	companion object {
		private val encodedData: ByteArray = byteArrayOf()
		private val KEY_SEED: Int = 216
		private var altCounterA: Int = 0
		private var altCounterB: Int = 1
		private var stateA: Int = 0
		private var stateB: Int = 1
		private var stateC: Int = 0
		private var stateD: Int = 1
		private var encodedWidth: Char = '\u0000'
		/**
		 * initTables sets this to an empty array, so the remapping loop in decodeString runs over
		 * zero elements.
		 */
		private var charTable: CharArray? = null

		init {
			// Runs before any instance method can call decodeString, so charTable and encodedWidth
			// are already set on first use.
			initTables()
			val i = stateD + 97
			stateC = i % 128
			if (i % 2 != 0) {
				throw NullPointerException()
			}
		}

		// Decodes an obfuscated string of the given length into os[0], using a reflectively resolved char table.
		private fun decodeString(cs: CharArray, i: Int, b: Byte, os: Array<Any?>) {
			// om holds the current pair (index, first, third) and is passed to the reflective
			// helpers; the loop then reads its second, frame, stackFrames and packageOffset
			// fields.
			val om = ParsedFields()
			var table = charTable
			if (table != null) {
				val length = table.size
				val cs1 = CharArray(length)
				// Maps each table char through the helper cached under 1367257159 into a new
				// array, so charTable itself is never modified.
				for (i2 in 0 until length) {
					val candidate = table[i2]
					val charValue = try {
						val args = arrayOf<Any?>(candidate.code)
						// The cache is checked first, and the lookup seeds are computed only on a
						// miss; the platform calls on zero inputs usually add nothing, for example
						// a 300 ms timeout shifted right by 16 gives 0.
						var method = MethodLookup.findCached(1367257159)
						if (method == null) {
							val parameterTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
							val startSeedA = 320 - Color.red(0)
							val startSeedB = Color.red(0) + 6
							val length = (3213 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
							val startOffsetA = 2.toByte()
							val startOffsetB = (startOffsetA - 2).toByte()
							method = MethodLookup.findMethod(startSeedA, startSeedB, length, -283978279, false, decodeConstant(startOffsetA.toShort(), startOffsetB.toInt(), (startOffsetB - 1).toByte().toInt()), parameterTypes)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps a helper's exception in InvocationTargetException,
						// so rethrowing its cause surfaces the helper's own exception.
						throw e.cause ?: e
					}
					cs1[i2] = charValue
				}
				table = cs1
			}
			val f = encodedWidth
			// The same helper applied to encodedWidth gives charValue2, which is used below both
			// as the row width of the table and as the modulus.
			val charValue2 = try {
				val args = arrayOf<Any?>(f.code)
				var method = MethodLookup.findCached(1367257159)
				if (method == null) {
					val parameterTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
					val startSeedA = TextUtils.getTrimmedLength("") + 320
					val startSeedB = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6
					val length = (3213 - View.MeasureSpec.getSize(0)).toChar()
					val startOffsetA = 2.toByte()
					val startOffsetB = (startOffsetA - 2).toByte()
					method = MethodLookup.findMethod(startSeedA, startSeedB, length, -283978279, false, decodeConstant(startOffsetA.toShort(), startOffsetB.toInt(), (startOffsetB - 1).toByte().toInt()), parameterTypes)
				}
				(method as Method).invoke(null, *args) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val cs2 = CharArray(i)
			// For an odd length, the last char is decoded alone by subtracting b, and only the
			// even prefix goes through the pair loop; for example, i = 1 gives cs2[0] = cs[0] - b
			// and a length of 0, so the loop is skipped.
			val length = if (i % 2 != 0) {
				val i2 = i - 1
				cs2[i2] = (cs[i2].code - b).toChar()
				i2
			} else {
				i
			}
			if (length > 1) {
				om.index = 0
				while (om.index < length) {
					// The parity of altCounterA + 9 chooses where third comes from: with
					// altCounterA = 0, i3 = 9 is odd, so third is the next char; otherwise third
					// repeats the current char.
					val i3 = altCounterA + 9
					altCounterB = i3 % 128
					if (i3 % 2 == 0) {
						om.first = cs[om.index]
						om.third = cs[om.index].code
					} else {
						om.first = cs[om.index]
						om.third = cs[om.index + 1].code
					}
					// When both chars of the pair are equal, they are only shifted down by b and
					// the table is not used.
					if (om.first.code == om.third) {
						cs2[om.index] = (om.first.code - b).toChar()
						cs2[om.index + 1] = (om.third - b).toChar()
					} else {
						val intValue = try {
							val args = arrayOf<Any?>(om, om, charValue2.code, om, om, charValue2.code, om, om, charValue2.code, om, om, charValue2.code, om)
							var method = MethodLookup.findCached(-171403031)
							if (method == null) {
								val parameterTypes = arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java)
								val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
								val startSeedA = 113 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
								val startSeedB = TextUtils.getOffsetBefore("", 0) + 6
								val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
								val length = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
								val startOffsetA = 0.toByte()
								val startOffsetB = startOffsetA
								method = MethodLookup.findMethod(startSeedA, startSeedB, length, 1269103991, false, decodeConstant(startOffsetA.toShort(), startOffsetB.toInt(), (startOffsetB - 1).toByte().toInt()), parameterTypes)
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						// Table positions are computed as row * width + column, and three cases
						// choose how the two columns are picked.
						if (intValue == om.frame) {
							val i5 = altCounterB + 51
							altCounterA = i5 % 128
							val intValue2 = try {
								val args = arrayOf<Any?>(om, om, charValue2.code, charValue2.code, om, om, charValue2.code, charValue2.code, om, charValue2.code, om)
								var method = MethodLookup.findCached(-269196218)
								if (method == null) {
									val parameterTypes = arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java)
									val elapsedRealtime = SystemClock.elapsedRealtime()
									val startSeedA = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 301
									val startSeedB = ImageFormat.getBitsPerPixel(0) + 7
									val complexToFloat = TypedValue.complexToFloat(0)
									val length = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 17106).toChar()
									val startOffsetA = 3.toByte()
									val startOffsetB = (startOffsetA - 3).toByte()
									method = MethodLookup.findMethod(startSeedA, startSeedB, length, 1368916440, false, decodeConstant(startOffsetA.toShort(), startOffsetB.toInt(), (startOffsetB - 1).toByte().toInt()), parameterTypes)
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							val i7 = (om.second * charValue2.code) + om.frame
							cs2[om.index] = table!![intValue2]
							cs2[om.index + 1] = table[i7]
						} else if (om.packageOffset == om.second) {
							val i8 = altCounterA + 111
							altCounterB = i8 % 128
							// Adding width - 1 before taking the modulus moves the column back by
							// one without going negative; for example, with width 5, column 0
							// becomes (0 + 4) % 5 = 4.
							om.stackFrames = (om.stackFrames + charValue2.code - 1) % charValue2.code
							om.frame = (om.frame + charValue2.code - 1) % charValue2.code
							val i10 = (om.packageOffset * charValue2.code) + om.stackFrames
							val i11 = (om.second * charValue2.code) + om.frame
							cs2[om.index] = table!![i10]
							cs2[om.index + 1] = table[i11]
						} else {
							// In the last case the columns are swapped: the first char takes frame
							// and the second takes stackFrames.
							val i12 = (om.packageOffset * charValue2.code) + om.frame
							val i13 = (om.second * charValue2.code) + om.stackFrames
							cs2[om.index] = table!![i12]
							cs2[om.index + 1] = table[i13]
						}
					}
					om.index += 2
				}
			}
			val i14 = altCounterB + 79
			altCounterA = i14 % 128
			// Every output char, including an odd tail char, is XORed with the same mask after the
			// pair step.
			for (i15 in 0 until i) {
				cs2[i15] = (cs2[i15].code xor 0x359a).toChar()
			}
			os[0] = String(cs2)
		}

		private fun initTables() {
			charTable = charArrayOf()
			encodedWidth = '\u0cf3'
		}

		/**
		 * Builds a byte array of length 1 - 2i, starting from the key s + 117 and adding the next
		 * encodedData byte for each further position. The callers pass i = 0, so the loop returns
		 * on its first pass with one byte equal to s + 117, read as ISO-8859-1.
		 */
		private fun decodeConstant(s: Short, i: Int, i4: Int): String {
			val primary = encodedData
			var dataIdx = i4 + 4
			val doubled = i * 2
			var key = s + 117
			val result = ByteArray(1 - doubled)
			val lastIdx = 0 - doubled
			var resultIdx = 0
			if (primary == null) {
				key += dataIdx
			}
			while (true) {
				result[resultIdx] = key.toByte()
				dataIdx++
				if (resultIdx == lastIdx) {
					return String(result, charset("ISO-8859-1"))
				}
				val next = primary[dataIdx]
				resultIdx++
				key = next + key
			}
		}

	}

	/**
	 * The label pieces are decoded again on every call and then interned. A null field is appended
	 * by StringBuilder as the text "null".
	 */
	override fun toString(): String {
		val sanitizedResponse = this.response
		val sanitizedStrReturnMessage = this.strReturnMessage
		val sanitizedStrRetVal = this.strRetVal

		val os = arrayOfNulls<Any>(1)
		// With zero inputs, getDefaultSize and normalizeMetaState both return 0, so this asks for
		// 22 chars with a shift b of 95.
		decodeString(charArrayOf(), View.getDefaultSize(0, 0) + 22, (KeyEvent.normalizeMetaState(0) + 95).toByte(), os)
		val builder = java.lang.StringBuilder((os[0] as String).intern()).append(sanitizedResponse)

		val pointLength = PointF.length(0.0f, 0.0f)
		val os1 = arrayOfNulls<Any>(1)
		decodeString(charArrayOf(), Drawable.resolveOpacity(0, 0) + 19, ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 75).toByte(), os1)
		val builder1 = builder.append((os1[0] as String).intern()).append(sanitizedStrReturnMessage)

		val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
		val os2 = arrayOfNulls<Any>(1)
		decodeString(charArrayOf(), 13 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1), (77 - View.resolveSizeAndState(0, 0, 0)).toByte(), os2)
		val builder2 = builder1.append((os2[0] as String).intern()).append(sanitizedStrRetVal)

		val os3 = arrayOfNulls<Any>(1)
		decodeString(charArrayOf('\u35b6'), 1 - (ViewConfiguration.getLongPressTimeout() shr 16), (3 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(), os3)
		val result = builder2.append((os3[0] as String).intern()).toString()

		val i5 = stateB + 95
		stateA = i5 % 128
		if (i5 % 2 != 0) {
			22 / 0
		}
		return result
	}

	/**
	 * Combines the fields in declaration order with multiplier 31, counting a null as 0; for
	 * example, response hash h with both other fields null gives 961 * h.
	 */
	override fun hashCode(): Int {
		val responseHash = this.response?.hashCode() ?: 0
		val strReturnMessage = this.strReturnMessage
		val returnMessageHash = if (strReturnMessage == null) {
			val i3 = stateA + 29
			stateB = i3 % 128
			0
		} else {
			strReturnMessage.hashCode()
		}
		val strRetVal = this.strRetVal
		val retValHash = if (strRetVal != null) {
			val i3 = stateA + 95
			stateB = i3 % 128
			strRetVal.hashCode()
		} else {
			0
		}
		val currentHash = (responseHash * 31 + returnMessageHash) * 31 + retValHash
		val i4 = stateA + 83
		stateB = i4 % 128
		if (i4 % 2 == 0) {
			44 / 0
		}
		return currentHash
	}

	/**
	 * Compares the fields in declaration order with Kotlin ==, which treats two nulls as equal,
	 * and returns false at the first field that differs.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SetQRInstant) return false

		val instant = other as SetQRInstant
		if (this.response != instant.response) {
			val i1 = stateB + 113
			stateA = i1 % 128
			return false
		}
		if (this.strReturnMessage == instant.strReturnMessage) {
			// This line is reached only when response and strReturnMessage both match, so
			// strRetVal alone decides the result.
			return this.strRetVal == instant.strRetVal
		}

		val i1 = stateA + 3
		stateB = i1 % 128
		return false
	}

}
