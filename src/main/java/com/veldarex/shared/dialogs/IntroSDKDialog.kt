/*
 * Shows a full-screen dialog with a heading, a message, an optional icon, a continue button and a
 * back arrow, all filled from a Bundle that newInstance builds. newInstance also stores the
 * continue and close callbacks in companion fields, so every instance shares them and the most
 * recent call wins. The Bundle key names are built once at class initialisation by decodeKey and
 * decodePermutedKey, which walk encoded tables and call methods found through MethodLookup by
 * reflection. The binding exists from onCreateView until onDestroy.
 */
package com.veldarex.shared.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load

import com.veldarex.shared.R
import com.veldarex.shared.databinding.FragmentIntroSDKDialogBinding
import com.veldarex.shared.extensions.applyInsets
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

import java.lang.reflect.Method

import app.reflect.CharPermuter
import app.reflect.IntHolder
import app.reflect.MethodLookup

class IntroSDKDialog : FullScreenDialogFragment() {
    private var _binding: FragmentIntroSDKDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroy has cleared
     * _binding.
     */
    val binding: FragmentIntroSDKDialogBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent, so the root's layout params are not applied against a
        // container.
        _binding = FragmentIntroSDKDialogBinding.inflate(inflater)
        binding.root.applyInsets()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            heading = args.getString(HEADING_KEY)
            details = args.getString(DETAILS_KEY)
            btnText = args.getString(BTN_TEXT_KEY)
            // getInt returns 0 when the key is absent, so icon is non-null whenever arguments
            // exist.
            icon = args.getInt(ICON_KEY)
        }

        binding.run {
            tvHeading.text = heading
            tvMessage.text = details
            // Skipped only when arguments were null and icon kept its initial null.
            icon?.let { iconRes ->
                ivIcon.load(iconRes) {
                    crossfade(300)
                    // A custom target receives the result instead of the ImageView, so the lambda
                    // must load the drawable into ivIcon itself or nothing is shown.
                    target { drawable ->
                        ivIcon.load(drawable)
                    }
                }
            }
            compContinue.btnContinue.let { btn ->
                btn.text = btnText
                btn.setSingleClickListener { onContinueClicked(it) }
            }
            arrowBack.setSingleClickListener { onArrowBackClicked(it) }
        }
    }

    private fun onContinueClicked(view: View) {
        // The dialog is not dismissed here; the action runs with this dialog as receiver and
        // decides what happens next.
        action?.invoke(this)
    }

    private fun onArrowBackClicked(view: View) {
        // The dialog is dismissed before the close callback runs.
        dismiss()
        onCloseClick.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            // This resolves to DialogFragment.isCancelable, so back presses and outside taps do
            // not close the dialog and only the two buttons do.
            isCancelable = false
            setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        // Encoded character table and keys used by the key decoders below.
        private val encodedChars = charArrayOf()
        private const val VALUE_KEY = 478844760388276683L
        private const val PERMUTE_KEY = -296221685841061880L
        private val nameOffsets = byteArrayOf()

        /**
         * Each key is computed once when the companion initialises. newInstance writes and
         * onViewCreated reads through the same fields, so the two always agree. intern returns the
         * canonical instance of each name.
         */
        @JvmField
        val ICON_KEY: String = decodeKey(0, 0.toChar(), 4).intern()

        @JvmField
        val HEADING_KEY: String = decodePermutedKey(0, charArrayOf()).intern()

        @JvmField
        val DETAILS_KEY: String = decodeKey(4, 62900.toChar(), 7).intern()

        @JvmField
        val BTN_TEXT_KEY: String = decodePermutedKey(0, charArrayOf()).intern()

        /**
         * Static, so it is not kept in the Bundle: after the process is recreated it is null again
         * and continue does nothing, while the arguments survive.
         */
        var action: (IntroSDKDialog.() -> Unit)? = null
        var onCloseClick: () -> Unit = {}

        fun newInstance(
            heading: String,
            details: String,
            btnText: String,
            icon: Int,
            onCloseAction: () -> Unit,
            action: IntroSDKDialog.() -> Unit,
        ): IntroSDKDialog {
            val bundle = Bundle().apply {
                putString(HEADING_KEY, heading)
                putString(DETAILS_KEY, details)
                putString(BTN_TEXT_KEY, btnText)
                putInt(ICON_KEY, icon)
            }

            this.action = action
            this.onCloseClick = onCloseAction
            return IntroSDKDialog().apply {
                arguments = bundle
            }
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> callUnwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                // cause is rethrown. A failure with no cause, such as a ClassCastException, is
                // rethrown as it is.
                throw e.cause ?: e
            }

        // Decodes `length` characters of the encoded table starting at `offset`.
        private fun decodeKey(offset: Int, salt: Char, length: Int): String {
            val counter = IntHolder()
            val values = LongArray(length)
            counter.value = 0
            // The loop ends only if advance moves counter.value forward.
            while (counter.value < length) {
                val position = counter.value
                val encoded = encodedChars[offset + position]
                val expanded = callUnwrapped {
                    // A method cached under the id is reused; otherwise it is resolved from the
                    // listed arguments and parameter types.
                    val method = MethodLookup.cached(-723015336)
                        ?: MethodLookup.resolve(
                            112, 6, 0.toChar(), 1787546822, false, methodName(2, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                }
                // Each result depends on the expanded character, its position, VALUE_KEY and salt.
                // With length 4 the first pass fills four longs.
                values[position] = callUnwrapped {
                    val method = MethodLookup.cached(-1106379734)
                        ?: MethodLookup.resolve(
                            535, 3, 0.toChar(), 6396340, false, methodName(1, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                            ),
                        )
                    (method as Method).invoke(null, expanded, position.toLong(), VALUE_KEY, salt.code) as Long
                }
                advance(counter)
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                chars[counter.value] = values[counter.value].toInt().toChar()
                advance(counter)
            }
            return String(chars)
        }

        // Moves the counter on to the next position.
        private fun advance(counter: IntHolder) {
            callUnwrapped {
                val method = MethodLookup.cached(-1087935850)
                    ?: MethodLookup.resolve(
                        414, 10, 0.toChar(), 21696264, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                (method as Method).invoke(null, counter, counter)
            }
        }

        // Decodes the given characters; the first four permuted characters act as a header.
        private fun decodePermutedKey(offset: Int, encoded: CharArray): String {
            val cursor = CharPermuter()
            val chars = CharPermuter.permute(PERMUTE_KEY xor 0xDA446EC43D8E9A58uL.toLong(), encoded, offset)
            // Indices 0 to 3 hold the header and are only read, never rewritten.
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.position = cursor.index - 4
                val target = cursor.index
                // Each character is mixed with the header character at the same index modulo 4, so
                // index 6 pairs with index 2 and has position 2.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                chars[target] = callUnwrapped {
                    val method = MethodLookup.cached(-212998403)
                        ?: MethodLookup.resolve(
                            106, 6, 53785.toChar(), 1294041955, false, methodName(21, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                            ),
                        )
                    (method as Method).invoke(null, mixed, position, PERMUTE_KEY) as Char
                }
                // The loop ends only if this call moves cursor.index forward.
                callUnwrapped {
                    val method = MethodLookup.cached(1863778244)
                        ?: MethodLookup.resolve(
                            60, 6, 43249.toChar(), -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // The four header characters are dropped, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from a start value and the running offsets table.
        private fun methodName(base: Int, start: Int, count: Int): String {
            // With count 0, last is 0, and the loop stops after writing one byte and never reads
            // nameOffsets. The result is a single character with code 109 - base * 2, so base 1
            // gives 107.
            var index = 3 - start * 4
            val last = -count * 2
            val bytes = ByteArray(1 - count * 2)
            var value = 109 - base * 2
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte maps to the char of the same unsigned value.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += nameOffsets[index]
                position++
            }
        }
    }

    /**
     * Per-instance copies of the arguments, filled in onViewCreated.
     */
    var heading: String? = null
    var details: String? = null
    var btnText: String? = null
    var icon: Int? = null
}
