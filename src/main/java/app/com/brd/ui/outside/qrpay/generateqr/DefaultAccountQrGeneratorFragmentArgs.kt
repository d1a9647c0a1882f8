/*
 * Wraps one InstantPayAllow value as fragment navigation arguments and converts it to and from a
 * Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle, store the value as
 * Parcelable when the type allows it, else as Serializable, else they throw
 * UnsupportedOperationException. The companion readers, fromBundle and fromSavedStateHandle, check
 * that the key is present and that the value is non-null before building an instance. Keys and
 * error messages are computed at run time: the instance side uses decodeString and the readers use
 * decodeKey, and both write their string into a one-element array. Companion counters such as
 * flowCounter and flowMirror are shared mutable state that many calls update, always reduced with
 * % 128.
 */
package app.com.brd.ui.outside.qrpay.generateqr

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.qrmodels.InstantPayAllow
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * The constructor argument is kept only in the private storedInstanPayAllow, so the getter,
 * equals, hashCode, copy and both writers all read that one field.
 */
class DefaultAccountQrGeneratorFragmentArgs(
        instanPayAllow: InstantPayAllow
) : NavArgs {
    /**
     * This backing field is set once at construction and never reassigned, so an instance always
     * holds the value it was created with.
     */
    private val storedInstanPayAllow: InstantPayAllow = instanPayAllow

    /**
     * The getter returns the stored value unchanged and also moves flowCounter. Both sums use the
     * same local copy of flowMirror, so the second assignment replaces the first. For example, if
     * flowMirror is 0, flowCounter becomes 65 and then 5.
     */
    val instanPayAllow: InstantPayAllow
        get() {
            // This reads the counter once into a local, so both updates below start from the same
            // snapshot even though flowCounter changes between them.
            val mirror = flowMirror
            val i1 = mirror + 65
            flowCounter = i1 % 128
            val value = storedInstanPayAllow
            val i3 = mirror + 5
            flowCounter = i3 % 128
            return value
        }

    /**
     * The Parcelable check comes first, so a type that implements both Parcelable and Serializable
     * is always written with putParcelable. The key is decoded again on every call rather than
     * held in a constant.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InstantPayAllow::class.java)) {
            // The parity of this sum picks the seed passed to decodeString. For example, with
            // flowCounter at 0 the sum is 89, which is odd, so the seed 469 branch runs, while an
            // even sum uses 22349.
            val i1 = flowCounter + 89
            flowMirror = i1 % 128
            val key: Any?
            if (i1 % 2 != 0) {
                val os = arrayOfNulls<Any>(1)
                decodeString(469 - KeyEvent.normalizeMetaState(0), charArrayOf(), os)
                key = os[0]
            } else {
                val os = arrayOfNulls<Any>(1)
                decodeString(22349 - KeyEvent.normalizeMetaState(0), charArrayOf(), os)
                key = os[0]
            }
            // The result of decodeString is cast to String and interned, and the cast of the value
            // to Parcelable is covered by the isAssignableFrom check above.
            result.putParcelable((key as String).intern(), this.storedInstanPayAllow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InstantPayAllow::class.java)) {
            val i1 = flowCounter + 103
            flowMirror = i1 % 128
            val key: Any?
            if (i1 % 2 != 0) {
                // AudioTrack.getMinVolume() is turned into a sign of -1, 0 or 1, and that sign is
                // folded into the seed for decodeString.
                val minVolume = AudioTrack.getMinVolume()
                val os = arrayOfNulls<Any>(1)
                decodeString(10436 % (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), charArrayOf(), os)
                key = os[0]
            } else {
                val minVolume = AudioTrack.getMinVolume()
                val os = arrayOfNulls<Any>(1)
                // In the even branch the sign is added to 22349, the same base seed that
                // toSavedStateHandle uses for its key.
                decodeString((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22349, charArrayOf(), os)
                key = os[0]
            }
            result.putSerializable((key as String).intern(), this.storedInstanPayAllow as Serializable)
        } else {
            // This branch is reached only when InstantPayAllow implements neither interface. It
            // builds the message from the class name plus a decoded suffix and throws, so no
            // Bundle is returned.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val os = arrayOfNulls<Any>(1)
            decodeString((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 9688, charArrayOf(), os)
            throw UnsupportedOperationException(InstantPayAllow::class.java.name + (os[0] as String).intern())
        }
        return result
    }

    /**
     * This works like toBundle but stores through SavedStateHandle.set. Neither of its branches
     * depends on counter parity to choose the key seed: both start from 22349.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InstantPayAllow::class.java)) {
            val i1 = flowCounter + 15
            flowMirror = i1 % 128
            val os = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22349, charArrayOf(), os)
            // SavedStateHandle.set takes the object itself, so the Parcelable and Serializable
            // branches differ only in the cast they apply.
            result.set((os[0] as String).intern(), this.storedInstanPayAllow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InstantPayAllow::class.java)) {
            val i1 = flowMirror + 99
            flowCounter = i1 % 128
            val os = arrayOfNulls<Any>(1)
            decodeString(22349 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), os)
            result.set((os[0] as String).intern(), this.storedInstanPayAllow as Serializable)
        } else {
            val os = arrayOfNulls<Any>(1)
            // The message here uses a different seed from the key, so it has its own text,
            // appended to the class name.
            decodeString(AndroidCharacter.getMirror('0').code + 9641, charArrayOf(), os)
            throw UnsupportedOperationException(InstantPayAllow::class.java.name + (os[0] as String).intern())
        }
        return result
    }

    /**
     * The string is built as a decoded prefix, then the value's own toString, then a decoded
     * suffix.
     */
    override fun toString(): String {
        val instanPayAllow = storedInstanPayAllow
        val os = arrayOfNulls<Any>(1)
        decodeString(25308 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), os)
        val builder = StringBuilder((os[0] as String).intern()).append(instanPayAllow)
        val minVolume = AudioTrack.getMinVolume()
        val os1 = arrayOfNulls<Any>(1)
        // decodeString returns as many characters as it is given, so this one-element array yields
        // a suffix of exactly one character.
        decodeString((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 51217, charArrayOf('\ua84e'), os1)
        val text = builder.append((os1[0] as String).intern()).toString()
        val i3 = flowCounter + 31
        flowMirror = i3 % 128
        return text
    }

    /**
     * The hash comes from the stored value's hashCode, so instances that are equal under equals,
     * which compares the same field, hash alike.
     */
    override fun hashCode(): Int {
        val i1 = flowCounter + 121
        flowMirror = i1 % 128
        val result = storedInstanPayAllow.hashCode()
        val i3 = flowCounter + 9
        flowMirror = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * After the identity check, equals rejects any other type and then compares the stored values
     * with ==, which calls InstantPayAllow.equals. The flowCounter and flowMirror updates have no
     * effect on the result.
     */
    override fun equals(other: Any?): Boolean {
        var i1 = flowCounter
        val i2 = i1 + 109
        flowMirror = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        val z = false
        if (this === other) {
            i1 += 7
            flowMirror = i1 % 128
            return if (i1 % 2 == 0) true else z
        }
        if (other !is DefaultAccountQrGeneratorFragmentArgs) return false

        if (storedInstanPayAllow == other.storedInstanPayAllow) return true

        val i3 = flowCounter + 71
        val i4 = i3 % 128
        flowMirror = i4
        val i6 = i4 + 37
        flowCounter = i6 % 128
        return false
    }

    /**
     * By default copy keeps the current value. It always builds a new instance, and the receiver
     * is left unchanged.
     */
    fun copy(instanPayAllow: InstantPayAllow = this.storedInstanPayAllow): DefaultAccountQrGeneratorFragmentArgs {
        val args = DefaultAccountQrGeneratorFragmentArgs(instanPayAllow)
        val i1 = flowCounter + 87
        flowMirror = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * This allows destructuring such as val (allow) = args and returns the same private field as
     * the getter.
     */
    operator fun component1(): InstantPayAllow {
        val i1 = flowMirror + 93
        flowCounter = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return storedInstanPayAllow
    }

    /**
     * Companion initializers and the init block run in declaration order. So the counters above
     * are set first, then init calls initStringKey, and only after that are nameBytes, keyTable
     * and the key-loop counters initialized.
     */
    companion object {
        private var decodeCounter = 0
        private var decodeParity = 1
        private var flowCounter = 1
        private var initCounter = 0
        private var flowMirror = 0
        /**
         * This stays 0 until initStringKey runs. decodeString mixes it into every character it
         * produces, so no decoding may happen before companion initialization.
         */
        private var stringKey = 0L
        private var initMirror = 1

        init {
            initStringKey()
            val i = initCounter + 93
            initMirror = i % 128
        }

        /**
         * decodeName reads this table by index. When a name of one byte is requested, the table is
         * never read.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 251
        private var keyLoopState = 0
        private var keyLoopSeed = 1
        private var keyFlowCounter = 0
        private var keyFlowMirror = 1
        /**
         * This is the source table for decodeKey. If it is non-null, each character is first
         * remapped through a reflective helper and only then sliced.
         */
        private var keyTable: CharArray? = charArrayOf()

        /**
         * This sets the key used by decodeString, and its only caller is the companion init block.
         */
        private fun initStringKey() {
            stringKey = -1678643812801692544L
        }

        /**
         * Setting the class loader before any read lets the Bundle unmarshal app classes. A
         * missing key gives IllegalArgumentException, an unsupported type gives
         * UnsupportedOperationException, and a stored null gives IllegalArgumentException.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): DefaultAccountQrGeneratorFragmentArgs {
            bundle.classLoader = DefaultAccountQrGeneratorFragmentArgs::class.java.classLoader
            val __instanPayAllow : InstantPayAllow?
            val os = arrayOfNulls<Any>(1)
            decodeKey(intArrayOf(), byteArrayOf(), true, os)
            // The presence check comes before the read, so an absent key and a key present with a
            // null value lead to separate exceptions.
            if (bundle.containsKey((os[0] as String).intern())) {
                val i1 = keyFlowMirror + 63
                keyFlowCounter = i1 % 128
                if (i1 % 2 != 0) {
                    Parcelable::class.java.isAssignableFrom(InstantPayAllow::class.java)
                    throw NullPointerException()
                }
                // This throws only when the type is neither Parcelable nor Serializable. In every
                // other case it falls through to the same read.
                if (!Parcelable::class.java.isAssignableFrom(InstantPayAllow::class.java)) {
                    val i2 = keyFlowCounter + 31
                    keyFlowMirror = i2 % 128
                    if (!Serializable::class.java.isAssignableFrom(InstantPayAllow::class.java)) {
                        val os1 = arrayOfNulls<Any>(1)
                        decodeKey(intArrayOf(), byteArrayOf(), true, os1)
                        throw UnsupportedOperationException(InstantPayAllow::class.java.name + (os1[0] as String).intern())
                    }
                }
                val os1 = arrayOfNulls<Any>(1)
                decodeKey(intArrayOf(), byteArrayOf(), true, os1)
                // The untyped Bundle.get is cast to InstantPayAllow?, so a value of another type
                // stored under the key fails here with ClassCastException. A null value goes on to
                // the IllegalArgumentException below.
                __instanPayAllow = bundle.get((os1[0] as String).intern()) as InstantPayAllow?
                if (__instanPayAllow == null) {
                    val os2 = arrayOfNulls<Any>(1)
                    decodeKey(intArrayOf(), byteArrayOf(), true, os2)
                    throw IllegalArgumentException((os2[0] as String).intern())
                }
            } else {
                val os1 = arrayOfNulls<Any>(1)
                decodeKey(intArrayOf(), byteArrayOf(), true, os1)
                throw IllegalArgumentException((os1[0] as String).intern())
            }
            return DefaultAccountQrGeneratorFragmentArgs(__instanPayAllow)
        }

        /**
         * This works like fromBundle, but it needs no class loader because SavedStateHandle holds
         * objects. The check for a null value decodes its message with reverse set to false, while
         * every other decodeKey call here passes true.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DefaultAccountQrGeneratorFragmentArgs {
            val i1 = keyFlowCounter + 95
            keyFlowMirror = i1 % 128
            val __instanPayAllow : InstantPayAllow?
            val os = arrayOfNulls<Any>(1)
            decodeKey(intArrayOf(), byteArrayOf(), true, os)
            if (savedStateHandle.contains((os[0] as String).intern())) {
                val i3 = keyFlowMirror + 73
                keyFlowCounter = i3 % 128
                if (i3 % 2 != 0) {
                    Parcelable::class.java.isAssignableFrom(InstantPayAllow::class.java)
                    throw NullPointerException()
                }
                // Both supported types are read the same way, because get returns the stored
                // object without needing to know its wire format.
                if (Parcelable::class.java.isAssignableFrom(InstantPayAllow::class.java) ||
                        Serializable::class.java.isAssignableFrom(InstantPayAllow::class.java)) {
                    val os1 = arrayOfNulls<Any>(1)
                    decodeKey(intArrayOf(), byteArrayOf(), true, os1)
                    __instanPayAllow = savedStateHandle.get<InstantPayAllow?>((os1[0] as String).intern())
                } else {
                    val os1 = arrayOfNulls<Any>(1)
                    decodeKey(intArrayOf(), byteArrayOf(), true, os1)
                    throw UnsupportedOperationException(InstantPayAllow::class.java.name + (os1[0] as String).intern())
                }
                if (__instanPayAllow == null) {
                    val os2 = arrayOfNulls<Any>(1)
                    decodeKey(intArrayOf(), byteArrayOf(), false, os2)
                    throw IllegalArgumentException((os2[0] as String).intern())
                }
            } else {
                val os1 = arrayOfNulls<Any>(1)
                decodeKey(intArrayOf(), byteArrayOf(), true, os1)
                throw IllegalArgumentException((os1[0] as String).intern())
            }
            val args = DefaultAccountQrGeneratorFragmentArgs(__instanPayAllow)
            val i4 = keyFlowCounter + 27
            keyFlowMirror = i4 % 128
            if (i4 % 2 == 0) {
                val i5 = 65 / 0
            }
            return args
        }

        // Decodes an obfuscated string into out[0], using reflectively resolved helper methods.
        private fun decodeString(keySeed: Int, chars: CharArray, out: Array<Any?>) {
            // There are two passes over chars. The first turns each character into a Long through
            // a reflective helper and XORs it with stringKey xor the constant. The second narrows
            // each Long to a Char. The output length always equals chars.size.
            val cursor = PairHolder()
            cursor.key = keySeed
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            // The loop body never increments cursor.index. The loop only moves on because the
            // second helper below, which gets the cursor, advances it.
            while (cursor.index < chars.size) {
                val i1 = decodeCounter + 11
                decodeParity = i1 % 128
                val position = cursor.index
                val c = chars[cursor.index]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cursor
                    args[1] = cursor
                    args[0] = c.code
                    // The method comes from MethodLookup.findCached, and only when that returns
                    // null is it built with MethodLookup.loadMethod. The null receiver in invoke
                    // means a static method.
                    var method = MethodLookup.findCached(-80743950)
                    if (method == null) {
                        method = MethodLookup.loadMethod((ViewConfiguration.getFadingEdgeLength() shr 16) + 36,
                                KeyEvent.normalizeMetaState(0) + 6, (36910 - Color.blue(0)).toChar(), 1162056812, false,
                                "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    // The helper receives the character code plus the cursor twice, and its return
                    // value is cast to Long.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see that exception, and the original error
                    // is rethrown only when there is no cause.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // XOR is its own inverse, so the same key combination applied twice returns the
                // starting value.
                decoded[position] = longValue xor (stringKey xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.loadMethod((ViewConfiguration.getWindowTouchSlop() shr 8) + 30,
                                TextUtils.getOffsetBefore("", 0) + 6,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // cursor.index is reset to 0 so the second pass starts again at the first position.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val i1 = decodeCounter + 97
                decodeParity = i1 % 128
                // Narrowing keeps the low 16 bits. For example, 0x10041 becomes Int 65601, and
                // toChar keeps 0x0041.
                result[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodLookup.findCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.loadMethod(View.resolveSize(0, 0) + 30,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The result goes back through out[0] instead of a return value, and every caller
            // casts it to String.
            out[0] = String(result)
        }

        // Decodes an obfuscated string from the character table into out[0].
        private fun decodeKey(ints: IntArray, bytes: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // ints supplies the start, length, shift and rotation at indexes 0 to 3. The steps are
            // to remap keyTable, copy the slice, optionally transform each character in a chain,
            // rotate left, optionally reverse, then subtract shift.
            val cursor = IntHolder2()
            val start = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            // If keyTable is null the remap is skipped, but arraycopy then needs a non-null
            // source. start plus length must also stay within the table.
            var chars = keyTable
            if (chars != null) {
                val size = chars.size
                val mapped = CharArray(size)
                // The remapped copy replaces only the local reference, so keyTable itself is never
                // changed.
                for (index in 0 until size) {
                    val c = chars[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.findCached(848394456)
                        if (method == null) {
                            val i6 = ImageFormat.getBitsPerPixel(0) + 79
                            val i7 = 6 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            val c1 = (10756 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.loadMethod(i6, i7, c1, -1929568954, false,
                                    decodeName(b.toShort(), b1.toShort(), b1), arrayOf<Class<*>>(Int::class.java))
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                chars = mapped
            }
            var result = CharArray(length)
            System.arraycopy(chars, start, result, 0, length)
            // When bytes is non-null, each position's flag picks between two helpers. Each helper
            // gets the current character and the previously decoded one, so a change at one index
            // carries into every later index.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (bytes[cursor.index].toInt() == 1) {
                        val i5 = keyLoopSeed + 31
                        keyLoopState = i5 % 128
                        if (i5 % 2 != 0) {
                            val position = cursor.index
                            val c1 = result[cursor.index]
                            val charValue: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = c1.code
                                var method = MethodLookup.findCached(-712647920)
                                if (method == null) {
                                    val i6 = Drawable.resolveOpacity(0, 0) + 484
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val i7 = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
                                    val c2 = (KeyEvent.normalizeMetaState(0) + 33512).toChar()
                                    val b = (nameSeed and 6).toByte()
                                    val b1 = (b - 2).toByte()
                                    method = MethodLookup.loadMethod(i6, i7, c2, 1810480782, false,
                                            decodeName(b.toShort(), b1.toShort(), b1),
                                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            decoded[position] = charValue
                            throw NullPointerException()
                        }
                        val position = cursor.index
                        val c1 = result[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c1.code
                            var method = MethodLookup.findCached(-712647920)
                            if (method == null) {
                                val i6 = (android.os.Process.myTid() shr 22) + 484
                                val i7 = 6 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val c2 = (KeyEvent.normalizeMetaState(0) + 33512).toChar()
                                val b = (nameSeed and 6).toByte()
                                val b1 = (b - 2).toByte()
                                method = MethodLookup.loadMethod(i6, i7, c2, 1810480782, false,
                                        decodeName(b.toShort(), b1.toShort(), b1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                    } else {
                        val position = cursor.index
                        val c1 = result[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c1.code
                            // A flag other than 1 selects this second helper. It has its own
                            // cached id and takes the same pair of arguments.
                            var method = MethodLookup.findCached(2099920266)
                            if (method == null) {
                                method = MethodLookup.loadMethod(TextUtils.indexOf("", "") + 72,
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                        (TextUtils.lastIndexOf("", '0') + 18002).toChar(), -1018800108, false,
                                        "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                    }
                    // The decoded output becomes the link for the next position; the raw input
                    // character is not used for this.
                    previous = decoded[cursor.index]
                    // As in decodeString, the cursor moves only through this helper, so the while
                    // loop depends on it to finish.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodLookup.findCached(541561906)
                        if (method == null) {
                            val i5 = 460 - (ViewConfiguration.getTapTimeout() shr 16)
                            val i6 = KeyEvent.normalizeMetaState(0) + 6
                            val c1 = (TextUtils.indexOf("", '0', 0) + 54380).toChar()
                            val b = (nameSeed and 5).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.loadMethod(i5, i6, c1, -1641287252, false,
                                    decodeName(b.toShort(), b1.toShort(), b1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val i5 = keyLoopSeed + 119
                    keyLoopState = i5 % 128
                }
                result = decoded
            }
            var position: Int
            // The rotation is to the left and needs rotation not greater than length. For example,
            // with "abcde" and rotation 2, "ab" moves to the end and gives "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                position = 0
                System.arraycopy(result, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, result, rest, rotation)
                System.arraycopy(copy, rotation, result, 0, rest)
            } else {
                position = 0
            }
            // The reversal reads from the far end. Going on from the example, "cdeab" becomes
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = position
                    if (cursor.index >= length) {
                        break
                    }
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    position = cursor.index + 1
                }
                result = reversed
            }
            // ints[2] is subtracted from every character code. For example, 'd' (100) with a shift
            // of 3 becomes 'a' (97). A shift of zero or less leaves the characters unchanged.
            if (shift > 0) {
                val i6 = keyLoopState + 125
                keyLoopSeed = i6 % 128
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = (result[cursor.index].code - ints[2]).toChar()
                    cursor.index++
                    val i8 = keyLoopState + 69
                    keyLoopSeed = i8 % 128
                }
            }
            out[0] = String(result)
        }

        // Builds a short name from the byte table, used to resolve helper methods.
        private fun decodeName(s: Short, s1: Short, b: Byte): String {
            // This fills a byte array of b * 3 + 1 entries. The first byte is 106 - s * 2, and
            // each later byte subtracts nameBytes[i1] from the running total, with i1 starting at
            // 4 - s1 * 3.
            val bs = nameBytes
            val i = b * 3
            var i1 = 4 - s1 * 3
            var i2 = 106 - s * 2
            // When b is 0 the array has one entry. The loop then writes that byte and returns
            // straight away, before nameBytes is read.
            val bs1 = ByteArray(i + 1)
            var i3 = -1
            if (bs == null) {
                i2 += -i
                i1++
            }
            while (true) {
                i3++
                bs1[i3] = i2.toByte()
                if (i3 == i) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns each
                    // byte into a char whose high byte is 0.
                    return java.lang.String(bs1, 0).toString()
                }
                i2 += -bs!![i1]
                i1++
            }
        }
    }
}
