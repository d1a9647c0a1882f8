/*
 * Defines a parcelable cheque-book model whose Creator rebuilds it from a parcel as three strings
 * followed by an optional nested DsChqBook, plus a JSON-mapped DtTemp1 record nested inside
 * DsChqBook. Gson fills DtTemp1's private nullable fields from the upper-case keys in its
 * annotations. DtTemp1's companion and its Creator's companion also hold helpers that turn encoded
 * input into strings. One sums bytes from a table. The other sends each character through methods
 * fetched by reflection and keeps counters in companion fields that persist between calls.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import app.reflect.MethodLookup
import app.reflect.PairHolder

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Parcelable holder; the nested Creator is what builds populated instances from a parcel.
 */
class ChequeBookData() : Parcelable {
    companion object {
        private var callCounter: Int = 0
        private var guardIndexB: Int = 1
        private var frameFlag: Int = 1
        private var boundaryMarker: Int = 0
        private var creationMarker: Int = 0
    }



    class Creator: Parcelable.Creator<ChequeBookData> {
        /**
         * Reads fields strictly in order: three strings, then an int flag where 0 means no
         * DsChqBook follows and any other value means one is read next from the same parcel. This
         * order must match how the data was written, or every later field shifts.
         */
        override fun createFromParcel(parcel: Parcel) = ChequeBookData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DsChqBook.CREATOR.createFromParcel(parcel)
        )
        /**
         * Returns an array of the requested size with every slot null, which is what newArray is
         * expected to hand back.
         */
        override fun newArray(size: Int) = arrayOfNulls<ChequeBookData>(size)
    }



    class DsChqBook( ): Parcelable {
        companion object {
            private var frameChar: Char = '\u0000'
            private var boundaryMarker: Int = 0
            private var seedLong: Long = 0L
            private val encodedBytes: ByteArray = byteArrayOf()
            private val decodeTableSize: Int = 0
            private var callCounter: Int = 0
            private var guardIndexB: Int = 0
            private var depth: Int = 0
            private var creationIndex: Int = 0
        }


        /**
         * Every field is nullable, so a JSON reply that omits a key leaves that field null instead
         * of failing. The annotation names, not the Kotlin property names, must match the keys.
         */
        data class DtTemp1(
            @SerializedName("NICNEW")
            private val nicNew: String?,
            @SerializedName("HOMEADDR")
            private val homeAddress: String?,
            @SerializedName("CUSTNO")
            private val customerNumber: String?,
            @SerializedName("CUSTNAME")
            private val customerName: String?,
            @SerializedName("ACOPDATE")
            private val accountOpeningDate: String?,
            @SerializedName("BRANCHCODE")
            private val branchCode: String?,
            @SerializedName("BR_NAM")
            private val branchName: String?,
            @SerializedName("BR_ADDR")
            private val branchAddress: String?,
            @SerializedName("MOBILENO")
            private val mobileNumber: String?,
            @SerializedName("RESPHONE")
            private val residencePhone: String?,
            @SerializedName("PERPHONE")
            private val personalPhone: String?,
            @SerializedName("OFFPHONE")
            private val officePhone: String?,
            @SerializedName("CAT_CODE1")
            private val catCode1: String?,
            @SerializedName("SLCODE")
            private val slCode: String?,
            @SerializedName("CCY")
            private val ccy: String?,
            @SerializedName("CAT_DESC")
            private val catDescription: String?,
            @SerializedName("STATUS_DESC")
            private val statusDescription: String?,
            @SerializedName("CUST_BAL")
            private val customerBalance: String?,
            @SerializedName("CUST_FLAG")
            private val customerFlag: String?,
            @SerializedName("ACCT_TYPE")
            private val accountType: String?,
            @SerializedName("ACOPDATESOA")
            private val accountOpeningDateSOA: String?
        ) : Parcelable {
            companion object {
                private var frameChar: Char = '\u0000'
                private var boundaryMarker: Long = 0L
                private val encodedBytes: ByteArray = byteArrayOf()
                private val decodeTableSize: Int = 0
                private var callCounter: Int = 0
                private var guardIndexB: Int = 0
                private var creationIndex: Int = 0
                private var stepCounter: Int = 0
                private var creationSeed: Int = 0

                // Builds a string byte by byte, each byte being the running sum over the encoded table
                private fun decodeString(base: Short, offset: Int, count: Short): String {
                    val table = encodedBytes
                    // Position is bumped before each use, so the first table byte added is
                    // table[offset + 5], not table[offset + 4].
                    var position = offset + 4
                    var value = base + 66
                    // Output length is always odd. A count of 2 gives 5 bytes, and a count of 0
                    // gives a single byte with no table read at all.
                    val length = count * 2 + 1
                    val bytes = ByteArray(length)
                    var index: Int
                    if (table == null) {
                        value += position
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        position++
                        val next = index + 1
                        // Each byte keeps only the low 8 bits of the running sum, so totals wrap
                        // modulo 256. For length 3 the bytes are v, v + table[offset+5], and v +
                        // table[offset+5] + table[offset+6], where v = base + 66.
                        bytes[index] = value.toByte()
                        if (next == length) {
                            // ISO-8859-1 maps each byte to exactly one char, so the string has
                            // exactly the computed length.
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        value += table[position]
                        index = next
                    }
                }
            }


            class Creator: Parcelable.Creator<DtTemp1> {
                companion object {
                    private var callCounter: Int = 0
                    private var nextStep: Int = 1
                    private val creatorBytes: ByteArray = byteArrayOf()
                    private val encodedLength: Int = 32
                    private var boundaryMarker: Int = 0
                    private var seedFlag: Int = 1
                    private var seedLong: Long = -1547495675692519150L

                    // Decodes the characters one by one through reflectively resolved methods; the result goes to out[0]
                    private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
                        val zero = 2 % 2
                        val state = PairHolder()
                        state.seed = seed
                        val length = chars.size
                        // Holds one long per input char; the first pass fills it and the second
                        // pass converts it to chars.
                        val decoded = LongArray(length)
                        state.index = 0
                        // Nothing in this body moves state.index except what the reflective calls
                        // do with the shared state object. The loop therefore ends only when one
                        // of them pushes the index to chars.size or throws.
                        while (state.index < chars.size) {
                            val step = nextStep + 69
                            callCounter = step % 128
                            val parity = step % 2
                            val position = state.index
                            val ch = chars[state.index]
                            val value: Long = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = state
                                args[1] = state
                                args[0] = ch.code
                                // The cached lookup is tried first. resolveMethod runs only when
                                // it returns null, with arguments built from platform calls.
                                var method = MethodLookup.cachedMethod(-80743950)
                                if (method == null) {
                                    val startArg = Color.red(0) + 36
                                    val lengthArg = 6 - Color.argb(0, 0, 0, 0)
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    method = MethodLookup.resolveMethod(startArg, lengthArg,
                                        (36911 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                        1162056812, false, "",
                                        arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                // Reflection wraps exceptions thrown by the invoked method, so the
                                // cause is rethrown to give callers the original error. If there
                                // is no cause, the caught throwable itself is rethrown.
                                throw e.cause ?: e
                            }
                            // The mask reads the companion's mutable seedLong, so changing
                            // seedLong changes every decoded character.
                            decoded[position] = value xor (seedLong xor 0x2513b1a0286094e7L)
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodLookup.cachedMethod(2115236661)
                                if (method == null) {
                                    // Same cache-then-resolve pattern as above. This method takes
                                    // only the state object twice and its return value is ignored,
                                    // so it matters only for what it does to state.
                                    method = MethodLookup.resolveMethod(TextUtils.getOffsetAfter("", 0) + 30,
                                        TextUtils.indexOf("", '0', 0, 0) + 7,
                                        (ViewConfiguration.getTapTimeout() shr 16).toChar(), -1065380181, false,
                                        "", arrayOf(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // nextStep and callCounter live in the companion and carry over
                            // between calls. Starting from nextStep 1, step is 70, callCounter
                            // becomes 70, and nextStep becomes 85.
                            val nextStepValue = callCounter + 15
                            nextStep = nextStepValue % 128
                            val nextParity = nextStepValue % 2
                        }
                        val result = CharArray(length)
                        // The second pass restarts the shared index at 0 and relies on the same
                        // advancing call as the first pass to move through the chars.
                        state.index = 0
                        while (state.index < chars.size) {
                            // toInt().toChar() keeps only the low 16 bits of each long, so any
                            // higher bits left by the XOR are dropped.
                            result[state.index] = decoded[state.index].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodLookup.cachedMethod(2115236661)
                                if (method == null) {
                                    val startArg = (ViewConfiguration.getTouchSlop() shr 8) + 30
                                    val lengthArg = View.MeasureSpec.makeMeasureSpec(0, 0) + 6
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = MethodLookup.resolveMethod(startArg, lengthArg,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), -1065380181,
                                        false, "", arrayOf(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // The caller reads the result from out[0], since the function returns
                        // nothing.
                        out[0] = String(result)
                    }
                }
            }
        }
    }
}
