/*
 * A coroutine body that builds a message string with decode and passes it to the view model's
 * sendErrorEvent. The decode method walks the input one character at a time, using a CharCursor
 * shared with four methods found at run time through MethodLookup. Each lookup is tried from the
 * cache by a numeric id first, and resolve is called only on a miss; lookupName builds part of the
 * arguments for some of these resolve calls. Each output character is the input character XORed
 * with per-step key state and a fixed term taken from the companion constants.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.CharCursor
import guard.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

internal class FundsStatementViewModelOnDownloadClick1(
	private val model: FundsStatementViewModel,
) : suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(scope: CoroutineScope) {
		// The clock reading is reduced to its sign (-1, 0 or 1) and added to 9503, so the key mask
		// char differs only by that sign.
		val elapsedRealtime = SystemClock.elapsedRealtime()
		// intern returns the JVM's pooled instance, so repeated clicks share one String object for
		// equal text.
		val message = decode(
			charArrayOf(),
			charArrayOf(),
			((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 9503).toChar(),
			-16777216 - Color.rgb(0, 0, 0),
			charArrayOf(),
		).intern()
		model.sendErrorEvent(message)
	}
	
	private companion object {
		// Key material of the protected string literals
		const val KEY_SEED = 4970463725918451325L
		const val KEY_OFFSET = -1873447299
		const val KEY_CHAR = '\u5905'
		const val KEY_MASK = 0x44faa26c9055767dL
		
		val NAME_TABLE = byteArrayOf()
		
		// Decodes a protected string literal with the help of reflectively resolved methods
		fun decode(keySource: CharArray, input: CharArray, keyMask: Char, offset: Int, workSource: CharArray): String {
			val cursor = CharCursor()
			// Both arrays are copied, so the caller's arrays are left unchanged by the edits
			// below.
			val keys = keySource.copyOf()
			val work = workSource.copyOf()
			keys[0] = (keys[0].code xor keyMask.code).toChar()
			work[2] = (work[2].code + offset).toChar()
			// The output has exactly one char per input char.
			val output = CharArray(input.size)
			cursor.index = 0
			while (cursor.index < input.size) {
				val first = try {
					var method = MethodLookup.cached(-616750766)
					if (method == null) {
						val maxVolume = AudioTrack.getMaxVolume()
						method = MethodLookup.resolve(
							ExpandableListView.getPackedPositionType(0L) + 362,
							6 - TextUtils.getOffsetAfter("", 0),
							((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 48926).toChar(),
							1699824844,
							false,
							lookupName(0, 0, 0xe),
							arrayOf<Class<*>>(Any::class.java),
						)
					}
					(method as Method).invoke(null, cursor) as Int
				} catch (e: Throwable) {
					// Reflective invoke wraps the callee's exception, so its cause is rethrown
					// when present, otherwise the throwable itself.
					throw e.cause ?: e
				}
				val second = try {
					var method = MethodLookup.cached(-2127209001)
					if (method == null) {
						method = MethodLookup.resolve(
							60 - ((Process.getThreadPriority(0) + 20) shr 6),
							KeyEvent.keyCodeFromString("") + 6,
							(View.resolveSize(0, 0) + 43249).toChar(),
							1062811721,
							false,
							"",
							arrayOf<Class<*>>(Any::class.java),
						)
					}
					(method as Method).invoke(null, cursor) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// The key slot cycles through positions 0 to 3 as the cursor index advances.
				val scaledKey = keys[cursor.index % 4].code * 32718
				val workChar = work[first]
				try {
					var method = MethodLookup.cached(1900689338)
					if (method == null) {
						method = MethodLookup.resolve(
							ExpandableListView.getPackedPositionChild(0L) + 375,
							6 - KeyEvent.keyCodeFromString(""),
							((ViewConfiguration.getWindowTouchSlop() shr 8) + 58976).toChar(),
							-819572188,
							false,
							lookupName(0, 0, 0),
							arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
						)
					}
					(method as Method).invoke(null, cursor, scaledKey, workChar.code)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				val scaledSecond = keys[second].code * 32718
				val secondWorkChar = work[first]
				val mixed = try {
					var method = MethodLookup.cached(622277679)
					if (method == null) {
						method = MethodLookup.resolve(
							448 - Drawable.resolveOpacity(0, 0),
							6 - Gravity.getAbsoluteGravity(0, 0),
							(59491 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
							-1686416975,
							false,
							lookupName(0, 0, 1),
							arrayOf<Class<*>>(Int::class.java, Int::class.java),
						)
					}
					(method as Method).invoke(null, scaledSecond, secondWorkChar.code) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				work[second] = mixed
				// This slot is overwritten with the cursor's value just before it is used in the
				// XOR below, so the output depends on the freshly written key.
				keys[second] = cursor.value.toChar()
				// The fixed term combines all four companion constants, each mixed with KEY_MASK
				// and narrowed as shown, and the result is cut down to a Char.
				output[cursor.index] = (input[cursor.index].code.toLong() xor
					keys[second].code.toLong() xor
					(KEY_SEED xor KEY_MASK) xor
					(KEY_OFFSET.toLong() xor KEY_MASK).toInt().toLong() xor
					(KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
				// The cursor index advances only here, once per output char.
				cursor.index++
			}
			return String(output)
		}
		
		// Builds the name of a reflectively resolved method
		fun lookupName(count: Int, offset: Short, seed: Byte): String {
			// Reading of NAME_TABLE starts at 4 minus twice the offset.
			var index = 4 - offset * 2
			var value = seed * 4 + 66
			// The length is 1 minus 4 times count, so a count of 0 yields one byte equal to
			// seed*4+66, and NAME_TABLE is never read.
			val length = 1 - count * 4
			val bytes = ByteArray(length)
			var position = 0
			while (true) {
				bytes[position] = value.toByte()
				if (++position == length) break
				value += NAME_TABLE[index]
				index++
			}
			// ISO_8859_1 maps each byte to exactly one char.
			return String(bytes, Charsets.ISO_8859_1)
		}
	}
}
