/*
 * Supplies the navigation action that carries a BillAggregatorNavModel from the add-bill screen to
 * the confirm-details destination. The private action class builds its argument Bundle by checking
 * whether the model type is Parcelable or Serializable. It then stores the model under a key that
 * decode produces at runtime, or throws if the type is neither. decode and methodName compute
 * every string here at runtime rather than holding it as a literal. decode calls helper methods
 * that MethodLookup resolves by reflection, and it builds each character from the one before it.
 * Equality, hashing and toString all depend only on the model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means callers get directions only through the companion factory below.
 */
class AggregatorAddBillFragmentDirections private constructor() {
	/**
	 * Being a data class with a single model property, two actions with equal models are
	 * interchangeable for navigation.
	 */
	private data class ActionAddBillFragmentToAggregatorConfirmDetailsFragment(
		val model: BillAggregatorNavModel
	) : NavDirections {
		override val actionId: Int = R.id.action_addBillFragment_to_aggregatorConfirmDetailsFragment

		override val arguments: Bundle
			@Suppress("CAST_NEVER_SUCCEEDS")
			get() {
				val result = Bundle()
				// Parcelable is tested before Serializable, so a model type that implements both
				// is always stored with putParcelable.
				if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
					result.putParcelable(
						decode(
							-117 - Drawable.resolveOpacity(0, 0),
							1416902281 - MotionEvent.axisFromString(""),
							(ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
							(-48 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
							(ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 414905266
						),
						this.model as Parcelable
					)
				} else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
					result.putSerializable(
						decode(
							((Process.getThreadPriority(0) + 20) shr 6) - 117,
							1416902281 - TextUtils.indexOf("", '0'),
							(ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
							((ViewConfiguration.getPressedStateDuration() shr 16) - 48).toByte(),
							(ViewConfiguration.getKeyRepeatTimeout() shr 16) - 414905266
						),
						this.model as Serializable
					)
				} else {
					// This is reached only when the model type is neither Parcelable nor
					// Serializable; the message is the class name followed by decoded text.
					throw UnsupportedOperationException(
						BillAggregatorNavModel::class.java.name + decode(
							-60 - Color.red(0),
							1416902286 - Color.red(0),
							(ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
							(36 - Process.getGidForName("")).toByte(),
							(ViewConfiguration.getKeyRepeatTimeout() shr 16) - 414905343
						)
					)
				}
				// Every read of arguments builds and returns a new Bundle, so callers may modify
				// it without affecting later reads.
				return result
			}

		/**
		 * The result is a decoded prefix, then the model's own toString, then a decoded suffix.
		 */
		override fun toString(): String {
			val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
			val prefix = decode(
				-60 - (Process.myTid() shr 22),
				1416902348 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
				TextUtils.indexOf("", "", 0).toShort(),
				((ViewConfiguration.getScrollDefaultDelay() shr 16) + 29).toByte(),
				-414905310 + View.combineMeasuredStates(0, 0)
			)
			val builder = StringBuilder(prefix).append(model)
			val uptimeMillis = SystemClock.uptimeMillis()
			val maxVolume = AudioTrack.getMaxVolume()
			return builder.append(
				decode(
					-120 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
					1416902407 + (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
					Color.alpha(0).toShort(),
					TextUtils.indexOf("", "").toByte(),
					(ViewConfiguration.getScrollDefaultDelay() shr 16) - 414905334
				)
			).toString()
		}

		/**
		 * Hashing uses only model, matching equals below, so equal actions always have equal hash
		 * codes.
		 */
		override fun hashCode(): Int = model.hashCode()

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionAddBillFragmentToAggregatorConfirmDetailsFragment) return false
			if (model != other.model) return false
			return true
		}

		companion object {
			/**
			 * MASK is XORed with the key constants and with each table entry before they are used,
			 * so the stored values are never used directly.
			 */
			private const val MASK = 0x2b0eaabdaf2d6d33L
			private const val lengthKey = -1355977399
			private const val offsetKey = 78029893
			private const val startKey = -1214801620

			private val tableShorts: ShortArray? = null
			private val tableBytes: ByteArray? = byteArrayOf()
			private val methodNameBytes = byteArrayOf()

			// Rebuilds an encoded string from the tables, with helper methods resolved at runtime.
			private fun decode(lengthSeed: Int, offsetSeed: Int, shift: Short, mask: Byte, startSeed: Int): String {
				val holder = PositionHolder()
				val builder = StringBuilder()
				// The first reflected helper maps lengthSeed and lengthKey to the string length.
				// Exceptions from invoke are unwrapped to their cause, so callers see the helper's
				// own exception rather than a reflection wrapper.
				var length = try {
					val method = MethodLookup.find(-1536757839) ?: MethodLookup.resolve(
						(Process.myPid() shr 22) + 184,
						6 - (ViewConfiguration.getTapTimeout() shr 16),
						(ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
						436898351,
						false,
						methodName(-1, 0, 0),
						arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
					)
					(method as Method).invoke(null, lengthSeed, lengthKey) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// A length of -1 from the helper means the real length must be read from a table
				// entry instead.
				val fromTable = length == -1
				if (fromTable) {
					// Each byte of tableBytes is passed through another reflected helper into a
					// new array of the same size.
					var table = tableBytes
					if (table != null) {
						val transformed = ByteArray(table.size)
						for (i in table.indices) {
							transformed[i] = try {
								val method = MethodLookup.find(1027704143) ?: run {
									val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
									MethodLookup.resolve(
										344 - Color.red(0),
										(if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5,
										(TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
										-2094145327,
										false,
										"",
										arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
									)
								}
								(method as Method).invoke(null, table[i].toInt()) as Byte
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
						}
						table = transformed
					}
					if (table != null) {
						// The same helper used for the length, given offsetSeed and offsetKey,
						// yields the table index that holds the length.
						val index = try {
							val method = MethodLookup.find(-1536757839) ?: MethodLookup.resolve(
								184 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
								5 - Process.getGidForName(""),
								(ViewConfiguration.getTapTimeout() shr 16).toChar(),
								436898351,
								false,
								methodName(-1, 0, 0),
								arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
							)
							(method as Method).invoke(null, offsetSeed, offsetKey) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						// The unmasked entry plus the unmasked lengthKey is truncated to a byte,
						// so the length read from the table is always in -128..127.
						length = ((tableBytes!![index].toLong() xor MASK).toInt().toByte() +
								(lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
					} else {
						// When there is no byte table, the length is read from tableShorts at
						// offsetSeed plus the unmasked offsetKey and truncated to a short.
						length = ((tableShorts!![offsetSeed + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
								(lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
					}
				}
				// A length of zero or below skips decoding and returns an empty string.
				if (length > 0) {
					holder.position = offsetSeed + length - 2 + (offsetKey.toLong() xor MASK).toInt() + (if (fromTable) 1 else 0)
					// A third reflected helper receives the holder, startSeed, startKey and the
					// builder, then returns the builder. After it runs, holder.current holds the
					// first character.
					val started = try {
						val method = MethodLookup.find(1851659315) ?: MethodLookup.resolve(
							142 - ExpandableListView.getPackedPositionGroup(0L),
							5 - ExpandableListView.getPackedPositionChild(0L),
							(View.MeasureSpec.getMode(0) + 28755).toChar(),
							-802000467,
							false,
							methodName(-1, 0, 1),
							arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
						)
						(method as Method).invoke(null, holder, startSeed, startKey, builder)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					(started as StringBuilder).append(holder.current)
					holder.previous = holder.current
					val hasTable = tableBytes != null
					holder.index = 1
					// Characters 1 to length-1 are read while position steps down by one, so the
					// table is consumed from its highest index downward.
					while (holder.index < length) {
						if (hasTable) {
							val value = (tableBytes!![holder.position--].toLong() xor MASK).toInt().toByte()
							// Each character is the previous character's code plus ((entry +
							// shift), truncated, XOR mask). For example, previous 'A' (65) with
							// entry+shift = 3 and mask 0 gives 68, which is 'D'.
							holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
						} else {
							val value = (tableShorts!![holder.position--].toLong() xor MASK).toInt().toShort()
							holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
						}
						builder.append(holder.current)
						holder.previous = holder.current
						holder.index++
					}
				}
				return builder.toString()
			}

			// Builds the name of a helper method from its encoded bytes.
			private fun methodName(offset: Byte, count: Int, seed: Byte): String {
				// The first character comes from seed * 2 + 108. Each later character subtracts
				// the next byte of methodNameBytes, reading from offset + 5. The length is 1 -
				// count * 3, so with count 0 the loop stores one character and returns without
				// reading the source.
				var position = offset + 4
				val source = methodNameBytes
				var value = seed * 2 + 108
				val size = 1 - count * 3
				val bytes = ByteArray(size)
				var index = 0
				while (true) {
					val next = index + 1
					bytes[index] = value.toByte()
					position++
					if (next == size) {
						// Masking with 0xff maps negative bytes to characters 128..255 instead of
						// negative codes.
						return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
					}
					value += -source[position]
					index = next
				}
			}
		}
	}
	companion object {
		/**
		 * This is the only way to create the action; it wraps the model without copying or
		 * checking it.
		 */
		fun actionAddBillFragmentToAggregatorConfirmDetailsFragment(model: BillAggregatorNavModel): NavDirections =
			ActionAddBillFragmentToAggregatorConfirmDetailsFragment(model)
	}
}
