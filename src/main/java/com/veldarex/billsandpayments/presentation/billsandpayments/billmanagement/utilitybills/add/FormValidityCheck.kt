/*
 * Checks the three inputs of the add-utility-bill form and reports whether they are all
 * acceptable. The class is itself a suspend function type, so callers invoke an instance directly
 * with the selected company position, company code and utility number. Its companion holds shared
 * mutable state and two private helpers. decodeString builds a string by indexing into
 * literalChars through one of three index arrays, calling methods found through MethodLookup, and
 * hands the result back in the first slot of the passed array.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Valid when a company is selected, the company code has more than one character
 * and the utility number is not blank.
 */
internal class FormValidityCheck : suspend (Int, String, String) -> Boolean {

	/**
	 * The infix and on Boolean does not short-circuit, so all three checks always run. For
	 * example, position 0, code "AB" and number " " gives false because the number is blank.
	 * Position -1, or a code of length 1, also gives false.
	 */
	override suspend fun invoke(companyPosition: Int, utilityCompanyCode: String, utilityNumber: String): Boolean = (companyPosition != -1) and (utilityCompanyCode.length > 1) and (utilityNumber.isNotBlank())

/**
 * These fields are static and shared by every call; decodeString overwrites rotatingIndexA as it
 * runs.
 */
companion object {
private val encodedBytes: ByteArray = byteArrayOf()
private var rotatingIndexA: Int = 0
private var rotatingIndexB: Int = 1
private var literalChars: CharArray = charArrayOf()
private var seedValue: Int = 2083945984
private var useSourceChars: Boolean = true
private var cacheEnabled: Boolean = true

/**
 * Builds a short string from [encodedBytes], starting from a value derived from [base].
 */
private fun decodeLiteral(count: Int, offset: Int, base: Int): String {
		// index is incremented before each read, so the first byte read is encodedBytes[offset +
		// 5].
		var index = offset + 4
		val bytes = encodedBytes
		// Output length is count * 3 + 1. With count 0, as in every call in decodeString, the loop
		// writes one byte and returns before reading encodedBytes.
		val lastIndex = count * 3
		var current = base * 4 + 112
		val result = ByteArray(lastIndex + 1)
		var position = 0
		if (bytes == null) {
			current += lastIndex
		}
		while (true) {
			index++
			result[position] = current.toByte()
			if (position == lastIndex) {
				// ISO-8859-1 maps each byte to exactly one char, so the string length equals
				// result.size.
				return String(result, Charsets.ISO_8859_1)
			}
			val next = bytes[index]
			position++
			current += next
		}
	}

/**
 * Decodes a string from [literalChars] using the indices of one of the given arrays
 * and stores it in the first slot of [flag].
 */
private fun decodeString(
	numChars: ByteArray,
	charPositions: IntArray?,
	keyOffset: Int,
	charSet: CharArray?,
	flag: Array<Any?>
) {
	// decoder carries the loop bound (count) and cursor (index) shared with the reflectively
	// invoked step method.
	val decoder = IntPair()
	while (true) {
		try {
			var secretCodes: CharArray = literalChars
			if (secretCodes != null) {
				val rotation = rotatingIndexB + 17
				// With rotatingIndexB at 1, rotation is 18. That is even, so the loop below starts
				// at i = 0.
				rotatingIndexA = rotation % 128
				val magicNumbers = CharArray(secretCodes.size)
				var i = if (rotation % 2 != 0) 1 else 0
				while (i < secretCodes.size) {
					val step = rotatingIndexB + 73
					rotatingIndexA = step % 128
					// step is rotatingIndexB + 73, which is 74 while rotatingIndexB stays 1, so
					// the even path below is the one taken.
					if (step % 2 != 0) {
						val code = secretCodes[i]
						var charMethod = MethodLookup.getCachedMethod(884647761)
						if (charMethod == null) {
							charMethod = MethodLookup.loadMethod(
								48 - (ViewConfiguration.getFadingEdgeLength() shr 16),
								5 - Process.getGidForName(""),
								(-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
								-1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE)
							)
						}
						magicNumbers[i] = ((charMethod as Method).invoke(null, code.code) as Char)
						continue
					}
					val code = secretCodes[i]
					// The method is fetched from the cache by key and loaded only on a miss. It is
					// then invoked statically with the char code, and its result is cast to Char.
					var charMethod = MethodLookup.getCachedMethod(884647761)
					if (charMethod == null) {
						val first = 48 - Color.alpha(0)
						val second = AndroidCharacter.getMirror('0').code - 42
						val maxVolume = AudioTrack.getMaxVolume()
						charMethod = MethodLookup.loadMethod(
							first, second,
							((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
							-1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE)
						)
					}
					magicNumbers[i] = ((charMethod as Method).invoke(null, code.code) as Char)
					i++
				}
				// Later indexing reads from the transformed copy, not from literalChars itself.
				secretCodes = magicNumbers
			}
			val seed = seedValue
			var shiftMethod = MethodLookup.getCachedMethod(-527748713)
			if (shiftMethod == null) {
				val first = 534 - TextUtils.lastIndexOf("", '0', 0)
				val second = 3 - TextUtils.indexOf("", "")
				val third = (Process.myPid() shr 22).toChar()
				val zero: Byte = 0
				val minusOne = (zero - 1).toByte()
				shiftMethod = MethodLookup.loadMethod(
					first, second, third, 1592218633, false,
					decodeLiteral(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toInt()),
					arrayOf<Class<*>>(Integer.TYPE)
				)
			}
			// shiftFactor is subtracted from every output char in all three branches.
			val shiftFactor = ((shiftMethod as Method).invoke(null, seed) as Int)
			// cacheEnabled and useSourceChars choose the index source. numChars entries have
			// keyOffset added; charSet codes and charPositions have it subtracted.
			if (cacheEnabled) {
				rotatingIndexA = (rotatingIndexB + 55) % 128
				decoder.count = (numChars.size)
				var output = CharArray(decoder.count)
				decoder.index = (0)
				// The looked-up method advances decoder.index.
				while (decoder.index < decoder.count) { output.also { it[decoder.index] = ((secretCodes[(numChars.get((decoder.count - 1) - decoder.index)) + keyOffset].code - shiftFactor).toChar()) }
					var stepMethod = MethodLookup.getCachedMethod(-986271398)
					if (stepMethod == null) {
						val first = 296 - (ViewConfiguration.getScrollBarSize() shr 8)
						val second = 6 - (KeyEvent.getMaxKeyCode() shr 16)
						val threadTime = SystemClock.currentThreadTimeMillis()
						val third = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
						val zero: Byte = 0
						val minusOne = (zero - 1).toByte()
						stepMethod = MethodLookup.loadMethod(
							first, second, third, 2069550276, false,
							decodeLiteral(zero.toInt(), minusOne.toInt(), (-minusOne).toByte().toInt()),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(stepMethod as Method).invoke(null, decoder, decoder)
				}
				// The result goes into flag[0] because the function returns Unit.
				flag[0] = (String(output))
			} else if (useSourceChars) {
				// charSet!! throws NullPointerException when this branch runs and charSet is null.
				decoder.count = (charSet!!.size)
				var output = CharArray(decoder.count)
				decoder.index = (0)
				// The looked-up method advances decoder.index.
				while (decoder.index < decoder.count) {
					rotatingIndexA = (rotatingIndexB + 93) % 128
					output.also { it[decoder.index] = ((secretCodes[(charSet.get((decoder.count - 1) - decoder.index)).code - keyOffset].code - shiftFactor).toChar()) }
					var stepMethod = MethodLookup.getCachedMethod(-986271398)
					if (stepMethod == null) {
						val first = (ViewConfiguration.getTouchSlop() shr 8) + 296
						val minVolume = AudioTrack.getMinVolume()
						val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6
						val third = Gravity.getAbsoluteGravity(0, 0).toChar()
						val zero: Byte = 0
						val minusOne = (zero - 1).toByte()
						stepMethod = MethodLookup.loadMethod(
							first, second, third, 2069550276, false,
							decodeLiteral(zero.toInt(), minusOne.toInt(), (-minusOne).toByte().toInt()),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(stepMethod as Method).invoke(null, decoder, decoder)
				}
				flag[0] = (String(output))
			} else {
				decoder.count = (charPositions!!.size)
				var output = CharArray(decoder.count)
				decoder.index = (0)
				// Unlike the other two branches, this one advances decoder.index itself.
				while (decoder.index < decoder.count) { output.also { it[decoder.index] = ((secretCodes[(charPositions.get((decoder.count - 1) - decoder.index)) - keyOffset].code - shiftFactor).toChar()) }
					++decoder.index
				}
				flag[0] = (String(output))
			}
			// Every branch completes in one pass, so the loop ends here or by throwing.
			break
		} catch (e: Throwable) {
			// Rethrowing the cause means an InvocationTargetException from Method.invoke surfaces
			// as the exception the invoked method threw.
			throw e.cause ?: e
		}
	}
}
}
}
