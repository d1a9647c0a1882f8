/*
 * Provides FragmentSaInputMobileBinding's inflate as a three-argument function reference whose
 * name and signature are produced at class load instead of being written out. The companion init
 * fills the character table and seed, decodes nameText and signatureText through decodeChars, then
 * builds INSTANCE from them. decodeChars maps each table char through a reflectively loaded helper
 * and derives the table width from charSeed the same way. It then decodes the input two chars at a
 * time with row and column rules on that grid and finally xors every char with one fixed mask.
 * invoke hands off to inflateBinding and steps the rotation and initCounter fields around it.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputmobile

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentSaInputMobileBinding
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass takes nameText and signatureText from the companion, so an instance can be made
 * only after the companion init has decoded both.
 */
private class SAInputMobileFragmentBindingInflater :
    FunctionReferenceImpl(
        3,
        /* owner = */
        FragmentSaInputMobileBinding::class.java,
        /* name = */nameText,
        /* signature = */signatureText,
        /* flags = */
        0
    ), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    companion object {
        /**
         * decodeChars maps this table into a fresh array on every call, so the field itself stays
         * as initDecodedChars set it.
         */
        private var decodedChars: CharArray? = null
        /**
         * Passed through the same helper as the table chars, and the code of the result becomes
         * the grid width.
         */
        private var charSeed: Char = '\u0000'
        private val keyBytes: ByteArray = byteArrayOf()
        /**
         * Only its low bits are used: keyLength and 1 is 1 and keyLength and 0xb is 3. These give
         * the step values handed to buildKeyString.
         */
        private const val keyLength: Int = 183
        /**
         * stateA and stateB are updated inside decodeChars, always modulo 128, so they stay in 0
         * to 127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private val nameText: String
        private var initCounter: Int = 0
        /**
         * invoke and inflateBinding update rotation and initCounter in turn, each modulo 128.
         */
        private var rotation: Int = 1
        private val signatureText: String
        private var counter: Int = 0
        private var flag: Int = 1

        @JvmField
        val INSTANCE: SAInputMobileFragmentBindingInflater

        init {
            // Must run first, because decodeChars reads decodedChars and charSeed.
            initDecodedChars()
            nameText = run {
                val encoded = charArrayOf()
                // The char count and the key byte are constants offset by platform-call results.
                // The count is the number of chars decodeChars produces.
                val length = 7 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val key = (View.resolveSizeAndState(0, 0, 0) + 89).toByte()
                val result = arrayOfNulls<Any?>(1)
                decodeChars(encoded, length, key, result)
                result[0] as String
            }.intern()
            signatureText = run {
                val encoded = charArrayOf()
                val pointLength = PointF.length(0.0f, 0.0f)
                // The sign of PointF.length, -1, 0 or 1, is added to the base count.
                val length = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 117
                val key = (ExpandableListView.getPackedPositionGroup(0L) + 97).toByte()
                val result = arrayOfNulls<Any?>(1)
                decodeChars(encoded, length, key, result)
                result[0] as String
            }.intern()
            // Created only after both strings are set, because the constructor reads them.
            INSTANCE = SAInputMobileFragmentBindingInflater()
            val next = counter + 5
            flag = next % 128
            if (next % 2 == 0) throw NullPointerException()
        }

        /**
         * Sets the table and seed that every decodeChars call starts from.
         */
        private fun initDecodedChars() {
            decodedChars = charArrayOf()
            charSeed = '\u0cf0'
        }

        // Decodes [offset] characters of [name] pairwise against the character table and stores the text in result[0].
        @JvmStatic
        private fun decodeChars(
            name: CharArray,
            offset: Int,
            decodeKey: Byte,
            result: Array<Any?>
        ) {
            val state = ParsedFields()
            // Works on a mapped copy when the table exists; with a null table this step is
            // skipped.
            var table = decodedChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    val converted: Char = try {
                        // Each table char goes to a single-Int helper found by id, taken from the
                        // cache first and loaded on a miss. Its Char result becomes the mapped
                        // char.
                        var method: Any? = MethodLookup.findCached(1367257159)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = 320 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val second = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            val tag = (ExpandableListView.getPackedPositionType(0L) + 3213).toChar()
                            val step = (keyLength and 1).toByte()
                            val seed = (-step).toByte()
                            method = MethodLookup.load(
                                first, second, tag, -283978279, false,
                                buildKeyString(step, seed.toShort(), (seed + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the helper's own exception surfaces; a
                        // throwable with no cause is rethrown itself.
                        throw e.cause ?: e
                    }
                    mapped[i] = converted
                }
                table = mapped
            }
            val seedChar = charSeed
            // The width uses the same helper id as the table mapping, applied to charSeed.
            val width: Int = try {
                var method: Any? = MethodLookup.findCached(1367257159)
                if (method == null) {
                    val first = ExpandableListView.getPackedPositionGroup(0L) + 320
                    val second = TextUtils.getTrimmedLength("") + 6
                    val tag = (Process.getGidForName("") + 3214).toChar()
                    val step = (keyLength and 1).toByte()
                    val seed = (-step).toByte()
                    method = MethodLookup.load(
                        first, second, tag, -283978279, false,
                        buildKeyString(step, seed.toShort(), (seed + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                ((method as Method).invoke(null, seedChar.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val array = CharArray(offset)
            val pairedLength: Int
            // An odd count leaves a last char with no partner, and it is decoded alone by
            // subtracting decodeKey. For example, 7 chars give three pairs plus char 6 on its own.
            if (offset % 2 != 0) {
                pairedLength = offset - 1
                array[pairedLength] = (name[pairedLength].code - decodeKey).toChar()
            } else {
                pairedLength = offset
            }
            // With fewer than two paired chars the pair loop is skipped and only the final xor
            // runs.
            if (pairedLength > 1) {
                stateB = (stateA + 75) % 128
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = name[state.index]
                    state.secondChar = name[state.index + 1]
                    // Equal chars in a pair skip the grid, and both just have decodeKey
                    // subtracted.
                    if (state.firstChar == state.secondChar) {
                        array[state.index] = (state.firstChar.code - decodeKey).toChar()
                        array[state.index + 1] = (state.secondChar.code - decodeKey).toChar()
                    } else {
                        // The row and column fields read below are set only through these helpers,
                        // which receive state and width.
                        val position: Int = try {
                            var method: Any? = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val first = 113 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val second = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                val tag = View.combineMeasuredStates(0, 0).toChar()
                                val step = (keyLength and 0xb).toByte()
                                val seed = (step - 4).toByte()
                                method = MethodLookup.load(
                                    first, second, tag, 1269103991, false,
                                    buildKeyString(step, seed.toShort(), (seed + 1).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three grid cases follow. The first is a returned position equal to
                        // secondColumn. The second is both chars in one row. The third, otherwise,
                        // is the rectangle case.
                        if (position == state.secondColumn) {
                            val firstIndex: Int = try {
                                var method: Any? = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val first = 303 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val second = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7
                                    val tag = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17106).toChar()
                                    val step = 0.toByte()
                                    val seed = (step - 1).toByte()
                                    method = MethodLookup.load(
                                        first, second, tag, 1368916440, false,
                                        buildKeyString(step, seed.toShort(), (seed + 1).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // A flat table index is row * width + column, so row 2, column 3 with
                            // width 10 gives 23.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            array[state.index] = table!![firstIndex]
                            array[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            stateA = (stateB + 43) % 128
                            // In one row each column moves one left and wraps. Adding width - 1
                            // before % keeps the result non-negative, so column 0 with width 10
                            // becomes 9.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            array[state.index] = table!![firstIndex]
                            array[state.index + 1] = table[secondIndex]
                        } else {
                            // Different rows: each char takes the other's column in its own row,
                            // the opposite corners of the rectangle they span.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            array[state.index] = table!![firstIndex]
                            array[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until offset) {
                // Every char, paired or single, is xored with the same mask last.
                array[i] = (array[i].code xor 0x359a).toChar()
            }
            val decoded = String(array)
            stateB = (stateA + 83) % 128
            // The text is returned through the one-element array, like the other decoder here.
            result[0] = decoded
        }

        // Builds the lookup key passed to MethodLookup.load from keyBytes.
        @JvmStatic
        private fun buildKeyString(step: Byte, seed: Short, count: Byte): String {
            var value = 120 - step
            val source: ByteArray? = keyBytes
            var sourceIndex = seed + 4
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value += last
            }
            while (true) {
                sourceIndex++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += source!![sourceIndex]
            }
        }
    }

    /**
     * The binding returned is exactly the one inflateBinding produced; the counter updates around
     * it do not touch it.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSaInputMobileBinding {
        rotation = (initCounter + 123) % 128
        val binding = inflateBinding(inflater, parent, attachToParent)
        initCounter = (rotation + 87) % 128
        return binding
    }

    /**
     * Both branches inflate through the generated binding with the caller's parent and attach
     * flag.
     */
    private fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSaInputMobileBinding {
        val next = rotation + 77
        initCounter = next % 128
        val binding: FragmentSaInputMobileBinding
        if (next % 2 != 0) {
            binding = FragmentSaInputMobileBinding.inflate(inflater, parent, attachToParent)
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 9 / 0
        } else {
            binding = FragmentSaInputMobileBinding.inflate(inflater, parent, attachToParent)
        }
        return binding
    }
}
