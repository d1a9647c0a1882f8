/*
 * Supplies a three-argument function reference that inflates FragmentBmvVerifyTypeBinding from a
 * LayoutInflater, a nullable parent and an attach flag. The companion sets its key fields, then
 * builds the single INSTANCE, whose superclass receives a name and signature produced by decode.
 * decode resolves helper methods through MethodLookup and calls them by reflection, threading one
 * CharIntHolder through each step. Modulo-128 counters in the companion are rewritten around every
 * invoke and shared by all callers.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.moreoptions.databinding.FragmentBmvVerifyTypeBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.CharIntHolder
import reflect.MethodLookup

// Function reference of arity 3 that inflates FragmentBmvVerifyTypeBinding
internal class FragmentBindingInflater internal constructor() :
    FunctionReferenceImpl(3, FragmentBmvVerifyTypeBinding::class.java, referenceName(), referenceSignature(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The typed entry point, which the erased invoke reaches after casting its arguments.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean): FragmentBmvVerifyTypeBinding {
        // With the starting inflateSeed of 1, step is 90 and inflateTurn becomes 90; nextStep is
        // then 189, so inflateSeed becomes 61, and 189 is odd, so the binding is returned.
        val step = inflateSeed + 89
        inflateTurn = step % 128
        val binding = FragmentBmvVerifyTypeBinding.inflate(inflater, group, attachToRoot)
        val nextStep = inflateTurn + 99
        inflateSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    /**
     * The generic Function3 entry; p1 must be a LayoutInflater, p2 a ViewGroup or null and p3 a
     * Boolean, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = inflateTurn + 77
        inflateSeed = step % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        // inflateTurn is read after the typed invoke has rewritten the counters, so this uses its
        // updated value.
        val nextStep = inflateTurn + 15
        inflateSeed = nextStep % 128
        return binding
    }

    companion object {
        private var charKey: Char = '\u0000'
        private var intKey: Int = 0
        private var longKey: Long = 0L
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 243
        private var decodeSeed = 0
        private var decodeTurn = 1
        private var inflateTurn = 0
        private var inflateSeed = 1
        private var initTurn = 0
        private var initSeed = 1

        @JvmField
        val INSTANCE: FragmentBindingInflater

        /**
         * initKeys must run first, because constructing INSTANCE calls referenceName and
         * referenceSignature, and decode reads longKey, intKey and charKey.
         */
        init {
            initKeys()
            INSTANCE = FragmentBindingInflater()
            val step = initSeed + 115
            initTurn = step % 128
        }

        // Decodes an obfuscated character sequence into out[0]
        private fun decode(key: CharArray, data: CharArray, mask: Char, offset: Int, table: CharArray, out: Array<Any?>) {
            // The loop position lives in holder.index rather than a local, so the reflective
            // helpers that receive holder see the current index.
            val holder = CharIntHolder()
            val keyLength = key.size
            // key and table are copied so that the edits below stay local and the caller's arrays
            // are left unchanged.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // offset.toChar() keeps only the low 16 bits of offset, and the sum is truncated back
            // to a Char.
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            holder.index = 0
            while (holder.index < dataLength) {
                val step = decodeSeed + 77
                decodeTurn = step % 128
                val tableIndex: Int
                val slot: Int
                try {
                    val indexArgs = arrayOf<Any?>(holder)
                    // Each helper is looked up by a numeric id and resolved only when the cache
                    // has no entry for it.
                    var indexMethod = MethodLookup.cached(-616750766)
                    if (indexMethod == null) {
                        val first = 362 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val second = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // marker is 48926 plus the sign of the thread time: -1, 0 or 1.
                        val marker = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 48926).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        indexMethod = MethodLookup.resolve(first, second, marker, 1699824844, false,
                            buildName(zero, zeroCopy.toInt(), zeroCopy.toInt()), arrayOf<Class<*>>(Any::class.java))
                    }
                    // The returned Int indexes tableCopy, so it must lie within the table's
                    // bounds.
                    tableIndex = (indexMethod as Method).invoke(null, *indexArgs) as Int
                    val slotArgs = arrayOf<Any?>(holder)
                    var slotMethod = MethodLookup.cached(-2127209001)
                    if (slotMethod == null) {
                        slotMethod = MethodLookup.resolve(60 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            5 - ImageFormat.getBitsPerPixel(0),
                            (43249 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(), 1062811721,
                            false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    slot = (slotMethod as Method).invoke(null, *slotArgs) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown in its place.
                    throw e.cause ?: e
                }
                // The key is read cyclically through its first four chars, so once the index
                // reaches 3 keyCopy needs at least four entries.
                val mixedKey = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    // The result of this call is discarded, so it matters only through its side
                    // effects, such as changes to holder.
                    val updateArgs = arrayOfNulls<Any>(3)
                    updateArgs[2] = tableChar.code
                    updateArgs[1] = mixedKey
                    updateArgs[0] = holder
                    var updateMethod = MethodLookup.cached(1900689338)
                    if (updateMethod == null) {
                        val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 374
                        val second = Process.getGidForName("") + 7
                        val marker = (58976 - KeyEvent.normalizeMetaState(0)).toChar()
                        val zero: Byte = 0
                        updateMethod = MethodLookup.resolve(first, second, marker, -819572188, false,
                            buildName(14, zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (updateMethod as Method).invoke(null, *updateArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSlot = keyCopy[slot].code * 32718
                // tableCopy has not been written since tableChar was read, so this is the same
                // char.
                val slotChar = tableCopy[tableIndex]
                val charValue: Char
                try {
                    val mixArgs = arrayOfNulls<Any>(2)
                    mixArgs[1] = slotChar.code
                    mixArgs[0] = mixedSlot
                    var mixMethod = MethodLookup.cached(622277679)
                    if (mixMethod == null) {
                        val first = 448 - KeyEvent.normalizeMetaState(0)
                        val second = Gravity.getAbsoluteGravity(0, 0) + 6
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val marker = ((if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 59490).toChar()
                        val zero: Byte = 0
                        mixMethod = MethodLookup.resolve(first, second, marker, -1686416975, false,
                            buildName(13, zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    charValue = (mixMethod as Method).invoke(null, *mixArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back both arrays lets later iterations see the evolved table and key.
                tableCopy[slot] = charValue
                keyCopy[slot] = holder.value
                // Each output char is the low 16 bits of the data char XOR the updated key char
                // XOR three terms derived from the companion keys.
                result[holder.index] = (data[holder.index].code.toLong()
                        xor keyCopy[slot].code.toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
                val nextStep = decodeSeed + 95
                decodeTurn = nextStep % 128
            }
            out[0] = String(result)
        }

        /**
         * Sets the values that decode reads; it runs in the companion init, before INSTANCE
         * exists.
         */
        private fun initKeys() {
            longKey = 4970463725918451325L
            intKey = -1873447299
            charKey = '\u458a'
        }

        /**
         * The result becomes the reference name passed to FunctionReferenceImpl and is interned.
         */
        private fun referenceName(): String {
            val key = charArrayOf()
            val data = charArrayOf()
            // mask is the process id shifted right by 22 and then truncated to a Char.
            val mask = (Process.myPid() shr 22).toChar()
            val offset = 745169484 + Color.rgb(0, 0, 0)
            val table = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(key, data, mask, offset, table, out)
            return (out[0] as String).intern()
        }

        /**
         * The result becomes the reference signature passed to FunctionReferenceImpl and is
         * interned.
         */
        private fun referenceSignature(): String {
            val key = charArrayOf()
            val data = charArrayOf()
            val mask = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 55633).toChar()
            val offset = TextUtils.indexOf("", '0', 0) + 1
            val table = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(key, data, mask, offset, table, out)
            return (out[0] as String).intern()
        }

        /**
         * Builds count*3+1 bytes, starting from 122 - seed*4 and adding the next nameBytes entry
         * for each later byte.
         */
        private fun buildName(seed: Byte, start: Int, count: Int): String {
            val bytes: ByteArray? = nameBytes
            var value = 122 - seed * 4
            val length = count * 3 + 1
            var index = 3 - start * 2
            val result = ByteArray(length)
            var position: Int
            if (bytes == null) {
                position = 0
                value = length + value
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (++position == length) {
                    // The String(bytes, hibyte) constructor with a high byte of 0 maps each byte
                    // to the char with the same low 8 bits.
                    return java.lang.String(result, 0).toString()
                }
                // With count 0, the length is 1, so the method returns after writing the first
                // byte and never reads nameBytes.
                value += bytes!![index]
            }
        }
    }
}
