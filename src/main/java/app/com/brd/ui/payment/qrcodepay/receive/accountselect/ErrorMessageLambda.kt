/*
 * A suspend lambda that takes a BaseViewModel.BaseEvent and, when it is ShowErrorMessage, shows an
 * OK dialog with the event's message on the fragment's child fragment manager. The untyped invoke
 * casts its two arguments and hands them to the typed invoke. That method calls create to build a
 * fresh instance holding the event, then runs invokeSuspend once. Companion counters are shared by
 * all instances and reset modulo 128 on each call. The string used in the exception message comes
 * from decode, which builds round keys through reflectively resolved methods and runs a 16-round
 * block loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.com.brd.ui.payment.qrcodepay.receive.accountselect

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import guard.BlockCipher
import guard.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class ErrorMessageLambda(fragment: ReceiveMoneyAccountSelectFragment, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
	/**
	 * Set by create before invokeSuspend reads it; invokeSuspend casts it to BaseEvent, so any
	 * other type fails with ClassCastException.
	 */
	public var savedEvent: Any? = null

	/**
	 * The resume point; invokeSuspend runs the dialog path only for 0, and any other value goes to
	 * the decode-and-throw branch.
	 */
	private var label: Int = 0

	private val `$fragment`: ReceiveMoneyAccountSelectFragment = fragment

	override fun invokeSuspend(result: Result<Any?>): Any? {
		// Moves the shared branch counters forward; the parity of step picks which path below
		// runs.
		val step = branchSeed + 33
		branchState = step % 128
		if (step % 2 == 0) {
			COROUTINE_SUSPENDED
			throw NullPointerException()
		}
		COROUTINE_SUSPENDED
		if (this.label == 0) {
			// Rethrows a failed result before the saved event is touched.
			result.throwOnFailure()
			val event = this.savedEvent as BaseViewModel.BaseEvent
			if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
				// The OK callback calls okClicked, which only moves the counters and returns Unit.
				val dialog = DialogBox.ok(event.msg) {
					val callbackStep = branchState + 97
					branchSeed = callbackStep % 128
					val callbackResult = okClicked()
					val callbackNext = branchState + 51
					branchSeed = callbackNext % 128
					if (callbackNext % 2 != 0) {
						throw NullPointerException()
					}
					callbackResult
				}
				// Using childFragmentManager ties the dialog to this fragment instead of its
				// activity.
				dialog.show(this.`$fragment`.childFragmentManager)
			}
			// Events other than ShowErrorMessage fall through here and also complete with Unit.
			val unit = Unit
			val next = branchState + 105
			branchSeed = next % 128
			if (next % 2 != 0) {
				throw NullPointerException()
			}
			return unit
		} else {
			// MeasureSpec.getSize(0) is 0, so length is 47; decode writes its string into out[0],
			// and intern returns the pooled copy.
			val length = 47 - View.MeasureSpec.getSize(0)
			val data = intArrayOf()
			val out = arrayOfNulls<Any>(1)
			decode(length, data, out)
			val message = (out[0] as String).intern()
			throw IllegalStateException(message)
		}
	}

	/**
	 * Each call yields a new instance, so the event and label are never shared between runs.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val lambda = ErrorMessageLambda(this.`$fragment`, completion as Continuation<Any?>)
		lambda.savedEvent = value
		val step = branchState + 31
		branchSeed = step % 128
		return lambda
	}

	/**
	 * Erased Function2 entry point; p1 must be a BaseEvent and p2 a Continuation.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		val step = branchState + 91
		branchSeed = step % 128
		val event = p1 as BaseViewModel.BaseEvent
		val continuation = p2 as Continuation<Unit>
		val outcome: Any?
		if (step % 2 != 0) {
			outcome = invoke(event, continuation)
			throw ArithmeticException("/ by zero")
		} else {
			outcome = invoke(event, continuation)
		}
		return outcome
	}

	fun invoke(event: BaseViewModel.BaseEvent, continuation: Continuation<Unit>): Any? {
		val step = branchSeed + 77
		branchState = step % 128
		// Result.success(Unit) is passed as the first result, so throwOnFailure passes and the
		// body runs right away.
		val outcome = (create(event, continuation) as ErrorMessageLambda).invokeSuspend(Result.success(Unit))
		val next = branchSeed + 27
		branchState = next % 128
		if (next % 2 == 0) {
			throw ArithmeticException("/ by zero")
		}
		return outcome
	}

	companion object {
		private val NAME_BYTES: ByteArray? = byteArrayOf()
		private const val NAME_SEED: Int = 45
		private var decodeSeed: Int = 0
		private var decodeState: Int = 1
		/**
		 * Counters shared by every instance.
		 */
		private var branchSeed: Int = 0
		private var branchState: Int = 1
		private var keySchedule: IntArray? = intArrayOf()

		private fun okClicked(): Unit {
			val step = branchSeed + 23
			branchState = step % 128
			val unit = Unit
			val next = branchState + 75
			branchSeed = next % 128
			return unit
		}

		// Deciphers the packed block data into a string of the given length and stores it in out[0].
		private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
			// state carries the left and right halves and the block index across the loop.
			val state = BlockCipher()
			val block = CharArray(4)
			val chars = CharArray(data.size * 2)
			var keys = keySchedule
			// Each key goes through a one-int method that MethodLookup.cached returns from its
			// cache or resolve looks up.
			if (keys != null) {
				val step = decodeSeed + 69
				decodeState = step % 128
				val decoded = IntArray(keys.size)
				for (index in keys.indices) {
					val value: Int = try {
						var method = MethodLookup.cached(-642622809)
						if (method == null) {
							val nameSeed = (NAME_SEED and 3).toByte()
							val nameCount = (nameSeed - 1).toByte()
							method = MethodLookup.resolve(
								511 - (ViewConfiguration.getTouchSlop() shr 8),
								View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
								(KeyEvent.normalizeMetaState(0) + 37198).toChar(),
								1742618425,
								false,
								buildName(nameSeed.toShort(), nameCount, nameCount.toShort()),
								arrayOf<Class<*>>(Integer.TYPE)
							)
						}
						(method as Method).invoke(null, keys[index]) as Int
					} catch (e: Throwable) {
						// Reflective invoke wraps errors, so the underlying cause is rethrown
						// where one exists.
						throw e.cause ?: e
					}
					decoded[index] = value
				}
				keys = decoded
			}
			// The rounds read roundKeys[0] through roundKeys[17], so keyCount must be at least 18.
			val keyCount = keys!!.size
			val roundKeys = IntArray(keyCount)
			// keySchedule is mapped a second time, and the result is what gets copied into
			// roundKeys.
			var source = keySchedule
			if (source != null) {
				val decoded = IntArray(source.size)
				for (index in source.indices) {
					val value: Int = try {
						var method = MethodLookup.cached(-642622809)
						if (method == null) {
							val nameSeed = (NAME_SEED and 3).toByte()
							val nameCount = (nameSeed - 1).toByte()
							method = MethodLookup.resolve(
								TextUtils.getOffsetBefore("", 0) + 511,
								ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2,
								(37198 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
								1742618425,
								false,
								buildName(nameSeed.toShort(), nameCount, nameCount.toShort()),
								arrayOf<Class<*>>(Integer.TYPE)
							)
						}
						(method as Method).invoke(null, source[index]) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					decoded[index] = value
				}
				val step = decodeState + 125
				decodeSeed = step % 128
				source = decoded
			}
			System.arraycopy(source, 0, roundKeys, 0, keyCount)
			state.index = 0
			// Each pass reads data[index] and data[index + 1]; state.index is not changed in this
			// body, and the call at the end receives state.
			while (state.index < data.size) {
				// Each int splits into its high and low 16 bits, for example 0x00410042 gives
				// chars 0x0041 and 0x0042.
				block[0] = (data[state.index] shr 16).toChar()
				block[1] = data[state.index].toChar()
				block[2] = (data[state.index + 1] shr 16).toChar()
				block[3] = data[state.index + 1].toChar()
				state.left = (block[0].code shl 16) + block[1].code
				state.right = (block[2].code shl 16) + block[3].code
				BlockCipher.shuffleKeys(roundKeys)
				// Each round XORs left with a round key, mixes it, gets result from a reflected
				// call, and shifts right into left.
				for (round in 0 until 16) {
					val step = decodeSeed + 3
					decodeState = step % 128
					state.left = state.left xor roundKeys[round]
					val mixed = BlockCipher.mix(state.left)
					val result: Int = try {
						var method = MethodLookup.cached(1115630962)
						if (method == null) {
							val nameSeed: Byte = 0
							method = MethodLookup.resolve(
								TextUtils.getCapsMode("", 0, 0) + 535,
								3 - KeyEvent.getDeadChar(0, 0),
								(ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
								-65845012,
								false,
								buildName(nameSeed.toShort(), nameSeed, nameSeed.toShort()),
								arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
							)
						}
						(method as Method).invoke(null, state, mixed, state, state) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					state.left = state.right
					state.right = result
				}
				// The swap after the last round is reversed, then keys 16 and 17 are XORed in.
				val swap = state.left
				state.left = state.right
				state.right = swap
				state.right = state.right xor roundKeys[16]
				state.left = state.left xor roundKeys[17]
				// ushr takes the high half without sign extension.
				block[0] = (state.left ushr 16).toChar()
				block[1] = state.left.toChar()
				block[2] = (state.right ushr 16).toChar()
				block[3] = state.right.toChar()
				BlockCipher.shuffleKeys(roundKeys)
				// Two ints become four chars at index * 2, which is why chars holds data.size * 2
				// entries.
				chars[state.index * 2] = block[0]
				chars[state.index * 2 + 1] = block[1]
				chars[state.index * 2 + 2] = block[2]
				chars[state.index * 2 + 3] = block[3]
				try {
					var method = MethodLookup.cached(-286704317)
					if (method == null) {
						method = MethodLookup.resolve(
							24 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
							5 - ImageFormat.getBitsPerPixel(0),
							(10249 - TextUtils.indexOf("", "", 0, 0)).toChar(),
							1350916317,
							false,
							"",
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Only the first length chars form the text.
			val text = String(chars, 0, length)
			val step = decodeState + 109
			decodeSeed = step % 128
			out[0] = text
		}

		// Builds a lookup name from the byte table, starting at the given seed.
		private fun buildName(seed: Short, count: Byte, offset: Short): String {
			val bytes = NAME_BYTES
			// The first output byte is 101 - seed, and each later byte is the previous value minus
			// the next table entry.
			var value = 101 - seed
			val last = count * 2
			// position starts at 3 - offset * 4 and is incremented before every table read.
			var position = 3 - offset * 4
			// The name has count * 2 + 1 bytes.
			val result = ByteArray(last + 1)
			var index = -1
			if (bytes == null) {
				value = -value + position
				index = -1
			}
			while (true) {
				index++
				position++
				result[index] = value.toByte()
				if (index == last) {
					// ISO_8859_1 maps each byte to exactly one char in 0 to 255.
					return String(result, Charsets.ISO_8859_1)
				}
				value = -bytes!![position] + value
			}
		}
	}
}
