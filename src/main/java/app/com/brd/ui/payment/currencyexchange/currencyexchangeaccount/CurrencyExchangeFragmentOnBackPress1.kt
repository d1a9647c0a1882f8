/*
 * Wraps a bound call to navigateBack() on a CurrencyExchangeFragment as a zero-argument function
 * object, and separately adapts a Kotlin one-argument function into a LiveData Observer. The
 * reference's owner class is loaded by name, while its name and signature strings are built at
 * construction by decodeString, which combines companion tables and keys through methods found
 * with MethodLookup. invoke() runs invokeReference(), and both step the companion counters
 * flagState and flagCounter modulo 128. decodeString likewise rewrites stateA and stateB, so all
 * of these counters are shared by every instance and every call.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

// Bound reference to navigateBack(); its name and signature are decoded at construction time.
internal class CurrencyExchangeFragmentOnBackPress1(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * Each sign comparison below yields -1, 0 or 1, so the decoding arguments shift by at most
         * one; for example, a positive scroll friction gives a seed of -14 - 1 = -15.
         */
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val seed = -14 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = -1397640430 + (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val shift = (-45 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort()
        val key = (ViewConfiguration.getLongPressTimeout() shr 16).toByte()
        val opcode = 1303962893 - TextUtils.indexOf("", "")
        /**
         * decodeString hands its result back through this one-slot array rather than a return
         * value, and it sets register[0] on every path that returns normally, so the String cast
         * after the call has a value to read.
         */
        val register = arrayOfNulls<Any>(1)
        decodeString(seed, offset, shift, key, opcode, register)
        (register[0] as String).intern()
    },
    run {
        // This second block produces the signature passed to AdaptedFunctionReference, whose
        // leading 0 is the arity and trailing 9 the flags argument.
        val seed = 42 - TextUtils.indexOf("", '0')
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The sign of elapsedRealtimeNanos moves the offset by at most one from -1397640418.
        val offset = -1397640418 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val shift = (54 - (Process.myPid() shr 22)).toShort()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val key = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toByte()
        val opcode = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1303962893
        val register = arrayOfNulls<Any>(1)
        decodeString(seed, offset, shift, key, opcode, register)
        (register[0] as String).intern()
    },
    9
), () -> Any? {

    // In a fresh process the first call traces as follows: 1 + 115 = 116, so flagState becomes 116
    // and parity is 0. invokeReference then sets flagState to 106 and flagCounter to 119. Finally
    // 106 + 29 = 135 is stored in flagCounter, and because it is odd the last check does not
    // throw.
    override fun invoke(): Unit {
        val next = flagCounter + 115
        flagState = next % 128
        val parity = next % 2
        invokeReference()
        if (parity != 0) {
            throw NullPointerException()
        }
        val after = flagState + 29
        flagCounter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    // The receiver is cast to CurrencyExchangeFragment, so a reference bound to any other type
    // fails here with ClassCastException before navigateBack runs.
    fun invokeReference(): Unit {
        val next = flagCounter + 105
        flagState = next % 128
        (receiver as CurrencyExchangeFragment).navigateBack()
        val after = flagState + 13
        flagCounter = after % 128
    }

    // These fields live in the companion, so every instance reads the same tables and keys and
    // advances the same counters; nothing here is synchronized.
    companion object {
        private var encodedShorts: ShortArray? = null
        private val textBytes: ByteArray = byteArrayOf()
        private val tableSeed: Int = 56
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var flagState: Int = 0
        private var flagCounter: Int = 1
        private var offsetKey: Int = -60612131
        private var lengthKey: Int = -1355977432
        private var formatKey: Int = 493516370
        private var encodedBytes: ByteArray? =
            byteArrayOf()

        // Decodes one string from the encoded tables and stores it in register[0].
        private fun decodeString(
            seed: Int,
            offset: Int,
            shift: Short,
            key: Byte,
            opcode: Int,
            register: Array<Any?>
        ) {
            // position carries the read index, the loop counter, and the previous and current
            // characters, so the resolved helper and the decoding loop can update the same object
            // in place.
            val position = PositionHolder()
            val builder = StringBuilder()
            // The length comes from a reflective call taking (seed, lengthKey).
            // MethodLookup.resolve is consulted only when the cached lookup returns null, and its
            // result is then invoked as a static method.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = seed
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val base = 184 - View.getDefaultSize(0, 0)
                    val span = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val marker = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val low: Byte = 0
                    val high = (low + 1).toByte()
                    method = MethodLookup.resolve(
                        base, span, marker, 436898351, false,
                        decodeText(low.toInt(), high.toInt(), (high - 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a target's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception; when there is no
                // cause, the wrapper itself is thrown.
                throw e.cause ?: e
            }
            // A length of -1 selects the table path, which recomputes the length from encodedBytes
            // or encodedShorts; any other value is used as returned.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                var counter = stateB
                val next = counter + 25
                stateA = next % 128
                var bytes = encodedBytes
                if (bytes != null) {
                    counter += 115
                    stateA = counter % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = stateB + 39
                        stateA = step % 128
                        if (step % 2 != 0) {
                            val raw = bytes[index]
                            val value = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                var method = MethodLookup.cached(1027704143)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = MethodLookup.resolve(
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 343,
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                        View.MeasureSpec.getSize(0).toChar(), -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            continue
                        }
                        // Each byte is passed to the same single-int resolved method, cache key
                        // 1027704143, and its Byte result fills the copy at the same index.
                        val raw = bytes[index]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    ImageFormat.getBitsPerPixel(0) + 345,
                                    6 - KeyEvent.normalizeMetaState(0), TextUtils.getCapsMode("", 0, 0).toChar(),
                                    -2094145327, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    // Only the local variable takes the transformed copy; encodedBytes itself is
                    // not reassigned, so the table read at the next step is the original array.
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = encodedBytes
                    // The table index is produced by the same two-int method as the length (cache
                    // key -1536757839), this time from offset and offsetKey.
                    val tableIndex = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offset
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val base = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 184
                            val span = ExpandableListView.getPackedPositionGroup(0L) + 6
                            val marker = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                base, span, marker, 436898351, false,
                                decodeText(low.toInt(), high.toInt(), (high - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and the XOR-decoded lengthKey are added and then narrowed to
                    // a byte, so the length here lies in -128..127.
                    length = ((table!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the short table is indexed by offset plus the
                    // XOR-decoded offsetKey, and the sum is narrowed to a short, giving a range of
                    // -32768..32767.
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, so register[0] receives whatever the
            // builder holds, which is empty when nothing was appended.
            if (length > 0) {
                val step = stateA + 77
                var stepMod = step % 128
                stateB = stepMod
                // The start index counts from the end of the run. When the length came from the
                // tables, extra adds one: for example, a length of 5 puts the first read at offset
                // + 4 + the decoded offsetKey.
                val start = offset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                if ((fromBytes xor 1) != 1) {
                    stepMod += 53
                    stateA = stepMod % 128
                    extra = 1
                } else {
                    extra = 0
                }
                position.index = start + extra
                // A four-argument helper receives position, opcode, formatKey and builder. Its
                // result is cast to StringBuilder, and position.current is appended to it and then
                // copied into position.previous to seed the delta chain.
                val prefix = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = formatKey
                    args[1] = opcode
                    args[0] = position
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val base = TextUtils.indexOf("", '0', 0, 0) + 143
                        val span = 6 - KeyEvent.getDeadChar(0, 0)
                        val marker = (28755 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        method = MethodLookup.resolve(
                            base, span, marker, -802000467, false,
                            decodeText(low.toInt(), high.toInt(), high.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (prefix as StringBuilder).append(position.current)
                position.previous = position.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val copyStep = stateA + 9
                    stateB = copyStep % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (copyStep % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val loopStep = stateB + 109
                        stateA = loopStep % 128
                        if (loopStep % 2 != 0) {
                            decoded[index] = (bytes[index] / 3102604924969381171L).toInt().toByte()
                            index = index shl 1
                            continue
                        }
                        decoded[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                // When encodedBytes exists, every later character is read from the byte table;
                // otherwise every later character is read from the short table.
                val useTable: Int
                if (bytes != null) {
                    val flagStep = stateB + 11
                    stateA = flagStep % 128
                    useTable = 1
                } else {
                    val flagStep = stateB + 5
                    stateA = flagStep % 128
                    useTable = 0
                }
                // The counter starts at 1 because one character was already appended, so the loop
                // adds length - 1 more.
                position.counter = 1
                while (position.counter < length) {
                    if (useTable != 0) {
                        // Indices are read with a post-decrement, walking the table backwards.
                        // Each character is the previous code plus ((value + shift) narrowed to a
                        // byte, XOR key). For example, a previous character 'a' (97) with value 3,
                        // shift 0 and key 0 yields 100, which is 'd'.
                        val value = (encodedBytes!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        position.current = (position.previous.code +
                                ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        // In the short path, narrowing to a short instead of a byte lets a single
                        // step change the code by far more than 127.
                        val value = (encodedShorts!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        position.current = (position.previous.code +
                                ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(position.current)
                    position.previous = position.current
                    position.counter++
                }
            }
            // The builder is stored even when the length check skipped decoding, so callers always
            // find a String in register[0] after a normal return.
            register[0] = builder.toString()
        }

        /**
         * Builds a byte array of length 1 - 3 * delta. The first byte is 110 - 2 * offsetB, and
         * each following byte adds the next source byte to the running value. The Java
         * String(bytes, hibyte) constructor with hibyte 0 maps each byte to a single char.
         */
        private fun decodeText(
            offsetA: Int,
            offsetB: Int,
            delta: Short
        ): String {
            var value = 110 - offsetB * 2
            val last = delta * 3
            var cursor = 4 - offsetA * 2
            val source = textBytes
            // The callers in this document pass delta 0, so the array holds one byte. The loop
            // returns right after writing index 0, when targetIndex equals end, and never reads
            // source.
            val decoded = ByteArray(1 - last)
            val end = 0 - last
            var targetIndex: Int
            if (source == null) {
                val nextCursor = cursor + 1
                targetIndex = 0
                value = cursor + value
                cursor = nextCursor
            } else {
                targetIndex = 0
            }
            while (true) {
                decoded[targetIndex] = value.toByte()
                val nextIndex = targetIndex + 1
                if (targetIndex == end) {
                    return java.lang.String(decoded, 0).toString()
                }
                val encodedByte = source[cursor]
                cursor++
                targetIndex = nextIndex
                value += encodedByte
            }
        }
    }
}

/**
 * Lets a plain Kotlin function act as a LiveData Observer, with identity taken from the wrapped
 * function rather than from the adapter instance.
 */
internal class CurrencyExchangeFragmentSamAndroidxLifecycleObserver0(
        private val function: kotlin.Function1<kotlin.Any?, kotlin.Unit>
    ) : androidx.lifecycle.Observer<kotlin.Any?>, FunctionAdapter {
        /**
         * Each value LiveData delivers is forwarded unchanged to the wrapped function.
         */
        override fun onChanged(value: kotlin.Any?): Unit {
            function(value)
        }

        /**
         * hashCode is taken from the delegate so that adapters that compare equal also hash alike,
         * as the equals/hashCode contract requires.
         */
        override fun hashCode(): kotlin.Int = getFunctionDelegate().hashCode()

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality holds only against another Observer that is also a FunctionAdapter; two
         * separate adapters around the same function therefore compare equal, while a plain
         * Observer never does.
         */
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if ((other is androidx.lifecycle.Observer<*>) && (other is FunctionAdapter)) {
                return (this.getFunctionDelegate() == other.getFunctionDelegate())
            }
            return false
        }
    }
