/*
 * Holds a bank account record as nested Parcelable types; the innermost DtTemp1 carries 21 string
 * fields that Gson fills from JSON keys and that writeToParcel writes out in a fixed order.
 * DtTemp1's companion also holds mutable static counters and a decode routine that builds a String
 * one input character at a time. Each step of that loop goes through a helper fetched by
 * reflection: MethodLookup.lookupCached is tried with an integer id first, and lookupOrCreate
 * builds the Method only on a miss. initFrameTables assigns the companion values that decode folds
 * into every output character, so it has to run before decode for those values to count.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import reflect.CharCursor
import reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Outer Parcelable wrapper whose body here holds only static counters and the nested DsChqBook
 * type.
 */
class ChequeBookData() : Parcelable {

    companion object {
        private var callCounter: Int = 0
        private var guardIndexB: Int = 1
        private var stackFrameIndex: Int = 1
        private var frameSeed: Long = 0L
        private var frameFlag: Int = 1
        private var boundaryDepth: Int = 0
    }

    /**
     * Middle level of nesting; its companion fields are static, so every DsChqBook shares one copy
     * of them.
     */
    class DsChqBook() : Parcelable {

        companion object {
            private var frameChar: Char = '\u0000'
            private var boundaryDepth: Int = 0
            private val encodedBytes: ByteArray = byteArrayOf()
            private var callCounter: Int = 0
            private var guardIndexB: Int = 0
            private var creationIndex: Int = 0
            private var stackFrameIndex: Int = 0
            private var frameSeed: Int = 0
        }

        /**
         * Innermost record type: the account and customer fields sit here, along with the static
         * decode machinery in its companion.
         */
        class DtTemp1 : Parcelable {

            companion object {
                private var stackFrameIndex: Int = 0
                private var frameSeed: Int = 0
                private var frameChar: Char = '\u0000'
                private var boundaryMarker: Long = 0L
                private val encodedBytes: ByteArray = byteArrayOf()
                private var callCounter: Int = 0
                private var guardIndexB: Int = 0
                private var creationIndex: Int = 0
                /**
                 * Read by writeToParcel to compute creationIndex; nothing in this code assigns it,
                 * so it keeps its initial 0.
                 */
                private var packageFrameOffset: Int = 0

                /**
                 * Rebuilds a string from [input] and stores it in out[0]; each mixing step
                 * is a reflective call to a helper resolved through [MethodLookup].
                 */
                private fun decode(
                    seed: CharArray,
                    table: CharArray,
                    offset: Int,
                    input: CharArray,
                    mask: Char,
                    out: Array<Any?>,
                ) {
                    // Every failure inside the routine, including exceptions rethrown from the
                    // reflective helpers, ends up in the outer catch and goes through rethrow.
                    try {
                        val zero: Int = 2 % 2
                        val cursor: CharCursor = CharCursor()
                        // The seed and table are copied, so the caller's arrays are never changed;
                        // state and work are scratch tables that change as the loop runs.
                        val seedLength: Int = seed.size
                        val state: CharArray = CharArray(seedLength)
                        val tableLength: Int = table.size
                        val work: CharArray = CharArray(tableLength)
                        System.arraycopy(seed, 0, state, 0, seedLength)
                        System.arraycopy(table, 0, work, 0, tableLength)
                        // The mask changes the first state char and the offset shifts the third
                        // work char before the loop starts; for example, state[0] of 65 with mask
                        // 1 becomes 64. The seed must therefore be non-empty and the table at
                        // least three chars long, or the indexing throws.
                        state[0] = (state[0].code xor mask.code).toChar()
                        work[2] = (work[2].code + offset).toChar()
                        val inputLength: Int = input.size
                        val result: CharArray = CharArray(inputLength)
                        // One output char is produced per input char, so result has the input's
                        // length, and an empty input gives an empty String without any helper
                        // being called.
                        cursor.position = 0
                        while (cursor.position < inputLength) {
                            // Counter bookkeeping; the parity is not otherwise used.
                            val counter: Int = callCounter + 77
                            // callCounter is never changed here, so with its initial 0 guardIndexB
                            // is set to 77 on every pass.
                            guardIndexB = counter % 128
                            val parity: Int = counter % 2
                            val firstIndex: Int
                            // The first helper takes the cursor and returns an Int that is later
                            // used as an index into work.
                            try {
                                val args: Array<Any?> = arrayOf(cursor)
                                var method: Any? =
                                    MethodLookup.lookupCached(-616750766)
                                if (method == null) {
                                    // On a cache miss, the lookup arguments come from platform
                                    // calls on fixed inputs; for instance TextUtils.indexOf on an
                                    // empty string returns -1, so span becomes 6.
                                    val complexToFraction: Float = TypedValue.complexToFraction(
                                        0,
                                        0.0f,
                                        0.0f
                                    )
                                    val base: Int = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 362
                                    val span: Int = android.text.TextUtils.indexOf("", '0') + 7
                                    val key: Char =
                                        (android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 48928).toChar()
                                    val marker: Byte = (-1).toByte()
                                    method = MethodLookup.lookupOrCreate(
                                        base,
                                        span,
                                        key,
                                        1699824844,
                                        false,
                                        decodeString(56.toShort(), marker.toInt(), (marker + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause: Throwable? = e.cause
                                if (cause != null) {
                                    throw cause
                                } else {
                                    throw e
                                }
                            }
                            // The second helper also takes only the cursor; its Int result indexes
                            // both state and work, so it must fall inside both tables.
                            val secondIndex: Int
                            try {
                                val args: Array<Any?> = arrayOf(cursor)
                                var method: Any? =
                                    MethodLookup.lookupCached(-2127209001)
                                if (method == null) {
                                    val base: Int = 60 - android.text.TextUtils.getOffsetBefore("", 0)
                                    val span: Int = AndroidCharacter.getMirror('0').code - 42
                                    method = MethodLookup.lookupOrCreate(
                                        base,
                                        span,
                                        (43249 - View.MeasureSpec.getMode(0)).toChar(),
                                        1062811721,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(
                                            Any::class.java
                                        )
                                    )
                                }
                                secondIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause: Throwable? = e.cause
                                if (cause != null) {
                                    throw cause
                                } else {
                                    throw e
                                }
                            }
                            // Only positions 0 to 3 of state are read here; at cursor.position 5,
                            // for example, the product uses state[1].
                            val firstProduct: Int = state[cursor.position % 4].code * 32718
                            val firstChar: Char = work[firstIndex]
                            // The third helper gets the cursor, the product and the work char in
                            // that argument order; its return value is discarded.
                            try {
                                val args: Array<Any?> =
                                    arrayOfNulls<Any>(3)
                                args[2] = firstChar.code
                                args[1] = firstProduct
                                args[0] = cursor
                                var method: Any? =
                                    MethodLookup.lookupCached(1900689338)
                                if (method == null) {
                                    // makeMeasureSpec(0, 0) yields 0, so base is 374; the key
                                    // relies on the sign of elapsed realtime, which is positive on
                                    // a running device.
                                    val base: Int = View.MeasureSpec.makeMeasureSpec(0, 0) + 374
                                    val span: Int =
                                        6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                                    val key: Char =
                                        (58977 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                                    val code: Byte = 0.toByte()
                                    val shifted: Byte = (code - 1).toByte()
                                    method = MethodLookup.lookupOrCreate(
                                        base,
                                        span,
                                        key,
                                        -819572188,
                                        false,
                                        decodeString(code.toShort(), shifted.toInt(), (shifted + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause: Throwable? = e.cause
                                if (cause != null) {
                                    throw cause
                                } else {
                                    throw e
                                }
                            }
                            // Unlike the first product, this one indexes state by the helper's
                            // secondIndex and not by position % 4.
                            val secondProduct: Int = state[secondIndex].code * 32718
                            val secondChar: Char = work[firstIndex]
                            val charValue: Char
                            try {
                                // The fourth helper takes the product and a work char as two
                                // primitive ints and returns a Char that becomes the new work
                                // entry.
                                val osOuterObj: Array<Any?> =
                                    arrayOfNulls<Any>(2)
                                val port: Any = secondChar.code
                                osOuterObj[1] = port
                                osOuterObj[0] = secondProduct
                                var method: Any? =
                                    MethodLookup.lookupCached(622277679)
                                if (method == null) {
                                    val base: Int = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 448
                                    val minVolume: Float = AudioTrack.getMinVolume()
                                    val span: Int = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6
                                    val key: Char =
                                        (android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 59492).toChar()
                                    // encodedBytes is empty, so code is 0 and shifted wraps to -5
                                    // before being passed on.
                                    val code: Byte = encodedBytes.size.toByte()
                                    val shifted: Byte = (code - 5).toByte()
                                    method = MethodLookup.lookupOrCreate(
                                        base,
                                        span,
                                        key,
                                        -1686416975,
                                        false,
                                        decodeString(code.toShort(), shifted.toInt(), (shifted + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!
                                        )
                                    )
                                }
                                // The cast to Char assumes the helper returns a boxed Character;
                                // any other type throws ClassCastException, which the outer catch
                                // passes to rethrow.
                                charValue =
                                    (method as Method).invoke(null, *osOuterObj) as Char
                            } catch (e: Throwable) {
                                val cause: Throwable? = e.cause
                                if (cause != null) {
                                    throw cause
                                } else {
                                    throw e
                                }
                            }
                            // Writing back into work and state makes each output char depend on
                            // every earlier step, so the chars have to be processed in order from
                            // position 0.
                            work[secondIndex] = charValue
                            state[secondIndex] = cursor.value
                            // The output char is the input char XORed with the updated state entry
                            // and with three companion values, each first XORed with the same
                            // 64-bit constant. The frameSeed and frameChar terms are cut to Int
                            // before widening, and the whole sum is cut to 16 bits by
                            // toInt().toChar().
                            result[cursor.position] =
                                ((input[cursor.position].code xor state[secondIndex].code).toLong() xor
                                    (boundaryMarker xor 0x44faa26c9055767dL) xor
                                    (frameSeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                                    (frameChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                                    .toInt().toChar()
                            // The position is advanced here, after the helpers have used the
                            // cursor, so each helper sees the position of the char being built.
                            cursor.position++
                            val nextCounter: Int = callCounter + 111
                            guardIndexB = nextCounter % 128
                            val nextParity: Int = nextCounter % 2
                        }
                        // The result is returned through out[0] rather than a return value, so the
                        // caller must pass an array with at least one slot.
                        out[0] = String(result)
                    } catch (e: Throwable) {
                        // Every Throwable, including a missing slot in out, is passed to rethrow,
                        // and whatever it returns is what gets thrown.
                        throw rethrow(e)
                    }
                }

                /**
                 * Sets the static values that decode reads (boundaryMarker, frameSeed and
                 * frameChar) along with stackFrameIndex; the values are shared by every caller and
                 * stay in place until it is called again.
                 */
                internal fun initFrameTables() {
                    stackFrameIndex = -1215772665
                    boundaryMarker = 4970463725918451325L
                    frameSeed = -1873447299
                    frameChar = '\uE392'
                }
            }

            /**
             * Gson maps the JSON key in SerializedName to each field, so the Kotlin name may
             * differ from the key; renaming a field is safe, but changing the annotation breaks
             * parsing.
             */
            @SerializedName("NICNEW")
            private val nicNew: String

            @SerializedName("HOMEADDR")
            private val homeAddress: String

            @SerializedName("CUSTNO")
            private val customerNumber: String

            @SerializedName("CUSTNAME")
            private val customerName: String

            @SerializedName("ACOPDATE")
            private val accountOpeningDate: String

            @SerializedName("BRANCHCODE")
            private val branchCode: String

            @SerializedName("BR_NAM")
            private val branchName: String

            @SerializedName("BR_ADDR")
            private val branchAddress: String

            @SerializedName("MOBILENO")
            private val mobileNumber: String

            @SerializedName("RESPHONE")
            private val residencePhone: String

            @SerializedName("PERPHONE")
            private val personalPhone: String

            @SerializedName("OFFPHONE")
            private val officePhone: String

            @SerializedName("CAT_CODE1")
            private val catCode1: String

            @SerializedName("SLCODE")
            private val slCode: String

            @SerializedName("CCY")
            private val ccy: String

            @SerializedName("CAT_DESC")
            private val catDescription: String

            @SerializedName("STATUS_DESC")
            private val statusDescription: String

            @SerializedName("CUST_BAL")
            private val customerBalance: String

            @SerializedName("CUST_FLAG")
            private val customerFlag: String

            @SerializedName("ACCT_TYPE")
            private val accountType: String

            @SerializedName("ACOPDATESOA")
            private val accountOpeningDateSOA: String

            /**
             * With packageFrameOffset at 0, entryCounter is 27, so creationIndex becomes 27 before
             * any string is written.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                val zero: Int = 2 % 2
                val entryCounter: Int = packageFrameOffset + 27
                creationIndex = entryCounter % 128
                val entryParity: Int = entryCounter % 2
                // The 21 fields are written in declaration order; any code that reads this Parcel
                // back has to read the strings in exactly this order, or fields will shift into
                // the wrong slots.
                dest.writeString(nicNew)
                dest.writeString(homeAddress)
                dest.writeString(customerNumber)
                dest.writeString(customerName)
                dest.writeString(accountOpeningDate)
                dest.writeString(branchCode)
                dest.writeString(branchName)
                dest.writeString(branchAddress)
                dest.writeString(mobileNumber)
                dest.writeString(residencePhone)
                dest.writeString(personalPhone)
                dest.writeString(officePhone)
                dest.writeString(catCode1)
                dest.writeString(slCode)
                dest.writeString(ccy)
                dest.writeString(catDescription)
                dest.writeString(statusDescription)
                dest.writeString(customerBalance)
                dest.writeString(customerFlag)
                dest.writeString(accountType)
                dest.writeString(accountOpeningDateSOA)
                // exitCounter reassigns creationIndex after the writes, overwriting the value
                // stored on entry.
                val exitCounter: Int = packageFrameOffset + 95
                creationIndex = exitCounter % 128
                if (exitCounter % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

}
