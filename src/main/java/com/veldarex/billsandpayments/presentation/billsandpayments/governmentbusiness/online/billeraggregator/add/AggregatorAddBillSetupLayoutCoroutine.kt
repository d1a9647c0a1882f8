/*
 * Fills the add-bill screen from navigation data: the company name goes to the title and the
 * pay-to field, and the PSID field gets a text watcher whose limit comes from the nav model and
 * whose text is produced at runtime by the companion's decrypt. decrypt remaps its character table
 * and grid-width key through a method looked up by id, then walks the input two characters at a
 * time. A shared ParsedFields object carries the index, the pair and their rows and columns
 * between decrypt and the reflectively called helpers. Every output character then gets a fixed
 * XOR, and methodName builds the lookup names from the delta table.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.veldarex.billsandpayments.databinding.FragmentAddBillBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Keeps only the fragment and its view binding, so setupLayout writes straight into that
 * fragment's views.
 */
internal class AggregatorAddBillSetupLayoutCoroutine(
    private val fragment: AggregatorAddBillFragment,
    private val binding: FragmentAddBillBinding,
) {

    /**
     * The company name is written twice, once to the toolbar via showTitleSubtitle and once to the
     * pay-to card's selection text.
     */
    fun setupLayout(nav: BillAggregatorNavModel) {
        fragment.showTitleSubtitle(nav.companyName)

        binding.payToCard.selectionText.setText(nav.companyName)

        // The sign of the maximum volume becomes 1, 0 or -1 and is added to 61 to form the length
        // passed to decrypt, and the axis lookup plus 114 forms the offset byte.
        val maxVolume = AudioTrack.getMaxVolume()
        val psidWatcherText = decrypt(
            charArrayOf(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 61,
            (MotionEvent.axisFromString("") + 114).toByte(),
        ).intern()

        // The watcher receives the nav model's typeMaxValue converted with toInt together with the
        // decrypted text, and it is attached after the pay-to text is set.
        @Suppress("MagicNumber")
        binding.psid.addTextChangedListener(
            UBLTextWatcher(nav.typeMaxValue.toInt(), psidWatcherText),
        )
    }

    private companion object {
        /**
         * Read only by methodName, where each byte is subtracted from the running value to form
         * the next character.
         */
        private val nameDeltas: ByteArray? = byteArrayOf()
        /**
         * decrypt maps each entry through the looked-up method into a local copy and never writes
         * the result back, so every call starts from this same table.
         */
        private var alphabetTable: CharArray? = charArrayOf()
        /**
         * Passed through the same looked-up method as the table entries, and the code of the
         * resulting char is used as the grid width.
         */
        private var gridWidthKey: Char = '\u0cfe'

        // Decodes an obfuscated string: digraph substitution over a character grid, then an XOR mask.
        private fun decrypt(encrypted: CharArray, length: Int, offset: Byte): String {
            // One state object is shared by the pair loop and every reflective helper call, so the
            // helpers receive the current index, the pair characters, rows and columns.
            val state = ParsedFields()
            var alphabet = alphabetTable
            // With a null table the remapping is skipped, and the later alphabet!! lookups in the
            // grid branches then require a non-null table.
            if (alphabet != null) {
                val decoded = CharArray(alphabet.size)
                for (position in alphabet.indices) {
                    val arguments = arrayOf<Any?>(alphabet[position].code)
                    decoded[position] = try {
                        // The method is cached under a numeric id and only resolved on a miss; the
                        // width step uses the same id, so both steps call the same method.
                        var method: Any? = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodLookup.resolve(
                                320 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (Process.myPid() shr 22) + 6,
                                (KeyEvent.keyCodeFromString("") + 3213).toChar(),
                                -283978279,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE),
                            )
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause means callers see the helper's own exception rather
                        // than a reflection wrapper.
                        throw e.cause ?: e
                    }
                }
                alphabet = decoded
            }

            val widthKey = gridWidthKey
            // The grid is treated as rows of width.code cells, so a row and column map to the
            // index row * width + column.
            val width = try {
                val arguments = arrayOf<Any?>(widthKey.code)
                var method: Any? = MethodLookup.getCached(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 320,
                        5 - ImageFormat.getBitsPerPixel(0),
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Integer.TYPE),
                    )
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val output = CharArray(length)
            val pairLength: Int
            // An odd length leaves the last character without a partner, so only the offset is
            // subtracted from it: with length 5, pairLength is 4 and output[4] = encrypted[4] -
            // offset.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (encrypted[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            // The loop steps by two, and encrypted[index + 1] must exist for every index below
            // pairLength.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encrypted[state.index]
                    state.second = encrypted[state.index + 1].code
                    // When both characters of a pair are equal, the grid is skipped and each
                    // character is just shifted down by the offset.
                    if (state.first.code == state.second) {
                        output[state.index] = (state.first.code - offset).toChar()
                        output[state.index + 1] = (state.second - offset).toChar()
                    } else {
                        // The helper receives the shared state and the width, and its int result
                        // is compared with state.secondColumn to pick the branch.
                        val column = try {
                            val arguments = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state,
                            )
                            var method: Any? = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodLookup.resolve(
                                    112 - (Process.myTid() shr 22),
                                    5 - TextUtils.indexOf("", '0', 0),
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                    1269103991,
                                    false,
                                    methodName(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                        Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first position comes from a second helper call,
                        // and the second position is computed directly from the second row and
                        // column.
                        if (column == state.secondColumn) {
                            val firstPosition = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state,
                                )
                                var method: Any? = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                        (ViewConfiguration.getTouchSlop() shr 8) + 302,
                                        Color.red(0) + 6,
                                        (MotionEvent.axisFromString("") + 17107).toChar(),
                                        1368916440,
                                        false,
                                        methodName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstPosition]
                            output[state.index + 1] = alphabet[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstPosition = state.firstRow * width.code + state.firstColumn
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstPosition]
                            output[state.index + 1] = alphabet[secondPosition]
                        } else {
                            val firstPosition = state.firstRow * width.code + state.secondColumn
                            val secondPosition = state.secondRow * width.code + state.firstColumn
                            output[state.index] = alphabet!![firstPosition]
                            output[state.index + 1] = alphabet[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR covers every position, including the trailing odd character and pairs of
            // equal characters.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            return String(output)
        }

        // Builds a reflective method name from the delta table.
        private fun methodName(length: Int, start: Int, base: Byte): String {
            // Builds 2 * length + 1 bytes, starting at 120 - base and reading deltas from index 4
            // - 2 * start; with length 0, as in every call here, only the first byte is written.
            var position = 4 - start * 2
            var value = 120 - base
            val last = length * 2
            val deltas = nameDeltas
            val bytes = ByteArray(last + 1)
            var index: Int
            // Without a delta table the start value is lowered by last and the read position moves
            // one step, which changes nothing in the output when length is 0.
            if (deltas == null) {
                index = 0
                value += -last
                position++
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns negative bytes into chars from 128 to 255 instead of
                    // sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Reached only while index is below last, so the delta table is read just for
                // names longer than one character.
                val delta = deltas!![position]
                index++
                value += -delta
                position++
            }
        }
    }
}
