/*
 * Inserts a slash after the first two characters typed into a date field, building the new text
 * from the current text with slashes removed plus a suffix computed at runtime by decode. The
 * watcher reacts only in onTextChanged. The firstSlashAdded flag lets the insertion happen once
 * per pass through two characters. decode fetches its helpers through MethodLookup and reflection,
 * reads the encoded tables in the companion object, and uses decodeName to build a lookup name. A
 * single-click listener on the field keeps the cursor at the end of the text.
 */
package app.com.brd.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.extensions.removeFwdSlash
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method

class DateTextWatcher(
    private val editText: EditText
) :
    TextWatcher {

    /**
     * Set once the slash text has been written and cleared only when the text drops below two
     * characters, so deleting back from three characters to two does not insert again.
     */
    private var firstSlashAdded = false

    /**
     * Any single click moves the cursor to the end, so edits always happen at the tail, where the
     * length checks in onTextChanged assume they do.
     */
    init {
        editText.setSingleClickListener {
            editText.setSelection(editText.text.length)
        }
    }

    fun getEditText() = editText

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s!=null) {
            // Example: typing "1" then "2" reaches length 2 with the flag clear, so the text is
            // replaced. Typing a third digit leaves the length above 2, so nothing happens.
            if (editText.text.toString().length == 2 && !firstSlashAdded) {
                editText.setText(modifyEditText())
                // Index 3 assumes the replacement text is at least three characters long; a
                // shorter result would make setSelection throw.
                editText.setSelection(3)
                // The flag is set only after setText, so any onTextChanged call made during
                // setText still sees it clear.
                firstSlashAdded = true
            }
            // Deleting down to one or zero characters re-arms the insertion for the next time the
            // length reaches 2.
            if (editText.text.length < 2) {
                firstSlashAdded = false
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Returns the current text passed through removeFwdSlash, followed by the string that decode
     * writes into the one-slot array.
     */
    private fun modifyEditText(): String {
        val suffix = arrayOfNulls<Any>(1)
        decode(
            KeyEvent.getModifierMetaStateMask().toByte() - 43,
            708762254 + SystemClock.currentThreadTimeMillis().compareTo(-1L),
            (-121 - KeyEvent.getDeadChar(0, 0)).toShort(),
            (-1 - TextUtils.lastIndexOf("", '0')).toByte(),
            190082720 - SystemClock.elapsedRealtime().compareTo(0L),
            suffix
        )
        // The cast holds because decode always ends by storing builder.toString() in out[0],
        // unless it throws first.
        return "${editText.text.toString().removeFwdSlash()}${(suffix[0] as String).intern()}"
    }

    companion object {
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private const val NAME_SEED = 99
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf(-27)
        private val indexMask = 2062305346
        private val lengthMask = -1355977448
        private val seedMask = 1535573155

        // Decodes an obfuscated string and stores it in out[0]
        private fun decode(lengthArg: Int, indexArg: Int, shift: Short, xorKey: Byte, seedArg: Int, out: Array<Any?>) {
            // Builds the result one character at a time. Every character after the first equals
            // the previous character's code plus a delta taken from the encoded table.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // count is the number of characters to produce. It comes from invoking a Method, taken
            // from the MethodLookup cache or resolved when the cache has none, with lengthArg and
            // lengthMask.
            var count: Int = try {
                var method: Any? = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    // NAME_SEED and 5 gives 1, so nameStep is 0 and decodeName produces a single
                    // character without reading NAME_BYTES.
                    val nameKey = (NAME_SEED and 5).toByte()
                    val nameStep = (nameKey - 1).toByte()
                    method = MethodLookup.resolve(
                        184 - TextUtils.getOffsetAfter("", 0),
                        6 - (android.os.Process.myPid() shr 22),
                        View.MeasureSpec.getMode(0).toChar(),
                        436898351,
                        false,
                        decodeName(nameKey.toShort(), nameStep.toShort(), nameStep),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthArg, lengthMask) as Int
            } catch (e: Throwable) {
                // Rethrows the underlying cause, so callers see the invoked method's own exception
                // rather than a reflection wrapper.
                throw e.cause ?: e
            }
            // A result of -1 makes count fall back to a value read from encodedBytes or
            // encodedShorts. wasUnset also shifts the start index by one later on.
            val wasUnset = count == -1
            if (wasUnset) {
                var transformed = encodedBytes
                if (transformed != null) {
                    // Each byte is mapped through a reflectively invoked single-int method. Later
                    // steps use only whether the mapped copy exists.
                    val copy = ByteArray(transformed.size)
                    for (n in transformed.indices) {
                        copy[n] = try {
                            var method: Any? = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.resolveSizeAndState(0, 0, 0) + 344,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, transformed[n].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    transformed = copy
                }
                if (transformed != null) {
                    val bytes = encodedBytes
                    val position: Int = try {
                        var method: Any? = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val nameKey = (NAME_SEED and 5).toByte()
                            val nameStep = (nameKey - 1).toByte()
                            method = MethodLookup.resolve(
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 183,
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                436898351,
                                false,
                                decodeName(nameKey.toShort(), nameStep.toShort(), nameStep),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, indexArg, indexMask) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // XORing with MASK and converting to Int keeps the low 32 bits. The sum is
                    // then cut to a byte, so the fallback count always lies in -128..127.
                    count = ((bytes!![position].toLong() xor MASK).toInt().toByte()
                            + (lengthMask.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    count = ((encodedShorts!![indexArg + (indexMask.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (lengthMask.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // Zero or a negative count skips all decoding, and out[0] becomes the empty string.
            if (count > 0) {
                // Starting index for reading deltas. The loop below walks it downward, one table
                // entry per character.
                holder.index = indexArg + count - 2 + (indexMask.toLong() xor MASK).toInt() + if (wasUnset) 1 else 0
                // The reflective call receives the holder, the seed values and the builder, and
                // returns a StringBuilder. holder.current is appended to that builder as the first
                // character.
                val target: Any? = try {
                    var method: Any? = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val nameKey: Byte = 0
                        method = MethodLookup.resolve(
                            Color.alpha(0) + 142,
                            6 - View.resolveSize(0, 0),
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 28754).toChar(),
                            -802000467,
                            false,
                            decodeName(nameKey.toShort(), nameKey.toShort(), nameKey),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, seedArg, seedMask, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var decoded = encodedBytes
                if (decoded != null) {
                    val copy = ByteArray(decoded.size)
                    for (n in decoded.indices) {
                        copy[n] = (decoded[n].toLong() xor MASK).toInt().toByte()
                    }
                    decoded = copy
                }
                // Chooses the table for the loop: encodedBytes when it exists, otherwise
                // encodedShorts.
                val useBytes = decoded != null
                holder.count = 1
                // holder.count starts at 1 because the first character is already appended, so the
                // output holds exactly count characters.
                while (holder.count < count) {
                    if (useBytes) {
                        val value = (encodedBytes!![holder.index--].toLong() xor MASK).toInt().toByte()
                        // Each delta is the table value plus shift, cut to a byte, then XORed with
                        // xorKey, and added to the previous character's code.
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.index--].toLong() xor MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the reflective method name used by the lookups above
        private fun decodeName(key: Short, step: Short, offset: Byte): String {
            // Produces step*3+1 characters. Each one is the running total starting at 110 - key*2
            // plus each NAME_BYTES entry read from offset*2+4 onward, cut to a byte and widened to
            // 0..255.
            var value = 110 - key * 2
            val source = NAME_BYTES
            val last = step * 3
            var position = offset * 2 + 4
            val result = ByteArray(last + 1)
            var n = 0
            // A null table shifts the start position by one and adds last to the first value.
            if (source == null) {
                position++
                value += last
            }
            while (true) {
                result[n] = value.toByte()
                // The loop exits only after writing index last. With step 0 that happens at once,
                // so the source table is never indexed.
                if (n == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                n++
                val next = source!![position]
                position++
                value += next
            }
        }
    }
}
