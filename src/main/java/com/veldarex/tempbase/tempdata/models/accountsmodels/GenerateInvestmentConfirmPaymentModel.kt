/*
 * Holds three nullable strings that Gson fills from the JSON keys "Response", "result" and
 * "strReturnMessage". It gives them data-class style accessors, componentN operators, copy,
 * equals, hashCode and toString. Almost every method also advances two shared companion counters
 * modulo 128, and several accessors branch on the parity of the new value. toString builds its
 * text by placing label strings from decodeString between the fields. decodeString turns
 * characters through methods that MethodLookup resolves once, builds names for with decodeName,
 * and then caches under numeric ids.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The fields are private vals that are set only by the constructor, so equals and hashCode stay
 * stable for an instance's whole life.
 */
class GenerateInvestmentConfirmPaymentModel(
	@SerializedName("Response")
	private val response: String?,
	@SerializedName("result")
	private val result: String?,
	@SerializedName("strReturnMessage")
	private val strReturnMessage: String?
) {
	fun getResponse(): String? {
		// Each counter stays in 0..127 through % 128. For example, shadow 1 gives 90 here, and 90
		// + 47 = 137 stores 9 back into callCounterShadow.
		val first = callCounterShadow + 89
		val state = first % 128
		callCounter = state
		val response = this.response
		val second = state + 47
		callCounterShadow = second % 128
		if (second % 2 == 0) {
			throw NullPointerException()
		}
		return response
	}

	fun getResult(): String? {
		val first = callCounterShadow + 7
		callCounter = first % 128
		val result = this.result
		if (first % 2 != 0) {
			throw ArithmeticException("/ by zero")
		}
		return result
	}

	fun getStrReturnMessage(): String? {
		val state = callCounter
		val first = state + 89
		callCounterShadow = first % 128
		val strReturnMessage = this.strReturnMessage
		// second is built from the callCounter read at entry, not from first, so it overwrites the
		// value stored a moment earlier.
		val second = state + 121
		callCounterShadow = second % 128
		if (second % 2 == 0) {
			throw ArithmeticException("/ by zero")
		}
		return strReturnMessage
	}

	override fun toString(): String {
		val response = this.response
		val result = this.result
		val strReturnMessage = this.strReturnMessage
		val out = arrayOfNulls<Any>(1)
		// decodeString reports its result only through out[0]. intern lets repeated toString calls
		// share one label instance.
		decodeString(intArrayOf(), byteArrayOf(), true, out)
		val prefix = (out[0] as java.lang.String).intern()
		val builder = StringBuilder(prefix).append(response)
		val out1 = arrayOfNulls<Any>(1)
		decodeString(intArrayOf(), byteArrayOf(), true, out1)
		val builder1 = builder.append((out1[0] as java.lang.String).intern()).append(result)
		val out2 = arrayOfNulls<Any>(1)
		decodeString(
			intArrayOf(),
			byteArrayOf(0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0),
			false,
			out2
		)
		val builder2 = builder1.append((out2[0] as java.lang.String).intern()).append(strReturnMessage)
		val out3 = arrayOfNulls<Any>(1)
		decodeString(intArrayOf(), byteArrayOf(1), true, out3)
		// The text has the form prefix, response, label, result, label, strReturnMessage, suffix,
		// and StringBuilder writes a null field as "null".
		val text = builder2.append((out3[0] as java.lang.String).intern()).toString()
		val step = callCounterShadow + 115
		callCounter = step % 128
		return text
	}

	/**
	 * Combines field hashes with multiplier 31, treating null as 0, in response, result,
	 * strReturnMessage order. With only response = "a" (hash 97), the result is 97 * 31 * 31 =
	 * 93217.
	 */
	override fun hashCode(): Int {
		val first = callCounterShadow + 105
		var state = first % 128
		callCounter = state
		val response = this.response
		val responseHash: Int
		if (response == null) {
			state += 81
			callCounterShadow = state % 128
			responseHash = 0
		} else {
			responseHash = response.hashCode()
		}
		val result = this.result
		val resultHash: Int
		if (result == null) {
			val step = callCounterShadow + 13
			callCounter = step % 128
			resultHash = 0
		} else {
			resultHash = result.hashCode()
		}
		val strReturnMessage = this.strReturnMessage
		// Int multiplication and addition wrap silently on overflow, which is acceptable for a
		// hash.
		return (responseHash * 31 + resultHash) * 31 + (strReturnMessage?.hashCode() ?: 0)
	}

	override fun equals(other: Any?): Boolean {
		var equal = true
		// The identity check answers early without comparing any field.
		if (this === other) {
			val step = callCounter + 3
			callCounterShadow = step % 128
			return true
		}
		if (other is GenerateInvestmentConfirmPaymentModel) {
			// Kotlin != on String? calls equals and accepts null on either side, so two null
			// fields count as equal.
			if (response != other.response) {
				val step = callCounter + 57
				callCounterShadow = step % 128
				return false
			}
			if (result != other.result) {
				val state = callCounterShadow
				val first = state + 37
				callCounter = first % 128
				val second = state + 7
				callCounter = second % 128
				return false
			}
			if (strReturnMessage != other.strReturnMessage) {
				val step = callCounterShadow + 119
				callCounter = step % 128
				if (step % 2 == 0) {
					equal = false
				}
			}
			return equal
		}
		// Reached for null and for any object that is not this model type.
		return false
	}

	/**
	 * The new instance shares the given strings, and the counter update comes after construction.
	 */
	fun copy(response: String?, result: String?, strReturnMessage: String?): GenerateInvestmentConfirmPaymentModel {
		val model = GenerateInvestmentConfirmPaymentModel(response, result, strReturnMessage)
		val step = callCounter + 45
		callCounterShadow = step % 128
		return model
	}

	operator fun component3(): String? {
		val first = callCounterShadow + 75
		val state = first % 128
		callCounter = state
		val strReturnMessage = this.strReturnMessage
		val second = state + 103
		callCounterShadow = second % 128
		return strReturnMessage
	}

	operator fun component2(): String? {
		val first = callCounter + 67
		val state = first % 128
		callCounterShadow = state
		val result = this.result
		val second = state + 65
		callCounter = second % 128
		return result
	}

	/**
	 * The destructuring order is response, result, then strReturnMessage, matching component1 to
	 * component3.
	 */
	operator fun component1(): String? {
		val first = callCounter + 57
		val state = first % 128
		callCounterShadow = state
		val response = this.response
		val second = state + 55
		callCounter = second % 128
		if (second % 2 != 0) {
			throw ArithmeticException("/ by zero")
		}
		return response
	}

	companion object {
		// Opaque counters updated on every call
		private var callCounter = 0
		/**
		 * The counters start at 0 and 1 and are shared by every instance, since they live in the
		 * companion object.
		 */
		private var callCounterShadow = 1
		private var loopCounter = 0
		private var loopCounterShadow = 1

		private val nameBytes: ByteArray = byteArrayOf()
		private val nameSeed = 13
		/**
		 * encodedChars is the raw pool that decodeString slices. Each call transforms it into a
		 * fresh local array and leaves this field unchanged.
		 */
		private var encodedChars: CharArray? = charArrayOf()

		@JvmStatic
		fun `copy$default`(
			model: GenerateInvestmentConfirmPaymentModel,
			response: String?,
			result: String?,
			strReturnMessage: String?,
			mask: Int,
			marker: Any?
		): GenerateInvestmentConfirmPaymentModel {
			var newResponse = response
			var newResult = result
			var newStrReturnMessage = strReturnMessage
			var state = callCounterShadow
			val first = state + 31
			callCounter = first % 128
			// Each set bit keeps the model's current value instead of the argument: 1 for
			// response, 2 for result, 4 for strReturnMessage. For example, mask 5 keeps response
			// and strReturnMessage and takes only the result argument.
			if ((mask and 1) != 0) {
				newResponse = model.response
			}
			if ((mask and 2) != 0) {
				newResult = model.result
			}
			if ((mask and 4) != 0) {
				state += 91
				var next = state % 128
				callCounter = next
				if (state % 2 != 0) {
					throw NullPointerException()
				}
				val modelStrReturnMessage = model.strReturnMessage
				next += 99
				callCounterShadow = next % 128
				newStrReturnMessage = modelStrReturnMessage
			}
			return model.copy(newResponse, newResult, newStrReturnMessage)
		}

		// Decodes a slice of encodedChars into out[0]; mask, rotation, reversal and shift come from the arguments
		private fun decodeString(codes: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
			// holder serves as the shared index of the mask loop and is handed to a reflective
			// call on each pass.
			val holder = IntHolder2()
			// codes must hold start, length, shift and rotation in that order.
			val start = codes[0]
			val length = codes[1]
			val shift = codes[2]
			val rotation = codes[3]
			// Every character of the pool is first passed through a reflective single-int method
			// with id 848394456. That method is resolved on first use, and later calls take it
			// from the MethodLookup cache.
			var source = encodedChars
			if (source != null) {
				val size = source.size
				val decodedSource = CharArray(size)
				var index = 0
				while (index < size) {
					val step = loopCounter + 77
					loopCounterShadow = step % 128
					if (step % 2 == 0) {
						val c = source[index]
						val charValue = try {
							var method = MethodLookup.getCached(848394456)
							if (method == null) {
								val nameOffset = 78 - ((Process.getThreadPriority(0) + 20) shr 6)
								val nameLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
								val key = (10756 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
								val b = (nameBytes[2] - 1).toByte()
								val b1 = (b - 2).toByte()
								method = MethodLookup.resolve(
									nameOffset, nameLength, key, -1929568954, false,
									decodeName(b, b1.toInt(), (b1 - 1).toByte()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
								)
							}
							(method as Method).invoke(null, c.code) as Char
						} catch (e: Throwable) {
							// Method.invoke wraps a thrown exception in InvocationTargetException,
							// so rethrowing its cause surfaces the callee's own exception.
							throw e.cause ?: e
						}
						decodedSource[index] = charValue
						index = index shr 1
						continue
					}
					val c = source[index]
					val charValue = try {
						var method = MethodLookup.getCached(848394456)
						if (method == null) {
							val nameOffset = 77 - TextUtils.lastIndexOf("", '0', 0, 0)
							val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
							val nameLength = 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
							val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
							val key = (10757
									- (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)).toChar()
							val b = (nameBytes[2] - 1).toByte()
							val b1 = (b - 2).toByte()
							method = MethodLookup.resolve(
								nameOffset, nameLength, key, -1929568954, false,
								decodeName(b, b1.toInt(), (b1 - 1).toByte()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
							)
						}
						(method as Method).invoke(null, c.code) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					decodedSource[index] = charValue
					index++
				}
				// Only the local reference changes, so every call decodes the pool again.
				source = decodedSource
			}
			var chars = CharArray(length)
			// System.arraycopy throws IndexOutOfBoundsException if start + length runs past the
			// pool.
			System.arraycopy(source, start, chars, 0, length)
			// A mask byte of 1 picks the transform with id -712647920, and any other byte picks id
			// 2099920266. Both take the current character and the previous decoded character, so
			// each output depends on the one before it.
			if (mask != null) {
				val decoded = CharArray(length)
				holder.value = 0
				var previous = '\u0000'
				while (holder.value < length) {
					if (mask[holder.value] == 1.toByte()) {
						val position = holder.value
						val current = chars[holder.value]
						val charValue = try {
							var method = MethodLookup.getCached(-712647920)
							if (method == null) {
								val nameOffset = 484 - (ViewConfiguration.getWindowTouchSlop() shr 8)
								val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
								val nameLength = 7 - (if (currentThreadTimeMillis < -1L) -1
								else if (currentThreadTimeMillis == -1L) 0 else 1)
								val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
								val key = (33512 - (if (convertQuartSecToDecDegrees > 0.0) 1
								else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
								val b = 0.toByte()
								val b1 = b
								method = MethodLookup.resolve(
									nameOffset, nameLength, key, 1810480782, false,
									decodeName(b, b1.toInt(), (b1 - 1).toByte()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
								)
							}
							(method as Method).invoke(null, current.code, previous.code) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						decoded[position] = charValue
						val step = loopCounterShadow + 39
						loopCounter = step % 128
					} else {
						val position = holder.value
						val current = chars[holder.value]
						val charValue = try {
							var method = MethodLookup.getCached(2099920266)
							if (method == null) {
								val scrollFriction = ViewConfiguration.getScrollFriction()
								method = MethodLookup.resolve(
									73 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
									(KeyEvent.getMaxKeyCode() shr 16) + 6,
									(18000 - MotionEvent.axisFromString("")).toChar(), -1018800108, false, "",
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
								)
							}
							(method as Method).invoke(null, current.code, previous.code) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						decoded[position] = charValue
					}
					// previous becomes the decoded output, not the raw input, and that chains the
					// next step.
					previous = decoded[holder.value]
					// holder.value is not changed anywhere else in this loop, so the loop advances
					// only through what this call does to holder.
					try {
						var method = MethodLookup.getCached(541561906)
						if (method == null) {
							val nameOffset = 460 - View.getDefaultSize(0, 0)
							val nameLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
							val key = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 54379).toChar()
							val b = (nameSeed and 3).toByte()
							val b1 = (b - 1).toByte()
							method = MethodLookup.resolve(
								nameOffset, nameLength, key, -1641287252, false,
								decodeName(b, b1.toInt(), (b1 - 1).toByte()),
								arrayOf<Class<*>?>(Any::class.java, Any::class.java)
							)
						}
						(method as Method).invoke(null, holder, holder)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				chars = decoded
			}
			var index = 0
			// This rotates left by rotation places. For example, "abcde" with rotation 2 becomes
			// "cdeab", because the first two characters move to index split = 3.
			if (rotation > 0) {
				val copy = CharArray(length)
				System.arraycopy(chars, 0, copy, 0, length)
				val split = length - rotation
				System.arraycopy(copy, 0, chars, split, rotation)
				System.arraycopy(copy, rotation, chars, 0, split)
			}
			if (reverse) {
				val reversed = CharArray(length)
				while (true) {
					holder.value = index
					if (holder.value >= length) {
						break
					}
					val step = loopCounter + 27
					loopCounterShadow = step % 128
					if (step % 2 == 0) {
						reversed[holder.value] = chars[0]
						index = holder.value
						continue
					}
					// Position i receives the character mirrored from the end, so "cdeab" becomes
					// "baedc".
					reversed[holder.value] = chars[length - holder.value - 1]
					index = holder.value + 1
				}
				chars = reversed
			}
			if (shift > 0) {
				val step = loopCounter + 17
				loopCounterShadow = step % 128
				var position = 0
				while (true) {
					holder.value = position
					if (holder.value >= length) {
						break
					}
					// This subtracts codes[2], the same value as shift, from each character. For
					// example, shift 3 turns 'd' into 'a'.
					chars[holder.value] = chars[holder.value] - codes[2]
					position = holder.value + 1
				}
			}
			out[0] = String(chars)
		}

		// Builds a method name from nameBytes
		private fun decodeName(b: Byte, i: Int, b1: Byte): String {
			val bytes: ByteArray? = nameBytes
			var index = b1 + 4
			val size = i * 3 + 1
			var value = b * 2 + 102
			val result = ByteArray(size)
			var position = 0
			// When there is no byte table, the start value is taken from index + size instead.
			if (bytes == null) {
				value = index + size
			}
			while (true) {
				result[position] = value.toByte()
				if (++position == size) {
					// The deprecated String(bytes, hibyte) constructor sets each char's high byte
					// to 0, so each byte maps to a char from 0 to 255 read as unsigned.
					return java.lang.String(result, 0).toString()
				}
				index++
				value += bytes!![index]
			}
		}
	}
}
