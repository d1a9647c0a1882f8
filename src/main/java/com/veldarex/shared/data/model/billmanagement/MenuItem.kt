/*
 * MenuItem is one payment-menu entry: a parent menu and a sub-menu, each with an id, a sequence
 * number, a name and two flag strings, held in ten nullable properties. The same properties are
 * copied four ways: to and from a Parcel (writeToParcel and Creator), to and from JSON through
 * Gson streams (read/readField and write/writeFields), and out as text by toString. iconResId and
 * the is… checks classify an entry from its sequence numbers, ids and names. Some of those checks
 * and toString compare against or append strings built at run time by decryptChars and
 * decryptBytes. Those two methods read the companion tables and call static methods found through
 * MethodLookup.
 */
package com.veldarex.shared.data.model.billmanagement

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.veldarex.shared.constant.PaymentMenuConstants
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.sign
import runtime.FieldIndex
import runtime.FieldNameWriter
import runtime.IndexHolder
import runtime.MethodLookup
import app.reflect.PositionHolder
import app.reflect.TypeAdapterResolver

/**
 * All ten properties are nullable vars, so an instance can be built empty and filled field by
 * field. equals and hashCode are written out by hand and cover the same ten properties.
 */
data class MenuItem(
    var pmId: Double?,
    var paymentMenuName: String?,
    var paymentMenuSeqId: Double?,
    var psmId: Double?,
    var subMenuName: String?,
    var subMenuSeqId: Double?,
    var menuIsBeta: String?,
    var menuIsProd: String?,
    var subMenuIsBeta: String?,
    var subMenuIsProd: String?
) : Parcelable {

    /**
     * The all-null instance is the one read() can fill field by field. Any property absent from
     * the JSON stays null.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null)

    /**
     * Returning 0 declares that writeToParcel puts no file descriptors in the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The icon comes from a two-level choice. paymentMenuSeqId picks the group (2 or 3), then
     * subMenuSeqId picks the entry within that group. Example: paymentMenuSeqId 2.0 and
     * subMenuSeqId 4.0 give KUICK_PAY. 2.0 with 14.0 falls through to DEFAULT_BILL, and 3.0 with
     * 3.0 gives MOBILE_PACKAGES.
     */
    val iconResId: Int
        get() {
            // toInt() truncates toward zero, so 2.9 is treated as group 2. A null stays null and
            // reaches the ERROR branch.
            val paymentMenuSeqId = paymentMenuSeqId?.toInt()
            if (paymentMenuSeqId != null && paymentMenuSeqId == 2) {
                val subMenuSeqId = subMenuSeqId?.toInt()
                if (subMenuSeqId != null && subMenuSeqId == 1) {
                    return PaymentMenuConstants.Icons.UTILITY_BILL
                } else if (subMenuSeqId != null && subMenuSeqId == 2) {
                    return PaymentMenuConstants.Icons.CARD_MANAGEMENT
                } else if (subMenuSeqId != null && subMenuSeqId == 3) {
                    return PaymentMenuConstants.Icons.ONE_BILL
                } else if (subMenuSeqId != null && subMenuSeqId == 4) {
                    return PaymentMenuConstants.Icons.KUICK_PAY
                } else if (subMenuSeqId != null && subMenuSeqId == 5) {
                    return PaymentMenuConstants.Icons.GOVERNMENT_TAXES
                } else if (subMenuSeqId != null && subMenuSeqId == 6) {
                    return PaymentMenuConstants.Icons.LOAN
                } else if (subMenuSeqId != null && subMenuSeqId == 7) {
                    return PaymentMenuConstants.Icons.PAY_PRO
                } else if (subMenuSeqId != null && subMenuSeqId == 8) {
                    return PaymentMenuConstants.Icons.EDUCATION
                } else if (subMenuSeqId != null && subMenuSeqId == 9) {
                    return PaymentMenuConstants.Icons.REAL_ESTATE
                } else if (subMenuSeqId != null && subMenuSeqId == 10) {
                    return PaymentMenuConstants.Icons.ONE_LOAD
                } else if (subMenuSeqId != null && subMenuSeqId == 11) {
                    return PaymentMenuConstants.Icons.ISP_BILL
                } else if (subMenuSeqId != null && subMenuSeqId == 12) {
                    return PaymentMenuConstants.Icons.WIZ
                } else if (subMenuSeqId != null && subMenuSeqId == 13) {
                    return PaymentMenuConstants.Icons.OTHER_PAYMENTS
                } else if (subMenuSeqId != null && subMenuSeqId == 17) {
                    return PaymentMenuConstants.Icons.CORPORATE_PAYMENTS
                } else if (subMenuSeqId != null && subMenuSeqId == 16) {
                    return PaymentMenuConstants.Icons.STAFF_LOAN_PAYMENTS
                } else if (subMenuSeqId != null && subMenuSeqId == 15) {
                    return PaymentMenuConstants.Icons.M_TAG
                }
                // Sub-menu numbers in group 2 that are not matched above, or a null subMenuSeqId,
                // end here.
                return PaymentMenuConstants.Icons.DEFAULT_BILL
            } else if (paymentMenuSeqId != null && paymentMenuSeqId == 3) {
                val subMenuSeqId = subMenuSeqId?.toInt()
                if (subMenuSeqId != null && subMenuSeqId == 1) {
                    return PaymentMenuConstants.Icons.MOBILE_TOP_UP
                } else if (subMenuSeqId != null && subMenuSeqId == 2) {
                    return PaymentMenuConstants.Icons.MOBILE_POSTPAID_BILL
                } else if (subMenuSeqId != null && subMenuSeqId == 3) {
                    return PaymentMenuConstants.Icons.MOBILE_PACKAGES
                }
                // Group 3 with a sub-menu number other than 1–3, or with none, ends here.
                return PaymentMenuConstants.Icons.DEFAULT_MOBILE
            }
            // A paymentMenuSeqId that is null or not 2 or 3 lands here, whatever subMenuSeqId
            // holds.
            return PaymentMenuConstants.Icons.ERROR
        }

    /**
     * Both sides go through lowercase(Locale.US), so the match ignores case and does not depend on
     * the device locale. The two decryptChars calls differ only in the reverse flag. Reversal runs
     * after the rotation, and the shift works on each char alone, so the second string is the
     * first one read backwards. A null subMenuName never equals either string, so it yields false.
     */
    fun isKuickPay(): Boolean {
        return subMenuName?.lowercase(Locale.US) == decryptChars(intArrayOf(), byteArrayOf(), true).intern() ||
            subMenuName?.lowercase(Locale.US) == decryptChars(intArrayOf(), byteArrayOf(), false).intern()
    }

    /**
     * This matches one lowercased name only. A null subMenuName gives false.
     */
    fun isOneLoad(): Boolean {
        return subMenuName?.lowercase(Locale.US) ==
            decryptChars(intArrayOf(), byteArrayOf(0, 1, 0, 1, 1, 1, 1), true).intern()
    }

    /**
     * The arguments to decryptBytes are computed from static platform calls at each call. The
     * decoded string is compared with the lowercased subMenuName, and a null name gives false.
     */
    fun isPayPro(): Boolean {
        val lowered = subMenuName?.lowercase(Locale.US)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        return lowered == decryptBytes(
            -49 - (ViewConfiguration.getEdgeSlop() shr 16),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2021414596,
            Gravity.getAbsoluteGravity(0, 0).toByte(),
            948263729 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            (-45 - zoomControlsTimeout.sign).toShort(),
        ).intern()
    }

    /**
     * The check uses the sub-menu id (psmId), not a name or sequence number. A null psmId compares
     * unequal, so it yields false.
     */
    fun isStaffLoan(): Boolean {
        return psmId == 18.0
    }

    /**
     * The flag is kept as a String. readField stores a JSON boolean as its text, so this compare
     * sees the same form whether the source sent a string or a boolean. A null flag gives false.
     */
    fun isForBeta(): Boolean {
        return subMenuIsBeta == decryptChars(intArrayOf(), byteArrayOf(), true).intern()
    }

    /**
     * This follows the same rule as isForBeta, applied to subMenuIsProd. intern() only returns the
     * pooled copy, because Kotlin == on strings calls equals.
     */
    fun isForLive(): Boolean {
        return subMenuIsProd == decryptChars(intArrayOf(), byteArrayOf(), true).intern()
    }

    companion object {

        /**
         * MASK is XORed with table values and keys before they are used. After .toInt().toByte()
         * only its low 8 bits affect a byte result, and after .toShort() only its low 16 bits
         * affect a short result.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L

        /**
         * decryptChars takes its slice from this table, after every entry has passed through a
         * reflective one-argument transform.
         */
        private val charTable: CharArray? = charArrayOf()
        /**
         * decryptBytes reads this table from a computed position downward. It reads shortTable
         * instead only when this one is null.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val keyBytes = byteArrayOf()
        /**
         * keyInt is passed unchanged to the reflective call that produces the first char in
         * decryptBytes. seedKey and offsetKey below are XORed with MASK before being added to
         * counts and positions.
         */
        private const val keyInt = 682542239
        private const val seedKey = -1355977469
        private const val offsetKey = 1750583804

        // Builds the lookup key passed to MethodLookup; each byte maps to the char with the same low eight bits.
        private fun buildKeyString(
            b: Byte,
            i: Int,
            b1: Byte
        ): String {
            val bute = keyBytes
            // out holds b1 * 2 + 1 bytes. When b1 is 0, the loop stores only out[0] = b * 2 + 102
            // and returns a one-character string. Each further step subtracts keyBytes[cly] from
            // the running offset, and cly starts at i + 5 because of the pre-increment.
            val length = b1 * 2
            var cly = i + 4
            var offset = b * 2 + 102
            val out = ByteArray(length + 1)
            var sti = 0
            while (true) {
                cly++
                out[sti] = offset.toByte()
                if (sti == length) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                sti++
                offset = -bute[cly] + offset
            }
        }

        // Decodes an obfuscated string from the character table.
        private fun decryptChars(
            ints: IntArray,
            bytes: ByteArray?,
            reverse: Boolean,
        ): String {
            // cursor is shared with the reflective call at the end of each mask step. That call
            // receives it as both of its arguments.
            val cursor = IndexHolder()
            // ints is read as four values: where the slice starts in the table, its length, the
            // amount subtracted from each char at the end, and the rotation distance.
            val start = ints[0]
            val count = ints[1]
            val shift = ints[2]
            val rotate = ints[3]

            // The table is transformed into a fresh array each call, so charTable itself is never
            // modified. The reflective method is looked up with MethodLookup.find first and
            // resolved only when find returns null.
            var xkey = charTable
            if (xkey != null) {
                val d = xkey
                val l = d.size
                xkey = CharArray(l)
                for (i in 0 until l) {
                    val value = d[i]
                    xkey[i] = try {
                        var method: Any? = MethodLookup.find(848394456)
                        if (method == null) {
                            val group = ExpandableListView.getPackedPositionGroup(0L) + 78
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val size = elapsedRealtime.sign + 5
                            val key = (10756 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            val high: Byte = 2
                            val low = (high - 3).toByte()
                            method = MethodLookup.resolve(
                                group, size, key, -1929568954, false,
                                buildKeyString(high, low.toInt(), (low + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures of the target method in
                        // InvocationTargetException. Rethrowing the cause gives callers the
                        // original exception, and the same pattern repeats after every reflective
                        // call below.
                        throw e.cause ?: e
                    }
                }
            }
            var i2: Int
            val temp = CharArray(count)
            // The slice is table[start until start + count]. The steps below then work on a copy
            // of length count, whose length never changes.
            System.arraycopy(xkey, start, temp, 0, count)
            var result = temp

            // Apply the byte mask
            if (bytes != null) {
                val pre = CharArray(count)
                var prev = 0.toChar()

                cursor.index = 0

                // The loop steps through the chars in order, and each output char is built from
                // the current input char and the previous output char. Changing the order of the
                // loop, or where prev is updated, changes every char after the first.
                while (cursor.index < count) {
                    val position = cursor.index
                    val current = result[cursor.index]
                    // A 1 in the flag array at this position selects the first two-argument
                    // method. Any other value selects the second. The flag array must have at
                    // least count entries.
                    if (bytes[cursor.index].toInt() == 1) {
                        pre[position] = try {
                            var method: Any? = MethodLookup.find(-712647920)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val first = 485 - elapsedRealtimeNanos.sign
                                val size = 6 - TextUtils.getCapsMode("", 0, 0)
                                val key = (33512 - (android.os.Process.myTid() shr 22)).toChar()
                                val high: Byte = 0
                                val low = (high - 1).toByte()
                                method = MethodLookup.resolve(
                                    first, size, key, 1810480782, false,
                                    buildKeyString(high, low.toInt(), (low + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        pre[position] = try {
                            var method: Any? = MethodLookup.find(2099920266)
                            if (method == null) {
                                val first = 72 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolve(
                                    first,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                                    (18001 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // prev takes the output char, not the input char, so each step depends on the
                    // results of all earlier steps.
                    prev = pre[cursor.index]
                    // Advances the cursor
                    try {
                        // cursor.index is not changed anywhere else in this loop. The loop moves
                        // forward only through this reflective call, which receives cursor as both
                        // of its arguments.
                        var method: Any? = MethodLookup.find(541561906)
                        if (method == null) {
                            val first = 460 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val size = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                            val key = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54379).toChar()
                            val high: Byte = 1
                            val low = (-high).toByte()
                            method = MethodLookup.resolve(
                                first, size, key, -1641287252, false,
                                buildKeyString(high, low.toInt(), (low + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The masked chars replace the slice. The rotation, reversal and shift below run
                // only after the whole mask pass.
                result = pre
            }

            // The slice is rotated left by rotate places. Example: count 5, rotate 2, "abcde":
            // shift2 is 3, tmp[0..1] goes to result[3..4] and tmp[2..4] to result[0..2], giving
            // "cdeab". When rotate is 0 or less, nothing moves.
            if (rotate > 0) {
                val tmp = CharArray(count)
                System.arraycopy(result, 0, tmp, 0, count)
                val shift2 = count - rotate
                System.arraycopy(tmp, 0, result, shift2, rotate)
                System.arraycopy(tmp, rotate, result, 0, shift2)
            }

            // The reversal runs after the rotation, so the flag reverses the already rotated text.
            if (reverse) {
                val reversed = CharArray(count)
                i2 = 0
                while (i2 < count) {
                    reversed[i2] = (result[count - i2 - 1])
                    i2++
                }
                result = reversed
            }

            // Every char is lowered by ints[2]. Char minus Int wraps within 16 bits, so going
            // below 0 wraps to the top of the char range.
            if (shift > 0) {
                i2 = 0
                while (i2 < count) {
                    result[i2] -= ints[2]
                    i2++
                }
            }
            return String(result)
        }

        // Decodes an obfuscated string from the byte or short table.
        private fun decryptBytes(
            seedXor: Int,
            offset: Int,
            tier: Byte,
            keyBase: Int,
            index: Short,
        ): String {
            // dc carries the position and the current and previous chars between this method and
            // the reflective call that produces the first char. sb collects the output.
            val dc = PositionHolder()
            val sb = StringBuilder()

            val seed = seedKey
            // The first reflective call combines seedXor with seedKey. Its result is the char
            // count directly, unless it is -1, which means the count must be read from a table.
            var count: Int = try {
                var method: Any? = MethodLookup.find(-1536757839)
                if (method == null) {
                    val first = 184 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val size = 6 - Color.argb(0, 0, 0, 0)
                    val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val high: Byte = 3
                    val low = (high - 4).toByte()
                    method = MethodLookup.resolve(
                        first, size, key, 436898351, false,
                        buildKeyString(high, low.toInt(), (low + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, seedXor, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // fromTable records whether the count came from a table. It also adds 1 to the start
            // position computed below.
            val fromTable = count == -1
            if (fromTable) {
                // The transformed copy in data is used only in the null test that follows. The
                // count itself is read from byteTable as it stands.
                var data = byteTable
                if (data != null) {
                    val d = data
                    val l = d.size
                    data = ByteArray(l)
                    for (i in 0 until l) {
                        val value = d[i]
                        data[i] = try {
                            var method: Any? = MethodLookup.find(1027704143)
                            if (method == null) {
                                val first = 344 - (ViewConfiguration.getTapTimeout() shr 16)
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolve(
                                    first,
                                    6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                if (data != null) {
                    val raw = byteTable
                    val offsetSeed = offsetKey
                    // This looks up the same method id as the first call, but combines keyBase
                    // with offsetKey to get the table position that holds the count.
                    val position: Int = try {
                        var method: Any? = MethodLookup.find(-1536757839)
                        if (method == null) {
                            val first = 183 - TextUtils.lastIndexOf("", '0')
                            val size = Color.green(0) + 6
                            val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            val high: Byte = 3
                            val low = (high - 4).toByte()
                            method = MethodLookup.resolve(
                                first, size, key, 436898351, false,
                                buildKeyString(high, low.toInt(), (low + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, keyBase, offsetSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte, XORed with MASK, is added to the XORed seedKey, and the sum
                    // is cut back to a byte. The count therefore lies between -128 and 127, and 0
                    // or less yields an empty string.
                    count = ((raw!![position].toLong() xor MASK).toInt().toByte() +
                        (seedKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // The short table is used when byteTable is null. Its index is keyBase plus
                    // the XORed offsetKey, and the sum is cut back to a short.
                    count = ((shortTable!![keyBase + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (seedKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }

            // A count of 0 or less skips all decoding, and the method returns "".
            if (count > 0) {
                // The starting position is keyBase + count - 2 + the XORed offsetKey, plus 1 when
                // the count came from a table. The loop below reads from there downward.
                dc.position = keyBase + count - 2 + (offsetKey.toLong() xor MASK).toInt() + if (fromTable) 1 else 0
                // The first char does not come from the table loop. A reflective call receives dc,
                // offset, keyInt and sb, and it must return the StringBuilder and leave the first
                // char in dc.currentChar.
                val appended = try {
                    var method: Any? = MethodLookup.find(1851659315)
                    if (method == null) {
                        val first = View.getDefaultSize(0, 0) + 142
                        val size = Color.rgb(0, 0, 0) + 16777222
                        val key = (28755 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val high = keyBytes.size.toByte()
                        val low = (high - 5).toByte()
                        method = MethodLookup.resolve(
                            first, size, key, -802000467, false,
                            buildKeyString(high, low.toInt(), (low + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, dc, offset, keyInt, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(dc.currentChar)
                dc.previousChar = dc.currentChar
                var data = byteTable
                if (data != null) {
                    val d = data
                    val l = d.size
                    data = ByteArray(l)
                    for (i in 0 until l) data[i] = (d[i].toLong() xor MASK).toInt().toByte()
                }
                val hasBytes = data != null

                dc.step = 1
                // The loop makes count - 1 more chars, so the string holds count chars in all.
                // Example: with count 3, step 1 and step 2 each add one char after the first.
                while (dc.step < count) {
                    if (hasBytes) {
                        // Post-decrement reads the entry at the current position, then moves one
                        // lower, so the table is walked backward. Each char equals the previous
                        // char plus ((value + index) cut to a byte) XOR tier.
                        val decodedByte = (byteTable!![dc.position--].toLong() xor MASK).toInt().toByte()
                        dc.currentChar =
                            (dc.previousChar.code + ((decodedByte + index).toByte().toInt() xor tier.toInt())).toChar()
                    } else {
                        val decodedShort = (shortTable!![dc.position--].toLong() xor MASK).toInt().toShort()
                        dc.currentChar =
                            (dc.previousChar.code + ((decodedShort + index).toShort().toInt() xor tier.toInt())).toChar()
                    }
                    sb.append(dc.currentChar)
                    dc.previousChar = dc.currentChar
                    dc.step++
                }
            }
            return sb.toString()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem> = Creator()
    }

    /**
     * Creator rebuilds an instance from a Parcel and must read the values in exactly the order
     * writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<MenuItem> {
        /**
         * Each Double? is read as an int presence flag, then the double only when the flag is not
         * 0. Strings are read directly, since Parcel.readString can return null. If the read order
         * drifts from writeToParcel, every later value shifts.
         */
        override fun createFromParcel(parcel: Parcel): MenuItem {
            return MenuItem(
                pmId = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readDouble(),
                paymentMenuName = parcel.readString(),
                paymentMenuSeqId = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readDouble(),
                psmId = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readDouble(),
                subMenuName = parcel.readString(),
                subMenuSeqId = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readDouble(),
                menuIsBeta = parcel.readString(),
                menuIsProd = parcel.readString(),
                subMenuIsBeta = parcel.readString(),
                subMenuIsProd = parcel.readString()
            )
        }

        /**
         * The array is filled with nulls. The Parcel machinery then fills its slots.
         */
        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * read expects the reader to be at the start of a JSON object. It consumes the object through
     * its closing brace and fills the properties in place on this instance.
     */
    @Throws(IOException::class)
    fun read(gson: Gson, `in`: JsonReader, index: FieldIndex) {
        `in`.beginObject()
        while (`in`.hasNext()) {
            // index.fieldIndex(in) turns the next name into a number, and readField then consumes
            // exactly one value for it. Reading a name without consuming its value would leave the
            // reader out of step.
            readField(gson, `in`, index.fieldIndex(`in`))
        }
        `in`.endObject()
    }
    /**
     * Each known number maps to one property. A JSON null sets that property to null after
     * nextNull consumes the token. The Double properties go through Gson's adapter for the boxed
     * Double type.
     */
    @Throws(IOException::class)
    private fun readField( gson: Gson,`in`: JsonReader, fieldIndex: Int) {
        // The token is peeked once, before the switch. Every branch that tests isNull is testing
        // the value about to be read.
        val isNull = `in`.peek() == JsonToken.NULL
        when (fieldIndex) {
            19 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        psmId = null
                        return
                    }
                    psmId = gson.getAdapter(Double::class.javaObjectType).read(`in`)
                    return
                }
            }
            38 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        subMenuSeqId = null
                        return
                    }
                    subMenuSeqId = gson.getAdapter(Double::class.javaObjectType).read(`in`)
                    return
                }
            }
            149 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        subMenuName = null
                        return
                    }
                    // A JSON boolean is stored as "true" or "false" here. The string fields
                    // therefore accept true and "true" alike, and numbers are accepted through
                    // nextString.
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        subMenuName = `in`.nextBoolean().toString()
                        return
                    }
                    subMenuName = `in`.nextString()
                    return
                }
            }
            332 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        menuIsBeta = null
                        return
                    }
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        menuIsBeta = `in`.nextBoolean().toString()
                        return
                    }
                    menuIsBeta = `in`.nextString()
                    return
                }
            }
            343 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        subMenuIsBeta = null
                        return
                    }
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        subMenuIsBeta = `in`.nextBoolean().toString()
                        return
                    }
                    subMenuIsBeta = `in`.nextString()
                    return
                }
            }
            498 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        subMenuIsProd = null
                        return
                    }
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        subMenuIsProd = `in`.nextBoolean().toString()
                        return
                    }
                    subMenuIsProd = `in`.nextString()
                    return
                }
            }
            576 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        pmId = null
                        return
                    }
                    pmId = gson.getAdapter(Double::class.javaObjectType).read(`in`)
                    return
                }
            }
            650 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        paymentMenuName = null
                        return
                    }
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        paymentMenuName = `in`.nextBoolean().toString()
                        return
                    }
                    paymentMenuName = `in`.nextString()
                }
            }
            660 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        menuIsProd = null
                        return
                    }
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        menuIsProd = `in`.nextBoolean().toString()
                        return
                    }
                    menuIsProd = `in`.nextString()
                    return
                }
            }
            664 -> {
                run {
                    if (isNull) {
                        `in`.nextNull()
                        paymentMenuSeqId = null
                        return
                    }
                    paymentMenuSeqId = gson.getAdapter(Double::class.javaObjectType).read(`in`)
                    return
                }
            }
            else -> {
                // Unknown field numbers have their value skipped, so extra JSON members are
                // ignored instead of breaking the read.
                `in`.skipValue()
            }
        }
    }

    /**
     * write opens an object, writes every property, then closes the object. All ten properties are
     * written, null or not, so the output always carries the same set of members.
     */
    @Throws(IOException::class)
    fun write(gson: Gson, out: JsonWriter, index: FieldNameWriter) {
        out.beginObject()
        writeFields(gson, out, index)
        out.endObject()
    }
    @Throws(IOException::class)
    private fun writeFields(gson: Gson, out: JsonWriter, index: FieldNameWriter) {
        // index.write emits the member name chosen by the number, and the value must be written
        // immediately after it. Swapping these pairs would attach values to the wrong names.
        index.write(out, 365)
        out.value(menuIsBeta)
        index.write(out, 257)
        out.value(menuIsProd)
        index.write(out, 122)
        out.value(paymentMenuName)
        index.write(out, 464)
        // The Double properties go through TypeAdapterResolver with the current value. The String
        // properties use JsonWriter.value directly, which writes a JSON null for a null String.
        TypeAdapterResolver.resolve(gson, Double::class.javaObjectType, paymentMenuSeqId)
            .write(out, paymentMenuSeqId)
        index.write(out, 134)
        TypeAdapterResolver.resolve(gson, Double::class.javaObjectType, pmId).write(out, pmId)
        index.write(out, 306)
        TypeAdapterResolver.resolve(gson, Double::class.javaObjectType, psmId).write(out, psmId)
        index.write(out, 60)
        out.value(subMenuIsBeta)
        index.write(out, 372)
        out.value(subMenuIsProd)
        index.write(out, 513)
        out.value(subMenuName)
        index.write(out, 230)
        TypeAdapterResolver.resolve(gson, Double::class.javaObjectType, subMenuSeqId)
            .write(out, subMenuSeqId)
    }

    /**
     * Each nullable Double is written as an int flag, 0 for null and 1 for present, followed by
     * the double only when it is present. Strings are written directly. The order here fixes the
     * order that Creator.createFromParcel must read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val pmId = this.pmId
        // The property is copied into a local, so the null check and the write see the same value.
        if (pmId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(pmId)
        }
        dest.writeString(paymentMenuName)
        val paymentMenuSeqId = this.paymentMenuSeqId
        if (paymentMenuSeqId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(paymentMenuSeqId)
        }
        val psmId = this.psmId
        if (psmId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(psmId)
        }
        dest.writeString(subMenuName)
        val subMenuSeqId = this.subMenuSeqId
        if (subMenuSeqId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(subMenuSeqId)
        }
        dest.writeString(menuIsBeta)
        dest.writeString(menuIsProd)
        dest.writeString(subMenuIsBeta)
        dest.writeString(subMenuIsProd)
    }

    /**
     * The text alternates a decoded label with each property value, in declaration order from pmId
     * to subMenuIsProd, and ends with a decoded closing string. A null property is appended as
     * "null".
     */
    override fun toString(): String {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val prefix = decryptBytes(
            elapsedRealtime.sign - 50,
            2021414561 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            Color.blue(0).toByte(),
            948263735 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (TextUtils.lastIndexOf("", '0') + 3).toShort(),
        ).intern()
        // The first label is decoded with arguments computed from static platform calls. The same
        // holds for each decryptBytes call below.
        val builder = StringBuilder(prefix).append(pmId)
        builder.append(
            decryptBytes(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 49,
                Color.alpha(0) + 2021414528,
                (KeyEvent.getMaxKeyCode() shr 16).toByte(),
                948263749 - (ViewConfiguration.getTouchSlop() shr 8),
                ((ViewConfiguration.getEdgeSlop() shr 16) - 74).toShort(),
            ).intern()
        ).append(paymentMenuName)
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val uptimeMillis = SystemClock.uptimeMillis()
        builder.append(
            decryptBytes(
                -49 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                Color.alpha(0) + 2021414528,
                (uptimeMillis.sign - 1).toByte(),
                948263767 - (ViewConfiguration.getTapTimeout() shr 16),
                (11 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort(),
            ).intern()
        ).append(paymentMenuSeqId)
        builder.append(
            decryptBytes(
                -50 - android.os.Process.getGidForName(""),
                2021414528 - TextUtils.indexOf("", ""),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                (ViewConfiguration.getTouchSlop() shr 8) + 948263786,
                (-90 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort(),
            ).intern()
        ).append(psmId)
        val first = TextUtils.indexOf("", "", 0, 0) - 49
        val complexValue = TypedValue.complexToFloat(0)
        builder.append(
            decryptBytes(
                first,
                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 2021414528,
                (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
                948263794 - Color.argb(0, 0, 0, 0),
                (39 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
            ).intern()
        ).append(subMenuName)
        val jumpTap = -49 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val elapsedRealtimeAgain = SystemClock.elapsedRealtime()
        builder.append(
            decryptBytes(
                jumpTap,
                2021414529 - elapsedRealtimeAgain.sign,
                View.MeasureSpec.makeMeasureSpec(0, 0).toByte(),
                948263808 - Drawable.resolveOpacity(0, 0),
                (TextUtils.indexOf("", '0', 0) - 105).toShort(),
            ).intern()
        ).append(subMenuSeqId)
        val quartSecDegreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val complexValueAgain = TypedValue.complexToFloat(0)
        val maxVolume = AudioTrack.getMaxVolume()
        builder.append(
            decryptBytes(
                -49 - (if (quartSecDegreesAgain > 0.0) 1 else if (quartSecDegreesAgain == 0.0) 0 else -1),
                (if (complexValueAgain > 0.0f) 1 else if (complexValueAgain == 0.0f) 0 else -1) + 2021414528,
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toByte(),
                KeyEvent.normalizeMetaState(0) + 948263823,
                (-16777101 - Color.rgb(0, 0, 0)).toShort(),
            ).intern()
        ).append(menuIsBeta)
        // The last four labels come from decryptChars with the same arguments in each call, so
        // they are the same string.
        builder.append(decryptChars(intArrayOf(), byteArrayOf(), true).intern()).append(menuIsProd)
        builder.append(decryptChars(intArrayOf(), byteArrayOf(), true).intern()).append(subMenuIsBeta)
        builder.append(decryptChars(intArrayOf(), byteArrayOf(), true).intern()).append(subMenuIsProd)
        // The closing string comes from a one-entry flag array and no reversal.
        return builder.append(decryptChars(intArrayOf(), byteArrayOf(1), false).intern()).toString()
    }

    /**
     * This is the usual 31-multiplier hash over all ten properties. Kotlin's hashCode on a null
     * value gives 0, so null properties still hash.
     */
    override fun hashCode(): Int {
        // Double.hashCode works on the double's bit pattern. This matches equals below, which also
        // compares the boxed values.
        var result = pmId.hashCode()
        result = 31 * result + paymentMenuName.hashCode()
        result = 31 * result + paymentMenuSeqId.hashCode()
        result = 31 * result + psmId.hashCode()
        result = 31 * result + subMenuName.hashCode()
        result = 31 * result + subMenuSeqId.hashCode()
        result = 31 * result + menuIsBeta.hashCode()
        result = 31 * result + menuIsProd.hashCode()
        result = 31 * result + subMenuIsBeta.hashCode()
        result = 31 * result + subMenuIsProd.hashCode()
        return result
    }

    /**
     * Two items are equal only when all ten properties match. The same ten properties feed
     * hashCode, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) return false
        // The cast to Any? makes the comparison use Double.equals, which compares bit patterns.
        // NaN therefore equals NaN, and 0.0 does not equal -0.0, which is what hashCode assumes.
        if ((pmId as Any?) != other.pmId) return false
        if (paymentMenuName != other.paymentMenuName) return false
        if ((paymentMenuSeqId as Any?) != other.paymentMenuSeqId) return false
        if ((psmId as Any?) != other.psmId) return false
        if (subMenuName != other.subMenuName) return false
        if ((subMenuSeqId as Any?) != other.subMenuSeqId) return false
        if (menuIsBeta != other.menuIsBeta) return false
        if (menuIsProd != other.menuIsProd) return false
        if (subMenuIsBeta != other.subMenuIsBeta) return false
        if (subMenuIsProd != other.subMenuIsProd) return false
        return true
    }
}
