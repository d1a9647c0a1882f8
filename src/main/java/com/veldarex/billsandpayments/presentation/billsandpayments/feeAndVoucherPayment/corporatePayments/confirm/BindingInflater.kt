/*
 * Exposes the generated inflate call for the corporate payment confirm details binding as a
 * three-argument function object, with one shared INSTANCE built in the companion initializer. Its
 * name and signature strings come from decodeChars, which runs 16 rounds over each char pair using
 * the key chars set by initKeys and round methods fetched through MethodLookup. decodeName
 * supplies the names those lookups load.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentCorporatePaymentConfirmDetailsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.CounterHolder
import reflect.MethodLookup

// Function reference to FragmentCorporatePaymentConfirmDetailsBinding.inflate; its name and signature are decoded at runtime.
internal class BindingInflater : FunctionReferenceImpl(3, FragmentCorporatePaymentConfirmDetailsBinding::class.java, decodeChars(7 - Color.alpha(0), charArrayOf()).intern(), decodeChars(154 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern(), 0), Function3<Any?, Any?, Any?, Any?> {

	/**
	 * Typed entry: passes the inflater, an optional parent group and the attach flag straight to
	 * the generated inflate and returns that binding.
	 */
	fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentCorporatePaymentConfirmDetailsBinding {
		val step = invokeBase + 87
		invokeState = step % 128
		if (step % 2 != 0) {
			FragmentCorporatePaymentConfirmDetailsBinding.inflate(inflater, group, attachToParent)
			throw NullPointerException()
		}
		return FragmentCorporatePaymentConfirmDetailsBinding.inflate(inflater, group, attachToParent)
	}

	/**
	 * Untyped Function3 entry: casts each argument and delegates to the typed invoke, so a first
	 * argument that is not a LayoutInflater fails with a cast exception, while a null group is
	 * allowed.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		val step = invokeBase + 27
		invokeState = step % 128
		val stepParity = step % 2
		val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
		if (stepParity != 0) {
			val quotient = 33 / 0
		}
		return binding
	}

	companion object {

		private var rightPassKey: Char = '\u0000'
		private var rightSumKey: Char = '\u0000'
		private var leftSumKey: Char = '\u0000'
		private var leftPassKey: Char = '\u0000'
		private val NAME_BYTES = byteArrayOf()
		private val NAME_SEED = 150
		private var decodeCounter = 0
		private var decodeParity = 1
		private var invokeState = 0
		private var invokeBase = 1
		private var initBase = 0
		private var initState = 1

		@JvmField
		val INSTANCE: BindingInflater

		/**
		 * initKeys runs before INSTANCE is constructed because the constructor arguments call
		 * decodeChars, whose rounds read the key chars.
		 */
		init {
			initKeys()
			INSTANCE = BindingInflater()
			val step = initBase + 81
			initState = step % 128
		}

		// Decodes pairs of chars in 16 rounds each; the round steps are reflectively loaded methods.
		internal fun decodeChars(length: Int, encoded: CharArray): String {
			// The index sits in a CounterHolder so a reflected call can move it; the loop reads
			// two chars per pass, so an odd-sized encoded array goes out of bounds at
			// encoded[counter.index + 1].
			val counter = CounterHolder()
			val decoded = CharArray(encoded.size)
			counter.index = 0
			val pair = CharArray(2)
			var step = decodeCounter + 85
			decodeParity = step % 128
			var stepParity = step % 2
			while (counter.index < encoded.size) {
				step = decodeCounter + 123
				decodeParity = step % 128
				stepParity = step % 2
				pair[0] = encoded[counter.index]
				pair[1] = encoded[counter.index + 1]
				// delta starts at 58224 and drops by 40503 after each round, so round two uses
				// 17721 and round three uses -22782; it stays an Int.
				var delta = 58224
				var round = 0
				while (round < 16) {
					val right = pair[1]
					val left = pair[0]
					val mixed = (left.code + delta) xor ((left.code shl 4) + (rightSumKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
					val shifted = left.code ushr 5
					val passKey = rightPassKey
					val newRight = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = passKey.code
						args[2] = shifted
						args[1] = mixed
						args[0] = right.code
						// The round method is cached under this id; on a miss it is loaded with
						// the computed arguments and a name from decodeName, then called
						// statically with four Ints.
						var method = MethodLookup.find(-1840227751)
						if (method == null) {
							val first = 392 - Color.red(0)
							val second = 10 - KeyEvent.getDeadChar(0, 0)
							val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
							val third = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 52782).toChar()
							val b: Byte = 0
							val b1: Byte = b
							method = MethodLookup.load(first, second, third, 742145991, false,
									decodeName(b, b1, (b1 + 1).toByte()),
									arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						// Reflection wraps the callee's exception, so its cause is rethrown to
						// surface the original error; an exception without a cause is rethrown as
						// is.
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
					// The right half is replaced before the left half is computed, so the left
					// step mixes the new right value with leftSumKey and leftPassKey.
					pair[1] = newRight
					val nextLeft = pair[0]
					val nextMixed = (newRight.code + delta) xor ((newRight.code shl 4) + (leftSumKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
					val nextShifted = newRight.code ushr 5
					val nextPassKey = leftPassKey
					val newLeft = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = nextPassKey.code
						args[2] = nextShifted
						args[1] = nextMixed
						args[0] = nextLeft.code
						var method = MethodLookup.find(-1840227751)
						if (method == null) {
							val first = 391 - ExpandableListView.getPackedPositionChild(0L)
							val second = TextUtils.indexOf("", '0') + 11
							val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52783).toChar()
							val b: Byte = 0
							val b1: Byte = b
							method = MethodLookup.load(first, second, third, 742145991, false,
									decodeName(b, b1, (b1 + 1).toByte()),
									arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
					pair[0] = newLeft
					delta -= 40503
					round++
				}
				decoded[counter.index] = pair[0]
				decoded[counter.index + 1] = pair[1]
				try {
					// Both arguments are the same holder; nothing else in the loop changes
					// counter.index, so the loop relies on this call to move on.
					val args = arrayOf<Any?>(counter, counter)
					var method = MethodLookup.find(874239138)
					if (method == null) {
						val first = ExpandableListView.getPackedPositionChild(0L) + 409
						val second = KeyEvent.getDeadChar(0, 0) + 6
						val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
						val third = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
						val b: Byte = 0
						val b1: Byte = b
						method = MethodLookup.load(first, second, third, -1971867332, false, decodeName(b, b1, b1),
								arrayOf<Class<*>>(Any::class.java, Any::class.java))
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) {
						throw cause
					}
					throw e
				}
				step = decodeParity + 5
				decodeCounter = step % 128
				if (step % 2 != 0) {
					val quotient = 2 / 3
				}
			}
			// Only the first length chars are kept, so length can trim the decoded text but must
			// not exceed encoded.size.
			val text = String(decoded, 0, length)
			step = decodeCounter + 109
			decodeParity = step % 128
			stepParity = step % 2
			return text
		}

		@JvmStatic
		fun initKeys() {
			leftSumKey = '\ua481'
			leftPassKey = '\ub3ac'
			rightSumKey = '\uefe4'
			rightPassKey = '\u64cc'
		}

		/**
		 * Builds lengthSeed * 2 + 1 chars: the first is 121 - valueSeed * 3 (118 when valueSeed is
		 * 1), each later one the previous minus the next NAME_BYTES entry. With lengthSeed 0, as
		 * in every call here, it returns after one char without reading NAME_BYTES.
		 */
		private fun decodeName(lengthSeed: Byte, indexSeed: Byte, valueSeed: Byte): String {
			var value = 121 - valueSeed * 3
			val source = NAME_BYTES
			val last = lengthSeed * 2
			var sourceIndex = 3 - indexSeed * 4
			val out = ByteArray(last + 1)
			var outIndex: Int
			if (source == null) {
				outIndex = 0
				value = sourceIndex + -value
			} else {
				outIndex = 0
			}
			while (true) {
				out[outIndex] = value.toByte()
				sourceIndex++
				val next = outIndex + 1
				if (outIndex == last) {
					// each byte becomes a char with a zero high byte
					return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
				}
				val current = source[sourceIndex]
				outIndex = next
				value += -current
			}
		}
	}
}
