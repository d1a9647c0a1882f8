/*
 * Checks four form values in a coroutine lambda: text must not be blank, a code is checked for 13
 * characters, a PIN for at least six, and a position must differ from -1. The generic
 * five-argument invoke casts its inputs and passes them to the typed invoke. That invoke builds a
 * fresh instance, copies the values into its fields and runs invokeSuspend once, which returns a
 * Boolean without suspending. decrypt and buildName serve only the error path, where a message is
 * decoded through reflectively found methods and thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function5

internal class IsFormValidSuspendLambda(completion: Continuation<Any?>?) :
	SuspendLambda(5, completion), Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
	companion object {
		// Counters that only steer the opaque branch checks.
		private var altCounterA: Int = 0
		private var altCounterB: Int = 1
		private var seedCounter: Int = 0
		private var altIndex: Int = 1
		private var decryptSeed: Long = -556569076721682381L
		private val KEY_SEED: Int = 206
		private val data: ByteArray = byteArrayOf()

		// Decodes an encoded string and stores it in result[0].
		private fun decrypt(length: Int, encoded: CharArray, result: Array<Any?>) {
			val permuter = CharPermuter()
			// The permuted copy is keyed by decryptSeed XOR a fixed constant. Its first four chars
			// are XORed into every later char and are dropped at the end.
			val chars: CharArray = CharPermuter.permute(
				decryptSeed xor 0xda446ec43d8e9a58UL.toLong(),
				encoded,
				length
			)
			permuter.index = 4
			// Only the second reflective call, which receives the permuter, can change
			// permuter.index here. The loop ends only once that call moves the index to chars.size
			// or beyond.
			while (permuter.index < chars.size) {
				val loopCounter = altCounterA + 71
				altCounterB = loopCounter % 128
				permuter.offset = permuter.index - 4
				val position = permuter.index
				val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
				val offset = permuter.offset.toLong()
				val seed = decryptSeed
				val decoded: Char = try {
					val args = arrayOf<Any?>(mixed, offset, seed)
					var method: Any? = MethodLookup.findCached(-212998403)
					if (method == null) {
						val scale = TypedValue.complexToFloat(0)
						val first = 106 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1)
						val second = KeyEvent.getModifierMetaStateMask().toByte() + 7
						val key = (53785 - View.resolveSize(0, 0)).toChar()
						val nameByte = (data[1] - 1).toByte()
						method = MethodLookup.resolve(
							first,
							second,
							key,
							1294041955,
							false,
							buildName(nameByte, nameByte.toShort(), nameByte),
							arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
						)
					}
					(method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					// Reflection wraps failures, so the underlying cause is rethrown when there is
					// one.
					throw e.cause ?: e
				}
				chars[position] = decoded
				try {
					var method: Any? = MethodLookup.findCached(1863778244)
					if (method == null) {
						method = MethodLookup.resolve(
							60 - TextUtils.getCapsMode("", 0, 0),
							6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
							((KeyEvent.getMaxKeyCode() shr 16) + 43249).toChar(),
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
			// Drops the four key chars, so a 10-char permuted array yields a 6-char message.
			val text = String(chars, 4, chars.size - 4)
			val endCounter = altCounterB + 117
			altCounterA = endCounter % 128
			if (endCounter % 2 != 0) {
				69 / 0
			}
			result[0] = text
		}

		/**
		 * Fills count*4+1 bytes. The first is 67 - base*3, and each later one subtracts
		 * data[index] from the one before, with index starting at 4 - start*2. For count 1, start
		 * 1 and base 1, the first byte is 64 and data[2] through data[5] supply the four deltas.
		 */
		private fun buildName(count: Byte, start: Short, base: Byte): String {
			val bytes: ByteArray = data
			var index = 4 - start * 2
			val size = count * 4 + 1
			var value = 67 - base * 3
			val out = ByteArray(size)
			var i: Int
			if (bytes == null) {
				var nextIndex = index
				nextIndex++
				i = 0
				value = -index + value
				index = nextIndex
			} else {
				i = 0
			}
			while (true) {
				val next = i + 1
				out[i] = value.toByte()
				if (next == size) {
					// Each byte becomes one char with a zero high byte.
					return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
				}
				val delta: Byte = bytes[index]
				index++
				i = next
				value = -delta + value
			}
		}
	}

	/**
	 * The typed invoke sets these before invokeSuspend reads them. Reading a lateinit one earlier
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var text: String
	private lateinit var code: String
	private var position: Int = 0
	private lateinit var pin: String
	/**
	 * A label of 0 evaluates the form; any other value takes the error path.
	 */
	private var label: Int = 0

	fun invoke(text: String, cnic: String, position: Int, pin: String, continuation: Continuation<in Boolean>): Any? {
		@Suppress("UNCHECKED_CAST")
		val isformvalidsuspendlambda = IsFormValidSuspendLambda(continuation as Continuation<Any?>)
		isformvalidsuspendlambda.text = text
		isformvalidsuspendlambda.code = cnic
		isformvalidsuspendlambda.position = position
		isformvalidsuspendlambda.pin = pin
		// Result.success(Unit) lets getOrThrow pass, and the Boolean result is returned as is.
		val value = isformvalidsuspendlambda.invokeSuspend(Result.success(Unit))
		val exitCounter = altIndex + 3
		seedCounter = exitCounter % 128
		if (exitCounter % 2 != 0) {
			87 / 0
		}
		return value
	}

	override fun invokeSuspend(result: Result<Any?>): Any? {
		val entryCounter = seedCounter + 9
		altIndex = entryCounter % 128
		var valid = true
		if (label == 0) {
			val stateCounter = seedCounter + 73
			altIndex = stateCounter % 128
			result.getOrThrow()
			val blank = text.isBlank()
			val cnicValid: Boolean
			// cnicValid can be true only for a code of exactly 13 characters; counter parity
			// decides the rest.
			if (code.length == 13) {
				val cnicCounter = seedCounter + 7
				altIndex = cnicCounter % 128
				cnicValid = cnicCounter % 2 != 0
			} else {
				cnicValid = false
			}
			val positionValid = position != -1
			val pinValid = pin.length >= 6
			if (!blank) {
				val formCounter = seedCounter + 15
				altIndex = formCounter % 128
				if (formCounter % 2 == 0) {
					13 / 0
				}
				// The form fails only when both the code check and the PIN check fail. For
				// example, a passing 13-char code with a 4-char PIN still goes on to the position
				// check.
				if (!cnicValid && !pinValid) {
					return false
				}
				// A position of -1 fails the form even when the other checks pass.
				if (!positionValid) {
					valid = false
				}
			} else {
				valid = false
			}
			return valid
		}
		val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
		val message = arrayOfNulls<Any>(1)
		decrypt(length, charArrayOf(), message)
		throw IllegalStateException((message[0] as String).intern())
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(text: Any?, cnic: Any?, position: Any?, pin: Any?, continuation: Any?): Any? {
		val entryCounter = seedCounter + 19
		altIndex = entryCounter % 128
		// position is accepted as any Number and narrowed with toInt. An argument of the wrong
		// type fails with ClassCastException.
		val value = invoke(
			text as String,
			cnic as String,
			(position as Number).toInt(),
			pin as String,
			continuation as Continuation<Boolean>
		)
		val exitCounter = seedCounter + 107
		altIndex = exitCounter % 128
		return value
	}
}
