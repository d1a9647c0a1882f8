/*
 * Holds one credit card statement reply whose properties are filled from the JSON keys named by
 * SerializedName, passes it between Android components as a Parcelable, and exposes the two
 * payment amounts as plain numbers. Parceling writes the six raw strings in declaration order, and
 * the nested Creator reads them back in that same order, so both sides must change together. The
 * text form and the helpers in Creator's companion build their strings at run time. Each decoder
 * writes its result into slot 0 of a one-element array. Each external step goes through a static
 * method or field fetched from MethodLookup, which is resolved only when its numeric cache id
 * yields null. appendResolvedMethod chains these steps to look up two methods by reflection and
 * adds one of them, or null, to the caller's list.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import app.reflect.CharPermuter
import app.reflect.IntArrayUtils
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Every property is nullable, and keys absent from the reply leave it null. The underscored
 * amounts keep the raw text and are only read through minPayment and fullPayment.
 */
data class UBLCreditCard(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("lblStatementDate") val statementDate: String?,
    @SerializedName("lblMinPayment") val _minPayment: String?,
    @SerializedName("lblFullPayment") val _fullPayment: String?,
    @SerializedName("lblDueDate") val dueDate: String?
) : Parcelable {
    /**
     * Keeps only digits and dots, parses the rest as a Double and prints it back, so "1,250.50"
     * becomes "1250.5" and "12500000" becomes "1.25E7". A null raw value throws from !!. Text with
     * no digits, or with two dots, throws NumberFormatException; for example "Rs. 1.5" filters to
     * ".1.5".
     */
    val minPayment: String
        get() = _minPayment!!.filter { it.isDigit() || it == '.' }.toDouble().toString()

    /**
     * Applies the same rule as minPayment to the full amount. The value is recomputed on every
     * read, so each access can throw again on bad input.
     */
    val fullPayment: String
        get() = _fullPayment!!.filter { it.isDigit() || it == '.' }.toDouble().toString()
    /**
     * Writes the six raw fields in declaration order. Creator.createFromParcel reads them by
     * position, so adding, removing or reordering a field here needs the same change there. flags
     * is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(statementDate)
        parcel.writeString(_minPayment)
        parcel.writeString(_fullPayment)
        parcel.writeString(dueDate)
    }

    /**
     * Zero means the parcel holds no file descriptors, which fits because only strings are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the text as label and value pairs. For each field, decodeLabel fills a fresh
     * one-element array with a label, which is interned and appended before the field, and a
     * closing label follows dueDate. Each label's seed comes from a platform call on fixed
     * arguments. StringBuilder appends null fields as the text null. The raw amount strings are
     * shown, so the amount parsing in minPayment and fullPayment never runs here.
     */
    override fun toString(): String {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val first = arrayOfNulls<Any>(1)
        decodeLabel(1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            charArrayOf(), first)
        // The first label starts the builder. The cast assumes decodeLabel stores a String in slot
        // 0.
        val builder = StringBuilder((first[0] as String).intern()).append(response)
        val minVolume = AudioTrack.getMinVolume()
        val second = arrayOfNulls<Any>(1)
        decodeLabel(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1, charArrayOf(), second)
        builder.append((second[0] as String).intern()).append(strReturnMessage)
        val third = arrayOfNulls<Any>(1)
        decodeLabel(View.resolveSizeAndState(0, 0, 0), charArrayOf(), third)
        builder.append((third[0] as String).intern()).append(statementDate)
        val fourth = arrayOfNulls<Any>(1)
        decodeLabel(TextUtils.getOffsetAfter("", 0), charArrayOf(), fourth)
        builder.append((fourth[0] as String).intern()).append(_minPayment)
        val fifth = arrayOfNulls<Any>(1)
        decodeLabel(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), fifth)
        builder.append((fifth[0] as String).intern()).append(_fullPayment)
        val sixth = arrayOfNulls<Any>(1)
        decodeLabel(Process.myTid() shr 22, charArrayOf(), sixth)
        builder.append((sixth[0] as String).intern()).append(dueDate)
        val length = PointF.length(0.0f, 0.0f)
        val last = arrayOfNulls<Any>(1)
        decodeLabel(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, charArrayOf(), last)
        return builder.append((last[0] as String).intern()).toString()
    }

    /**
     * Rebuilds the card by reading six strings in the order writeToParcel wrote them. readString
     * gives back null where null was written, so the nullable fields survive the round trip.
     */
    class Creator : Parcelable.Creator<UBLCreditCard> {
        override fun createFromParcel(parcel: Parcel): UBLCreditCard {
            return UBLCreditCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with null, as the typed-array part of the
         * Parcelable contract expects.
         */
        override fun newArray(size: Int): Array<UBLCreditCard?> {
            return arrayOfNulls(size)
        }

        /**
         * Holds the tables read by the decoders and two switches that pick the decryptChars path.
         * With useByteTable true, the byte input path is taken whatever useCharTable holds.
         */
        companion object {
            private val methodNameBytes = byteArrayOf()
            private val fieldNameBytes = byteArrayOf()
            private val cipherKeys = intArrayOf()
            private val alphabet = charArrayOf()
            private val alphabetOffset = 2083946014
            private val useCharTable = true
            private val useByteTable = true

            // Decrypts a string from pairs of 32-bit blocks with round keys unwrapped through reflection
            private fun decryptInts(length: Int, input: IntArray, result: Array<Any?>) {
                // state carries the block index and the two 32-bit halves. The same object is
                // handed to the reflected combine and advance methods.
                val state = IntArrayUtils()
                val block = CharArray(4)
                // Each pair of input ints yields four 16-bit chars, so the buffer holds twice as
                // many chars as there are ints. length later trims the tail.
                val output = CharArray(input.size * 2)
                // Both key passes send each cipherKeys entry through the same static int-to-int
                // method under cache id -642622809. Only secondPass is copied into roundKeys.
                val firstPass = IntArray(cipherKeys.size)
                for (index in cipherKeys.indices) {
                    val key = cipherKeys[index]
                    firstPass[index] = try {
                        var unwrap = MethodLookup.cached(-642622809)
                        if (unwrap == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val base = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 511
                            val size = 3 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val marker = (View.MeasureSpec.getMode(0) + 37198).toChar()
                            val zero: Byte = 0
                            unwrap = MethodLookup.resolve(base, size, marker, 1742618425, false,
                                decodeMethodName(zero.toInt(), (zero.toInt() or 0x10).toByte(), -1),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (unwrap as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a failure of the invoked method in
                        // InvocationTargetException. Rethrowing its cause lets callers see the
                        // original exception, and a throwable without a cause is rethrown as it
                        // is. Every reflected call below follows the same pattern.
                        throw e.cause ?: e
                    }
                }
                val roundKeys = IntArray(firstPass.size)
                val secondPass = IntArray(cipherKeys.size)
                for (index in cipherKeys.indices) {
                    val key = cipherKeys[index]
                    secondPass[index] = try {
                        var unwrap = MethodLookup.cached(-642622809)
                        if (unwrap == null) {
                            val base = 511 - ExpandableListView.getPackedPositionType(0L)
                            val size = (KeyEvent.getMaxKeyCode() shr 16) + 3
                            val marker = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 37198).toChar()
                            val zero: Byte = 0
                            unwrap = MethodLookup.resolve(base, size, marker, 1742618425, false,
                                decodeMethodName(zero.toInt(), (zero.toInt() or 0x10).toByte(), -1),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (unwrap as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // roundKeys needs at least 18 entries, because the rounds read indices 0 to 15 and
                // the final step reads 16 and 17.
                System.arraycopy(secondPass, 0, roundKeys, 0, firstPass.size)
                // Blocks are processed while index is below input.size. Each step reads
                // input[index] and input[index + 1], so input needs an even size. index is moved
                // on by the reflected advance call, not here.
                state.index = 0
                while (state.index < input.size) {
                    // Splits the two ints into high and low 16-bit chars and rejoins them as the
                    // 32-bit left and right halves. For example, 0x00410042 splits into 0x0041 and
                    // 0x0042 and rejoins to 0x00410042.
                    block[0] = (input[state.index] shr 16).toChar()
                    block[1] = input[state.index].toChar()
                    block[2] = (input[state.index + 1] shr 16).toChar()
                    block[3] = input[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // Reversing the keys before the rounds applies them last to first. The second
                    // reverse after the block restores the order for the next block.
                    IntArrayUtils.reverse(roundKeys)
                    // In each of the sixteen rounds, left is XORed with a round key and passed
                    // through IntArrayUtils.feistel. A reflected static method then combines the
                    // result with state, and the halves rotate so that the combined value becomes
                    // the new right.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = IntArrayUtils.feistel(state.left)
                        val next = try {
                            var combine = MethodLookup.cached(1115630962)
                            if (combine == null) {
                                val base = 534 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val size = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val marker = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                                val zero: Byte = 0
                                combine = MethodLookup.resolve(base, size, marker, -65845012, false,
                                    decodeMethodName(zero.toInt(), (zero.toInt() or 0xf).toByte(), -1),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
                            }
                            (combine as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                    }
                    // Undoes the rotation left by the last round, then XORs in the two remaining
                    // keys: entry 16 into right and entry 17 into left.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr keeps the split unsigned, so a negative half still gives its top 16
                    // bits as a char between 0 and 65535.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    IntArrayUtils.reverse(roundKeys)
                    // The block read at input position index lands at output positions index*2 to
                    // index*2+3, which keeps blocks in input order.
                    output[state.index * 2] = block[0]
                    output[state.index * 2 + 1] = block[1]
                    output[state.index * 2 + 2] = block[2]
                    output[state.index * 2 + 3] = block[3]
                    // The reflected advance call receives state twice and is the only thing that
                    // moves the loop forward. The loop ends only once index reaches input.size or
                    // beyond.
                    try {
                        var advance = MethodLookup.cached(-286704317)
                        if (advance == null) {
                            val base = Gravity.getAbsoluteGravity(0, 0) + 24
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            advance = MethodLookup.resolve(base,
                                7 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                (10249 - (Process.myTid() shr 22)).toChar(), 1350916317, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars form the result. A length above input.size*2 makes
                // the String constructor throw an index error.
                result[0] = String(output, 0, length)
            }

            // Decodes a string by mapping the given indices through the unwrapped alphabet
            private fun decryptChars(shift: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, result: Array<Any?>) {
                // state carries index and length for the loops, and it is the object passed to the
                // reflected advance method.
                val state = IntPair()
                var table = alphabet
                val unwrapped = CharArray(table.size)
                // Builds the working table by passing each alphabet char through a static
                // int-to-Char method. The new table keeps the alphabet's size and order.
                for (index in table.indices) {
                    val value = table[index]
                    unwrapped[index] = try {
                        var unwrap = MethodLookup.cached(884647761)
                        if (unwrap == null) {
                            val base = 48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val size = TextUtils.getOffsetBefore("", 0) + 6
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            unwrap = MethodLookup.resolve(base, size,
                                ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (unwrap as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = unwrapped
                // key is subtracted from every char code looked up in the table. It comes from a
                // static int-to-int method applied to alphabetOffset.
                val key = try {
                    var keyMethod = MethodLookup.cached(-527748713)
                    if (keyMethod == null) {
                        val base = Process.getGidForName("") + 536
                        val length = PointF.length(0.0f, 0.0f)
                        val size = 3 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val marker = (Process.myPid() shr 22).toChar()
                        val nameLength = methodNameBytes.size.toByte()
                        keyMethod = MethodLookup.resolve(base, size, marker, 1592218633, false,
                            decodeMethodName(0, nameLength, (nameLength - 5).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (keyMethod as Method).invoke(null, alphabetOffset) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // With useByteTable true this whole block is skipped and decoding reads bytes.
                // Otherwise the inner paths read chars or ints, indexed from the end in the same
                // way.
                if (!useByteTable) {
                    if (useCharTable) {
                        state.length = chars!!.size
                        val output = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            output[state.index] = (table[chars[state.length - 1 - state.index].code - shift].code - key).toChar()
                            try {
                                var advance = MethodLookup.cached(-986271398)
                                if (advance == null) {
                                    val base = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 296
                                    val size = 5 - TextUtils.indexOf("", '0', 0, 0)
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val marker = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                    val zero: Byte = 0
                                    advance = MethodLookup.resolve(base, size, marker, 2069550276, false,
                                        decodeMethodName(zero.toInt(), zero, (zero - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (advance as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        result[0] = String(output)
                        return
                    }
                    state.length = ints!!.size
                    val output = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Unlike the other paths, this one moves index forward by one char itself
                        // instead of calling the reflected advance method.
                        output[state.index] = (table[ints[state.length - 1 - state.index] - shift].code - key).toChar()
                        state.index = state.index + 1
                    }
                    result[0] = String(output)
                    return
                }
                // bytes must be non-null on this path, and ints and chars are ignored.
                state.length = bytes!!.size
                val output = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Input is read from the end, so output[0] comes from the last byte. Bytes are
                    // signed: with shift 126, a byte of -100 picks table index 26, and every index
                    // must fall inside the table. toChar truncates the char code minus key to 16
                    // bits; for example, code 200 with key 100 gives char code 100.
                    output[state.index] = (table[bytes[state.length - 1 - state.index] + shift].code - key).toChar()
                    try {
                        var advance = MethodLookup.cached(-986271398)
                        if (advance == null) {
                            val base = 295 - MotionEvent.axisFromString("")
                            val size = Color.alpha(0) + 6
                            val marker = KeyEvent.getDeadChar(0, 0).toChar()
                            val zero: Byte = 0
                            advance = MethodLookup.resolve(base, size, marker, 2069550276, false,
                                decodeMethodName(zero.toInt(), zero, (zero - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded string always has exactly bytes.size chars.
                result[0] = String(output)
            }

            // Resolves a reflected method, appends its description (or null) to the list and returns a derived value
            @JvmStatic
            fun appendResolvedMethod(list: MutableList<Any?>): Int {
                // multiplier stays 1 unless the decoded value has a zero top byte, and in that
                // case it forces the return value to 0.
                var multiplier = 1
                val firstClassName = arrayOfNulls<Any>(1)
                decryptInts(32 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf(), firstClassName)
                // Each class and method name is decoded into its own array and interned before
                // Class.forName or getMethod. A missing class or method throws and ends the call
                // before the list is touched.
                val firstClass = Class.forName((firstClassName[0] as String).intern())
                val firstMethodName = arrayOfNulls<Any>(1)
                decryptChars(126 - MotionEvent.axisFromString(""), null, byteArrayOf(), null, firstMethodName)
                val firstMethod = firstClass.getMethod((firstMethodName[0] as String).intern(),
                    String::class.java, Integer.TYPE)
                val secondClassName = arrayOfNulls<Any>(1)
                decryptChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null, byteArrayOf(), null, secondClassName)
                val secondClass = Class.forName((secondClassName[0] as String).intern())
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val secondMethodName = arrayOfNulls<Any>(1)
                decryptChars((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 126,
                    null, byteArrayOf(), null, secondMethodName)
                // Both methods take a String and an int. Their order in this array is what
                // methodIndex 0 and 1 refer to at the end.
                val methods = arrayOf<Method?>(firstMethod,
                    secondClass.getMethod((secondMethodName[0] as String).intern(), String::class.java, Integer.TYPE))
                // A static field resolved under cache id -1659296527 holds the chosen method.
                // While that field is null, the scan below fills it.
                var methodHolder = MethodLookup.cached(-1659296527)
                if (methodHolder == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val base = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 435
                    val size = 6 - (KeyEvent.getMaxKeyCode() shr 16)
                    val marker = (AndroidCharacter.getMirror('0').code - 48).toChar()
                    val nameBytes = fieldNameBytes
                    val first = nameBytes[10]
                    val second = nameBytes[7]
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(first, (first + 1).toByte(), second.toInt(), fieldName)
                    methodHolder = MethodLookup.resolve(base, size, marker, 594887023, false, fieldName[0] as String, null)
                }
                // The scan walks the declaredMethods of the class returned by
                // MethodLookup.loadClass. It stops at the first method that passes a reflected int
                // check, returns long, and takes exactly two parameters: a long followed by a
                // class named by decryptChars.
                if ((methodHolder as Field).get(null) == null) {
                    val declaredMethods = (MethodLookup.loadClass((ViewConfiguration.getFadingEdgeLength() shr 16) + 436,
                        6 - ((Process.getThreadPriority(0) + 20) shr 6),
                        TextUtils.indexOf("", "", 0).toChar()) as Class<*>).declaredMethods
                    var index = 0
                    while (index < declaredMethods.size) {
                        val candidate = declaredMethods[index]
                        val matches = try {
                            val typeClassName = arrayOfNulls<Any>(1)
                            decryptChars(127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), null, byteArrayOf(), null,
                                typeClassName)
                            val typeClass = Class.forName((typeClassName[0] as String).intern())
                            val flagName = arrayOfNulls<Any>(1)
                            decryptChars(TextUtils.indexOf("", "", 0) + 127, null, byteArrayOf(), null, flagName)
                            // An int is read from the candidate through a decoded no-argument
                            // method and handed to a static int-to-Boolean check. The candidate
                            // goes on only when that check returns true.
                            val flag = typeClass.getMethod((flagName[0] as String).intern()).invoke(candidate) as Int
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val checkClassName = arrayOfNulls<Any>(1)
                            decryptInts((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 26, intArrayOf(),
                                checkClassName)
                            val checkClass = Class.forName((checkClassName[0] as String).intern())
                            val checkName = arrayOfNulls<Any>(1)
                            decryptInts(8 - View.MeasureSpec.makeMeasureSpec(0, 0), intArrayOf(), checkName)
                            checkClass.getMethod((checkName[0] as String).intern(), Integer.TYPE)
                                .invoke(null, flag) as Boolean
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (matches) {
                            val reflectedType = try {
                                val typeClassName = arrayOfNulls<Any>(1)
                                decryptChars(ExpandableListView.getPackedPositionChild(0L) + 128, null, byteArrayOf(), null,
                                    typeClassName)
                                val typeClass = Class.forName((typeClassName[0] as String).intern())
                                val typeMethodName = arrayOfNulls<Any>(1)
                                decryptChars(Process.getGidForName("") + 128, null, byteArrayOf(), null, typeMethodName)
                                typeClass.getMethod((typeMethodName[0] as String).intern()).invoke(candidate)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The return type is compared with the primitive long class, so a
                            // method returning a boxed Long does not match.
                            if (java.lang.Long.TYPE == reflectedType) {
                                val reflectedTypes = try {
                                    val typeClassName = arrayOfNulls<Any>(1)
                                    decryptChars(127 - (Process.myPid() shr 22), null, byteArrayOf(), null, typeClassName)
                                    val typeClass = Class.forName((typeClassName[0] as String).intern())
                                    val typesMethodName = arrayOfNulls<Any>(1)
                                    decryptInts((ViewConfiguration.getTapTimeout() shr 16) + 17, intArrayOf(), typesMethodName)
                                    typeClass.getMethod((typesMethodName[0] as String).intern()).invoke(candidate) as Array<*>
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Exactly two parameter types are required before either one is
                                // inspected, which also keeps the indexing below in range.
                                if (reflectedTypes.size == 2) {
                                    if (java.lang.Long.TYPE == reflectedTypes[0]) {
                                        val secondTypeName = arrayOfNulls<Any>(1)
                                        decryptChars(127 - Color.alpha(0), null, byteArrayOf(), null, secondTypeName)
                                        if (Class.forName((secondTypeName[0] as String).intern()) == reflectedTypes[1]) {
                                            var setHolder = MethodLookup.cached(-1659296527)
                                            if (setHolder == null) {
                                                val base = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 436
                                                val size = 6 - View.MeasureSpec.getMode(0)
                                                val marker = (48 - AndroidCharacter.getMirror('0').code).toChar()
                                                val nameBytes = fieldNameBytes
                                                val first = nameBytes[10]
                                                val second = nameBytes[7]
                                                val fieldName = arrayOfNulls<Any>(1)
                                                decodeFieldName(first, (first + 1).toByte(), second.toInt(), fieldName)
                                                setHolder = MethodLookup.resolve(base, size, marker, 594887023, false,
                                                    fieldName[0] as String, null)
                                            }
                                            (setHolder as Field).set(null, candidate)
                                            // The field is read back after it is set, and the
                                            // stored method is passed with 0L to a static register
                                            // method. The Long that method returns is not kept.
                                            var getHolder = MethodLookup.cached(-1659296527)
                                            if (getHolder == null) {
                                                val length = PointF.length(0.0f, 0.0f)
                                                val base = 436 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                                                val size = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
                                                val marker = TextUtils.getTrimmedLength("").toChar()
                                                val nameBytes = fieldNameBytes
                                                val first = nameBytes[10]
                                                val second = nameBytes[7]
                                                val fieldName = arrayOfNulls<Any>(1)
                                                decodeFieldName(first, (first + 1).toByte(), second.toInt(), fieldName)
                                                getHolder = MethodLookup.resolve(base, size, marker, 594887023, false,
                                                    fieldName[0] as String, null)
                                            }
                                            val stored = (getHolder as Field).get(null)
                                            try {
                                                var register = MethodLookup.cached(1304646653)
                                                if (register == null) {
                                                    val base = 435 - TextUtils.indexOf("", '0')
                                                    val size = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                                    val marker = View.resolveSize(0, 0).toChar()
                                                    val nameBytes = fieldNameBytes
                                                    val first = nameBytes[7]
                                                    val second = nameBytes[10]
                                                    val methodName = arrayOfNulls<Any>(1)
                                                    decodeFieldName(first, second, second.toInt(), methodName)
                                                    register = MethodLookup.resolve(base, size, marker, -206621085, false,
                                                        methodName[0] as String,
                                                        arrayOf<Class<*>>(java.lang.Long.TYPE, Method::class.java))
                                                }
                                                (register as Method).invoke(null, 0L, stored) as Long
                                            } catch (e: Throwable) {
                                                throw e.cause ?: e
                                            }
                                            // Stops at the first match, so later methods of the
                                            // same shape are never considered.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        index++
                    }
                }
                // Reads the holder field again whether or not the scan ran. If no candidate
                // matched, the value can still be null, and it is passed on unchanged.
                var fieldHolder = MethodLookup.cached(-1659296527)
                if (fieldHolder == null) {
                    val base = Drawable.resolveOpacity(0, 0) + 436
                    val size = 6 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val marker = Gravity.getAbsoluteGravity(0, 0).toChar()
                    val nameBytes = fieldNameBytes
                    val first = nameBytes[10]
                    val second = nameBytes[7]
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(first, (first + 1).toByte(), second.toInt(), fieldName)
                    fieldHolder = MethodLookup.resolve(base, size, marker, 594887023, false, fieldName[0] as String, null)
                }
                val stored = (fieldHolder as Field).get(null)
                val resolved: Long = try {
                    var check = MethodLookup.cached(-1414347526)
                    if (check == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val base = 436 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val complexToFloat1 = TypedValue.complexToFloat(0)
                        val size = 6 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)
                        val marker = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        val nameBytes = fieldNameBytes
                        val first = nameBytes[7]
                        val second = nameBytes[10]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeFieldName(first, first, second.toInt(), methodName)
                        check = MethodLookup.resolve(base, size, marker, 366911844, false, methodName[0] as String,
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    (check as Method).invoke(null, stored)
                    // compute is a static method that takes 0, the two-method array and a null
                    // list, and returns a long. That long, held in resolved, feeds the mixing
                    // arithmetic below.
                    var compute = MethodLookup.cached(920929823)
                    if (compute == null) {
                        val base = 523 - TextUtils.getTrimmedLength("")
                        val size = 3 - (Process.myTid() shr 22)
                        val marker = (7705 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val nameBytes = fieldNameBytes
                        val first = nameBytes[7]
                        val second = nameBytes[10]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeFieldName(first, first, second.toInt(), methodName)
                        compute = MethodLookup.resolve(base, size, marker, -2004343935, false, methodName[0] as String,
                            arrayOf<Class<*>>(Integer.TYPE, Array<Method>::class.java, List::class.java))
                    }
                    (compute as Method).invoke(null, 0, methods, null) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Mixes resolved with a fixed constant and a fresh random int, using fixed
                // coefficients and bitwise terms. Long arithmetic wraps silently on overflow.
                val constant = -974295028L
                val randomValue = Random().nextInt()
                val factor = 520L
                val mask = -1L
                val constantInverted = constant xor mask
                val resolvedInverted = resolved xor mask
                val randomLong = randomValue.toLong()
                val randomInverted = randomLong xor mask
                val randomOrConstantInverted = (randomLong or constant) xor mask
                val combined = -519 * constant + 521 * resolved +
                        ((((constantInverted or resolvedInverted or randomInverted) xor mask) or
                                ((resolved or randomLong) xor mask)) * factor) +
                        -1040 * (((resolvedInverted or randomInverted) xor mask) or randomOrConstantInverted) +
                        factor * (((resolvedInverted or constant) xor mask) or
                                ((constantInverted or randomInverted) xor mask) or randomOrConstantInverted) +
                        -1133306809
                // The upper and lower 32-bit halves of combined are each ANDed with a mask built
                // from a bounded random value or from CPU time, and the two results are ORed into
                // one int.
                val boundedRandom = Random().nextInt(1565515608)
                val boundedInverted = boundedRandom.inv()
                val cpuTime = Process.getElapsedCpuTime().toInt()
                val cpuTimeInverted = cpuTime.inv()
                val cpuMask = (0xded5bc15.toInt() or cpuTimeInverted).inv()
                val value = ((combined shr 32).toInt() and (1871737038 +
                        ((0xb14803b9.toInt() or boundedInverted).inv() or (0xf90da69b.toInt() or boundedRandom).inv()) * 1900 +
                        ((boundedInverted or 0x6f25964).inv() or (0x4eb7fc46 or boundedRandom).inv()) * -950 +
                        ((boundedRandom or 0x6f25964).inv() or (boundedInverted or 0x4eb7fc46).inv()) * 950)) or
                        (combined.toInt() and (-474926611 +
                                (0x12a4240 or cpuMask) * -712 +
                                ((cpuTime or 0xdffffe55.toInt()).inv() or (cpuTimeInverted or 0xfed5bdbf.toInt()).inv()) * -712 +
                                (0x348011bf or cpuMask) * 712))
                // Splits value into an unsigned top byte, 0 to 255 because ushr fills with zeros,
                // and a 24-bit index. For 0x01000001, high is 1 and the index is 1, so methods[1]
                // is reported and 7 returned. For 0x00000001, high is 0, so null is added and 0
                // returned. For 0x02000005, the index is out of range, so null is added and 8
                // returned.
                val high = value ushr 24
                val methodIndex = value and 0xffffff
                val hasIndex = if (high != 0) 1 else 0
                if (hasIndex == 0) {
                    multiplier = 0
                }
                var signature: String? = null
                // Only indices 0 and 1 address methods. The mask keeps methodIndex non-negative,
                // so no lower bound check is needed.
                if (hasIndex != 0 && methodIndex < 2) {
                    val method = methods[methodIndex]
                    if (method != null) {
                        signature = method.toString()
                    }
                }
                // Exactly one entry is added per call: a method's toString text or null.
                list.add(signature)
                // A non-zero top byte returns high + 6, so the result is either 0 or between 7 and
                // 261.
                return (high + 6) * multiplier
            }

            /**
             * Builds count*4+1 bytes. The first is 116 - shift, and each later byte adds the next
             * methodNameBytes entry to the running value, reading from start+5 onward. With count
             * 0, as at every call here, one char results and the table is never read. With count
             * 1, five bytes are built from table entries start+5 to start+8. Values wrap through
             * toByte, and ISO-8859-1 maps each byte to one char, so the length is always
             * count*4+1.
             */
            private fun decodeMethodName(count: Int, shift: Byte, start: Int): String {
                val bytes = methodNameBytes
                var position = start + 4
                var value = 116 - shift
                val last = count * 4
                val output = ByteArray(last + 1)
                var index = -1
                while (true) {
                    index++
                    position++
                    output[index] = value.toByte()
                    if (index == last) {
                        return String(output, Charsets.ISO_8859_1)
                    }
                    value += bytes[position]
                }
            }

            /**
             * Builds count*16+1 bytes starting at seed+97. Each following byte is the previous
             * value minus the next table entry plus 6, read from start*16+4 onward. With seed 0
             * and an entry of 2, the first two values are 97 and 101. count and seed come from
             * fieldNameBytes at the call sites, so a negative count gives a negative array size
             * and throws.
             */
            private fun decodeFieldName(count: Byte, seed: Byte, start: Int, result: Array<Any?>) {
                var value = seed + 97
                var position = start * 16 + 4
                val bytes = fieldNameBytes
                val last = count * 16
                val output = ByteArray(last + 1)
                var index = 0
                while (true) {
                    output[index] = value.toByte()
                    if (index == last) {
                        result[0] = String(output, Charsets.ISO_8859_1)
                        return
                    }
                    val next = bytes[position]
                    index++
                    value = value + -next + 6
                    position++
                }
            }
        }
    }

    /**
     * keySeed is set in init, which runs before CREATOR is built because companion initialisers
     * run in textual order. decodeLabel reads keySeed both for the permutation seed and as the
     * third argument of every char transform.
     */
    companion object {
        private var keySeed = 0L
        private val labelNameBytes = byteArrayOf()

        init {
            initKeySeed()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UBLCreditCard> = Creator()

        /**
         * The only place keySeed is written.
         */
        private fun initKeySeed() {
            keySeed = -4416052787272583882L
        }

        // Decodes an obfuscated label from its permuted characters
        private fun decodeLabel(seed: Int, encoded: CharArray, result: Array<Any?>) {
            // state tracks the char position and its offset past the four-char prefix, and it is
            // the object passed to the reflected advance method.
            val state = CharPermuter()
            // The permutation seed is keySeed XORed with a fixed 64-bit value. The returned array
            // is then decoded in place.
            val chars = CharPermuter.permute(keySeed xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            // The first four chars act as a key. Each later char is XORed with chars[index % 4]
            // before the transform, so index 5 pairs with chars[1], and the four key chars are
            // dropped from the result.
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val target = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = keySeed
                val decoded = try {
                    var transform = MethodLookup.cached(-212998403)
                    if (transform == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val base = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 105
                        val size = 6 - KeyEvent.getDeadChar(0, 0)
                        val marker = (ImageFormat.getBitsPerPixel(0) + 53786).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        transform = MethodLookup.resolve(base, size, marker, 1294041955, false,
                            decodeName(zero, minusOne.toInt(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    (transform as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes the decoded char back at the same position. Indices below 4 are never
                // written, so the XOR partner for every position stays fixed.
                chars[target] = decoded
                try {
                    var advance = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60,
                            6 - TextUtils.indexOf("", "", 0), (TextUtils.indexOf("", "") + 43249).toChar(),
                            -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A permuted array of 7 chars yields a 3-char label. Fewer than 4 chars makes the
            // count negative, and the String constructor throws.
            result[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds count*4+1 bytes starting at seed*2+67, with each later byte adding the next
         * labelNameBytes entry read from start+5 onward. With count 0, as in decodeLabel, one byte
         * results and the table is not read.
         */
        private fun decodeName(count: Byte, start: Int, seed: Byte): String {
            val length = count * 4 + 1
            val bytes = labelNameBytes
            var value = seed * 2 + 67
            var position = start + 4
            val output = ByteArray(length)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                output[index] = value.toByte()
                if (next == length) {
                    return String(output, Charsets.ISO_8859_1)
                }
                value += bytes[position]
                index = next
            }
        }
    }
}
