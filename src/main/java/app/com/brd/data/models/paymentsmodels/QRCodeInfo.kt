/*
 * Holds a QR lookup reply that Gson maps from JSON: a response value, a message and an optional
 * list of account entries. Each entry works out its bank kind, display title and static or dynamic
 * QR type from its own fields. Both classes are Parcelable, and their Creator classes read fields
 * back in exactly the order writeToParcel writes them, with the list framed by a presence flag and
 * a count. The toString methods and some getters mix field values with strings rebuilt at runtime
 * by companion helpers, which walk key tables set in the companion init blocks and call helper
 * methods fetched through MethodLookup. Those helpers also rewrite shared counters in their
 * companion, so one decode call can change the state that later calls see.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.IntTriple
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * SerializedName maps each of the three properties to its JSON key, and all three are nullable.
 * writeToParcel treats a null dtAccInfo differently from an empty one, so the difference survives
 * a parcel round trip.
 */
data class QRCodeInfo(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val message: String?,
    @SerializedName("dtAccInfo")
    val dtAccInfo: List<DTAccInfo>?
) : Parcelable {
    /**
     * One account entry of the reply. amount and expiryDate default to null, so an entry built
     * from the first eight values only is classed Static by qrType. isIbft, isUBLAccount and
     * bankTitle depend only on bank and bankName.
     */
    data class DTAccInfo(
        @SerializedName("AccountTitle")
        val accountTitle: String?,
        @SerializedName("BranchCode")
        val branchCode: String?,
        @SerializedName("Bank")
        val bank: String?,
        @SerializedName("BankName")
        val bankName: String?,
        @SerializedName("AccountNo")
        val accountNumber: String?,
        @SerializedName("Mobile_No")
        val mobile: String?,
        @SerializedName("IBAN")
        val iban: String?,
        @SerializedName("CRC")
        val crc: String?,
        @SerializedName("Amount")
        val amount: String? = null,
        @SerializedName("Expiry_Date")
        val expiryDate: String? = null
    ) : Parcelable {
        /**
         * Defined as the negation of isUBLAccount, so each entry is exactly one of the two. An
         * entry whose bank is null, or differs from the decoded text, has isIbft true.
         */
        val isIbft: Boolean
            get() = !isUBLAccount

        /**
         * The comparison text is decoded again on every access, since nothing caches it. Kotlin ==
         * calls equals, so intern() does not change the result. A null bank gives false because
         * decryptIndexed never returns null. The arguments come from platform calls evaluated at
         * runtime and must stay as they are for the decode to rebuild the same text.
         */
        val isUBLAccount: Boolean
            get() = bank == decryptIndexed(
                Color.blue(0),
                ((Process.myTid() shr 22) + 51494).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 3
            ).intern()

        /**
         * Returns a fixed decoded label when isUBLAccount holds, and otherwise passes bankName
         * through unchanged, null included. For a matching entry each access runs decryptIndexed
         * twice: once inside isUBLAccount and once here.
         */
        val bankTitle: String?
            get() {
                return if (isUBLAccount) decryptIndexed(
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                    (51493 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                    AndroidCharacter.getMirror('0').code - 45
                ).intern()
                else bankName
            }

        /**
         * Any non-blank amount or expiry makes the entry Dynamic, and blank counts as absent. For
         * example, amount "250" with expiryDate null gives Dynamic, while amount "   " with
         * expiryDate "" gives Static.
         */
        val qrType: QrType
            get() {
                if (!amount.isNullOrBlank()) {
                    return QrType.Dynamic
                }
                // Checked on its own so that an expiry with no amount still marks the QR as
                // Dynamic.
                if (!expiryDate.isNullOrBlank()) {
                    return QrType.Dynamic
                }
                return QrType.Static
            }

        /**
         * Reads the ten strings by position into the constructor, so the order must match
         * writeToParcel field for field. Adding or moving a field in one place but not the other
         * shifts every later value into the wrong property.
         */
        class Creator : Parcelable.Creator<DTAccInfo> {
            override fun createFromParcel(parcel: Parcel): DTAccInfo {
                return DTAccInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Required by Parcelable.Creator; returns a null-filled array of the requested size
             * for the framework to fill.
             */
            override fun newArray(size: Int): Array<DTAccInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes all ten fields as strings, nulls included, in constructor order.
         * Parcel.writeString records a null so that readString gives null back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountTitle)
            parcel.writeString(branchCode)
            parcel.writeString(bank)
            parcel.writeString(bankName)
            parcel.writeString(accountNumber)
            parcel.writeString(mobile)
            parcel.writeString(iban)
            parcel.writeString(crc)
            // The two optional fields go last, matching their places as the ninth and tenth
            // constructor arguments.
            parcel.writeString(amount)
            parcel.writeString(expiryDate)
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Alternates decoded labels with field values. A null field shows as the text null, since
         * StringBuilder.append of a null String writes that word. Each label comes from
         * decryptIndexed or decryptShifted, so one call runs eleven decodes and can move the
         * shared counters.
         */
        override fun toString(): String {
            return StringBuilder(
                decryptIndexed(
                    View.resolveSize(0, 0) + 3,
                    (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                    23 - Drawable.resolveOpacity(0, 0)
                ).intern()
            ).append(accountTitle)
                .append(
                    decryptShifted(
                        217 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        false,
                        5 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        charArrayOf(),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 13
                    ).intern()
                ).append(branchCode)
                .append(
                    decryptIndexed(
                        26 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 33890).toChar(),
                        7 - TextUtils.indexOf("", "")
                    ).intern()
                ).append(bank)
                .append(
                    decryptShifted(
                        ImageFormat.getBitsPerPixel(0) + 215,
                        false,
                        2 - (Process.myTid() shr 22),
                        charArrayOf(),
                        11 - TextUtils.indexOf("", "", 0, 0)
                    ).intern()
                ).append(bankName)
                .append(
                    decryptShifted(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 223,
                        true,
                        4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        charArrayOf(),
                        17 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                    ).intern()
                ).append(accountNumber)
                .append(
                    decryptIndexed(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 33,
                        (56252 - TypedValue.complexToFloat(0).compareTo(0f)).toChar(),
                        Color.green(0) + 9
                    ).intern()
                ).append(mobile)
                .append(
                    decryptShifted(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 207,
                        false,
                        6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        charArrayOf(),
                        Process.getGidForName("") + 8
                    ).intern()
                ).append(iban)
                .append(
                    decryptShifted(
                        204 - (ViewConfiguration.getScrollBarSize() shr 8),
                        true,
                        4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        charArrayOf(),
                        6 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
                    ).intern()
                ).append(crc)
                .append(
                    decryptIndexed(
                        42 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 9
                    ).intern()
                ).append(amount)
                .append(
                    decryptIndexed(
                        51 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -16777203 - Color.rgb(0, 0, 0)
                    ).intern()
                ).append(expiryDate)
                .append(
                    decryptIndexed(
                        TextUtils.getCapsMode("", 0, 0) + 64,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        1 - TextUtils.indexOf("", "", 0)
                    ).intern()
                ).toString()
        }

        /**
         * Shared by every DTAccInfo. charTable, charKey and longKey feed the two decoders,
         * accountNameBytes feeds accountMethodName, and counterA and counterB are plain vars that
         * decode calls rewrite.
         */
        companion object {
            private var charKey = 0
            private var charTable: CharArray? = null
            private var longKey = 0L
            private val accountNameBytes = byteArrayOf()
            private var counterA = 0
            private var counterB = 1

            /**
             * Kotlin runs property initializers and init blocks in the order they appear, so this
             * block must stay after the fields above. If it were moved above them, their
             * initializers would run afterwards and reset the keys to 0 and the table to null.
             */
            init {
                initAccountKeys()
            }

            /**
             * Any access to CREATOR first runs the whole companion initializer, so the keys are
             * set before any parcel is read.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DTAccInfo> = DTAccInfo.Creator()

            /**
             * Sets the table and both keys that decryptIndexed and decryptShifted read. The init
             * block calls it once, when the companion is initialized.
             */
            private fun initAccountKeys() {
                charTable = charArrayOf()
                longKey = 4908626141170589893L
                charKey = -1215772503
            }

            // Builds the name of a reflectively resolved helper method.
            private fun accountMethodName(count: Short, start: Byte, seed: Int): String {
                // Emits count * 3 + 1 bytes. The first byte is seed + 98, and each later byte adds
                // the next byte of accountNameBytes, read forward from index start * 4 + 4. Every
                // call shown passes count 0, so the loop writes one byte and returns before
                // reading the source. Bytes map to chars one to one through ISO-8859-1, and values
                // above 127 wrap on toByte.
                val source = accountNameBytes
                val length = count * 3 + 1
                var position = start * 4 + 4
                var value = seed + 98
                val out = ByteArray(length)
                var written = 0
                while (true) {
                    val next = written + 1
                    out[written] = value.toByte()
                    if (next == length) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    val step = source[position]
                    position++
                    value += step
                    written = next
                }
            }

            // Decodes an embedded string from the char table, one character per step.
            private fun decryptIndexed(start: Int, key: Char, length: Int): String {
                // holder.index is the loop counter for both passes. Neither loop increments it
                // directly, so the index changes only through the helper call that receives the
                // holder.
                val holder = IntHolder()
                val values = LongArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // The parity of counterB + 23 picks one of two branches. Both make the same
                    // three helper calls with the same inputs and differ only in the arguments
                    // passed to resolve on a cache miss. counterA gets the step modulo 128.
                    val step = counterB + 23
                    counterA = step % 128
                    if (step % 2 != 0) {
                        val index = holder.index
                        // Reads charTable at start + index, so start + length must not go past the
                        // table size, or the read throws ArrayIndexOutOfBoundsException.
                        val source = charTable!![start + index]
                        // First helper turns the char code into a Long. A Method from
                        // MethodLookup.cached is used when one is returned; otherwise resolve is
                        // asked for one taking a single Int, named by accountMethodName.
                        val code = try {
                            var method = MethodLookup.cached(-723015336)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    112 - View.resolveSizeAndState(0, 0, 0),
                                    TypedValue.complexToFloat(0).compareTo(0f) + 6,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    1787546822, false, accountMethodName(0, 0, 7),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, source.code) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the helper throws in
                            // InvocationTargetException, and rethrowing the cause brings out the
                            // helper's own exception. A failure with no cause, such as a failed
                            // cast of the result, is rethrown unchanged.
                            throw e.cause ?: e
                        }
                        // Second helper receives the code together with its position, longKey and
                        // the caller's key char. Its Long result is stored at that position in
                        // values.
                        val mixed = try {
                            var method = MethodLookup.cached(-1106379734)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 535,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                    6396340, false, accountMethodName(0, 0, 9),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, code, index.toLong(), longKey, key.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = mixed
                        // Third helper takes the holder twice and is the only step that moves
                        // holder.index. Without it the loop would repeat index 0 forever for any
                        // positive length.
                        try {
                            var method = MethodLookup.cached(-1087935850)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 414,
                                    10 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    21696264, false, accountMethodName(0, 0, 0xb),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = holder.index
                        val source = charTable!![start + index]
                        val code = try {
                            var method = MethodLookup.cached(-723015336)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    112 - Color.alpha(0),
                                    TextUtils.indexOf("", '0', 0, 0) + 7,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                    1787546822, false, accountMethodName(0, 0, 7),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, source.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val mixed = try {
                            var method = MethodLookup.cached(-1106379734)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    535 - (Process.myTid() shr 22),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3,
                                    (-1 - MotionEvent.axisFromString("")).toChar(),
                                    6396340, false, accountMethodName(0, 0, 9),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, code, index.toLong(), longKey, key.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = mixed
                        try {
                            var method = MethodLookup.cached(-1087935850)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    414 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 10,
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    21696264, false, accountMethodName(0, 0, 0xb),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The second pass narrows each stored Long to a char with toInt().toChar(), which
                // keeps its low 16 bits. For example, a stored 0x10041 becomes char code 0x41.
                val chars = CharArray(length)
                holder.index = 0
                // counterB is set here from counterA and then reassigned inside the loop from
                // counterA + 47 on each pass, so only its last value persists.
                val step = counterA + 41
                counterB = step % 128
                while (holder.index < length) {
                    val round = counterA + 47
                    counterB = round % 128
                    if (round % 2 == 0) {
                        chars[holder.index] = values[holder.index].toInt().toChar()
                        try {
                            var method = MethodLookup.cached(-1087935850)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    TextUtils.indexOf("", "") + 414,
                                    10 - Color.blue(0),
                                    Color.red(0).toChar(),
                                    21696264, false, accountMethodName(0, 0, 0xb),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        throw ArithmeticException("/ by zero")
                    }
                    // Stores the narrowed value at the holder's index, then calls the holder
                    // helper to move to the next slot.
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TypedValue.complexToFloat(0).compareTo(0f) + 414,
                                11 - ViewConfiguration.getScrollFriction().compareTo(0f),
                                (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                21696264, false, accountMethodName(0, 0, 0xb),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result has exactly length chars. A length of 0 gives an empty string without
                // reading charTable.
                return String(chars)
            }

            // Decodes an embedded string by shifting, mixing, rotating and optionally reversing its characters.
            private fun decryptShifted(
                offset: Int,
                reverse: Boolean,
                rotation: Int,
                source: CharArray,
                length: Int
            ): String {
                // IntTriple carries the loop index, the current source code and the rotation
                // amount, so every helper call that receives it sees all three.
                val holder = IntTriple()
                var chars = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // Each char starts as its source code plus offset, cut to 16 bits by toChar.
                    // For example, source code 10 with offset 200 gives 210 before mixing.
                    holder.current = source[holder.index].code
                    chars[holder.index] = (offset + holder.current).toChar()
                    val position = holder.index
                    val value = chars[position]
                    val key = charKey
                    // The mixing helper takes the shifted char and charKey, and its Char result
                    // replaces the slot.
                    val mixed = try {
                        var method = MethodLookup.cached(590080652)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                447 - TextUtils.lastIndexOf("", '0'),
                                5 - Process.getGidForName(""),
                                (59491 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                -1656254702, false, accountMethodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value.code, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = mixed
                    // Advances holder.index. As in decryptIndexed, the loop has no other
                    // increment.
                    try {
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.indexOf("", "", 0) + 508,
                                Color.red(0) + 3,
                                (22441 - Color.blue(0)).toChar(),
                                1554761600, false, accountMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation through a full copy, so the first rotation chars move
                // to the end. For "abcde" with rotation 2, copy[0..2) lands at positions 3 and 4
                // and copy[2..5) at 0 to 2, giving "cdeab". A rotation above length makes
                // arraycopy throw IndexOutOfBoundsException, and zero or below skips this step.
                if (rotation > 0) {
                    // These counter updates, like those in the reverse branch, do not change the
                    // chars produced; they only change counterA and counterB for later decodes.
                    val step = counterB + 25
                    counterA = step % 128
                    holder.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - holder.shift, holder.shift)
                    System.arraycopy(copy, holder.shift, chars, 0, length - holder.shift)
                    val round = counterB + 33
                    counterA = round % 128
                }
                // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc".
                // This loop also relies on the holder helper to move the index, and the reversed
                // array replaces chars only after the loop ends.
                if (reverse) {
                    val reversed = CharArray(length)
                    holder.index = 0
                    while (holder.index < length) {
                        reversed[holder.index] = chars[length - holder.index - 1]
                        try {
                            var method = MethodLookup.cached(-490233314)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    ViewConfiguration.getScrollFriction().compareTo(0f) + 507,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 4,
                                    ((Process.myTid() shr 22) + 22441).toChar(),
                                    1554761600, false, accountMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val step = counterA + 59
                        counterB = step % 128
                    }
                    val step = counterB + 37
                    counterA = step % 128
                    chars = reversed
                }
                // With rotation 0 and reverse false, the result is the mixed chars in source
                // order.
                return String(chars)
            }
        }
    }

    class Creator : Parcelable.Creator<QRCodeInfo> {
        /**
         * Reads response and message, then an int flag. 0 means the list was null; any other value
         * is followed by a count and that many entries, each read by DTAccInfo.CREATOR. An empty
         * list round-trips as an empty ArrayList, not null. A negative count makes ArrayList(size)
         * throw IllegalArgumentException before the loop starts.
         */
        override fun createFromParcel(parcel: Parcel): QRCodeInfo {
            val response = parcel.readString()
            val message = parcel.readString()
            var list: ArrayList<DTAccInfo>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                var index = 0
                while (index != size) {
                    list.add(DTAccInfo.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return QRCodeInfo(response, message, list)
        }

        override fun newArray(size: Int): Array<QRCodeInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes the two strings, then either 0 for a null list and stops, or 1, the size and each
     * entry inline with no marker per entry. createFromParcel reads the same layout back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(message)
        val dtAccInfo = this.dtAccInfo
        if (dtAccInfo == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The count comes before the entries because the reader sizes its loop from it.
        parcel.writeInt(dtAccInfo.size)
        for (info in dtAccInfo) {
            info.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the text from four labels decoded by decrypt, placed around response, message and
     * dtAccInfo. The list is appended through List.toString, which calls each entry's toString, so
     * every entry adds its own eleven decodes.
     */
    override fun toString(): String {
        return StringBuilder(
            decrypt(
                -106 - ExpandableListView.getPackedPositionType(0L),
                1950982810 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toShort(),
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte(),
                AudioTrack.getMaxVolume().compareTo(0f) + 299126344
            ).intern()
        ).append(response)
            .append(
                decrypt(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 116,
                    1950982830 - ViewConfiguration.getScrollFriction().compareTo(0f),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                    View.MeasureSpec.getSize(0).toByte(),
                    TextUtils.getOffsetBefore("", 0) + 299126308
                ).intern()
            ).append(message)
            .append(
                decrypt(
                    (ViewConfiguration.getEdgeSlop() shr 16) - 114,
                    1950982837 - TextUtils.indexOf("", '0', 0, 0),
                    TypedValue.complexToFloat(0).compareTo(0f).toShort(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 299126308
                ).intern()
            ).append(dtAccInfo)
            .append(
                decrypt(
                    -125 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                    1950982849 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toShort(),
                    (Process.getElapsedCpuTime().compareTo(0L) - 1).toByte(),
                    ImageFormat.getBitsPerPixel(0) + 299126306
                ).intern()
            ).toString()
    }

    /**
     * Shared state for decrypt. byteTable and shortTable hold the encoded data; offsetKey, seedKey
     * and baseKey enter the index and length arithmetic; nameBytes feeds methodName; roundA and
     * roundB are rewritten by decrypt calls.
     */
    companion object {
        private var byteTable: ByteArray? = null
        private var offsetKey = 0
        private var seedKey = 0
        private var baseKey = 0
        private var shortTable: ShortArray? = null
        private val nameBytes = byteArrayOf()
        private var roundA = 0
        private var roundB = 1

        /**
         * Same ordering rule as in DTAccInfo: this block must follow the field declarations, or
         * their initializers would undo initKeys.
         */
        init {
            initKeys()
        }

        /**
         * Any access to CREATOR first runs the whole companion initializer, so the keys are set
         * before any parcel is read.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QRCodeInfo> = QRCodeInfo.Creator()

        /**
         * Sets the three keys and byteTable that decrypt reads. The init block calls it once, when
         * the companion is initialized.
         */
        private fun initKeys() {
            offsetKey = 614150229
            baseKey = -1355977395
            seedKey = 1090969403
            byteTable = byteArrayOf()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(count: Int, seed: Short, offset: Int): String {
            // Emits count * 4 + 1 bytes. The first byte is seed * 2 + 108, and each later byte
            // subtracts the next nameBytes entry, with the position pre-incremented from 3 -
            // offset * 4. Every call shown passes count 0, so one byte is written and the source
            // is never read. Seed 1 raises that byte by 2 over seed 0, so methodName(0, 0, 0) and
            // methodName(0, 1, 0) return different one-char names.
            val source = nameBytes
            val length = count * 4 + 1
            var position = 3 - offset * 4
            var value = seed * 2 + 108
            val out = ByteArray(length)
            var written = 0
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value -= source[position]
                written = next
            }
        }

        // Decodes an embedded string from the byte or short table.
        private fun decrypt(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            // PositionHolder carries the table position, the current and previous chars and the
            // loop index, and is shared with the helper that emits the first char.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val base = baseKey
            // First helper maps start and baseKey to the string length. A result of -1 means the
            // length must be read from a table instead, and that same flag later adds 1 to the
            // start position.
            var length: Int = try {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 183,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        436898351, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, start, base) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromBytes = length == -1
            if (fromBytes) {
                // When byteTable is set, each byte goes through a helper into a copy. The copy
                // replaces only the local, which from then on matters here only by being non-null.
                var bytes = byteTable
                if (bytes != null) {
                    val step = roundB + 73
                    roundA = step % 128
                    val copy = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        copy[index] = try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    344 - KeyEvent.normalizeMetaState(0),
                                    KeyEvent.normalizeMetaState(0) + 6,
                                    Color.red(0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val step = roundA + 71
                    roundB = step % 128
                    val value: Int
                    // The parity of roundA + 71 picks how the table byte is turned into a length.
                    // One branch multiplies it by a fixed 64-bit value and subtracts a term taken
                    // from baseKey; the other xors it with that value and adds a term taken from
                    // baseKey. Both read byteTable at the index the helper returns for offset and
                    // offsetKey.
                    if (step % 2 == 0) {
                        val table = byteTable
                        val key = offsetKey
                        val index = try {
                            var method = MethodLookup.cached(-1536757839)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    184 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                    TextUtils.getOffsetAfter("", 0).toChar(),
                                    436898351, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, offset, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        value = (table!![index] * 3102604924969381171L).toInt().toByte() -
                            (baseKey.toLong() or 0x2b0eaabdaf2d6d33L).toInt()
                    } else {
                        val table = byteTable
                        val key = offsetKey
                        val index = try {
                            var method = MethodLookup.cached(-1536757839)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    184 - ExpandableListView.getPackedPositionType(0L),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                    (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                                    436898351, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, offset, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        value = (table!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (baseKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    }
                    // Only the low byte of the computed value is kept, with its sign, so a length
                    // read this way lies between -128 and 127.
                    length = value.toByte().toInt()
                } else {
                    // With no byte table, the length comes from shortTable at offset plus an
                    // amount taken from offsetKey. The entry is xored with the same fixed value,
                    // shifted by an amount taken from baseKey, and narrowed to a signed 16-bit
                    // value.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                        (baseKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    val step = roundB + 93
                    roundA = step % 128
                }
            }
            // A length of zero or below returns an empty string without touching the tables again.
            if (length > 0) {
                // Decoding walks backward from the last position of the string: offset + length -
                // 2 plus a base taken from offsetKey, and one more on the -1 path. With that base
                // B, offset 10 and length 4, the start is B + 12, or B + 13 on the -1 path.
                val position = offset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                if (fromBytes) {
                    val step = roundB + 53
                    roundA = step % 128
                    extra = 1
                } else {
                    val step = roundA + 19
                    roundB = step % 128
                    extra = 0
                }
                holder.position = position + extra
                val key = seedKey
                // This helper receives the holder, seed, seedKey and the builder. The
                // StringBuilder it returns gets holder.current, the first char, appended. That
                // char then becomes holder.previous, the base for the chain of chars below.
                val result = try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            142 - TextUtils.getTrimmedLength(""),
                            Color.blue(0) + 6,
                            (TextUtils.lastIndexOf("", '0') + 28756).toChar(),
                            -802000467, false, methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, seed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                holder.previous = holder.current
                // Builds a converted copy of byteTable into the local. As with the copy above, the
                // local only decides, by being null or not, whether useBytes can be true.
                var bytes = byteTable
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        val step = roundA + 19
                        roundB = step % 128
                        if (step % 2 == 0) {
                            copy[index] = (bytes[index] * 3102604924969381171L).toInt().toByte()
                            continue
                        }
                        copy[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        index++
                    }
                    bytes = copy
                }
                val useBytes: Boolean
                // useBytes is true only when a byte table exists and roundB + 63 is even;
                // otherwise the loop reads shortTable.
                if (bytes != null) {
                    val step = roundB + 63
                    roundA = step % 128
                    useBytes = step % 2 == 0
                } else {
                    useBytes = false
                }
                // Starts at 1 because the helper call above already supplied the first char.
                holder.index = 1
                while (holder.index < length) {
                    val step = roundA + 79
                    roundB = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    // Each later char is the previous char's code plus the table entry at
                    // holder.position, after that entry is xored with the fixed value, shifted by
                    // shift, narrowed and xored with mask. The position then moves down one. For
                    // example, previous code 100 with a shifted entry of 5 and mask 3 gives 100 +
                    // (5 xor 3) = 106.
                    if (useBytes) {
                        val next = (byteTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.current =
                            (holder.previous.code + ((next + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val next = (shortTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((next + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    // Each char is appended and becomes the base for the next one, so a wrong
                    // entry shifts every char after it.
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }
            return builder.toString()
        }
    }
}
