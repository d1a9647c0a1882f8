/*
 * Handles a click on a view by passing the view, together with a binding, a list and a fragment,
 * on to CIFTutorialFragment.onCifTutorialClick, and its companion holds a routine that builds
 * names at runtime and calls members through reflection. decrypt and the two decodeBytes helpers
 * rebuild strings from char arrays or the byte tables, and MethodLookup turns those strings and
 * numeric keys into Method, Field or Class objects. collectMethodSignature uses these names to
 * fetch a method from KeyInfo, fills a static field once by scanning a loaded class, calls two
 * resolved methods and appends one method's string form, or null, to the caller's list. The
 * companion counters are plain mutable statics with no locking, so every caller, on any thread,
 * shares and updates them.
 */
package app.com.brd.ui.sidemenu.personaldetails.cif_tutorial

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.security.keystore.KeyInfo
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentCifTutorialBinding
import guard.CharCursor
import guard.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * Implements the function type (View) -> Unit, so an instance can be passed wherever a click
 * lambda is expected; binding, list and fragment are kept only to be handed unchanged to
 * onCifTutorialClick.
 */
class CifTutorialLambda(
    val binding: FragmentCifTutorialBinding,
    val list: List<*>,
    val fragment: CIFTutorialFragment
) : (View) -> Unit {

    companion object {
        /**
         * Byte table read by decodeBytes0 from an index derived from its arguments, and read at
         * index 1 wherever a lookup argument is seeded before a MethodLookup.resolve call in
         * decrypt.
         */
        private val encodedTextBytes: ByteArray = byteArrayOf()
        private val textSeed = 164
        /**
         * Byte table read at indexes 7 and 10 to seed decodeBytes1, which then walks it from the
         * index seed * 16 + 4, so it must hold entries that far.
         */
        private val encodedKeyBytes: ByteArray = byteArrayOf()
        private val keySeed = 10

        // State counters shared by the decoders
        private var stateSeed = 0
        /**
         * Written by decrypt from stateSeed with a % 128 step, so it always stays in 0..127;
         * nothing in the shown code reads it back.
         */
        private var stateIndex = 1
        /**
         * frameOffset and frameIndex are updated in turns, each computed from the other plus a
         * constant and reduced % 128; invoke and collectMethodSignature both change them, so the
         * order of calls affects their values.
         */
        private var frameOffset = 0
        private var frameIndex = 1
        /**
         * The three masks below are each XORed with the same 64-bit constant in decrypt's output
         * step; frameMask and charMask are narrowed to Int after that XOR, so only the low 32 bits
         * of their results reach the output char.
         */
        private var boundaryMask: Long = 4970463725918451325L
        private var frameMask = -1873447299
        private var charMask = '\ufc9a'

        /**
         * Builds a String one char per element of s2 and returns it in __out[0] rather than as a
         * return value. It works on copies of s1 and key1, so the caller's arrays are never
         * changed. For each position it asks two resolved methods for indexes, updates the cursor
         * through a third, obtains a new key char from a fourth, and XORs s2's char with the
         * updated cipher char and the masks. Index 0 of s1 and index 2 of key1 are written before
         * the loop, so s1 needs at least one element and key1 at least three.
         */
        private fun decrypt(
            s1: CharArray,
            s2: CharArray,
            initial: Char,
            counter: Int,
            key1: CharArray,
            __out: Array<Any?>
        ) {
            // The cursor carries both the loop position (value) and a char (current) that is
            // shared with the resolved helper methods, which receive the cursor object itself.
            val cursor = CharCursor()
            val cipherLength = s1.size
            val cipherChars = CharArray(cipherLength)
            val sideLength = key1.size
            val sideChars1 = CharArray(sideLength)
            System.arraycopy(s1, 0, cipherChars, 0, cipherLength)
            System.arraycopy(key1, 0, sideChars1, 0, sideLength)
            // Only the first cipher char is XORed with initial, and only the third key char is
            // shifted by counter, so these two arguments affect the result only through those two
            // slots.
            cipherChars[0] = (cipherChars[0].code xor initial.code).toChar()
            sideChars1[2] = (sideChars1[2].code + counter).toChar()
            val outputLength = s2.size
            val output = CharArray(outputLength)
            // Reset before the loop, so output index 0 always pairs with s2[0]; the stateIndex
            // update uses stateSeed + 43 and, for a stateSeed of 0, gives 43.
            cursor.value = 0
            val step = stateSeed + 43
            stateIndex = step % 128
            while (cursor.value < outputLength) {
                var keyedIndex0 = 0
                var keyedIndex1 = 0
                try {
                    // cached(key) is checked first and resolve runs only when it returns null, so
                    // the argument arithmetic below is evaluated only on the first pass for each
                    // key.
                    var lookup = MethodLookup.cached(-616750766)
                    if (lookup == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // Maps the sign of the CPU time to -1, 0 or 1 and adds 361; a positive
                        // elapsed time gives 362.
                        val arg0 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 361
                        // Shifting the fling velocity right by 16 yields 0 for any value below
                        // 65536, in which case arg1 is 6.
                        val arg1 = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val arg2 = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48927).toChar()
                        val b = (encodedTextBytes[1] + 1).toByte()
                        lookup = MethodLookup.resolve(
                            arg0, arg1, arg2, 1699824844, false,
                            decodeBytes0(b, b.toShort(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The result indexes sideChars1 below, so the resolved method must return a
                    // value inside 0 until key1.size or the array access throws.
                    keyedIndex0 = (lookup as Method).invoke(null, cursor) as Int
                    var lookup2 = MethodLookup.cached(-2127209001)
                    if (lookup2 == null) {
                        val arg0 = 60 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val arg1 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        lookup2 = MethodLookup.resolve(
                            arg0, arg1,
                            ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                    + 43248).toChar(),
                            1062811721, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // keyedIndex1 indexes both cipherChars and sideChars1, so it must fit within
                    // the shorter of s1 and key1.
                    keyedIndex1 = (lookup2 as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in an
                    // InvocationTargetException; rethrowing the cause surfaces the original error,
                    // and the wrapper itself is thrown when it has no cause.
                    throw e.cause ?: e
                }
                // Only the first four cipher chars feed this product because of % 4; at cursor
                // value 5 it reads cipherChars[1], and the multiplication is done in Int.
                val mixed = cipherChars[cursor.value % 4].code * 32718
                val sideChar = sideChars1[keyedIndex0]
                try {
                    // The argument slots are filled from the end backwards but passed in order
                    // cursor, mixed, side char code, matching the declared parameter types Any,
                    // Int, Int.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = sideChar.code
                    args[1] = mixed
                    args[0] = cursor
                    var lookup = MethodLookup.cached(1900689338)
                    if (lookup == null) {
                        // On empty text lastIndexOf returns -1, so arg0 evaluates to 374 and arg1
                        // to 6.
                        val arg0 = 373 - TextUtils.lastIndexOf("", '0')
                        val arg1 = TextUtils.lastIndexOf("", '0', 0) + 7
                        val arg2 = (ExpandableListView.getPackedPositionGroup(0L) + 58976).toChar()
                        val b = (encodedTextBytes[1] + 1).toByte()
                        lookup = MethodLookup.resolve(
                            arg0, arg1, arg2, -819572188, false,
                            decodeBytes0(14.toByte(), b.toShort(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2 = cipherChars[keyedIndex1].code * 32718
                val sideChar2 = sideChars1[keyedIndex0]
                // The resolved method takes the mixed product and the side char code and must
                // return a boxed Char, because the result is cast to Char.
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = sideChar2.code
                    args[0] = mixed2
                    var lookup = MethodLookup.cached(622277679)
                    if (lookup == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val arg0 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 448
                        val arg1 = -16777210 - Color.rgb(0, 0, 0)
                        val arg2 = (59539 - AndroidCharacter.getMirror('0').code).toChar()
                        val b = (encodedTextBytes[1] + 1).toByte()
                        lookup = MethodLookup.resolve(
                            arg0, arg1, arg2, -1686416975, false,
                            decodeBytes0(13.toByte(), b.toShort(), b.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the new char back into the key copy means later iterations that hit the
                // same index read this updated value instead of the original key char.
                sideChars1[keyedIndex1] = charValue
                // cursor.current is read after the three helper calls, so it holds whatever value
                // those calls left in the shared cursor.
                cipherChars[keyedIndex1] = cursor.current
                // The XOR chain is computed in Long and then cut to Int and then to Char, so only
                // the low 16 bits of the combination end up in the output.
                output[cursor.value] = (
                        (s2[cursor.value].code xor cipherChars[keyedIndex1].code).toLong()
                                xor (boundaryMask xor 0x44faa26c9055767dL)
                                xor (frameMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                                xor (charMask.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                // Advancing the cursor is the only way the loop reaches outputLength, so output
                // always ends up exactly as long as s2.
                cursor.value++
                val nextStep = stateSeed + 45
                stateIndex = nextStep % 128
            }
            // The String constructor copies the char array, so the returned text does not change
            // if output is modified afterwards.
            __out[0] = String(output)
        }

        /**
         * Exposed as a static JVM method. It gets a method from KeyInfo by name, makes sure a
         * static field resolved through MethodLookup holds a matching method, calls two resolved
         * methods to produce a Long, and mixes that value with the thread id, the elapsed realtime
         * and a random number. From that mix it decides whether to append methods[0].toString() or
         * null to list, and it returns (top byte + 6) when the top byte of the mix is non-zero,
         * otherwise 0.
         */
        @JvmStatic
        fun collectMethodSignature(list: MutableList<Any?>): Int {
            val nameOut = arrayOfNulls<Any>(1)
            // The decrypted name is used with getMethod, which only finds public methods and
            // throws NoSuchMethodException when none has that name.
            decrypt(
                charArrayOf(), charArrayOf(), TextUtils.indexOf("", "", 0).toChar(),
                View.resolveSizeAndState(0, 0, 0), charArrayOf(), nameOut
            )
            // Kept in a one-element array because a later resolved method takes an Array<Method>
            // parameter, and the final pick reads methods[low], which only index 0 can satisfy.
            val methods = arrayOf<Method?>(KeyInfo::class.java.getMethod((nameOut[0] as String).intern()))
            // Key -1659296527 with resolve id 594887023 is used at every field lookup in this
            // method, so once it is cached all four sites return the same Field.
            var fieldLookup = MethodLookup.cached(-1659296527)
            if (fieldLookup == null) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val arg0 = 437 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                val arg1 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                val arg2 = TextUtils.indexOf("", "").toChar()
                val bytes = encodedKeyBytes
                val b = bytes[7]
                val b1 = bytes[10]
                val fieldName = arrayOfNulls<Any>(1)
                decodeBytes1(b, b1.toShort(), b.toShort(), fieldName)
                // A null parameter-type array is passed because this lookup resolves a field, not
                // a method.
                fieldLookup = MethodLookup.resolve(arg0, arg1, arg2, 594887023, false, fieldName[0] as String, null)
            }
            val field = fieldLookup as Field
            var signature: String? = null
            // Look up a matching method once and store it in the cached field
            if (field.get(null) == null) {
                val step = frameIndex + 53
                frameOffset = step % 128
                // declaredMethods includes private members but not inherited ones, so the match
                // can only come from methods declared directly on the loaded class.
                val declaredMethods = (MethodLookup.loadClass(
                    435 - ImageFormat.getBitsPerPixel(0),
                    6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                ) as Class<*>).declaredMethods
                val length = declaredMethods.size
                var index = 0
                // Walks the declared methods in array order and leaves the loop at the first
                // method that passes every check, so at most one method is stored.
                while (index < length) {
                    val method = declaredMethods[index]
                    val loopStep = frameOffset + 113
                    frameIndex = loopStep % 128
                    // A getter named by decrypt is called on the candidate method to obtain an
                    // Int, and a static check taking that Int decides the match; any failure in
                    // the reflection chain is rethrown unwrapped.
                    val matches = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decrypt(
                            charArrayOf(), charArrayOf(), (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf(), classOut
                        )
                        val methodClass = Class.forName((classOut[0] as String).intern())
                        val getterOut = arrayOfNulls<Any>(1)
                        decrypt(
                            charArrayOf(), charArrayOf(), (android.os.Process.myPid() shr 22).toChar(),
                            ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), getterOut
                        )
                        val value = (methodClass.getMethod((getterOut[0] as String).intern())
                            .invoke(method) as Int).toInt()
                        val checkClassOut = arrayOfNulls<Any>(1)
                        decrypt(
                            charArrayOf(), charArrayOf(), (49537 - Color.alpha(0)).toChar(),
                            -1 - ImageFormat.getBitsPerPixel(0), charArrayOf(), checkClassOut
                        )
                        val checkClass = Class.forName((checkClassOut[0] as String).intern())
                        val checkOut = arrayOfNulls<Any>(1)
                        decrypt(
                            charArrayOf(), charArrayOf(), View.resolveSizeAndState(0, 0, 0).toChar(),
                            ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), checkOut
                        )
                        checkClass.getMethod((checkOut[0] as String).intern(), Int::class.java)
                            .invoke(null, value) as Boolean
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (matches) {
                        // The value obtained from the candidate by another decrypted getter is
                        // compared below with the primitive long class, so only methods whose
                        // result matches it exactly continue.
                        val returnType = try {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val classOut = arrayOfNulls<Any>(1)
                            decrypt(
                                charArrayOf(), charArrayOf(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1,
                                charArrayOf(), classOut
                            )
                            val methodClass = Class.forName((classOut[0] as String).intern())
                            val getterOut = arrayOfNulls<Any>(1)
                            decrypt(
                                charArrayOf(), charArrayOf(), (TextUtils.indexOf("", '0', 0, 0) + 13143).toChar(),
                                TextUtils.lastIndexOf("", '0') + 697402019, charArrayOf(), getterOut
                            )
                            methodClass.getMethod((getterOut[0] as String).intern()).invoke(method)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (Long::class.java == returnType) {
                            // The resolved getter must return an array, because the result is cast
                            // to Array<*> and then only candidates with exactly two entries are
                            // checked further.
                            val parameterTypes = try {
                                val classOut = arrayOfNulls<Any>(1)
                                decrypt(
                                    charArrayOf(), charArrayOf(), View.combineMeasuredStates(0, 0).toChar(),
                                    View.MeasureSpec.getMode(0), charArrayOf(), classOut
                                )
                                val methodClass = Class.forName((classOut[0] as String).intern())
                                val getterOut = arrayOfNulls<Any>(1)
                                decrypt(
                                    charArrayOf(), charArrayOf(),
                                    (4187 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) - 276108218, charArrayOf(), getterOut
                                )
                                methodClass.getMethod((getterOut[0] as String).intern()).invoke(method) as Array<*>
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (parameterTypes.size == 2) {
                                val sizeStep = frameOffset + 93
                                frameIndex = sizeStep % 128
                                // Long::class.java is the primitive long type, so a boxed
                                // java.lang.Long parameter does not pass this check.
                                if (Long::class.java == parameterTypes[0]) {
                                    val typeStep = frameIndex + 73
                                    frameOffset = typeStep % 128
                                    // The parity of typeStep decides whether a decrypted class
                                    // name is compared with the first or the second parameter
                                    // type; typeStep comes from the shared counters, so the branch
                                    // taken depends on earlier calls.
                                    val typeMatches = if (typeStep % 2 != 0) {
                                        val pointLength = PointF.length(2.0f, 2.0f)
                                        val typeOut = arrayOfNulls<Any>(1)
                                        decrypt(
                                            charArrayOf(), charArrayOf(),
                                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                            -1 % TextUtils.indexOf("", '\u0016', 0, 1), charArrayOf(), typeOut
                                        )
                                        Class.forName((typeOut[0] as String).intern()) == parameterTypes[0]
                                    } else {
                                        val pointLength = PointF.length(0.0f, 0.0f)
                                        val typeOut = arrayOfNulls<Any>(1)
                                        decrypt(
                                            charArrayOf(), charArrayOf(),
                                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                            -1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), typeOut
                                        )
                                        Class.forName((typeOut[0] as String).intern()) == parameterTypes[1]
                                    }
                                    // On a full match the method is stored in the static field,
                                    // read back through a fresh lookup, and passed with 0L to a
                                    // resolved method whose Long result is discarded before the
                                    // scan stops.
                                    if (typeMatches) {
                                        var setLookup = MethodLookup.cached(-1659296527)
                                        if (setLookup == null) {
                                            val arg0 = 436 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                            val arg1 = 6 - Gravity.getAbsoluteGravity(0, 0)
                                            val arg2 = (android.os.Process.myTid() shr 22).toChar()
                                            val bytes = encodedKeyBytes
                                            val b = bytes[7]
                                            val b1 = bytes[10]
                                            val fieldName = arrayOfNulls<Any>(1)
                                            decodeBytes1(b, b1.toShort(), b.toShort(), fieldName)
                                            setLookup = MethodLookup.resolve(
                                                arg0, arg1, arg2, 594887023, false, fieldName[0] as String, null
                                            )
                                        }
                                        (setLookup as Field).set(null, method)
                                        var getLookup = MethodLookup.cached(-1659296527)
                                        if (getLookup == null) {
                                            val arg0 = 436 - TextUtils.getOffsetAfter("", 0)
                                            val arg1 = View.getDefaultSize(0, 0) + 6
                                            val arg2 = KeyEvent.getDeadChar(0, 0).toChar()
                                            val bytes = encodedKeyBytes
                                            val b = bytes[7]
                                            val b1 = bytes[10]
                                            val fieldName = arrayOfNulls<Any>(1)
                                            decodeBytes1(b, b1.toShort(), b.toShort(), fieldName)
                                            getLookup = MethodLookup.resolve(
                                                arg0, arg1, arg2, 594887023, false, fieldName[0] as String, null
                                            )
                                        }
                                        val stored = (getLookup as Field).get(null)
                                        try {
                                            val args = arrayOfNulls<Any>(2)
                                            args[1] = stored
                                            args[0] = 0L
                                            var lookup = MethodLookup.cached(1304646653)
                                            if (lookup == null) {
                                                val arg0 = 436 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                                val arg1 = 6 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                                val packedPositionForChild =
                                                    ExpandableListView.getPackedPositionForChild(0, 0)
                                                val arg2 = ((if (packedPositionForChild < 0L) -1
                                                else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                                                val bytes = encodedKeyBytes
                                                val b = bytes[10]
                                                val b1 = bytes[7]
                                                val methodName = arrayOfNulls<Any>(1)
                                                decodeBytes1(b, b1.toShort(), b.toShort(), methodName)
                                                lookup = MethodLookup.resolve(
                                                    arg0, arg1, arg2, -206621085, false, methodName[0] as String,
                                                    arrayOf<Class<*>>(Long::class.java, Method::class.java)
                                                )
                                            }
                                            ((lookup as Method).invoke(null, *args) as Long).toLong()
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                        // Stops at the first full match, so later candidates in
                                        // declaredMethods are never examined.
                                        break
                                    }
                                }
                            }
                        }
                    }
                    index++
                }
            }
            // The field is read again whether or not the scan ran, so stored is null when no
            // candidate matched during this or any earlier call.
            var readLookup = MethodLookup.cached(-1659296527)
            if (readLookup == null) {
                val arg0 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 436
                val maxVolume = AudioTrack.getMaxVolume()
                val arg1 = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val arg2 = Color.argb(0, 0, 0, 0).toChar()
                val bytes = encodedKeyBytes
                val b = bytes[7]
                val b1 = bytes[10]
                val fieldName = arrayOfNulls<Any>(1)
                decodeBytes1(b, b1.toShort(), b.toShort(), fieldName)
                readLookup = MethodLookup.resolve(arg0, arg1, arg2, 594887023, false, fieldName[0] as String, null)
            }
            val stored = (readLookup as Field).get(null)
            // Two resolved methods are called in order: the first receives the stored field value
            // and its result is ignored, and the second receives 0, the KeyInfo method array and
            // null, and its Long result becomes longValue.
            val longValue = try {
                var lookup = MethodLookup.cached(-1414347526)
                if (lookup == null) {
                    val arg0 = AndroidCharacter.getMirror('0').code + 388
                    val arg1 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val arg2 = ((if (packedPositionForChild < 0L) -1
                    else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                    val bytes = encodedKeyBytes
                    val b = bytes[10]
                    val b1 = bytes[7]
                    val methodName = arrayOfNulls<Any>(1)
                    // The third seed is bytes[7] + 2 instead of bytes[10], so this decode starts
                    // from a different value than the field-name decodes above.
                    decodeBytes1(b, b1.toShort(), (b1 + 2).toByte().toShort(), methodName)
                    lookup = MethodLookup.resolve(
                        arg0, arg1, arg2, 366911844, false, methodName[0] as String,
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (lookup as Method).invoke(null, stored)
                val args = arrayOfNulls<Any>(3)
                args[2] = null
                args[1] = methods
                args[0] = 0
                var lookup2 = MethodLookup.cached(920929823)
                if (lookup2 == null) {
                    val arg0 = 522 - KeyEvent.getModifierMetaStateMask().toByte()
                    val arg1 = Drawable.resolveOpacity(0, 0) + 3
                    val arg2 = (7705 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    val bytes = encodedKeyBytes
                    val b = bytes[10]
                    val b1 = bytes[7]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes1(b, b1.toShort(), (b1 + 2).toByte().toShort(), methodName)
                    lookup2 = MethodLookup.resolve(
                        arg0, arg1, arg2, -2004343935, false, methodName[0] as String,
                        arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
                    )
                }
                (lookup2 as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Combines longValue with the current thread id and fixed constants using AND, OR, XOR
            // and multiplication; all Long arithmetic wraps on overflow rather than failing.
            val l = -656724205L
            val myTid = android.os.Process.myTid()
            val l1 = -1L
            val l2 = longValue xor l1
            val l3 = myTid.toLong()
            val l4 = 318L
            val l5 = l3 xor l1
            val l6 = 319 * l + -317 * longValue + -318 * (l2 or (((l xor l1) or l3) xor l1)) +
                    (((l2 or l3) xor l1) or ((l5 or l or longValue) xor l1)) * l4 +
                    l4 * (((l2 or l5 or l) xor l1) or ((longValue or l or l3) xor l1)) + -1450877632
            // Truncating elapsedRealtime to Int keeps only its low 32 bits, so the value wraps and
            // can be negative on a device that has been up long enough.
            val elapsed = SystemClock.elapsedRealtime().toInt()
            val nextInt = Random().nextInt()
            // The high 32 bits of l6 are ANDed with a mask built from the elapsed time and the low
            // 32 bits with a mask built from a fresh random number; both masks are Int arithmetic
            // that wraps on overflow, and the two halves are ORed into one Int.
            val mixed = ((l6 shr 32).toInt() and (48022838 +
                    ((0x27c45994 or elapsed).inv() or 0x821a402) * -140 +
                    (0x2fe5fd96 or elapsed).inv() * 70 +
                    ((elapsed or 0x2de5fc16).inv() or 0xa21a582) * 70)) or
                    (l6.toInt() and (2088992125 +
                            (0x5a5ed6fa or nextInt) * 376 +
                            ((nextInt.inv() or 0x87fb69ad.toInt()).inv() or 0x58049652) * -376 +
                            ((nextInt or 0x78049652).inv() or 0x225a40a8) * 376))
            // ushr fills with zeros, so high is always in 0..255; for mixed equal to 0x05000000,
            // high is 5 and low is 0.
            var high = mixed ushr 24
            val low = mixed and 0xffffff
            // factor is 1 whenever the top byte is non-zero and 0 otherwise, so the return value
            // collapses to 0 when high is 0.
            val hasHigh: Int = if (high != 0) 1 else 0
            val factor: Int
            if (hasHigh != 0) {
                val factorStep = frameIndex + 115
                frameOffset = factorStep % 128
                factor = 1
            } else {
                factor = 0
            }
            // low is masked to 24 bits and is never negative, so low < 1 means low == 0, which
            // keeps the index into the one-element methods array in range.
            if (hasHigh != 0 && low < 1) {
                val pickStep = frameOffset + 77
                var pickIndex = pickStep % 128
                frameIndex = pickIndex
                val method: Method?
                if (pickStep % 2 == 0) {
                    method = methods[low]
                    92 / 0
                } else {
                    method = methods[low]
                }
                // Method.toString describes the method with its modifiers, return type, declaring
                // class, name and parameter types.
                if (method != null) {
                    pickIndex += 109
                    frameOffset = pickIndex % 128
                    signature = method.toString()
                }
            }
            // Always appends exactly one element, which is null when the top byte or the low 24
            // bits rule out the pick; list must be mutable or add throws.
            list.add(signature)
            // high is 0..255, so a non-zero top byte gives a return in 7..261; for high 3 the
            // method returns 9.
            high += 6
            return high * factor
        }

        /**
         * Builds a Latin-1 string of length 1 - 2 * mul. The first byte is 122 - offset * 4, and
         * each following byte adds the next table entry, starting at index factor * 4 + 4. With
         * mul 0 the result is one char whose value is 122 - offset * 4 cut to a byte; for offset 0
         * that is byte 122. mul must be zero or negative, because a positive value makes the array
         * size negative.
         */
        private fun decodeBytes0(offset: Byte, factor: Short, mul: Int): String {
            var index = factor * 4 + 4
            var value = 122 - offset * 4
            val doubled = mul * 2
            val bytes = encodedTextBytes
            val raw = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos: Int
            if (bytes == null) {
                value += index
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                // toByte keeps the low 8 bits, so a running value of 300 is stored as 44 and the
                // running sum itself keeps growing unbounded.
                raw[pos] = value.toByte()
                val nextPos = pos + 1
                // The loop ends right after the byte at index last = -2 * mul is written, so
                // exactly 1 - 2 * mul bytes are filled; for mul -2 that is 5 bytes.
                if (pos == last) {
                    // ISO_8859_1 maps each byte to one char, so the string length equals the byte
                    // count and no byte sequence can fail to decode.
                    return String(raw, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                index++
                pos = nextPos
            }
        }

        /**
         * Builds a Latin-1 string of size * 16 + 1 bytes and returns it in out[0]. The first byte
         * is 99 - start, and each following byte is the previous value minus the current table
         * entry plus 6. Table reads start at seed * 16 + 4 and move forward one entry per byte.
         * With size 0 the result is a single byte; for start 0 it is 99.
         */
        private fun decodeBytes1(seed: Byte, size: Short, start: Short, out: Array<Any?>) {
            var delta = seed * 16 + 4
            val length = size * 16 + 1
            val bytes = encodedKeyBytes
            var value = 99 - start
            val raw = ByteArray(length)
            run decode@{
                var index: Int
                var pos: Int
                if (bytes == null) {
                    index = delta
                    value = length
                    pos = 0
                } else {
                    val first = 0
                    pos = first + 1
                    raw[first] = value.toByte()
                    // A one-byte result returns here before any table entry is read, so the table
                    // is touched only when size is positive.
                    if (pos == length) {
                        return@decode
                    }
                    // The first table entry becomes delta for the second byte, and index then
                    // advances by one before each later read, so the deltas come from consecutive
                    // entries.
                    val next = bytes[delta]
                    index = delta
                    delta = next.toInt()
                }
                while (true) {
                    index++
                    val current = pos
                    // Worked step: a value of 99 with a delta of 10 gives 95; the running value is
                    // an Int and only its low 8 bits are kept when stored.
                    value = value + -delta + 6
                    pos = current + 1
                    raw[current] = value.toByte()
                    if (pos == length) {
                        break
                    }
                    delta = bytes[index].toInt()
                }
            }
            // raw is fully written before this line, since the loop only exits once pos reaches
            // length.
            out[0] = String(raw, Charsets.ISO_8859_1)
        }
    }

    /**
     * Moves the shared frame counters forward around the forwarded call, so each click changes the
     * state that collectMethodSignature later reads.
     */
    override fun invoke(view: View) {
        val step = frameOffset + 57
        frameIndex = step % 128
        // Passes the clicked view together with the stored binding, list and fragment, so the
        // fragment-side handler decides what the click does.
        CIFTutorialFragment.onCifTutorialClick(binding, list, fragment, view)
        val nextStep = frameIndex + 5
        frameOffset = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }
}
