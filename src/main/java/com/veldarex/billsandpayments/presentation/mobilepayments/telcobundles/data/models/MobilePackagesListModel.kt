/*
 * Holds a Gson-parsed list of mobile bundle packages, with a response code and a return message,
 * and lets it be passed through a Parcel. writeToParcel writes the two strings, then the bundle
 * count, then each bundle; Creator reads them back in the same order. equals and hashCode compare
 * the three fields by value. toString builds each label by calling decryptString with a length and
 * shift computed from platform calls. The companion's init sets charTable and fallbackChar before
 * decryptString reads them.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

data class MobilePackagesListModel(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dtMobileBundles") val dtMobileBundles: List<MobilePackagesResponse>
) : Parcelable {
    /**
     * Loading the companion runs initTables once, so charTable and fallbackChar are assigned
     * before toString first reaches decryptString.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        /**
         * keyLength only feeds the byte arguments for bytesToString: 8 ushr 2 is 2, and 2 minus 3
         * is -1, so the third argument (b2 + 1) comes out as 0.
         */
        private val keyLength = 8
        /**
         * Its code is passed through a reflected method in decryptString to produce index, the row
         * width of the character grid.
         */
        private var fallbackChar = '\u0000'
        private var charTable: CharArray? = null

        init {
            initTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MobilePackagesListModel> = Creator()

        /**
         * Fills a byte array of size 1 - 3*b3, starting from b + 117 and adding
         * encodedBytes[index] between writes; every call here passes b3 = 0, so the array has one
         * slot and the loop returns after the first write without reading encodedBytes.
         */
        private fun bytesToString(b: Byte, b2: Byte, b3: Int): String {
            val last = 0 - b3 * 3
            var value = b + 117
            val bArr = encodedBytes
            var index = b2 + 4
            val bArr2 = ByteArray(1 - b3 * 3)
            var n = 0
            while (true) {
                // index is bumped before any read, so the first element read would be
                // encodedBytes[b2 + 5].
                index++
                bArr2[n] = value.toByte()
                val n4 = n + 1
                // The check comes after the write, so the slot at last is filled before the string
                // is built.
                if (n == last) {
                    // Each byte becomes the char with the same low 8 bits (high byte 0)
                    return String(CharArray(bArr2.size) { (bArr2[it].toInt() and 0xFF).toChar() })
                }
                value += bArr[index]
                n = n4
            }
        }

        private fun initTables() {
            charTable = charArrayOf()
            fallbackChar = '\u0cf0'
        }

        // Decodes an obfuscated string: pairs of key codes are mapped through the character table,
        // then every char is xor-ed with a fixed mask. The result is stored in r[0].
        private fun decryptString(keyCodes: CharArray, length: Int, shiftKey: Byte, r: Array<Any?>) {
            // state carries the pair position and the two chars, and is handed to the reflected
            // methods below; its row and column fields are read only after those calls.
            val state = ParsedFields()
            var data: CharArray? = charTable
            // Each table char is mapped through a reflected static Int-taking method into a new
            // array, so charTable itself is left as it was.
            if (data != null) {
                val temp = CharArray(data.size)
                for (idx in data.indices) {
                    temp[idx] = try {
                        // The Method is fetched by id and only resolved again when the cache
                        // returns null.
                        var lookup = MethodLookup.findCached(1367257159)
                        if (lookup == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 321
                            val second = TextUtils.indexOf("", '0', 0, 0) + 7
                            val marker = (3213 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                            val b1 = (keyLength ushr 2).toByte()
                            val b2 = (b1 - 3).toByte()
                            lookup = MethodLookup.resolve(
                                first, second, marker, -283978279, false,
                                bytesToString(b1, b2, (b2 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, data[idx].code) as Char
                    } catch (t: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause lets callers see the underlying exception.
                        throw t.cause ?: t
                    }
                }
                data = temp
            }
            // index is the grid width: every offset below has the form row * index + column.
            val index = try {
                var lookup = MethodLookup.findCached(1367257159)
                if (lookup == null) {
                    val complexValue = TypedValue.complexToFloat(0)
                    val first = 320 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val marker = (3213 - TextUtils.getOffsetBefore("", 0)).toChar()
                    val b1 = (keyLength ushr 2).toByte()
                    val b2 = (b1 - 3).toByte()
                    lookup = MethodLookup.resolve(
                        first, second, marker, -283978279, false,
                        bytesToString(b1, b2, (b2 + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((lookup as Method).invoke(null, fallbackChar.code) as Char).code
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val decrypted = CharArray(length)
            val pairLimit: Int
            // With an odd length the last char has no partner and only gets shifted; with length
            // 5, pairLimit is 4, char 4 is shifted, and pairs (0,1) and (2,3) go through the grid.
            if (length % 2 != 0) {
                pairLimit = length - 1
                decrypted[pairLimit] = (keyCodes[pairLimit].code - shiftKey).toChar()
            } else {
                pairLimit = length
            }
            // Lengths 0 and 1 leave no full pair, so the loop is skipped.
            if (pairLimit > 1) {
                state.position = 0
                while (state.position < pairLimit) {
                    state.firstChar = keyCodes[state.position]
                    state.secondChar = keyCodes[state.position + 1]
                    // Two equal chars are not looked up in the grid; both are only shifted by
                    // shiftKey.
                    if (state.firstChar == state.secondChar) {
                        decrypted[state.position] = (state.firstChar.code - shiftKey).toChar()
                        decrypted[state.position + 1] = (state.secondChar.code - shiftKey).toChar()
                    } else {
                        val diff = try {
                            var lookup = MethodLookup.findCached(-171403031)
                            if (lookup == null) {
                                val first = 112 - ((Process.getThreadPriority(0) + 20) shr 6)
                                val uptime = SystemClock.uptimeMillis()
                                val second = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 5
                                val marker = View.resolveSize(0, 0).toChar()
                                val b1: Byte = 0
                                val b2 = (b1 - 1).toByte()
                                lookup = MethodLookup.resolve(
                                    first, second, marker, 1269103991, false,
                                    bytesToString(b1, b2, (b2 + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (lookup as Method).invoke(
                                null,
                                state, state, index, state, state, index, state, state, index,
                                state, state, index, state
                            ) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // When the reflected result equals secondColumn, the first char comes from
                        // the second reflected index and the second char from secondRow * index +
                        // secondColumn; with index 5, row 2 and column 3 that is offset 13.
                        if (diff == state.secondColumn) {
                            val shifted = try {
                                var lookup = MethodLookup.findCached(-269196218)
                                if (lookup == null) {
                                    val first = 301 - KeyEvent.getModifierMetaStateMask().toByte()
                                    val second = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val marker = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 17106).toChar()
                                    val b1 = (keyLength - 5).toByte()
                                    val b2 = (b1 - 4).toByte()
                                    lookup = MethodLookup.resolve(
                                        first, second, marker, 1368916440, false,
                                        bytesToString(b1, b2, (b2 + 1).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (lookup as Method).invoke(
                                    null,
                                    state, state, index, index, state, state, index, index, state,
                                    index, state
                                ) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            val x = state.secondRow * index + state.secondColumn
                            decrypted[state.position] = data!![shifted]
                            decrypted[state.position + 1] = data[x]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same row, each column moves one left and wraps around: with
                            // index 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + index - 1) % index
                            state.secondColumn = (state.secondColumn + index - 1) % index
                            val firstOffset = state.firstRow * index + state.firstColumn
                            val secondOffset = state.secondRow * index + state.secondColumn
                            decrypted[state.position] = data!![firstOffset]
                            decrypted[state.position + 1] = data[secondOffset]
                        } else {
                            // Different rows swap columns, so the chars come from the opposite
                            // corners of their rectangle; rows 1 and 3 with columns 4 and 0 and
                            // index 5 give offsets 5 and 19.
                            val firstOffset = state.firstRow * index + state.secondColumn
                            val secondOffset = state.secondRow * index + state.firstColumn
                            decrypted[state.position] = data!![firstOffset]
                            decrypted[state.position + 1] = data[secondOffset]
                        }
                    }
                    state.position += 2
                }
            }
            // The xor runs after pairing, so it also covers an odd trailing char that skipped the
            // grid.
            for (i in 0 until length) {
                decrypted[i] = (decrypted[i].code xor 0x359a).toChar()
            }
            // The result is returned through r[0], and callers cast it to String.
            r[0] = String(decrypted)
        }
    }

    class Creator : Parcelable.Creator<MobilePackagesListModel> {
        override fun newArray(size: Int): Array<MobilePackagesListModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Fields must be read in the exact order writeToParcel wrote them; a negative count makes
         * the ArrayList constructor throw before any bundle is read.
         */
        override fun createFromParcel(parcel: Parcel): MobilePackagesListModel {
            val response = parcel.readString()
            val strReturnMessage = parcel.readString()
            val count = parcel.readInt()
            val bundles = ArrayList<MobilePackagesResponse>(count)
            var i = 0
            while (i != count) {
                bundles.add(MobilePackagesResponse.CREATOR.createFromParcel(parcel))
                i++
            }
            return MobilePackagesListModel(response, strReturnMessage, bundles)
        }
    }

    /**
     * Writing the size first lets createFromParcel know how many bundle records follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(response)
        dest.writeString(strReturnMessage)
        dest.writeInt(dtMobileBundles.size)
        dtMobileBundles.forEach { it.writeToParcel(dest, flags) }
    }

    override fun toString(): String {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the label length is 33.
        val prefixLength = 33 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val prefixShift = (86 - KeyEvent.getDeadChar(0, 0)).toByte()
        val prefix = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), prefixLength, prefixShift, prefix)
        // Each label is interned and followed by its field value, so a null response is appended
        // as "null".
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)

        // combineMeasuredStates(0, 0) ORs two zero states to 0, so this label is 19 chars long.
        val messageLength = View.combineMeasuredStates(0, 0) + 19
        val messageShift = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 68).toByte()
        val messageLabel = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), messageLength, messageShift, messageLabel)
        builder.append((messageLabel[0] as String).intern()).append(strReturnMessage)

        val bundlesLength = 18 - TextUtils.getTrimmedLength("")
        val maxVolume = AudioTrack.getMaxVolume()
        val bundlesShift = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 75).toByte()
        val bundlesLabel = arrayOfNulls<Any>(1)
        decryptString(charArrayOf(), bundlesLength, bundlesShift, bundlesLabel)
        builder.append((bundlesLabel[0] as String).intern()).append(dtMobileBundles)

        val suffixLength = View.combineMeasuredStates(0, 0) + 1
        val suffixShift = (100 - KeyEvent.getDeadChar(0, 0)).toByte()
        val suffix = arrayOfNulls<Any>(1)
        // A one-char key with length 1 is odd, so this char is only shifted and xor-ed, never
        // looked up in the grid.
        decryptString(charArrayOf('\u3617'), suffixLength, suffixShift, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Uses the same 31-multiplier fold over the three fields that a data class generates, with 0
     * standing in for a null string.
     */
    override fun hashCode(): Int {
        val responseHash = response?.hashCode() ?: 0
        val messageHash = strReturnMessage?.hashCode() ?: 0
        return (responseHash * 31 + messageHash) * 31 + dtMobileBundles.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MobilePackagesListModel) {
            return false
        }
        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        // List equality compares the bundles one by one, so the same bundles in a different order
        // are not equal.
        return dtMobileBundles == other.dtMobileBundles
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }
}
