/*
 * Builds the navigation action from the intro screen to the set-username screen, carrying the user
 * name as one string argument in a Bundle. Callers create the private action class only through
 * the outer companion factory. The argument key and the toString text are built at runtime by
 * decodeString, which permutes a char array with a key and a seed. It then rewrites each char
 * after the first four through a reflectively resolved method, and advances a shared CharPermuter
 * state through a second reflective call.
 */
package com.veldarex.forgotpassword.presentation.recovercredentialsbmv

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.forgotpassword.R
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * The private constructor blocks instances, so this class only serves its companion factory.
 */
class RCBMVFragmentDirections private constructor() {

	/**
	 * As a data class, equality and hashCode come from userNameValue alone, because actionIdValue
	 * is not a constructor property.
	 */
	private data class ActionBmvIntroFragmentToSetUsernameFragment(
		private val userNameValue: String,
	) : NavDirections {
		private val actionIdValue: Int =
			R.id.action_bmvIntroFragment_to_setUsernameFragment

		
		val userName: String
			get() = userNameValue
		
		override val actionId: Int
			get() = actionIdValue
		
		override val arguments: Bundle
			get() {
				val result = Bundle()
				val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
				// The seed is the sign of the zoom controls timeout (-1, 0 or 1), so the decoded
				// key depends on that sign.
				val timeoutSign = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
				result.putString(decodeString(timeoutSign, charArrayOf()).intern(), userNameValue)
				return result
			}

		override fun toString(): String {
			val prefix = decodeString(ExpandableListView.getPackedPositionType(0L) + 1, charArrayOf()).intern()
			val builder = StringBuilder(prefix).append(userNameValue)
			return builder.append(decodeString(-MotionEvent.axisFromString(""), charArrayOf()).intern()).toString()
		}

		companion object {
			private const val STRING_KEY = 6474684750379411025L
			private val nameBytes: ByteArray? = byteArrayOf()

			// Decodes an obfuscated string; the first four chars of the permuted array are its key.
			private fun decodeString(seed: Int, encoded: CharArray): String {
				val state = CharPermuter()
				// The first four permuted chars act as a repeating key and are never overwritten,
				// so the key stays stable during the loop.
				val chars = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
				state.position = 4
				while (state.position < chars.size) {
					state.offset = state.position - 4
					val position = state.position
					// Each char from index 4 on is XORed with the key char at position % 4; for
					// example, position 6 uses chars[2].
					val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
					val offset = state.offset.toLong()
					val key = STRING_KEY
					try {
						// The method is resolved only when the cached lookup returns null.
						var decodeMethod = MethodLookup.cached(-212998403)
						if (decodeMethod == null) {
							val first: Byte = 0
							val second: Byte = first
							decodeMethod = MethodLookup.resolve(
								106 - TextUtils.getCapsMode("", 0, 0),
								6 - View.resolveSizeAndState(0, 0, 0),
								(53785 - View.getDefaultSize(0, 0)).toChar(),
								1294041955,
								false,
								methodName(first, second.toInt(), second.toShort()),
								arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
							)
						}
						chars[position] = (decodeMethod as Method).invoke(null, mixed, offset, key) as Char

						var advanceMethod = MethodLookup.cached(1863778244)
						if (advanceMethod == null) {
							advanceMethod = MethodLookup.resolve(
								(ViewConfiguration.getMinimumFlingVelocity() shr 16) + 60,
								6 - (ViewConfiguration.getScrollBarSize() shr 8),
								(43249 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
								-780494246,
								false,
								"",
								arrayOf<Class<*>>(Any::class.java, Any::class.java)
							)
						}
						(advanceMethod as Method).invoke(null, state, state)
					} catch (e: Throwable) {
						// Rethrows the underlying cause, so errors wrapped by reflective
						// invocation surface directly.
						throw e.cause ?: e
					}
				}
				// Drops the four key chars; for example, a 10-char array yields a 6-char string.
				return String(chars, 4, chars.size - 4)
			}

			private fun methodName(first: Byte, second: Int, third: Short): String {
				val source = nameBytes
				var value = third * 4 + 67
				var sourceIndex = first * 4 + 4
				// With second at 0, length is 1, so the loop returns after the first byte without
				// ever reading nameBytes.
				val length = 1 - second * 3
				val bytes = ByteArray(length)
				var count = 0
				if (source == null) {
					value = length + sourceIndex
					sourceIndex++
				}
				while (true) {
					val next = count + 1
					bytes[count] = value.toByte()
					if (next == length) {
						// Each byte becomes one char with a zero high byte.
						return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
					}
					// Each later byte is the previous value plus a step read from the source
					// array.
					val step = source!![sourceIndex]
					sourceIndex++
					value += step
					count = next
				}
			}
		}
	}

	companion object {
		/**
		 * Returns the action as a plain NavDirections, which hides the concrete type.
		 */
		fun actionBmvIntroFragmentToSetUsernameFragment(userName: String): NavDirections =
			ActionBmvIntroFragmentToSetUsernameFragment(userName)
	}
}
