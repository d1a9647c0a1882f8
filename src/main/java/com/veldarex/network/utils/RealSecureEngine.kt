/*
 * Encrypts a JSON payload with javax.crypto into text built by bytesToHex, and decrypts such text
 * back to UTF-8, with a key built from getKeyAES(). Before either cipher step, encrypt and decrypt
 * decode class and member names at run time through decodeChars and decodeBytes and resolve
 * reflective members through MethodLookup. When a static field reached that way is still null,
 * they scan a loaded class for a matching method and store it there. They then derive a packed
 * 32-bit value whose high byte must be zero for the cipher step to be reached, and the parity of
 * the shared companion counters picks further branches. Any exception on the way makes each method
 * return its own input unchanged.
 */
package com.veldarex.network.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import app.reflect.CounterHolder
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Has no instance fields; the only per-object input is System.identityHashCode(this), which feeds
 * the check values in encrypt and decrypt. All mutable state lives in the companion object and is
 * shared by every instance.
 */
class RealSecureEngine : SecureEngine {

    /**
     * Holds the tables and keys read by the decode helpers and the counters that change on every
     * call; every member is private, so only this class reads or writes them.
     */
    companion object {
        /**
         * Byte stream that buildString steps through when asked for more than one byte; its size
         * is also read at the decodeBytes advancer lookups.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private const val offsetD: Int = 245
        /**
         * flowState and flowStateAlt are each set to (the other + a constant) % 128 inside
         * decodeChars and decodeBytes; decodeChars throws at its end when its last step value is
         * odd.
         */
        private var flowState: Int = 0
        private var flowStateAlt: Int = 1
        /**
         * Read by decodeName and at the call sites at indices 7, 10 and 11, so those reads need at
         * least 12 entries.
         */
        private val nameTable: ByteArray = byteArrayOf()
        private const val keyOffset: Int = 179
        /**
         * Set as (the other + a positive constant) % 128 in encrypt and decrypt; starting from 0
         * and 1, they stay in 0..127, and the parity of each new step picks which branch runs.
         * Because they are shared, the branch one call takes depends on earlier calls.
         */
        private var opSlotA: Int = 0
        private var opSlotB: Int = 1
        /**
         * Round keys for decodeChars: longKeyA and charKeyA enter the shifted term of the first
         * and second half-update, while charKeyC and charKeyB go to the mixer as its fourth
         * argument.
         */
        private var charKeyA: Char = '\u91f4'
        private var charKeyB: Char = '\ubeea'
        private var longKeyA: Char = '\ubcdd'
        private var charKeyC: Char = '\u294d'
        /**
         * Source table for decodeBytes; each call maps every entry into a new array and leaves
         * this field as it was. If it is null, the mapping is skipped and the later table reads
         * throw on the !! operator.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed to the seed mapper on each decodeBytes call; the mapped result is subtracted from
         * every output char.
         */
        private var tableSeed: Int = 2083946448
        /**
         * Select the decodeBytes input source. useArrayFlag is tested first, so while it is true
         * only the byteArray branch runs; no code in this class reassigns either flag.
         */
        private var useTableFlag: Boolean = true
        private var useArrayFlag: Boolean = true
    }

    /**
     * Returns the bytesToHex text of the cipher output for jsonPayload, or jsonPayload itself when
     * any step throws or a check fails.
     */
    override fun encrypt(jsonPayload: String): String {
        // Declared outside the try so later blocks can read them; every block here catches
        // Exception and falls back to jsonPayload.
        val collected: MutableList<String?>
        val payloadLength: Int
        val methods: Array<Method?>
        val fieldSet: Boolean
        try {
            collected = ArrayList()
            payloadLength = jsonPayload.length
            // lookup holds one Method, found by name on a decoded class with a single ByteArray
            // parameter; later it is passed to the counter call as an Array<Method?>.
            val lookup = arrayOfNulls<Method>(1)
            val classOut = arrayOfNulls<Any>(1)
            // decodeChars writes its result into classOut[0]. The length reduces to 19 because the
            // default scroll delay in milliseconds is far below 65536, so shifting it right by 16
            // gives 0.
            decodeChars((ViewConfiguration.getScrollDefaultDelay() shr 16) + 19, charArrayOf(), classOut)
            val targetClass = Class.forName((classOut[0] as String).intern())
            val nameOut = arrayOfNulls<Any>(1)
            // decodeBytes gets shiftA 127, since the minimum fling velocity shifted right by 16 is
            // 0; its output is the method name looked up on the next line.
            decodeBytes((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null, byteArrayOf(), null, nameOut)
            lookup[0] = targetClass.getMethod((nameOut[0] as String).intern(), ByteArray::class.java)
            methods = lookup
            // MethodLookup.cached returns the member resolved before under this id, or null; only
            // on null are the resolve arguments computed and resolve called.
            var holder = MethodLookup.cached(-1659296527)
            if (holder == null) {
                // On a miss the arguments reduce to start 436, size 6 and tag 0: axisFromString of
                // an empty string is -1, and thread priority plus 20 lies in 0..39, which shifted
                // right by 6 is 0.
                val start = MotionEvent.axisFromString("") + 437
                val size = 6 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val tag = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                val b = nameTable[7]
                val b1 = nameTable[10]
                val out = arrayOfNulls<Any>(1)
                // decodeName takes nameTable[7] as count, nameTable[7] + 2 as start and
                // nameTable[10] as offset; every lookup of this id in the class builds the same
                // triple.
                decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                holder = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
            }
            // The resolved member is used as a static Field; fieldSet records whether it already
            // holds a value, which decides whether the scan below runs.
            fieldSet = (holder as Field).get(null) != null
        } catch (e: Exception) {
            // A failure in name decoding, class loading or lookup ends encrypt here with the input
            // returned as it came.
            return jsonPayload
        }

        // Finds the declared method that the cached field is set to when it is still empty.
        if (!fieldSet) {
            // Moves opSlotB without branching on the result; later parity checks read it.
            val step = opSlotA + 123
            opSlotB = step % 128
            val declaredMethods: Array<Method>
            val methodCount: Int
            var index: Int
            try {
                // The arguments reduce to 436, 6 and char 0: indexOf of an empty pattern in an
                // empty string at 0 is 0, and indexOf of '0' in an empty string is -1.
                declaredMethods = (MethodLookup.loadClass(
                    TextUtils.indexOf("", "", 0) + 436,
                    TextUtils.indexOf("", "", 0, 0) + 6,
                    (TextUtils.indexOf("", '0') + 1).toChar()
                ) as Class<*>).declaredMethods
                methodCount = declaredMethods.size
                index = 0
            } catch (e: Exception) {
                return jsonPayload
            }
            // Walks declaredMethods in order and stops at the first method that passes every
            // check. If none matches, the loop ends with the field still null and encrypt goes on.
            while (true) {
                if (index >= methodCount) {
                    break
                }
                // opSlotA advances once per visited candidate, so the parity used after a match
                // depends on how many methods came before it.
                val loopStep = opSlotB + 11
                opSlotA = loopStep % 128
                val method: Method
                try {
                    method = declaredMethods[index]
                    var matched = false
                    val passes: Boolean
                    try {
                        // Decodes an owner class of length 24 (lastIndexOf gives -1, plus 25) and
                        // a member name of length 12 when thread CPU time is not below -1; that
                        // member is called on the candidate and its int result becomes the
                        // argument of the static boolean check.
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 25, charArrayOf(), classOut)
                        val ownerClass = Class.forName((classOut[0] as String).intern())
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeChars(13 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1), charArrayOf(), nameOut)
                        val args = arrayOf<Any?>(ownerClass.getMethod((nameOut[0] as String).intern()).invoke(method) as Int)
                        val checkClassOut = arrayOfNulls<Any>(1)
                        decodeBytes(Color.blue(0) + 127, null, byteArrayOf(), null, checkClassOut)
                        val checkClass = Class.forName((checkClassOut[0] as String).intern())
                        val checkNameOut = arrayOfNulls<Any>(1)
                        decodeChars(8 - View.combineMeasuredStates(0, 0), charArrayOf(), checkNameOut)
                        // The check class comes from decodeBytes with shiftA 127 and its static
                        // method takes one int; a false result skips the candidate.
                        passes = checkClass.getMethod((checkNameOut[0] as String).intern(), Integer.TYPE)
                            .invoke(null, *args) as Boolean
                    } catch (t: Throwable) {
                        // Rethrows the cause of a failed reflective call so the outer catch sees
                        // it and returns jsonPayload; a Throwable that is not an Exception leaves
                        // encrypt.
                        throw t.cause ?: t
                    }
                    if (passes) {
                        val reflected: Any?
                        try {
                            val classOut = arrayOfNulls<Any>(1)
                            decodeChars(TextUtils.lastIndexOf("", '0') + 25, charArrayOf(), classOut)
                            val ownerClass = Class.forName((classOut[0] as String).intern())
                            val nameOut = arrayOfNulls<Any>(1)
                            // Same owner class, a member name of length 13 because
                            // MeasureSpec.getMode(0) is 0; the result is compared with the
                            // primitive long class next.
                            decodeChars(View.MeasureSpec.getMode(0) + 13, charArrayOf(), nameOut)
                            reflected = ownerClass.getMethod((nameOut[0] as String).intern()).invoke(method)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // Only candidates whose reflected value is exactly long.class reach the
                        // array check.
                        if (java.lang.Long.TYPE == reflected) {
                            val reflectedArray: Array<Any?>
                            try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeChars(24 - (android.os.Process.myPid() shr 22), charArrayOf(), classOut)
                                val ownerClass = Class.forName((classOut[0] as String).intern())
                                val nameOut = arrayOfNulls<Any>(1)
                                // Name length 17, since getGidForName of an empty name gives -1
                                // and 16 - (-1) is 17; the returned array must have two entries,
                                // the first being long.class.
                                decodeChars(16 - android.os.Process.getGidForName(""), charArrayOf(), nameOut)
                                @Suppress("UNCHECKED_CAST")
                                reflectedArray = ownerClass.getMethod((nameOut[0] as String).intern())
                                    .invoke(method) as Array<Any?>
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            if (reflectedArray.size == 2 && java.lang.Long.TYPE == reflectedArray[0]) {
                                val out = arrayOfNulls<Any>(1)
                                // Class name of length 24, again using getGidForName's -1; the
                                // candidate matches only when the second array entry is that
                                // class.
                                decodeChars(android.os.Process.getGidForName("") + 25, charArrayOf(), out)
                                if (Class.forName((out[0] as String).intern()) == reflectedArray[1]) {
                                    matched = true
                                }
                            }
                        }
                    }
                    // Unmatched candidates advance the index here; a match falls through to the
                    // store steps.
                    if (!matched) {
                        index++
                        continue
                    }
                } catch (e: Exception) {
                    return jsonPayload
                }
                // An even foundStep takes the path that invokes with 1L; an odd one falls through
                // to the path that passes 0L, and both end the scan with break. Example: opSlotA 5
                // gives 32, even, so 1L is used.
                val foundStep = opSlotA + 27
                opSlotB = foundStep % 128
                if (foundStep % 2 == 0) {
                    try {
                        // Fetches the static field and sets it to the matched method, so later
                        // calls find it non-null and skip the scan; on a miss the arguments again
                        // reduce to 436, 6 and tag 0, as PointF.length(0, 0) is 0.0.
                        var holder = MethodLookup.cached(-1659296527)
                        if (holder == null) {
                            val start = 436 - (KeyEvent.getMaxKeyCode() shr 16)
                            val length = PointF.length(0.0f, 0.0f)
                            val size = 6 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val tag = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                            val b = nameTable[7]
                            val b1 = nameTable[10]
                            val out = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                            holder = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
                        }
                        (holder as Field).set(null, method)
                        // Fetches the same field again and reads back the value just stored, which
                        // becomes the invoker's second argument.
                        var holder2 = MethodLookup.cached(-1659296527)
                        if (holder2 == null) {
                            val start = 436 - TextUtils.getTrimmedLength("")
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            // The global action key timeout is positive, so size is 7 - 1 = 6; a
                            // positive friction gives sign 1, and 1 - 1 gives tag 0.
                            val size = 7 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            val friction = ViewConfiguration.getScrollFriction()
                            val tag = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
                            val b = nameTable[7]
                            val b1 = nameTable[10]
                            val out = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                            holder2 = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
                        }
                        val current = (holder2 as Field).get(null)
                        try {
                            // Arguments are (Long, Method), matching the parameter types handed to
                            // resolve below; the returned Long is not kept.
                            val args = arrayOfNulls<Any>(2)
                            args[1] = current
                            args[0] = 1L
                            var invoker = MethodLookup.cached(1304646653)
                            if (invoker == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                // getMinVolume is 0.0, so start is 436; positive friction plus 5
                                // gives size 6; -1 minus getGidForName's -1 gives tag 0.
                                val start = 436 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val friction = ViewConfiguration.getScrollFriction()
                                val size = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 5
                                val tag = (-1 - android.os.Process.getGidForName("")).toChar()
                                val b = (-nameTable[10]).toByte()
                                val b1 = (-nameTable[11]).toByte()
                                val out = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b, b1.toInt(), out)
                                invoker = MethodLookup.resolve(start, size, tag, -206621085, false, out[0] as String,
                                    arrayOf<Class<*>>(java.lang.Long.TYPE, Method::class.java))
                            }
                            (invoker as Method).invoke(null, *args) as Long
                            // Leaves the while loop after the first successful store, so the 0L
                            // path below is not reached.
                            break
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    } catch (e: Exception) {
                        return jsonPayload
                    }
                }
                try {
                    // Path for an odd foundStep: it stores the same method in the field and then
                    // invokes with 0L instead of 1L.
                    var holder = MethodLookup.cached(-1659296527)
                    if (holder == null) {
                        // size is 5 minus indexOf's -1, so 6, and the scroll bar fade duration
                        // shifted right by 16 gives tag 0; start depends on the low byte of
                        // getModifierMetaStateMask.
                        val start = KeyEvent.getModifierMetaStateMask().toByte() + 437
                        val size = 5 - TextUtils.indexOf("", '0', 0)
                        val tag = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val b = nameTable[7]
                        val b1 = nameTable[10]
                        val out = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                        holder = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
                    }
                    (holder as Field).set(null, method)
                    var holder2 = MethodLookup.cached(-1659296527)
                    if (holder2 == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        // Positive CPU time gives start 436, getPackedPositionGroup(0L) is 0 so
                        // size is 6, and positive friction gives tag 1 - 1 = 0.
                        val start = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 435
                        val size = 6 - ExpandableListView.getPackedPositionGroup(0L)
                        val friction = ViewConfiguration.getScrollFriction()
                        val tag = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                        val b = nameTable[7]
                        val b1 = nameTable[10]
                        val out = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                        holder2 = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
                    }
                    val current = (holder2 as Field).get(null)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = current
                        // 0L here instead of 1L is the only difference from the even path's
                        // invoker arguments.
                        args[0] = 0L
                        var invoker = MethodLookup.cached(1304646653)
                        if (invoker == null) {
                            // axisFromString gives -1, so start 436; complexToFraction of 0 is
                            // 0.0, so size 6.
                            val start = 435 - MotionEvent.axisFromString("")
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val size = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val tag = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val b = (-nameTable[10]).toByte()
                            val b1 = (-nameTable[11]).toByte()
                            val out = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b, b1.toInt(), out)
                            invoker = MethodLookup.resolve(start, size, tag, -206621085, false, out[0] as String,
                                arrayOf<Class<*>>(java.lang.Long.TYPE, Method::class.java))
                        }
                        (invoker as Method).invoke(null, *args) as Long
                        break
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                } catch (e: Exception) {
                    return jsonPayload
                }
            }
        }

        // Copies taken inside the try so the description and key steps after it can use them.
        val lengthCopy: Int
        var highBits: Int
        val flag: Int
        val lowBits: Int
        val methodsCopy: Array<Method?>
        try {
            // Reads the field again after the scan; it may still be null if no declared method
            // matched.
            var holder = MethodLookup.cached(-1659296527)
            if (holder == null) {
                // Color.red(0) is 0 and the fade duration shifted right by 16 is 0, giving 436 and
                // 6; axisFromString's -1 plus 1 gives tag 0.
                val start = Color.red(0) + 436
                val size = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
                val tag = (MotionEvent.axisFromString("") + 1).toChar()
                val b = nameTable[7]
                val b1 = nameTable[10]
                val out = arrayOfNulls<Any>(1)
                decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                holder = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
            }
            val current = (holder as Field).get(null)
            try {
                // The hook receives the field value as its only argument, and its return value is
                // not used.
                val args = arrayOf<Any?>(current)
                var hook = MethodLookup.cached(-1414347526)
                if (hook == null) {
                    val complex = TypedValue.complexToFloat(0)
                    val start = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 436
                    val size = Color.alpha(0) + 6
                    // Color.rgb(0, 0, 0) is the opaque black int -16777216, so adding 16777216
                    // gives tag 0.
                    val tag = (Color.rgb(0, 0, 0) + 16777216).toChar()
                    val b = (-nameTable[10]).toByte()
                    val b1 = nameTable[7]
                    val b2 = (-nameTable[11]).toByte()
                    val out = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), b1, b2.toInt(), out)
                    hook = MethodLookup.resolve(start, size, tag, 366911844, false, out[0] as String,
                        arrayOf<Class<*>>(Any::class.java))
                }
                (hook as Method).invoke(null, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val longValue: Long
            try {
                // Arguments (0, methods, null) match the (int, Method[], List) parameter types
                // given to resolve; the Long returned is the one call result that feeds total.
                val args = arrayOfNulls<Any>(3)
                args[2] = null
                args[1] = methods
                args[0] = 0
                var counter = MethodLookup.cached(920929823)
                if (counter == null) {
                    // getGidForName's -1 gives start 523, argb of all zeros gives size 3, and a
                    // thread time not below -1 gives tag 7704 + 1 = 7705.
                    val start = 522 - android.os.Process.getGidForName("")
                    val size = 3 - Color.argb(0, 0, 0, 0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val tag = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 7704).toChar()
                    val b = (-nameTable[10]).toByte()
                    val b1 = nameTable[7]
                    val b2 = (-nameTable[11]).toByte()
                    val out = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), b1, b2.toInt(), out)
                    counter = MethodLookup.resolve(start, size, tag, -2004343935, false, out[0] as String,
                        arrayOf<Class<*>>(Integer.TYPE, Array<Method>::class.java, List::class.java))
                }
                longValue = (counter as Method).invoke(null, *args) as Long
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // total combines base, longValue and the identity hash with fixed multipliers and
            // bitwise terms in 64-bit arithmetic, where multiplication wraps on overflow.
            val base = -222461158L
            val identityHashCode = System.identityHashCode(this)
            val factor = -721L
            lengthCopy = payloadLength
            val hash = identityHashCode.toLong()
            methodsCopy = methods
            val allOnes = -1L
            val notBase = base xor allOnes
            val notLong = longValue xor allOnes
            val neither = (base or longValue) xor allOnes
            val total = factor * base + factor * longValue +
                    1444 * ((hash xor allOnes) or ((notBase or notLong) xor allOnes) or neither) +
                    -1444 * (neither or ((base or hash) xor allOnes) or ((hash or longValue) xor allOnes)) +
                    722 * ((allOnes xor (notLong or base)) or ((notBase or longValue) xor allOnes)) + -1885140679
            // The boot clock truncated to Int feeds the mask for the high half of total and the
            // identity hash feeds the mask for the low half; combined ORs the two masked halves.
            val elapsed = SystemClock.elapsedRealtime().toInt()
            val notElapsed = elapsed.inv()
            val identityHashCode1 = System.identityHashCode(this)
            val combined = ((total shr 32).toInt() and (-498376112 +
                    ((0xd5d5994f.toInt() or elapsed).inv() or (0xfeef7fb5.toInt() or notElapsed).inv()) * 497 +
                    ((elapsed or 0xfeef7fb5.toInt()).inv() or ((0xd590914f.toInt() or notElapsed).inv() or 0x450800)) * 497)) or
                    (total.toInt() and (1771465493 +
                            ((0xda7b664c.toInt() or identityHashCode1).inv() or 0x48010a2) * 576 +
                            ((identityHashCode1.inv() or 0xdefb76ee.toInt()).inv() or 0x80510000.toInt()) * 576 + 539323520))
            // ushr keeps the top byte as 0..255 and the mask keeps lowBits in 0..16777215.
            // Example: combined 0x01000000 gives highBits 1, lowBits 0 and flag 1; combined
            // 0x00000005 gives highBits 0, lowBits 5 and flag 0.
            highBits = combined ushr 24
            lowBits = combined and 0xffffff
            flag = if (highBits != 0) 1 else 0
        } catch (e: Exception) {
            return jsonPayload
        }

        val description: String?
        if (flag == 0 || lowBits >= 1) {
            // lowBits is never negative, so the other branch needs flag 1 and lowBits 0 and can
            // only index methodsCopy[0].
            description = null
        } else {
            // An even step reads the description of methodsCopy[0]; an odd step reads the entry,
            // throws NullPointerException and returns jsonPayload. Example: opSlotB 3 gives 80,
            // even, so the description is read.
            val step = opSlotB + 77
            opSlotA = step % 128
            val parity = step % 2
            try {
                if (parity == 0) {
                    description = methodsCopy[lowBits]?.toString()
                } else {
                    methodsCopy[lowBits]
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                return jsonPayload
            }
        }

        val keyAesBytes: ByteArray
        val inputLength: Int
        try {
            // collected receives the description, or null when the branch above was skipped.
            collected.add(description)
            // Gate on the high byte: with flag 1, highBits is at least 1, the sum at least 7 and
            // the product nonzero, so RuntimeException leads to returning jsonPayload. Example:
            // highBits 0 gives 6 * 0 = 0 and encrypt goes on; highBits 2 gives 8 * 1 = 8 and
            // encrypt returns its input.
            highBits += 6
            if (highBits * flag != 0) {
                throw RuntimeException(lengthCopy.toString())
            }
            // The key is the UTF-8 encoding of getKeyAES(); if its length does not suit the
            // cipher, init throws and encrypt returns jsonPayload.
            keyAesBytes = getKeyAES().toByteArray(StandardCharsets.UTF_8)
            val length = jsonPayload.length
        } catch (e: Exception) {
            return jsonPayload
        }
        // An odd lengthStep assigns inputLength and continues; an even one throws
        // NullPointerException and returns jsonPayload. Example: opSlotA 2 gives 101, odd, so
        // encryption proceeds.
        val lengthStep = opSlotA + 99
        opSlotB = lengthStep % 128
        val lengthParity = lengthStep % 2
        try {
            if (lengthParity != 0) {
                inputLength = jsonPayload.length
            } else {
                jsonPayload.length
                throw NullPointerException()
            }
        } catch (e: Exception) {
            return jsonPayload
        }

        try {
            // A new 16-byte IV is built on every call, so each call uses the same IV; decrypt
            // builds its IV the same way, and the two must stay equal for a round trip.
            val encryptionIv = ByteArray(16)
            val ivParamSpec = IvParameterSpec(encryptionIv)
            val algorithmOut = arrayOfNulls<Any>(1)
            // Algorithm name of length 3, since getCapsMode with no requested modes returns 0;
            // decrypt decodes its algorithm with the same length and input, so both sides build
            // the key spec from the same name.
            decodeChars(3 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), algorithmOut)
            val algorithm = (algorithmOut[0] as String).intern()
            val encryptionKeySpec: SecretKey = SecretKeySpec(keyAesBytes, algorithm)
            val transformationOut = arrayOfNulls<Any>(1)
            // Transformation from decodeBytes with shiftA 127, as the long press timeout shifted
            // right by 16 is 0; decrypt passes 127 too, so both directions ask for the same
            // transformation.
            decodeBytes(127 - (ViewConfiguration.getLongPressTimeout() shr 16), null, byteArrayOf(), null, transformationOut)
            val cipher = Cipher.getInstance((transformationOut[0] as String).intern())
            cipher.init(Cipher.ENCRYPT_MODE, encryptionKeySpec, ivParamSpec)
            // The payload is encoded as UTF-8 before encryption and decrypt decodes its result as
            // UTF-8, so non-ASCII text survives a round trip.
            val bytEnc = cipher.doFinal(jsonPayload.toByteArray(StandardCharsets.UTF_8))
            // decrypt reads its input through hexStringToByteArray, so that conversion must undo
            // this one.
            return bytesToHex(bytEnc).toString()
        } catch (e: Exception) {
            return jsonPayload
        }
    }

    /**
     * Returns the UTF-8 text of the deciphered bytes of encryptedHex, or encryptedHex itself when
     * any step throws or a check fails.
     */
    override fun decrypt(encryptedHex: String): String {
        // Unlike encrypt, decrypt moves opSlotA before doing any other work.
        val entryStep = opSlotB + 101
        opSlotA = entryStep % 128
        val bytesEncrypted: ByteArray?
        val collected: MutableList<String?>
        val constructors: Array<Constructor<*>?>
        val fieldSet: Boolean
        try {
            val length = encryptedHex.length
            // Conversion runs first, so if hexStringToByteArray throws on the input, decrypt
            // returns encryptedHex at once.
            bytesEncrypted = hexStringToByteArray(encryptedHex)
            collected = ArrayList()
            // Looks up a declared constructor taking (ByteArray, String) on a decoded class; the
            // one-element array is later passed to the counter as a Constructor array.
            val lookup = arrayOfNulls<Constructor<*>>(1)
            val classOut = arrayOfNulls<Any>(1)
            decodeChars(30 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), classOut)
            lookup[0] = Class.forName((classOut[0] as String).intern())
                .getDeclaredConstructor(ByteArray::class.java, String::class.java)
            constructors = lookup
            var holder = MethodLookup.cached(-1659296527)
            if (holder == null) {
                // The max key code and max fling velocity are below 65536, so shifting right by 16
                // gives 0, and argb of zeros is 0; this yields 436, 6 and tag 0, as in encrypt.
                val start = (KeyEvent.getMaxKeyCode() shr 16) + 436
                val size = 6 - Color.argb(0, 0, 0, 0)
                val tag = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val b = nameTable[7]
                val b1 = nameTable[10]
                val out = arrayOfNulls<Any>(1)
                decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                holder = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
            }
            fieldSet = (holder as Field).get(null) != null
        } catch (e: Exception) {
            return encryptedHex
        }

        // Finds the declared method that the cached field is set to when it is still empty.
        if (!fieldSet) {
            val declaredMethods: Array<Method>
            val methodCount: Int
            var index: Int
            try {
                // Positive elapsed time gives start 436, indexOf gives size 6 and the packed
                // position for group 0 is 0, giving tag 0; these match the arguments of encrypt's
                // loadClass call.
                val elapsed = SystemClock.elapsedRealtime()
                val start = 437 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                val size = TextUtils.indexOf("", "", 0) + 6
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                declaredMethods = (MethodLookup.loadClass(start, size,
                    (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()) as Class<*>).declaredMethods
                methodCount = declaredMethods.size
                index = 0
            } catch (e: Exception) {
                return encryptedHex
            }
            // Unlike encrypt, a method that passes the first three checks is only kept as
            // candidate; the class test depends on parity below, and the index advances at the end
            // of each pass that does not break.
            while (true) {
                if (index >= methodCount) {
                    break
                }
                val method = declaredMethods[index]
                var candidate: Array<Any?>? = null
                try {
                    val passes: Boolean
                    try {
                        val classOut = arrayOfNulls<Any>(1)
                        // Color.rgb(0, 0, 0) is -16777216, so the length is 24, as for encrypt's
                        // owner class; resolveSizeAndState(0, 0, 0) is 0, so the name length is
                        // 12.
                        decodeChars(-16777192 - Color.rgb(0, 0, 0), charArrayOf(), classOut)
                        val ownerClass = Class.forName((classOut[0] as String).intern())
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeChars(View.resolveSizeAndState(0, 0, 0) + 12, charArrayOf(), nameOut)
                        val args = arrayOf<Any?>(ownerClass.getMethod((nameOut[0] as String).intern()).invoke(method) as Int)
                        val checkClassOut = arrayOfNulls<Any>(1)
                        decodeBytes(127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), null, byteArrayOf(), null, checkClassOut)
                        val checkClass = Class.forName((checkClassOut[0] as String).intern())
                        val checkNameOut = arrayOfNulls<Any>(1)
                        decodeChars(8 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(), checkNameOut)
                        passes = checkClass.getMethod((checkNameOut[0] as String).intern(), Integer.TYPE)
                            .invoke(null, *args) as Boolean
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    if (passes) {
                        val reflected: Any?
                        try {
                            val classOut = arrayOfNulls<Any>(1)
                            decodeChars(Color.rgb(0, 0, 0) + 16777240, charArrayOf(), classOut)
                            val ownerClass = Class.forName((classOut[0] as String).intern())
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeChars(13 - TextUtils.getOffsetBefore("", 0), charArrayOf(), nameOut)
                            reflected = ownerClass.getMethod((nameOut[0] as String).intern()).invoke(method)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        if (java.lang.Long.TYPE == reflected) {
                            val reflectedArray: Array<Any?>
                            try {
                                val classOut = arrayOfNulls<Any>(1)
                                decodeChars(24 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), classOut)
                                val ownerClass = Class.forName((classOut[0] as String).intern())
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeChars(17 - TextUtils.indexOf("", "", 0), charArrayOf(), nameOut)
                                @Suppress("UNCHECKED_CAST")
                                reflectedArray = ownerClass.getMethod((nameOut[0] as String).intern())
                                    .invoke(method) as Array<Any?>
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            // Keeps the array only when it has two entries and the first is
                            // long.class.
                            if (reflectedArray.size == 2 && java.lang.Long.TYPE == reflectedArray[0]) {
                                candidate = reflectedArray
                            }
                        }
                    }
                } catch (e: Exception) {
                    return encryptedHex
                }
                if (candidate != null) {
                    // An even foundParity compares candidate[0] with a class whose name length
                    // depends on the touch slop; an odd one compares candidate[1] with a class of
                    // length 24, as encrypt does. Example: opSlotA 1 gives 50, even, so
                    // candidate[0] is tested.
                    val foundStep = opSlotA + 49
                    opSlotB = foundStep % 128
                    val foundParity = foundStep % 2
                    try {
                        val matched: Boolean
                        if (foundParity == 0) {
                            val out = arrayOfNulls<Any>(1)
                            decodeChars(ViewConfiguration.getTouchSlop() % 69 + 14, charArrayOf(), out)
                            matched = Class.forName((out[0] as String).intern()) == candidate[0]
                        } else {
                            val out = arrayOfNulls<Any>(1)
                            decodeChars((ViewConfiguration.getTouchSlop() shr 8) + 24, charArrayOf(), out)
                            matched = Class.forName((out[0] as String).intern()) == candidate[1]
                        }
                        if (matched) {
                            // On a match the method is stored, the invoker is called with 0L and
                            // the scan stops; encrypt's even path passes 1L here instead.
                            var holder = MethodLookup.cached(-1659296527)
                            if (holder == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                // Positive CPU time gives 436, the jump tap timeout shifted right
                                // by 16 gives size 6, and Color.blue(0) gives tag 0.
                                val start = 437 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                val size = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
                                val tag = Color.blue(0).toChar()
                                val b = nameTable[7]
                                val b1 = nameTable[10]
                                val out = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                                holder = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
                            }
                            (holder as Field).set(null, method)
                            var holder2 = MethodLookup.cached(-1659296527)
                            if (holder2 == null) {
                                val start = TextUtils.getCapsMode("", 0, 0) + 436
                                val size = Color.red(0) + 6
                                val tag = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                                val b = nameTable[7]
                                val b1 = nameTable[10]
                                val out = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                                holder2 = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
                            }
                            val current = (holder2 as Field).get(null)
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = current
                                args[0] = 0L
                                var invoker = MethodLookup.cached(1304646653)
                                if (invoker == null) {
                                    val elapsed = SystemClock.elapsedRealtime()
                                    val start = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 435
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val size = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                                    val tag = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                    val b = (-nameTable[10]).toByte()
                                    val b1 = (-nameTable[11]).toByte()
                                    val out = arrayOfNulls<Any>(1)
                                    decodeName(b.toShort(), b, b1.toInt(), out)
                                    invoker = MethodLookup.resolve(start, size, tag, -206621085, false, out[0] as String,
                                        arrayOf<Class<*>>(java.lang.Long.TYPE, Method::class.java))
                                }
                                (invoker as Method).invoke(null, *args) as Long
                                break
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                        }
                    } catch (e: Exception) {
                        return encryptedHex
                    }
                }
                // Reached for every candidate that did not break out, including ones that failed
                // the class test.
                index++
            }
        }

        val encryptedCopy: ByteArray?
        val constructorsCopy: Array<Constructor<*>?>
        var highBits: Int
        val lowBits: Int
        try {
            // Same order as in encrypt: read the field, pass its value to the hook, then call the
            // counter whose Long feeds total.
            var holder = MethodLookup.cached(-1659296527)
            if (holder == null) {
                val start = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 436
                val size = 6 - TextUtils.getOffsetBefore("", 0)
                val friction = ViewConfiguration.getScrollFriction()
                val tag = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                val b = nameTable[7]
                val b1 = nameTable[10]
                val out = arrayOfNulls<Any>(1)
                decodeName(b.toShort(), (b + 2).toByte(), b1.toInt(), out)
                holder = MethodLookup.resolve(start, size, tag, 594887023, false, out[0] as String, null)
            }
            val current = (holder as Field).get(null)
            try {
                val args = arrayOf<Any?>(current)
                var hook = MethodLookup.cached(-1414347526)
                if (hook == null) {
                    val start = 436 - Color.alpha(0)
                    // lastIndexOf gives -1, so size is 6; getOffsetAfter of an empty string at 0
                    // gives tag 0.
                    val size = TextUtils.lastIndexOf("", '0', 0) + 7
                    val tag = TextUtils.getOffsetAfter("", 0).toChar()
                    val b = (-nameTable[10]).toByte()
                    val b1 = nameTable[7]
                    val b2 = (-nameTable[11]).toByte()
                    val out = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), b1, b2.toInt(), out)
                    hook = MethodLookup.resolve(start, size, tag, 366911844, false, out[0] as String,
                        arrayOf<Class<*>>(Any::class.java))
                }
                (hook as Method).invoke(null, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val longValue: Long
            try {
                // Arguments (0, constructors, null) match the parameter types (int, Constructor[],
                // List); this counter has its own id, and decodeName gets b + 1 as start.
                val args = arrayOfNulls<Any>(3)
                args[2] = null
                args[1] = constructors
                args[0] = 0
                var counter = MethodLookup.cached(659037716)
                if (counter == null) {
                    // Edge slop and max drawing cache size shift to 0, giving start 523, size 3
                    // and tag 7705, the same values as encrypt's counter lookup.
                    val start = (ViewConfiguration.getEdgeSlop() shr 16) + 523
                    val size = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3
                    val tag = (7705 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                    val b = (-nameTable[10]).toByte()
                    val b1 = (-nameTable[11]).toByte()
                    val out = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), (b + 1).toByte(), b1.toInt(), out)
                    counter = MethodLookup.resolve(start, size, tag, -1725662326, false, out[0] as String,
                        arrayOf<Class<*>>(Integer.TYPE, arrayOfNulls<Constructor<*>>(0).javaClass, List::class.java))
                }
                longValue = (counter as Method).invoke(null, *args) as Long
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // total mixes base, longValue and the identity hash as in encrypt but with other
            // constants; the masks come from a random int below 1465912433 and the process uid
            // instead of the boot clock and the hash.
            val base = -501734249L
            val identityHashCode = System.identityHashCode(this)
            encryptedCopy = bytesEncrypted
            val factor = -712L
            constructorsCopy = constructors
            val allOnes = -1L
            val notLong = longValue xor allOnes
            val hash = identityHashCode.toLong()
            val notHash = hash xor allOnes
            val mixed = (notHash or base) xor allOnes
            val total = -711 * base + 713 * longValue + (((notLong or base) xor allOnes) or mixed) * factor +
                    factor * (((notLong or notHash or base) xor allOnes) or ((hash or (longValue or base)) xor allOnes)) +
                    712 * (notLong or mixed) + -655348876
            val nextInt = Random().nextInt(1465912433)
            val notNext = nextInt.inv()
            val myUid = android.os.Process.myUid()
            val notUid = myUid.inv()
            val combined = ((total shr 32).toInt() and (-1333430342 +
                    ((0x2bc6755c or notNext).inv() or 0x218002) * 184 +
                    (nextInt or 0x2041510) * -184 +
                    (0xd61c1fb1.toInt() or notNext).inv() * 184)) or
                    (total.toInt() and (-1871736089 +
                            ((0x9318a063.toInt() or notUid).inv() or (0xc291b546.toInt() or myUid).inv()) * 1900 +
                            ((notUid or 0x3d6e4ab9).inv() or (0x6ce75f9c or myUid).inv()) * -950 +
                            ((myUid or 0x3d6e4ab9).inv() or (notUid or 0x6ce75f9c).inv()) * 950))
            // Same split as in encrypt: top byte 0..255, low 24 bits 0..16777215.
            highBits = combined ushr 24
            lowBits = combined and 0xffffff
        } catch (e: Exception) {
            return encryptedHex
        }
        val flag: Int
        // flag is 1 exactly when highBits is nonzero; the else branch also moves opSlotB.
        if (highBits == 0) {
            flag = 0
        } else {
            val step = opSlotA + 35
            opSlotB = step % 128
            flag = 1
        }

        val description: String?
        if (flag == 0 || lowBits >= 1) {
            // Only flag 1 with lowBits 0 reaches constructorsCopy[0]; a null entry there also
            // leaves description null.
            description = null
        } else {
            val constructor = constructorsCopy[lowBits]
            if (constructor == null) {
                description = null
            } else {
                description = constructor.toString()
                val step = opSlotB + 13
                opSlotA = step % 128
                val parity = step % 2
            }
        }

        val secretKey: SecretKey
        val inputLength: Int
        try {
            collected.add(description)
            // Same gate as encrypt: with flag 1 the product is at least 7 and NullPointerException
            // sends decrypt back to encryptedHex; with flag 0 it is 0 and decryption continues.
            highBits += 6
            if (highBits * flag != 0) {
                throw NullPointerException()
            }
            // encrypt builds its key the same way, so a round trip needs getKeyAES() to return the
            // same text on both calls.
            val keyAesBytes = getKeyAES().toByteArray(StandardCharsets.UTF_8)
            val out = arrayOfNulls<Any>(1)
            // Algorithm name of length 3, as in encrypt, because the max key code shifted right by
            // 16 is 0.
            decodeChars(3 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), out)
            val algorithm = (out[0] as String).intern()
            secretKey = SecretKeySpec(keyAesBytes, algorithm)
            inputLength = encryptedHex.length
        } catch (e: Exception) {
            return encryptedHex
        }
        // Moves opSlotA without the even/odd length check that encrypt performs at this point.
        val lengthStep = opSlotB + 47
        opSlotA = lengthStep % 128

        try {
            // Same new 16-byte IV as in encrypt; the two must match for decryption to recover the
            // payload.
            val ivParamSpec = IvParameterSpec(ByteArray(16))
            val transformationOut = arrayOfNulls<Any>(1)
            decodeBytes(127 - (android.os.Process.myPid() shr 22), null, byteArrayOf(), null, transformationOut)
            val customCipher = Cipher.getInstance((transformationOut[0] as String).intern())
            customCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParamSpec)
            // Deciphers the bytes produced by hexStringToByteArray at entry; a wrong key or
            // altered input can throw here, which returns encryptedHex.
            val decrypted = customCipher.doFinal(encryptedCopy)
            return String(decrypted, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            return encryptedHex
        }
    }

    // Restores a string from encoded char pairs; each pair goes through 16 reflective mixing rounds.
    private fun decodeChars(len: Int, input: CharArray, out: Array<Any?>) {
        // Each pair of input chars is transformed in temp and written back to the same positions
        // in chars, so input must have even length or the read of input[index + 1] throws. The
        // outer loop advances only through the advancer call, which receives indexHolder twice.
        val indexHolder = CounterHolder()
        val chars = CharArray(input.size)
        indexHolder.index = 0
        val temp = CharArray(2)
        // flowStateAlt becomes (flowState + 67) % 128; further updates run for each pair and once
        // at the end.
        val step = flowState + 67
        flowStateAlt = step % 128
        while (indexHolder.index < input.size) {
            temp[0] = input[indexHolder.index]
            temp[1] = input[indexHolder.index + 1]
            val roundStep = flowStateAlt + 13
            flowState = roundStep % 128
            if (roundStep % 2 != 0) {
                val quotient = 2 / 2
            }
            // localKeyA starts at 58224 and drops by 40503 after each round, so the last of the 16
            // rounds uses 58224 - 15 * 40503 = -549321; Int holds these values without overflow.
            var localKeyA = 58224
            var round = 0
            while (round < 16) {
                val second = temp[1]
                val first = temp[0]
                // First half-update: the first char plus localKeyA is XORed with its left shift by
                // 4 plus a key taken from longKeyA. This value, the first char shifted right by 5
                // and charKeyC go to the mixer, which returns the new second char from the old
                // one.
                val mixedFirst = (first.code + localKeyA) xor
                        ((first.code shl 4) + (longKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedFirst = first.code ushr 5
                val keyC = charKeyC
                val nextSecond: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyC.code
                    args[2] = shiftedFirst
                    args[1] = mixedFirst
                    args[0] = second.code
                    var mixer = MethodLookup.cached(-1840227751)
                    if (mixer == null) {
                        // Resolves with start 392, size 10 and tag 52783, as PointF.length(0, 0)
                        // is 0.0; buildString with bChA 0 returns a one-byte name without reading
                        // keyBytes.
                        val start = TextUtils.indexOf("", "", 0, 0) + 392
                        val size = 10 - Color.alpha(0)
                        val length = PointF.length(0.0f, 0.0f)
                        val tag = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 52783).toChar()
                        val b: Byte = 0
                        mixer = MethodLookup.resolve(start, size, tag, 742145991, false,
                            buildString(b.toInt(), (b.toInt() or 6).toByte().toShort(), (-1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                    }
                    nextSecond = (mixer as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // temp[1] is updated before the second half-update reads it, so each round uses
                // the fresh value.
                temp[1] = nextSecond
                val firstAgain = temp[0]
                // Second half-update, built like the first from the new second char, charKeyA and
                // charKeyB, producing the new first char.
                val mixedSecond = (nextSecond.code + localKeyA) xor
                        ((nextSecond.code shl 4) + (charKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedSecond = nextSecond.code ushr 5
                val keyB = charKeyB
                val nextFirst: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyB.code
                    args[2] = shiftedSecond
                    args[1] = mixedSecond
                    args[0] = firstAgain.code
                    var mixer = MethodLookup.cached(-1840227751)
                    if (mixer == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val start = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 392
                        val size = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        // The thread id shifted right by 22 is 0 for ids below 4194304, giving tag
                        // 52783 as in the first lookup.
                        val tag = (52783 - (android.os.Process.myTid() shr 22)).toChar()
                        val b: Byte = 0
                        mixer = MethodLookup.resolve(start, size, tag, 742145991, false,
                            buildString(b.toInt(), (b.toInt() or 6).toByte().toShort(), (-1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                    }
                    nextFirst = (mixer as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                temp[0] = nextFirst
                localKeyA -= 40503
                round++
            }

            // The transformed pair goes back to the positions it was read from.
            chars[indexHolder.index] = temp[0]
            chars[indexHolder.index + 1] = temp[1]
            try {
                // The advancer gets indexHolder as both arguments; the while loop ends only if
                // this call moves index forward.
                val args = arrayOf<Any?>(indexHolder, indexHolder)
                var advancer = MethodLookup.cached(874239138)
                if (advancer == null) {
                    val uptime = SystemClock.uptimeMillis()
                    // Positive uptime gives start 408, the key repeat timeout shifted right by 16
                    // gives size 6, and resolveOpacity(0, 0) returns 0 for the tag.
                    val start = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 407
                    val size = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val tag = Drawable.resolveOpacity(0, 0).toChar()
                    val b: Byte = 0
                    advancer = MethodLookup.resolve(start, size, tag, -1971867332, false,
                        buildString(b.toInt(), (b.toInt() or 9).toByte().toShort(), (-1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (advancer as Method).invoke(null, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        // Takes the first len chars; len must not exceed the number of chars produced, or the
        // String constructor throws.
        val result = String(chars, 0, len)
        // An odd endStep throws NullPointerException before out is written; every caller runs this
        // inside a try that turns it into returning its own input.
        val endStep = flowStateAlt + 27
        flowState = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
        out[0] = result
    }

    // Restores a string by reading indices backwards and mapping them through the decoded char table.
    private fun decodeBytes(shiftA: Int, intArray: IntArray?, byteArray: ByteArray, charArray: CharArray?, out: Array<Any?>) {
        // bytesHolder carries index and count for the reflective advancer; each branch reads its
        // input from the last element backwards.
        val bytesHolder = IntPair()
        var decodeTable: CharArray? = charTable
        if (decodeTable != null) {
            val length = decodeTable.size
            val decoded = CharArray(length)
            // Maps each table char through the mapper into a new array, which replaces decodeTable
            // only for this call.
            for (i in 0 until length) {
                val step = flowStateAlt + 51
                flowState = step % 128
                val c = decodeTable[i]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    var mapper = MethodLookup.cached(884647761)
                    if (mapper == null) {
                        // normalizeMetaState(0) is 0, getBitsPerPixel of unknown format 0 is -1
                        // and getMinVolume is 0.0, giving start 48, size 6 and tag 0.
                        val start = 48 - KeyEvent.normalizeMetaState(0)
                        val size = ImageFormat.getBitsPerPixel(0) + 7
                        val minVolume = AudioTrack.getMinVolume()
                        mapper = MethodLookup.resolve(start, size,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(), -1965636913, false, "",
                            arrayOf<Class<*>>(Integer.TYPE))
                    }
                    charValue = (mapper as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                decoded[i] = charValue
            }
            decodeTable = decoded
        }

        // The seed is mapped once per call and subtracted from every output char.
        val seedValue = tableSeed
        val seed: Int
        try {
            val args = arrayOf<Any?>(seedValue)
            var seedMapper = MethodLookup.cached(-527748713)
            if (seedMapper == null) {
                // The jump tap timeout shifted right by 16 is 0, so start is 535; the packed
                // position for group 0 is 0, so size is 3; buildString with bChA 0 gives a
                // one-byte name.
                val start = 535 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val size = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 3
                val minVolume = AudioTrack.getMinVolume()
                val tag = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val b: Byte = 0
                val b1: Byte = b
                seedMapper = MethodLookup.resolve(start, size, tag, 1592218633, false,
                    buildString(b.toInt(), b1.toShort(), (b1 - 1).toByte()),
                    arrayOf<Class<*>>(Integer.TYPE))
            }
            seed = (seedMapper as Method).invoke(null, *args) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }

        // Example: a byteArray of size 3 fills chars[0] from byteArray[2], chars[1] from
        // byteArray[1] and chars[2] from byteArray[0]; with shiftA 127 a byte of -5 reads
        // decodeTable index 122. The signed byte plus shiftA must be a valid table index.
        if (useArrayFlag) {
            val step = flowStateAlt + 75
            flowState = step % 128
            bytesHolder.count = byteArray.size
            val chars = CharArray(bytesHolder.count)
            bytesHolder.index = 0
            while (bytesHolder.index < bytesHolder.count) {
                chars[bytesHolder.index] =
                    (decodeTable!![byteArray[bytesHolder.count - 1 - bytesHolder.index] + shiftA].code - seed).toChar()
                try {
                    val args = arrayOf<Any?>(bytesHolder, bytesHolder)
                    var advancer = MethodLookup.cached(-986271398)
                    if (advancer == null) {
                        // normalizeMetaState(0) gives start 296, getOffsetBefore gives size 6 and
                        // the group of packed 0 gives tag 0; buildString gets bChA 0, so its
                        // one-byte result does not read keyBytes.
                        val start = KeyEvent.normalizeMetaState(0) + 296
                        val size = TextUtils.getOffsetBefore("", 0) + 6
                        val tag = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val b = keyBytes.size.toByte()
                        advancer = MethodLookup.resolve(start, size, tag, 2069550276, false,
                            buildString(0, b.toShort(), (b - 5).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advancer as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            out[0] = String(chars)
            return
        }
        // Reached only if useArrayFlag is false; charArray must then be non-null, and shiftA is
        // subtracted from each char code to get the table index.
        if (useTableFlag) {
            val step = flowState + 123
            flowStateAlt = step % 128
            bytesHolder.count = charArray!!.size
            val chars = CharArray(bytesHolder.count)
            bytesHolder.index = 0
            while (bytesHolder.index < bytesHolder.count) {
                chars[bytesHolder.index] =
                    (decodeTable!![charArray[bytesHolder.count - 1 - bytesHolder.index].code - shiftA].code - seed).toChar()
                try {
                    val args = arrayOf<Any?>(bytesHolder, bytesHolder)
                    var advancer = MethodLookup.cached(-986271398)
                    if (advancer == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // Positive zoom timeout gives start 296 and complexToFloat(0) gives size
                        // 6, the same values as the lookup in the byteArray branch.
                        val start = 297 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                        val complex = TypedValue.complexToFloat(0)
                        val size = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 6
                        val tag = ExpandableListView.getPackedPositionType(0L).toChar()
                        val b = keyBytes.size.toByte()
                        advancer = MethodLookup.resolve(start, size, tag, 2069550276, false,
                            buildString(0, b.toShort(), (b - 5).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advancer as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            out[0] = String(chars)
            return
        }
        // Reached with both flags false: reads intArray backwards, subtracts shiftA for the table
        // index, and advances with a plain increment instead of the advancer.
        bytesHolder.count = intArray!!.size
        val chars = CharArray(bytesHolder.count)
        bytesHolder.index = 0
        while (bytesHolder.index < bytesHolder.count) {
            chars[bytesHolder.index] =
                (decodeTable!![intArray[bytesHolder.count - 1 - bytesHolder.index] - shiftA].code - seed).toChar()
            bytesHolder.index++
        }
        out[0] = String(chars)
    }

    // Builds a lookup name by accumulating the key byte stream.
    private fun buildString(bChA: Int, bChB: Short, bChC: Byte): String {
        // Output length is 1 - 2 * bChA; the first byte is bChB + 112 and each later byte adds the
        // next keyBytes entry, starting at index bChC + 5. Every call here passes bChA 0, so the
        // loop writes one byte and returns before reading source.
        var current = bChB + 112
        val source: ByteArray? = keyBytes
        val size = 1 - bChA * 2
        var sourceIndex = bChC + 4
        val result = ByteArray(size)
        var position: Int
        // keyBytes is declared non-null, so this branch is not taken; if it were, the first byte
        // would be sourceIndex + size.
        if (source == null) {
            position = 0
            current = sourceIndex + size
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            result[position] = current.toByte()
            if (next == size) {
                // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                // string length equals size.
                return String(result, StandardCharsets.ISO_8859_1)
            }
            sourceIndex++
            val delta = source!![sourceIndex]
            position = next
            current += delta
        }
    }

    // Builds a lookup name from the name table.
    private fun decodeName(count: Short, start: Byte, offset: Int, out: Array<Any?>) {
        // Output length is 17 - 16 * count: count 0 gives 17 bytes and count 1 gives 1, while
        // other counts give a negative or oversized length. The first byte is start + 97 and each
        // later byte adds nameTable[offset + 5 + k] + 6 to the one before.
        var current = start + 97
        val step = count * 16
        val source: ByteArray? = nameTable
        var sourceIndex = offset + 4
        val result = ByteArray(17 - step)
        val last = 16 - step
        var position: Int
        if (source == null) {
            current = last + sourceIndex + 6
            position = 0
        } else {
            position = 0
        }
        while (true) {
            // sourceIndex moves before the write, so the first table read, made after the first
            // byte, is at offset + 5.
            sourceIndex++
            result[position] = current.toByte()
            if (position == last) {
                out[0] = String(result, StandardCharsets.ISO_8859_1)
                return
            }
            position++
            current = current + source!![sourceIndex] + 6
        }
    }
}
