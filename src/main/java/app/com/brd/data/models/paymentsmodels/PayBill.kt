/*
 * Holds a bill-payment reply as six nullable strings that Gson fills by the JSON names in the
 * annotations, and passes it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel use the same fixed field order. The companion fills its key table once
 * at class setup. decode then turns pairs of packed ints into text through sixteen rounds whose
 * key step, round function and block advance are methods found by reflection through MethodLookup.
 * isOtpRequiredDecoded and toString both call decode to get their constant text before comparing
 * or appending fields.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Equality, hashing and copy come from the data class and cover all six vars, which stay mutable
 * after parsing.
 */
data class PayBill(

	@field:SerializedName("IsOtpRequired")
	var isOtpRequired: String?,

	@field:SerializedName("OtpMessage")
	var otpMessage: String?,

	@field:SerializedName("Response")
	var response: String?,

	@field:SerializedName("lblTransAmount")
	var lblTransAmount: String?,

	@field:SerializedName("lblTransactionType")
	var lblTransactionType: String?,

	@field:SerializedName("strReturnMessage")
	var strReturnMessage: String?

) : Parcelable {

	companion object {
		private const val NAME_SEED = 17

		private val methodNameBytes = byteArrayOf()

		/**
		 * Companion members start in declaration order, so keys is null here and is set by the
		 * init block below before CREATOR exists.
		 */
		private var keys: IntArray? = null

		init {
			initKeys()
		}

		/**
		 * Android's parcel machinery expects a static field named CREATOR, which JvmField provides
		 * instead of a getter.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<PayBill> = PayBill.Creator()

		private fun initKeys() {
			keys = intArrayOf()
		}

		// Builds the name of a reflectively resolved method from a seed and a byte table.
		private fun methodName(base: Short, start: Byte, lengthSeed: Int): String {
			// Each output byte is a running sum: the first is 101 - base, and each later one adds
			// the next byte of source.
			var value = 101 - base
			// At both call sites lengthSeed is 0, so length is 1 and the loop returns after
			// writing one byte without reading source; with NAME_SEED 17, 17 and 7 gives base 1
			// and start 0.
			val length = 1 - lengthSeed * 2
			var position = 4 - start * 3
			val source = methodNameBytes
			val result = ByteArray(length)
			var count = 0
			while (true) {
				val next = count + 1
				result[count] = value.toByte()
				if (next == length) {
					// ISO-8859-1 maps each byte to exactly one char, so the name keeps length
					// chars.
					return String(result, Charsets.ISO_8859_1)
				}
				value += source[position]
				position++
				count = next
			}
		}

		// Decodes an encoded string from packed int pairs with a 16-round block cipher;
		// the key transform, the round function and the block advance are resolved reflectively.
		private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
			val state = IntArrayUtils()
			val block = CharArray(4)
			val chars = CharArray(data.size * 2)
			// Each key passes through the reflected Int-to-Int method. The lookup is cached by its
			// id and resolved only on a miss.
			var resolvedKeys = keys
			if (resolvedKeys != null) {
				val size = resolvedKeys.size
				val transformed = IntArray(size)
				for (i in 0 until size) {
					val key = resolvedKeys[i]
					val value: Int
					try {
						val args = arrayOf<Any?>(key)
						var method = MethodLookup.cached(-642622809)
						if (method == null) {
							val maxVolume = AudioTrack.getMaxVolume()
							val nameBase = (NAME_SEED and 7).toByte()
							val nameStart = (nameBase - 1).toByte()
							method = MethodLookup.resolve(
								511 - (ViewConfiguration.getLongPressTimeout() shr 16),
								Gravity.getAbsoluteGravity(0, 0) + 3,
								(37199 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
								1742618425,
								false,
								methodName(nameBase.toShort(), nameStart, nameStart.toInt()),
								arrayOf<Class<*>>(Int::class.java)
							)
						}
						value = (method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						// Reflection wraps errors thrown by the target, so the cause is rethrown
						// to let callers see the original exception.
						throw e.cause ?: e
					}
					transformed[i] = value
				}
				resolvedKeys = transformed
			}
			// This pass only supplies the array size; the round keys come from the second,
			// identical transformation of keys below.
			val size = resolvedKeys!!.size
			val roundKeys = IntArray(size)
			var sourceKeys = keys
			if (sourceKeys != null) {
				val sourceSize = sourceKeys.size
				val transformed = IntArray(sourceSize)
				for (i in 0 until sourceSize) {
					val key = sourceKeys[i]
					val value: Int
					try {
						val args = arrayOf<Any?>(key)
						var method = MethodLookup.cached(-642622809)
						if (method == null) {
							val nameBase = (NAME_SEED and 7).toByte()
							val nameStart = (nameBase - 1).toByte()
							method = MethodLookup.resolve(
								TextUtils.lastIndexOf("", '0', 0, 0) + 512,
								ExpandableListView.getPackedPositionType(0L) + 3,
								(ExpandableListView.getPackedPositionType(0L) + 37198).toChar(),
								1742618425,
								false,
								methodName(nameBase.toShort(), nameStart, nameStart.toInt()),
								arrayOf<Class<*>>(Int::class.java)
							)
						}
						value = (method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					transformed[i] = value
				}
				sourceKeys = transformed
			}
			System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
			state.index = 0
			// Each block consumes two ints, data[index] and data[index + 1], and writes four
			// chars, so data needs an even size. The index is moved on only by the reflected call
			// at the end of the loop.
			while (state.index < data.size) {
				block[0] = (data[state.index] shr 16).toChar()
				block[1] = data[state.index].toChar()
				block[2] = (data[state.index + 1] shr 16).toChar()
				block[3] = data[state.index + 1].toChar()
				// Splitting into high and low 16-bit chars and rejoining them rebuilds the
				// original int. For example, 0x12345678 becomes chars 0x1234 and 0x5678 and then
				// joins back.
				state.left = (block[0].code shl 16) + block[1].code
				state.right = (block[2].code shl 16) + block[3].code
				// The keys are reversed here and reversed again after the block, so the rounds use
				// them in reverse order and the array is restored for the next block. Indices 0 to
				// 17 are read, so at least 18 keys are needed.
				IntArrayUtils.reverse(roundKeys)
				var round = 0
				while (round < 16) {
					state.left = state.left xor roundKeys[round]
					val mixed = IntArrayUtils.scramble(state.left)
					val value: Int
					try {
						val args = arrayOfNulls<Any>(4)
						args[3] = state
						args[2] = state
						args[1] = mixed
						args[0] = state
						var method = MethodLookup.cached(1115630962)
						if (method == null) {
							val nameByte = 0.toByte()
							method = MethodLookup.resolve(
								Drawable.resolveOpacity(0, 0) + 535,
								MotionEvent.axisFromString("") + 4,
								(ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
								-65845012,
								false,
								methodName(nameByte.toShort(), nameByte, nameByte.toInt()),
								arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
							)
						}
						value = (method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					// Each round passes right into left and the reflected result into right, in
					// Feistel style.
					state.left = state.right
					state.right = value
					round++
				}
				// Undoing the last swap and xoring keys 16 and 17 finish the block before it is
				// split back into chars.
				val swap = state.left
				state.left = state.right
				state.right = swap
				state.right = state.right xor roundKeys[16]
				state.left = state.left xor roundKeys[17]
				block[0] = (state.left ushr 16).toChar()
				block[1] = state.left.toChar()
				block[2] = (state.right ushr 16).toChar()
				block[3] = state.right.toChar()
				IntArrayUtils.reverse(roundKeys)
				chars[state.index * 2] = block[0]
				chars[state.index * 2 + 1] = block[1]
				chars[state.index * 2 + 2] = block[2]
				chars[state.index * 2 + 3] = block[3]
				try {
					val args = arrayOf<Any?>(state, state)
					var method = MethodLookup.cached(-286704317)
					if (method == null) {
						val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
						method = MethodLookup.resolve(
							View.resolveSizeAndState(0, 0, 0) + 24,
							(ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
							((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 10249).toChar(),
							1350916317,
							false,
							"",
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// length cuts the text to its real size out of data.size * 2 chars and must not exceed
			// that.
			out[0] = String(chars, 0, length)
		}
	}

	class Creator : Parcelable.Creator<PayBill> {
		override fun createFromParcel(parcel: Parcel): PayBill {
			return PayBill(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PayBill?> {
			return arrayOfNulls(size)
		}
	}

	// Compares the field against an encoded constant.
	fun isOtpRequiredDecoded() : Boolean {
		val out = arrayOfNulls<Any>(1)
		// View.resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec of size 0, so length
		// is 1: two ints give four chars and only the first is kept.
		decode(1 - View.resolveSizeAndState(0, 0, 0), intArrayOf(1100504751, 1546059863), out)
		// A null isOtpRequired compares unequal, so the method returns false.
		return isOtpRequired == (out[0] as String).intern()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(isOtpRequired)
		parcel.writeString(otpMessage)
		parcel.writeString(response)
		parcel.writeString(lblTransAmount)
		parcel.writeString(lblTransactionType)
		parcel.writeString(strReturnMessage)
	}

	override fun describeContents(): Int {
		// No file descriptors are written, so the content flags are 0.
		return 0
	}

	override fun toString(): String {
		val out = arrayOfNulls<Any>(1)
		// Each decode gives a label placed before the next field, and the last one closes the
		// string. getDefaultSize(0, 0) is 0 here, so this length is 22.
		decode(22 - View.getDefaultSize(0, 0), intArrayOf(), out)
		val builder = StringBuilder((out[0] as String).intern()).append(isOtpRequired)
		val scrollFriction = ViewConfiguration.getScrollFriction()
		val out1 = arrayOfNulls<Any>(1)
		// A positive scroll friction makes this length 13, and zero makes it 12.
		decode((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 12, intArrayOf(), out1)
		builder.append((out1[0] as String).intern()).append(otpMessage)
		val out2 = arrayOfNulls<Any>(1)
		decode((ViewConfiguration.getFadingEdgeLength() shr 16) + 11, intArrayOf(), out2)
		builder.append((out2[0] as String).intern()).append(response)
		val elapsedRealtime = SystemClock.elapsedRealtime()
		val out3 = arrayOfNulls<Any>(1)
		// elapsedRealtime counts from boot and is normally positive, which gives length 17.
		decode(18 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1), intArrayOf(), out3)
		builder.append((out3[0] as String).intern()).append(lblTransAmount)
		val out4 = arrayOfNulls<Any>(1)
		// '0' has no mirror form, so getMirror returns it unchanged, and 69 - 48 gives length 21.
		decode(69 - AndroidCharacter.getMirror('0').code, intArrayOf(), out4)
		builder.append((out4[0] as String).intern()).append(lblTransactionType)
		val out5 = arrayOfNulls<Any>(1)
		decode(19 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(), out5)
		builder.append((out5[0] as String).intern()).append(strReturnMessage)
		val out6 = arrayOfNulls<Any>(1)
		// A delay below 65536 shifts to 0, so the closing text has length 1.
		decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, intArrayOf(1119565200, 1379612663), out6)
		return builder.append((out6[0] as String).intern()).toString()
	}
}
