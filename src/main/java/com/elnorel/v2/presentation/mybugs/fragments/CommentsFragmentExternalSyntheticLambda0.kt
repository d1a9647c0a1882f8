/*
 * Holds an editor-action listener that hands each IME action to a static handler on
 * CommentsFragment, together with a companion that resolves strings, classes, methods and one
 * static Field at runtime through MethodLookup and Java reflection. Each name
 * collectStackMethodNames needs comes from one of three decoders, which return their result in
 * slot 0 of a one-element array supplied by the caller. decodeCharString works hand in hand with
 * two reflectively found helpers that share a PairHolder with it. collectStackMethodNames fills
 * the static Field by scanning declared methods when it is empty, then calls a collector with a
 * one-element Method array and turns the returned Long into a hit flag and an index. counterMain
 * and counterAlt are companion-wide counters kept in 0..127 whose parity selects between paired
 * branches in every method.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzkg
import com.elnorel.bugreport.databinding.FiFragmentCommentsBinding
import java.lang.reflect.Field
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

// Editor action listener that forwards to the comments fragment's input handler.
class `CommentsFragment$$ExternalSyntheticLambda0` : TextView.OnEditorActionListener {
    @JvmField
    val `f$0`: CommentsFragment

    /**
     * Layout binding passed unchanged as the second handler argument, so the handler always works
     * on the same view hierarchy this listener was built for.
     */
    @JvmField
    val `f$1`: FiFragmentCommentsBinding

    /**
     * Both values are captured once and the instance holds no other state, so a single listener
     * can serve every editor action on the same view.
     */
    constructor(fragment: CommentsFragment, binding: FiFragmentCommentsBinding) {
        this.`f$0` = fragment
        this.`f$1` = binding
    }

    /**
     * The Boolean comes from showInputMethod$lambda$2, so whether the action counts as consumed is
     * decided there; view and event may be null as TextView supplies them and are forwarded
     * untouched.
     */
    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        val zero = 2 % 2
        // Steps the shared counter: with counterMain at 0 the step is 85, counterAlt becomes 85,
        // and the odd value selects the ordinary path below.
        val step = counterMain + 85
        counterAlt = step % 128
        // On an even step the handler is called and a NullPointerException follows, so no result
        // is returned from this branch.
        if (step % 2 == 0) {
            CommentsFragment.`showInputMethod$lambda$2`(this.`f$0`, this.`f$1`, view, i, event)
            throw NullPointerException()
        }
        // Ordinary path: the handler result is kept and returned after the counter is stepped
        // again.
        val handled = CommentsFragment.`showInputMethod$lambda$2`(this.`f$0`, this.`f$1`, view, i, event)
        // Second counter step; with counterMain at 0, next is 43 and counterAlt becomes 43.
        val next = counterMain + 43
        counterAlt = next % 128
        val parity = next % 2
        return handled
    }

    /**
     * Companion state is shared by every listener instance and by collectStackMethodNames, and it
     * is read and written without any locking.
     */
    companion object {
        /**
         * decodeCharString reads cursorA to pick its branches and writes each step, reduced mod
         * 128, into cursorB.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * Table read by decodeStringWithShortKey; collectStackMethodNames also takes its bytes at
         * indices 7, 10 and 11 as keys, offsets and counts for the field and helper name decodes.
         */
        private val encodedBytesD: ByteArray = byteArrayOf()
        /**
         * Every field-name decode passes keyMaskE and 2 as its key, which is 31 and 2 = 2.
         */
        private val keyMaskE: Int = 31
        /**
         * Table read by decodeStringWithIntKey; its byte at index 4, negated, keys the method-name
         * decode in collectStackMethodNames.
         */
        private val encodedBytesA: ByteArray = byteArrayOf()
        private val keyMaskB: Int = 15
        /**
         * Branch counters, each kept in 0..127 by % 128; each step adds a constant, and the parity
         * of the sum decides which branch runs.
         */
        private var counterMain: Int = 0
        private var counterAlt: Int = 1
        /**
         * Combined by xor with a second constant inside decodeCharString; the resulting mask is
         * identical for every char and every call.
         */
        private var seedValue: Long = -1844594232179014165L

        // Decodes the encoded chars through reflectively resolved helpers and stores the string in phantomArray[0].
        private fun decodeCharString(seed: Int, result: CharArray, phantomArray: Array<Any?>) {
            val zero = 2 % 2
            // box carries the seed and the cursor shared with both reflective helpers, which
            // receive it as both Object arguments, so any change they make to box.cursor is seen
            // by the loops here.
            val box = PairHolder()
            box.seed = seed
            val length = result.size
            // One Long slot per input char; an empty result array skips both loops and yields an
            // empty string with no reflective call at all.
            val primArray = LongArray(length)
            box.cursor = 0
            // box.cursor is never incremented in this loop body, so the loop ends only because one
            // of the helpers called with box advances it after each char.
            while (box.cursor < result.size) {
                val idx = box.cursor
                val enc = result[box.cursor]
                // The first helper takes (char code, box, box) and returns a Long; for the char
                // 'A' args[0] is 65.
                val decoded: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = box
                    args[1] = box
                    args[0] = enc.code
                    // findCached returns the Method resolved earlier under this id, so
                    // createLookup runs only on the first miss. Its first arguments come from
                    // platform calls with fixed results: elapsedRealtimeNanos is positive after
                    // boot, giving 37 - 1 = 36; getOffsetBefore on empty text at 0 gives 0, so 6;
                    // Color.green(0) is 0, giving char 36910.
                    var lookup = MethodLookup.findCached(-80743950)
                    if (lookup == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        lookup = MethodLookup.createLookup(
                            37 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            TextUtils.getOffsetBefore("", 0) + 6,
                            (36910 - Color.green(0)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the target's own exception, and a throwable
                    // without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // The same mask is xored into every helper result; only the low 16 bits of the
                // stored Long survive the later toInt().toChar().
                primArray[idx] = decoded xor (seedValue xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(box, box)
                    // Second helper, cached under 2115236661 and typed (Object, Object), called
                    // with box twice after each char; getWindowTouchSlop() shr 8 is 0 for any slop
                    // below 256, and indexOf on empty text gives -1, so the first argument is 30.
                    var lookup = MethodLookup.findCached(2115236661)
                    if (lookup == null) {
                        lookup = MethodLookup.createLookup(
                            TextUtils.indexOf("", '0', 0) + 31,
                            6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The shared cursor is reset before the second pass; left at the end, this loop would
            // convert nothing and the string would be all zero chars.
            box.cursor = 0
            while (box.cursor < result.size) {
                // cursorA + 79 with cursorA at 0 gives 79, which is odd, so the first branch is
                // skipped and cursorB receives 79.
                val step = cursorA + 79
                cursorB = step % 128
                if (step % 2 == 0) {
                    // toInt().toChar() keeps the low 16 bits of the Long, so 0x10041 becomes 'A'.
                    chars[box.cursor] = primArray[box.cursor].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(box, box)
                        // Same helper id as in the first pass; the createLookup arguments here
                        // differ textually, but once the id is cached they are never evaluated.
                        val cached = MethodLookup.findCached(2115236661)
                        ((if (cached == null) MethodLookup.createLookup(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 30,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                            TextUtils.indexOf("", "", 0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        ) else cached) as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Ordinary path: the char is written, then the helper is called so the cursor
                // moves on.
                chars[box.cursor] = primArray[box.cursor].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(box, box)
                    // A third textual variant of the same lookup; whichever copy runs first builds
                    // the cached entry the others reuse.
                    var lookup = MethodLookup.findCached(2115236661)
                    if (lookup == null) {
                        lookup = MethodLookup.createLookup(
                            29 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(chars) copies the array into a new String, so later writes to chars would not
            // affect the result.
            val bytes = String(chars)
            // cursorA + 19 with cursorA at 0 gives 19, which is odd, so the string is stored; an
            // even step throws instead.
            val step = cursorA + 19
            cursorB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // The result returns through slot 0 of the caller's array, and each caller casts it to
            // String.
            phantomArray[0] = bytes
        }

        // Builds a string from encodedBytesA, one byte per char, and stores it in output[0].
        @JvmStatic
        private fun decodeStringWithIntKey(key: Int, offset: Int, count: Int, output: Array<Any?>) {
            // Output length is count * 2 + 11, so count 3 gives 17 bytes; the first byte is 103 -
            // offset * 2, so offset 3 gives 97, and each later byte adds source[pos] - 3 to the
            // one before it.
            val source = encodedBytesA
            // pos starts at key + 4 and is bumped before each read, so reads run from source[key +
            // 5] to source[key + 3 + size]; a key that puts any of these outside the table throws
            // ArrayIndexOutOfBoundsException.
            var pos = key + 4
            var s = 103 - offset * 2
            val size = count * 2 + 11
            val arrBytes = ByteArray(size)
            var idx: Int
            if (source == null) {
                s = s + size - 3
                idx = 0
            } else {
                idx = 0
            }
            while (true) {
                val next = idx + 1
                // toByte keeps only the low 8 bits of the running sum, so a sum of 300 is stored
                // as 44.
                arrBytes[idx] = s.toByte()
                pos++
                if (next == size) {
                    // The String(bytes, hibyte) constructor makes one char per byte as (hibyte shl
                    // 8) or (byte and 0xff); with hibyte 0 each byte maps to a char in 0..255.
                    output[0] = java.lang.String(arrBytes, 0).toString()
                    return
                }
                // Table bytes are signed, so a table byte of -5 lowers the next value by 8 after
                // the - 3.
                s = s + source[pos] - 3
                idx = next
            }
        }

        // Builds a string from encodedBytesD, one byte per char, and stores it in output[0].
        @JvmStatic
        private fun decodeStringWithShortKey(key1: Int, key2: Short, count2: Short, output: Array<Any?>) {
            // pos2 starts at key2 + 4 and is incremented before each read, so reads run from
            // source[key2 + 5] to source[key2 + 3 + len].
            var pos2 = key2 + 4
            val source = encodedBytesD
            // Length drops by 16 per unit of count2: 0 gives 17, 1 gives 1, -1 gives 33, and
            // anything above 1 gives a negative size that ByteArray rejects with
            // NegativeArraySizeException.
            val len = 17 - count2 * 16
            // The first output byte is key1 + 97; the field-name decodes pass key1 = 2, giving 99.
            var s2 = key1 + 97
            val out = ByteArray(len)
            var j: Int
            if (source == null) {
                s2 = s2 + len + 6
                j = 0
            } else {
                j = 0
            }
            while (true) {
                val next = j + 1
                // Low 8 bits only; each later byte is the previous value plus the next table byte
                // plus 6.
                out[j] = s2.toByte()
                if (next == len) {
                    // Same one-byte-per-char String constructor as in decodeStringWithIntKey, so
                    // every char lies in 0..255.
                    output[0] = java.lang.String(out, 0).toString()
                    return
                }
                pos2++
                s2 = s2 + source[pos2] + 6
                j = next
            }
        }

        /**
         * On a normal return names has grown by exactly one entry, the string form of the single
         * resolved Method or null, and the result is 0 whenever the collector reports no hit. A
         * static Field must hold a chosen method before the collector runs; while it is empty, the
         * declared methods of a resolved class are scanned and the first one that passes every
         * check is stored there.
         */
        @JvmStatic
        fun collectStackMethodNames(names: MutableList<String?>): Int {
            val zero = 2 % 2
            val start = counterMain
            // (a and b) + (a or b) equals a + b, so startStep is counterMain + 0x67; from 0 that
            // is 103, and counterAlt becomes 103.
            val startStep = (start and 0x67) + (start or 0x67)
            counterAlt = startStep % 128
            val startParity = startStep % 2
            // Color.green(0) is 0, so green is 0 and only frame varies in the key arithmetic
            // below.
            val green = -Color.green(0)
            val frame = zzkg.accessartificialFrame()
            val scaled = green * -501
            val maskA = ((0x5713.inv() xor frame) or (0x5713.inv() and frame)).inv()
            val maskB = ((green xor 0x5713) or (green and 0x5713)).inv()
            val notFrame = frame.inv()
            // classKeyA and classKeyB mix frame with 0x5713 through identities such as (x xor y) +
            // ((x and y) shl 1) = x + y, so each term is an ordinary sum or product in disguise.
            val classKeyA = (scaled xor 0xab1655) + ((scaled and 0xab1655) shl 1) +
                ((maskA and maskB) or (maskA xor maskB)) * -502 -
                (-(-(((0x5713.inv() and notFrame) or (0x5713.inv() xor notFrame) or green).inv() * -502))).inv() - 1
            val notGreen = green.inv()
            val classKeyB = (((notGreen and frame) or (notGreen xor frame)).inv() or 0x5713.inv()) * 502
            val classOut = arrayOfNulls<Any>(1)
            // (A and B) + (A or B) is A + B, so the class-name key is classKeyA + classKeyB.
            decodeCharString((classKeyA and classKeyB) + (classKeyB or classKeyA), charArrayOf(), classOut)
            // Class.forName throws ClassNotFoundException when the decoded name is not loadable;
            // nothing in this method catches it.
            val targetClass = Class.forName(classOut[0] as String)
            // Negating the table byte and converting with toByte wraps -128 back to -128; the next
            // value, key + 1, serves as both offset and count, so key 2 gives 3 for both, a first
            // byte of 97 and 17 bytes in all.
            val nameKey = (-encodedBytesA[4]).toByte()
            val nameKeyNext = (nameKey + 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeStringWithIntKey(nameKey.toInt(), nameKeyNext.toInt(), nameKeyNext.toInt(), nameOut)
            // A one-element array holding the public method of that name that takes a single
            // String; getMethod throws NoSuchMethodException if none exists, and slotIndex below
            // can only select this element.
            val methods = arrayOf<Method?>(targetClass.getMethod(nameOut[0] as String, String::class.java))
            // The Field cached under -1659296527 is resolved by a name from
            // decodeStringWithShortKey(2, source[10], source[7]); its static value holds the
            // method chosen by the scan. The same lookup appears five times with different
            // platform-derived arguments, and only the first miss builds it.
            var holder = MethodLookup.findCached(-1659296527)
            if (holder == null) {
                val lookupA = TextUtils.indexOf("", '0') + 437
                val lookupB = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                // Drawable.resolveOpacity returns its argument when both are equal, so lookupC is
                // char 0.
                val lookupC = Drawable.resolveOpacity(0, 0).toChar()
                val fieldKey = (keyMaskE and 2).toByte()
                val source = encodedBytesD
                val fieldOffset = source[10]
                val fieldCount = source[7]
                val fieldOut = arrayOfNulls<Any>(1)
                decodeStringWithShortKey(fieldKey.toInt(), fieldOffset.toShort(), fieldCount.toShort(), fieldOut)
                holder = MethodLookup.createLookup(lookupA, lookupB, lookupC, 594887023, false, fieldOut[0] as String, null)
            }
            // Searches the declared methods for a match only while nothing has been stored yet.
            if ((holder as Field).get(null) == null) {
                // uptimeMillis is positive after boot, so classA is 436;
                // getPackedPositionChild(0L) is -1 because 0 packs a group position, so classB is
                // 6, and complexToFraction(0, ...) is 0, giving char 0.
                val uptimeMillis = SystemClock.uptimeMillis()
                val classA = 437 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val classB = ExpandableListView.getPackedPositionChild(0L) + 7
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val declaredMethods = (MethodLookup.findClass(
                    classA,
                    classB,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                ) as Class<*>).declaredMethods
                val length = declaredMethods.size
                val loopStart = counterMain
                // ((a or b) shl 1) - (a xor b) equals a + b, so loopStep is counterMain + 0x17.
                val loopStep = ((loopStart or 0x17) shl 1) - (loopStart xor 0x17)
                counterAlt = loopStep % 128
                val loopParity = loopStep % 2
                var index = 0
                while (index < length) {
                    val turn = counterAlt
                    // turnStep is counterAlt + 0x79 by the same identity; an odd value throws
                    // before the method is examined, so each method is checked only on an even
                    // step.
                    val turnStep = (turn and 0x79) + (turn or 0x79)
                    counterMain = turnStep % 128
                    if (turnStep % 2 != 0) {
                        val method = declaredMethods[index]
                        throw NullPointerException()
                    }
                    val method = declaredMethods[index]
                    val methodClass: Class<*> = try {
                        // keyCodeFromString returns 0 for a name it cannot parse, so the key is
                        // 28387; the class is resolved anew for every declared method.
                        val key = 28387 - KeyEvent.keyCodeFromString("")
                        val out = arrayOfNulls<Any>(1)
                        decodeCharString(key, charArrayOf(), out)
                        Class.forName(out[0] as String)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val after = counterAlt
                    val afterStep = (after and 0x19) + (after or 0x19)
                    counterMain = afterStep % 128
                    val afterParity = afterStep % 2
                    val modifierArgs: Array<Any?>
                    val checkerClass: Class<*>
                    val checkerName: String
                    val checkerTypes: Array<Class<*>?>
                    try {
                        val tapShift = ViewConfiguration.getTapTimeout() shr 16
                        val getterOut = arrayOfNulls<Any>(1)
                        // getTapTimeout() shr 16 is 0 for any timeout under 65536 ms, so the key
                        // is 0 + 0xfc95 = 64661.
                        decodeCharString((tapShift xor 0xfc95) + ((tapShift and 0xfc95) shl 1), charArrayOf(), getterOut)
                        // A no-argument getter from that class is called on the current method,
                        // and its Int result becomes the sole argument of the checker resolved
                        // below.
                        modifierArgs = arrayOf<Any?>(methodClass.getMethod(getterOut[0] as String).invoke(method) as Int)
                        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
                        val checkerOut = arrayOfNulls<Any>(1)
                        // packedPositionChild is -1, so the key is -1 + 0xedbc = 60859 by the ((a
                        // or b) shl 1) - (a xor b) identity.
                        decodeCharString(
                            ((packedPositionChild or 0xedbc) shl 1) - (packedPositionChild xor 0xedbc),
                            charArrayOf(),
                            checkerOut
                        )
                        checkerClass = Class.forName(checkerOut[0] as String)
                        // indexOf on empty text gives -1, so checkerKey is 1 and the name key is 1
                        // + 0x6186 = 24967.
                        val checkerKey = -TextUtils.indexOf("", '0')
                        val checkerNameOut = arrayOfNulls<Any>(1)
                        decodeCharString(((checkerKey or 0x6186) shl 1) - (checkerKey xor 0x6186), charArrayOf(), checkerNameOut)
                        checkerName = checkerNameOut[0] as String
                        checkerTypes = arrayOfNulls<Class<*>>(1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // checkStep parity picks between two branches that both call the checker as a
                    // static method taking one int and returning a Boolean.
                    val checkStep = counterAlt + 89
                    counterMain = checkStep % 128
                    val checkParity = checkStep % 2
                    val matches: Boolean = try {
                        val checked: Boolean
                        if (checkParity != 0) {
                            checkerTypes[0] = Int::class.java
                            checked = checkerClass.getMethod(checkerName, *checkerTypes).invoke(null, *modifierArgs) as Boolean
                            val fault = 85 / 0
                        } else {
                            checkerTypes[0] = Int::class.java
                            checked = checkerClass.getMethod(checkerName, *checkerTypes).invoke(null, *modifierArgs) as Boolean
                        }
                        checked
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (matches) {
                        // Long::class.java is the primitive long class, so only a getter result
                        // equal to it lets the method go on to the parameter check.
                        val longType = Long::class.java
                        val returnType: Any? = try {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val sign = -(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val frameA = zzkg.accessartificialFrame()
                            val notFrameA = frameA.inv()
                            val maskC = ((notFrameA xor 0x6ee3) or (notFrameA and 0x6ee3)).inv()
                            // sumA and sumB combine a sign of complexToFloat(0), which is 0, with
                            // frameA and 0x6ee3; their bitwise forms again reduce to plain sums
                            // and products.
                            val sumA = sign * 165 - 4627081 + ((maskC and sign) or (sign xor maskC)) * -328 +
                                ((sign xor frameA) or (sign and frameA)) * 164
                            val maskD = (sign.inv() or 0x6ee3.inv()).inv()
                            val maskE = (frameA or 0x6ee3.inv()).inv()
                            val maskF = (maskE and maskD) or (maskD xor maskE)
                            val maskG = ((sign and notFrameA) or (notFrameA xor sign) or 0x6ee3).inv()
                            val sumB = -(-(((maskG and maskF) or (maskF xor maskG)) * 164))
                            val typeClassOut = arrayOfNulls<Any>(1)
                            // (sumA and sumB) + (sumB or sumA) is sumA + sumB, the key for the
                            // class that provides the return-type getter.
                            decodeCharString((sumA and sumB) + (sumB or sumA), charArrayOf(), typeClassOut)
                            val methodType = Class.forName(typeClassOut[0] as String)
                            val jumpShift = ViewConfiguration.getJumpTapTimeout() shr 16
                            val frameB = zzkg.accessartificialFrame()
                            val scaledB = jumpShift * -589
                            val sumC = (scaledB xor 0x1a33c37) + ((scaledB and 0x1a33c37) shl 1)
                            val notFrameB = frameB.inv()
                            val maskH = ((0xb599.inv() xor notFrameB) or (0xb599.inv() and notFrameB)).inv()
                            val maskI = ((0xb599.inv() xor jumpShift) or (0xb599.inv() and jumpShift)).inv()
                            val maskJ = (maskH xor maskI) or (maskH and maskI)
                            val maskK = ((notFrameB xor jumpShift) or (notFrameB and jumpShift)).inv()
                            val maskL = (maskJ xor maskK) or (maskJ and maskK)
                            val notJump = jumpShift.inv()
                            val maskM = ((notJump xor 0xb599) or (notJump and 0xb599) or frameB).inv()
                            // sumD, sumE and sumF mix getJumpTapTimeout() shr 16, which is 0 for
                            // timeouts below 65536 ms, with frameB and 0xb599 through the same
                            // identities.
                            val sumD = -(-(((maskL xor maskM) or (maskM and maskL)) * 590))
                            val maskN = (0xb599.inv() or notFrameB).inv()
                            val maskO = ((0xb599.inv() xor jumpShift) or (0xb599.inv() and jumpShift)).inv()
                            val notFrameC = frameB.inv()
                            val sumE = (sumC xor sumD) + ((sumD and sumC) shl 1) -
                                (-(-(((maskN xor maskO) or (maskO and maskN) or
                                    ((jumpShift and notFrameC) or (notFrameC xor jumpShift)).inv()) * -1180))).inv() - 1
                            val maskP = (notJump or notFrameB).inv()
                            val maskQ = ((notFrameC xor 0xb599) or (notFrameC and 0xb599)).inv()
                            val sumF = -(-(((maskP and maskQ) or (maskP xor maskQ)) * 590))
                            val typeNameOut = arrayOfNulls<Any>(1)
                            decodeCharString(((sumE or sumF) shl 1) - (sumF xor sumE), charArrayOf(), typeNameOut)
                            // The decoded no-argument getter is invoked on the current method, and
                            // its result is compared with the primitive long class by equality.
                            methodType.getMethod(typeNameOut[0] as String).invoke(method)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (longType == returnType) {
                            val pickStep = counterAlt + 21
                            counterMain = pickStep % 128
                            val pickParity = pickStep % 2
                            val sign2: Int
                            val frameC: Int
                            val base: Int
                            try {
                                // pickParity picks base 6255 or 28386 and a threshold of 1 ms or 0
                                // ms; elapsedRealtime is well above either after boot, so sign2 is
                                // 1 in both cases.
                                if (pickParity != 0) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    sign2 = if (elapsedRealtime < 1L) -1 else if (elapsedRealtime == 1L) 0 else 1
                                    frameC = zzkg.accessartificialFrame()
                                    base = 6255
                                } else {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    sign2 = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
                                    frameC = zzkg.accessartificialFrame()
                                    base = 28386
                                }
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // mixC is built from sign2, base and frameC; it is the common part of
                            // both owner-class keys below.
                            val mixA = sign2 * 71 + base * -69
                            zzkg.accessartificialFrame()
                            zzkg.accessartificialFrame()
                            val maskR = (sign2.inv() or base).inv()
                            val maskS = ((base xor frameC) or (base and frameC)).inv()
                            val mixB = -(-(-140 * ((maskR and maskS) or (maskR xor maskS))))
                            val maskT = (sign2 xor base) or (sign2 and base)
                            val mixC = (mixA xor mixB) + ((mixA and mixB) shl 1) +
                                ((maskT and frameC) or (maskT xor frameC)).inv() * 70
                            val turnC = counterAlt
                            val turnCStep = turnC + 43
                            counterMain = turnCStep % 128
                            val turnCParity = turnCStep % 2
                            val notSign = sign2.inv()
                            val maskU = ((notSign and base) or (notSign xor base)).inv()
                            val notBase = base.inv()
                            val maskV = ((notBase and sign2) or (notBase xor sign2)).inv()
                            val maskW = (maskV and maskU) or (maskU xor maskV)
                            // typesParity chooses the key form for the owner class and the base of
                            // the getter-name key.
                            val typesStep = turnC + 103
                            counterMain = typesStep % 128
                            val typesParity = typesStep % 2
                            val parametersGetter: Method = try {
                                val ownerClass: Class<*>
                                val nameBase: Int
                                if (typesParity != 0) {
                                    val key = -(70 / ((sign2 or frameC).inv() or maskW))
                                    val ownerOut = arrayOfNulls<Any>(1)
                                    decodeCharString((mixC and key) + (key or mixC), charArrayOf(), ownerOut)
                                    ownerClass = Class.forName(ownerOut[0] as String)
                                    nameBase = 17079
                                } else {
                                    val ownerOut = arrayOfNulls<Any>(1)
                                    decodeCharString(
                                        mixC - (-(-(((sign2 or frameC).inv() or maskW) * 70))).inv() - 1,
                                        charArrayOf(),
                                        ownerOut
                                    )
                                    ownerClass = Class.forName(ownerOut[0] as String)
                                    nameBase = 16904
                                }
                                // lastIndexOf on empty text gives -1, and nameBase - (-1).inv() -
                                // 1 reduces to nameBase - 1, so the getter key is 17078 or 16903.
                                val getterKey = nameBase - (-(-TextUtils.lastIndexOf("", '0', 0, 0))).inv() - 1
                                val getterOut = arrayOfNulls<Any>(1)
                                decodeCharString(getterKey, charArrayOf(), getterOut)
                                ownerClass.getMethod(getterOut[0] as String)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val paramStep = counterMain + 117
                            counterAlt = paramStep % 128
                            val paramParity = paramStep % 2
                            // Both branches call the same getter on the method; its result is
                            // treated as an array whose elements are compared with Class objects.
                            val paramTypes: Array<*> = try {
                                if (paramParity == 0) {
                                    parametersGetter.invoke(method) as Array<*>
                                } else {
                                    parametersGetter.invoke(method) as Array<*>
                                }
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The required element count depends on parity: 3 on an even step and
                            // 2 on an odd one, and either way the first element must be the
                            // primitive long class.
                            val sizeMatches = if (paramParity == 0) paramTypes.size == 3 else paramTypes.size == 2
                            if (sizeMatches && Long::class.java == paramTypes[0]) {
                                val typeStep = counterMain + 87
                                counterAlt = typeStep % 128
                                val typeMatches: Boolean
                                if (typeStep % 2 == 0) {
                                    // With keyCodeFromString("") at 0, the even branch uses key
                                    // 29821, while the odd branch gives 28386 - (0).inv() = 28387,
                                    // the same key used for methodClass above.
                                    val key = 29821 shr KeyEvent.keyCodeFromString("")
                                    val secondOut = arrayOfNulls<Any>(1)
                                    decodeCharString(key, charArrayOf(), secondOut)
                                    typeMatches = Class.forName(secondOut[0] as String) == paramTypes[1]
                                } else {
                                    val key = 28386 - (-(-KeyEvent.keyCodeFromString(""))).inv()
                                    val secondOut = arrayOfNulls<Any>(1)
                                    decodeCharString(key, charArrayOf(), secondOut)
                                    typeMatches = Class.forName(secondOut[0] as String) == paramTypes[1]
                                }
                                if (typeMatches) {
                                    // storeStep parity picks between two copies that differ only
                                    // in the platform-derived arguments of their lookups.
                                    val storeStep = counterAlt + 69
                                    counterMain = storeStep % 128
                                    val stored: Long?
                                    if (storeStep % 2 != 0) {
                                        var slot = MethodLookup.findCached(-1659296527)
                                        if (slot == null) {
                                            val lookupA = 436 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                            val lookupB = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                                            val lookupC = Gravity.getAbsoluteGravity(0, 0).toChar()
                                            val fieldKey = (keyMaskE and 2).toByte()
                                            val source = encodedBytesD
                                            val fieldOffset = source[10]
                                            val fieldCount = source[7]
                                            val fieldOut = arrayOfNulls<Any>(1)
                                            decodeStringWithShortKey(fieldKey.toInt(), fieldOffset.toShort(), fieldCount.toShort(), fieldOut)
                                            slot = MethodLookup.createLookup(lookupA, lookupB, lookupC, 594887023, false, fieldOut[0] as String, null)
                                        }
                                        (slot as Field).set(null, method)
                                        // After the method is written into the static field, it is
                                        // read back through a second lookup of the same id, so the
                                        // helper below receives whatever the field holds after the
                                        // write.
                                        var slotAgain = MethodLookup.findCached(-1659296527)
                                        if (slotAgain == null) {
                                            val lookupA = 436 - Color.red(0)
                                            val lookupB = 6 - View.MeasureSpec.getSize(0)
                                            val lookupC = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                            val fieldKey = (keyMaskE and 2).toByte()
                                            val source = encodedBytesD
                                            val fieldOffset = source[10]
                                            val fieldCount = source[7]
                                            val fieldOut = arrayOfNulls<Any>(1)
                                            decodeStringWithShortKey(fieldKey.toInt(), fieldOffset.toShort(), fieldCount.toShort(), fieldOut)
                                            slotAgain = MethodLookup.createLookup(lookupA, lookupB, lookupC, 594887023, false, fieldOut[0] as String, null)
                                        }
                                        val current = (slotAgain as Field).get(null)
                                        // The helper cached under 1304646653 takes (long, Method)
                                        // and is called with 0L and the stored value; a null
                                        // result fails at the !! below.
                                        stored = try {
                                            val args = arrayOfNulls<Any>(2)
                                            args[1] = current
                                            args[0] = 0L
                                            var lookup = MethodLookup.findCached(1304646653)
                                            if (lookup == null) {
                                                val lookupA = TextUtils.getTrimmedLength("") + 436
                                                val lookupB = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                                val lookupC = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                                val source = encodedBytesD
                                                val invokeKey = source[10]
                                                // Negating a table byte and applying toByte wraps
                                                // -128 back to -128, and the same wrap applies to
                                                // invokeKey below.
                                                val invokeOffset = (-source[11]).toByte()
                                                val invokeOut = arrayOfNulls<Any>(1)
                                                decodeStringWithShortKey(
                                                    (-invokeKey).toByte().toInt(),
                                                    invokeOffset.toShort(),
                                                    (-invokeKey).toByte().toShort(),
                                                    invokeOut
                                                )
                                                lookup = MethodLookup.createLookup(
                                                    lookupA, lookupB, lookupC, -206621085, false, invokeOut[0] as String,
                                                    arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                                )
                                            }
                                            (lookup as Method).invoke(null, *args) as Long?
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                    } else {
                                        // Same store-and-reread sequence as the branch above; only
                                        // the argument expressions of the lookups differ.
                                        var slot = MethodLookup.findCached(-1659296527)
                                        if (slot == null) {
                                            val lookupA = 436 - Color.red(0)
                                            val lookupB = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
                                            val lookupC = View.getDefaultSize(0, 0).toChar()
                                            val fieldKey = (keyMaskE and 2).toByte()
                                            val source = encodedBytesD
                                            val fieldOffset = source[10]
                                            val fieldCount = source[7]
                                            val fieldOut = arrayOfNulls<Any>(1)
                                            decodeStringWithShortKey(fieldKey.toInt(), fieldOffset.toShort(), fieldCount.toShort(), fieldOut)
                                            slot = MethodLookup.createLookup(lookupA, lookupB, lookupC, 594887023, false, fieldOut[0] as String, null)
                                        }
                                        (slot as Field).set(null, method)
                                        var slotAgain = MethodLookup.findCached(-1659296527)
                                        if (slotAgain == null) {
                                            val lookupA = 436 - TextUtils.indexOf("", "")
                                            val lookupB = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                            val lookupC = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                            val fieldKey = (keyMaskE and 2).toByte()
                                            val source = encodedBytesD
                                            val fieldOffset = source[10]
                                            val fieldCount = source[7]
                                            val fieldOut = arrayOfNulls<Any>(1)
                                            decodeStringWithShortKey(fieldKey.toInt(), fieldOffset.toShort(), fieldCount.toShort(), fieldOut)
                                            slotAgain = MethodLookup.createLookup(lookupA, lookupB, lookupC, 594887023, false, fieldOut[0] as String, null)
                                        }
                                        val current = (slotAgain as Field).get(null)
                                        stored = try {
                                            val args = arrayOfNulls<Any>(2)
                                            args[1] = current
                                            args[0] = 0L
                                            var lookup = MethodLookup.findCached(1304646653)
                                            if (lookup == null) {
                                                val lookupA = 436 - (ViewConfiguration.getScrollBarSize() shr 8)
                                                val lookupB = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                                                val lookupC = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                                                val source = encodedBytesD
                                                val invokeKey = source[10]
                                                val invokeOffset = (-source[11]).toByte()
                                                val invokeOut = arrayOfNulls<Any>(1)
                                                decodeStringWithShortKey(
                                                    (-invokeKey).toByte().toInt(),
                                                    invokeOffset.toShort(),
                                                    (-invokeKey).toByte().toShort(),
                                                    invokeOut
                                                )
                                                lookup = MethodLookup.createLookup(
                                                    lookupA, lookupB, lookupC, -206621085, false, invokeOut[0] as String,
                                                    arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                                )
                                            }
                                            (lookup as Method).invoke(null, *args) as Long?
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                    }
                                    // stored!! throws NullPointerException on a null result, which
                                    // the catch rethrows unchanged because it has no cause; a
                                    // non-null value ends the scan with break, so the first method
                                    // that passes every check is the one kept.
                                    try {
                                        stored!!.toLong()
                                        break
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                }
                            }
                        }
                    }
                    // A method that fails any check is skipped, and the scan moves on to the next
                    // declared method.
                    index++
                }
            }
            // The field is read again whether or not the scan ran, so a method stored by an
            // earlier call is reused without a new scan.
            var holderAfter = MethodLookup.findCached(-1659296527)
            if (holderAfter == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val lookupA = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 435
                val lookupB = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val lookupC = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val fieldKey = (keyMaskE and 2).toByte()
                val source = encodedBytesD
                val fieldOffset = source[10]
                val fieldCount = source[7]
                val fieldOut = arrayOfNulls<Any>(1)
                decodeStringWithShortKey(fieldKey.toInt(), fieldOffset.toShort(), fieldCount.toShort(), fieldOut)
                holderAfter = MethodLookup.createLookup(lookupA, lookupB, lookupC, 594887023, false, fieldOut[0] as String, null)
            }
            // registered is null if no declared method passed every check, and it is passed on as
            // is.
            val registered = (holderAfter as Field).get(null)
            val token: Long = try {
                // The one-argument helper cached under -1414347526 receives the field value; its
                // return value is not kept.
                val args = arrayOf<Any?>(registered)
                var lookup = MethodLookup.findCached(-1414347526)
                if (lookup == null) {
                    val lookupA = 436 - (android.os.Process.myTid() shr 22)
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val lookupB = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6
                    val lookupC = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    val source = encodedBytesD
                    val invokeKey = source[7]
                    val invokeOffset = (-source[11]).toByte()
                    val invokeCount = (-source[10]).toByte()
                    val invokeOut = arrayOfNulls<Any>(1)
                    decodeStringWithShortKey(invokeKey.toInt(), invokeOffset.toShort(), invokeCount.toShort(), invokeOut)
                    lookup = MethodLookup.createLookup(
                        lookupA, lookupB, lookupC, 366911844, false, invokeOut[0] as String,
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (lookup as Method).invoke(null, *args)
                // The collector takes (int, Method[], List) and is called with 0, the one-element
                // methods array and a null list; its Long result is the token unpacked below.
                val collectArgs = arrayOfNulls<Any>(3)
                collectArgs[2] = null
                collectArgs[1] = methods
                collectArgs[0] = 0
                var collector = MethodLookup.findCached(920929823)
                if (collector == null) {
                    val lookupA = TextUtils.indexOf("", "", 0, 0) + 523
                    val lookupB = TextUtils.lastIndexOf("", '0') + 4
                    val lookupC = (7705 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                    val source = encodedBytesD
                    val collectKey = source[7]
                    val collectOffset = (-source[11]).toByte()
                    val collectCount = (-source[10]).toByte()
                    val collectOut = arrayOfNulls<Any>(1)
                    decodeStringWithShortKey(collectKey.toInt(), collectOffset.toShort(), collectCount.toShort(), collectOut)
                    collector = MethodLookup.createLookup(
                        lookupA, lookupB, lookupC, -2004343935, false, collectOut[0] as String,
                        arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
                    )
                }
                (collector as Method).invoke(null, *collectArgs) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // mixed is a fixed combination of base, token and the CPU time truncated to Int, built
            // from products and masks; only its upper and lower 32 bits are used afterwards.
            val base = -2096824249L
            val cpu = android.os.Process.getElapsedCpuTime().toInt()
            val factor = 69L
            val allOnes = -1L
            val notBase = base xor allOnes
            val notToken = token xor allOnes
            val cpuLong = cpu.toLong()
            val methods1 = methods
            val mixed = 70 * base + -68 * token +
                (((notBase or notToken or cpuLong) xor allOnes) or ((base or token or cpuLong) xor allOnes)) * factor +
                -69 * (((token or cpuLong) xor allOnes) or (((notBase or token) xor allOnes) or ((notBase or cpuLong) xor allOnes))) +
                factor * ((notToken or base) xor allOnes) + -10777588
            // high is the upper 32 bits of mixed, so mixed = 0x0100000000000005 gives high =
            // 0x01000000.
            val high = (mixed shr 32).toInt()
            val notPid = android.os.Process.myPid().inv()
            // pidMask depends only on the process id, so it is the same for every call within one
            // process.
            val pidMask = 1754752898 + ((0xfadff3d5.toInt() or notPid).inv() or 0x5aca61d5) * -828 +
                (notPid or 0xfadff3d5.toInt()) * -828 - 1817749544
            val tidStep = counterMain + 121
            counterAlt = tidStep % 128
            // tidStep parity either throws here or lets the unpacking continue with the current
            // elapsedRealtime.
            if (tidStep % 2 == 0) {
                android.os.Process.myTid()
                throw NullPointerException()
            }
            val elapsed = SystemClock.elapsedRealtime().toInt()
            val notElapsed = elapsed.inv()
            // packed keeps the bits of high selected by pidMask, or-ed with the low 32 bits of
            // mixed masked by a value derived from elapsedRealtime.
            val packed = (high and pidMask) or (mixed.toInt() and (-1972008908 +
                ((0xba2daa27.toInt() or notElapsed).inv() or (0x9b7cab82.toInt() or notElapsed).inv()) * -867 +
                ((0xba2daa27.toInt() or elapsed).inv() or 0x44825458 or (0x9b7cab82.toInt() or elapsed).inv()) * -1734 +
                ((elapsed or 0xdffeffda.toInt()).inv() or
                    ((notElapsed or 0xbb7daba7.toInt()).inv() or (0xfeaffe7f.toInt() or elapsed).inv())) * 867))
            // The high byte flags a hit, the low 24 bits index into methods.
            val present = packed ushr 24
            // ushr keeps present in 0..255; packed 0x01000000 gives present 1 and slotIndex 0,
            // while packed 0x00000003 gives present 0, so it counts as a miss.
            val slotIndex = packed and 0xffffff
            val hasEntry: Int
            // A nonzero present sets hasEntry to 1; the counter steps in this branch only move the
            // shared counters.
            if (present != 0) {
                val entry = counterMain
                val entryStep = entry + 5
                counterAlt = entryStep % 128
                val entryParity = entryStep % 2
                val entryStepNext = (entry xor 0x47) + ((entry and 0x47) shl 1)
                counterAlt = entryStepNext % 128
                val entryParityNext = entryStepNext % 2
                hasEntry = 1
            } else {
                hasEntry = 0
            }
            var name: String? = null
            // slotIndex is masked to 0..0xffffff and so is never negative, which means slotIndex <
            // 1 admits only 0, the single element of methods.
            if (hasEntry != 0 && slotIndex < 1) {
                val method = methods1[slotIndex]
                if (method != null) {
                    // Method.toString gives the full signature string, including modifiers, return
                    // type, declaring class and parameter types.
                    name = method.toString()
                    val nameTurn = counterAlt
                    val nameStep = (nameTurn xor 0x23) + ((nameTurn and 0x23) shl 1)
                    counterMain = nameStep % 128
                    val nameParity = nameStep % 2
                }
            }
            // null is added on a miss or an out-of-range index, so callers must accept null
            // entries in names.
            names.add(name)
            val turnEnd = counterAlt
            val turnEndStep = (turnEnd xor 0x79) + ((turnEnd and 0x79) shl 1)
            counterMain = turnEndStep % 128
            val turnEndParity = turnEndStep % 2
            // frameD and present feed the return value; for a miss the result is discarded by the
            // final multiplication by hasEntry.
            val frameD = zzkg.accessartificialFrame()
            val resultStep = counterAlt + 83
            val resultTurn = resultStep % 128
            counterMain = resultTurn
            val partA: Int
            // resultStep parity chooses between two ways of building partA from present.
            if (resultStep % 2 != 0) {
                partA = -804 ushr (965 ushr present)
            } else {
                val scaledPresent = -(-(present * 965))
                partA = (scaledPresent or 0x1a55.inv()) + (0x1a55.inv() and scaledPresent)
            }
            val notPresent = present.inv()
            val maskX = ((notPresent and frameD) or (notPresent xor frameD)).inv()
            val partB = -(-(-964 * ((maskX and 6.inv()) or (6.inv() xor maskX))))
            // ((a or b) shl 1) - (a xor b) is a + b, so partC is partA + partB.
            val partC = ((partA or partB) shl 1) - (partA xor partB)
            val notPresentAgain = present.inv()
            val endStep = (resultTurn and 0x33) + (resultTurn or 0x33)
            counterAlt = endStep % 128
            val endTurn = counterAlt
            val endParity = endStep % 2
            val notFrameD = frameD.inv()
            val maskY = ((notFrameD and notPresentAgain) or (notPresentAgain xor notFrameD)).inv()
            val maskZ = ((notPresentAgain and 6) or (notPresentAgain xor 6)).inv()
            // partD mixes present, frameD and 6 and is scaled by -964, matching the scale used for
            // partB.
            val partD = ((maskZ and maskY) or (maskY xor maskZ)) * -964
            val finalStep = endTurn + 59
            counterMain = finalStep % 128
            val finalParity = finalStep % 2
            // The result is partC + partD by the same identity, multiplied by hasEntry, so a miss
            // always returns 0.
            return (((partC or partD) shl 1) - (partD xor partC)) * hasEntry
        }
    }
}
