/*
 * Holds a three-string response record that Gson fills by serialized name and that Android can
 * pass between components as a Parcelable. Parceling writes and reads the fields in one fixed
 * order, and equality and hashing compare all three. toString joins each field with a label that
 * decodeString builds at runtime. decodeString in turn calls two methods that MethodLookup finds
 * by reflection and caches by numeric id.
 */
package com.veldarex.tempbase.tempdata.models.bmv

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The third field is a var, so changing it after construction also changes what equals and
 * hashCode return for that instance.
 */
data class BioVeriSysPOBM(
	@SerializedName("Response")
	val response: String?,

	@SerializedName("strReturnMessage")
	val strReturnMessage: String?,

	@SerializedName("")
	var strBioVeriSysID: String?
) : Parcelable {
	companion object {
		private var decodeKey: Long = 0

		/**
		 * The companion init block runs on first access, before CREATOR is created, so decodeKey
		 * is set before any decodeString call.
		 */
		init {
            initDecodeKey()
        }

		@JvmField
		val CREATOR: Parcelable.Creator<BioVeriSysPOBM> = Creator()

        private fun initDecodeKey() {
            decodeKey = -91558583742139514L
        }

        private val tableBytes: ByteArray = byteArrayOf()

        // Decodes an encoded char array; the chars after the first four form the result.
        private fun decodeString(style: Int, target: CharArray, output: Array<Any?>) {
            val iter = CharPermuter()
            // Each char from index 4 on is XORed with one of the first four chars, which repeat as
            // a key; for example, index 5 pairs with chars[1] and gets offset 1.
            val chars = CharPermuter.prepare(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), target, style)
            iter.index = 4
            while (iter.index < chars.size) {
                iter.offset = iter.index - 4
                val location = iter.index
                val value = (chars[iter.index].code xor chars[iter.index % 4].code).toLong()
                val position = iter.offset.toLong()
                val key = decodeKey

                val charVal: Char = try {
                    // The Method is looked up by id and resolved only when absent. It takes the
                    // XORed value, the zero-based output position and the key, and returns the
                    // decoded char.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.argb(0, 0, 0, 0) + 106,
                            -16777210 - Color.rgb(0, 0, 0),
                            (53784 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            1294041955,
                            false,
                            decodeTable(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, value, position, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown to surface the original error.
                    throw e.cause ?: e
                }
                chars[location] = charVal

                // Advances the decoding state to the next char
                try {
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 60,
                            KeyEvent.getModifierMetaStateMask().toByte() + 7,
                            (43249 - (android.os.Process.myPid() shr 22)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, iter, iter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped, so a prepared array of 9 chars yields a 5-char
            // string.
            output[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the byte table.
        private fun decodeTable(i: Byte, j: Int, k: Short): String {
            // When called with all-zero arguments, as above, length is 0 and the array holds one
            // byte set to 67. The loop then returns before reading tableBytes. Each further step
            // subtracts the next table byte from the running value.
            var index: Int = 67 - i * 4
            var pos = j * 4 + 4
            val length = k * 3
            val array = ByteArray(1 - length)
            val localIndex: Int = 0 - length
            var idx = 0
            while (true) {
                array[idx] = index.toByte()
                if (idx == localIndex) {
                    return String(array, Charsets.ISO_8859_1)
                }
                idx++
                index -= tableBytes[pos]
                pos++
            }
        }
    }

	override fun toString(): String {
		val sharedResponse = response
		val sharedStatusMessage = strReturnMessage
		val sharedStatusId = strBioVeriSysID

		// Each label travels through a one-element array because decodeString returns its result
		// in output[0].
		val prefix = arrayOfNulls<Any>(1)
		decodeString(TextUtils.getTrimmedLength(""), charArrayOf(), prefix)
		val builder = StringBuilder((prefix[0] as String).intern()).append(sharedResponse)
		val messageLabel = arrayOfNulls<Any>(1)
		decodeString(View.MeasureSpec.getMode(0), charArrayOf(), messageLabel)
		builder.append((messageLabel[0] as String).intern()).append(sharedStatusMessage)
		val idLabel = arrayOfNulls<Any>(1)
		decodeString(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), idLabel)
		builder.append((idLabel[0] as String).intern()).append(sharedStatusId)
		val suffix = arrayOfNulls<Any>(1)
		decodeString(-1 - TextUtils.indexOf("", '0', 0), charArrayOf(), suffix)
		return builder
			.append((suffix[0] as String).intern())
			.toString()
	}

	override fun hashCode(): Int {
		// Null fields count as 0, and each step multiplies by 31; for example, field hashes 1, 2
		// and 3 give (31*1+2)*31+3 = 1026.
		var temp: Int = response?.hashCode() ?: 0
		temp = 0x1f * temp + (strReturnMessage?.hashCode() ?: 0)
		return 0x1f * temp + (strBioVeriSysID?.hashCode() ?: 0)
	}

	override fun equals(other: Any?): Boolean {
		when {
			(this === other) -> return true
		}

		// A value of another type, or null, fails the safe cast and returns false.
		val typed = (other as? BioVeriSysPOBM) ?: return false
		return when {
			this.response != typed.response -> false
			(this.strReturnMessage != typed.strReturnMessage) -> false
			this.strBioVeriSysID != typed.strBioVeriSysID -> false
			else -> true
		}
	}

	/**
	 * Returning 0 reports that the parceled data holds no file descriptors.
	 */
	override fun describeContents(): Int = 0x00000000

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The write order must match createFromParcel, which reads the three strings back by
		// position.
		dest.writeString(response)
		dest.writeString(strReturnMessage)
		dest.writeString(strBioVeriSysID)
	}

	class Creator : Parcelable.Creator<BioVeriSysPOBM> {
		override fun createFromParcel(parcel: Parcel): BioVeriSysPOBM = BioVeriSysPOBM(response = parcel.readString() ,strReturnMessage = parcel.readString(),strBioVeriSysID = parcel.readString())
		override fun newArray(size: Int) = arrayOfNulls<BioVeriSysPOBM>(size)
	}

}
