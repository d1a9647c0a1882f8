/*
 * Supplies FragmentPayQrDetailsBinding inflation as a three-argument function object, INSTANCE:
 * the generic invoke casts its arguments and calls the typed invoke, which returns
 * FragmentPayQrDetailsBinding.inflate. The name and signature handed to the superclass are built
 * by decodeString. It rewrites a char buffer one char at a time through two helper methods that
 * MethodLookup finds and that are called by reflection. Companion counters are stepped modulo 128
 * on each call, and their parity picks the branch taken.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentPayQrDetailsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * Arity 3 and the owner class go to the superclass with two strings that decodeStringOf builds
 * while INSTANCE is constructed.
 */
internal class PayQRDetailsFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentPayQrDetailsBinding::class.java,
    decodeStringOf(
        TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
    ),
    decodeStringOf(ViewConfiguration.getDoubleTapTimeout() shr 16),
    0
), Function3<Any?, Any?, Any?, Any?> {

    fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ): FragmentPayQrDetailsBinding {
        // bridgeCounter is always odd here, because every write to it adds an odd number to an
        // always-even typedCounter and modulo 128 keeps parity. So step is even and the
        // inflate-and-return path runs; for example, bridgeCounter 1 gives step 94.
        val step = bridgeCounter + 93
        typedCounter = step % 128
        if (step % 2 != 0) {
            FragmentPayQrDetailsBinding.inflate(inflater, group, attach)
            throw NullPointerException()
        }
        return FragmentPayQrDetailsBinding.inflate(inflater, group, attach)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = typedCounter + 95
        bridgeCounter = step % 128
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val attach = p3 as Boolean
        // step is typedCounter + 95 with typedCounter even, so step is odd and the cast arguments
        // reach the typed invoke once.
        if (step % 2 == 0) {
            invoke(inflater, group, attach)
            throw NullPointerException()
        }
        val binding = invoke(inflater, group, attach)
        val next = typedCounter + 23
        bridgeCounter = next % 128
        return binding
    }

    companion object {
        private var stringKey = 0L
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val keyMask = 144

        // Counters updated by the obfuscator's opaque predicates.
        private var pendingIndex = 0
        private var nextIndex = 1
        private var typedCounter = 0
        private var bridgeCounter = 1
        private var initCounter = 0
        private var initCounterNext = 1

        /**
         * Must stay above INSTANCE: companion initialisers run in written order, and constructing
         * INSTANCE decodes its strings with stringKey.
         */
        init {
            initKey()
        }

        @JvmField
        val INSTANCE = PayQRDetailsFragmentBindingInflater()

        init {
            val step = initCounter + 35
            initCounterNext = step % 128
        }

        @JvmStatic
        fun initKey() {
            stringKey = 5775606974111225708L
        }

        private fun decodeStringOf(seed: Int): String {
            val objArray: Array<Any?> = arrayOfNulls(1)
            decodeString(seed, charArrayOf(), objArray)
            return (objArray[0] as String).intern()
        }

        // Rebuilds an obfuscated string through reflectively resolved helper methods.
        @Throws(Throwable::class)
        private fun decodeString(seed: Int, data: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val charArray = CharPermuter.prepare(
                stringKey xor 0xda446ec43d8e9a58UL.toLong(), data, seed
            )
            // The first four chars form a key row. From position 4 on, each char is XORed with the
            // char at position % 4, passed with its result index and stringKey to the first
            // helper, and the helper's char is written back.
            permuter.position = 4
            while (permuter.position < charArray.size) {
                val step = pendingIndex + 13
                nextIndex = step % 128
                permuter.offset = permuter.position - 4
                val target = permuter.position
                val mixed = (charArray[permuter.position].code xor
                        charArray[permuter.position % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = stringKey
                val decoded = try {
                    val method = MethodLookup.findCached(-212998403)
                        ?: MethodLookup.resolve(
                            View.getDefaultSize(0, 0) + 106,
                            Color.blue(0) + 6,
                            (53785 - Drawable.resolveOpacity(0, 0)).toChar(),
                            1294041955,
                            false,
                            decodeText(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (throwable: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException;
                    // rethrowing the cause brings out the original one.
                    throw throwable.cause ?: throwable
                }
                charArray[target] = decoded
                // Nothing else in the loop changes permuter.position, so the loop advances only
                // through this helper, which receives permuter as both arguments.
                try {
                    val method = MethodLookup.findCached(1863778244)
                        ?: MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0) + 60,
                            TextUtils.getTrimmedLength("") + 6,
                            (SystemClock.elapsedRealtime().sign + 43248).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, permuter, permuter)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // Drops the four key chars, so a buffer of n chars gives a string of n - 4.
            val str = String(charArray, 4, charArray.size - 4)
            val step = nextIndex + 85
            pendingIndex = step % 128
            // pendingIndex stays even and nextIndex odd, since each is set from the other plus an
            // odd number, so step is even and the string is stored.
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = str
        }

        /**
         * Builds count * 4 + 1 bytes from a running value that starts from start and grows by
         * successive encodedBytes entries, read as ISO-8859-1; with count 0 the table is never
         * read.
         */
        private fun decodeText(count: Int, start: Int, skip: Byte): String {
            var value = start * 4 + 67
            var source = 3 - skip * 3
            val length = count * 4 + 1
            val table: ByteArray? = encodedBytes
            val result = ByteArray(length)
            var index = 0
            if (table == null) {
                value = source + length
            }
            while (true) {
                result[index] = value.toByte()
                index++
                source++
                if (index == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += table!![source]
            }
        }
    }
}
