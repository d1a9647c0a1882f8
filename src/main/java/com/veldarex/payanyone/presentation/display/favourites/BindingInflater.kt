/*
 * Supplies a three-argument function object that inflates PaFragmentFavouritesBinding from a
 * LayoutInflater, an optional parent ViewGroup and an attach flag. The untyped invoke casts its
 * arguments and forwards them to the typed invoke, which calls
 * PaFragmentFavouritesBinding.inflate. The constructor's name and signature strings come from the
 * companion's decode routine, which transforms each character through a method resolved by
 * reflection and keyed by decodeKey. Companion counters, kept below 128, are updated on every call
 * and choose the branch taken.
 */
package com.veldarex.payanyone.presentation.display.favourites

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.payanyone.databinding.PaFragmentFavouritesBinding
import guard.CharDecoderState
import guard.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Registers as an arity-3 function reference owned by PaFragmentFavouritesBinding, with both
 * decoded strings interned.
 */
internal class BindingInflater : Function3<Any?, Any?, Any?, Any?>,
	FunctionReferenceImpl(
		3, PaFragmentFavouritesBinding::class.java,
		(arrayOfNulls<Any>(1).also {
			decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, charArrayOf(), it)
		}[0] as String).intern(),
		(arrayOfNulls<Any>(1).also {
			decode(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf(), it)
		}[0] as String).intern(),
		0
	) {
	fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaFragmentFavouritesBinding {
		val step = invokeState + 65
		bridgeState = step % 128
		if (step % 2 == 0) {
			PaFragmentFavouritesBinding.inflate(inflater, parent, attachToParent)
			throw NullPointerException()
		}
		return PaFragmentFavouritesBinding.inflate(inflater, parent, attachToParent)
	}

	// p1 must be a LayoutInflater, p2 a ViewGroup or null and p3 a Boolean, or the casts throw
	// ClassCastException. With bridgeState 1 the step is 44, so invokeState becomes 44 and the
	// else branch runs.
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		val step = bridgeState + 43
		invokeState = step % 128
		val inflater = p1 as LayoutInflater
		val group = p2 as ViewGroup?
		val binding: PaFragmentFavouritesBinding
		if (step % 2 != 0) {
			binding = invoke(inflater, group, p3 as Boolean)
			@Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
			val unused = 62 / 0
		} else {
			binding = invoke(inflater, group, p3 as Boolean)
		}
		return binding
	}

	companion object {
		/**
		 * Stays 0 until initKey runs, and decode XORs it with a fixed constant.
		 */
		private var decodeKey = 0L
		private val encodedBytes: ByteArray? = byteArrayOf()
		@Suppress("unused")
		private const val BYTE_BASE = 59

		// Parity counters that steer the control flow
		private var decodeStepCount = 0
		private var decodeStepState = 1
		private var invokeState = 0
		private var bridgeState = 1
		private var initState = 0
		private var initSeed = 1

		@JvmField
		val INSTANCE: BindingInflater

		/**
		 * initKey must run before BindingInflater() is created, because the constructor's
		 * superclass arguments call decode, which reads decodeKey. With initSeed 1 the step is 16.
		 */
		init {
			initKey()
			INSTANCE = BindingInflater()
			val step = initSeed + 15
			initState = step % 128
			if (step % 2 != 0) {
				@Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
				val unused = 35 / 0
			}
		}

		private fun initKey() {
			decodeKey = 7992458366964997165L
		}

		// Decodes an obfuscated string through reflectively resolved helpers; the result starts at index 4
		private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
			// prepare returns a buffer whose first four characters serve as a repeating mask. Each
			// later character is XORed with buffer[index % 4], then passed with its offset and
			// decodeKey to the resolved method.
			val state = CharDecoderState()
			val buffer = CharDecoderState.prepare(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
			state.index = 4
			while (state.index < buffer.size) {
				val step = decodeStepState + 121
				decodeStepCount = step % 128
				state.offset = state.index - 4
				val position = state.index
				val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
				val offset = state.offset.toLong()
				val key = decodeKey
				val decoded: Char
				try {
					val args = arrayOfNulls<Any>(3)
					args[2] = key
					args[1] = offset
					args[0] = mixed
					// Looks up the method by id in the cache. Only on a miss does it resolve the
					// method from values derived from platform calls. The method is invoked as
					// static with a null receiver.
					var method = ReflectionCache.getCached(-212998403)
					if (method == null) {
						val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 106
						val minVolume = AudioTrack.getMinVolume()
						val second = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
						val marker = (53785 - TextUtils.indexOf("", "")).toChar()
						val zero: Byte = 0
						method = ReflectionCache.resolve(
							first, second, marker, 1294041955, false,
							methodName(zero, zero.toShort(), zero.toInt()),
							arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
						)
					}
					decoded = (method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					// Reflective calls wrap thrown exceptions, so this rethrows the underlying
					// cause when there is one.
					throw e.cause ?: e
				}
				buffer[position] = decoded
				try {
					// Nothing else in the loop changes state.index, so the loop ends only if this
					// call advances it.
					val args = arrayOf<Any?>(state, state)
					var method = ReflectionCache.getCached(1863778244)
					if (method == null) {
						val maxVolume = AudioTrack.getMaxVolume()
						val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 59
						val second = 5 - TextUtils.lastIndexOf("", '0')
						val elapsedRealtime = SystemClock.elapsedRealtime()
						method = ReflectionCache.resolve(
							first, second,
							((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 43248).toChar(),
							-780494246, false, "",
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				val next = decodeStepCount + 23
				decodeStepState = next % 128
			}
			out[0] = String(buffer, 4, buffer.size - 4)
		}

		// Builds a method name from the encoded byte table
		private fun methodName(b: Byte, s: Short, i: Int): String {
			// With all-zero arguments, last is 0, so out has one byte and the method returns
			// before reading encodedBytes.
			var value = s * 4 + 67
			val last = b * 3
			var index = i * 2 + 4
			val source = encodedBytes
			val out = ByteArray(last + 1)
			var pos: Int
			if (source == null) {
				value = last + -index
				index++
				pos = 0
			} else {
				pos = 0
			}
			while (true) {
				out[pos] = value.toByte()
				// The loop ends once pos reaches last. Each later byte is the previous value minus
				// source[index].
				if (pos == last) {
					return String(out, Charsets.ISO_8859_1)
				}
				pos++
				value += -source!![index]
				index++
			}
		}
	}
}
