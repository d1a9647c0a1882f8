/*
 * Shows a screen that lists services and has a subtitle containing a tappable link. On view
 * creation it sets the title, selects a bottom-navigation item, starts the entry animation for the
 * heading, list and subtitle, wires the link, and binds the list adapter to the ViewModel's
 * LiveData. A tap on the link builds a string with decodeString each time and opens it in a
 * browser. decodeString combines char arrays and seeds with four static helper methods that
 * MethodLookup returns, and methodName supplies names for two of those lookups. Back press runs
 * the exit animation on the same three views and navigates back only when it finishes.
 */
package app.com.brd.ui.payment.roshanservices.other

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import app.com.brd.R
import app.com.brd.databinding.FragmentOtherRoshanServicesBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.launchBrowser
import java.lang.reflect.Method
import reflect.CharCursor
import reflect.MethodLookup

class OtherRoshanServicesFragment : BaseFragmentVMBP<FragmentOtherRoshanServicesBinding, OtherRoshanServicesViewModel>(
    FragmentOtherRoshanServicesBinding::inflate,
    OtherRoshanServicesViewModel::class.java,
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleSubtitle(getString(R.string.other_roshan_services))
        setBottomNavSelection(2)

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.rvRoshanServices, ComponentAnimation.CARD),
            AnimModel(binding.tvSubtitle, ComponentAnimation.SUB_HEADING),
        )

        // Must run after the binding exists and before the adapter setup has any effect on layout;
        // it only decorates the subtitle text.
        ublNetBankingTextView(binding.tvSubtitle)

        initAdapter()
    }

    /**
     * The adapter is created once per view, and each LiveData emission replaces its contents
     * through submitList.
     */
    private fun initAdapter() {
        val adapter = OtherRoshanServicesAdapter()

        binding.rvRoshanServices.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view gets a fresh observer and adapter.
        viewModel.getOtherRoshanServicesList.observe(viewLifecycleOwner) { otherServices ->
            adapter.submitList(otherServices)
        }
    }

    /**
     * The clickable range is characters 46 up to, not including, 66 of the resource text, so the
     * text must be at least 66 characters long, since setSpan rejects an end past the text length.
     */
    private fun ublNetBankingTextView(textView: TextView) {
        val text = getString(R.string.other_roshan_services_subtitle)
        val spannableString = SpannableStringBuilder(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // The link target is computed at click time from platform calls and passed
                    // through intern(), which returns the pooled instance of the string.
                    requireContext().launchBrowser(
                        decodeString(
                            charArrayOf(),
                            charArrayOf(),
                            (Process.myPid() shr 22).toChar(),
                            1428658854 + MotionEvent.axisFromString(""),
                            charArrayOf(),
                        ).intern(),
                    )
                }

                // Draws the link in the paint's link colour but without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, 46, 66, 0)
        }

        textView.apply {
            // Without LinkMovementMethod, taps would not reach the ClickableSpan and the link
            // would never fire.
            movementMethod = LinkMovementMethod.getInstance()
            // SPANNABLE keeps the spans attached to the text the view stores.
            setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Navigation waits for the exit animation's completion callback, and isLeavingFlow is false
     * here.
     */
    override fun onBackPressed() {
        buildOutAnimation(false) {
            navigateBack()
        }
    }

    /**
     * isLeavingFlow controls whether buildOut animates, and onDone runs when buildOut reports that
     * it has finished.
     */
    override fun buildOutAnimation(isLeavingFlow: Boolean, onDone: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.rvRoshanServices, ComponentAnimation.CARD),
            AnimModel(binding.tvSubtitle, ComponentAnimation.SUB_HEADING),
            animate = isLeavingFlow,
            onFinished = onDone,
        )
    }

    private companion object {
        private val NAME_DATA = byteArrayOf()
        private const val SEED_LONG = 4970463725918451325L
        private const val SEED_INT = 449854231
        private const val SEED_CHAR = '\u767d'

        // Decodes an encoded string, stepping a key/table pair through reflectively resolved helpers.
        private fun decodeString(
            key: CharArray,
            data: CharArray,
            keySeed: Char,
            tableSeed: Int,
            table: CharArray,
        ): String {
            // Only the copies are written, so the caller's key and table arrays stay unchanged.
            // The cursor carries the loop index and a value that the helpers receive.
            val cursor = CharCursor()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor keySeed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableSeed).toChar()
            val result = CharArray(data.size)
            // cursor.index walks over data and advances only at the end of each pass, so the
            // helpers see the current position.
            cursor.index = 0
            while (cursor.index < data.size) {
                // Each helper comes from MethodLookup.cached by an integer id, falling back to
                // MethodLookup.resolve when that gives null, and is invoked as a static method
                // with a null receiver.
                val tableIndex = try {
                    var lookup = MethodLookup.cached(-616750766)
                    if (lookup == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        lookup = MethodLookup.resolve(
                            363 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 5,
                            (TextUtils.getCapsMode("", 0, 0) + 48927).toChar(),
                            1699824844,
                            false,
                            methodName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (lookup as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception; lookup or cast failures have no cause and are rethrown as they
                    // are.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var lookup = MethodLookup.cached(-2127209001)
                    if (lookup == null) {
                        val length = PointF.length(0f, 0f)
                        lookup = MethodLookup.resolve(
                            (if (length > 0f) 1 else if (length == 0f) 0 else -1) + 60,
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (lookup as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character is picked by index modulo 4, so positions 0, 4, 8 and so on
                // reuse the same key slot.
                val mixedKey = keyCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // The return value of this call is discarded; only the cursor and the two ints are
                // handed over.
                try {
                    var lookup = MethodLookup.cached(1900689338)
                    if (lookup == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        lookup = MethodLookup.resolve(
                            374 - View.resolveSize(0, 0),
                            KeyEvent.normalizeMetaState(0) + 6,
                            ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 58975).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (lookup as Method).invoke(null, cursor, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This helper takes two ints and returns the Char that overwrites the table entry
                // at keyIndex.
                val mixedEntry = keyCopy[keyIndex].code * 32718
                val entryChar = tableCopy[tableIndex]
                val nextChar = try {
                    var lookup = MethodLookup.cached(622277679)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            448 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                            (59491 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            -1686416975,
                            false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (lookup as Method).invoke(null, mixedEntry, entryChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[keyIndex] = nextChar
                // The key slot takes cursor.value, and that updated slot is XORed into the current
                // data character below.
                keyCopy[keyIndex] = cursor.value
                // Each seed is first XORed with the same 64-bit constant. The int and char terms
                // are narrowed with toInt and toChar before being widened again, so only their low
                // 32 or 16 bits count. The final toInt().toChar() keeps the low 16 bits.
                result[cursor.index] = ((data[cursor.index].code xor keyCopy[keyIndex].code).toLong()
                        xor (SEED_LONG xor 0x44faa26c9055767dL)
                        xor (SEED_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (SEED_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.index++
            }
            // The result has exactly one character per data character, so empty data gives an
            // empty string.
            return String(result)
        }

        // Builds a helper method name from the name data, one byte per character.
        private fun methodName(start: Int, lengthPart: Int, offsetPart: Int): String {
            // For example, start 14 gives 14*4+66 = 122, start 0 gives 66, and start 1 gives 70.
            var value = start * 4 + 66
            val source = NAME_DATA
            // offsetPart 0 starts reading NAME_DATA at position 4.
            var position = 4 - offsetPart * 4
            val step = lengthPart * 3
            // With lengthPart 0, as in each call shown, the array holds one byte and last is 0, so
            // the first pass returns a one-character name and NAME_DATA is never read.
            val bytes = ByteArray(1 - step)
            val last = 0 - step
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of
                    // sign-extending negative bytes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is a running sum of the previous value and the next NAME_DATA
                // byte, and toByte keeps only its low 8 bits.
                value += source[position]
                position++
                index = next
            }
        }
    }
}
