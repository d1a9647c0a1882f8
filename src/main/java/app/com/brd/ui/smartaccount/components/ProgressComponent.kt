/*
 * Drives a progress header: it turns a current and total screen count into a whole-number
 * percentage, writes it into a percentage label through a format string, sets a circular progress
 * indicator and sets a title label. The format string and the error text for an out-of-range
 * screen are built at run time by decryptString in the companion object. decryptString resolves
 * its helper methods reflectively through MethodLookup and caches them by integer id. Construction
 * calls setScreenProgress once, so the header is filled as soon as the object exists. The
 * companion counters and keys are static, so every instance shares them.
 */
package app.com.brd.ui.smartaccount.components

import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.databinding.ComponentProgressHeaderBinding
import reflect.CharCursor
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The constructor values are read only by the init block; later updates pass fresh arguments to
 * setScreenProgress rather than changing these properties.
 */
class ProgressComponent(
    private val binding: ComponentProgressHeaderBinding,
    private val title: String,
    private val currentScreen: Int,
    private val totalScreens: Int
) {
    companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private const val blockSize: Int = 16

        // Counters used by the string decoder
        private var cursorB: Int = 0
        private var cursorA: Int = 1

        // Counters used by the instance methods
        private var flowCounter: Int = 0
        private var flowIndex: Int = 1

        // Counters used during class initialization
        private var initCounter: Int = 0
        private var initIndex: Int = 1

        // Keys mixed into every decoded character
        private var longKey: Long = 0L
        private var intKey: Int = 0
        private var charKey: Char = '\u0000'

        /**
         * initKeys runs before anything else in the companion, so the three keys are set before
         * any call to decryptString can read them.
         */
        init {
            initKeys()
            val counter = initCounter + 25
            initIndex = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the three values that decryptString folds into every output character; decoding
         * depends on this having run first, which the companion init block guarantees.
         */
        internal fun initKeys() {
            longKey = 4970463725918451325L
            intKey = 1245787394
            charKey = '\u767d'
        }

        // Builds a short name from the decode table, used when resolving the decoder's helper methods.
        private fun decodeString(offsetSeed: Byte, valueSeed: Byte, lengthSeed: Int): String {
            val scaledLength = lengthSeed * 4
            var tableIndex = offsetSeed * 2 + 4
            var value = valueSeed * 4 + 66
            val table: ByteArray? = decodeTable
            val out = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var pos: Int
            if (table == null) {
                val start = tableIndex
                tableIndex++
                value = lastIndex + start
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                // The loop stops after writing index lastIndex, which equals -4 * lengthSeed, so a
                // lengthSeed of -1 writes five bytes.
                if (pos == lastIndex) {
                    // The String(byte[], hibyte) constructor with a high byte of 0 maps each byte
                    // straight to a char in the range 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                val step = table!![tableIndex]
                tableIndex++
                value += step
                pos = next
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decryptString(
            keys: CharArray,
            cipher: CharArray,
            xorKey: Char,
            shift: Int,
            salt: CharArray,
            result: Array<Any?>
        ) {
            val cursor = CharCursor()
            // Reading work[0] and table[2] requires keys to be non-empty and salt to hold at least
            // three characters.
            val keyLength = keys.size
            val work = CharArray(keyLength)
            val saltLength = salt.size
            val table = CharArray(saltLength)
            // Only these copies are changed below, so the caller's keys and salt arrays keep their
            // contents.
            System.arraycopy(keys, 0, work, 0, keyLength)
            System.arraycopy(salt, 0, table, 0, saltLength)
            work[0] = (work[0].code xor xorKey.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val cipherLength = cipher.size
            val buffer = CharArray(cipherLength)
            cursor.index = 0
            while (cursor.index < cipherLength) {
                val loopCounter = cursorA + 45
                cursorB = loopCounter % 128
                val first = try {
                    // A cached Method is reused; resolve runs only when the cache has nothing for
                    // this id.
                    var firstLookup = MethodLookup.cached(-616750766)
                    if (firstLookup == null) {
                        val b: Byte = 0
                        firstLookup = MethodLookup.resolve(
                            410 - AndroidCharacter.getMirror('0').code,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            (Color.blue(0) + 48927).toChar(),
                            1699824844,
                            false,
                            decodeString(b, (b.toInt() or 0xe).toByte(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (firstLookup as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception instead of the
                    // wrapper.
                    throw e.cause ?: e
                }
                val second = try {
                    var secondLookup = MethodLookup.cached(-2127209001)
                    if (secondLookup == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        secondLookup = MethodLookup.resolve(
                            60 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            View.resolveSize(0, 0) + 6,
                            (43249 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (secondLookup as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = work[cursor.index % 4].code * 32718
                val saltChar = table[first]
                try {
                    var mixLookup = MethodLookup.cached(1900689338)
                    if (mixLookup == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b: Byte = 0
                        mixLookup = MethodLookup.resolve(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 374,
                            5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (58976 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -819572188,
                            false,
                            decodeString(b, b, b.toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (mixLookup as Method).invoke(null, cursor, mixed, saltChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = work[second].code * 32718
                val saltCharSecond = table[first]
                val replacement = try {
                    var charLookup = MethodLookup.cached(622277679)
                    if (charLookup == null) {
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        charLookup = MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 448,
                            View.MeasureSpec.getSize(0) + 6,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            decodeString(b, b1, (b1 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (charLookup as Method).invoke(null, mixedSecond, saltCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into table and work makes each later position depend on the
                // characters decoded before it.
                table[second] = replacement
                work[second] = cursor.value
                // The intKey and charKey terms are narrowed to Int and Char before mixing, so only
                // their low 32 and 16 bits take part. The final toInt().toChar() keeps the low 16
                // bits of the whole XOR.
                buffer[cursor.index] = (
                    (cipher[cursor.index].code xor work[second].code).toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                cursor.index++
            }
            val decoded = String(buffer)
            val exitCounter = cursorA + 113
            cursorB = exitCounter % 128
            result[0] = decoded
        }
    }

    /**
     * An out-of-range screen count makes calculateProgress throw, so construction fails with
     * IllegalArgumentException.
     */
    init {
        setScreenProgress(title, currentScreen, totalScreens)
    }

    /**
     * The percentage is computed before any view is touched, so invalid counts throw and leave the
     * header unchanged. The format string is decoded again on every call and interned before
     * String.format applies it with the default locale.
     */
    fun setScreenProgress(title: String, currentScreen: Int, totalScreens: Int) {
        val entryCounter = flowCounter + 95
        flowIndex = entryCounter % 128
        val percentage = calculateProgress(currentScreen, totalScreens)

        val format = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            AndroidCharacter.getMirror('0') + 9071,
            TextUtils.lastIndexOf("", '0', 0, 0) + 1,
            charArrayOf(),
            format
        )
        binding.tvPercentage.text = String.format((format[0] as String).intern(), percentage)

        // The animated setProgress(int, boolean) exists only from API 24 (N); older devices set
        // the progress property directly, without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.circularProgress.setProgress(percentage, true)
        } else {
            binding.circularProgress.progress = percentage
            val branchCounter = flowCounter + 107
            flowIndex = branchCounter % 128
        }

        binding.tvProgressTitle.text = title
        val exitCounter = flowCounter + 51
        flowIndex = exitCounter % 128
    }

    /**
     * Only currentScreen values from 1 to totalScreens are accepted. A totalScreens of zero or
     * less admits no currentScreen, so it throws rather than divides. With multiplication, 3 of 4
     * gives 0.75 * 100 = 75, and toInt truncates 1 of 3 to 33.
     */
    private fun calculateProgress(currentScreen: Int, totalScreens: Int): Int {
        val entryCounter = flowCounter + 17
        var counter = entryCounter % 128
        flowIndex = counter
        if (entryCounter % 2 == 0) {
            val zero = 23 / 0
        }
        if (currentScreen > 0 && currentScreen <= totalScreens) {
            counter += 125
            flowCounter = counter % 128
            return (if (counter % 2 != 0) currentScreen.toFloat() / totalScreens - 100.0f
            else currentScreen.toFloat() / totalScreens * 100.0f).toInt()
        }
        val message = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
            Color.alpha(0),
            charArrayOf(),
            message
        )
        // The decoded message is followed directly by the totalScreens value.
        throw IllegalArgumentException((message[0] as String).intern() + totalScreens)
    }

    /**
     * Sets the visibility of progressComponentRoot; the flowIndex and flowCounter updates do not
     * change the label or progress values.
     */
    fun show() {
        val counter = flowIndex + 95
        flowCounter = counter % 128
        binding.progressComponentRoot.visibility = if (counter % 2 != 0) 1 else View.VISIBLE
        val exitCounter = flowCounter + 23
        flowIndex = exitCounter % 128
    }

    /**
     * View.GONE, unlike INVISIBLE, also removes the header from layout, so it takes no space while
     * hidden.
     */
    fun hide() {
        val counter = flowIndex + 31
        flowCounter = counter % 128
        binding.progressComponentRoot.visibility = if (counter % 2 != 0) 43 else View.GONE
    }
}
