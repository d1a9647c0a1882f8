/*
 * Backs a WebView screen that reads values from the loaded page and, based on them, closes the
 * screen, navigates back, or starts a token-then-accounts request chain for a CNIC. Private
 * companion helpers rebuild literal strings at runtime. decodeChars, decodeTable and decodeBlocks
 * turn stored data into text, calling methods found through MethodLookup for their per-char steps,
 * while methodName and blockMethodName build those method names. The page checks run on a
 * main-looper Handler, execute JavaScript and report through LiveData. A verified result flows
 * into generateToken, which calls getBMVAccounts only after the token and session id are stored in
 * APIHelper; a found account ends with a NavigateToBMVScan event on the events flow.
 */
package app.com.brd.ui.accountopening.webview

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.repo.smartaccount.SmartAccountRepoImpl
import app.reflect.IntHolder
import app.reflect.IntPair
import app.reflect.IntTriple
import reflect.MethodLookup
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * BaseViewModel supplies showLoader, hideLoader, baseEventsChannel and vmScopeLaunch used below.
 * The LiveData fields are written with postValue from WebView callbacks and Handler tasks, so
 * observers receive the values on the main thread.
 */
class WebViewViewModel : BaseViewModel() {
    companion object {
        /**
         * Second argument to the per-char method in decodeChars, passed again for every char
         * decoded.
         */
        private var charKey: Int = -1215772662
        private var charTable: CharArray = charArrayOf()
        /**
         * Passed once per decodeTable call to a resolved one-Int method; the Int it returns is
         * subtracted from every char looked up in the table.
         */
        private var offsetSeed: Int = 2083946329
        private var useCharSource: Boolean = true
        /**
         * decodeTable checks useByteSource first, so while it is true the bytes argument is used
         * and must be non-null. Only when it is false does useCharSource select chars, and with
         * both false the ints argument is used.
         */
        private var useByteSource: Boolean = true
        /**
         * Deltas that methodName adds between chars when it builds a name longer than one char.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Deltas that blockMethodName adds between chars when it builds a name longer than one
         * char.
         */
        private val blockNameBytes = byteArrayOf()
        /**
         * The second-round pair feeds the half-round in decodeBlocks that rebuilds block[0]; the
         * first-round pair below feeds the half-round that rebuilds block[1].
         */
        private val secondRoundKey: Char = '\ua526'
        private val secondRoundArg: Char = '\u3cd1'
        private val firstRoundKey: Char = '\ufe71'
        private val firstRoundArg: Char = '\u7a2c'

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // rethrowing its cause hands callers the original exception; a throwable with no
                // cause is rethrown as is.
                throw e.cause ?: e
            }

        // Same as java.lang.String(bytes, 0): each byte becomes one char.
        private fun byteString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Builds a string of 1 - base*3 chars. The first char code is 116 - shift, and each later
         * code adds the next nameBytes delta, starting at index 4 - start*3. With base 0, as in
         * every call here, the loop returns on its first pass because index equals last (0), so
         * the result is one char and nameBytes is never read.
         */
        private fun methodName(base: Byte, shift: Byte, start: Byte): String {
            var value = 116 - shift
            val count = base * 3
            var position = 4 - start * 3
            // base must be zero or negative; a positive base gives a negative size and ByteArray
            // throws NegativeArraySizeException.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits, and byteString maps them back as 0..255, so a
                // running value of 300 ends up as char code 44.
                bytes[index] = value.toByte()
                if (index == last) {
                    return byteString(bytes)
                }
                val delta = nameBytes[position]
                position++
                value += delta
                index++
            }
        }

        /**
         * Works like methodName, except the first code is 121 - shift*3 and the deltas come from
         * blockNameBytes. position moves before the exit check, so the first delta read is
         * blockNameBytes[base + 5]. With size 0, as in decodeBlocks, the loop returns a single
         * char on its first pass; for example, a shift of 2 would give code 115.
         */
        private fun blockMethodName(base: Int, shift: Short, size: Int): String {
            var value = 121 - shift * 3
            val count = size * 4
            var position = base + 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return byteString(bytes)
                }
                index++
                value = blockNameBytes[position] + value
            }
        }

        // Decodes an encrypted string by shifting, rotating and optionally reversing its chars.
        private fun decodeChars(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // IntTriple carries index, current and rotation. The same object is passed as both
            // arguments to the step method, and the loop ends only if that call moves index
            // forward, because nothing else inside the loop changes it.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index].code
                // First step adds offset to the source char's code; converting back to Char keeps
                // only the low 16 bits, so the sum wraps modulo 65536.
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val current = chars[position]
                // cached(id) is tried first, and resolve is called only when it returns null. The
                // resolved (Int, Int) method receives the shifted code and charKey, and its Char
                // result replaces the slot.
                val transformed = unwrapped {
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        TextUtils.getTrimmedLength("") + 448,
                        PointF.length(0f, 0f).compareTo(0f) + 6,
                        (59491 - (Process.myPid() shr 22)).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 0x11, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, current.code, charKey) as Char
                }
                chars[position] = transformed
                unwrapped {
                    val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                        508 - Gravity.getAbsoluteGravity(0, 0),
                        TextUtils.lastIndexOf("", '0') + 4,
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 22440).toChar(),
                        1554761600,
                        false,
                        methodName(0, 0x12, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotates left by rotation: with "abcde" and rotation 2, positions 3..4 get "ab" and
            // positions 0..2 get "cde", giving "cdeab". A rotation larger than length makes
            // arraycopy throw, and zero or a negative value skips this step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so the order matters: "abcde" rotated by 2 and then
            // reversed gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // index is again moved only by the resolved call below, so that call is what
                    // ends this loop.
                    reversed[state.index] = chars[length - state.index - 1]
                    unwrapped {
                        val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 508,
                            3 - (ViewConfiguration.getTapTimeout() shr 16),
                            (22440 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            1554761600,
                            false,
                            methodName(0, 0x12, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Decodes an encrypted string by looking its chars up in a transformed table.
        private fun decodeTable(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
            // IntPair holds index and length for the resolved step method; the first two loops
            // below end only when that method moves index forward.
            val state = IntPair()
            val table = CharArray(charTable.size)
            // Each call rebuilds the whole table from charTable through a resolved one-Int method,
            // so the cost grows with the size of charTable, not with the size of the input.
            for (i in charTable.indices) {
                val entry = charTable[i]
                table[i] = unwrapped {
                    val method = MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                        (ViewConfiguration.getTouchSlop() shr 8) + 48,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                        (Process.myPid() shr 22).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, entry.code) as Char
                }
            }
            // shift is computed once per call from offsetSeed and then subtracted from every
            // looked-up char.
            val shift = unwrapped {
                val method = MethodLookup.cached(-527748713) ?: MethodLookup.resolve(
                    KeyEvent.getModifierMetaStateMask().toByte() + 536,
                    KeyEvent.normalizeMetaState(0) + 3,
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    1592218633,
                    false,
                    methodName(0, nameBytes.size.toByte(), (nameBytes.size.toByte() - 4).toByte()),
                    arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, offsetSeed) as Int
            }
            if (useByteSource) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Input is read from the last element to the first, and offset is added to the
                    // byte, which may be negative, to form the table index. For example, a byte of
                    // -100 with offset 127 reads table[27]; an index outside the table throws.
                    decoded[state.index] = (table[bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    unwrapped {
                        val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                            -16776920 - Color.rgb(0, 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            2069550276,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(decoded)
            }
            if (useCharSource) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte path, the char path subtracts offset from the char code to
                    // form the index.
                    decoded[state.index] = (table[chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    unwrapped {
                        val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 295,
                            6 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                            2069550276,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(decoded)
            }
            // Fallback used when both flags are false. ints must be non-null, and this loop
            // advances index by itself instead of through a resolved call.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table[ints[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index = state.index + 1
            }
            return String(decoded)
        }

        // Decodes an encrypted string made of two-char blocks, 16 rounds per block.
        private fun decodeBlocks(length: Int, source: CharArray): String {
            // IntHolder holds the index of the current two-char block; the resolved call at the
            // end of each pass is the only thing that moves it.
            val state = IntHolder()
            // source.size must be even, because an odd size makes source[state.index + 1] throw on
            // the last block.
            val decoded = CharArray(source.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < source.size) {
                block[0] = source[state.index]
                block[1] = source[state.index + 1]
                // sum starts at 58224 and drops by 40503 each round, ending at -589824 after 16
                // rounds, well inside Int range.
                var sum = 58224
                var round = 0
                // Each round first rebuilds block[1] from block[0] and then rebuilds block[0] from
                // the new block[1], so the two half-rounds must stay in this order.
                while (round < 16) {
                    val high = block[1]
                    val low = block[0]
                    // Mixes the low half: its code plus sum, xored with its code shifted left by 4
                    // plus a key. toInt().toChar() keeps only the low 16 bits of the Long xor, so
                    // the key added is a 16-bit value.
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val newHigh = unwrapped {
                        val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            AudioTrack.getMaxVolume().compareTo(0f) + 391,
                            View.combineMeasuredStates(0, 0) + 10,
                            (52783 - Color.red(0)).toChar(),
                            742145991,
                            false,
                            blockMethodName(-1, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, high.code, mixedLow, shiftedLow, firstRoundArg.code) as Char
                    }
                    block[1] = newHigh
                    val current = block[0]
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val newLow = unwrapped {
                        val method = MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            392 - KeyEvent.normalizeMetaState(0),
                            10 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 52782).toChar(),
                            742145991,
                            false,
                            blockMethodName(-1, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, current.code, mixedHigh, shiftedHigh, secondRoundArg.code) as Char
                    }
                    block[0] = newLow
                    sum -= 40503
                    round++
                }
                // Results overwrite the pair's own positions, so decoded always has the same size
                // as source.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                unwrapped {
                    val method = MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 408,
                        (ViewConfiguration.getTapTimeout() shr 16) + 6,
                        View.resolveSize(0, 0).toChar(),
                        -1971867332,
                        false,
                        blockMethodName(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // length trims the output and must not exceed source.size, or the String constructor
            // throws.
            return String(decoded, 0, length)
        }
    }

    /**
     * Created on first use and shared by generateToken and getBMVAccounts.
     */
    val repoSmartAccount: SmartAccountRepoImpl by lazy { SmartAccountRepoImpl() }

    /**
     * A Channel with no capacity argument is a rendezvous channel: send suspends until a collector
     * takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val eventsChannel = Channel<VerifyCNICEvent>()
    val events: Flow<VerifyCNICEvent> = eventsChannel.receiveAsFlow()

    /**
     * Written only through setSelectedImage; postValue lets that call come from any thread.
     */
    private val _selectedImageUri = MutableLiveData<Uri?>()
    val selectedImageUri: LiveData<Uri?>
        get() = _selectedImageUri

    private val _shouldFinishActivity = MutableLiveData<Boolean?>()
    val shouldFinishActivity: LiveData<Boolean?>
        get() = _shouldFinishActivity

    private val _navigateBackEvent = MutableLiveData<Boolean?>()
    val navigateBackEvent: LiveData<Boolean?>
        get() = _navigateBackEvent

    private val _navigateToMAGuidelineFragment = MutableLiveData<Boolean?>()
    val navigateToMAList: LiveData<Boolean?>
        get() = _navigateToMAGuidelineFragment

    /**
     * Holds the CNIC read from the page or set for testing. generateToken and getBMVAccounts read
     * it with !!, so it must be set before either runs.
     */
    private val _cnic = MutableLiveData<String?>()
    val cnic: LiveData<String?>
        get() = _cnic

    /**
     * Tied to the main looper, so the delayed page checks and the follow-up generateToken run on
     * the UI thread, which WebView calls such as evaluateJavascript require.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun setSelectedImage(uri: Uri?) {
        _selectedImageUri.postValue(uri)
    }

    /**
     * Waits 500 ms, runs a decoded script in the page, and closes the activity only when the
     * result equals a second decoded string. Any other result leaves all LiveData unchanged.
     */
    fun checkHiddenField(webView: WebView) {
        handler.postDelayed({
            // WebView delivers the script's result to this callback as a JSON-encoded value, on
            // the UI thread.
            webView.evaluateJavascript(
                decodeChars(
                    Process.getGidForName("") + 97,
                    charArrayOf(),
                    Drawable.resolveOpacity(0, 0) + 216,
                    ImageFormat.getBitsPerPixel(0) + 74,
                    false
                ).intern()
            ) { htmlContent ->
                // These decoded strings are not used.
                decodeTable((ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, null, byteArrayOf(), null)
                decodeTable(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, byteArrayOf(), null)
                // intern has no effect on this test, because Kotlin == compares string content
                // through equals.
                if (htmlContent == decodeChars(
                        (ViewConfiguration.getTapTimeout() shr 16) + 72,
                        charArrayOf(),
                        4 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        true
                    ).intern()
                ) {
                    _shouldFinishActivity.postValue(true)
                    // Returning here skips the remaining calls in the callback.
                    return@evaluateJavascript
                }
                decodeTable(ExpandableListView.getPackedPositionType(0L) + 127, null, byteArrayOf(), null)
                decodeChars(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 124,
                    charArrayOf(),
                    ExpandableListView.getPackedPositionGroup(0L) + 17,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                    true
                )
            }
        }, 500)
    }

    /**
     * Waits 5000 ms, then reads a delimited value from the page. Depending on its fields, it
     * navigates back, closes the activity, does nothing, or stores the CNIC and starts token
     * generation.
     */
    fun checkHiddenFieldMukkammal(webView: WebView) {
        handler.postDelayed({
            webView.evaluateJavascript(
                decodeChars(
                    99 - TextUtils.indexOf("", ""),
                    charArrayOf(),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 192,
                    147 - TextUtils.indexOf("", '0'),
                    true
                ).intern()
            ) { fieldValue ->
                // These decoded strings are not used.
                decodeTable(127 - Gravity.getAbsoluteGravity(0, 0), null, byteArrayOf(), null)
                decodeTable(View.MeasureSpec.getSize(0) + 127, null, byteArrayOf(), null)
                // fieldValue!! throws if the callback passes null. One decoded string is removed
                // everywhere and the rest is split on another, giving positional fields.
                val fields = fieldValue!!.replace(
                    decodeTable(TextUtils.indexOf("", "") + 127, null, byteArrayOf(-103), null).intern(),
                    String()
                ).split(decodeTable(TextUtils.indexOf("", "", 0, 0) + 127, null, byteArrayOf(-102), null).intern())
                // Missing fields become empty strings, so an empty status hashes to 0, falls to
                // the else branch and takes the not-verified path.
                val verifiedStatus = fields.getOrNull(0) ?: String()
                val status = fields.getOrNull(1)
                val cnicValue = fields.getOrNull(2) ?: String()

                // These decoded strings are not used.
                decodeTable(View.combineMeasuredStates(0, 0) + 127, null, byteArrayOf(), null)
                decodeChars(
                    TextUtils.indexOf("", '0', 0, 0) + 127,
                    charArrayOf(),
                    19 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    7 - PointF.length(0f, 0f).compareTo(0f),
                    false
                )
                decodeTable(127 - KeyEvent.getDeadChar(0, 0), null, byteArrayOf(), null)

                // hashCode picks a candidate branch and the equality check confirms it, so a
                // different string that shares the hash still yields false.
                val isVerified = when (verifiedStatus.hashCode()) {
                    1536 -> verifiedStatus == decodeTable(
                        ViewConfiguration.getScrollFriction().compareTo(0f) + 126,
                        null,
                        byteArrayOf(-98, -98),
                        null
                    ).intern()

                    47823 -> verifiedStatus == decodeChars(
                        85 - SystemClock.uptimeMillis().compareTo(0L),
                        charArrayOf(),
                        51 - AndroidCharacter.getMirror('0').code,
                        1 - (ViewConfiguration.getEdgeSlop() shr 16),
                        true
                    ).intern()

                    // In this branch a match means going back rather than verified, and the
                    // callback returns before the CNIC is used; a miss yields false.
                    1389221 -> {
                        if (verifiedStatus == decodeChars(
                                TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f) + 80,
                                charArrayOf(),
                                TypedValue.complexToFloat(0).compareTo(0f) + 4,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                                false
                            ).intern()
                        ) {
                            decodeChars(
                                (ViewConfiguration.getTapTimeout() shr 16) + 122,
                                charArrayOf(),
                                46 - TextUtils.getTrimmedLength(""),
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 40,
                                true
                            )
                            _navigateBackEvent.postValue(true)
                            return@evaluateJavascript
                        }
                        false
                    }

                    else -> false
                }
                // When not verified, a CNIC equal to a decoded constant closes the activity; any
                // other value ends the callback with nothing posted.
                if (!isVerified) {
                    if (cnicValue == decodeChars(
                            TextUtils.indexOf("", "", 0, 0) + 80,
                            charArrayOf('\ufffe', '\u0002'),
                            SystemClock.uptimeMillis().compareTo(0L) + 1,
                            2 - Color.red(0),
                            false
                        ).intern()
                    ) {
                        decodeTable((ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, null, byteArrayOf(), null)
                        _shouldFinishActivity.postValue(true)
                        return@evaluateJavascript
                    }
                    decodeTable(
                        126 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        null,
                        byteArrayOf(),
                        null
                    )
                    return@evaluateJavascript
                }
                // postValue applies the value later on the main thread. The 100 ms delay on the
                // same main-looper Handler runs generateToken after that, so cnic.value is already
                // set when it is read.
                _cnic.postValue(cnicValue)
                handler.postDelayed({ generateToken() }, 100)
            }
        }, 5000)
    }

    /**
     * setValue must be called on the main thread and updates the value at once, so generateToken
     * can run immediately without the delay used above.
     */
    fun setCNICForTesting(cnic: String) {
        _cnic.value = cnic
        generateToken()
    }

    /**
     * Shows the loader and leaves it on through getBMVAccounts on success; every failure path
     * hides it and sends an error message. If cnic is null, the !! throws inside the coroutine.
     */
    fun generateToken() = vmScopeLaunch {
        val cnicValue = cnic.value
        showLoader()
        when (val response = repoSmartAccount.generateToken(cnicValue!!)) {
            is Result.Success -> {
                val data = response.data
                // token and sessionId must be non-null on a successful response. Both are
                // encrypted before being stored in APIHelper, and getBMVAccounts starts only after
                // they are set.
                if (data.response.isSuccessful()) {
                    APIHelper.token = data.token!!.encrypt()
                    APIHelper.sessionId = data.sessionId!!.encrypt()
                    getBMVAccounts()
                } else {
                    hideLoader()
                    // A missing message becomes an empty string, so an error event is still sent.
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(data.message ?: String()))
                }
            }

            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * Sends the CNIC and a decoded constant to getAccounts; the loader is hidden as soon as either
     * result type comes back.
     */
    private fun getBMVAccounts() = vmScopeLaunch {
        val cnicValue = cnic.value!!
        when (val response = repoSmartAccount.getAccounts(
            cnicValue,
            decodeBlocks(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10, charArrayOf()).intern()
        )) {
            is Result.Success -> {
                hideLoader()
                val data = response.data
                if (data.response.isSuccessful()) {
                    val accounts = data.dataset?.accounts
                    // Only a non-empty account list fills BMVSession, and the first account is
                    // chosen. The session is filled before NavigateToBMVScan is sent, while a null
                    // or empty list sends the error message instead.
                    if (!accounts.isNullOrEmpty()) {
                        BMVSession.cnic = cnicValue
                        BMVSession.bmvInfo = data
                        BMVSession.account = accounts.first()
                        eventsChannel.send(VerifyCNICEvent.NavigateToBMVScan)
                    } else {
                        baseEventsChannel.send(BaseEvent.ShowErrorMessage(data.message ?: String()))
                    }
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(data.message ?: String()))
                }
            }

            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * Event type for the events flow; NavigateToBMVScan is its only case, so a when over it needs
     * no else branch.
     */
    sealed class VerifyCNICEvent {
        data object NavigateToBMVScan : VerifyCNICEvent()
    }
}
