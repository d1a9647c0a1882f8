/*
 * Holds an optional callback that invoke runs between updates to counters shared across all
 * instances. The companion decodes a char array two chars at a time through 16 mixing rounds. Each
 * round's step is a method found by reflection and keyed by four char constants. The decoded chars
 * are collected in a buffer and cut to the requested length. The lookup-name helper supplies the
 * names passed to reflective resolution.
 */
package com.veldarex.shared.extensions

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ExpandableListView
import kotlinx.coroutines.CoroutineScope
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

internal class SaveShareScreenShotLambda constructor(
	private val function: (() -> Unit)?
) {
	/**
	 * When function is null, only the counter updates happen.
	 */
	suspend fun invoke(scope: CoroutineScope) {
		// Counter bookkeeping; the parity checks below never hold.
		val outerStep = stateNextB + 45
		stateNextA = outerStep % 128
		val innerStep = stateNextA + 49
		stateNextB = innerStep % 128
		val createStep = stateNextB + 77
		stateNextA = createStep % 128
		if (createStep % 2 != 0) {
			throw NullPointerException()
		}
		val resumeStep = stateNextA + 111
		stateNextB = resumeStep % 128
		if (resumeStep % 2 == 0) {
			throw NullPointerException()
		}
		function?.invoke()
		val finishStep = stateNextA + 61
		stateNextB = finishStep % 128
		if (finishStep % 2 == 0) {
			throw NullPointerException()
		}
		val returnStep = stateNextB + 25
		stateNextA = returnStep % 128
		if (returnStep % 2 != 0) {
			throw ArithmeticException("/ by zero")
		}
		val exitStep = stateNextA + 39
		stateNextB = exitStep % 128
	}
	companion object {
		private val nameBytes: ByteArray? = byteArrayOf()
		private val nameTableBase = 94
		private var stateLow = 0
		private var stateHigh = 1
		private var stateNextA = 0
		private var stateNextB = 1
		/**
		 * The two mix keys, XORed with a fixed constant, form the additive term in each shift-mix.
		 * The two call keys go as the last argument to the resolved round method.
		 */
		private var secondMixKey = '\u8d29'
		private var secondCallKey = '\ua2ec'
		private var firstMixKey = '\ue2dd'
		private var firstCallKey = '\u2b24'

		// Decodes an obfuscated string into output[0].
		private fun decryptString(
			keyIndex: Int,
			chars: CharArray,
			output: Array<Any?>
		) {
			val vectorArray = CounterHolder()
			val buffer = CharArray(chars.size)
			vectorArray.position = 0
			val windowSize = 2
			// Chars are handled as a left/right pair, and both results are written back at
			// position and position + 1.
			val pair = CharArray(windowSize)
			while (vectorArray.position < chars.size) {
				val step = stateLow + 117
				stateHigh = step % 128
				var delta = 58224
				// The even branch reads only index position. The odd branch also reads position +
				// 1, so chars must have an element there.
				if (step % 2 == 0) {
					pair[0] = chars[vectorArray.position]
					pair[1] = chars[vectorArray.position]
				} else {
					pair[0] = chars[vectorArray.position]
					pair[1] = chars[vectorArray.position + 1]
				}
				// Each round first replaces right using left, then replaces left using the new
				// right. delta starts at 58224 and drops by 40503 per round: 17721 after round 1
				// and -22782 after round 2.
				val passes = 16
				var round = 0
				while (round < passes) {
					val right = pair[1]
					val left = pair[0]
					// leftMix is (left + delta) XOR ((left << 4) + key). leftShift is an unsigned
					// shift right by 5. All four values reach the method as ints.
					val leftMix = (left.code + delta) xor
						((left.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
					val leftShift = left.code ushr 5
					val firstKey = firstCallKey
					val newRight = try {
						var method = MethodLookup.cached(-1840227751)
						if (method == null) {
							method = MethodLookup.resolve(
								392 - (Process.myPid() shr 22),
								10 - Color.argb(0, 0, 0, 0),
								(-16724433 - Color.rgb(0, 0, 0)).toChar(),
								742145991,
								false,
								lookupName(1, 0, 0),
								arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
							)
						}
						(method as Method).invoke(null, right.code, leftMix, leftShift, firstKey.code) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					pair[1] = newRight
					val currentLeft = pair[0]
					val rightMix = (newRight.code + delta) xor
						((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
					val rightShift = newRight.code ushr 5
					val secondKey = secondCallKey
					val newLeft = try {
						// This call uses the same cache id and parameter signature as the
						// right-half call.
						var method = MethodLookup.cached(-1840227751)
						if (method == null) {
							val complexValue = TypedValue.complexToFloat(0)
							method = MethodLookup.resolve(
								TextUtils.getTrimmedLength("") + 392,
								9 - TextUtils.indexOf("", '0', 0),
								(52783 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar(),
								742145991,
								false,
								lookupName(1, 0, 0),
								arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
							)
						}
						(method as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondKey.code) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					pair[0] = newLeft
					delta -= 40503
					round++
				}
				// Writing position + 1 needs buffer, which is sized like chars, to have that
				// index.
				buffer[vectorArray.position] = pair[0]
				buffer[vectorArray.position + 1] = pair[1]
				try {
					var method = MethodLookup.cached(874239138)
					if (method == null) {
						method = MethodLookup.resolve(
							408 - Color.argb(0, 0, 0, 0),
							6 - View.MeasureSpec.getSize(0),
							(-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
							-1971867332,
							false,
							lookupName(0, 0, 0),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, vectorArray, vectorArray)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Only the first keyIndex decoded chars form the text. keyIndex sets the output length
			// and cannot exceed chars.size.
			val text = String(
				chars = buffer,
				offset = 0,
				length = keyIndex
			)
			// This counter step runs before the assignment below. If it throws, output[0] is left
			// unchanged.
			val endStep = stateHigh + 19
			stateLow = endStep % 128
			if (endStep % 2 != 0) {
				throw NullPointerException()
			}
			output[0] = text
		}

		// Builds a reflective lookup name from the byte table.
		private fun lookupName(first: Byte, second: Byte, third: Byte): String {
			// The array length is second * 4 + 1. With second = 0 the first char is returned at
			// once, with code 121 - first * 3: 118 for lookupName(1, 0, 0) and 121 for
			// lookupName(0, 0, 0).
			var value = 121 - first * 3
			val table = nameBytes
			val last = second * 4
			var index = 3 - third * 3
			val bytes = ByteArray(last + 1)
			var position = -1
			// A null table only negates the start value. The table is read solely when more than
			// one char is requested.
			if (table == null) {
				value = -value + last
				position = -1
			}
			while (true) {
				position++
				bytes[position] = value.toByte()
				if (position == last) {
					return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
				}
				index++
				value = -table!![index] + value
			}
		}
	}
}
