/*
 * Holds a Gson-mapped response with three nullable strings and renders them in toString, putting
 * each field between labels that the companion's decrypt routine builds at runtime. decrypt
 * converts the shared charTable through methods obtained by reflection, copies a slice, and then
 * can mix it per flag byte, rotate it, reverse it and shift it before writing the string into a
 * one-slot output array. decodeName supplies the method names that MethodLookup.load needs. Each
 * reflective method is first requested from MethodLookup.cached and is loaded only when that
 * returns null.
 */
package app.com.brd.data.models.accountsmodels

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method

import app.reflect.IntHolder2
import reflect.MethodLookup

data class GenerateInvestmentConfirmPaymentModel(

	@field:SerializedName("Response")
	val response: String?,

	@field:SerializedName("result")
	val result: String?,

	@field:SerializedName("strReturnMessage")
	val strReturnMessage: String?
){
	/**
	 * The output is prefix, response, label, result, label, strReturnMessage and suffix, in that
	 * order; StringBuilder appends a null field as the text "null".
	 */
	override fun toString(): String {
		val response = this.response
		val result = this.result
		val strReturnMessage = this.strReturnMessage
		// decrypt returns its text through this one-element array, which is then cast to String
		// and interned.
		val prefix = arrayOfNulls<Any>(1)
		decrypt(intArrayOf(), byteArrayOf(), false, prefix)
		val builder = StringBuilder((prefix[0] as String).intern()).append(response)
		val resultLabel = arrayOfNulls<Any>(1)
		decrypt(intArrayOf(), byteArrayOf(), true, resultLabel)
		val builder1 = builder.append((resultLabel[0] as String).intern()).append(result)
		val messageLabel = arrayOfNulls<Any>(1)
		decrypt(intArrayOf(), byteArrayOf(), false, messageLabel)
		val builder2 = builder1.append((messageLabel[0] as String).intern()).append(strReturnMessage)
		val suffix = arrayOfNulls<Any>(1)
		decrypt(intArrayOf(), null, true, suffix)
		return builder2.append((suffix[0] as String).intern()).toString()
	}

	/**
	 * charTable is only read, never reassigned, so each decrypt call converts the whole table
	 * again into a local copy.
	 */
	companion object {
		private var charTable: CharArray? = charArrayOf()
		private val nameBytes: ByteArray = byteArrayOf()

		// Decodes a slice of the character table into out[0] using the
		// offset, length, shift and rotation given in params.
		private fun decrypt(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
			// state.index serves as the loop counter, and the same object is passed to a
			// reflective method inside the flag loop.
			val state = IntHolder2()
			// params must hold at least four entries, in the order offset, length, shift,
			// rotation.
			val offset = params[0]
			val length = params[1]
			val shift = params[2]
			val rotation = params[3]
			var table = charTable
			if (table != null) {
				val size = table.size
				val decoded = CharArray(size)
				// Every table character goes through a reflected method that takes one int and
				// returns a Char.
				for (i in 0 until size) {
					val current = table[i]
					val value: Char
					try {
						val args = arrayOf<Any?>(current.code)
						var method: Any? = MethodLookup.cached(848394456)
						if (method == null) {
							val first = 78 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
							val nanos = SystemClock.elapsedRealtimeNanos()
							val second = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 5
							val key = (TextUtils.lastIndexOf("", '0') + 10757).toChar()
							val b: Byte = 0
							val b1 = (b + 2).toByte()
							method = MethodLookup.load(first, second, key, -1929568954, false,
								decodeName(b.toShort(), b1.toShort(), (b1 - 2).toByte().toInt()),
								arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
						}
						value = (method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps anything thrown by the target in
						// InvocationTargetException, so rethrowing the cause brings the original
						// exception to the surface.
						throw e.cause ?: e
					}
					decoded[i] = value
				}
				table = decoded
			}
			var chars = CharArray(length)
			// offset + length must lie inside the table, or arraycopy throws
			// IndexOutOfBoundsException.
			System.arraycopy(table, offset, chars, 0, length)
			if (flags != null) {
				val mixed = CharArray(length)
				state.index = 0
				var previous = '\u0000'
				// Nothing else in this loop changes state.index, so the loop ends only if the
				// reflective call that receives state advances it; flags needs at least length
				// entries.
				while (state.index < length) {
					if (flags[state.index] == 1.toByte()) {
						val position = state.index
						val current = chars[state.index]
						val value: Char
						try {
							val args = arrayOfNulls<Any>(2)
							args[1] = previous.code
							args[0] = current.code
							var method: Any? = MethodLookup.cached(-712647920)
							if (method == null) {
								val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 484
								val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6
								val key = (33512 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
								val b: Byte = 0
								val b1: Byte = b
								method = MethodLookup.load(first, second, key, 1810480782, false,
									decodeName(b.toShort(), b1.toShort(), b1.toInt()),
									arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
							}
							value = (method as Method).invoke(null, *args) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						mixed[position] = value
					} else {
						val position = state.index
						val current = chars[state.index]
						val value: Char
						try {
							val args = arrayOfNulls<Any>(2)
							args[1] = previous.code
							args[0] = current.code
							var method: Any? = MethodLookup.cached(2099920266)
							if (method == null) {
								method = MethodLookup.load((ViewConfiguration.getScrollBarSize() shr 8) + 72,
									6 - Gravity.getAbsoluteGravity(0, 0),
									(TextUtils.indexOf("", '0', 0, 0) + 18002).toChar(), -1018800108, false, "",
									arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
							}
							value = (method as Method).invoke(null, *args) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						mixed[position] = value
					}
					// Each character is mixed with the one produced just before it, so the
					// characters must be processed in order.
					previous = mixed[state.index]
					try {
						val args = arrayOf<Any?>(state, state)
						var method: Any? = MethodLookup.cached(541561906)
						if (method == null) {
							val first = Gravity.getAbsoluteGravity(0, 0) + 460
							val second = Color.red(0) + 6
							val key = (ExpandableListView.getPackedPositionChild(0L) + 54380).toChar()
							val b: Byte = 0
							val b1 = (b + 1).toByte()
							method = MethodLookup.load(first, second, key, -1641287252, false,
								decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()),
								arrayOf<Class<*>>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				chars = mixed
			}
			// rotation must not exceed length. Worked example: with length 5 and rotation 2, split
			// is 3, so "abcde" becomes "cdeab".
			if (rotation > 0) {
				val rotated = CharArray(length)
				System.arraycopy(chars, 0, rotated, 0, length)
				val split = length - rotation
				System.arraycopy(rotated, 0, chars, split, rotation)
				System.arraycopy(rotated, rotation, chars, 0, split)
			}
			if (reverse) {
				val reversed = CharArray(length)
				state.index = 0
				while (state.index < length) {
					reversed[state.index] = chars[length - state.index - 1]
					state.index = state.index + 1
				}
				chars = reversed
			}
			if (shift > 0) {
				state.index = 0
				while (state.index < length) {
					// params[2] is the same value as shift; each character code is lowered by it.
					chars[state.index] = chars[state.index] - params[2]
					state.index = state.index + 1
				}
			}
			out[0] = String(chars)
		}

		// Builds a method name from nameBytes as single-byte characters.
		private fun decodeName(s: Short, s1: Short, i: Int): String {
			var index = 4 - i * 2
			val source = nameBytes
			var value = s1 * 2 + 102
			val base = s * 3
			val bytes = ByteArray(1 - base)
			val last = 0 - base
			var position: Int
			if (source == null) {
				value += last
				index++
				position = 0
			} else {
				position = 0
			}
			while (true) {
				bytes[position] = value.toByte()
				val next = position + 1
				// Positions 0 through -3*s are written. In ISO-8859-1 each byte becomes one
				// character with the same unsigned value.
				if (position == last) {
					return String(bytes, Charsets.ISO_8859_1)
				}
				value += source[index]
				index++
				position = next
			}
		}
	}
}
