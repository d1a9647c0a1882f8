/*
 * Passes a BillAggregatorNavModel as the single navigation argument of the aggregator pay-bill
 * screen, packing it into a Bundle or SavedStateHandle and reading it back. Writers and readers
 * first check at runtime whether the model class is Parcelable or Serializable and use the
 * matching storage call. A type that is neither is rejected with UnsupportedOperationException.
 * Every key and message string comes from decodeString, which maps the companion's table and key
 * through reflectively resolved methods, decodes character pairs on a grid, and XORs the result
 * with a fixed mask. methodName supplies the names those reflective lookups need.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.io.Serializable
import java.lang.reflect.Method
import reflect.CharDecodeState
import reflect.MethodLookup

/**
 * Immutable holder for the one required model argument; data-class equality and copy cover that
 * single field.
 */
public data class AggregatorPayBillFragmentArgs(
	public val `model`: BillAggregatorNavModel,
) : NavArgs {
	/**
	 * Builds a fresh Bundle on every call, so changes made to the returned Bundle do not affect
	 * this instance.
	 */
	public fun toBundle(): Bundle {
		val result = Bundle()
		// Parcelable is checked before Serializable, so a model class implementing both is stored
		// with putParcelable.
		if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
			val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
			result.putParcelable(
        decodeString(charArrayOf(),
            (5 - TextUtils.getTrimmedLength("")),
            (23 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
    ).intern(), this.`model` as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
			result.putSerializable(
        decodeString(charArrayOf(),
            (5 - (ViewConfiguration.getFadingEdgeLength() shr 16)),
            (22 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
    ).intern(), this.`model` as Serializable)
		} else {
			// Only reached when the model class implements neither interface; the message starts
			// with the class's fully qualified name.
			throw UnsupportedOperationException(
        BillAggregatorNavModel::class.java.name +
        decodeString(charArrayOf(),
            (TextUtils.indexOf("", "", 0) + 62),
            (96 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
    ).intern())
		}
		return result
	}

	/**
	 * Mirrors toBundle, but stores the model through SavedStateHandle.set with the same
	 * Parcelable-first order.
	 */
	public fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
			result.set(
        decodeString(charArrayOf(),
            (5 - View.MeasureSpec.makeMeasureSpec(0, 0)),
            (View.resolveSizeAndState(0, 0, 0) + 22).toByte()
    ).intern(), this.`model` as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
			result.set(
        decodeString(charArrayOf(),
            (5 - TextUtils.indexOf("", "")),
            (21 - android.os.Process.getGidForName("")).toByte()
    ).intern(), this.`model` as Serializable)
		} else {
			val length = PointF.length(0.0f, 0.0f)
			throw UnsupportedOperationException(
        BillAggregatorNavModel::class.java.name +
        decodeString(charArrayOf(),
            (TextUtils.indexOf("", "", 0) + 62),
            ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 96).toByte()
    ).intern())
		}
		return result
	}

	/**
	 * Wraps the model's own toString between a decoded prefix and a one-character decoded suffix.
	 */
	override fun toString(): String =
      decodeString(charArrayOf(),
          (36 - Color.alpha(0)),
          ((ViewConfiguration.getPressedStateDuration() shr 16) + 35).toByte()
    ).intern() + this.`model` +
      decodeString(charArrayOf('\u361a'),
          (View.MeasureSpec.getSize(0) + 1),
          (151 - AndroidCharacter.getMirror('0').code).toByte()
    ).intern()

	public companion object {
		// The table is the source alphabet for decodeString; each entry is remapped one by one
		// before any pair is decoded.
		private val table: CharArray = charArrayOf()
		// The key is not used as a character directly; decodeString maps it into the grid width
		// used for row and column arithmetic.
		private val key: Char = '\u0cf0'
		// Raw bytes that methodName adds, one by one, to a running value to build each method
		// name.
		private val nameBytes: ByteArray = byteArrayOf()

		// Rebuilds the arguments from a SavedStateHandle and fails fast if the model entry is
		// missing, unsupported or null.
		@JvmStatic
		public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AggregatorPayBillFragmentArgs {
			if (!savedStateHandle.contains(decodeString(charArrayOf(),
            (Color.red(0) + 5),
            (100 - Color.blue(0)).toByte()
    ).intern())) {
				val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
				throw IllegalArgumentException(decodeString(charArrayOf(),
            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 78),
            (TextUtils.getCapsMode("", 0, 0) + 90).toByte()
    ).intern())
			}
			// Runs after the presence check, so a missing key is reported before an unsupported
			// model type.
			if (!Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) &&
				!Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
				val complexValue = TypedValue.complexToFloat(0)
				throw UnsupportedOperationException(
        BillAggregatorNavModel::class.java.name +
        decodeString(charArrayOf(),
            (62 - View.MeasureSpec.getMode(0)),
            ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 15).toByte()
    ).intern())
			}
			val `model` : BillAggregatorNavModel? = savedStateHandle[
        decodeString(charArrayOf(),
            (MotionEvent.axisFromString("") + 6),
            (TextUtils.indexOf("", "") + 100).toByte()
    ).intern()]
			// A key that is present but mapped to null is rejected here, separately from the
			// missing-key case above.
			if (`model` == null) {
				val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
				throw IllegalArgumentException(decodeString(charArrayOf(),
            (65 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)),
            (45 - (android.os.Process.myTid() shr 22)).toByte()
    ).intern())
			}
			return AggregatorPayBillFragmentArgs(`model` )
		}

		// Reads the arguments back from a Bundle, running the same missing, unsupported and null
		// checks as fromSavedStateHandle.
		@JvmStatic
		public fun fromBundle(bundle: Bundle): AggregatorPayBillFragmentArgs {
			// Sets the class loader before containsKey and get, so unparceling the model's own
			// class can find it.
			bundle.classLoader = AggregatorPayBillFragmentArgs::class.java.classLoader
			if (!bundle.containsKey(decodeString(charArrayOf(),
            (MotionEvent.axisFromString("") + 6),
            (ImageFormat.getBitsPerPixel(0) + 101).toByte()
    ).intern())) {
				val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
				throw IllegalArgumentException(decodeString(charArrayOf(),
            (78 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)),
            (90 - TextUtils.indexOf("", "", 0)).toByte()
    ).intern())
			}
			if (!Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java) &&
				!Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
				throw UnsupportedOperationException(
        BillAggregatorNavModel::class.java.name +
        decodeString(charArrayOf(),
            (62 - (ViewConfiguration.getScrollDefaultDelay() shr 16)),
            (15 - ExpandableListView.getPackedPositionType(0L)).toByte()
    ).intern())
			}
			// Bundle.get returns the stored value untyped, and the cast accepts either storage
			// path used by toBundle.
			val `model` : BillAggregatorNavModel? = bundle.get(
        decodeString(charArrayOf(),
            (4 - TextUtils.indexOf("", '0')),
            (148 - AndroidCharacter.getMirror('0').code).toByte()
    ).intern()
        ) as BillAggregatorNavModel?
			if (`model` == null) {
				throw IllegalArgumentException(decodeString(charArrayOf(),
            (View.MeasureSpec.getMode(0) + 67),
            (37 - Color.blue(0)).toByte()
    ).intern())
			}
			return AggregatorPayBillFragmentArgs(`model` )
		}

		// Decodes an obfuscated string: the table and key are mapped through reflectively
		// resolved methods, the characters are decoded pairwise and then XOR-ed with a mask.
		private fun decodeString(chars: CharArray, length: Int, shift: Byte): String {
			// A fresh state object per call holds the current pair index plus the row and column
			// fields the branches read.
			val state = CharDecodeState()
			val source = table
			val alphabet = CharArray(source.size)
			for (index in source.indices) {
				val mappedChar = try {
					val args = arrayOf<Any?>(source[index].code)
					// Method lookups are cached by id and only resolved on a miss; the table pass
					// and the key pass share the same id, so both use one method.
					var method = MethodLookup.cached(1367257159)
					if (method == null) {
						val elapsedRealtime = SystemClock.elapsedRealtime()
						val nameOffset: Byte = 2
						val nameStart = (nameOffset - 2).toByte()
						method = MethodLookup.resolve(
							(ViewConfiguration.getTouchSlop() shr 8) + 320,
							(if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5,
							(3213 - (android.os.Process.myTid() shr 22)).toChar(),
							-283978279, false,
							methodName(nameOffset.toInt(), nameStart.toShort(), nameStart),
							arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
					}
					(method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					// Reflective invocation wraps thrown exceptions, so the underlying cause is
					// rethrown when there is one; otherwise the original error is.
					throw e.cause ?: e
				}
				alphabet[index] = mappedChar
			}
			// The mapped key becomes the grid width: an alphabet index is row times width plus
			// column.
			val width = try {
				val args = arrayOf<Any?>(key.code)
				var method = MethodLookup.cached(1367257159)
				if (method == null) {
					val nameOffset: Byte = 2
					val nameStart = (nameOffset - 2).toByte()
					method = MethodLookup.resolve(
						320 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
						-16777210 - Color.rgb(0, 0, 0),
						(3212 - MotionEvent.axisFromString("")).toChar(),
						-283978279, false,
						methodName(nameOffset.toInt(), nameStart.toShort(), nameStart),
						arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
				}
				(method as Method).invoke(null, *args) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			// For an odd length the last character has no partner, so it is only shifted; length 7
			// gives end 6, pairs at 0, 2 and 4, and chars[6] minus shift at the end.
			val result = CharArray(length)
			val end: Int
			if (length % 2 != 0) {
				end = length - 1
				result[end] = (chars[end].code - shift).toChar()
			} else {
				end = length
			}
			// With end below 2 there are no pairs, and only the odd tail and the XOR pass below
			// shape the result.
			if (end > 1) {
				state.index = 0
				while (state.index < end) {
					state.first = chars[state.index]
					state.second = chars[state.index + 1]
					// Identical characters skip the alphabet lookup and are only shifted; for
					// example code 100 with shift 3 gives 97 for both.
					if (state.first == state.second) {
						result[state.index] = (state.first.code - shift).toChar()
						result[state.index + 1] = (state.second.code - shift).toChar()
					} else {
						val column = try {
							val args = arrayOf<Any?>(state, state, width.code, state, state, width.code,
								state, state, width.code, state, state, width.code, state)
							var method = MethodLookup.cached(-171403031)
							if (method == null) {
								val nameOffset: Byte = 0
								val nameStart: Byte = nameOffset
								method = MethodLookup.resolve(
									TextUtils.indexOf("", '0', 0, 0) + 113,
									6 - View.MeasureSpec.getSize(0),
									(ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
									1269103991, false,
									methodName(nameOffset.toInt(), nameStart.toShort(), nameStart),
									arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java))
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						// The row and column fields read below are not assigned in this method
						// before the resolved call, which receives the state object.
						if (column == state.secondColumn) {
							val firstIndex = try {
								val args = arrayOf<Any?>(state, state, width.code, width.code, state, state,
									width.code, width.code, state, width.code, state)
								var method = MethodLookup.cached(-269196218)
								if (method == null) {
									val nameOffset: Byte = 3
									val nameStart = (nameOffset - 3).toByte()
									method = MethodLookup.resolve(
										TextUtils.getOffsetAfter("", 0) + 302,
										(ViewConfiguration.getTapTimeout() shr 16) + 6,
										(17154 - AndroidCharacter.getMirror('0').code).toChar(),
										1368916440, false,
										methodName(nameOffset.toInt(), nameStart.toShort(), nameStart),
										arrayOf<Class<*>?>(Any::class.java, Any::class.java,
											Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
											Any::class.java, Any::class.java,
											Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
											Any::class.java, Int::class.javaPrimitiveType, Any::class.java))
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							// Row-major index into the alphabet; with width 5, row 2 and column 3
							// give 13.
							val secondIndex = state.secondRow * width.code + state.secondColumn
							result[state.index] = alphabet[firstIndex]
							result[state.index + 1] = alphabet[secondIndex]
						} else if (state.firstRow == state.secondRow) {
							// Same row: step both columns back by one, wrapping around
							state.firstColumn = (state.firstColumn + width.code - 1) % width.code
							// Adding width before subtracting keeps the value non-negative; with
							// width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
							state.secondColumn = (state.secondColumn + width.code - 1) % width.code
							val firstIndex = state.firstRow * width.code + state.firstColumn
							val secondIndex = state.secondRow * width.code + state.secondColumn
							result[state.index] = alphabet[firstIndex]
							result[state.index + 1] = alphabet[secondIndex]
						} else {
							// Different rows and columns: swap the columns
							val firstIndex = state.firstRow * width.code + state.secondColumn
							val secondIndex = state.secondRow * width.code + state.firstColumn
							result[state.index] = alphabet[firstIndex]
							result[state.index + 1] = alphabet[secondIndex]
						}
					}
					// Advances by a whole pair, so the loop stays below end and chars[index + 1]
					// never passes the even bound.
					state.index += 2
				}
			}
			// The mask is applied last to every position, including the shifted equal pairs and
			// the odd tail.
			for (position in 0 until length) {
				result[position] = (result[position].code xor 0x359a).toChar()
			}
			return String(result)
		}

		// Builds the name of a reflectively resolved method from the name bytes.
		private fun methodName(offset: Int, start: Short, count: Byte): String {
			// Each start unit skips four bytes of nameBytes, and the first output byte is offset
			// plus 117.
			var index = start * 4 + 4
			var value = offset + 117
			// With count 0 the size is 1, so the loop returns after writing the first byte and
			// never reads nameBytes.
			val size = 1 - count * 4
			val bytes = nameBytes
			val name = ByteArray(size)
			var position = 0
			// Each next byte is the previous value plus the next entry of nameBytes, so every name
			// character depends on all the bytes before it.
			while (true) {
				val next = position + 1
				name[position] = value.toByte()
				if (next == size) {
					// Masking with 0xff treats each byte as unsigned, so the resulting characters
					// fall in the range 0 to 255.
					return String(CharArray(size) { (name[it].toInt() and 0xff).toChar() })
				}
				value += bytes[index]
				index++
				position = next
			}
		}
	}
}
