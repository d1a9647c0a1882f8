/*
 * Creates the navigation action that leads from the e-pay list screen to the pay-government
 * screen. The public factory in the outer companion wraps a required bill, optional bill data and
 * an optional e-pay category in a private NavDirections data class. That class exposes a fixed
 * action id and packs the three values into a Bundle whenever navigation reads its arguments. The
 * Bundle keys, an error-message suffix and the toString labels are not written as plain literals.
 * They are produced at call time by unpackLiteral and unmaskLiteral, which call helper methods
 * found by reflection through MethodLookup, and methodName builds the names of those helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.epay

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetBillData.EPayCategory
import com.veldarex.shared.data.model.paymentsmodels.GetBillData.GnbBillList
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The private constructor means this class is never instantiated, so callers reach the action only
 * through the companion factory at the bottom.
 */
class EPayListFragmentDirections private constructor() {

    /**
     * Being a data class, equality and hashCode come from the three constructor values, so two
     * actions built from equal arguments compare equal. Only bill is required; billData and
     * ePayCategory default to null.
     */
    private data class ActionEPayListFragmentToPayGovernmentFragment(
        val bill: GetBillData.GnbBillList,
        val billData: GetBillData? = null,
        val ePayCategory: GetBillData.EPayCategory? = null
    ) : NavDirections {

        /**
         * The action id is a single resource constant, the same for every instance, and it tells
         * the navigation component which graph action to follow.
         */
        override val actionId: Int =
            R.id.action_ePayListFragment_to_payGovernmentFragment

        /**
         * The getter builds a fresh Bundle on every read, so changes to the argument objects after
         * construction appear in the next Bundle produced.
         */
        override val arguments: Bundle
            get() {
                return Bundle().also {
                    // The put method is chosen at runtime by checking which interface GetBillData
                    // implements. Parcelable is tried first, so it wins if the type implements
                    // both. If the type implements neither, billData is left out with no error.
                    // The nullable cast lets a null billData be stored as a null value under its
                    // key.
                    if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                        it.putParcelable(
                            unpackLiteral(
                                charArrayOf(),
                                TextUtils.getOffsetAfter("", 0) + 9,
                                (50 - AndroidCharacter.getMirror('0').code).toByte()
                            ).intern(),
                            billData as Parcelable?
                        )
                    } else if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                        // Reached only when GetBillData is not Parcelable but is Serializable. The
                        // key here comes from a different set of decoder arguments than the
                        // Parcelable branch.
                        it.putSerializable(
                            unpackLiteral(
                                charArrayOf(),
                                9 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (3 - ViewConfiguration.getZoomControlsTimeout().sign).toByte()
                            ).intern(),
                            billData as Serializable?
                        )
                    }
                    // bill is handled like billData, but it is non-null and cast to a non-nullable
                    // type. It is also the only argument with an else branch that throws, so an
                    // unsupported bill type fails loudly instead of being skipped.
                    if (Parcelable::class.java.isAssignableFrom(GnbBillList::class.java)) {
                        it.putParcelable(
                            unpackLiteral(
                                charArrayOf(),
                                4 - KeyEvent.keyCodeFromString(""),
                                (View.getDefaultSize(0, 0) + 6).toByte()
                            ).intern(),
                            bill as Parcelable
                        )
                    } else if (Serializable::class.java.isAssignableFrom(GnbBillList::class.java)) {
                        it.putSerializable(
                            unpackLiteral(
                                charArrayOf(),
                                4 - ExpandableListView.getPackedPositionType(0L),
                                (ExpandableListView.getPackedPositionForChild(0, 0).sign + 7).toByte()
                            ).intern(),
                            bill as Serializable
                        )
                    } else {
                        // The exception message is the bill class's fully qualified name followed
                        // by a decoded suffix. It is raised from inside the getter, so navigation
                        // fails at the moment the arguments are read.
                        throw UnsupportedOperationException(
                            GnbBillList::class.java.name
                                .plus(
                                    unpackLiteral(
                                        charArrayOf(),
                                        61 - TextUtils.indexOf("", '0'),
                                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 51).toByte()
                                    ).intern()
                                )
                        )
                    }
                    // ePayCategory follows the same optional pattern as billData: a nullable cast,
                    // Parcelable preferred over Serializable, and silent omission when the type
                    // implements neither interface. Its key comes from unmaskLiteral rather than
                    // unpackLiteral.
                    if (Parcelable::class.java.isAssignableFrom(EPayCategory::class.java)) {
                        it.putParcelable(
                            unmaskLiteral(
                                charArrayOf(),
                                charArrayOf(),
                                -931706990 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                charArrayOf(),
                                (14731 - Color.red(0)).toChar()
                            ).intern(),
                            ePayCategory as Parcelable?
                        )
                    } else if (Serializable::class.java.isAssignableFrom(EPayCategory::class.java)) {
                        it.putSerializable(
                            unmaskLiteral(
                                charArrayOf(),
                                charArrayOf(),
                                -931706991 - TextUtils.lastIndexOf("", '0', 0, 0),
                                charArrayOf(),
                                (AudioTrack.getMaxVolume().compareTo(0.0f) + 14730).toChar()
                            ).intern(),
                            ePayCategory as Serializable?
                        )
                    }
                }
            }

        /**
         * This replaces the data class's generated toString. It interleaves four decoded fragments
         * with the three field values.
         */
        override fun toString(): String {
            val prefix = unmaskLiteral(
                charArrayOf(),
                charArrayOf(),
                -1362088710 - KeyEvent.normalizeMetaState(0),
                charArrayOf(),
                (SystemClock.uptimeMillis().sign - 1).toChar()
            ).intern()
            val billDataLabel = unmaskLiteral(
                charArrayOf(),
                charArrayOf(),
                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1948499050,
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            ).intern()
            val categoryLabel = unpackLiteral(
                charArrayOf(),
                15 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (112 - Color.red(0)).toByte()
            ).intern()
            val suffix = unpackLiteral(
                charArrayOf('\u35eb'),
                1 - TextUtils.getOffsetBefore("", 0),
                (57 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte()
            ).intern()
            // StringBuilder.append(Any?) writes the text "null" for a null billData or
            // ePayCategory, so this never throws on the optional fields.
            return StringBuilder(prefix).append(bill)
                .append(billDataLabel).append(billData)
                .append(categoryLabel).append(ePayCategory)
                .append(suffix).toString()
        }

        /**
         * The companion holds the tables and constants shared by both decoders. Nothing here
         * depends on the instance, so every action instance decodes the same strings.
         */
        companion object {
            /**
             * Read by methodName as a sequence of byte differences. Element 2 also supplies the
             * count and offset arguments passed to methodName before each reflective lookup.
             */
            private val classNameBytes = byteArrayOf()
            /**
             * This table is never used directly. unpackLiteral first maps every entry through
             * decodeChar and then indexes only the mapped copy.
             */
            private val substitutionTable = charArrayOf()
            /**
             * Also passed through decodeChar before use. The decoded value is the row width used
             * to turn a row and column into an index into the table.
             */
            private const val tableWidth = '\u0cf0'
            /**
             * In unmaskLiteral, each of these three constants is XOR-ed with the same 64-bit value
             * and narrowed: this one stays a Long, the next is cut to 32 bits, and the char one to
             * 16 bits. All three results are then folded into every output char.
             */
            private const val xorKeyLong = 847464400774659784L
            private const val xorKeyInt = -1873447299
            private const val xorKeyChar = '\u767d'

            // Decodes a masked literal: copies of [key] and [seed] are salted with [mask] and [step],
            // then every char of [data] is XOR-ed with a key char that reflective helpers keep rotating.
            private fun unmaskLiteral(key: CharArray, seed: CharArray, step: Int, data: CharArray, mask: Char): String {
                // holder carries the loop index, which the helpers also read, and a value that the
                // third helper writes and that is read back when keyCopy is updated.
                val holder = CharIntHolder()
                // The work is done on copies because the loop overwrites key and seed entries on
                // every pass. Working in place would corrupt the caller's arrays.
                val keyCopy = CharArray(key.size)
                val seedCopy = CharArray(seed.size)
                System.arraycopy(key, 0, keyCopy, 0, key.size)
                System.arraycopy(seed, 0, seedCopy, 0, seed.size)
                // Only keyCopy[0] is salted with mask and only seedCopy[2] with step. The key must
                // therefore have at least one char and the seed at least three, and the index % 4
                // step below needs four key chars.
                keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                seedCopy[2] = (seedCopy[2].code + step).toChar()
                val result = CharArray(data.size)
                holder.index = 0
                while (holder.index < data.size) {
                    // Each helper is taken from the cache under a fixed id, and
                    // MethodLookup.resolve is called only when that lookup returns null. The
                    // result is invoked statically with a null receiver.
                    val seedIndex = try {
                        var method = MethodLookup.cached(-616750766)
                        if (method == null) {
                            val b = classNameBytes[2]
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                361 - TextUtils.lastIndexOf("", '0', 0, 0),
                                SystemClock.elapsedRealtime().sign + 5,
                                (48926 - TextUtils.lastIndexOf("", '0')).toChar(),
                                1699824844, false,
                                methodName(b1.toInt(), b1.toInt() and 0x38, b.toInt()),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the helper's own exception. The wrapper
                        // itself is thrown only when there is no cause.
                        throw e.cause ?: e
                    }
                    val keyIndex = try {
                        var method = MethodLookup.cached(-2127209001)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                60 - ((Process.getThreadPriority(0) + 20) shr 6),
                                TextUtils.lastIndexOf("", '0') + 7,
                                (43249 - View.MeasureSpec.getSize(0)).toChar(),
                                1062811721, false, "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char cycles through the first four entries by position; for example,
                    // index 5 reads keyCopy[1]. It is scaled by 32718 before being handed to the
                    // third helper.
                    val keyProduct = keyCopy[holder.index % 4].code * 32718
                    val seedChar = seedCopy[seedIndex]
                    try {
                        var method = MethodLookup.cached(1900689338)
                        if (method == null) {
                            val b = classNameBytes[2]
                            method = MethodLookup.resolve(
                                374 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                7 - SystemClock.elapsedRealtime().sign,
                                (-16718240 - Color.rgb(0, 0, 0)).toChar(),
                                -819572188, false,
                                methodName((b - 1).toByte().toInt(), b.toInt(), b.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, holder, keyProduct, seedChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixProduct = keyCopy[keyIndex].code * 32718
                    val mixChar = seedCopy[seedIndex]
                    val mixed = try {
                        var method = MethodLookup.cached(622277679)
                        if (method == null) {
                            val b = classNameBytes[2]
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 448,
                                7 - AudioTrack.getMaxVolume().compareTo(0.0f),
                                (-16717725 - Color.rgb(0, 0, 0)).toChar(),
                                -1686416975, false,
                                methodName((b - 1).toByte().toInt(), classNameBytes.size.toByte().toInt(), b.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, mixProduct, mixChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The write order matters: first the seed entry at keyIndex takes the mixed
                    // char, then the key entry there takes holder.value. The XOR on the next line
                    // and every later pass therefore see the updated key.
                    seedCopy[keyIndex] = mixed
                    keyCopy[keyIndex] = holder.value
                    // The output char is the data char XOR the just-updated key char XOR the three
                    // narrowed constants. The combined Long is cut to Int and then to Char, so
                    // only its low 16 bits survive.
                    result[holder.index] = (data[holder.index].code.toLong() xor
                        keyCopy[keyIndex].code.toLong() xor
                        (xorKeyLong xor 0x44faa26c9055767dL) xor
                        (xorKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (xorKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    // Incrementing holder.index both advances the loop and changes what the
                    // helpers see on the next pass, since they receive holder itself.
                    holder.index++
                }
                return String(result)
            }

            // Maps one char through the reflective substitution helper.
            private fun decodeChar(c: Char): Char {
                try {
                    var method = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val b1 = classNameBytes[2]
                        val b2 = (b1 - 1).toByte()
                        method = MethodLookup.resolve(
                            319 - TextUtils.lastIndexOf("", '0', 0, 0),
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 3213).toChar(),
                            -283978279, false,
                            methodName(b2.toInt(), b2.toInt() and 0x35, b1.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    return (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Decodes a literal stored as char pairs looked up in a square substitution table,
            // then XOR-ed with a fixed mask; equal pairs and an odd trailing char are only shifted by [offset].
            private fun unpackLiteral(chars: CharArray, length: Int, offset: Byte): String {
                // state holds the current pair and the row and column fields that the reflective
                // helpers fill in. Those fields are read back directly after each call.
                val state = ParsedFields()
                var table = substitutionTable
                // The table is remapped on every call, so the mapped copy is never cached between
                // decodes.
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    decoded[i] = decodeChar(table[i])
                }
                table = decoded
                val width = decodeChar(tableWidth)
                val result = CharArray(length)
                var pairedLength = length
                // An odd length leaves one unpaired char, which is shifted on its own before the
                // pair loop runs. For length 9, pairedLength becomes 8 and result[8] = chars[8] -
                // offset.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (chars[pairedLength].code - offset).toChar()
                }
                // A length of 0 or 1 leaves no pairs, so only the trailing char, if there is one,
                // and the final XOR apply.
                if (pairedLength > 1) {
                    state.index = 0
                    while (state.index < pairedLength) {
                        state.first = chars[state.index]
                        state.second = chars[state.index + 1].code
                        // A pair of two equal chars skips the table lookup; both chars are simply
                        // lowered by offset. With offset 6, a pair of 97s becomes 91 and 91 before
                        // the final XOR.
                        if (state.first.code == state.second) {
                            result[state.index] = (state.first.code - offset).toChar()
                            result[state.index + 1] = (state.second - offset).toChar()
                        } else {
                            // The helper receives state and the width repeatedly. Its Int result
                            // is compared with state.secondColumn to pick the same-column case.
                            val column = try {
                                var method = MethodLookup.cached(-171403031)
                                if (method == null) {
                                    val b1 = classNameBytes[2]
                                    val b2 = (b1 - 1).toByte()
                                    method = MethodLookup.resolve(
                                        112 - Color.green(0),
                                        6 - Color.blue(0),
                                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                        1269103991, false,
                                        methodName(b2.toInt(), b2.toInt() and 0x33, b1.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width.code, state, state, width.code,
                                    state, state, width.code, state, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (column == state.secondColumn) {
                                // In the same-column case, the first index comes from a further
                                // helper, while the second index is computed directly from
                                // secondRow and secondColumn.
                                val firstIndex = try {
                                    var method = MethodLookup.cached(-269196218)
                                    if (method == null) {
                                        val b1 = classNameBytes[2]
                                        val b2 = (b1 - 1).toByte()
                                        method = MethodLookup.resolve(
                                            302 - View.resolveSizeAndState(0, 0, 0),
                                            6 - (Process.myPid() shr 22),
                                            (ImageFormat.getBitsPerPixel(0) + 17107).toChar(),
                                            1368916440, false,
                                            methodName(b2.toInt(), b2.toInt() and 0x36, b1.toInt()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null, state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Entries are stored row by row. With width 5, row 2 and column 3
                                // give index 2*5+3 = 13.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table[firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // In the same-row case, each column moves one step left and wraps
                                // around. Adding width-1 instead of subtracting 1 keeps the
                                // remainder non-negative: with width 5, column 0 becomes (0+4) % 5
                                // = 4.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table[firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                // Otherwise the two chars swap columns and keep their rows. With
                                // width 5, positions (1,2) and (3,4) yield indices 1*5+4 = 9 and
                                // 3*5+2 = 17.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                result[state.index] = table[firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        // The index advances by two because each pass fills two output slots.
                        state.index += 2
                    }
                }
                // The XOR covers every slot, including equal pairs and the odd trailing char.
                // Applying the same XOR twice restores the input.
                for (i in 0 until length) {
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                return String(result)
            }

            // Builds the name of a reflectively resolved helper from running differences over classNameBytes.
            private fun methodName(start: Int, seed: Int, count: Int): String {
                val source = classNameBytes
                // position starts at start+4 and is incremented before every read, so the first
                // difference is taken from classNameBytes[start+5].
                var position = start + 4
                // The first output byte is seed+66, truncated to a byte. Each later byte equals
                // the previous running value minus the next source byte.
                var value = seed + 66
                val scaled = count * 3
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var i = -1
                while (true) {
                    i++
                    out[i] = value.toByte()
                    if (i == last) {
                        // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                        // sign-extending them.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    value = -source[position] + value
                }
            }
        }
    }

    companion object {
        /**
         * This is the only public way to create the action. The parameter eCategory is stored as
         * the ePayCategory field, and both optional arguments default to null.
         */
        fun actionEPayListFragmentToPayGovernmentFragment(
            bill: GetBillData.GnbBillList,
            billData: GetBillData? = null,
            eCategory: GetBillData.EPayCategory? = null
        ): NavDirections = ActionEPayListFragmentToPayGovernmentFragment(bill, billData, eCategory)
    }
}
