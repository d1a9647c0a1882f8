/*
 * Provides a singleton three-argument function object that inflates
 * FragmentSignUpEcSetUpPasswordBinding from a LayoutInflater, an optional parent and an attach
 * flag. The generic invoke casts its arguments and passes them to the typed invoke, which calls
 * the binding's static inflate. The name and signature that the function reference reports are
 * built while the class initializes, by decodeChars. decodeChars offsets each character by a seed,
 * passes it through a method found by reflection, and can then rotate and reverse the buffer.
 * Companion members initialize in declaration order, so debugKey and encodedData are ready before
 * INSTANCE is constructed.
 */
package com.veldarex.signup.presentation.setuppassword

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.signup.databinding.FragmentSignUpEcSetUpPasswordBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import protection.CharDecodeState
import protection.MethodResolver

/**
 * Arity 3 and the owner class let this object stand in wherever a (LayoutInflater, ViewGroup?,
 * Boolean) -> binding function is expected, and it reports the name and signature computed at
 * construction.
 */
internal class SignUpECSetUpPasswordFragmentBindingInflater :
	FunctionReferenceImpl(3, FragmentSignUpEcSetUpPasswordBinding::class.java, referenceName(), referenceSignature(), 0),
	Function3<Any?, Any?, Any?, Any?> {

	/**
	 * Typed entry point that returns the binding produced by the generated static inflate, and
	 * steps a shared modulo-128 counter pair.
	 */
	fun invoke(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		attachToParent: Boolean
	): FragmentSignUpEcSetUpPasswordBinding {
		val counter = boundaryCounter + 93
		stackFrameCounter = counter % 128
		if (counter % 2 != 0) {
			FragmentSignUpEcSetUpPasswordBinding.inflate(inflater, parent, attachToParent)
			throw NullPointerException()
		}
		return FragmentSignUpEcSetUpPasswordBinding.inflate(inflater, parent, attachToParent).also {
			boundaryCounter = (stackFrameCounter + 19) % 128
		}
	}

	/**
	 * Generic Function3 entry point. A wrong argument type fails at the casts with
	 * ClassCastException before any inflation happens.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		val counter = stackFrameCounter + 101
		boundaryCounter = counter % 128
		// parent stays nullable, so null passes through to inflate, while p1 and p3 must be
		// non-null.
		val inflater = p1 as LayoutInflater
		val parent = p2 as ViewGroup?
		if (counter % 2 == 0) {
			invoke(inflater, parent, p3 as Boolean)
			throw NullPointerException()
		}
		return invoke(inflater, parent, p3 as Boolean)
	}

	companion object {

		/**
		 * Read only by decodeString, starting at index 3 * offset + 4.
		 */
		private val encodedData: ByteArray = byteArrayOf()

		private const val KEY_SEED = 89

		private var debugKey: Int = 0

		private var altCounterA = 0
		private var altCounterB = 1

		private var stackFrameCounter = 0

		private var boundaryCounter = 1

		private var frameIndex = 0

		private var creationIndex = 1

		/**
		 * This block must stay above INSTANCE, because constructing INSTANCE runs decodeChars, and
		 * decodeChars reads debugKey.
		 */
		init {
			initDebugKey()
		}

		/**
		 * Its constructor arguments call referenceName and referenceSignature, so both strings are
		 * decoded once, during companion initialization.
		 */
		@JvmField
		val INSTANCE = SignUpECSetUpPasswordFragmentBindingInflater()

		init {
			frameIndex = (creationIndex + 3) % 128
		}

		@JvmStatic
		private fun referenceName(): String {
			val keySeed = TextUtils.getOffsetBefore("", 0) + 258
			val encodedChars = charArrayOf()
			val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
			val outputSize = 7 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)
			val shiftAmount = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 5
			val out = arrayOfNulls<Any>(1)
			decodeChars(keySeed, encodedChars, outputSize, shiftAmount, true, out)
			// intern returns the pooled copy, so equal names share a single String instance.
			return (out[0] as String).intern()
		}

		@JvmStatic
		private fun referenceSignature(): String {
			val elapsedRealtime = SystemClock.elapsedRealtime()
			val keySeed = 252 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
			val encodedChars = charArrayOf()
			val threadTime = SystemClock.currentThreadTimeMillis()
			val outputSize = 136 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
			val shiftAmount = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 102
			val out = arrayOfNulls<Any>(1)
			decodeChars(keySeed, encodedChars, outputSize, shiftAmount, true, out)
			return (out[0] as String).intern()
		}

		/**
		 * Writes its result into out[0] and returns nothing. Callers pass a one-element array and
		 * cast the result back to String.
		 */
		@JvmStatic
		private fun decodeChars(
			keySeed: Int,
			encodedChars: CharArray,
			outputSize: Int,
			shiftAmount: Int,
			shouldReverse: Boolean,
			out: Array<Any?>
		) {
			val state = CharDecodeState()
			var decodedBuffer = CharArray(outputSize)
			state.index = 0
			// Nothing in this loop body changes state.index directly, so the loop ends only if the
			// reflected method advances it.
			while (state.index < outputSize) {
				altCounterB = (altCounterA + 119) % 128
				state.current = encodedChars[state.index]
				// This first pass only adds the seed to the source character. The next step
				// replaces the value with the reflected method's result for that value and
				// debugKey.
				decodedBuffer[state.index] = (keySeed + state.current.code).toChar()
				val position = state.index
				// Decode the character with the runtime key
				val decoded = try {
					// A cache miss returns null, and the method is then resolved once from the
					// given descriptors. Because it is invoked with a null receiver, it must be
					// static.
					var method = MethodResolver.cached(590080652)
					if (method == null) {
						method = MethodResolver.resolve(
							(ViewConfiguration.getFadingEdgeLength() shr 16) + 448,
							TextUtils.lastIndexOf("", '0', 0, 0) + 7,
							(59491 - ExpandableListView.getPackedPositionType(0L)).toChar(),
							-1656254702,
							false,
							decodeString(0, 1, 0),
							arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						)
					}
					(method as Method).invoke(null, decodedBuffer[position].code, debugKey) as Char
				} catch (cause: Throwable) {
					// Reflection wraps failures in InvocationTargetException, so the underlying
					// cause is rethrown to keep the original exception type.
					throw (cause.cause ?: cause)
				}
				decodedBuffer[position] = decoded
				// Advance to the next position
				try {
					var method = MethodResolver.cached(-490233314)
					if (method == null) {
						method = MethodResolver.resolve(
							507 - TextUtils.indexOf("", '0'),
							2 - ImageFormat.getBitsPerPixel(0),
							(22441 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
							1554761600,
							false,
							decodeString(0, 0, 0),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, state, state)
				} catch (cause: Throwable) {
					throw (cause.cause ?: cause)
				}
			}
			if (shiftAmount > 0) {
				state.shift = shiftAmount
				val tempBuffer = CharArray(outputSize)

				// Rotate the buffer left by the shift amount
				System.arraycopy(decodedBuffer, 0, tempBuffer, 0, outputSize)
				// With outputSize 7 and shift 5, source chars 0..4 land at 2..6 and chars 5..6
				// land at 0..1. A shift larger than outputSize makes arraycopy throw.
				System.arraycopy(tempBuffer, 0, decodedBuffer, outputSize - state.shift, state.shift)
				System.arraycopy(tempBuffer, state.shift, decodedBuffer, 0, outputSize - state.shift)
			}
			if (shouldReverse) {
				val reverseCounter = altCounterA + 89
				altCounterB = reverseCounter % 128
				val temp: CharArray
				if (reverseCounter % 2 == 0) {
					temp = CharArray(outputSize)
					state.index = 1
				} else {
					temp = CharArray(outputSize)
					state.index = 0
				}
				altCounterB = (altCounterA + 51) % 128
				// As in the first loop, termination depends on the reflected call moving
				// state.index forward.
				while (state.index < outputSize) {
					val loopCounter = altCounterA + 79
					altCounterB = loopCounter % 128
					if (loopCounter % 2 == 0) {
						temp[state.index] = decodedBuffer[(state.index * outputSize) shr 1]
						try {
							var method = MethodResolver.cached(-490233314)
							if (method == null) {
								val first = android.os.Process.getGidForName("") + 509
								val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
								val second = 4 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
								val length = PointF.length(0.0f, 0.0f)
								val third = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 22441).toChar()
								method = MethodResolver.resolve(
									first,
									second,
									third,
									1554761600,
									false,
									decodeString(0, 0, 0),
									arrayOf<Class<*>>(Any::class.java, Any::class.java)
								)
							}
							(method as Method).invoke(null, state, state)
						} catch (cause: Throwable) {
							throw (cause.cause ?: cause)
						}
					} else {
						// Fills temp back to front. For outputSize 3 and starting index 0, temp
						// becomes [d2, d1, d0].
						temp[state.index] = decodedBuffer[outputSize - state.index - 1]
						try {
							var method = MethodResolver.cached(-490233314)
							if (method == null) {
								method = MethodResolver.resolve(
									android.os.Process.getGidForName("") + 509,
									TextUtils.lastIndexOf("", '0', 0, 0) + 4,
									(22440 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
									1554761600,
									false,
									decodeString(0, 0, 0),
									arrayOf<Class<*>>(Any::class.java, Any::class.java)
								)
							}
							(method as Method).invoke(null, state, state)
						} catch (cause: Throwable) {
							throw (cause.cause ?: cause)
						}
					}
				}
				// The reversed copy replaces the working buffer, so out[0] receives the reversed
				// text.
				decodedBuffer = temp
			}
			out[0] = String(decodedBuffer)
		}

		@JvmStatic
		private fun initDebugKey() {
			debugKey = -1215772494
		}

		/**
		 * Builds a string as a running byte sum. The first byte is keyOffset plus a fixed base,
		 * and each later byte adds the next data byte to the total.
		 */
		private fun decodeString(
			offset: Int,
			keyOffset: Int,
			padding: Int
		): String {
			val data = encodedData
			var index = 3 * offset + 4
			var currentKey = keyOffset + 98
			// With padding 0 the output holds one byte, so the loop never runs and data is never
			// read. Padding 1 gives five bytes and reads data[4..7] when offset is 0.
			val output = ByteArray(4 * padding + 1)
			var byteIndex = 0
			output[byteIndex++] = currentKey.toByte()
			while (byteIndex != output.size) {
				// The byte sum may overflow, but toByte keeps only the low eight bits, so it wraps
				// instead of failing.
				currentKey += data[index++]
				output[byteIndex++] = currentKey.toByte()
			}
			// Each byte maps to the char with the same low eight bits
			return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
		}
	}
}
