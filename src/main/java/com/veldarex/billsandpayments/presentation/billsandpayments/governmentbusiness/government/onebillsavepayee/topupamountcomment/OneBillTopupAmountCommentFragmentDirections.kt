/*
 * Builds the navigation action that carries a PayGovernmentModel from the top-up amount comment
 * screen to the government payment review screen. Callers use the outer companion factory, which
 * wraps the model in a private data class implementing NavDirections. The navigation library then
 * reads actionId and arguments from it. The arguments getter puts the model into a Bundle, as
 * Parcelable or Serializable, under a key that decode builds at run time; toString builds its text
 * the same way. Each decode call works on a fresh DecodeState and writes its string into the
 * one-slot out array.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.topupamountcomment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import java.io.Serializable
import java.lang.reflect.Method
import reflect.DecodeState
import reflect.MethodLookup

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class OneBillTopupAmountCommentFragmentDirections private constructor() {
	/**
	 * Equality, hashing and the bundled argument all depend only on payModel.
	 */
	private data class ActionOneBillTopupAmountCommentFragmentToReviewGovernmentPaymentFragment(
		val payModel: PayGovernmentModel
			) : NavDirections {
		override val actionId: Int = R.id.action_oneBillTopupAmountCommentFragment_to_reviewGovernmentPaymentFragment
		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// Parcelable is checked first, so a model that is both Parcelable and Serializable
				// is stored with putParcelable.
				if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
					val out = arrayOfNulls<Any>(1)
					// The key is decoded again on every read of arguments; intern() returns the
					// canonical instance of the decoded String.
					decode(TextUtils.getOffsetBefore("", 0) + 117, charArrayOf(),
							Process.getElapsedCpuTime().compareTo(0L) + 8,
							8 - ExpandableListView.getPackedPositionType(0L), true, out)
					bundle.putParcelable((out[0] as String).intern(),
							this.payModel as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
					val out = arrayOfNulls<Any>(1)
					decode(View.getDefaultSize(0, 0) + 117, charArrayOf(),
							9 - (Process.myTid() shr 22),
							8 - KeyEvent.getDeadChar(0, 0), true, out)
					bundle.putSerializable((out[0] as String).intern(),
							this.payModel as Serializable)
				} else {
					// The model type fits neither bundle form, so reading arguments throws, with a
					// message that starts with the model's class name.
					val out = arrayOfNulls<Any>(1)
					decode(Gravity.getAbsoluteGravity(0, 0) + 103, charArrayOf(),
							62 - ExpandableListView.getPackedPositionGroup(0L),
							48 - Color.red(0), true, out)
					throw UnsupportedOperationException(PayGovernmentModel::class.java.name +
					 (out[0] as String).intern())
				}
				return bundle
			}

		/**
		 * The result is a decoded prefix, then the model's own toString, then a decoded suffix.
		 */
		override fun toString(): String {
			val prefix = arrayOfNulls<Any>(1)
			decode(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 111, charArrayOf(),
					(Process.myTid() shr 22) + 82,
					View.resolveSizeAndState(0, 0, 0) + 56, false, prefix)
			val suffix = arrayOfNulls<Any>(1)
			decode(View.resolveSizeAndState(0, 0, 0) + 52, charArrayOf('\u0000'),
					1 - View.combineMeasuredStates(0, 0),
					49 - AndroidCharacter.getMirror('0').code, true, suffix)
			return (prefix[0] as String).intern() +
				this.payModel +
				(suffix[0] as String).intern()
		}

		/**
		 * Hashes only payModel, which keeps it consistent with equals.
		 */
		override fun hashCode(): Int {
			return this.payModel.hashCode()
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			// A null other falls through to false.
			if (other != null) {
				if (other !is ActionOneBillTopupAmountCommentFragmentToReviewGovernmentPaymentFragment) {
					return false
				}
				if (this.payModel != other.payModel) {
					return false
				}
				return true
			}
			return false
		}

		companion object {
			/**
			 * Passed as the second argument of every per-character transform call.
			 */
			private const val DECODE_KEY = -1215772640

			private val METHOD_NAME_DATA = byteArrayOf()

			/**
			 * Decodes an obfuscated string into out[0]: shifts each char by [offset], runs it through
			 * a reflectively resolved char transform, then rotates by [rotation] and optionally reverses it.
			 */
			private fun decode(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
				// For each index, the character is offset plus the code of data[index], and it is
				// then replaced by the result of the reflective transform.
				val state = DecodeState()
				var chars = CharArray(length)
				state.index = 0
				while (state.index < length) {
					state.current = data[state.index]
					chars[state.index] = (offset + state.current.code).toChar()
					val position = state.index
					val c = chars[position]
					val transformed = try {
						// Uses the cached Method for this id and resolves it only when the cache
						// returns null; invoke with a null receiver calls a static method.
						var method = MethodLookup.cached(590080652)
						if (method == null) {
							val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
							method = MethodLookup.resolve((Process.myPid() shr 22) + 448,
									6 - (ViewConfiguration.getTapTimeout() shr 16),
									(59491 - packedPositionForGroup.compareTo(0L)).toChar(),
									-1656254702, false, methodName(0, 1, 0),
									arrayOf<Class<*>>(Int::class.java, Int::class.java))
						}
						(method as Method).invoke(null, c.code, DECODE_KEY) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps thrown exceptions in InvocationTargetException, so
						// the cause is rethrown to surface the real error.
						throw e.cause ?: e
					}
					chars[position] = transformed
					// Advances state.index
					try {
						var method = MethodLookup.cached(-490233314)
						if (method == null) {
							val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
							method = MethodLookup.resolve(508 - Color.alpha(0),
									packedPositionForGroup.compareTo(0L) + 3,
									(ExpandableListView.getPackedPositionChild(0L) + 22442).toChar(),
									1554761600, false, methodName(0, 0, 0),
									arrayOf<Class<*>>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, state, state)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				// Rotates left by rotation: for "abcde" with rotation 2, copy[0..1] moves to the
				// last two slots and copy[2..4] to the front, giving "cdeab".
				if (rotation > 0) {
					state.rotation = rotation
					val copy = CharArray(length)
					System.arraycopy(chars, 0, copy, 0, length)
					System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
					System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
				}
				// Builds the reversed array, so "cdeab" becomes "baedc"; like the first loop, it
				// depends on the reflective call to advance state.index.
				if (reverse) {
					val reversed = CharArray(length)
					state.index = 0
					while (state.index < length) {
						reversed[state.index] = chars[length - state.index - 1]
						try {
							var method = MethodLookup.cached(-490233314)
							if (method == null) {
								method = MethodLookup.resolve((ViewConfiguration.getLongPressTimeout() shr 16) + 508,
										TextUtils.getCapsMode("", 0, 0) + 3,
										(22440 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
										1554761600, false, methodName(0, 0, 0),
										arrayOf<Class<*>>(Any::class.java, Any::class.java))
							}
							(method as Method).invoke(null, state, state)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
					chars = reversed
				}
				// Callers read out[0] and cast it to String.
				out[0] = String(chars)
			}

			// Builds the name of a reflectively looked-up method
			private fun methodName(seed: Byte, base: Int, step: Short): String {
				// The first byte is base + 98, and each later byte adds source[position], starting
				// at position 4 - step * 3. With seed 0 the size is 1, so the loop returns after
				// one byte and never reads METHOD_NAME_DATA.
				var value = base + 98
				var position = 4 - step * 3
				val source = METHOD_NAME_DATA
				val size = seed * 4 + 1
				val result = ByteArray(size)
				var index = 0
				while (true) {
					val next = index + 1
					result[index] = value.toByte()
					if (next == size) {
						// ISO_8859_1 maps each byte to exactly one char.
						return String(result, Charsets.ISO_8859_1)
					}
					val delta = source[position]
					position++
					value += delta
					index = next
				}
			}
		}
	}

	companion object {
		/**
		 * Public entry point that returns the action as a plain NavDirections.
		 */
		fun actionOneBillTopupAmountCommentFragmentToReviewGovernmentPaymentFragment(payModel: PayGovernmentModel): NavDirections {
			return ActionOneBillTopupAmountCommentFragmentToReviewGovernmentPaymentFragment(payModel)
		}
	}
}
