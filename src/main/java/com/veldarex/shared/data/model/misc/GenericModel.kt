/*
 * Holds a server response as ten nullable strings. Gson fills them by their JSON keys, and Android
 * passes the object between components as a Parcelable. writeToParcel and the nested Creator must
 * agree on field order, and equals and hashCode both cover all ten fields. The labels in toString
 * and the default for isOtpRequired are not stored as plain text. decodeChars and decodeInts in
 * the companion object rebuild them on each use, calling reflective methods through invokeHidden
 * with names built by decodeName.
 */
package com.veldarex.shared.data.model.misc

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.BlockCipher
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * JSON keys differ from several property names, for example intUserLockInSeconds fills lockTime.
 * strRetRegValue also accepts the alternate key retRegValue. The isOtpRequired default is computed
 * by decodeChars each time a caller omits that argument.
 */
data class GenericModel(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("transactionChargesMessage") val transactionChargesMessage: String? = "",
    @SerializedName("isOtpRequired") val isOtpRequired: String? = decodeChars(
        charArrayOf('\u3608'),
        Color.alpha(0) + 1,
        (93 - TextUtils.indexOf("", '0', 0)).toByte()
    ).intern(),
    @SerializedName("intUserLockInSeconds") val lockTime: String? = "",
    @SerializedName(value = "strRetRegValue", alternate = ["retRegValue"]) val strRetRegValue: String?
    = "",

    @SerializedName("referenceNo") val refNo: String? = "",
    @SerializedName("RequestId") val reqId: String?,
    @SerializedName("TrackingNumber") val trackingNum: String?,
    @SerializedName("transactionId") val transactionID: String?,

    ) : Parcelable {

    /**
     * The write order here must match the order in which Creator.createFromParcel reads, which is
     * constructor parameter order. Reordering one side silently shifts every later value into the
     * wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(transactionChargesMessage)
        parcel.writeString(isOtpRequired)
        parcel.writeString(lockTime)
        parcel.writeString(strRetRegValue)
        parcel.writeString(refNo)
        parcel.writeString(reqId)
        parcel.writeString(trackingNum)
        parcel.writeString(transactionID)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The field labels are stored encoded and decoded on every call.
    override fun toString(): String {
        // Joins each decoded label with its field's value. A null field is rendered as the text
        // null by Kotlin string concatenation. Every label is decoded again on each call and
        // interned, so repeated calls return shared label instances.
        return decodeChars(
            charArrayOf(),
            22 - Color.argb(0, 0, 0, 0),
            (signOf(PointF.length(0.0F, 0.0F)) + 104).toByte()
        ).intern() + response +
               decodeChars(
                   charArrayOf(),
                   (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
                   (55 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()
               ).intern() + strReturnMessage +
               decodeChars(
                   charArrayOf(),
                   28 - signOf(PointF.length(0.0F, 0.0F)),
                   (114 - View.MeasureSpec.getMode(0)).toByte()
               ).intern() + transactionChargesMessage +
               decodeInts(
                   16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                   intArrayOf()
               ).intern() + isOtpRequired +
               decodeInts(
                   11 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                   intArrayOf()
               ).intern() + lockTime +
               decodeChars(
                   charArrayOf(),
                   (Process.myTid() shr 22) + 17,
                   (58 - signOf(SystemClock.uptimeMillis())).toByte()
               ).intern() + strRetRegValue +
               decodeChars(
                   charArrayOf(),
                   TextUtils.lastIndexOf("", '0', 0, 0) + 9,
                   (signOf(AudioTrack.getMinVolume()) + 108).toByte()
               ).intern() + refNo +
               decodeInts(
                   8 - (Process.myTid() shr 22),
                   intArrayOf()
               ).intern() + reqId +
               decodeChars(
                   charArrayOf(),
                   TextUtils.getTrimmedLength("") + 14,
                   ((KeyEvent.getMaxKeyCode() shr 16) + 121).toByte()
               ).intern() + trackingNum +
               decodeChars(
                   charArrayOf(),
                   signOf(AudioTrack.getMinVolume()) + 16,
                   ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 73).toByte()
               ).intern() + transactionID +
               decodeChars(
                   charArrayOf('\u3600'),
                   1 - (Process.myPid() shr 22),
                   ((Process.myTid() shr 22) + 77).toByte()
               ).intern()
    }

    /**
     * Folds the ten field hashes with multiplier 31, counting null as 0. For example, if response
     * hashes to h and every other field is null, the result is h times 31 to the ninth power,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (transactionChargesMessage?.hashCode() ?: 0)
        result = 31 * result + (isOtpRequired?.hashCode() ?: 0)
        result = 31 * result + (lockTime?.hashCode() ?: 0)
        result = 31 * result + (strRetRegValue?.hashCode() ?: 0)
        result = 31 * result + (refNo?.hashCode() ?: 0)
        result = 31 * result + (reqId?.hashCode() ?: 0)
        result = 31 * result + (trackingNum?.hashCode() ?: 0)
        result = 31 * result + (transactionID?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same ten fields that hashCode uses, so equal objects always hash equally. Two
     * nulls compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericModel) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (transactionChargesMessage != other.transactionChargesMessage) return false
        if (isOtpRequired != other.isOtpRequired) return false
        if (lockTime != other.lockTime) return false
        if (strRetRegValue != other.strRetRegValue) return false
        if (refNo != other.refNo) return false
        if (reqId != other.reqId) return false
        if (trackingNum != other.trackingNum) return false
        if (transactionID != other.transactionID) return false

        return true;
    }

    class Creator : Parcelable.Creator<GenericModel> {
        /**
         * The ten readString calls map positionally onto the constructor parameters, from response
         * through transactionID, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GenericModel {
            return GenericModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<GenericModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All decoding state lives here, so the encoded tables are shared by every instance and never
     * change after class load.
     */
    companion object {
        /**
         * Supplies the byte deltas that decodeName adds up, starting at an index derived from its
         * offset seed.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Each entry is mapped through a reflective call to build the decodeInts key. Indices up
         * to 17 of the key are read, so this table must hold at least 18 entries.
         */
        private val keyTable = intArrayOf()
        /**
         * Encoded grid alphabet for decodeChars. Each character is mapped through a reflective
         * call before use.
         */
        private val alphabet = charArrayOf()
        /**
         * Mapped through the same reflective call as alphabet to give the grid's side length.
         */
        private val encodedGridSize = '\u0cf0'

        /**
         * The static CREATOR field is what Android looks up to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GenericModel> = Creator()

        /**
         * NaN is neither greater than nor equal to zero, so it yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0F) 1 else if (value == 0.0F) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Looks up (or resolves and caches) a hidden static method and calls it,
        // unwrapping the reflective exception.
        private fun invokeHidden(key: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            // Catches everything, so a failure in resolve or a bad cast is rethrown as well.
            try {
                var method: Any? = MethodLookup.cached(key)
                if (method == null) {
                    method = resolve()
                }
                // Passing null as the receiver means the resolved method must be static. A
                // non-Method result fails here with ClassCastException.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the target's own exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original error to callers.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a Latin-1 string of count times 2 plus 1 bytes. The first byte is 120 minus
         * valueSeed, and each later byte adds the next nameBytes entry to the running value. For
         * example, count 1 with valueSeed 10 gives three bytes, starting at 110.
         */
        private fun decodeName(count: Int, offsetSeed: Byte, valueSeed: Byte): String {
            var index = offsetSeed * 3 + 4
            var value = 120 - valueSeed
            val length = count * 2 + 1
            val source = nameBytes
            val buffer = ByteArray(length)
            var position = 0
            // The length check comes before the read, so a length of 1 returns without touching
            // nameBytes.
            while (true) {
                buffer[position] = value.toByte()
                if (++position == length) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                value += source[index]
                index++
            }
        }

        // Decodes a string stored as 32-bit blocks, two ints per 64-bit block, using a 16-round cipher.
        private fun decodeInts(length: Int, data: IntArray): String {
            // Decrypts pairs of ints as 64-bit blocks. Each block runs 16 rounds that XOR the left
            // half with a key word, mix it, and swap halves, followed by a final swap and XOR with
            // key words 16 and 17. Each block yields four chars, and the result is cut to length.
            val cipher = BlockCipher()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)

            // Only the size of this pass is used afterwards. The key itself is copied from
            // secondPass below.
            val firstPass = IntArray(keyTable.size)
            for (i2 in keyTable.indices) {
                firstPass[i2] = invokeHidden(-642622809, arrayOf<Any?>(keyTable[i2])) {
                    MethodLookup.create(
                        511 - View.MeasureSpec.getMode(0),
                        TextUtils.getCapsMode("", 0, 0) + 3,
                        (37198 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), 1742618425,
                        false, decodeName(0, 0, 0x14), arrayOf<Class<*>>(Int::class.java)
                    )
                } as Int
            }
            val keyLength = firstPass.size
            val key = IntArray(keyLength)

            // Maps each keyTable entry through the method cached under the same key as the first
            // pass.
            val secondPass = IntArray(keyTable.size)
            for (i3 in keyTable.indices) {
                secondPass[i3] = invokeHidden(-642622809, arrayOf<Any?>(keyTable[i3])) {
                    MethodLookup.create(
                        signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 510,
                        2 - TextUtils.indexOf("", '0'),
                        (View.MeasureSpec.getMode(0) + 37198).toChar(), 1742618425,
                        false, decodeName(0, 0, 0x14), arrayOf<Class<*>>(Int::class.java)
                    )
                } as Int
            }
            System.arraycopy(secondPass, 0, key, 0, keyLength)

            // cipher.index counts ints, not blocks. It starts at zero, and the call at the end of
            // each block moves it forward.
            cipher.index = 0
            while (cipher.index < data.size) {
                // Splits the two ints into four 16-bit chars and rejoins them as the left and
                // right halves. The shl and plus pair rebuilds each int from its chars.
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // flipKey runs before and after each block, so every block starts from the key
                // arrangement the previous block left behind.
                BlockCipher.flipKey(key)
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor key[round]
                    val mixed = BlockCipher.roundFunction(cipher.left)
                    // The new right half comes from a reflective call that receives the cipher
                    // state and the mixed value. The old right half then becomes the left half.
                    val next = invokeHidden(1115630962, arrayOf<Any?>(cipher, mixed, cipher, cipher)) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MethodLookup.create(
                            535 - TextUtils.indexOf("", "", 0),
                            4 - signOf(scrollFriction),
                            KeyEvent.keyCodeFromString("").toChar(), -65845012,
                            false, decodeName(0, 0, 0x13),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    } as Int
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // Undoes the last round's swap before the two output whitening XORs with key words
                // 16 and 17.
                val swapped = cipher.left
                cipher.left = cipher.right
                cipher.right = swapped
                cipher.right = cipher.right xor key[16]
                cipher.left = cipher.left xor key[17]
                // ushr is used here so the high char of a negative half is not sign-extended.
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.flipKey(key)
                // Each block writes four chars starting at twice its int index. For example, the
                // block at int index 2 fills output positions 4 through 7.
                output[cipher.index * 2] = block[0]
                output[cipher.index * 2 + 1] = block[1]
                output[cipher.index * 2 + 2] = block[2]
                output[cipher.index * 2 + 3] = block[3]
                // Advances the block position.
                invokeHidden(-286704317, arrayOf<Any?>(cipher, cipher)) {
                    MethodLookup.create(
                        Color.argb(0, 0, 0, 0) + 24,
                        Color.rgb(0, 0, 0) + 16777222,
                        ((Process.myTid() shr 22) + 10249).toChar(), 1350916317,
                        false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // output holds twice as many chars as data has ints. Only the first length chars are
            // returned, trimming block padding.
            return String(output, 0, length)
        }

        // Decodes a string stored as character pairs over a square alphabet grid, then XORs each character.
        private fun decodeChars(data: CharArray, length: Int, shift: Byte): String {
            // state carries the current pair position, the two chars and their grid coordinates
            // between this loop and the reflective helpers it passes state to.
            val state = ParsedFields()
            var table = alphabet
            val decodedTable = CharArray(table.size)
            for (i4 in table.indices) {
                // Each alphabet char is mapped through a reflective call that takes its code and
                // returns a Char. The mapped table replaces alphabet for the lookups below.
                decodedTable[i4] = invokeHidden(1367257159, arrayOf<Any?>(table[i4].code)) {
                    MethodLookup.create(
                        320 - Color.alpha(0),
                        6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (3212 - ImageFormat.getBitsPerPixel(0)).toChar(), -283978279,
                        false, decodeName(0, 0, 1), arrayOf<Class<*>>(Int::class.java)
                    )
                } as Char
            }
            table = decodedTable

            val gridSize = (invokeHidden(1367257159, arrayOf<Any?>(encodedGridSize.code)) {
                MethodLookup.create(
                    320 - TextUtils.getOffsetBefore("", 0),
                    signOf(AudioTrack.getMinVolume()) + 6,
                    (3212 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), -283978279,
                    false, decodeName(0, 0, 1), arrayOf<Class<*>>(Int::class.java)
                )
            } as Char).code

            // For an odd length, the last char has no partner, so it is only shifted. For example,
            // length 5 decodes pairs at positions 0 and 2 and shifts position 4 alone.
            val output = CharArray(length)
            var end: Int
            if (length % 2 != 0) {
                end = length - 1
                output[end] = (data[end].code - shift).toChar()
            } else {
                end = length
            }
            // Pairs are read two chars at a time up to end. A repeated pair skips the grid and is
            // just shifted back.
            if (end > 1) {
                state.position = 0
                while (state.position < end) {
                    state.charA = data[state.position]
                    state.charB = data[state.position + 1]
                    if (state.charA == state.charB) {
                        output[state.position] = (state.charA.code - shift).toChar()
                        output[state.position + 1] = (state.charB.code - shift).toChar()
                    }
                    else {
                        // For a differing pair, a reflective call given state and gridSize returns
                        // a column. The branches below then read rowA, rowB, colA and second from
                        // state.
                        val column = invokeHidden(
                            -171403031,
                            arrayOf<Any?>(
                                state, state, gridSize, state, state, gridSize, state,
                                state, gridSize, state, state, gridSize, state
                            )
                        ) {
                            MethodLookup.create(
                                112 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                signOf(ViewConfiguration.getZoomControlsTimeout()) + 5,
                                (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 1).toChar(),
                                1269103991,
                                false, decodeName(0, 0, 3), arrayOf<Class<*>>(Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java)
                            )
                        } as Int
                        // When the returned column equals colA, a second reflective call supplies
                        // the first output index. The partner is taken from rowA and colA as row
                        // times gridSize plus column.
                        if (column == state.colA) {
                            val index = invokeHidden(
                                -269196218,
                                arrayOf<Any?>(
                                    state, state, gridSize, gridSize, state, state,
                                    gridSize, gridSize, state, gridSize, state
                                )
                            ) {
                                MethodLookup.create(
                                    Process.getGidForName("") + 303,
                                    6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17106).toChar(),
                                    1368916440,
                                    false, decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java,
                                        Int::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Int::class.java, Any::class.java, Int::class.java,
                                        Any::class.java)
                                )
                            } as Int
                            // For example, with gridSize 5, rowA 2 and colA 3, the index is 2
                            // times 5 plus 3, which is 13.
                            val second = state.rowA * gridSize + state.colA
                            output[state.position] = table[index]
                            output[state.position + 1] = table[second]
                        }
                        else {
                            if (state.rowB == state.rowA) {
                                // For two chars in the same row, each column steps one left and
                                // wraps around. For example, column 0 with gridSize 5 becomes (0 +
                                // 5 - 1) % 5 = 4.
                                state.second = (state.second + gridSize - 1) % gridSize
                                state.colA = (state.colA + gridSize - 1) % gridSize
                                val first = state.rowB * gridSize + state.second
                                val second = state.rowA * gridSize + state.colA
                                output[state.position] = table[first]
                                output[state.position + 1] = table[second]
                            }
                            else {
                                // Otherwise the pair's columns are swapped: the first output keeps
                                // rowB with colA, and the second keeps rowA with second.
                                val first = state.rowB * gridSize + state.colA
                                val second = state.rowA * gridSize + state.second
                                output[state.position] = table[first]
                                output[state.position + 1] = table[second]
                            }
                        }
                    }
                    state.position += 2
                }
            }
            // Every decoded char, including the shifted ones, is finally XORed with the same fixed
            // constant before the String is built.
            for (i4 in 0 until length) {
                output[i4] = ((output[i4].code xor 13722).toChar())
            }
            return String(output)
        }
    }
}
