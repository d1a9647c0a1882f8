/*
 * Holds the single QRPayModel navigation argument and moves it in and out of a Bundle or
 * SavedStateHandle, plus a companion that builds every key and message string at run time. The
 * writers store the model as Parcelable if QRPayModel implements it, else as Serializable, else
 * throw UnsupportedOperationException. The readers check the same key and type rules in reverse
 * and reject a missing or null value with IllegalArgumentException. The key strings come from
 * decodeString and decodeArgs, which depend on the companion's init block having set the key chars
 * first.
 */
package app.com.brd.ui.payment.qrcodepay.send.amountcomment

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.reflect.CounterHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * A data class, so equality, hashCode and copy all follow payModel alone.
 */
data class AmountCommentP2PQrFragmentArgs(
	val payModel: QRPayModel

) : NavArgs {
    
	/**
	 * The Parcelable check comes first, so a model implementing both interfaces is always stored
	 * as Parcelable.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
			result.putParcelable(decodeString(9 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern(), this.payModel as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
			// The sign of the minimum volume is taken by comparison with zero; if it is 0.0f the
			// length stays 9.
			val minVolume = AudioTrack.getMinVolume()
			val length = 9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
			result.putSerializable(decodeString(length, charArrayOf()).intern(), this.payModel as Serializable)
		} else {
			// The packed position for group 0 is compared with zero; when it equals 0 the message
			// length stays 62.
			val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
			val length = 62 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
			throw UnsupportedOperationException(QRPayModel::class.java.name + decodeString(length, charArrayOf()).intern())
		}
		return result
	}

	/**
	 * Mirrors toBundle's branch order and stores the same model in a fresh SavedStateHandle.
	 */
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
			result.set(decodeString(AndroidCharacter.getMirror('0').code - 39, charArrayOf()).intern(), this.payModel as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
			result.set(decodeString(MotionEvent.axisFromString("") + 10, charArrayOf()).intern(), this.payModel as Serializable)
		} else {
			throw UnsupportedOperationException(QRPayModel::class.java.name + decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 62, charArrayOf()).intern())
		}
		return result
	}

	/**
	 * Produces a prefix string, then the model's own toString, then a suffix, both built with
	 * decodeString.
	 */
	override fun toString(): String {
		val payModel = this.payModel
		val prefix = decodeString(40 - TextUtils.indexOf("", "", 0), charArrayOf()).intern()
		val builder = StringBuilder(prefix).append(payModel)
		return builder.append(decodeString(1 - (android.os.Process.myTid() shr 22), charArrayOf('\u8fa7', '\ubeac')).intern()).toString()
	}

    companion object {

		/**
		 * These four chars are the block-decoding keys, read on every round of decodeString; they
		 * stay zero until initKeys runs.
		 */
		private var secondMixKey = '\u0000'
		private var secondRoundKey = '\u0000'
		private var firstMixKey = '\u0000'
		private var firstRoundKey = '\u0000'
		private val methodNameBytes = byteArrayOf()
		private val argsMethodNameBytes = byteArrayOf()
		/**
		 * Nullable: when null, decodeArgs skips the per-character translation and slices the table
		 * as it is.
		 */
		private var charTable: CharArray? = charArrayOf()

		/**
		 * Runs when the companion is first used, before any decode call, so the keys are set in
		 * time.
		 */
		init {
			initKeys()
		}

		@JvmStatic
		fun fromBundle(bundle: Bundle): AmountCommentP2PQrFragmentArgs {
			// The class loader is set before any read so that unparcelling can find the QRPayModel
			// class.
			bundle.classLoader = AmountCommentP2PQrFragmentArgs::class.java.classLoader
			return if (bundle.containsKey(decodeArgs(intArrayOf(), byteArrayOf(), true).intern())) {
				// Only when the model type is neither Parcelable nor Serializable does this throw;
				// otherwise it falls through to the read.
				if (!Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
					if (!Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
						throw UnsupportedOperationException(QRPayModel::class.java.name + decodeArgs(intArrayOf(), byteArrayOf(), false).intern())
					}
				}
				// The raw value is cast to QRPayModel?, so a value of another type under the key
				// raises ClassCastException here.
				val qrpaymodel : QRPayModel? = bundle[decodeArgs(intArrayOf(), byteArrayOf(), true).intern()] as QRPayModel?
				if (qrpaymodel != null) {
					AmountCommentP2PQrFragmentArgs(qrpaymodel)
				} else {
					throw IllegalArgumentException(decodeArgs(intArrayOf(), byteArrayOf(), false).intern())
				}
			} else {
				throw IllegalArgumentException(decodeArgs(intArrayOf(), byteArrayOf(), false).intern())
			}
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmountCommentP2PQrFragmentArgs {
			// Same checks as fromBundle, but the typed get avoids the class-loader step.
			return if (savedStateHandle.contains(decodeArgs(intArrayOf(), byteArrayOf(), true).intern())) {
				if (!Parcelable::class.java.isAssignableFrom(QRPayModel::class.java)) {
					if (!Serializable::class.java.isAssignableFrom(QRPayModel::class.java)) {
						throw UnsupportedOperationException(QRPayModel::class.java.name + decodeArgs(intArrayOf(), byteArrayOf(), false).intern())
					}
				}
				val qrpaymodel : QRPayModel? = savedStateHandle.get<QRPayModel?>(decodeArgs(intArrayOf(), byteArrayOf(), true).intern())
				if (qrpaymodel != null) {
					AmountCommentP2PQrFragmentArgs(qrpaymodel)
				} else {
					throw IllegalArgumentException(decodeArgs(intArrayOf(), byteArrayOf(), true).intern())
				}
			} else {
				throw IllegalArgumentException(decodeArgs(intArrayOf(), byteArrayOf(), false).intern())
			}
		}

		private fun initKeys() {
			secondMixKey = '\u8f2b'
			secondRoundKey = '\ub3d8'
			firstMixKey = '\u7711'
			firstRoundKey = '\u46e6'
		}

		// Decodes an obfuscated string in two-char blocks; each of the 16 rounds calls a reflectively resolved method.
		private fun decodeString(length: Int, chars: CharArray): String {
			// The counter is handed to a reflectively resolved method after each block; the loop
			// relies on that call to move counter.index forward.
			val counter = CounterHolder()
			val decoded = CharArray(chars.size)
			counter.index = 0
			val block = CharArray(2)
			while (counter.index < chars.size) {
				block[0] = chars[counter.index]
				// Reads two chars per step, so an odd-sized input would read past the end on the
				// last block.
				block[1] = chars[counter.index + 1]
				// sum starts at 58224 and drops by 40503 each round, e.g. 58224, 17721, then
				// -22782; it is a plain Int and does not wrap over 16 rounds.
				var sum = 58224
				var round = 0
				while (round < 16) {
					val right = block[1]
					val left = block[0]
					// Only the low 16 bits of the long constant survive toInt().toChar(), so this
					// term is firstMixKey's code xor 0xFC2D, added to left shifted by 4.
					val mixed = (left.code + sum) xor ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
					val shifted = left.code ushr 5
					val roundKey = firstRoundKey
					val first: Char = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = roundKey.code
						args[2] = shifted
						args[1] = mixed
						args[0] = right.code
						// A cached method is tried first by id; resolve is called only if the
						// lookup returns null, with the name built by decodeMethodName.
						var method: Any? = MethodLookup.lookup(-1840227751)
						if (method == null) {
							val nameSeed = methodNameBytes[2]
							val nameByte = (nameSeed + 1).toByte()
							method = MethodLookup.resolve(
								392 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
								KeyEvent.normalizeMetaState(0) + 10,
								(MotionEvent.axisFromString("") + 52784).toChar(),
								742145991,
								false,
								decodeMethodName(nameByte.toInt(), nameByte, (-nameSeed).toByte().toInt()),
								arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
							)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						// Reflection wraps exceptions thrown by the target in
						// InvocationTargetException; rethrowing the cause surfaces the real error,
						// or the original one if there is no cause.
						throw e.cause ?: e
					}
					// The new right half feeds the second half-round at once, so the two updates
					// must stay in this order.
					block[1] = first
					val leftNow = block[0]
					val mixedSecond = (first.code + sum) xor ((first.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
					val shiftedSecond = first.code ushr 5
					val secondKey = secondRoundKey
					val second: Char = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = secondKey.code
						args[2] = shiftedSecond
						args[1] = mixedSecond
						args[0] = leftNow.code
						var method: Any? = MethodLookup.lookup(-1840227751)
						if (method == null) {
							val minVolume = AudioTrack.getMinVolume()
							val nameSeed = methodNameBytes[2]
							val nameByte = (nameSeed + 1).toByte()
							method = MethodLookup.resolve(
								392 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
								Color.red(0) + 10,
								(52783 - KeyEvent.keyCodeFromString("")).toChar(),
								742145991,
								false,
								decodeMethodName(nameByte.toInt(), nameByte, (-nameSeed).toByte().toInt()),
								arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
							)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					block[0] = second
					// The sum changes only after both halves are updated, so both half-rounds of a
					// round share one sum.
					sum -= 40503
					round++
				}
				// Each decoded pair lands at the same index it was read from, so output order
				// matches input order.
				decoded[counter.index] = block[0]
				decoded[counter.index + 1] = block[1]
				try {
					val args = arrayOf<Any?>(counter, counter)
					var method: Any? = MethodLookup.lookup(874239138)
					if (method == null) {
						val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
						val first = 408 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
						val minVolume = AudioTrack.getMinVolume()
						val second = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
						val uptime = SystemClock.uptimeMillis()
						val third = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
						val nameByte = (methodNameBytes[2] + 1).toByte()
						val nameByteCopy = nameByte
						method = MethodLookup.resolve(
							first,
							second,
							third,
							-1971867332,
							false,
							decodeMethodName(nameByte.toInt(), nameByteCopy, nameByteCopy.toInt()),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Only the first length chars are kept; a length larger than the decoded array throws
			// IndexOutOfBoundsException.
			return String(decoded, 0, length)
		}

		/**
		 * Builds a method name byte by byte: each byte is the previous one plus the next entry of
		 * methodNameBytes, starting at 121 - 3 * valueSeed.
		 */
		private fun decodeMethodName(indexSeed: Int, lengthSeed: Byte, valueSeed: Int): String {
			var value = 121 - valueSeed * 3
			val bytes = methodNameBytes
			val doubled = lengthSeed * 2
			var index = 4 - indexSeed * 3
			// The array holds 1 - 2 * lengthSeed bytes, so lengthSeed must be zero or negative;
			// e.g. -2 gives 5 bytes.
			val out = ByteArray(1 - doubled)
			val last = 0 - doubled
			var position = 0
			while (true) {
				out[position] = value.toByte()
				// The loop stops right after writing index -2 * lengthSeed, which is the array's
				// last slot, so every slot is filled exactly once.
				if (position == last) {
					// This String constructor sets each char's high byte to 0, so each byte
					// becomes one char from 0 to 255.
					return java.lang.String(out, 0).toString()
				}
				val next = bytes[index]
				position++
				index++
				value = next + value
			}
		}

		// Decodes an obfuscated string from the char table using offset, length, shift and rotation keys.
		private fun decodeArgs(keyIndices : IntArray, byteKeys : ByteArray?, reverse : Boolean) : String {
			val holder = IntHolder2()
			// keyIndices is read as offset, length, shift and rotation, and must hold at least
			// four entries.
			val intKeyA: Int = keyIndices[0]
			val intKeyB: Int = keyIndices[1]
			val intKeyC: Int = keyIndices[2]
			val intKeyD: Int = keyIndices[3]

			// The translated copy lives only in this call; the charTable field itself is never
			// replaced.
			var table = charTable
			if (table != null) {
				val tableSize = table.size
				val translated = CharArray(tableSize)
				var i = 0
				while (i < tableSize) {
					val c = table[i]
					val charValue: Char = try {
						val args = arrayOf<Any?>(c.code)
						var method: Any? = MethodLookup.lookup(848394456)
						if (method == null) {
							val nameByte = (argsMethodNameBytes[1] + 1).toByte()
							val nameByteCopy = nameByte
							method = MethodLookup.resolve(
								(ViewConfiguration.getEdgeSlop() shr 16) + 78,
								5 - TextUtils.lastIndexOf("", '0'),
								((ViewConfiguration.getJumpTapTimeout() shr 16) + 10756).toChar(),
								-1929568954,
								false,
								decodeArgsMethodName(nameByte.toShort(), nameByteCopy.toInt(), nameByteCopy),
								arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
							)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					translated[i] = charValue
					i++
				}
				table = translated
			}
			var key2 = CharArray(intKeyB)
			// Takes intKeyB chars from the table starting at intKeyA; the slice must lie inside
			// the table.
			System.arraycopy(table, intKeyA, key2, 0, intKeyB)
			if (byteKeys != null) {
				val mapped = CharArray(intKeyB)
				holder.index = 0
				var previous = '\u0000'
				while (holder.index < intKeyB) {
					// A flag of 1 selects one reflective transform, any other value the other;
					// both also get the previous output char, so each result depends on the one
					// before it.
					if (byteKeys[holder.index].toInt() == 1) {
						val position = holder.index
						val current = key2[holder.index]
						val charValue: Char = try {
							val args = arrayOfNulls<Any>(2)
							args[1] = previous.code
							args[0] = current.code
							var method: Any? = MethodLookup.lookup(-712647920)
							if (method == null) {
								val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
								val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 484
								val second = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
								val third = (33512 - Color.red(0)).toChar()
								val nameByte = (argsMethodNameBytes[1] + 1).toByte()
								val nameByteCopy = nameByte
								method = MethodLookup.resolve(
									first,
									second,
									third,
									1810480782,
									false,
									decodeArgsMethodName(nameByte.toShort(), nameByteCopy.toInt(), (nameByteCopy + 2).toByte()),
									arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
								)
							}
							(method as Method).invoke(null, *args) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						mapped[position] = charValue
					} else {
						val position = holder.index
						val current = key2[holder.index]
						val charValue: Char = try {
							val args = arrayOfNulls<Any>(2)
							args[1] = previous.code
							args[0] = current.code
							var method: Any? = MethodLookup.lookup(2099920266)
							if (method == null) {
								method = MethodLookup.resolve(
									View.resolveSizeAndState(0, 0, 0) + 72,
									6 - View.resolveSize(0, 0),
									(18000 - android.os.Process.getGidForName("")).toChar(),
									-1018800108,
									false,
									"",
									arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
								)
							}
							(method as Method).invoke(null, *args) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						mapped[position] = charValue
					}
					// The char just written, not the input char, becomes the previous value for
					// the next position.
					previous = mapped[holder.index]
					try {
						// The holder is passed to a reflective method that must advance
						// holder.index, or this loop never ends.
						val args = arrayOf<Any?>(holder, holder)
						var method: Any? = MethodLookup.lookup(541561906)
						if (method == null) {
							val first = 460 - Color.argb(0, 0, 0, 0)
							val second = TextUtils.indexOf("", '0') + 7
							val third = (Color.rgb(0, 0, 0) + 16831595).toChar()
							val nameSeed = argsMethodNameBytes[1]
							val nameByte = (nameSeed + 1).toByte()
							method = MethodLookup.resolve(
								first,
								second,
								third,
								-1641287252,
								false,
								decodeArgsMethodName(nameByte.toShort(), nameByte.toInt(), (-nameSeed).toByte()),
								arrayOf<Class<*>>(Any::class.java, Any::class.java)
							)
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				key2 = mapped
			}
			// Rotates left by intKeyD: with length 5 and rotation 2, "abcde" becomes "cdeab".
			if (intKeyD > 0) {
				val copy = CharArray(intKeyB)
				System.arraycopy(key2, 0, copy, 0, intKeyB)
				val split = intKeyB - intKeyD
				System.arraycopy(copy, 0, key2, split, intKeyD)
				System.arraycopy(copy, intKeyD, key2, 0, split)
			}
			// Reversal runs after rotation, so swapping these two steps would change the result.
			if (reverse) {
				val reversed = CharArray(intKeyB)
				holder.index = 0
				while (holder.index < intKeyB) {
					reversed[holder.index] = key2[intKeyB - holder.index - 1]
					holder.index = holder.index + 1
				}
				key2 = reversed
			}

			// Decode string
			if (intKeyC > 0) {
				holder.index = 0
				while (holder.index < intKeyB) {
					// Each char is shifted down by the shift key; Char arithmetic wraps, so a
					// shift past 0 gives a high char value.
					key2[holder.index] = (key2[holder.index].code - keyIndices[2]).toChar()
					holder.index = holder.index + 1
				}
			}

			return String(key2)
		}

		/**
		 * Like decodeMethodName, but each step subtracts the next argsMethodNameBytes entry and
		 * starts from 106 - 2 * valueSeed.
		 */
		private fun decodeArgsMethodName(indexSeed: Short, lengthSeed: Int, valueSeed: Byte): String {
			var value = 106 - valueSeed * 2
			// The output holds 1 - 3 * lengthSeed bytes, so lengthSeed must be zero or negative;
			// e.g. -1 gives 4 bytes.
			val size = 1 - lengthSeed * 3
			val bytes = argsMethodNameBytes
			var index = 4 - indexSeed * 3
			val out = ByteArray(size)
			var position = 0
			while (true) {
				out[position] = value.toByte()
				position++
				if (position == size) {
					return java.lang.String(out, 0).toString()
				}
				val next = -bytes[index]
				index++
				value += next
			}
		}
	}
}
