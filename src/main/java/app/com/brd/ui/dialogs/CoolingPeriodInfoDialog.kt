/*
 * Shows a full-screen dialog that cannot be cancelled. Its web view loads one of two page paths,
 * picked by the system night-mode setting, and a Done button dismisses it. Each path is built once
 * per instance as properties initialise, by joining two strings returned from decryptString.
 * decryptString permutes its input with the companion key, then rewrites each character from index
 * 4 on through two methods found by MethodLookup and invoked by reflection. The view binding
 * exists only between onCreateView and onDestroyView, so the page is loaded in onViewCreated.
 */
package app.com.brd.ui.dialogs

import com.veldarex.shared.dialogs.FullScreenDialogFragment
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.com.brd.R
import app.com.brd.databinding.DialogCoolingPeriodInfoBinding

import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.setSingleClickListener

import java.lang.reflect.Method

import app.reflect.CharPermuter
import reflect.MethodLookup

class CoolingPeriodInfoDialog : FullScreenDialogFragment() {

    private var _binding: DialogCoolingPeriodInfoBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Resolved as each instance is constructed. The index passed to decryptString is 1 minus
     * ViewConfiguration.getScrollBarSize() shifted right by 8.
     */
    private val folderPath: String = run {
        val scrollIndex = 1 - (ViewConfiguration.getScrollBarSize() shr 8)
        val chars = charArrayOf()
        val results = arrayOfNulls<Any>(1)
        decryptString(scrollIndex, chars, results)
        (results[0] as String).intern()
    }

    /**
     * Page path for light mode, made of two decryptString results appended in order. The first
     * index is the key repeat delay's upper bits (shifted right by 16) plus 1.
     */
    private var light: String = run {
        val builder = StringBuilder()
        val keyIndex = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1
        val chars1 = charArrayOf()
        val results1 = arrayOfNulls<Any>(1)
        decryptString(keyIndex, chars1, results1)
        val builder1 = builder.append((results1[0] as String).intern())
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // Negated sign of the packed position for group 0, child 0, so the index is always -1, 0
        // or 1.
        val packedIndex = -(if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val chars2 = charArrayOf()
        val results2 = arrayOfNulls<Any>(1)
        decryptString(packedIndex, chars2, results2)
        builder1.append((results2[0] as String).intern()).toString()
    }

    /**
     * Page path for dark mode, built like light from two joined results. Its indices are the sign
     * (1, 0 or -1) of the scroll friction and of AudioTrack's max volume.
     */
    private var dark: String = run {
        val builder = StringBuilder()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val frictionIndex = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val chars3 = charArrayOf()
        val results3 = arrayOfNulls<Any>(1)
        decryptString(frictionIndex, chars3, results3)
        val builder1 = builder.append((results3[0] as String).intern())
        val maxVolume = AudioTrack.getMaxVolume()
        val volumeIndex = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        val chars4 = charArrayOf()
        val results4 = arrayOfNulls<Any>(1)
        decryptString(volumeIndex, chars4, results4)
        builder1.append((results4[0] as String).intern()).toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleConcrete)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCoolingPeriodInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current configuration is read each time the view is created, so a view recreated
        // after a night-mode change loads the matching page.
        loadWebView(getPagePath(resources.configuration))

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.done)
            setSingleClickListener {
                this@CoolingPeriodInfoDialog.dismiss()
            }
        }
    }

    private fun loadWebView(path: String) {
        binding.webView.loadUrl(path)
    }

    private fun getPagePath(configuration: Configuration): String {
        // Only the NO and YES night flags map to a page. An undefined night mode falls to the
        // empty string, which is passed unchanged to loadUrl.
        return when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> light
            Configuration.UI_MODE_NIGHT_YES -> dark
            else -> ""
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.8f)
            attributes?.windowAnimations = R.style.LocalSearchDialogAnim
            // Set on every start, so tapping outside or pressing back never closes the dialog;
            // only Done calls dismiss.
            this@CoolingPeriodInfoDialog.isCancelable = false
            setBackgroundDrawable(ColorDrawable(color(R.color.transparent)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not hold the
        // destroyed view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * Shared by all instances. The companion initialises before any instance property calls
         * decryptString, so the init block has already set the key by then.
         */
        private var decryptionKey: Long = 0L

        private val encodedData: ByteArray = byteArrayOf()

        init {
            initDecryptionKey()
        }

        private fun initDecryptionKey() {
            decryptionKey = -1591257043400799371L
        }

        // Decrypts the given characters and stores the resulting string in results[0].
        private fun decryptString(offset: Int, encoded: CharArray, results: Array<Any?>) {
            val permuter = CharPermuter()
            // Permutes using the stored key XORed with a fixed constant, plus the caller's offset.
            // The first four chars of the result serve as a repeating mask below; only the chars
            // after them become the string.
            val chars = CharPermuter.permute(
                decryptionKey xor 0xda446ec43d8e9a58uL.toLong(),
                encoded,
                offset
            )
            permuter.index = 4

            // Nothing in this loop body except the second reflective call, which receives the
            // permuter, can raise permuter.index. The loop ends only once the index reaches
            // chars.size.
            while (permuter.index < chars.size) {
                permuter.offset = (permuter.index - 4)
                val position = permuter.index
                // Each char is XORed with one of the first four chars, cycling by index modulo 4.
                // The result goes to the looked-up method along with the offset (index minus 4)
                // and the key.
                val mixed = chars[permuter.index].code.toLong() xor chars[permuter.index % 4].code.toLong()
                val charOffset = permuter.offset
                val key = decryptionKey
                val decoded = try {
                    // Checks the cache first and builds the lookup arguments only on a miss; the
                    // second call below follows the same pattern.
                    var method: Any? = MethodLookup.lookupCached(-212998403)
                    if (method == null) {
                        val first =
                            105 - KeyEvent.getModifierMetaStateMask().toByte()
                        val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                        val marker = (TextUtils.indexOf("", '0', 0, 0) + 53786).toChar()
                        val zero: Byte = 0
                        val zeroCopy = zero
                        method = MethodLookup.lookupMethod(
                            first,
                            second,
                            marker,
                            1294041955,
                            false,
                            decodeBytes(zero.toInt(), zeroCopy, zeroCopy.toInt()),
                            arrayOf(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(
                        null,
                        mixed,
                        charOffset,
                        key
                    ) as Char
                } catch (th: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing the cause surfaces the target's own
                    // failure; other failures pass through unchanged.
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
                // The decoded char is written back in place. Indices 0 to 3 are never rewritten
                // because the loop starts at 4, so the mask stays fixed throughout.
                chars[position] = decoded
                try {
                    var method: Any? = MethodLookup.lookupCached(1863778244)
                    if (method == null) {
                        val first =
                            60 - Color.red(0)
                        val second =
                            6 - ExpandableListView.getPackedPositionGroup(
                                0L
                            )
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.lookupMethod(
                            first,
                            second,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 43248).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        permuter,
                        permuter
                    )
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
            }
            // Drops the four mask chars; a permuted array of exactly four chars yields an empty
            // string.
            results[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Produces count*2+1 bytes. The first byte is seed*3+67, and each later byte is the
         * previous value minus a byte of encodedData, read from index start*2+4 onward.
         */
        private fun decodeBytes(count: Int, start: Byte, seed: Int): String {
            val end = count * 2
            val data = encodedData
            var index = start * 2 + 4
            var value = seed * 3 + 67
            val out = ByteArray(end + 1)
            var pos: Int
            if (data == null) {
                val previous = index
                index++
                pos = 0
                value = -previous + end
            } else {
                pos = 0
            }
            // Each pass writes before it checks, so pos reaches end inclusively. With count 0,
            // only the seed-derived first byte is written and encodedData is never read.
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                // When pos equals end, all end+1 bytes are filled. A hibyte of 0 gives each char
                // the byte's unsigned value, from 0 to 255.
                if (pos == end) {
                    // High-byte constructor: each byte becomes one char.
                    return java.lang.String(out, 0).toString()
                }
                // Subtracting a signed byte means a negative data byte raises the value. The
                // toByte above keeps only the low 8 bits of the running Int.
                value = -data[index] + value
                index++
                pos = next
            }
        }

        /**
         * Returns a fresh dialog with no arguments; the caller still has to show it.
         */
        fun display() = CoolingPeriodInfoDialog()
    }
}
