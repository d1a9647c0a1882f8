/*
 * Builds the navigation actions that leave the mobile top-up screen. A public companion factory
 * returns either an ActionOnlyNavDirections with no arguments or a private NavDirections that
 * carries a Table, a DatasetMTOP and a pay-now flag. When the navigation library reads arguments,
 * that private class packs its values into a Bundle, picking putParcelable or putSerializable by
 * checking each model class at runtime. Bundle keys, an error suffix and the toString text are not
 * literals: companion decoders build them at runtime from shared encoded arrays and helper methods
 * looked up through MethodLookup. Most members also step two shared counters, seqCounter and
 * seqCounterAlt, each kept within 0..127 by modulo 128.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.reflect.CharIntHolder
import app.reflect.IntHolder
import reflect.MethodLookup

import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices

import java.io.Serializable
import java.lang.reflect.Method

/**
 * Never instantiated, because the constructor is private; callers use only the companion factories
 * at the bottom of the class.
 */
class BNPMobileTopUpsFragmentDirections private constructor() {

    /**
     * Outside this class it is seen only as NavDirections, returned by the factory at 527; its
     * equals, hashCode and copy cover all three constructor values.
     */
    private class ActionBnpMobileTopUpsFragmentToBnpPayeeDetailsFragment(
        private val table: PrepaidServices.Table,
        private val dataSet: PrepaidServices.DatasetMTOP,
        private val isFromPayNowDialog: Boolean = false
    ) : NavDirections {

        /**
         * The backing field holds the generated action resource id, and the getter returns that
         * field after stepping both counters.
         */
        override val actionId: Int = R.id.action_bnpMobileTopUpsFragment_to_bnpPayeeDetailsFragment
            get() {
                // Reads seqCounterAlt but writes seqCounter; on a first call, with seqCounterAlt
                // still at its initial 1, i1 is 110 and seqCounter becomes 110.
                var counter = seqCounterAlt
                val i1 = counter + 109
                seqCounter = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                val actionId = field
                counter += 107
                seqCounter = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return actionId
            }

        /**
         * Returns the stored table unchanged; it only adds the two counter updates, reading
         * seqCounterAlt and writing both counters.
         */
        fun getTable(): PrepaidServices.Table {
            val i1 = seqCounterAlt + 43
            val i2 = i1 % 128
            seqCounter = i2
            val table = this.table
            val i4 = i2 + 41
            seqCounterAlt = i4 % 128
            return table
        }

        /**
         * Same pattern as getTable, but it starts from seqCounter, so the two getters step the
         * counters in opposite directions.
         */
        fun getDataSet(): PrepaidServices.DatasetMTOP {
            val i1 = seqCounter + 65
            val i2 = i1 % 128
            seqCounterAlt = i2
            val dataSet = this.dataSet
            val i4 = i2 + 71
            seqCounter = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return dataSet
        }

        /**
         * Both branches read the same field, so the value returned does not depend on which branch
         * runs; only the counter writes differ.
         */
        fun isFromPayNowDialog(): Boolean {
            var counter = seqCounter
            val i2 = counter + 69
            seqCounterAlt = i2 % 128
            val isFromPayNowDialog: Boolean
            if (i2 % 2 == 0) {
                isFromPayNowDialog = this.isFromPayNowDialog
                val i3 = 53 / 0
            } else {
                isFromPayNowDialog = this.isFromPayNowDialog
            }
            counter += 11
            seqCounterAlt = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return isFromPayNowDialog
        }

        /**
         * A new Bundle is built on every read and filled in a fixed order: table, then dataSet,
         * then the flag, each under its own decoded key.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is made on the class object, not on the instance, so for a given model
                // type the branch never changes; the casts at 108 and 126 rely on this check.
                if (Parcelable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
                    val i1 = seqCounter + 29
                    seqCounterAlt = i1 % 128
                    // The key and offset come from platform calls with zero or empty arguments
                    // combined with constants, so they do not depend on the table's contents.
                    val key = (View.combineMeasuredStates(0, 0) + 11194).toChar()
                    val offset = -2085908067 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val out = arrayOfNulls<Any>(1)
                    // The decoder writes its String into out[0]; it is read back, cast and
                    // interned before being used as the Bundle key.
                    decodeCharArrays(charArrayOf(), charArrayOf(), key, offset, charArrayOf(), out)
                    bundle.putParcelable((out[0] as String).intern(), table as Parcelable)
                } else {
                    // A class that implements neither Parcelable nor Serializable cannot go into a
                    // Bundle, so this path throws with the class name followed by a decoded
                    // suffix.
                    if (!Serializable::class.java.isAssignableFrom(PrepaidServices.Table::class.java)) {
                        val name = PrepaidServices.Table::class.java.name
                        val count = 62 - TextUtils.getOffsetAfter("", 0)
                        val key = TextUtils.indexOf("", "", 0).toChar()
                        val offset = TextUtils.lastIndexOf("", '0') + 27
                        val out = arrayOfNulls<Any>(1)
                        // decodeString reads count characters of encodedChars starting at offset
                        // and puts the resulting String into out[0].
                        decodeString(count, key, offset, out)
                        throw UnsupportedOperationException(name + (out[0] as String).intern())
                    }
                    val i1 = seqCounter + 107
                    seqCounterAlt = i1 % 128
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // The key is built from a constant minus the sign comparison of
                    // elapsedRealtime against zero.
                    val key = (11195 - elapsedRealtime.compareTo(0L)).toChar()
                    val offset = Color.rgb(0, 0, 0) - 2069130851
                    val out = arrayOfNulls<Any>(1)
                    decodeCharArrays(charArrayOf(), charArrayOf(), key, offset, charArrayOf(), out)
                    bundle.putSerializable((out[0] as String).intern(), table as Serializable)
                }
                // Same Parcelable, Serializable or fail decision as for table, made for the
                // DatasetMTOP class.
                if (Parcelable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
                    val i1 = seqCounterAlt + 23
                    seqCounter = i1 % 128
                    val count = -16777208 - Color.rgb(0, 0, 0)
                    val key = (52045 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                    val offset = Gravity.getAbsoluteGravity(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(count, key, offset, out)
                    bundle.putParcelable((out[0] as String).intern(), dataSet as Parcelable)
                } else {
                    // Throws before anything is stored for dataSet; the table entry already added
                    // above is discarded with the Bundle.
                    if (!Serializable::class.java.isAssignableFrom(PrepaidServices.DatasetMTOP::class.java)) {
                        val name = PrepaidServices.DatasetMTOP::class.java.name
                        val count = (ViewConfiguration.getJumpTapTimeout() shr 16) + 62
                        val key = View.combineMeasuredStates(0, 0).toChar()
                        val offset = 26 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val out = arrayOfNulls<Any>(1)
                        decodeString(count, key, offset, out)
                        throw UnsupportedOperationException(name + (out[0] as String).intern())
                    }
                    val i1 = seqCounter + 45
                    seqCounterAlt = i1 % 128
                    // Both dataSet branches pass similar count and key expressions to
                    // decodeString, so both can yield the same key whichever put method is used.
                    val count = 8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val key = (TextUtils.indexOf("", '0', 0) + 52046).toChar()
                    val offset = ExpandableListView.getPackedPositionGroup(0L)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(count, key, offset, out)
                    bundle.putSerializable((out[0] as String).intern(), dataSet as Serializable)
                }
                // The flag is a primitive, so it is always stored with putBoolean and needs no
                // type check.
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val count = zoomControlsTimeout.compareTo(0L) + 17
                val key = ExpandableListView.getPackedPositionType(0L).toChar()
                val offset = TextUtils.indexOf("", '0') + 9
                val out = arrayOfNulls<Any>(1)
                decodeString(count, key, offset, out)
                bundle.putBoolean((out[0] as String).intern(), isFromPayNowDialog)
                return bundle
            }

        /**
         * Joins four decoded fragments with the three field values, in this order: prefix, table,
         * separator, dataSet, separator, flag, closing fragment.
         */
        override fun toString(): String {
            val table = this.table
            val dataSet = this.dataSet
            val isFromPayNowDialog = this.isFromPayNowDialog
            val out = arrayOfNulls<Any>(1)
            // Each fragment gets its own offset expression, so the four calls read different
            // regions of encodedChars.
            decodeString(
                KeyEvent.keyCodeFromString("") + 61,
                TextUtils.indexOf("", "", 0).toChar(),
                87 - TextUtils.lastIndexOf("", '0', 0),
                out
            )
            val prefix = (out[0] as String).intern()
            val builder = StringBuilder(prefix).append(table)
            val out1 = arrayOfNulls<Any>(1)
            decodeString(
                MotionEvent.axisFromString("") + 11,
                (24471 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                149 - TextUtils.indexOf("", "", 0),
                out1
            )
            val builder1 = builder.append((out1[0] as String).intern()).append(dataSet)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val out2 = arrayOfNulls<Any>(1)
            decodeString(
                elapsedRealtime.compareTo(0L) + 20,
                Color.red(0).toChar(),
                MotionEvent.axisFromString("") + 160,
                out2
            )
            val builder2 = builder1.append((out2[0] as String).intern()).append(isFromPayNowDialog)
            val out3 = arrayOfNulls<Any>(1)
            // The thread-priority expression feeds the count, so the length of this last fragment
            // is computed at runtime instead of being a constant.
            decodeString(
                ((Process.getThreadPriority(0) + 20) shr 6) + 1,
                (50348 - TextUtils.indexOf("", '0')).toChar(),
                View.getDefaultSize(0, 0) + 180,
                out3
            )
            val result = builder2.append((out3[0] as String).intern()).toString()
            val i9 = seqCounterAlt + 89
            seqCounter = i9 % 128
            return result
        }

        /**
         * Which formula is used depends on the parity of i1, which comes from the shared counter
         * and not from the fields.
         */
        override fun hashCode(): Int {
            val i1 = seqCounterAlt + 121
            seqCounter = i1 % 128
            // When i1 is even this is the usual 31-multiplier combination; with table hash 2,
            // dataSet hash 3 and flag false (Boolean hash 1237), it gives (2*31+3)*31 + 1237 =
            // 3252.
            val result = (if (i1 % 2 != 0) {
                (table.hashCode() % 39 shl dataSet.hashCode()) shr 107
            } else {
                (table.hashCode() * 31 + dataSet.hashCode()) * 31
            }) + isFromPayNowDialog.hashCode()
            val i3 = seqCounter + 23
            seqCounterAlt = i3 % 128
            return result
        }

        /**
         * Compares by identity first, then by type, then field by field: table, then dataSet, then
         * the flag; each early false return also steps a counter.
         */
        override fun equals(other: Any?): Boolean {
            val i1 = seqCounterAlt + 73
            seqCounter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            if (other !is ActionBnpMobileTopUpsFragmentToBnpPayeeDetailsFragment) {
                return false
            }
            if (table != other.table) {
                val i2 = seqCounter + 97
                seqCounterAlt = i2 % 128
                return false
            }
            // The flag is checked only after both model fields are equal, so true needs all three
            // values to match.
            if (dataSet == other.dataSet) {
                if (isFromPayNowDialog != other.isFromPayNowDialog) {
                    val i2 = seqCounterAlt + 103
                    seqCounter = i2 % 128
                    return false
                }
                return true
            }
            val i2 = seqCounterAlt + 37
            seqCounter = i2 % 128
            return false
        }

        /**
         * The defaults are the current values, so copy(isFromPayNowDialog = true) changes only the
         * flag. It returns a new instance and leaves this one unchanged.
         */
        fun copy(
            table: PrepaidServices.Table = this.table,
            dataSet: PrepaidServices.DatasetMTOP = this.dataSet,
            isFromPayNowDialog: Boolean = this.isFromPayNowDialog
        ): ActionBnpMobileTopUpsFragmentToBnpPayeeDetailsFragment {
            val directions = ActionBnpMobileTopUpsFragmentToBnpPayeeDetailsFragment(table, dataSet, isFromPayNowDialog)
            val i1 = seqCounterAlt + 123
            seqCounter = i1 % 128
            return directions
        }

        /**
         * With component1 and component2 this allows destructuring in the order table, dataSet,
         * flag.
         */
        operator fun component3(): Boolean {
            val counter = seqCounterAlt
            val i1 = counter + 35
            seqCounter = i1 % 128
            val isFromPayNowDialog = this.isFromPayNowDialog
            val i3 = counter + 55
            seqCounter = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 79 / 0
            }
            return isFromPayNowDialog
        }

        /**
         * Returns dataSet as it is stored; the only extra work is one counter update.
         */
        operator fun component2(): PrepaidServices.DatasetMTOP {
            val i1 = seqCounterAlt + 119
            seqCounter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return dataSet
        }

        /**
         * Returns table as it is stored, with the same counter stepping used by getTable.
         */
        operator fun component1(): PrepaidServices.Table {
            val i1 = seqCounterAlt + 71
            val i2 = i1 % 128
            seqCounter = i2
            val table = this.table
            val i4 = i2 + 67
            seqCounterAlt = i4 % 128
            return table
        }

        /**
         * All of this state is static, so every instance and every thread shares the counters and
         * key values.
         */
        private companion object {
            /**
             * Byte deltas read by decodeName, and indexed directly when the holder-update helper
             * is resolved.
             */
            private val encodedBytes = byteArrayOf()
            /**
             * Declared with the other key values, but not read anywhere in this class.
             */
            private var byteSeed = 204
            /**
             * Decoder counters, separate from seqCounter and seqCounterAlt; decodeString and
             * decodeCharArrays both update them modulo 128.
             */
            private var decodeCounter = 0
            private var decodeCounterAlt = 1
            /**
             * Stepped by nearly every accessor; the values only affect which branch some methods
             * take.
             */
            private var seqCounter = 0
            private var seqCounterAlt = 1
            /**
             * keyLong, keyInt and keyChar are each XORed with the same 64-bit mask at 469 before
             * being folded into each output character.
             */
            private var keyLong = 4970463725918451325L
            private var keyInt = -1873447299
            private var keyChar = '\u2ecc'
            /**
             * The encoded source for decodeString, which indexes it at offset plus the position
             * within the string.
             */
            private var encodedChars = charArrayOf()
            /**
             * Passed to the per-character mixing helper in decodeString, along with the position
             * and the key.
             */
            private var keyLongAlt = -3954976729907614420L

            // Decodes `count` characters of encodedChars starting at `offset`, using reflectively resolved helpers.
            private fun decodeString(count: Int, key: Char, offset: Int, out: Array<Any?>) {
                // holder.index is the loop cursor; it is moved forward by a reflected helper, not
                // by a plain increment, and values keeps one Long per output character.
                val holder = IntHolder()
                val values = LongArray(count)
                holder.index = 0
                try {
                    while (holder.index < count) {
                        val position = holder.index
                        val encoded = encodedChars[offset + position]
                        // Each helper is first requested from the MethodLookup cache by a numeric
                        // id; only when that returns null is it resolved with computed arguments
                        // and a name from decodeName.
                        var charToLong = MethodLookup.getCached(-723015336)
                        if (charToLong == null) {
                            val i4 = 111 - TextUtils.lastIndexOf("", '0', 0)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val i5 = 5 - packedPositionForChild.compareTo(0L)
                            val c2 = TextUtils.getCapsMode("", 0, 0).toChar()
                            charToLong = MethodLookup.resolve(
                                i4, i5, c2, 1787546822, false, decodeName(17, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // invoke is called with a null receiver, so the resolved helper must be a
                        // static method; its boxed result is cast to Long.
                        val value = (charToLong as Method).invoke(null, encoded.code) as Long
                        var mixValue = MethodLookup.getCached(-1106379734)
                        if (mixValue == null) {
                            val i4 = TextUtils.lastIndexOf("", '0') + 536
                            val i5 = 3 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val c2 = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            mixValue = MethodLookup.resolve(
                                i4, i5, c2, 6396340, false, decodeName(15, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        // The mixed value for each character depends on the encoded char, its
                        // position, keyLongAlt and the caller's key, so the same char at two
                        // positions can yield different values.
                        values[position] = (mixValue as Method).invoke(
                            null, value, position.toLong(), keyLongAlt, key.code
                        ) as Long
                        var advance = MethodLookup.getCached(-1087935850)
                        if (advance == null) {
                            val i4 = Color.rgb(0, 0, 0) + 16777630
                            val i5 = Gravity.getAbsoluteGravity(0, 0) + 10
                            val c2 = Drawable.resolveOpacity(0, 0).toChar()
                            advance = MethodLookup.resolve(
                                i4, i5, c2, 21696264, false, decodeName(13, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, holder, holder)
                    }
                    // The second pass narrows each Long to Int and then to Char, keeping the low
                    // 16 bits; for example 0x10041 becomes 0x41.
                    val chars = CharArray(count)
                    // The cursor is reset because the first loop left it at count.
                    holder.index = 0
                    val i3 = decodeCounterAlt + 61
                    decodeCounter = i3 % 128
                    while (holder.index < count) {
                        val i5 = decodeCounter + 101
                        decodeCounterAlt = i5 % 128
                        chars[holder.index] = values[holder.index].toInt().toChar()
                        var advance = MethodLookup.getCached(-1087935850)
                        if (advance == null) {
                            // Both branches resolve the same helper id with the same name; only
                            // the way the other arguments are computed differs.
                            advance = if (i5 % 2 == 0) {
                                val i6 = TextUtils.indexOf("", "", 0) + 414
                                val i7 = TextUtils.indexOf("", "") + 10
                                val c1 = Gravity.getAbsoluteGravity(0, 0).toChar()
                                MethodLookup.resolve(
                                    i6, i7, c1, 21696264, false, decodeName(13, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            } else {
                                val i6 = 413 - KeyEvent.getModifierMetaStateMask().toByte()
                                val i7 = TextUtils.indexOf("", "", 0, 0) + 10
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val c1 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                                MethodLookup.resolve(
                                    i6, i7, c1, 21696264, false, decodeName(13, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                        }
                        (advance as Method).invoke(null, holder, holder)
                        if (i5 % 2 == 0) {
                            throw NullPointerException()
                        }
                    }
                    // The characters become the String only after both passes finish; callers read
                    // it from out[0].
                    val result = String(chars)
                    val i5 = decodeCounter + 123
                    decodeCounterAlt = i5 % 128
                    if (i5 % 2 == 0) {
                        val i6 = 82 / 0
                    }
                    out[0] = result
                } catch (e: Throwable) {
                    // Failures inside a reflected call reach here wrapped by Method.invoke, so the
                    // cause is rethrown when there is one, giving callers the underlying
                    // exception.
                    throw e.cause ?: e
                }
            }

            // Decodes `input` against the key material in `seed` and `mixSeed`, using reflectively resolved helpers.
            private fun decodeCharArrays(
                seed: CharArray,
                input: CharArray,
                key: Char,
                offset: Int,
                mixSeed: CharArray,
                out: Array<Any?>
            ) {
                val holder = CharIntHolder()
                // Working on copies leaves the caller's seed and mixSeed arrays unchanged across
                // calls.
                val state = seed.copyOf()
                val mix = mixSeed.copyOf()
                // The key changes only the first state character and the offset only the third mix
                // character, before any output is produced.
                state[0] = (state[0].code xor key.code).toChar()
                mix[2] = mix[2] + offset.toChar().code
                val result = CharArray(input.size)
                holder.index = 0
                try {
                    while (holder.index < input.size) {
                        var readIndex = MethodLookup.getCached(-616750766)
                        if (readIndex == null) {
                            val i2 = View.resolveSizeAndState(0, 0, 0) + 362
                            val i3 = 5 - TextUtils.lastIndexOf("", '0')
                            val c1 = (48927 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                            readIndex = MethodLookup.resolve(
                                i2, i3, c1, 1699824844, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // Two indices come from the holder through separate helpers: first selects
                        // a mix character, and second selects the state and mix slots that are
                        // then rewritten.
                        val first = (readIndex as Method).invoke(null, holder) as Int
                        var readSecondIndex = MethodLookup.getCached(-2127209001)
                        if (readSecondIndex == null) {
                            val i2 = TextUtils.indexOf("", "") + 60
                            val i3 = Process.getGidForName("") + 7
                            val uptimeMillis = SystemClock.uptimeMillis()
                            readSecondIndex = MethodLookup.resolve(
                                i2, i3, (43250 - uptimeMillis.compareTo(0L)).toChar(),
                                1062811721, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        val second = (readSecondIndex as Method).invoke(null, holder) as Int
                        // The state index wraps modulo 4, so only the first four state characters
                        // are read at this step, whatever the input length.
                        val stateValue = state[holder.index % 4].code * 32718
                        val mixChar = mix[first]
                        var updateHolder = MethodLookup.getCached(1900689338)
                        if (updateHolder == null) {
                            val i3 = 374 - Color.blue(0)
                            val i4 = TextUtils.getTrimmedLength("") + 6
                            val c2 = (TextUtils.getOffsetBefore("", 0) + 58976).toChar()
                            val nameSeed = (encodedBytes[3] - 1).toByte().toInt()
                            updateHolder = MethodLookup.resolve(
                                i3, i4, c2, -819572188, false, decodeName(nameSeed, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (updateHolder as Method).invoke(null, holder, stateValue, mixChar.code)
                        val secondStateValue = state[second].code * 32718
                        val secondMixChar = mix[first]
                        var mixChars = MethodLookup.getCached(622277679)
                        if (mixChars == null) {
                            val i4 = 448 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val i5 = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val c3 = (59491 - KeyEvent.normalizeMetaState(0)).toChar()
                            mixChars = MethodLookup.resolve(
                                i4, i5, c3, -1686416975, false, decodeName(52, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        // The result of the second mixing helper replaces mix[second], so later
                        // characters see a changed mix array.
                        val mixed = (mixChars as Method).invoke(null, secondStateValue, secondMixChar.code) as Char
                        mix[second] = mixed
                        state[second] = holder.charValue
                        // Each output char is the input char XOR the new state char XOR the three
                        // masked key terms; narrowing to Char keeps the low 16 bits.
                        result[holder.index] = ((input[holder.index].code xor state[second].code).toLong()
                                xor (keyLong xor 0x44faa26c9055767dL)
                                xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                                xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                            .toInt().toChar()
                        // Unlike decodeString, the cursor moves forward directly here.
                        holder.index++
                        val i4 = decodeCounter + 53
                        decodeCounterAlt = i4 % 128
                        if (i4 % 2 == 0) {
                        }
                    }
                    // The output array is fully written only after the loop ends; the decoded
                    // string is published through out[0].
                    val decoded = String(result)
                    val i2 = decodeCounterAlt + 35
                    decodeCounter = i2 % 128
                    if (i2 % 2 != 0) {
                        val i3 = 74 / 0
                    }
                    out[0] = decoded
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Builds a name from the byte deltas in encodedBytes.
            private fun decodeName(seed: Int, start: Byte, length: Short): String {
                // value starts at 122 minus seed, position at 4 minus twice start, and the result
                // has length*3 + 1 bytes.
                val bytes = encodedBytes
                var value = 122 - seed
                var position = 4 - start * 2
                val last = length * 3
                val result = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    value = last + position
                    position++
                    index = 0
                } else {
                    index = 0
                }
                // Every call in this file passes length 0, so last is 0: the loop stores the
                // single byte 122 minus seed and returns before reading encodedBytes.
                while (true) {
                    result[index] = value.toByte()
                    if (index == last) {
                        // ISO-8859-1 maps each byte to exactly one char, so the name has last + 1
                        // characters.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    // Each later byte is the previous value plus the next delta from encodedBytes,
                    // so output bytes are running sums, and toByte wraps anything outside the byte
                    // range.
                    val step = bytes[position]
                    index++
                    value += step
                    position++
                }
            }
        }
    }

    /**
     * Public entry points; callers pass the result to NavController.navigate.
     */
    companion object {
        /**
         * The flag defaults to false, so callers outside the pay-now dialog can omit it.
         */
        fun actionBnpMobileTopUpsFragmentToBnpPayeeDetailsFragment(
            table: PrepaidServices.Table,
            dataSet: PrepaidServices.DatasetMTOP,
            isFromPayNowDialog: Boolean = false
        ): NavDirections {
            return ActionBnpMobileTopUpsFragmentToBnpPayeeDetailsFragment(table, dataSet, isFromPayNowDialog)
        }

        /**
         * This destination takes no arguments, so ActionOnlyNavDirections is enough; it carries
         * only the action id and an empty argument Bundle.
         */
        fun actionBnpMobileTopUpsFragmentToBnpAddMobileTopUpFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_bnpMobileTopUpsFragment_to_bnpAddMobileTopUpFragment)
        }
    }
}
