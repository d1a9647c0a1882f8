/*
 * Hosts a WebView screen that loads a URL made of a fixed prefix plus a path read from the
 * fragment arguments, and plays an exit animation before navigating back. The view binding is held
 * only between onViewCreated and onDestroyView. The companion object builds the argument key, the
 * default path and the URL prefix at runtime. It copies a slice of a shared character table and
 * maps those chars through methods found by reflection. It can then rotate, reverse and shift the
 * result.
 */
package app.com.brd.ui.account.wealthmanagementmain.webview

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebViewClient
import app.com.brd.R
import app.com.brd.databinding.FragmentIPSWebViewBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflect.MethodLookup

class IPSWebViewFragment : BaseFragment(R.layout.fragment_i_p_s_web_view) {

    /**
     * Backing field for the binding; it is non-null only from onViewCreated until onDestroyView
     * clears it.
     */
    private var _binding: FragmentIPSWebViewBinding? = null
    /**
     * Throws a NullPointerException if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Binds to the view the base class already inflated from the layout id, rather than
        // inflating a second copy.
        _binding = FragmentIPSWebViewBinding.bind(view)
        // Wrapped in a lambda so that every system back press goes through onBack and its exit
        // animation.
        val callback = {
            this.onBack()
        }
        registerBackPress(
            callback
        )
        hideTitleSubtitle()
        binding.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // the URL to another app.
            webView.webViewClient = WebViewClient()
            // Colour int 0 is fully transparent, so the fragment's background shows through until
            // the page paints.
            webView.setBackgroundColor(0)
            webView.settings.setSupportZoom(true)
            webView.settings.javaScriptEnabled = true
        }
        // Falls back to the decoded default when there are no arguments or the entry is missing,
        // so urlPath is never null.
        val urlPath: String =
            arguments?.getString(
                decodeString(intArrayOf(), byteArrayOf(0, 1, 1, 1, 0, 0, 1, 1), true).intern()
            )
                ?: decodeString(intArrayOf(), byteArrayOf(), false).intern()
        // The prefix and the path are joined directly, with no separator added, so any slash must
        // already be part of one of them.
        binding.webView.loadUrl(
            decodeString(
                intArrayOf(),
                byteArrayOf(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1),
                false
            ).intern() + urlPath
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    /**
     * navigateBack runs only once the exit animation reports that it has ended.
     */
    private fun onBack() {
        buildOutAnimation {
            navigateBack()
        }
    }

    override fun buildOutAnimation(
        animate: Boolean,
        onAnimationEnd: () -> Unit
    ) {
        // Passes an empty AnimModel array, so no views are listed for the animation; the animate
        // flag and the end callback are forwarded unchanged.
        buildOut(
            emptyArray<AnimModel>(),
            animate,
            onAnimationEnd
        )
    }

    companion object {
        /**
         * Source bytes for methodName; each byte is subtracted from the running value to produce
         * the next character.
         */
        private val NAME_BYTES = byteArrayOf()
        private var charTable: CharArray? = null

        /**
         * Runs once when the class is initialised, so the table is set before decodeString is
         * first called.
         */
        init {
            initCharTable()
        }

        private fun initCharTable() {
            charTable = charArrayOf()
        }

        // Runs a reflective step and rethrows the underlying cause of any failure.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Builds a method name from NAME_BYTES for the reflective lookups below.
        private fun methodName(count: Byte, base: Int, start: Int): String {
            // Output length is count*3+1 chars; with count 0 the loop stores only the starting
            // value (base*2+102) and returns a one-char name.
            val last = count * 3
            var position = start * 2 + 4
            val source = NAME_BYTES
            var value = base * 2 + 102
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value = position + -last
                position++
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff keeps byte values above 127 from being sign-extended into
                    // wrong chars.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later character equals the previous value minus the next source byte, read
                // from index start*2+4 onward.
                value += -source[position]
                position++
            }
        }

        // Decodes a string from the char table: key holds offset, length, shift and rotation,
        // mask selects the transformation applied to each char.
        private fun decodeString(key: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // This holder is the loop counter, and it is also handed to one of the reflective
            // calls below.
            val counter = IntHolder2()
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = charTable
            if (table != null) {
                // Maps the chars into a new array, so the shared charTable itself is never
                // changed.
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val current = table[i]
                    mapped[i] = unwrapping {
                        // Uses the cached method when one exists; otherwise the arguments to
                        // resolve are built from platform calls on fixed inputs plus constants.
                        val method = MethodLookup.getCached(848394456) ?: run {
                            val uptime = SystemClock.elapsedRealtime()
                            MethodLookup.resolve(
                                78 - Drawable.resolveOpacity(0, 0),
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                (10757 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                -1929568954,
                                false,
                                methodName(0, 2, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length chars starting at offset; this throws if that range runs past the
            // table.
            System.arraycopy(table, offset, chars, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                counter.value = 0
                var previous = '\u0000'
                while (counter.value < length) {
                    val index = counter.value
                    val current = chars[counter.value]
                    // A mask byte of 1 selects one two-argument method; any other value selects
                    // the other one. Both receive the current char and the previously decoded
                    // char.
                    if (mask[counter.value] == 1.toByte()) {
                        decoded[index] = unwrapping {
                            val method = MethodLookup.getCached(-712647920)
                                ?: MethodLookup.resolve(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 484,
                                    6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (View.resolveSize(0, 0) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        decoded[index] = unwrapping {
                            val method = MethodLookup.getCached(2099920266) ?: run {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                MethodLookup.resolve(
                                    View.getDefaultSize(0, 0) + 72,
                                    5 - TextUtils.indexOf("", '0', 0),
                                    (18001 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Chains each step to its own output, so every char depends on the decoded
                    // char before it.
                    previous = decoded[counter.value]
                    // The counter is advanced only through this call, which receives the holder;
                    // the while loop ends only if that call moves counter.value forward.
                    unwrapping {
                        val method = MethodLookup.getCached(541561906)
                            ?: MethodLookup.resolve(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 460,
                                Color.green(0) + 6,
                                (TextUtils.getOffsetBefore("", 0) + 54379).toChar(),
                                -1641287252,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, counter, counter)
                    }
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by rotation places. For example, length 5 and rotation 2 give split
                // 3, which turns "abcde" into "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                // Reversal is applied after the rotation, so swapping these two steps would give a
                // different string.
                val reversed = CharArray(length)
                counter.value = 0
                while (counter.value < length) {
                    reversed[counter.value] = chars[length - counter.value - 1]
                    counter.value = counter.value + 1
                }
                chars = reversed
            }
            if (shift > 0) {
                counter.value = 0
                while (counter.value < length) {
                    // key[2] is the same value as shift, so each char code is lowered by shift.
                    chars[counter.value] = chars[counter.value] - key[2]
                    counter.value = counter.value + 1
                }
            }
            return String(chars)
        }
    }
}
