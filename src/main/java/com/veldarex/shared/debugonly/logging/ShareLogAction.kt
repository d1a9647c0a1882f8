/*
 * Shares a file through a system chooser, using the dialog both as the context and as the launcher
 * of the activity. The intent action, the extra key, the FileProvider authority suffix and the
 * chooser title are all built at runtime by decode. decode takes a slice of a shared character
 * table and runs it through a series of steps: a reflective per-character mapping, an optional
 * step that chains each character to the one before it, then rotation, reversal and a subtracted
 * shift. methodName builds the names of the reflectively loaded methods, and MethodLookup resolves
 * each one by its numeric key.
 */
package com.veldarex.shared.debugonly.logging

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.FileProvider
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.io.File
import java.lang.reflect.Method
import java.net.URLConnection

/**
 * Holds the file to share and the dialog that supplies the context and starts the chooser.
 */
internal class ShareLogAction(
    private val file: File,
    private val dialog: ApiLogDialog
) {

    /**
     * Opens a chooser that shares the log file through the app's FileProvider.
     */
    fun share() {
        val shareIntent = Intent(decode(intArrayOf(), byteArrayOf(), false).intern())
        // guessContentTypeFromName goes by the file extension and returns null for an unknown one,
        // so the type can end up unset.
        shareIntent.type = URLConnection.guessContentTypeFromName(file.name)
        // getContext is null while the dialog is not attached, so the early return keeps
        // requireContext below from throwing.
        val dialog_context = dialog.getContext()
        if (dialog_context == null) {
            return
        }
        val packageName = dialog.requireContext().packageName
        val vsi = java.lang.StringBuilder().append(packageName)
        // getUriForFile throws IllegalArgumentException unless the authority matches a provider
        // declared in the manifest; the Uri is Parcelable, so it can go straight into putExtra.
        val files_real: Parcelable = FileProvider.getUriForFile(
            dialog_context,
            vsi.append(decode(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0), true).intern()).toString(),
            file
        )
        // Passing null flags makes decode skip its chained per-character step for this key.
        shareIntent.putExtra(decode(intArrayOf(), null, true).intern(), files_real)
        // createChooser wraps the intent, so the user picks a target each time rather than a saved
        // default.
        dialog.startActivity(
            Intent.createChooser(shareIntent, decode(intArrayOf(), byteArrayOf(), true).intern())
        )
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Masked inside decode, 135 and 0xa gives 2 and 135 and 1 gives 1; these are the seeds
         * passed to methodName.
         */
        private const val NAME_SEED = 135
        private val encodedChars = charArrayOf()

        /**
         * Runs a reflective call and rethrows the underlying cause of any failure.
         */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing the
                // cause surfaces the exception the invoked method actually threw.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Decodes a string from the shared character table.
         *
         * @param params start offset, length, character shift and rotation
         * @param flags per-character selection of the decoding method, or null to skip that step
         * @param reverse whether the decoded characters are reversed
         */
        private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // The cursor is a mutable holder, so the reflective call in the flag loop can advance
            // it in place.
            val cursor = IntHolder2()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val table = encodedChars
            val decodedTable = CharArray(table.size)
            // Every table character is mapped through the one-argument method, even though only
            // the slice is used afterwards.
            for (i in table.indices) {
                decodedTable[i] = unwrapping {
                    // A cached lookup is tried first; only on a miss is the method loaded, under a
                    // name from methodName(2, 0, 0).
                    val method = MethodLookup.cachedMethod(848394456) ?: run {
                        val seed = (NAME_SEED and 0xa).toByte()
                        val offset = (seed - 2).toByte()
                        MethodLookup.loadMethod(
                            78 - Color.green(0),
                            View.getDefaultSize(0, 0) + 6,
                            (KeyEvent.keyCodeFromString("") + 10756).toChar(),
                            -1929568954,
                            false,
                            methodName(seed.toInt(), offset.toShort(), offset.toInt()),
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                }
            }

            var chars = CharArray(length)
            // Takes the slice from start to start + length, which must lie inside the table.
            System.arraycopy(decodedTable, start, chars, 0, length)

            if (flags != null) {
                val out = CharArray(length)
                cursor.value = 0
                var previous = '\u0000'
                while (cursor.value < length) {
                    val at = cursor.value
                    val current = chars[cursor.value]
                    if (flags[cursor.value] == 1.toByte()) {
                        out[at] = unwrapping {
                            val method = MethodLookup.cachedMethod(-712647920) ?: run {
                                val seed = 0.toByte()
                                val offset = seed
                                MethodLookup.loadMethod(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 484,
                                    TextUtils.lastIndexOf("", '0') + 7,
                                    (Color.red(0) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    methodName(seed.toInt(), offset.toShort(), offset.toInt()),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        out[at] = unwrapping {
                            val method = MethodLookup.cachedMethod(2099920266)
                                ?: MethodLookup.loadMethod(
                                    72 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                    (18001 - View.combineMeasuredStates(0, 0)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The previous value is taken from the output, not the input, so each result
                    // feeds into the next one.
                    previous = out[cursor.value]
                    // Advances the cursor
                    unwrapping {
                        // Here the seed is 1 and the offset 0; the loop ends only when this call
                        // moves the cursor past length.
                        val method = MethodLookup.cachedMethod(541561906) ?: run {
                            val seed = (NAME_SEED and 1).toByte()
                            val offset = (seed - 1).toByte()
                            MethodLookup.loadMethod(
                                460 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                (54379 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                -1641287252,
                                false,
                                methodName(seed.toInt(), offset.toShort(), offset.toInt()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = out
            }

            // This is a left rotation. For "abcde" with rotation 2, "ab" moves to the end and
            // "cde" to the front, giving "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // The reversal runs after the rotation, so the order of these two steps changes the
            // result.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    reversed[cursor.value] = chars[length - cursor.value - 1]
                    cursor.value = cursor.value + 1
                }
                chars = reversed
            }

            // Subtracts shift from each character code, so with shift 3, 'd' becomes 'a'.
            if (shift > 0) {
                cursor.value = 0
                while (cursor.value < length) {
                    chars[cursor.value] = chars[cursor.value] - shift
                    cursor.value = cursor.value + 1
                }
            }

            return String(chars)
        }

        /**
         * Builds the name of a reflectively resolved method from [NAME_BYTES].
         */
        private fun methodName(seed: Int, count: Short, step: Int): String {
            // index starts at 4 - 3 * step once the loop increments it, and the first byte is seed
            // * 2 + 102.
            var index = 3 - step * 3
            var value = seed * 2 + 102
            val scaled = count * 4
            val source = NAME_BYTES
            // Because count * 4 is subtracted from 1, a count of -2 gives 9 bytes and last = 8,
            // while a count of 0 gives a single byte and never reads NAME_BYTES.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                // The exit check comes before the next subtraction, so the final byte never
                // consumes an entry from NAME_BYTES.
                if (pos == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so
                    // negative bytes become 128 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value -= source[index]
            }
        }
    }
}
