/*
 * Runs a stored suspend block against a caller-supplied coroutine scope, updating counters held in
 * the companion object before and after the call. The counters live in the companion object, so
 * every instance and both private helpers read and write the same values. The helpers decode a
 * character array. They permute it, strip a four-char header by XOR and pass each char through a
 * method looked up by reflection. A separate helper assembles the name used for that lookup.
 */
package com.veldarex.shared.extensions

import android.graphics.Color
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.coroutines.CoroutineScope
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

internal class RepeatWhenStartedLambda constructor(
	private val block: suspend CoroutineScope.() -> Unit
) {
	/**
	 * Exceptions thrown by block propagate unchanged. Counter updates made before the call stay in
	 * effect, and the ones after it are skipped.
	 */
	suspend fun invoke(scope: CoroutineScope) {
		// Counter bookkeeping; the parity checks below never hold.
		val outerStep = stateNextA + 11
		stateNextB = outerStep % 128
		val innerStep = stateNextA + 71
		stateNextB = innerStep % 128
		val createStep = stateNextB + 19
		stateNextA = createStep % 128
		if (createStep % 2 != 0) {
			throw NullPointerException()
		}
		val resumeStep = stateNextA + 65
		stateNextB = resumeStep % 128
		// This is the only line that does the wrapped work. It suspends whenever block suspends.
		block(scope)
		val finishStep = stateNextA + 75
		stateNextB = finishStep % 128
		if (finishStep % 2 == 0) {
			throw NullPointerException()
		}
		if (innerStep % 2 == 0) {
			throw NullPointerException()
		}
		val returnStep = stateNextB + 69
		stateNextA = returnStep % 128
		if (outerStep % 2 == 0) {
			throw ArithmeticException("/ by zero")
		}
		val exitStep = stateNextA + 71
		stateNextB = exitStep % 128
		if (exitStep % 2 == 0) {
			throw NullPointerException()
		}
	}
	companion object {
		private val nameBytes: ByteArray? = byteArrayOf()
		private val nameTableBase = 230
		private var stateLow = 0
		private var stateHigh = 1
		private var stateNextA = 0
		private var stateNextB = 1
		/**
		 * The permute key is this mask XORed with a fixed constant. The mask itself is also passed
		 * as the third argument to every resolved call.
		 */
		private var keyMask: Long = -1735055664238571725L

		// Decodes an obfuscated string into output[0].
		private fun decryptString(
			keyIndex: Int,
			chars: CharArray,
			output: Array<Any?>
		) {
			val vectorArray = CharPermuter()
			val permutedArray = CharPermuter.permute(keyMask xor -0x25bb913bc27165a8L, chars, keyIndex)
			val sectorStride = 4
			// Decoding starts at index 4. Indices 0 to 3 act as a header that every later char is
			// XORed against, and the header is left out of the result.
			vectorArray.position = sectorStride
			while (vectorArray.position < permutedArray.size) {
				stateHigh = (stateLow + 25) % 128
				vectorArray.offset = vectorArray.position - sectorStride
				val chunkStart = vectorArray.position
				// Each char is XORed with the header char at position % 4. For example, position 9
				// pairs with header index 1.
				val noisyValue = (permutedArray[vectorArray.position].code xor
					permutedArray[vectorArray.position % sectorStride].code).toLong()
				val offset = vectorArray.offset.toLong()
				val mask = keyMask
				permutedArray[chunkStart] = try {
					// A cached Method is tried first, and resolution runs only on a miss. The
					// resolved method is called statically with three longs and its result is cast
					// to Char.
					var method = MethodLookup.cached(-212998403)
					if (method == null) {
						method = MethodLookup.resolve(
							105 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
							6 - View.combineMeasuredStates(0, 0),
							(Color.red(0) + 53785).toChar(),
							1294041955,
							false,
							lookupName(0, 0, 0),
							arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
						)
					}
					(method as Method).invoke(null, noisyValue, offset, mask) as Char
				} catch (e: Throwable) {
					// Reflective invocation wraps a thrown exception in InvocationTargetException.
					// Rethrowing the cause surfaces the original exception to the caller.
					throw e.cause ?: e
				}
				try {
					var method = MethodLookup.cached(1863778244)
					if (method == null) {
						method = MethodLookup.resolve(
							60 - (ViewConfiguration.getTouchSlop() shr 8),
							6 - (Process.myPid() shr 22),
							(ViewConfiguration.getZoomControlsTimeout().sign + 43248).toChar(),
							-780494246,
							false,
							"",
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, vectorArray, vectorArray)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				stateHigh = (stateLow + 73) % 128
			}
			// Only the chars after the four-char header become the decoded text.
			val decodedText = permutedArray.concatToString(
				startIndex = sectorStride,
				endIndex = permutedArray.size
			)
			output[0] = decodedText
		}

		// Builds a reflective lookup name from the byte table.
		private fun lookupName(first: Byte, second: Byte, third: Short): String {
			// The result has length 1 - first * 4. With first = 0 the loop writes value once, sees
			// next == length and returns a single char without reading the table.
			var value = second * 3 + 67
			val length = 1 - first * 4
			var index = third * 2 + 4
			val table = nameBytes
			val bytes = ByteArray(length)
			var position: Int
			if (table == null) {
				value = -value + length
				index++
				position = 0
			} else {
				position = 0
			}
			while (true) {
				val next = position + 1
				bytes[position] = value.toByte()
				if (next == length) {
					// Masking with 0xff maps each byte to a char code from 0 to 255 instead of
					// sign-extending it.
					return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
				}
				value = -table!![index] + value
				index++
				position = next
			}
		}
	}
}
