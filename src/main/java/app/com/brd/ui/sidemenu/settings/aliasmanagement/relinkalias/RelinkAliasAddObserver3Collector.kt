/*
 * Turns relink events from the view model into dialogs on the fragment's child fragment manager.
 * An error event gets a plain OK dialog. A success event first has decode build a dialog tag into
 * a one-element array, then shows an OK/Cancel dialog: its positive button shares a screenshot,
 * and its negative button or a dismissal navigate to alias creation. decode gets a length from a
 * reflectively invoked helper or from a table, sets a start index and lets another helper produce
 * the first character. It then walks byteData or shortData backwards, offsetting each character
 * from the one before. Helpers come from MethodLookup.find, with MethodLookup.load used whenever
 * find returns null.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector
import reflect.MethodLookup
import app.reflect.PositionHolder

class RelinkAliasAddObserver3Collector(private val fragment: RelinkAliasFragment) :
    FlowCollector<RelinkAliasViewModel.RelinkAliasEvent> {
    override suspend fun emit(value: RelinkAliasViewModel.RelinkAliasEvent) {
        when (value) {
            is RelinkAliasViewModel.RelinkAliasEvent.ShowErrorMessage -> {
                // The trailing lambda is empty, so pressing OK runs no extra code here.
                DialogBox.ok(
                    msg = value.msg
                ) {}.show(fragment.childFragmentManager)
            }
            is RelinkAliasViewModel.RelinkAliasEvent.ShowSuccessMessage -> {
                // The dialog tag is decoded at runtime
                val out = arrayOfNulls<Any>(1)
                // decode must run before show because out[0] is cast to String and interned as the
                // dialog tag; if out[0] were still null, the cast would throw.
                decode(
                    -50 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                    MotionEvent.axisFromString("") - 5028655,
                    (Process.getElapsedCpuTime().sign - 1).toShort(),
                    (SystemClock.uptimeMillis().sign - 54).toByte(),
                    -1150551175 - Process.getElapsedCpuTime().sign,
                    out,
                )
                // Done and dismissal run the same navigation, so both routes out of the dialog
                // lead to alias creation.
                DialogBox.okCancel(
                    title = fragment.getString(R.string.completed_successfully),
                    message = value.msg,
                    positiveText = fragment.getString(R.string.share),
                    negativeText = fragment.getString(R.string.done),
                    onPositiveClick = {
                        fragment.shareScreenShot()
                    },
                    onNegativeClick = {
                        fragment.navigateToCreateAlias()
                    },
                    onDismiss = {
                        fragment.navigateToCreateAlias()
                    },
                ).show(fragment.childFragmentManager, (out[0] as String).intern())
            }
        }
    }

    private companion object {
        /**
         * Table entries and the three keys are XORed with this before use, and the result is
         * truncated to Byte, Short or Int, so only the low bits of the key matter in each case.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        /**
         * nameData feeds lookupName, while decode reads characters from byteData when it is
         * non-null and from shortData otherwise.
         */
        private val nameData: ByteArray? = byteArrayOf()
        private val shortData: ShortArray? = null
        private val byteData: ByteArray? = byteArrayOf()
        /**
         * Masked offsets: indexKey shifts the start index, lengthKey shifts the length, and
         * seedKey is passed to the first-character helper.
         */
        private const val indexKey = -1352542717
        private const val lengthKey = -1355977469
        private const val seedKey = -340170248

        // Builds the decoded string into out[0]; the helper methods are resolved reflectively.
        private fun decode(lengthSeed: Int, indexSeed: Int, shift: Short, mask: Byte, charSeed: Int, out: Array<Any?>) {
            // The PositionHolder carries index, count, current and previous between decode's loop
            // and the helper that receives it as an argument.
            val state = PositionHolder()
            val builder = StringBuilder()
            // The helper maps lengthSeed and lengthKey to a length, and a result of -1 means the
            // length is stored in a table.
            var length = try {
                val args = arrayOf<Any?>(lengthSeed, lengthKey)
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = MethodLookup.load(
                        185 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        ExpandableListView.getPackedPositionType(0L) + 6,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        436898351,
                        false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original error; lookup or cast failures have
                // no cause and are rethrown as they are.
                throw e.cause ?: e
            }
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Each byte goes through a one-argument helper into a local copy, so byteData
                // itself is never changed; data ends up null only when byteData is null.
                var data = byteData
                if (data != null) {
                    val size = data.size
                    val decrypted = ByteArray(size)
                    for (i in 0 until size) {
                        val item = data[i]
                        decrypted[i] = try {
                            val args = arrayOf<Any?>(item.toInt())
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                method = MethodLookup.load(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 344,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 7,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    data = decrypted
                }
                if (data != null) {
                    val source = byteData
                    // This uses the same helper id as the length lookup but passes indexSeed and
                    // indexKey, which gives the table position of the stored length.
                    val position = try {
                        val args = arrayOf<Any?>(indexSeed, indexKey)
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            method = MethodLookup.load(
                                Color.rgb(0, 0, 0) + 16777400,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                436898351,
                                false,
                                lookupName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![position].toLong() xor XOR_KEY).toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short table is indexed from indexSeed plus the unmasked indexKey, and
                    // the 16-bit truncation allows lengths up to 32767.
                    length = ((shortData!![indexSeed + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // When the length is zero or negative, builder stays untouched and out[0] receives its
            // empty contents.
            if (length > 0) {
                // Reading starts here and moves downward, because the loop post-decrements
                // state.index.
                state.index = indexSeed + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + fromTable
                val result = try {
                    // The helper receives state and the builder; its return value is cast to
                    // StringBuilder and then gets state.current appended as the first character.
                    val args = arrayOf<Any?>(state, charSeed, seedKey, builder)
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        method = MethodLookup.load(
                            MotionEvent.axisFromString("") + 143,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 28755).toChar(),
                            -802000467,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Seeding previous makes the loop's first step offset from the helper's character.
                state.previous = state.current
                // The XORed copy only matters through fromBytes, which is true exactly when
                // byteData is non-null; the loop then reads byteData directly.
                var data = byteData
                if (data != null) {
                    val size = data.size
                    val decrypted = ByteArray(size)
                    for (i in 0 until size) {
                        decrypted[i] = (data[i].toLong() xor XOR_KEY).toByte()
                    }
                    data = decrypted
                }
                val fromBytes = data != null
                // count starts at 1 because one character is already appended, so the loop adds
                // length - 1 more and the result has length characters.
                state.count = 1
                while (state.count < length) {
                    if (fromBytes) {
                        // Each character is the previous code plus ((item + shift) as a byte,
                        // XORed with mask); for example, previous 'a' (97) with a byte of 3 and a
                        // mask of 0 gives 100, 'd'.
                        val item = (byteData!![state.index--].toLong() xor XOR_KEY).toByte()
                        state.current = (state.previous.code + ((item + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val item = (shortData!![state.index--].toLong() xor XOR_KEY).toShort()
                        // The short path works the same way, but it allows deltas up to 16 bits,
                        // and a negative mask sign-extends before the XOR.
                        state.current = (state.previous.code + ((item + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // decode returns Unit, so the caller gets the result only through out[0].
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method.
        private fun lookupName(first: Byte, second: Int, third: Byte): String {
            // When second is 0, as in every call here, count is 0, bytes holds one element and the
            // loop returns after its first write without reading nameData.
            val count = second * 4
            var position = 4 - first * 3
            var value = 110 - third * 2
            val source = nameData
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            // With nameData null, value becomes position minus value and position advances;
            // otherwise, each further byte subtracts the next nameData entry.
            if (source == null) {
                value = position++ + -value
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // The loop writes 1 - count bytes and decodes them as ISO-8859-1, one character
                // per byte.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = source!![position]
                position++
                value += -delta
                index = next
            }
        }
    }
}
