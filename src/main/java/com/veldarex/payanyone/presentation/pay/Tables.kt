/*
 * Rebuilds strings at run time from encoded char arrays, and hands them to BindingInflater as its
 * reference name and signature. Each getter derives a length and a shift from platform calls, then
 * passes them with its encoded array to decodeString, which returns its answer through a one-slot
 * array. decodeString remaps SYMBOLS through a reflectively resolved int-to-char method, maps
 * STRIDE through the same method to get the row width, decodes the input two chars at a time
 * against the remapped table, and then XORs every char. Each reflective method is taken from
 * MethodLookup's cache by a fixed id and resolved only when that lookup returns null.
 */
package com.veldarex.payanyone.presentation.pay

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

internal object Tables {
	private var toggleA = 0
	private var toggleB = 1

	/** Seed char; mapped through the resolved method it gives the row width of [SYMBOLS]. */
	private const val STRIDE: Char = '\u0cf0'

	/** Table the character pairs are looked up in. */
	private var SYMBOLS: CharArray? = null

	/** Packed bytes read by [decodePacked]. */
	private val DATA = byteArrayOf()

	/** Masked to get the first argument of [decodePacked]. */
	private const val DATA_KEY: Int = 95

	init {
		initChars()
	}

	private fun initChars() {
		SYMBOLS = CharArray(0)
	}

	fun firstName(): String {
		val encrypted = CharArray(0)
		val fieldIndex = run {
			val touchSlop = ViewConfiguration.getTouchSlop()
			7 - (touchSlop shr 8)
		}
		// toByte keeps only the low 8 bits, so the shift later subtracted from each char lies in
		// -128..127.
		val fieldName = (78 - TextUtils.indexOf("", "", 0)).toByte()
		val result = arrayOfNulls<Any>(1)
		decodeString(encrypted, fieldIndex, fieldName, result)
		// intern makes every call return the same instance for equal text.
		return (result[0] as java.lang.String).intern()
	}

	fun secondName(): String {
		val encrypted = CharArray(0)
		val fieldIndex = run {
			val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
			131 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
		}
		val fieldName = (AndroidCharacter.getMirror('0').code + 74).toByte()
		val result = arrayOfNulls<Any>(1)
		decodeString(encrypted, fieldIndex, fieldName, result)
		return (result[0] as java.lang.String).intern()
	}

	@JvmStatic
	private fun decodeString(
		encrypted: CharArray,
		key1: Int,
		key2: Byte,
		result: Array<Any?>
	) {
		try {
			val jPolynomialDecoder = ParsedFields()
			// The remap writes into a new array, so SYMBOLS itself is never changed. When SYMBOLS
			// is null, no remap happens and table stays null.
			var table = SYMBOLS
			if (table != null) {
				toggleA = (toggleB + 105) % 128
				val length = table.size
				val converted = CharArray(length)
				var n = 0
				while (n < length) {
					val step = toggleA + 67
					toggleB = step % 128
					if (step % 2 == 0) {
						val c = table[n]
						val args = arrayOf<Any?>(c.code)
						// On a cache miss, resolve is given numbers derived from platform calls, a
						// salt char, a name from decodePacked and a single int parameter type.
						var method = MethodLookup.getCached(1367257159)
						if (method == null) {
							val base = 320 - (ViewConfiguration.getJumpTapTimeout() shr 16)
							val scrollFriction = ViewConfiguration.getScrollFriction()
							val span = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
							val salt = (3213 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
							val b1 = (DATA_KEY and 2).toByte()
							val b2 = (b1 - 2).toByte()
							method = MethodLookup.resolve(
								base, span, salt, -283978279, false,
								decodePacked(b1.toInt(), b2.toShort(), b2.toShort()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
							)
						}
						converted[n] = (method as Method).invoke(null, *args) as Char
						continue
					}
					val c = table[n]
					val args = arrayOf<Any?>(c.code)
					var method = MethodLookup.getCached(1367257159)
					if (method == null) {
						val base = 320 - (ViewConfiguration.getFadingEdgeLength() shr 16)
						val span = (Process.myTid() shr 22) + 6
						val salt = (Process.getGidForName("") + 3214).toChar()
						val b1 = (DATA_KEY and 2).toByte()
						val b2 = (b1 - 2).toByte()
						method = MethodLookup.resolve(
							base, span, salt, -283978279, false,
							decodePacked(b1.toInt(), b2.toShort(), b2.toShort()),
							arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
						)
					}
					converted[n] = (method as Method).invoke(null, *args) as Char
					n++
				}
				table = converted
			}

			// This uses the same cache id as the per-char remap, so the row width is STRIDE passed
			// through that same method.
			val seedArgs = arrayOf<Any?>(STRIDE.code)
			var seedMethod = MethodLookup.getCached(1367257159)
			if (seedMethod == null) {
				val base = 319 - KeyEvent.getModifierMetaStateMask().toByte()
				val span = 6 - (ViewConfiguration.getScrollBarSize() shr 8)
				val salt = (((Process.getThreadPriority(0) + 20) shr 6) + 3213).toChar()
				val b1 = (DATA_KEY and 2).toByte()
				val b2 = (b1 - 2).toByte()
				seedMethod = MethodLookup.resolve(
					base, span, salt, -283978279, false,
					decodePacked(b1.toInt(), b2.toShort(), b2.toShort()),
					arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
				)
			}
			val scrambleKey = (seedMethod as Method).invoke(null, *seedArgs) as Char

			// An odd trailing char is only shifted; the rest is decoded in pairs.
			val decoded = CharArray(key1)
			var i = key1
			// For key1 = 5, index 4 is shifted by key2 and i becomes 4, which leaves pairs 0-1 and
			// 2-3 for the loop below.
			if (key1 % 2 != 0) {
				i--
				decoded[i] = (encrypted[i].code - key2).toChar()
			}
			// If key1 is 0 or 1, there is no full pair, so pair decoding is skipped.
			if (i > 1) {
				// ParsedFields holds the current pair: its index, both chars (first and third),
				// and rowA, rowB, second and colB, which the code below reads after passing the
				// object to the resolved methods.
				jPolynomialDecoder.index = 0
				while (jPolynomialDecoder.index < i) {
					toggleB = (toggleA + 111) % 128
					jPolynomialDecoder.first = encrypted[jPolynomialDecoder.index]
					jPolynomialDecoder.third = encrypted[jPolynomialDecoder.index + 1].code
					// A pair of two equal chars is only shifted. With key2 = 3, two chars of code
					// 100 both become 97.
					when (jPolynomialDecoder.first.code) {
						jPolynomialDecoder.third -> {
							toggleB = (toggleA + 59) % 128
							decoded[jPolynomialDecoder.index] = (jPolynomialDecoder.first.code - key2).toChar()
							decoded[jPolynomialDecoder.index + 1] = (jPolynomialDecoder.third - key2).toChar()
						}
						else -> {
							val pairArgs = arrayOf<Any?>(
								jPolynomialDecoder,
								jPolynomialDecoder,
								scrambleKey.code,
								jPolynomialDecoder,
								jPolynomialDecoder,
								scrambleKey.code,
								jPolynomialDecoder,
								jPolynomialDecoder,
								scrambleKey.code,
								jPolynomialDecoder,
								jPolynomialDecoder,
								scrambleKey.code,
								jPolynomialDecoder,
							)
							// The pair method takes the state object several times, interleaved
							// with the row width. It returns an int that picks the branch below.
							var pairMethod = MethodLookup.getCached(-171403031)
							if (pairMethod == null) {
								val threadTime = SystemClock.currentThreadTimeMillis()
								val base = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 111
								val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
								val span = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
								val maxVolume = AudioTrack.getMaxVolume()
								val salt = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
								val b1 = 0.toByte()
								val b2 = b1
								pairMethod = MethodLookup.resolve(
									base, span, salt, 1269103991, false,
									decodePacked(b1.toInt(), b2.toShort(), b2.toShort()),
									arrayOf<Class<*>?>(
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java
									)
								)
							}
							val firstRow = (pairMethod as Method).invoke(null, *pairArgs) as Int
							// If the result equals colB, a second resolved method gives the first
							// char's table index. The second char's index is rowB * width + colB.
							when (firstRow) {
								jPolynomialDecoder.colB -> {
									val rowArgs = arrayOf<Any?>(
										jPolynomialDecoder,
										jPolynomialDecoder,
										scrambleKey.code,
										scrambleKey.code,
										jPolynomialDecoder,
										jPolynomialDecoder,
										scrambleKey.code,
										scrambleKey.code,
										jPolynomialDecoder,
										scrambleKey.code,
										jPolynomialDecoder,
									)
									var rowMethod = MethodLookup.getCached(-269196218)
									if (rowMethod == null) {
										val base = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 302
										val span = TextUtils.indexOf("", "", 0, 0) + 6
										val salt = (17106 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
										val b1 = (DATA_KEY and 3).toByte()
										val b2 = (b1 - 3).toByte()
										rowMethod = MethodLookup.resolve(
											base, span, salt, 1368916440, false,
											decodePacked(b1.toInt(), b2.toShort(), b2.toShort()),
											arrayOf<Class<*>?>(
												Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
												Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
												Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
												Any::class.java, Int::class.javaPrimitiveType, Any::class.java
											)
										)
									}
									val colIdx = (rowMethod as Method).invoke(null, *rowArgs) as Int
									val rowIdx = jPolynomialDecoder.rowB * scrambleKey.code + jPolynomialDecoder.colB
									// table!! requires a non-null table. That holds only when
									// SYMBOLS was set, which initChars does during object
									// initialization.
									decoded[jPolynomialDecoder.index] = table!![colIdx]
									decoded[jPolynomialDecoder.index + 1] = table!![rowIdx]
									toggleB = (toggleA + 117) % 128
								}
								else -> {
									// When both chars share a row, each column moves one step left
									// with wraparound. With width 5, column 0 becomes 4 and column
									// 3 becomes 2.
									if (jPolynomialDecoder.rowA == jPolynomialDecoder.rowB) {
										jPolynomialDecoder.second =
											(jPolynomialDecoder.second + scrambleKey.code - 1) % scrambleKey.code
										jPolynomialDecoder.colB =
											(jPolynomialDecoder.colB + scrambleKey.code - 1) % scrambleKey.code
										val colIdx = jPolynomialDecoder.rowA * scrambleKey.code + jPolynomialDecoder.second
										val rowIdx = jPolynomialDecoder.rowB * scrambleKey.code + jPolynomialDecoder.colB
										decoded[jPolynomialDecoder.index] = table!![colIdx]
										decoded[jPolynomialDecoder.index + 1] = table!![rowIdx]
									} else {
										// If the rows differ, the columns are exchanged. The first
										// char takes rowA with colB, and the second takes rowB
										// with the column held in second.
										val colIdx = jPolynomialDecoder.rowA * scrambleKey.code + jPolynomialDecoder.colB
										val rowIdx = jPolynomialDecoder.rowB * scrambleKey.code + jPolynomialDecoder.second
										decoded[jPolynomialDecoder.index] = table!![colIdx]
										decoded[jPolynomialDecoder.index + 1] = table!![rowIdx]
									}
								}
							}
						}
					}
					// The index moves forward by two and stops at i, so an odd trailing char is
					// left as set above.
					jPolynomialDecoder.index += 2
					toggleA = (toggleB + 103) % 128
				}
			}

			// XOR-decrypt
			var j = 0
			// The mask is applied last, to all key1 chars, including the one shifted alone.
			while (j < key1) {
				toggleB = (toggleA + 79) % 128
				decoded[j] = (decoded[j].code xor 0x359a).toChar()
				j++
			}

			result[0] = String(decoded)
		} catch (e: Throwable) {
			// Reflective failures surface as their cause.
			throw e.cause ?: e
		}
	}

	/**
	 * Builds bytes as a running sum. The first byte is packedLength + 117, and each later byte
	 * adds the next DATA byte to the previous one. The array holds 1 - 4 * sep bytes, and the loop
	 * stops once dstIndex reaches -4 * sep. With sep 0, the value every caller here passes, the
	 * result is a single byte and DATA is never read. The String(byte[], 0) constructor turns each
	 * byte into a char with a zero high byte.
	 */
	private fun decodePacked(packedLength: Int, offset: Short, sep: Short): String {
		var current = packedLength + 117
		val last = sep * 4
		val data: ByteArray? = DATA
		var srcIndex: Int = 4 - offset * 3
		val result = ByteArray(1 - last)
		val end = 0 - last
		var dstIndex = 0
		if (data == null) {
			current += end
			srcIndex++
		}
		while (true) {
			result[dstIndex] = current.toByte()
			if (dstIndex == end) {
				return java.lang.String(result, 0).toString()
			}
			dstIndex++
			current += data!![srcIndex]
			srcIndex++
		}
	}
}
