/*
 * Turns the view model's events into dialogs on the add-basic-information screen. A success event
 * shows an OK dialog whose button plays the fragment's exit animation and then navigates to the
 * card list. An error event shows an OK dialog with no follow-up action. The success button label
 * is built at run time by decodeString. It walks the encoded characters with a CharCursor and
 * calls helper methods that MethodLookup returns from a cache by numeric id, or resolves on a miss
 * using names from methodName.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addprimary

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector
import reflect.CharCursor
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Holds the fragment for its child fragment manager, navigation controller and exit animation. It
 * is created inside the view-lifecycle scope, so it runs only while the view exists.
 */
internal class AddObserversCollector(private val fragment: AddBasicInformationFragment) : FlowCollector<AddBasicInformationViewModel.AddBasicInformationEvents> {
    override suspend fun emit(value: AddBasicInformationViewModel.AddBasicInformationEvents) = when (value) {
        is AddBasicInformationViewModel.AddBasicInformationEvents.ShowSuccessMessage -> {
            // Shown through childFragmentManager, so the dialog belongs to this fragment.
            DialogBox.ok(
                msg = value.msg,
                buttonText = decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    TextUtils.getTrimmedLength("").toChar(),
                    2052668567 - View.resolveSizeAndState(0, 0, 0),
                    charArrayOf()
                ).intern(),
                onClick = {
                    val action = AddBasicInformationFragmentDirections
                        .actionAddBasicInformationFragmentToDisplayCardsFragment()
                    fragment.buildOutAnimation(true) {
                        // Navigation waits for the exit animation to finish, matching the
                        // back-press path in the fragment.
                        fragment.findNavController().navigate(action)
                    }
                }
            ).show(fragment.childFragmentManager)
        }
        is AddBasicInformationViewModel.AddBasicInformationEvents.ShowErrorMessage -> {
            // Nothing happens after the error dialog, so the user stays on this screen and can
            // edit the name and continue again.
            DialogBox.ok(msg = value.msg) {}.show(fragment.childFragmentManager)
        }
    }

    /**
     * The three key constants are each XORed with the same 64-bit mask inside decodeString before
     * they are mixed into every output character.
     */
    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val LONG_KEY = 4970463725918451325L
        private const val INT_KEY = -1873447299
        private const val CHAR_KEY = '\u5e6e'

        /** Decodes an obfuscated string with helper methods resolved through reflection. */
        private fun decodeString(
            seed: CharArray,
            encoded: CharArray,
            seedMask: Char,
            tableOffset: Int,
            tableSeed: CharArray
        ): String {
            // The cursor holds the loop position. It is passed to the reflected helpers, and its
            // current value is read back after they have run.
            val cursor = CharCursor()
            // Working copies keep the caller's arrays unchanged while state and table are
            // rewritten in the loop.
            val state = seed.copyOf()
            val table = tableSeed.copyOf()
            // seedMask is XORed into the first state element, and tableOffset, narrowed to a char,
            // is added to the third table element.
            state[0] = (state[0].code xor seedMask.code).toChar()
            table[2] = (table[2].code + tableOffset.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            while (cursor.index < encoded.size) {
                val tableIndex = try {
                    // Each helper is first looked up in the cache by id and resolved only on a
                    // miss. It is invoked with a null receiver, so it must be static.
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionChild(0L) + 363,
                            TextUtils.indexOf("", "", 0) + 6,
                            (48927 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1699824844,
                            false,
                            methodName(0, 14, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in InvocationTargetException, so
                    // its cause is rethrown to surface the real error.
                    throw e.cause ?: e
                }
                // A second helper picks the state slot that this step reads, overwrites and XORs
                // into the output.
                val stateIndex = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val priorityShift = ((Process.getThreadPriority(0) + 20) shr 6) + 60
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            priorityShift,
                            packedPositionForGroup.sign + 6,
                            (uptimeMillis.sign + 43248).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The state slot cycles with the loop index. For example, index 5 reads state[1],
                // since 5 % 4 is 1.
                val mixed = state[cursor.index % 4].code * 32718
                val tableChar = table[tableIndex]
                // The result of this helper is ignored. Its only effect passes through the cursor
                // it receives.
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 374,
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (packedPositionForGroup.sign + 58976).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateMixed = state[stateIndex].code * 32718
                val nextTableChar = table[tableIndex]
                // This helper combines the weighted state value with the table character to
                // produce the replacement table entry.
                val nextChar = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 448,
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (59491 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            -1686416975,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, stateMixed, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Table and state are both updated at stateIndex before the XOR, so the output
                // uses the cursor value just stored.
                table[stateIndex] = nextChar
                state[stateIndex] = cursor.current
                // The Int-key term is cut to 32 bits and sign-extended, and the Char-key term is
                // cut to 16 bits. The final result is cut to a 16-bit char.
                decoded[cursor.index] = (encoded[cursor.index].code.toLong()
                        xor state[stateIndex].code.toLong()
                        xor (LONG_KEY xor 0x44faa26c9055767dL)
                        xor (INT_KEY.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                // The loop ends when the index reaches encoded.size.
                cursor.index++
            }
            return String(decoded)
        }

        /** Builds a reflected method name from the encoded name bytes. */
        private fun methodName(shift: Int, start: Int, length: Int): String {
            // The first byte is start * 4 + 66, and each following byte subtracts the next
            // NAME_BYTES entry from the running value.
            var value = start * 4 + 66
            // last + 1 bytes are written. For example, length 2 gives last 8, so nine bytes are
            // written and eight entries are read, starting at index 4 when shift is 0.
            val last = length * 4
            var position = 4 - shift * 3
            val bytes = ByteArray(last + 1)
            var count = -1
            while (true) {
                count++
                bytes[count] = value.toByte()
                if (count == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as bytes were written.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = NAME_BYTES[position]
                position++
                value += -next
            }
        }
    }
}
