/*
 * Shows a help page in a WebView, with a Done button that navigates back. The page address comes
 * from the light or dark field, picked by the current night-mode setting. Each field joins two
 * strings made by decode, which runs when the fragment is created. decode puts each pair of chars
 * through 16 rounds. It reaches its round and advance helpers by reflection through MethodLookup,
 * caches them by id, and gets the method names from buildName. Any exception from decode is thrown
 * while the fragment is being built.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.learnmore

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaLearnMoreBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

class SALearnMore : BaseFragment(R.layout.fragment_sa_learn_more) {

    /**
     * Set in onViewCreated; the binding getter throws NullPointerException if it is read while
     * this is null.
     */
    private var _binding: FragmentSaLearnMoreBinding? = null
    private val binding get() = _binding!!
    /**
     * Like light and dark, this is worked out when the fragment object is constructed, before any
     * view exists.
     */
    private val folderPath = decode((Process.myPid() shr 22) + 30, charArrayOf()).intern()
    /**
     * The light address joins two decoded pieces; intern() makes equal strings share one pooled
     * instance.
     */
    private val light = decode((ViewConfiguration.getEdgeSlop() shr 16) + 30, charArrayOf()).intern() +
        decode(View.resolveSize(0, 0) + 31, charArrayOf()).intern()
    /**
     * Built the same way as light, but the first length comes from fractionSign and the second
     * from the key modifier mask narrowed to a byte.
     */
    private val dark = decode(30 - fractionSign(), charArrayOf()).intern() +
        decode(40 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSaLearnMoreBinding.bind(view)
        with(binding) {
            buildIn(AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON))
            componentContinue.btnContinue.apply {
                text = getString(R.string.done)
                setSingleClickListener {
                    findNavController().navigateUp()
                }
            }
            // The page is chosen once, from the configuration in effect when the view is created.
            loadWebView(getPagePath(resources.configuration))
        }
    }

    private fun FragmentSaLearnMoreBinding.loadWebView(url: String) {
        webView.loadUrl(url)
    }

    private fun getPagePath(configuration: Configuration): String {
        // The mask keeps only the night bits, so a uiMode of 0x21 (normal type plus night yes)
        // selects dark, while UI_MODE_NIGHT_UNDEFINED falls to the else branch and loads an empty
        // address.
        return when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                light
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                dark
            }
            else -> {
                ""
            }
        }
    }

    companion object {
        /**
         * Each shift key is XORed with a long constant, then narrowed to Int and then to Char
         * before it takes part in the rounds. Each call key goes to the round method unchanged.
         */
        private const val firstShiftKey = '\u7ce1'
        private const val firstCallKey = '\u9093'
        private const val secondShiftKey = '\ub57e'
        private const val secondCallKey = '\u40c8'
        /**
         * Gives buildName the amount to add at each step; buildName reads it only when count is
         * above zero.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Returns the sign of the fraction, -1, 0 or 1; dark subtracts this from 30.
         */
        private fun fractionSign(): Int {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            return if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
        }

        // Decrypts an obfuscated string pair by pair over 16 rounds; the round
        // function is looked up by reflection.
        private fun decode(length: Int, chars: CharArray): String {
            // The holder carries the current pair offset and is passed to the reflected advance
            // step.
            val holder = CounterHolder()
            val result = CharArray(chars.size)
            holder.position = 0
            val block = CharArray(2)
            // chars must have an even length, since each pass reads both position and position +
            // 1.
            while (holder.position < chars.size) {
                block[0] = chars[holder.position]
                block[1] = chars[holder.position + 1]
                // sum starts again at 58224 for every pair and drops by 40503 each round, so round
                // 1 uses 17721 and round 2 uses -22782 in Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // The round method gets four values: the high char, sum mixed with the low
                    // char and with the low char shifted left 4 plus the shift key, the low char
                    // shifted right 5 with no sign, and the call key.
                    val mixed = (low.code + sum) xor
                        ((low.code shl 4) + (firstShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val firstValue = try {
                        val args = arrayOf<Any?>(high.code, mixed, shifted, firstCallKey.code)
                        // Both halves of a round use this cache id, so once one half has loaded
                        // the method, the same Method object is reused.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 391
                            val second = 10 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val third = (TextUtils.indexOf("", '0', 0) + 52784).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.load(
                                first, second, third, 742145991, false,
                                buildName(b.toShort(), b1, (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception from the callee in
                        // InvocationTargetException; throwing its cause gives back the original
                        // error, and an exception with no cause is thrown as it is.
                        throw e.cause ?: e
                    }
                    // The first result takes the high slot before the second half reads it, so the
                    // two halves must run in this order.
                    block[1] = firstValue
                    val lowAgain = block[0]
                    // The second half mirrors the first, using secondShiftKey and secondCallKey
                    // and mixing the new high value into the low char.
                    val mixedAgain = (firstValue.code + sum) xor
                        ((firstValue.code shl 4) + (secondShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedAgain = firstValue.code ushr 5
                    val secondValue = try {
                        val args = arrayOf<Any?>(lowAgain.code, mixedAgain, shiftedAgain, secondCallKey.code)
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 392
                            val second = 10 - Color.alpha(0)
                            val third = (Color.rgb(0, 0, 0) + 16829999).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.load(
                                first, second, third, 742145991, false,
                                buildName(b.toShort(), b1, (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondValue
                    sum -= 40503
                }
                // After 16 rounds the pair is written back at the offset it was read from, so
                // output lines up with input.
                result[holder.position] = block[0]
                result[holder.position + 1] = block[1]
                // This call gets the holder twice. Nothing else in the loop changes
                // holder.position, so the loop ends only if this call moves it forward.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 409
                        val second = Color.argb(0, 0, 0, 0) + 6
                        val third = TextUtils.indexOf("", "", 0).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.load(
                            first, second, third, -1971867332, false,
                            buildName(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not be larger than chars.size, or the String constructor throws
            // IndexOutOfBoundsException.
            return String(result, 0, length)
        }

        /**
         * Writes count * 2 + 1 bytes. The first is 121 - offset * 3, and each later byte adds
         * nameBytes[index], where index starts at 4 - start * 3 and goes up by one each step. For
         * example, start 0, offset 1, count 0 writes one byte and returns without reading
         * nameBytes.
         */
        private fun buildName(start: Short, offset: Byte, count: Short): String {
            val last = count * 2
            val bytes = nameBytes
            var index = 3 - start * 3
            var value = 121 - offset * 3
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += bytes[index]
                position = next
            }
        }
    }
}
