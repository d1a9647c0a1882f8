/*
 * Inflates FragmentMiniStatementBinding as a three-argument function object. INSTANCE is the one
 * shared instance and is built in the companion's init. Its name and signature strings are
 * produced while the class loads by decodeStringInto, which reads decodeTable and seedValue and
 * calls static methods found by reflection. The companion's init must run initDecodeTable before
 * it constructs INSTANCE, because the constructor arguments read both fields. Both invoke methods
 * and the init block update the companion's counters, which every call shares, and each write
 * keeps them in 0 to 127 by taking the remainder by 128.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentMiniStatementBinding
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl takes the arity, the owner class, the callable's name, its signature and
 * flags. Here the arity is 3 to match Function3, and the flags are 0.
 */
internal class DetailMiniStatementFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentMiniStatementBinding::class.java,
    run {
        /**
         * The offset, key and length for the callable's name are derived at class load from
         * platform calls and constants, then handed to decodeStringInto.
         */
        val offset = Process.myTid() shr 22
        val key = (TextUtils.lastIndexOf("", '0') + 45916).toChar()
        val length = 6 - ExpandableListView.getPackedPositionChild(0L)
        val out = arrayOfNulls<Any>(1)
        /**
         * decodeStringInto returns nothing, so its text comes back through the one-slot array. The
         * cast below throws if the slot is left null.
         */
        decodeStringInto(offset, key, length, out)
        (out[0] as String).intern()
    },
    run {
        // The signature string is built the same way, with its own offset, key and length.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 6
        val key = (13984 - Process.getGidForName("")).toChar()
        val length = TextUtils.lastIndexOf("", '0', 0, 0) + 118
        val out = arrayOfNulls<Any>(1)
        decodeStringInto(offset, key, length, out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // Typed entry point: it inflates through the binding's generated inflate with the given parent
    // and attach flag, and it sets stateCursor from stateSeed.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentMiniStatementBinding {
        val step = stateSeed + 61
        stateCursor = step % 128
        if (step % 2 != 0) {
            FragmentMiniStatementBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return FragmentMiniStatementBinding.inflate(inflater, group, attachToParent)
    }

    // Untyped entry point reached through Function3. It casts the three arguments and delegates to
    // the typed invoke, so an argument of another type, or a null third argument, throws at the
    // cast. After the call it advances stateSeed from stateCursor.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = stateSeed + 87
        stateCursor = step % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val next = stateCursor + 93
        stateSeed = next % 128
        return binding
    }

    companion object {
        /**
         * Set by initDecodeTable and passed to the second reflective method for every character
         * that is decoded.
         */
        private var seedValue = 0L
        /**
         * lateinit: reading it before initDecodeTable runs throws, which is why init calls that
         * method first.
         */
        private lateinit var decodeTable: CharArray
        /**
         * The source that decodeBytesToString reads from after its first byte.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private const val encodedLength = 50
        private var stateIndex = 0
        private var stateStep = 1
        private var stateCursor = 0
        private var stateSeed = 1
        private var stateBase = 0
        private var stateNext = 1

        @JvmField
        val INSTANCE: DetailMiniStatementFragmentBindingInflater

        init {
            initDecodeTable()
            INSTANCE = DetailMiniStatementFragmentBindingInflater()
            val step = stateBase + 119
            stateNext = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = charArrayOf()
            seedValue = 4281648805827580846L
        }

        // Decodes a string from the table through reflectively resolved methods and stores it in out[0]
        private fun decodeStringInto(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Makes two passes over length positions. The first pass turns each table char into a
            // Long through two reflective calls, and the second narrows each Long to a char.
            // Neither loop increments holder.index itself; both rely on the third reflective
            // method, which is handed the holder twice, to advance it.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Reads the table at offset + position, so offset + length must not exceed the
                // table size, or this throws ArrayIndexOutOfBoundsException.
                val encoded = decodeTable[offset + position]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The method is looked up by its id first. Only when that gives null is it
                    // resolved from the lookup arguments and a name built by decodeBytesToString,
                    // with one Int parameter. It is invoked with a null receiver, so it must be
                    // static.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val lookupStart = TextUtils.getOffsetAfter("", 0) + 112
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val lookupCount = 7 - java.lang.Long.signum(zoomControlsTimeout)
                        val lookupKey = (Process.getGidForName("") + 1).toChar()
                        val base: Byte = 0
                        val shift = base
                        method = MethodLookup.resolve(
                            lookupStart, lookupCount, lookupKey, 1787546822, false,
                            decodeBytesToString(base.toShort(), shift, shift.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets the caller see the
                    // target's own exception, and anything without a cause, such as a failed cast,
                    // is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val index = position.toLong()
                val seed = seedValue
                // The second method takes the first result, the position, seedValue and the key's
                // code, in that order, and returns the Long stored for this position.
                val shifted = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = index
                    args[0] = mixed
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val lookupStart = 535 - (ViewConfiguration.getTapTimeout() shr 16)
                        val lookupCount = 3 - TextUtils.indexOf("", "", 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val lookupKey = (java.lang.Long.signum(elapsedRealtimeNanos) - 1).toChar()
                        val base: Byte = 0
                        val shift = (base + 1).toByte()
                        method = MethodLookup.resolve(
                            lookupStart, lookupCount, lookupKey, 6396340, false,
                            decodeBytesToString(base.toShort(), shift, (shift - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[position] = shifted
                // Steps the holder's index
                try {
                    // Uses the same method id as the second loop, so once it is resolved both
                    // loops share the lookup.
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val lookupStart = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 414
                        val lookupCount = (ViewConfiguration.getLongPressTimeout() shr 16) + 10
                        val lookupKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        val base: Byte = 0
                        val shift = (base + 2).toByte()
                        method = MethodLookup.resolve(
                            lookupStart, lookupCount, lookupKey, 21696264, false,
                            decodeBytesToString(base.toShort(), shift, (shift - 2).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val step = stateStep + 47
                stateIndex = step % 128
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long, so larger values wrap.
                chars[holder.index] = values[holder.index].toInt().toChar()
                // Steps the holder's index
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val lookupStart = 414 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val lookupCount = 10 - Color.green(0)
                        val lookupKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val base: Byte = 0
                        val shift = (base + 2).toByte()
                        method = MethodLookup.resolve(
                            lookupStart, lookupCount, lookupKey, 21696264, false,
                            decodeBytesToString(base.toShort(), shift, (shift - 2).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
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
            val text = String(chars)
            val step = stateStep + 25
            stateIndex = step % 128
            // The text leaves through out[0], and the caller interns it.
            out[0] = text
        }

        // Builds a string from the byte table
        private fun decodeBytesToString(s: Short, b: Byte, i: Int): String {
            // Every call in this class passes s as zero and i as zero. So scaled and last are 0,
            // sourceIndex starts at 3, the array has one slot, and the loop returns after its
            // first write without reading source.
            var sourceIndex = 3 - i * 4
            val source = encodedBytes
            val scaled = s * 4
            var value = b * 2 + 105
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            // When the byte table is null, the first value is negated and offset by last.
            if (source == null) {
                value = -value + last
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                sourceIndex++
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = -source!![sourceIndex] + value
            }
        }
    }
}
