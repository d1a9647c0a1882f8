/*
 * Shows the captured front image of a cheque for confirmation, sends the continue action to
 * ChequeFrontViewModel and collects its cheque-front and base event flows. prepareTesseract works
 * on the IO dispatcher. It creates a data directory under the app files directory, replaces each
 * file from a listed asset folder with a fresh copy, then initialises a TessBaseAPI on that path
 * and sets one variable. Back navigation goes through the out animation to the amount and comment
 * screen, passing viewModel.data as a parcelable. Every path, asset name, Tesseract argument and
 * bundle key is rebuilt at run time by the companion's decoders. Those decoders call helpers that
 * MethodLookup resolves reflectively, and the helpers are the only code that moves their loop
 * counters.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.base.BaseImageConfirmationFragment
import app.com.brd.utils.extensions.copyFile
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.googlecode.tesseract.android.TessBaseAPI
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.reflect.CharPermuter
import reflect.CounterHolder
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Passes ChequeFrontViewModel's class to the base confirmation fragment, which types viewModel as
 * that class.
 */
class FragmentChequeFront :
    BaseImageConfirmationFragment<ChequeFrontViewModel>(ChequeFrontViewModel::class.java) {

    /**
     * The fragment adds no checks of its own: continue is handled entirely by the view model.
     */
    override fun onContinueClick() {
        viewModel.onContinueClicked()
    }

    /**
     * A getter, not a stored value, so the base reads the current front URI from viewModel.data
     * each time it asks.
     */
    override val imageUri get() = viewModel.data.frontImageUri

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start after super.onViewCreated, so the base finishes its own view setup
        // first.
        initObserver()
    }

    private fun initObserver() {
        // Each flow is collected in its own launched coroutine, so a collector suspending on one
        // flow does not hold up the other.
        launchWhenStarted {
            viewModel.chequeFrontEvents.collect(
                collector = FragmentChequeFrontInitObserverCollector1(this@FragmentChequeFront)
            )
        }

        launchWhenStarted {
            viewModel.baseEvents.collect(
                collector = FragmentChequeFrontInitObserverCollector2(this@FragmentChequeFront)
            )
        }
    }

    /**
     * Returns null only when a step throws IOException. Other exceptions propagate to the caller,
     * including the NullPointerException from !! on a null asset list.
     */
    internal suspend fun prepareTesseract(): TessBaseAPI? {
        // Moves file and asset work off the main thread. requireContext throws
        // IllegalStateException if the fragment is detached by the time this runs.
        return withContext(Dispatchers.IO) {
            try {
                // The base path is the files directory plus a decoded suffix. Tesseract is later
                // initialised with this path, and tessDataPath extends it with a further decoded
                // segment.
                val path = requireContext().filesDir.toString() +
                    decodeBlocks(Gravity.getAbsoluteGravity(0, 0) + 17, charArrayOf())
                val tessDataPath = path + decodePermuted(TextUtils.indexOf("", "", 0, 0), charArrayOf())
                val tessDataDir = File(tessDataPath)
                // mkdirs also creates missing parents and its result is ignored. A directory that
                // cannot be made shows up later as FileNotFoundException when the output stream
                // opens.
                if (!tessDataDir.exists())
                    tessDataDir.mkdirs()
                // list yields bare names inside the asset folder, not full paths, so each name is
                // prefixed again below for both the source and the destination.
                val data = requireContext().assets.list(
                    decodePermuted(AudioTrack.getMaxVolume().compareTo(0.0f) - 1, charArrayOf())
                )!!
                // For each asset name, a file under path plus two decoded segments is deleted
                // before the asset is copied out.
                for (filename in data) {
                    File(
                        path +
                            decodePermuted(Drawable.resolveOpacity(0, 0), charArrayOf()) +
                            decodePermuted(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()) +
                            filename
                    ).delete()
                    val context = requireContext()
                    // copyFile gets an open asset stream and a new FileOutputStream. The output
                    // opens as it is built, so an unwritable target throws FileNotFoundException,
                    // which the IOException catch turns into null.
                    context.copyFile(
                        requireContext().assets.open(
                            decodePermuted(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf()) +
                                decodePermuted(AndroidCharacter.getMirror('0').code - 48, charArrayOf()) +
                                filename
                        ),
                        FileOutputStream(
                            File(
                                tessDataPath +
                                    decodePermuted(
                                        -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                        charArrayOf()
                                    ) +
                                    filename
                            )
                        )
                    )
                }
                // setDebug(true) turns on the library's debug output. init receives path, the
                // parent of tessDataPath, and a decoded language argument.
                val tessBaseApi = TessBaseAPI()
                tessBaseApi.setDebug(true)
                tessBaseApi.init(
                    path,
                    decodeBlocks(AudioTrack.getMaxVolume().compareTo(0.0f) + 2, charArrayOf())
                )
                // One engine variable is set from a decoded name and value before the instance
                // becomes the block's result.
                tessBaseApi.setVariable(
                    decodeBlocks(23 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()),
                    decodeBlocks(9 - TextUtils.indexOf("", '0', 0), charArrayOf())
                )
                tessBaseApi
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onBackPressed() {
        // Navigation is handed to buildOutAnimation as a block rather than run directly.
        buildOutAnimation {
            navigate(
                id = R.id.amountCommentDigitalChequeFragment,
                bundle = Bundle().apply {
                    // Stores the current viewModel.data under a decoded key in the bundle for the
                    // amount and comment destination.
                    putParcelable(
                        decodeKey(
                            TextUtils.getOffsetBefore("", 0),
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 13641).toChar(),
                            13 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ),
                        viewModel.data
                    )
                }
            )
        }
    }

    /**
     * Key material, byte tables and the four decoders. All are private, so nothing outside this
     * class can use them.
     */
    companion object {
        private val encodedKeyChars = charArrayOf()
        /**
         * Passed unchanged to the second helper for every char that decodeKey builds.
         */
        private val keyMask = -1134099990415810562L
        private val lookupBytes = byteArrayOf()

        private val tesseractLookupBytes = byteArrayOf()
        /**
         * Xored with a fixed constant to seed CharPermuter.permute, and also passed raw to the
         * per-char helper in decodePermuted.
         */
        private val permuteKey = -4841510714100182586L
        /**
         * The mask chars feed each round's mix term in decodeBlocks after an xor with a Long
         * constant. The key chars go straight to the round helper.
         */
        private val secondMaskChar = '\ue05f'
        private val secondKeyChar = '\u6850'
        private val firstMaskChar = '\ud956'
        private val firstKeyChar = '\u598f'

        // Rebuilds an encoded string from encodedKeyChars through reflectively resolved helpers.
        private fun decodeKey(offset: Int, key: Char, length: Int): String {
            // Two passes share one CounterHolder. The first turns each encoded char into a Long
            // through two helpers, and the second narrows each Long to a char. The index is reset
            // to 0 between the passes.
            val counter = CounterHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                // Reads from offset onward, so offset + length must not exceed
                // encodedKeyChars.size, or an ArrayIndexOutOfBoundsException is thrown.
                val encoded = encodedKeyChars[offset + index]
                val mixed = try {
                    // MethodLookup.cached is tried first by id, and resolve runs only when it
                    // yields null. The integer arguments are computed from platform calls.
                    val method = (MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 112,
                        6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        1787546822,
                        false,
                        decodeLookupName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )) as Method
                    method.invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // invoke wraps a helper's exception in InvocationTargetException. Rethrowing
                    // the cause gives the caller the helper's own exception.
                    throw e.cause ?: e
                }
                values[index] = try {
                    val method = (MethodLookup.cached(-1106379734) ?: MethodLookup.resolve(
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 534,
                        3 - TypedValue.complexToFloat(0).compareTo(0.0f),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        6396340,
                        false,
                        decodeLookupName(0, 1, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )) as Method
                    // The position index goes in along with the mixed value, keyMask and the key
                    // char, and the Long result is stored at values[index].
                    method.invoke(null, mixed, index.toLong(), keyMask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val method = (MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        SystemClock.uptimeMillis().compareTo(0L) + 413,
                        (ViewConfiguration.getTapTimeout() shr 16) + 10,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        21696264,
                        false,
                        decodeLookupName(0, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The same counter is passed as both arguments. This call is the only thing
                    // that changes counter.index, so the loop ends only if the helper moves it
                    // forward.
                    method.invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt().toChar() keeps the low 16 bits; for example, 65601L becomes char code
                // 65.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    val method = (MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                        414 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        21696264,
                        false,
                        decodeLookupName(0, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // intern returns the pooled instance, so repeated decodes of equal text share one
            // String.
            return String(chars).intern()
        }

        // Builds the name of a reflectively resolved helper from lookupBytes.
        private fun decodeLookupName(first: Int, second: Int, third: Int): String {
            // Builds bytes as running differences. The first byte is second * 2 + 105, and each
            // later byte subtracts a source byte, reading from index 4 - first * 2 on. In all,
            // third * 2 + 1 bytes are produced. With third = 0 the loop returns at once, so (0, 2,
            // 0) gives one char of code 109 and lookupBytes is never read.
            val source = lookupBytes
            var index = 3 - first * 2
            val last = third * 2
            var value = second * 2 + 105
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Masking with 0xff maps negative bytes to chars 128..255 instead of negative
                    // codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Subtracts the signed source byte. The Int is truncated to a byte on the next
                // store.
                value += -source[index]
                position = next
            }
        }

        // Rebuilds an encoded string by permuting the given data and unmixing it from the fifth char on.
        private fun decodePermuted(offset: Int, data: CharArray): String {
            // After permuting, chars 0..3 are never overwritten and serve as a rolling xor key.
            // Each char from index 4 on is xored with chars[index % 4], run through a helper with
            // its position and permuteKey, and replaced.
            val permuter = CharPermuter()
            val chars = CharPermuter.permute(permuteKey xor 0xda446ec43d8e9a58uL.toLong(), data, offset)
            permuter.index = 4
            while (permuter.index < chars.size) {
                // Position counts from the payload start; for example, index 6 gives position 2
                // and is xored with chars[2].
                permuter.position = permuter.index - 4
                val index = permuter.index
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val position = permuter.position.toLong()
                val key = permuteKey
                chars[index] = try {
                    val method = (MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                        105 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        6 - TextUtils.indexOf("", "", 0),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 53785).toChar(),
                        1294041955,
                        false,
                        decodeTesseractLookupName(0, 0x12, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )) as Method
                    method.invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val method = (MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        Color.rgb(0, 0, 0) + 16777276,
                        6 - TextUtils.getCapsMode("", 0, 0),
                        (43248 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The loop has no increment of its own, so it relies on this helper to advance
                    // permuter.index.
                    method.invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars. Fewer than four permuted chars makes the count negative,
            // and String throws.
            return String(chars, 4, chars.size - 4).intern()
        }

        // Rebuilds an encoded string two chars at a time over sixteen rounds.
        private fun decodeBlocks(length: Int, data: CharArray): String {
            // Processes data as pairs, so data.size must be even, or reading holder.index + 1
            // overruns. Each pair goes through sixteen rounds. sum starts at 58224 and drops by
            // 40503 per round, giving 17721 after the first round and -22782 after the second.
            val holder = IntHolder()
            val result = CharArray(data.size)
            holder.index = 0
            val block = CharArray(2)
            while (holder.index < data.size) {
                block[0] = data[holder.index]
                block[1] = data[holder.index + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = block[1]
                    val first = block[0]
                    // Adds sum to the char code and xors it with the code shifted left by four
                    // plus a mask. The mask is truncated to Char, so only the low 16 bits of the
                    // xor with the constant count.
                    val firstMix = (first.code + sum) xor
                        ((first.code shl 4) +
                            (firstMaskChar.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // The code comes from a char, so it is never negative; for example, 0xFFFF
                    // ushr 5 is 2047.
                    val firstShift = first.code ushr 5
                    val firstKey = firstKeyChar
                    block[1] = try {
                        val method = (MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            392 - (android.os.Process.myPid() shr 22),
                            ImageFormat.getBitsPerPixel(0) + 11,
                            (Color.blue(0) + 52783).toChar(),
                            742145991,
                            false,
                            decodeTesseractLookupName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )) as Method
                        method.invoke(null, second.code, firstMix, firstShift, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // block[0] is updated from the new block[1], so within a round the two halves
                    // must be processed in this order.
                    val updated = block[1]
                    val head = block[0]
                    val secondMix = (updated.code + sum) xor
                        ((updated.code shl 4) +
                            (secondMaskChar.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = updated.code ushr 5
                    val secondKey = secondKeyChar
                    block[0] = try {
                        val method = (MethodLookup.cached(-1840227751) ?: MethodLookup.resolve(
                            392 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            TextUtils.getTrimmedLength("") + 10,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 52783).toChar(),
                            742145991,
                            false,
                            decodeTesseractLookupName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )) as Method
                        method.invoke(null, head.code, secondMix, secondShift, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                    round++
                }
                // The finished pair is written back at the offsets it was read from.
                result[holder.index] = block[0]
                result[holder.index + 1] = block[1]
                try {
                    val method = (MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0) + 408,
                        6 - View.resolveSizeAndState(0, 0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        -1971867332,
                        false,
                        decodeTesseractLookupName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The only place holder.index changes; the loop depends on it advancing by two
                    // per pair.
                    method.invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars, so length must not exceed data.size.
            return String(result, 0, length).intern()
        }

        // Builds the name of a reflectively resolved helper from tesseractLookupBytes.
        private fun decodeTesseractLookupName(first: Int, second: Int, third: Int): String {
            // Works like decodeLookupName with different constants. The start value is 121 -
            // second * 3, differences are read from first * 4 + 4 on, and third * 4 + 1 bytes are
            // produced. With third = 0 only the start value is emitted, so (0, 0x12, 0) gives one
            // char of code 67.
            var index = first * 4 + 4
            val length = third * 4 + 1
            val source = tesseractLookupBytes
            var value = 121 - second * 3
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The byte is read before index moves, so the first difference comes from
                // source[first * 4 + 4].
                val b = source[index]
                index++
                position = next
                value = -b + value
            }
        }
    }
}
