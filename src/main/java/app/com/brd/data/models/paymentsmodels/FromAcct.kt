/*
 * Holds a nullable list of account records under the JSON key "Table1" and lets it travel through
 * an Android Parcel: writeToParcel and CREATOR use the same layout of a presence flag, a count,
 * then each record. toString wraps the list between two strings that decode rebuilds at run time.
 * decode builds each char from an offset, maps it through mixChar with a fixed key, and moves its
 * shared CharScrambler state forward through advance. mixChar and advance both call methods found
 * at run time through MethodLookup.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import reflect.CharScrambler
import reflect.MethodLookup
import java.lang.reflect.Method

data class FromAcct
(

	@SerializedName("Table1")
	val table1: List<AccountInfo>?
): Parcelable {
	// Layout is 1, size, then each record, or a lone 0 for a null list, so null and empty lists
	// stay distinct after a round trip; createFromParcelTyped must read in exactly this order.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		table1?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach {
				parcel.writeParcelable(it, flags)
			}

		} ?: kotlin.run {
			parcel.writeInt(0)
		}
	}

	override fun toString(): String {
		val table1 = this.table1
		val prefix = decode(
			(ViewConfiguration.getTapTimeout() shr 16) + 289,
			charArrayOf(),
			java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 16,
			11 - View.MeasureSpec.getMode(0),
			false
		).intern()
		// The list's own toString sits between the two decoded strings, and a null list appears as
		// "null".
		val builder = StringBuilder(prefix).append(table1)
		val scrollFriction = ViewConfiguration.getScrollFriction()
		val suffix = decode(
			(if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 239,
			charArrayOf('\u0000'),
			java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
			Gravity.getAbsoluteGravity(0, 0) + 1,
			false
		).intern()
		return builder.append(suffix).toString()
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * Passed to mixChar for every char that decode builds.
		 */
		private const val DECODE_KEY = -1215772436

		/**
		 * Read by methodName from index 4 - offset * 2 onward, but only when count is negative;
		 * with count 0 it is never touched.
		 */
		private val NAME_TABLE = byteArrayOf()

		@JvmField val CREATOR: Parcelable.Creator<FromAcct> = object : Parcelable.Creator<FromAcct> {

			override fun createFromParcel(parcel: Parcel): FromAcct {
				return createFromParcelTyped(parcel)
			}

			@Suppress("UNCHECKED_CAST")
			fun createFromParcelTyped(parcel: Parcel): FromAcct {
				// A zero flag yields a null list with no size read, which matches the lone 0 that
				// writeToParcel writes for null.
				val present = parcel.readInt()
				val list = if (present != 0) {
					val size = parcel.readInt()
					MutableList(size) {
						parcel.readParcelable<AccountInfo>(FromAcct::class.java.classLoader)
					}
				} else {
					null
				}
				return FromAcct(list as List<AccountInfo>?)
			}

			override fun newArray(size: Int): Array<FromAcct?> = newTypedArray(size)

			fun newTypedArray(size: Int): Array<FromAcct?> = arrayOfNulls(size)
		}

		// Rebuilds an encoded string: shifts each char, mixes it with the key,
		// then optionally rotates and reverses the result.
		private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
			val state = CharScrambler()
			var result = CharArray(length)
			state.index = 0
			// The loop ends only because advance moves state.index forward; the index itself is
			// never incremented here.
			while (state.index < length) {
				state.currentChar = chars[state.index]
				result[state.index] = (offset + state.currentChar.code).toChar()
				val position = state.index
				result[position] = mixChar(result[position].code, DECODE_KEY)
				advance(state)
			}
			// Moves the first rotation chars to the end: for "abcde" with rotation 2, result
			// becomes "cdeab"; rotation must not exceed length.
			if (rotation > 0) {
				state.rotation = rotation
				val copy = CharArray(length)
				System.arraycopy(result, 0, copy, 0, length)
				System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
				System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
			}
			if (reverse) {
				val reversed = CharArray(length)
				state.index = 0
				while (state.index < length) {
					reversed[state.index] = result[length - state.index - 1]
					advance(state)
				}
				result = reversed
			}
			return String(result)
		}

		private fun mixChar(value: Int, key: Int): Char {
			try {
				// Uses a cached Method if one exists; otherwise it resolves one taking two ints
				// and calls it statically with the value and key.
				var method = MethodLookup.findCached(590080652)
				if (method == null) {
					method = MethodLookup.resolve(
						KeyEvent.normalizeMetaState(0) + 448,
						Color.blue(0) + 6,
						(59491 - ExpandableListView.getPackedPositionType(0L)).toChar(),
						-1656254702,
						false,
						methodName(0, 1, 0),
						arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
					)
				}
				return (method as Method).invoke(null, value, key) as Char
			} catch (e: Throwable) {
				// Rethrows the cause so the error raised inside the invoked method surfaces
				// instead of the reflection wrapper.
				throw e.cause ?: e
			}
		}

		private fun advance(state: CharScrambler) {
			try {
				var method = MethodLookup.findCached(-490233314)
				if (method == null) {
					method = MethodLookup.resolve(
						508 - (ViewConfiguration.getLongPressTimeout() shr 16),
						3 - Color.argb(0, 0, 0, 0),
						(22441 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0))).toChar(),
						1554761600,
						false,
						methodName(0, 0, 0),
						arrayOf<Class<*>>(Any::class.java, Any::class.java)
					)
				}
				(method as Method).invoke(null, state, state)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}

		// Builds a method name from the name table, one byte per char.
		private fun methodName(count: Short, start: Short, offset: Byte): String {
			val table = NAME_TABLE
			// With count 0 the array holds one byte and the loop returns on its first pass, giving
			// a single char taken from start + 98.
			var value = start + 98
			var position = 4 - offset * 2
			val scaled = count * 4
			val bytes = ByteArray(1 - scaled)
			val lastIndex = 0 - scaled
			var index = 0
			while (true) {
				bytes[index] = value.toByte()
				if (index == lastIndex) {
					return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
				}
				val step = table[position]
				index++
				value -= step
				position++
			}
		}
	}
}
