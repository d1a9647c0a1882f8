/*
 * Shows a web page inside a WebView on a smart-account screen and handles leaving that screen.
 * onViewCreated binds the layout and routes both the system back press and the header arrow to
 * onBack, which plays the exit animation before navigating back. The argument key and the URL
 * prefix are both built at runtime by the companion's decodeString. decodeString reads keys that
 * the companion's init block sets and calls helper methods found through MethodLookup. The loaded
 * address is the decoded prefix followed by the fragment argument.
 */
package app.com.brd.ui.smartaccount.accountinfo.webview

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.FragmentSaWebviewBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import kotlin.math.sign
import reflect.MethodLookup
import app.reflect.PositionHolder

class SAWebViewFragment : BaseFragment(R.layout.fragment_sa_webview) {

    private var _binding: FragmentSaWebviewBinding? = null
    /**
     * Throws NullPointerException if read before onViewCreated assigns _binding.
     */
    private val binding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSaWebviewBinding.bind(view)

        // The back press and the arrow share onBack, so both paths run the exit animation before
        // navigation.
        registerBackPress {
            onBack()
        }

        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener {
                onBack()
            }

            // Setting a WebViewClient keeps link navigation inside this view instead of handing it
            // to another app.
            webView.webViewClient = WebViewClient()
            // The transparent background lets the layout's background show through the page.
            webView.setBackgroundColor(Color.TRANSPARENT)

            webView.settings.setSupportZoom(true)
            webView.settings.javaScriptEnabled = true

            // The argument key comes from decodeString. If the fragment has no arguments,
            // webViewArgument is null.
            val webViewArgument = arguments?.getString(
                decodeString(
                    ViewConfiguration.getZoomControlsTimeout().sign - 29,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 584538482,
                    (ViewConfiguration.getGlobalActionKeyTimeout().sign + 14).toShort(),
                    (15 - ImageFormat.getBitsPerPixel(0)).toByte(),
                    -920329354 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                ).intern()
            )
            webView.loadUrl(
                decodeString(
                    17 - TextUtils.getTrimmedLength(""),
                    584538484 - View.MeasureSpec.getSize(0),
                    ((KeyEvent.getMaxKeyCode() shr 16) - 65).toShort(),
                    (92 - TextUtils.lastIndexOf("", '0')).toByte(),
                    -920329367 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ).intern() + webViewArgument
            )
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        // Animates only the back arrow with the BACK_ARROW animation, then calls onEnd.
        buildOut(
            arrayOf(
                AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW)
            ),
            animate,
            onEnd
        )
    }

    private fun onBack() {
        // Navigation waits for the animation's end callback, so the screen is not popped
        // mid-animation.
        buildOutAnimation {
            onBackNavigate()
        }
    }

    private fun onBackNavigate() {
        navigateBack()
    }

    companion object {
        /**
         * Each use XORs a value with this constant and then truncates the result to Int, Short or
         * Byte, so only the constant's low bits affect any result.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * indexKey, lengthKey, charKey, encodedBytes and encodedShorts are shared state read by
         * decodeString, and initDecoderKeys assigns most of them.
         */
        private var indexKey = 0
        private var lengthKey = 0
        private var charKey = 0
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        /**
         * The byte table read by methodName.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Runs when the companion is first loaded, so the keys are set before any decodeString
         * call.
         */
        init {
            initDecoderKeys()
        }

        private fun initDecoderKeys() {
            indexKey = 1912982461
            lengthKey = -1355977428
            charKey = -1711902260
            encodedBytes = byteArrayOf()
        }

        // Decodes an obfuscated string from its seeds, using reflectively resolved helpers.
        private fun decodeString(lengthSeed: Int, indexSeed: Int, shift: Short, mask: Byte, charSeed: Int): String {
            // The holder carries the read position, the current and previous characters and the
            // count between this method and the reflective helper.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // The helper maps (lengthSeed, lengthKey) to the output length. A result of -1 makes
            // the code below read the length from the tables instead.
            var length = try {
                val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                    184 - (ViewConfiguration.getTouchSlop() shr 8),
                    6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                    436898351,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap the helper's exceptions in InvocationTargetException, so
                // rethrowing the cause surfaces the original error.
                throw e.cause ?: e
            }
            // usedTables also shifts the start position by one.
            val usedTables = length == -1
            if (usedTables) {
                var bytes = encodedBytes
                if (bytes != null) {
                    // The helper transforms each byte into a local copy, and encodedBytes itself
                    // is left unchanged. An empty encodedBytes gives an empty but non-null copy.
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val raw = bytes[index]
                        decoded[index] = try {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 344,
                                KeyEvent.normalizeMetaState(0) + 6,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // bytes is non-null exactly when encodedBytes is, so the else branch runs only
                // when encodedBytes is null.
                if (bytes != null) {
                    val source = encodedBytes!!
                    val currentIndexKey = indexKey
                    val index = try {
                        val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                            ImageFormat.getBitsPerPixel(0) + 185,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            436898351,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, indexSeed, currentIndexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry is XORed, cut to a byte, added to the decoded lengthKey and cut to
                    // a byte again, so this length lies in -128..127.
                    length = ((source[index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![indexSeed + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length returns an empty string.
            if (length > 0) {
                // For example, with indexSeed 10, length 5 and a decoded indexKey of 0, start is
                // 13, or 14 when the tables were used.
                val start = indexSeed + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                holder.position = start + if (usedTables) 1 else 0
                val currentCharKey = charKey
                // The helper receives the holder, charSeed, charKey and the builder. The
                // StringBuilder it returns gets holder.current as the first character.
                val prefix = try {
                    val method = MethodLookup.cached(1851659315) ?: MethodLookup.resolve(
                        141 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                        (28755 - Color.blue(0)).toChar(),
                        -802000467,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, charSeed, currentCharKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (prefix as StringBuilder).append(holder.current)
                // Each later character is derived from the one before it.
                holder.previous = holder.current
                // This XORed copy only decides useBytes. The loop reads encodedBytes directly.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                holder.count = 1
                // Produces length - 1 more characters, reading the table backwards because
                // position is post-decremented.
                while (holder.count < length) {
                    if (useBytes) {
                        val raw = (encodedBytes!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous code plus ((raw + shift) cut to width,
                        // XOR mask). For example, previous 'a' (97), raw 3, shift 2 and mask 0
                        // give 102, which is 'f'.
                        holder.current = (holder.previous.code + ((raw + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (encodedShorts!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((raw + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(first: Byte, offset: Short, base: Byte): String {
            // out holds first * 4 + 1 bytes.
            val last = first * 4
            var value = base * 2 + 108
            val bytes = nameBytes
            var position = offset * 3 + 4
            val out = ByteArray(last + 1)
            var index: Int
            // nameBytes is a non-null val, so only the else branch runs.
            if (bytes == null) {
                var nextPosition = position
                nextPosition++
                index = 0
                value = position + value
                position = nextPosition
            } else {
                index = 0
            }
            // With first = 0, as in every call here, last is 0. The loop writes one byte and
            // returns before reading nameBytes, giving a one-character name derived from base.
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte becomes the char of its unsigned value, in 0..255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = bytes[position]
                position++
                index = next
                value += step
            }
        }
    }
}
