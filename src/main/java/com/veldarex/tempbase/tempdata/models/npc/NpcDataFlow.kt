/*
 * Holds one NPC investment selection (an RDA account position, a certificate type, a tenure
 * product and an amount) and carries it between Android components as a Parcelable.
 * Account-dependent values come from the list returned by NpcUtils.getNpcRDAAccounts, indexed by
 * rdaAccountPosition, and the minimum and multiple amounts are read from that account. The text
 * returned by tenureProductType and toString is built at call time by decodeText, which writes its
 * output into a one-element array that the caller then casts to String. writeToParcel and Creator
 * must keep the same field order and the same null-flag scheme.
 */
package com.veldarex.tempbase.tempdata.models.npc

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.minimumNpcInvestmentAmount
import com.veldarex.shared.extensions.multipleNpcInvestmentAmount
import com.veldarex.tempbase.tempdata.models.npcmodels.GetNPCProducts
import com.veldarex.tempbase.utils.NpcUtils
import kotlinx.parcelize.parcelableCreator
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Every property has a default, so a no-argument instance has position 0, no certificate type, no
 * product and amount 0. The data class generates equals, hashCode and copy over these four
 * properties, but toString is overridden below.
 */
data class NpcDataFlow(
    val rdaAccountPosition: Int = 0,
    val certificateType: NpcCertificateType? = null,
    val npcTenureProduct: GetNPCProducts.ProductItem? = null,
    val amount: Int = 0,
) : Parcelable {

    /**
     * The account is looked up again on every access and never cached, so an index outside the
     * account list (including the default 0 on an empty list) throws an index-out-of-bounds
     * exception here and in both amount methods.
     */
    val userWithId: AccountInfo
        get() = NpcUtils.getNpcRDAAccounts()[rdaAccountPosition]

    /**
     * Only a Conventional certificate takes the first branch; any other type, including a null
     * certificateType, falls through to the second decodeText call.
     */
    fun tenureProductType(): String {
        if (certificateType == NpcCertificateType.Conventional) {
            val result = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(),
                4 - (ViewConfiguration.getTapTimeout() shr 16),
                (17 - KeyEvent.getDeadChar(0, 0)).toByte(),
                result
            )
            // intern returns the pooled instance, so repeated calls with equal text give the same
            // String object.
            return (result[0] as String).intern()
        }
        // The sign of the global action key timeout (-1, 0 or 1) is added to 6 to give the decode
        // length, so that length depends on the platform value read here.
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val result = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 6,
            (79 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
            result
        )
        return (result[0] as String).intern()
    }

    /**
     * Uses the same test as the first branch of tenureProductType, so a null type gives false.
     */
    fun isConventionalCertificate() = certificateType == NpcCertificateType.Conventional

    fun minimumNpcInvestmentAmount(): Double = userWithId.minimumNpcInvestmentAmount()

    fun multipleNpcInvestmentAmount(): Double = userWithId.multipleNpcInvestmentAmount()

    /**
     * The write order is position, a 0/1 flag then the enum name, a 0/1 flag then the product's
     * own fields, and finally amount. Creator.createFromParcel reads in exactly this order, so
     * changing either side alone shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rdaAccountPosition)
        if (certificateType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name, so renaming a constant makes valueOf throw
            // IllegalArgumentException for parcels written before the rename.
            parcel.writeString(certificateType.name)
        }
        if (npcTenureProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The product writes into the same parcel with no length prefix, and the reader relies
            // on ProductItem's generated creator to consume exactly those bytes.
            npcTenureProduct.writeToParcel(parcel, flags)
        }
        parcel.writeInt(amount)
    }

    /**
     * The result is a prefix, position, label, certificate type, label, product, label, amount and
     * suffix, with each label produced by decodeText; a null type or product is appended as "null"
     * by StringBuilder.append.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            Color.blue(0) + 31,
            (14 - TextUtils.getCapsMode("", 0, 0)).toByte(),
            prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(rdaAccountPosition)

        val friction = ViewConfiguration.getScrollFriction()
        val threadTime = SystemClock.currentThreadTimeMillis()
        val typeLabel = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 17,
            (112 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte(),
            typeLabel
        )
        builder.append((typeLabel[0] as String).intern()).append(certificateType)

        val productLabel = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            TextUtils.indexOf("", "") + 19,
            (111 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
            productLabel
        )
        builder.append((productLabel[0] as String).intern()).append(npcTenureProduct)

        val length = PointF.length(0.0f, 0.0f)
        val amountLabel = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0) + 10,
            ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 88).toByte(),
            amountLabel
        )
        builder.append((amountLabel[0] as String).intern()).append(amount)

        val suffix = arrayOfNulls<Any>(1)
        // This is the only call that passes a non-empty chars array.
        decodeText(
            charArrayOf('\u35c0'),
            TextUtils.getOffsetBefore("", 0) + 1,
            (TextUtils.indexOf("", '0', 0) + 14).toByte(),
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NpcDataFlow> {
        override fun createFromParcel(parcel: Parcel): NpcDataFlow {
            return NpcDataFlow(
                rdaAccountPosition = parcel.readInt(),
                certificateType = if (parcel.readInt() == 0) null else NpcCertificateType.valueOf(parcel.readString()!!),
                npcTenureProduct = if (parcel.readInt() == 0) null else parcelableCreator<GetNPCProducts.ProductItem>().createFromParcel(parcel),
                amount = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<NpcDataFlow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NpcDataFlow> = Creator()

        /**
         * charTable is first mapped char by char through a method found by reflection, and the
         * mapped copy becomes the lookup grid in decodeText.
         */
        private val charTable = charArrayOf()
        /**
         * This char is mapped through the same reflective method as the table, and the resulting
         * code is used as the grid's row width.
         */
        private val defaultChar = '\u0cf0'
        /**
         * decodeString walks this array as successive byte differences.
         */
        private val nameData = byteArrayOf()

        // Decodes an obfuscated string and stores it in result[0].
        private fun decodeText(
            chars: CharArray,
            length: Int,
            key: Byte,
            result: Array<Any?>
        ) {
            // state carries the current pair position and its two chars into the reflective
            // helpers, and the row and column fields row1, row2, col1 and col2 are read back from
            // it after those calls.
            val state = ParsedFields()
            var table = charTable
            val resolvedTable = CharArray(table.size)
            for (i in table.indices) {
                val resolved: Char
                try {
                    // The method is taken from MethodLookup's cache by key and is resolved only on
                    // a miss, using a name built by decodeString and a single int parameter.
                    var method = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameStart: Byte = 0
                        val nameBase = (nameStart + 1).toByte()
                        method = MethodLookup.resolve(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 320,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (Drawable.resolveOpacity(0, 0) + 3213).toChar(),
                            -283978279,
                            false,
                            decodeString(nameStart.toShort(), nameBase.toInt(), (nameBase - 1).toShort()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    resolved = (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // This unwraps the InvocationTargetException from Method.invoke so the
                    // helper's own exception propagates. If there is no cause, the original
                    // throwable is rethrown.
                    throw e.cause ?: e
                }
                resolvedTable[i] = resolved
            }
            table = resolvedTable

            val width: Char
            try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val nameStart: Byte = 0
                    val nameBase = (nameStart + 1).toByte()
                    method = MethodLookup.resolve(
                        Color.red(0) + 320,
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 3213).toChar(),
                        -283978279,
                        false,
                        decodeString(nameStart.toShort(), nameBase.toInt(), (nameBase - 1).toShort()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                // Grid positions are computed as row * width + column throughout the pair step
                // below.
                width = (method as Method).invoke(null, defaultChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // For an odd length, the last char is decoded on its own by subtracting key. For
            // example, length 5 gives pairedLength 4, decoded[4] = chars[4] - key, and the pairs
            // at (0,1) and (2,3).
            val decoded = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (chars[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }

            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // A pair of equal chars skips the grid: each char is only shifted down by key.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - key).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        val column: Int
                        try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameStart: Byte = 0
                                val nameBase = (nameStart + 3).toByte()
                                method = MethodLookup.resolve(
                                    112 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    android.os.Process.getGidForName("") + 7,
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    1269103991,
                                    false,
                                    decodeString(nameStart.toShort(), nameBase.toInt(), (nameBase - 3).toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            // The helper receives state and the width and returns a column that is
                            // compared with col2 to choose the rule below.
                            column = (method as Method).invoke(
                                null,
                                state, state, width.code, state,
                                state, width.code, state, state, width.code,
                                state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // The first char's grid index comes from another reflective helper, while
                        // the second uses row2 and col2 directly. For example, with width 5, row2
                        // 2 and col2 3, the index is 13.
                        if (column == state.col2) {
                            val firstIndex: Int
                            try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val friction = ViewConfiguration.getScrollFriction()
                                    val nameStart: Byte = 0
                                    val nameBase = nameStart
                                    method = MethodLookup.resolve(
                                        303 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                        Color.argb(0, 0, 0, 0) + 6,
                                        (17106 - KeyEvent.normalizeMetaState(0)).toChar(),
                                        1368916440,
                                        false,
                                        decodeString(nameStart.toShort(), nameBase.toInt(), nameBase.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code, state,
                                    width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * width.code + state.col2
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // When both chars share a row, each column moves one left with
                            // wraparound, since adding width - 1 mod width is subtracting 1. With
                            // width 5, column 0 becomes 4 and column 3 becomes 2.
                            state.col1 = (state.col1 + width.code - 1) % width.code
                            state.col2 = (state.col2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.col1
                            val secondIndex = state.row2 * width.code + state.col2
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the columns are swapped across the rectangle. With width
                            // 5, row1 1, col1 0, row2 3 and col2 4, the indices are 1*5+4 = 9 and
                            // 3*5+0 = 15.
                            val firstIndex = state.row1 * width.code + state.col2
                            val secondIndex = state.row2 * width.code + state.col1
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The loop steps two at a time, so chars must have at least pairedLength
                    // entries.
                    state.index += 2
                }
            }

            var i = 0
            while (i < length) {
                // The XOR mask is applied last to all length chars, including the odd tail and the
                // chars of equal pairs, which never went through the grid.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
                i++
            }
            // Every caller reads result[0] back and casts it to String.
            result[0] = String(decoded)
        }

        // Builds a reflective method name; each byte becomes one char with a zero high byte.
        private fun decodeString(start: Short, base: Int, size: Short): String {
            // The first byte is 120 - base. Each later byte is the previous running value minus
            // the next nameData entry, read from offset start * 3 + 4 onward.
            var current = 120 - base
            var offset = start * 3 + 4
            val source = nameData
            // The output length is always odd: size 0 returns after one byte without reading
            // nameData, and size 1 gives three bytes from two nameData entries.
            val length = size * 2 + 1
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = current.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val value = source[offset]
                offset++
                index = next
                // The running value is kept as an Int, and only the write into bytes truncates it
                // to 8 bits, so underflow wraps in the stored byte.
                current = -value + current
            }
        }
    }

}
