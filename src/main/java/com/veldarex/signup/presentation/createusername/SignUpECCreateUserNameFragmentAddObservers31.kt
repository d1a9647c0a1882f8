/*
 * Reacts to each username sent to a coroutine observer: it enables the continue button and shows
 * or hides the length hint. It also holds a companion of table-driven string builders and
 * reflective lookups. The collector calls invoke(p1, p2), which casts its arguments and asks
 * create for a fresh instance holding the value in lastValue. It then runs invokeSuspend once with
 * a successful Unit result, which reads lastValue and updates the two views. The companion's
 * decoders and appendResolvedMethod share mutable seed, table and counter fields, and fetch
 * reflective targets from MethodLookup by integer id, resolving them when the cache misses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.signup.presentation.createusername

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.visibility
import runtime.DecodeState
import app.reflect.IntHolder2
import runtime.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

/**
 * A two-argument suspend lambda whose first argument is the username String and whose second is
 * the Continuation; every copy that create makes shares the same fragment reference.
 */
internal class SignUpECCreateUserNameFragmentAddObservers31(
    private val fragment: SignUpECCreateUserNameFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The value handed to create; invokeSuspend casts it to String, so a value of any other type
     * fails there with ClassCastException.
     */
    private var lastValue: Any? = null
    /**
     * Resume state; nothing in this class assigns it after initialisation, so invokeSuspend takes
     * the view-update path, and any non-zero value would route to the exception at the end.
     */
    private var label: Int = 0

    /**
     * Runs the body: on label 0 it applies the username rules to the continue button and the hint
     * text and returns Unit; otherwise it throws.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val entry = counterA + 15
        counterB = entry % 128
        val alreadyResumed: Boolean
        // Both branches derive alreadyResumed from label; which branch runs depends only on the
        // parity of counterA + 15.
        if (entry % 2 == 0) {
            COROUTINE_SUSPENDED
            val currentLabel = this.label
            val crash = 93 / 0
            alreadyResumed = currentLabel != 0
        } else {
            COROUTINE_SUSPENDED
            alreadyResumed = this.label != 0
        }
        if (!alreadyResumed) {
            // Rethrows a failure carried in result before the username is read, so a failed resume
            // never touches the views.
            result.throwOnFailure()
            val userName = this.lastValue as String
            val button: MaterialButton = this.fragment.binding.componentContinue.btnContinue
            val isEnabled: Boolean
            // At least 5 characters enables the button: "abcd" (4) leaves it disabled and "abcde"
            // (5) enables it. No upper bound is checked here.
            if (userName.length >= 5) {
                isEnabled = true
            } else {
                val step = counterA + 57
                counterB = step % 128
                isEnabled = false
            }
            button.enable(isEnabled)
            val text: AppCompatTextView = this.fragment.binding.txtMustBeBetween5To25Characters
            var isVisible = true
            // The hint is shown exactly when the button is disabled, because both tests use the
            // same threshold of 5: length 3 shows it and length 7 hides it.
            if (userName.length < 5) {
                val step = counterA + 77
                counterB = step % 128
            } else {
                isVisible = false
            }
            text.visibility(isVisible)
            return Unit
        }
        // Reached only when label is non-zero. The five arguments for decodeString come from fixed
        // constants combined with platform calls, and the decoded, interned text becomes the
        // exception message.
        val start = (ViewConfiguration.getScrollBarSize() shr 8) - 127
        val offset = MotionEvent.axisFromString("") + 827493920
        val delta = (62 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toShort()
        val mask = (-99 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
        val seed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2001532371
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(start, offset, delta, mask, seed, messageOut)
        throw IllegalStateException((messageOut[0] as String).intern())
    }

    /**
     * Creates a fresh lambda bound to value and runs it with Result.success(Unit), returning what
     * invokeSuspend returns (Unit on the normal path); the value lands in the copy's lastValue,
     * not in this instance's.
     */
    fun invoke(value: String, continuation: Continuation<Unit>): Any? {
        val entry = counterA + 37
        counterB = entry % 128
        val lambda = create(value, continuation) as SignUpECCreateUserNameFragmentAddObservers31
        val unit = Unit
        if (entry % 2 == 0) {
            lambda.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        val outcome = lambda.invokeSuspend(Result.success(unit))
        val exit = counterB + 69
        counterA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Returns a new instance that shares this fragment, uses completion as its continuation and
     * stores value in lastValue; the unchecked cast assumes completion accepts Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy: SignUpECCreateUserNameFragmentAddObservers31 =
            SignUpECCreateUserNameFragmentAddObservers31(this.fragment, completion as Continuation<Any?>)
        copy.lastValue = value
        val entry = counterA + 7
        counterB = entry % 128
        if (entry % 2 == 0) {
            val crash = 18 / 0
        }
        return copy
    }

    /**
     * Function2 entry point used by the collector; it casts p1 to String and p2 to
     * Continuation<Unit>, so wrong types fail with ClassCastException before any view is touched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = counterA + 71
        counterB = entry % 128
        val outcome = this.invoke(p1 as String, p2 as Continuation<Unit>)
        val exit = counterA + 31
        counterB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    companion object {
        /**
         * XOR key for stored seeds and table entries: each use XORs the stored value with it again
         * and truncates to Int, Byte or Short as needed.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        /**
         * Table of 16-bit entries that decodeString reads for lengths and chars when cipherBytes
         * is null.
         */
        private var cipherShorts: ShortArray? = null
        /**
         * Byte table read by decodeName; its size also feeds the start argument of one decodeName
         * call.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameKey: Int = 131
        /**
         * flagA/flagB and counterA/counterB are step counters: many branches set one of them to
         * (the other + k) % 128, and parity tests on such sums pick branches in invokeSuspend,
         * invoke, create and appendResolvedMethod.
         */
        private var flagA: Int = 0
        private var flagB: Int = 1
        private val lookupBytes: ByteArray = byteArrayOf()
        private val lookupKey: Int = 103
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * offsetSeed, cipherSeed and appendSeed feed decodeString, which passes some of them raw
         * to resolved methods and XORs offsetSeed and cipherSeed with MASK before using them as
         * offsets.
         */
        private var offsetSeed: Int = 1635785938
        private var cipherSeed: Int = -1355977395
        private var appendSeed: Int = 664692643
        /**
         * Byte table for decodeString; when it is non-null it is used in preference to
         * cipherShorts.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()
        /**
         * Char table from which decodeCharsInto maps and slices its result.
         */
        private var cipherChars: CharArray? = charArrayOf()

        // Rebuilds a string from the encrypted char table: optional per-char mixing, rotation, reversal and shift.
        private fun decodeCharsInto(reverse: Boolean, flags: ByteArray?, params: IntArray, out: Array<Any?>) {
            // holder.index is the shared cursor for the mixing, reversal and shift loops; it is
            // reset to 0 before each of them.
            val holder = IntHolder2()
            // params holds start, length, shift and rotation in that order; params[2] is read
            // again directly in the shift loop.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = cipherChars
            // Maps every char of the whole table through a resolved one-argument static method
            // before slicing, so the slice sees mapped chars rather than raw ones.
            if (source != null) {
                val step = flagB + 81
                flagA = step % 128
                val decoded = CharArray(source.size)
                for (index in source.indices) {
                    val raw = source[index]
                    decoded[index] = try {
                        // Resolved methods are cached by integer id; on a miss, resolve receives a
                        // class id, size and tag computed from constants and platform calls on
                        // empty or zero inputs, plus a name and parameter types.
                        var method = MethodLookup.getCached(848394456)
                        if (method == null) {
                            val classId = 77 - Process.getGidForName("")
                            val size = View.resolveSize(0, 0) + 6
                            val tag = (10756 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                            method = MethodLookup.resolve(classId, size, tag, -1929568954, false, decodeName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, raw.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception, and e itself is
                        // rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                }
                source = decoded
            }
            var chars = CharArray(length)
            // Takes length chars starting at start; start + length must not exceed the table size,
            // or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(source, start, chars, 0, length)
            // With flags, each char is combined with the previous output char (initially U+0000)
            // by one of two resolved two-argument methods: flag 1 picks the first and any other
            // value the second. flags needs at least length entries.
            if (flags != null) {
                val step = flagB + 43
                flagA = step % 128
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    if (flags[holder.index].toInt() == 1) {
                        val inner = flagB + 9
                        flagA = inner % 128
                        val position = holder.index
                        val current = chars[holder.index]
                        mixed[position] = try {
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val classId = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 483
                                val size = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                                val tag = (33512 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                method = MethodLookup.resolve(classId, size, tag, 1810480782, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        mixed[position] = try {
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                val classId = KeyEvent.getDeadChar(0, 0) + 72
                                val size = 6 - TextUtils.getTrimmedLength("")
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                                method = MethodLookup.resolve(classId, size, (18001 - sign).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The next char chains on this output, so changing one char changes how every
                    // later char is combined.
                    previous = mixed[holder.index]
                    // The loop body never increments holder.index itself; the resolved method
                    // receives holder twice, and the loop only progresses if that call advances
                    // the index.
                    try {
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val classId = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 459
                            val size = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6
                            val minVolume = AudioTrack.getMinVolume()
                            val sign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                            method = MethodLookup.resolve(classId, size, (sign + 54379).toChar(), -1641287252, false,
                                decodeName(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation: for length 5 and rotation 2, split is 3, the copy's first
            // 2 chars move to positions 3-4 and the rest to 0-2, so "abcde" becomes "cdeab".
            // rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation and the two steps do not commute; for example, "cdeab"
            // becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every char code as the last step; for example, shift 3
            // turns code 100 into 97.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    val step = flagB + 7
                    flagA = step % 128
                    chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                    holder.index++
                }
            }
            // The result is handed back through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Rebuilds a string from the encrypted byte or short table, each char derived from the previous one.
        private fun decodeString(start: Int, offset: Int, delta: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            // state carries the cursor (index), the loop counter and the current and previous
            // chars across the resolved method calls and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = cipherSeed
            // The length comes from a resolved method applied to start and the raw cipherSeed; a
            // result of -1 means the length must instead be read from a table.
            var length: Int = try {
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val classId = 184 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val size = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5
                    val friction = ViewConfiguration.getScrollFriction()
                    val sign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                    method = MethodLookup.resolve(classId, size, (1 - sign).toChar(), 436898351, false, decodeName(0, 0, 3),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, start, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable = length == -1
            if (fromTable) {
                var bytes = cipherBytes
                // When cipherBytes is present, every entry is first passed through a resolved
                // one-argument method; the length below is still read from the raw cipherBytes.
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val step = flagA + 111
                        flagB = step % 128
                        val raw = bytes[index]
                        decoded[index] = try {
                            var method = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(344 - Gravity.getAbsoluteGravity(0, 0), 6 - Color.green(0),
                                    (Process.myPid() shr 22).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val rawBytes = cipherBytes
                    val seedOffset = offsetSeed
                    // The table position comes from the same resolved method id as the length
                    // lookup, applied here to offset and the raw offsetSeed.
                    val position: Int = try {
                        var method = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val classId = TextUtils.getOffsetBefore("", 0) + 184
                            val size = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val tag = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            method = MethodLookup.resolve(classId, size, tag, 436898351, false, decodeName(0, 0, 3),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, offset, seedOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte is unmasked, added to the unmasked cipherSeed and truncated
                    // to a signed byte, so a sum above 127 wraps negative and yields an empty
                    // string.
                    length = ((rawBytes!![position].toLong() xor MASK).toInt().toByte() +
                        (cipherSeed.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length comes from cipherShorts at offset plus the
                    // unmasked offsetSeed, unmasked in turn and truncated to a signed short.
                    length = ((cipherShorts!![offset + (offsetSeed.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (cipherSeed.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less skips decoding entirely, and out[0] receives an empty string.
            if (length > 0) {
                // The cursor starts at the top of the run and the loop walks downwards; with
                // offset plus unmasked offsetSeed equal to 100 and length 4 it starts at 102, or
                // at 103 when the length came from a table.
                val next = offset + length - 2 + (offsetSeed.toLong() xor MASK).toInt()
                val extra: Int
                if (fromTable) {
                    val current = flagA
                    val first = current + 119
                    flagB = first % 128
                    val second = current + 111
                    flagB = second % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = next + extra
                val seedValue = appendSeed
                // A resolved four-argument method receives state, seed, appendSeed and builder and
                // returns the builder; the char it leaves in state.current becomes the first
                // output char.
                val appended: Any? = try {
                    var method = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val classId = AndroidCharacter.getMirror('0').code + 94
                        val size = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val tag = (28754 - TextUtils.indexOf("", '0', 0)).toChar()
                        method = MethodLookup.resolve(classId, size, tag, -802000467, false,
                            decodeName(0, 0, nameBytes.size.toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, seed, seedValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // This unmasked copy only decides hasBytes; the loop reads cipherBytes itself and
                // unmasks each entry as it goes.
                var bytes = cipherBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes = bytes != null
                state.counter = 1
                // Each further char is previous + ((unmasked entry + delta, truncated) xor mask),
                // with entries read from state.index downwards. For example, previous code 65,
                // entry 3, delta 2 and mask 1 give 5 xor 1 = 4, so code 69. length chars are
                // produced in total.
                while (state.counter < length) {
                    if (hasBytes) {
                        val value = (cipherBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        val step = flagB + 99
                        flagA = step % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Looks up an AssetManager method by a decoded name and may scan a loaded class for a
         * matching method to store in a static field. It then derives a token through resolved
         * calls and appends either that method's toString or null to list. It returns 0 when the
         * packed value's top byte is zero, otherwise that byte plus 6.
         */
        @JvmStatic
        fun appendResolvedMethod(list: MutableList<Any?>): Int {
            val entry = counterA + 37
            counterB = entry % 128
            val start = -128 - TextUtils.indexOf("", '0', 0)
            val offset = 827493966 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val delta = (-97 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort()
            val mask = (16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
            val seed = 2001532383 + (ViewConfiguration.getTapTimeout() shr 16)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(start, offset, delta, mask, seed, nameOut)
            // getMethod throws NoSuchMethodException if AssetManager has no public method with the
            // decoded name that takes one String; methods always has exactly one slot.
            val methods = arrayOf<Method?>(
                AssetManager::class.java.getMethod((nameOut[0] as String).intern(), String::class.java)
            )
            // The same field id is fetched at four sites in this method; each takes the cached
            // Field and resolves it only on a miss, using a name built by decodeStringInto.
            var fieldHandle = MethodLookup.getCached(-1659296527)
            if (fieldHandle == null) {
                val classId = 435 - TextUtils.lastIndexOf("", '0')
                val size = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                val tag = ExpandableListView.getPackedPositionType(0L).toChar()
                val key = lookupBytes[7]
                val keyOut = arrayOfNulls<Any>(1)
                // One table byte serves as first, seed and size for decodeStringInto.
                decodeStringInto(key, key.toShort(), key.toInt(), keyOut)
                fieldHandle = MethodLookup.resolve(classId, size, tag, 594887023, false, keyOut[0] as String, null)
            }
            val field = fieldHandle as Field
            var methodName: String? = null
            // The class scan runs only while the static field is null, so once a method has been
            // stored, later calls go straight to the token step.
            if (field.get(null) == null) {
                val classId = TextUtils.lastIndexOf("", '0') + 437
                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val declaredMethods = (MethodLookup.loadClass(classId, 5 - packedChild.compareTo(0L),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar()) as Class<*>).declaredMethods
                var index = 0
                while (index < declaredMethods.size) {
                    val method = declaredMethods[index]
                    // A candidate must pass three tests in turn: a resolved check on an int read
                    // from it, a return type of primitive long, and two parameters whose first is
                    // long.
                    val matches: Boolean = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeCharsInto(false, byteArrayOf(), intArrayOf(), classOut)
                        val methodClass = Class.forName((classOut[0] as String).intern())
                        val getterStart = TextUtils.indexOf("", '0', 0) - 126
                        val getterOffset = 827493970 - Color.red(0)
                        val getterDelta = (TextUtils.indexOf("", "", 0) + 4).toShort()
                        val getterMask = (TextUtils.indexOf("", "", 0, 0) + 64).toByte()
                        val getterSeed = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2001532374
                        val getterOut = arrayOfNulls<Any>(1)
                        decodeString(getterStart, getterOffset, getterDelta, getterMask, getterSeed, getterOut)
                        // The int comes from a no-argument method, named by decodeString, on a
                        // class loaded by decoded name; a static method of a second decoded class
                        // turns it into the Boolean verdict.
                        val modifiers = methodClass.getMethod((getterOut[0] as String).intern()).invoke(method) as Int
                        val checkerOut = arrayOfNulls<Any>(1)
                        decodeCharsInto(true, byteArrayOf(), intArrayOf(), checkerOut)
                        val checkerClass = Class.forName((checkerOut[0] as String).intern())
                        val checkOut = arrayOfNulls<Any>(1)
                        decodeCharsInto(true, byteArrayOf(1, 0, 1, 1, 1, 1, 1, 1), intArrayOf(), checkOut)
                        checkerClass.getMethod((checkOut[0] as String).intern(), Int::class.java)
                            .invoke(null, modifiers) as Boolean
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (!matches) {
                        index++
                        continue
                    }
                    val returnType: Any? = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeCharsInto(false, byteArrayOf(), intArrayOf(), classOut)
                        val methodClass = Class.forName((classOut[0] as String).intern())
                        val getterOut = arrayOfNulls<Any>(1)
                        decodeCharsInto(true, byteArrayOf(0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1), intArrayOf(), getterOut)
                        methodClass.getMethod((getterOut[0] as String).intern()).invoke(method)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Long::class.java is the primitive long type, so a candidate returning boxed
                    // java.lang.Long fails this test.
                    if (Long::class.java != returnType) {
                        index++
                        continue
                    }
                    val parameterTypes: Array<*> = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeCharsInto(false, byteArrayOf(), intArrayOf(), classOut)
                        val methodClass = Class.forName((classOut[0] as String).intern())
                        val getterOut = arrayOfNulls<Any>(1)
                        decodeCharsInto(true, byteArrayOf(), intArrayOf(), getterOut)
                        methodClass.getMethod((getterOut[0] as String).intern()).invoke(method) as Array<*>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Besides the first parameter being long, one parameter is also compared with
                    // a class loaded by decoded name; which one is chosen depends on the parity of
                    // counterB + 65.
                    if (parameterTypes.size == 2 && Long::class.java == parameterTypes[0]) {
                        val step = counterB + 65
                        counterA = step % 128
                        if (step % 2 != 0) {
                            val typeOut = arrayOfNulls<Any>(1)
                            decodeCharsInto(false, byteArrayOf(), intArrayOf(), typeOut)
                            if (Class.forName((typeOut[0] as String).intern()) != parameterTypes[0]) {
                                index++
                                continue
                            }
                        } else {
                            val typeOut = arrayOfNulls<Any>(1)
                            decodeCharsInto(false, byteArrayOf(), intArrayOf(), typeOut)
                            if (Class.forName((typeOut[0] as String).intern()) != parameterTypes[1]) {
                                index++
                                continue
                            }
                        }
                        // The matching method is stored in the static field, read back, and passed
                        // with 0L to a resolved invoker whose Long result is not kept.
                        var targetHandle = MethodLookup.getCached(-1659296527)
                        if (targetHandle == null) {
                            val targetId = 436 - TextUtils.indexOf("", "", 0)
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val size = 6 - packedGroup.compareTo(0L)
                            val tag = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            val key = lookupBytes[7]
                            val keyOut = arrayOfNulls<Any>(1)
                            decodeStringInto(key, key.toShort(), key.toInt(), keyOut)
                            targetHandle = MethodLookup.resolve(targetId, size, tag, 594887023, false, keyOut[0] as String, null)
                        }
                        (targetHandle as Field).set(null, method)
                        var readHandle = MethodLookup.getCached(-1659296527)
                        if (readHandle == null) {
                            val readId = 437 - SystemClock.elapsedRealtime().compareTo(0L)
                            val size = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5
                            val tag = (-1 - Process.getGidForName("")).toChar()
                            val key = lookupBytes[7]
                            val keyOut = arrayOfNulls<Any>(1)
                            decodeStringInto(key, key.toShort(), key.toInt(), keyOut)
                            readHandle = MethodLookup.resolve(readId, size, tag, 594887023, false, keyOut[0] as String, null)
                        }
                        val current = (readHandle as Field).get(null)
                        try {
                            var invoker = MethodLookup.getCached(1304646653)
                            if (invoker == null) {
                                val invokerId = TextUtils.getOffsetAfter("", 0) + 436
                                val size = 6 - KeyEvent.getDeadChar(0, 0)
                                val tag = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                val key = (-lookupBytes[10]).toByte()
                                val keyOut = arrayOfNulls<Any>(1)
                                decodeStringInto(key, key.toShort(), key.toInt(), keyOut)
                                invoker = MethodLookup.resolve(invokerId, size, tag, -206621085, false, keyOut[0] as String,
                                    arrayOf<Class<*>>(Long::class.java, Method::class.java))
                            }
                            (invoker as Method).invoke(null, 0L, current) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val done = counterB + 97
                        counterA = done % 128
                        // Stops at the first match, so later declared methods are never examined;
                        // if nothing matches, the field stays null.
                        break
                    }
                    index++
                }
            }
            var storedHandle = MethodLookup.getCached(-1659296527)
            if (storedHandle == null) {
                val classId = 436 - ExpandableListView.getPackedPositionGroup(0L)
                val size = Process.getGidForName("") + 7
                val tag = KeyEvent.keyCodeFromString("").toChar()
                val key = lookupBytes[7]
                val keyOut = arrayOfNulls<Any>(1)
                decodeStringInto(key, key.toShort(), key.toInt(), keyOut)
                storedHandle = MethodLookup.resolve(classId, size, tag, 594887023, false, keyOut[0] as String, null)
            }
            // Reads the field whether or not the scan ran, so the value handed on may still be
            // null.
            val stored = (storedHandle as Field).get(null)
            // token is the Long returned by a resolved method called with 0, the methods array and
            // null, after another resolved method has been handed the stored field value.
            val token: Long = try {
                var register = MethodLookup.getCached(-1414347526)
                if (register == null) {
                    val classId = 435 - ImageFormat.getBitsPerPixel(0)
                    val size = TextUtils.getOffsetAfter("", 0) + 6
                    val tag = View.resolveSize(0, 0).toChar()
                    val first = (lookupKey and 0xa).toByte()
                    val key = (-lookupBytes[10]).toByte()
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeStringInto(first, key.toShort(), key.toInt(), keyOut)
                    register = MethodLookup.resolve(classId, size, tag, 366911844, false, keyOut[0] as String,
                        arrayOf<Class<*>>(Any::class.java))
                }
                (register as Method).invoke(null, stored)
                var compute = MethodLookup.getCached(920929823)
                if (compute == null) {
                    val classId = (ViewConfiguration.getLongPressTimeout() shr 16) + 523
                    val size = 2 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val tag = (KeyEvent.keyCodeFromString("") + 7705).toChar()
                    val first = (lookupKey and 0xa).toByte()
                    val key = (-lookupBytes[10]).toByte()
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeStringInto(first, key.toShort(), key.toInt(), keyOut)
                    compute = MethodLookup.resolve(classId, size, tag, -2004343935, false, keyOut[0] as String,
                        arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java))
                }
                (compute as Method).invoke(null, 0, methods, null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // combined mixes token with the fixed base through weighted OR/XOR terms and a random
            // draw; a fresh Random is created for each draw.
            val base: Long = -291736349
            val noise = Random().nextInt(228555922)
            val allBits: Long = -1
            val inverted = token xor allBits
            val mixed = ((noise.toLong() xor allBits) or token) xor allBits
            val baseInverted = base xor allBits
            val combined = -1939 * base + 971 * token + -970 * (((inverted or base) xor allBits) or mixed) +
                1940 * ((token or baseInverted) xor allBits) + 970 * (mixed or ((baseInverted or inverted) xor allBits)) +
                -1815865488
            // packed keeps the bits of combined's high and low halves that pass masks built from
            // two more random draws and fixed constants.
            val random1 = Random().nextInt()
            val notRandom1 = random1.inv()
            val mixedBits = (0x6e2170e3 or notRandom1).inv() or 0x10140910 or (0xc3cbc68e.toInt() or notRandom1).inv()
            val random2 = Random().nextInt(2059567855)
            val packed = ((combined shr 32).toInt() and (1156877550 +
                ((random1 or 0xbdfebf7d.toInt()).inv() or mixedBits) * 590 + mixedBits * -1180 +
                ((0x3c343971 or notRandom1).inv() or (notRandom1 or 0x91de8f1c.toInt()).inv()) * 590)) or
                (combined.toInt() and (1357771043 + ((0xd622063d.toInt() or random2).inv() or 0x2bcc5be7) * -465 +
                    (0xd622063d.toInt() or (0x2bcc5be7 or random2).inv()) * 930 + (random2 or 0xffee5fff.toInt()) * 465))
            // Splits packed into its top 8 bits (0 to 255, since ushr fills with zeros) and its
            // low 24 bits.
            var high = packed ushr 24
            val low = packed and 0xffffff
            val hasHigh: Int
            // hasHigh and factor are both 1 exactly when the top byte is non-zero, and both 0
            // otherwise.
            if (high != 0) {
                val step = counterB + 111
                counterA = step % 128
                hasHigh = 1
            } else {
                hasHigh = 0
            }
            val factor: Int
            if (hasHigh != 0) {
                val step = counterB + 75
                counterA = step % 128
                factor = 1
            } else {
                factor = 0
            }
            // methods[0] is described by toString only when the top byte is non-zero and the low
            // 24 bits are 0 (the mask keeps low non-negative). For example, packed 0x03000000 sets
            // methodName and returns 9, while 0x00000005 appends null and returns 0.
            if ((hasHigh xor 1) == 0) {
                var current = counterA
                val step = current + 43
                counterB = step % 128
                if (low < 1) {
                    val method = methods[low]
                    if (method != null) {
                        current += 11
                        counterB = current % 128
                        val parity = current % 2
                        methodName = method.toString()
                        if (parity == 0) {
                            val crash = 65 / 0
                        }
                    }
                }
            }
            // list always grows by exactly one entry, which is null unless the case above set
            // methodName.
            list.add(methodName)
            high += 6
            // Computes (high + 6) * factor: 0 when the top byte is zero, otherwise a value from 7
            // to 261.
            return high * factor
        }

        // Builds a short lookup name from the name byte table.
        private fun decodeName(seed: Short, size: Byte, start: Int): String {
            val source: ByteArray? = nameBytes
            // Builds 1 - 4*size bytes: the first is start*2 + 102 and each next one is the
            // previous minus nameBytes[index], with index starting at seed*4 + 4. Every call in
            // this class passes size 0, giving one char of code start*2 + 102 (102 for start 0)
            // without reading nameBytes.
            var index = seed * 4 + 4
            val scaled = size * 4
            var value = start * 2 + 102
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (source == null) {
                val next = index + 1
                value = -index + last
                index = next
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                // The loop ends right after writing position last, so last + 1 bytes are produced;
                // ISO-8859-1 maps each byte to exactly one char.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                index++
                position = next
                value = -step + value
            }
        }

        // Builds a lookup name from the lookup byte table into out[0].
        private fun decodeStringInto(first: Byte, seed: Short, size: Int, out: Array<Any?>) {
            // Builds 17 - 16*size bytes: the first is 99 - first, and each next one is the
            // previous plus lookupBytes[index] plus 6, with index starting at seed*16 + 4. With
            // size 0 it writes 17 bytes and reads entries seed*16 + 4 through seed*16 + 19.
            var index = seed * 16 + 4
            var value = 99 - first
            val scaled = size * 16
            val source: ByteArray? = lookupBytes
            val result = ByteArray(17 - scaled)
            val last = 16 - scaled
            var position = 0
            if (source == null) {
                index++
                value = value + last + 6
            }
            while (true) {
                result[position] = value.toByte()
                // Stops once position reaches last; each value is truncated to a byte when stored,
                // and the result is written to out[0] as an ISO-8859-1 string.
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = source!![index]
                index++
                value = value + step + 6
            }
        }
    }
}
