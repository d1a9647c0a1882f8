/*
 * Shows a page in a web view, picked by the device's night-mode setting, with an animated heading
 * and one done button that goes back to the previous screen. The page paths are built when the
 * fragment is constructed: the init block calls decode for each piece and joins a prefix and a
 * name into light and dark. decode walks its input two chars at a time. For each pair it runs
 * sixteen rounds that mix each half with a running sum and a key and hand the result to a method
 * resolved at runtime through MethodLookup. It then moves a shared counter forward through a
 * second resolved method. onViewCreated binds the view, starts the entry animations, wires the
 * button and finally loads the page that getPagePath returns.
 */
package app.com.brd.ui.outside.deviceregistration.learnmore

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentLearnMoreBinding
import com.veldarex.shared.extensions.showTopHeader

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

import java.lang.reflect.Method

import app.reflect.CounterHolder
import app.reflect.MethodLookup

class DRLearnMoreFragment : BaseFragment(R.layout.fragment_learn_more) {
    private var _binding: FragmentLearnMoreBinding? = null
    /**
     * This non-null view of _binding is valid only after the bind in onViewCreated. Reading it
     * before then throws through the !! operator.
     */
    private val binding: FragmentLearnMoreBinding
        get() = _binding!!

    /**
     * This is filled once in init from decode and interned.
     */
    private val folderPath: String
    /**
     * light and dark each hold a decoded prefix joined to a decoded name, and getPagePath returns
     * one of them.
     */
    private var light: String
    private var dark: String

    init {
        val folderPathOut = arrayOfNulls<Any>(1)
        // The length argument comes from a platform call with a fixed result on empty input.
        // getOffsetBefore("", 0) returns 0, so the length here is 30.
        decode(TextUtils.getOffsetBefore("", 0) + 30, charArrayOf(), folderPathOut)
        // intern returns the pooled instance, so equal decoded strings share one object.
        folderPath = (folderPathOut[0] as String).intern()

        val lightPrefixOut = arrayOfNulls<Any>(1)
        // TextUtils.indexOf("", '0', 0) finds nothing and returns -1, so this length is 30.
        decode(29 - TextUtils.indexOf("", '0', 0), charArrayOf(), lightPrefixOut)
        val lightNameOut = arrayOfNulls<Any>(1)
        decode(java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 30, charArrayOf(), lightNameOut)
        light = StringBuilder()
            .append((lightPrefixOut[0] as String).intern())
            .append((lightNameOut[0] as String).intern())
            .toString()

        val darkPrefixOut = arrayOfNulls<Any>(1)
        // Searching for an empty needle returns the start index 0, so this length is 30. On the
        // next decode, getTrimmedLength("") is 0, which gives 41.
        decode(30 - TextUtils.indexOf("", "", 0), charArrayOf(), darkPrefixOut)
        val darkNameOut = arrayOfNulls<Any>(1)
        decode(41 - TextUtils.getTrimmedLength(""), charArrayOf(), darkNameOut)
        dark = StringBuilder()
            .append((darkPrefixOut[0] as String).intern())
            .append((darkNameOut[0] as String).intern())
            .toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLearnMoreBinding.bind(view)

        showTopHeader()
        showTitleSubtitle("", "")

        // The heading and the continue bar are passed together with their animation kinds, so
        // buildIn animates both in as the screen appears.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
        )

        with(binding.componentContinue) {
            btnContinue.text = getString(R.string.done)
            btnContinue.setSingleClickListener { onContinueClicked() }
        }

        // The configuration is read only here, so the page reflects the theme that was current
        // when the view was created.
        loadWebView(getPagePath(resources.configuration))
    }

    private fun onContinueClicked() {
        // This pops back to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }

    private fun loadWebView(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * The mask keeps only the night bits of uiMode. For example, 0x21 (NIGHT_YES 0x20 plus
     * TYPE_NORMAL 0x01) masks to 0x20 and returns dark. NIGHT_UNDEFINED (0) falls to else, so an
     * empty string reaches loadUrl.
     */
    private fun getPagePath(configuration: Configuration): String =
        when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> light
            Configuration.UI_MODE_NIGHT_YES -> dark
            else -> ""
        }

    companion object {
        /**
         * These four 16-bit values are set in initKeys from the companion's init. Companion
         * initialisation runs before any instance exists, so they are in place before the instance
         * init block calls decode.
         */
        private var firstRoundKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var firstRoundMask = '\u0000'
        private var secondRoundMask = '\u0000'
        private val lookupBytes = byteArrayOf()
        /**
         * This is only ever used as LOOKUP_BASE and 1. Because 199 is odd, that is 1, which makes
         * nameOffset 0 at both round lookups.
         */
        private const val LOOKUP_BASE = 199

        init {
            initKeys()
        }

        private fun initKeys() {
            secondRoundMask = '\u4f1b'
            secondRoundKey = '\udde9'
            firstRoundMask = '\u5130'
            firstRoundKey = '\uef23'
        }

        /**
         * Decodes [data] pair by pair in 16 rounds each, using round functions resolved through
         * [MethodLookup], and stores the first [length] chars as a String in out[0].
         */
        private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
            // holder.position is the index of the current pair. Only the reflected call at the end
            // of each pair moves it, with holder passed as both arguments. That call must move
            // position forward or the outer loop never ends.
            val holder = CounterHolder()
            val decoded = CharArray(data.size)
            holder.position = 0
            val pair = CharArray(2)
            while (holder.position < data.size) {
                pair[0] = data[holder.position]
                // data[position + 1] is read, so data must have an even size.
                pair[1] = data[holder.position + 1]
                // sum starts at 58224 and drops by 40503 each round in Int arithmetic. It becomes
                // 17721 after one round and -22782 after two.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // The low half plus sum is XORed with (low shl 4) plus the low 16 bits of the
                    // masked constant. This value, low ushr 5 and the key go to the resolved
                    // method, together with the high half as the first argument.
                    val firstMixed = (low.code + sum) xor
                        ((low.code shl 4) + ((firstRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val firstShifted = low.code ushr 5
                    val firstKey = firstRoundKey
                    val firstValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = firstShifted
                        args[1] = firstMixed
                        args[0] = high.code
                        // The method cached under this id is reused if present. Otherwise
                        // loadMethod gets start 392 (indexOf gives -1), count 10
                        // (axisFromString("") gives -1) and seed 52783 (Color.blue(0) is 0).
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            val start = TextUtils.indexOf("", '0', 0, 0) + 393
                            val count = MotionEvent.axisFromString("") + 11
                            val seed = (52783 - Color.blue(0)).toChar()
                            val nameBase = (LOOKUP_BASE and 1).toByte()
                            val nameOffset = (nameBase - 1).toByte()
                            method = MethodLookup.loadMethod(
                                start, count, seed, 742145991, false,
                                lookupName(nameBase.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps the reflection wrapper so the caller sees the target
                        // method's own exception.
                        throw e.cause ?: e
                    }
                    // The first half's result replaces pair[1]. It then feeds the second half,
                    // whose result replaces pair[0], so each round updates both chars in turn.
                    pair[1] = firstValue

                    val current = pair[0]
                    val secondMixed = (firstValue.code + sum) xor
                        ((firstValue.code shl 4) + ((secondRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val secondShifted = firstValue.code ushr 5
                    val secondKey = secondRoundKey
                    val secondValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = secondShifted
                        args[1] = secondMixed
                        args[0] = current.code
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            // These platform calls give the same start 392, count 10 and seed
                            // 52783 as the first half, under the same cache id. Both halves
                            // therefore resolve the same method.
                            val start = java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 392
                            val count = View.MeasureSpec.makeMeasureSpec(0, 0) + 10
                            val seed = (View.resolveSize(0, 0) + 52783).toChar()
                            val nameBase = (LOOKUP_BASE and 1).toByte()
                            val nameOffset = (nameBase - 1).toByte()
                            method = MethodLookup.loadMethod(
                                start, count, seed, 742145991, false,
                                lookupName(nameBase.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = secondValue
                    sum -= 40503
                    round++
                }
                decoded[holder.position] = pair[0]
                decoded[holder.position + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cachedMethod(874239138)
                    if (method == null) {
                        val start = 407 - KeyEvent.getModifierMetaStateMask().toByte()
                        // signum of the running elapsed-realtime clock is 1, which makes count 6.
                        val count = java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 5
                        val seed = TextUtils.indexOf("", "", 0).toChar()
                        val nameBase = 0.toByte()
                        val nameOffset = nameBase
                        method = MethodLookup.loadMethod(
                            start, count, seed, -1971867332, false,
                            lookupName(nameBase.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of decoded are kept, so length must not exceed
            // data.size.
            out[0] = String(decoded, 0, length)
        }

        /** Builds the name passed to [MethodLookup.loadMethod] from [lookupBytes]. */
        private fun lookupName(base: Int, offset: Int, size: Int): String {
            // value starts at 121 - 3 * base, and each later byte adds the next lookupBytes entry
            // from index 4 - 4 * offset onward. The result has size * 4 + 1 bytes. When size is 0,
            // the loop returns after the first byte and never reads lookupBytes.
            var index = 3 - offset * 4
            val bytes = lookupBytes
            var value = 121 - base * 3
            val last = size * 4
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += bytes[index]
                position = next
            }
        }
    }
}
