/*
 * Starts a fingerprint scan for a consumer product model and passes the scan result on to the view
 * model. onViewReady takes the model from the navigation arguments, sets the heading and image,
 * and wires the continue button to initBMV. initBMV styles the scanner, builds its configuration,
 * puts three extras on an Intent for FingerprintScannerActivity and launches it through
 * bmvRightResultLauncher. The launcher callback checks an integer extra and the result code before
 * it forwards the result. Every extra key is built at run time by the companion's decoding
 * helpers, which call methods they get from MethodLookup.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import coil.load

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.databinding.DialogBmvScanBinding
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.isNotNull
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.color
import com.veldarex.shared.sharedviewmodels.outside.moreoptions.MoreOptionsSharedViewModel
import com.zenvonix.faceoff.fingerprint.Customization.CustomDialog
import com.zenvonix.faceoff.fingerprint.Customization.CustomUI
import com.zenvonix.faceoff.fingerprint.FingerprintConfig
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.FingerprintScannerActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import reflect.IndexHolder
import reflect.MethodLookup
import app.reflect.PositionHolder

import java.lang.reflect.Method

class BMVScanDialogFragment :
    BaseFragmentVBDI<DialogBmvScanBinding, BMVScanDialogViewModel>(DialogBmvScanBinding::inflate) {

    override val viewModel: BMVScanDialogViewModel by viewModel()
    private val args: BMVScanDialogFragmentArgs by navArgs()
    /**
     * Scoped to the host activity with activityViewModels, so the instance is shared with other
     * fragments of that activity rather than owned by this fragment.
     */
    internal val sharedViewModel: MoreOptionsSharedViewModel by activityViewModels()
    /**
     * Declared as a property initializer because registerForActivityResult has to be called before
     * the fragment reaches the created state. Registering it lazily from a click would throw.
     */
    private val bmvRightResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data.isNotNull) {
                // The elvis return repeats the null check because a smart cast cannot flow through
                // the isNotNull extension above.
                val data = result.data ?: return@registerForActivityResult
                // The key comes from decodeShifted and is interned. The default of -1 makes a
                // missing extra fail the positive test in the same way as an explicit zero or
                // negative value.
                if (data.getIntExtra(
                        decodeShifted(
                            -13 - TextUtils.lastIndexOf("", '0', 0),
                            KeyEvent.keyCodeFromString("") - 474893402,
                            (63 - TextUtils.indexOf("", "", 0)).toShort(),
                            (-38 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
                            1377123099 + (ViewConfiguration.getPressedStateDuration() shr 16)
                        ).intern(),
                        -1
                    ) > 0
                ) {
                    // This is the only path that returns before the failure event. A positive
                    // extra with any other result code, or a non-positive extra, falls through to
                    // the failure event below.
                    if (result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                        // Passes the model assigned in onViewReady. initBMV only runs after that
                        // assignment, so the launch that produces this result follows it.
                        viewModel.onBMVResponseReceived(result, bmvConsumerProductModel)
                        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
                        return@registerForActivityResult
                    }
                }
            } else {
                // Only a null data Intent shows this dialog. Its onClick does nothing, and the
                // failure event is still sent afterward.
                val dialog = DialogBox.ok(
                    msg = getString(R.string.could_not_receive_response),
                    onClick = {},
                )
                dialog.show(childFragmentManager)
            }

            // Reached on every path except the successful export return, including after the error
            // dialog has been shown.
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
        }

    /**
     * Set only in onViewReady from the navigation arguments. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var bmvConsumerProductModel: BmvConsumerProductModel

    override fun onViewReady() {
        hideTitleSubtitle(hideSubtitle = true)
        // Must run before the button can be clicked, because initBMV and the result callback both
        // read this property.
        bmvConsumerProductModel = args.bmvConsumerProductModel

        binding.apply {
            compContinue.btnContinue.apply {
                text = getString(R.string.get_started)
                setSingleClickListener {
                    initBMV()
                }
            }
            // Loads the drawable resource into the image view with coil's load extension.
            icBmvLeftScan.load(R.drawable.ic_bmv_right_scan)
            tvHeading.text = getString(R.string.biometric_scan_msg)
        }
        initObservers()
    }

    private fun initObservers() {
        launchWhenStarted {
            // Base events are handled by InitObserversCollector, which is given this fragment as
            // its host.
            viewModel.baseEvents.collect(InitObserversCollector(this@BMVScanDialogFragment))
        }
        launchWhenStarted {
            // Each event is collected and then ignored, so emissions on this flow have no effect
            // here.
            viewModel.event.collect {
            }
        }
    }

    private fun initBMV() {
        val uiCustomization = CustomUI()
        // Colors are resolved through the color extension before being handed to the scanner's UI
        // settings.
        uiCustomization.appBarColor = color(R.color.cerulean)
        uiCustomization.appBarTextColor = color(R.color.white)
        uiCustomization.showGuidanceScreen = true

        //Setting Dialog UI Now
        val dialogCustomization = CustomDialog()
        dialogCustomization.dialogBackgroundColor = color(R.color.white)
        dialogCustomization.dialogTitleColor = color(R.color.woodsmoke)
        dialogCustomization.dialogMessageColor = color(R.color.shuttle_grey)
        dialogCustomization.dialogImageBackgroundColor = color(R.color.cerulean)
        dialogCustomization.dialogImageForegroundColor = color(R.color.white)
        dialogCustomization.dialogButtonBackgroundColor = color(R.color.cerulean)
        dialogCustomization.dialogButtonTextColor = color(R.color.white)
        dialogCustomization.dialogSuccessImage = R.drawable.ic_dialog_success
        // The switch-hand prompt reuses the same right-scan drawable that the screen header shows.
        dialogCustomization.dialogSwitchHandImage = R.drawable.ic_bmv_right_scan
        dialogCustomization.dialogErrorImage = R.drawable.ic_dialog_alert
        dialogCustomization.successDialogButtonText =
            getString(R.string.done)

        //Setting up FingerprintConfig SDK
        val builder = FingerprintConfig.Builder()
        // Asks for eight fingers in WSQ export mode. The result callback accepts only the
        // SUCCESS_WSQ_EXPORT response code, so these two settings must stay in step.
        builder.setFingers(FingerprintConfig.Fingers.EIGHT_FINGERS)
        builder.setMode(FingerprintConfig.Mode.EXPORT_WSQ)
        builder.setCustomUI(uiCustomization)
        builder.setCustomDialog(dialogCustomization)
        builder.setLiveness(true)
        val config = builder.build()
        // Explicit Intent, so the scanner activity has to be declared in the merged manifest.
        val fingerprintIntent = Intent(requireContext(), FingerprintScannerActivity::class.java)
        // The first extra carries the product model's name under a key decoded by decodeFlagged.
        fingerprintIntent.putExtra(
            decodeFlagged(
                true,
                byteArrayOf(0, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1),
                intArrayOf()
            ).intern(),
            bmvConsumerProductModel.name
        )
        // These three values feed only the sign comparisons in the next key's arguments. Each
        // comparison yields -1, 0 or 1. With all-zero inputs, complexToFraction, getMinVolume and
        // PointF.length each return 0, so every sign term is 0.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val minVolume = AudioTrack.getMinVolume()
        val pointLength = PointF.length(0.0f, 0.0f)
        // The second extra carries the model's cnic field under a key built by decodeShifted.
        fingerprintIntent.putExtra(
            decodeShifted(
                Color.red(0) - 17,
                -474893378 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62).toShort(),
                (68 - TextUtils.indexOf("", '0', 0)).toByte(),
                1377123096 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            ).intern(),
            bmvConsumerProductModel.cnic
        )
        // Uptime on a running device is positive, so the comparison below contributes 1, and 111 -
        // 1 is cast to a byte.
        val uptime = SystemClock.uptimeMillis()
        // Casting config to Parcelable? selects the putExtra(String, Parcelable) overload. The
        // cast throws ClassCastException if the built config does not implement Parcelable.
        fingerprintIntent.putExtra(
            decodeShifted(
                -12 - ImageFormat.getBitsPerPixel(0),
                -474893359 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (Color.rgb(0, 0, 0) + 16777331).toShort(),
                (111 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toByte(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 1377123100
            ).intern(),
            config as Parcelable?
        )

        // The scan result comes back asynchronously in bmvRightResultLauncher's callback.
        bmvRightResultLauncher.launch(fingerprintIntent)
        // Logged as soon as the launch is requested, before and regardless of any scan outcome.
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_INITIALIZED)
    }

    // Runtime decoding of the encoded string keys; helper methods are looked up reflectively.
    companion object {
        /**
         * NAME_BYTES feeds lookupName, KEY_BYTES and SHORT_TABLE feed decodeShifted, and
         * CHAR_TABLE feeds decodeFlagged.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 4
        private val KEY_BYTES = byteArrayOf()
        private val CHAR_TABLE = charArrayOf()
        private val SHORT_TABLE: ShortArray? = null
        /**
         * The key constants below are XORed with XOR_MASK and truncated to Int or a narrower type
         * before use, rather than used directly.
         */
        private const val OFFSET_KEY = -1285349015
        private const val BASE_KEY = -1355977450
        private const val SEED_KEY = 46639224
        private const val XOR_MASK = 0x2b0eaabdaf2d6d33L

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause lets callers see the exception
                // the invoked method raised.
                throw e.cause ?: e
            }

        /**
         * Builds a string in stages. It maps CHAR_TABLE through a reflective one-int method and
         * copies a slice from it. It then optionally rewrites each char from the previously
         * decoded char according to flags. After that it rotates, optionally reverses, and finally
         * subtracts a shift from every char.
         */
        private fun decodeFlagged(reversed: Boolean, flags: ByteArray?, params: IntArray): String {
            val holder = IndexHolder()
            // params must hold at least four values, in order: start, length, shift and rotation.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table: CharArray? = CHAR_TABLE
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val source = table[index]
                    mapped[index] = unwrapped {
                        // Uses the Method that MethodLookup.getCached returns for this id, and
                        // otherwise one from MethodLookup.resolve with a generated name and an Int
                        // parameter list.
                        val method = MethodLookup.getCached(848394456) ?: run {
                            val seed = (NAME_SEED - 4).toByte()
                            val next = (seed + 2).toByte()
                            MethodLookup.resolve(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 78,
                                6 - (android.os.Process.myTid() shr 22),
                                (10755 - TextUtils.lastIndexOf("", '0')).toChar(),
                                -1929568954,
                                false,
                                lookupName(seed, next.toInt(), (next - 2).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, source.code) as Char
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars beginning at start. It throws if start + length exceeds the
            // table size.
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                holder.index = 0
                // Starts at code 0, so the first char is transformed against a NUL predecessor.
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = chars[holder.index]
                    // flags must be at least length entries long. A flag of 1 picks one two-int
                    // method, and any other value picks a different one.
                    if (flags[holder.index].toInt() == 1) {
                        decoded[position] = unwrapped {
                            val method = MethodLookup.getCached(-712647920) ?: run {
                                val seed = (NAME_SEED - 4).toByte()
                                MethodLookup.resolve(
                                    TextUtils.indexOf("", '0') + 485,
                                    AndroidCharacter.getMirror('0').code - 42,
                                    (Drawable.resolveOpacity(0, 0) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    lookupName(seed, seed.toInt(), seed.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        decoded[position] = unwrapped {
                            val method = MethodLookup.getCached(2099920266) ?: MethodLookup.resolve(
                                72 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                5 - TextUtils.indexOf("", '0'),
                                (18001 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Chains on the decoded char, not the raw one. Each output therefore depends
                    // on every earlier step, and the loop order cannot change.
                    previous = decoded[holder.index]
                    // The loop never advances holder.index by itself. It ends only because this
                    // reflective call, which receives holder twice, changes the index.
                    unwrapped {
                        val method = MethodLookup.getCached(541561906) ?: run {
                            val seed = (NAME_SEED - 4).toByte()
                            val next = (seed + 1).toByte()
                            MethodLookup.resolve(
                                460 - (ViewConfiguration.getTouchSlop() shr 8),
                                6 - TextUtils.getOffsetBefore("", 0),
                                (54379 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                -1641287252,
                                false,
                                lookupName(seed, next.toInt(), (next - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" gives
            // split 3 and becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses after rotating, so swapping these two steps would change the result.
            if (reversed) {
                val reversedChars = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversedChars[holder.index] = chars[length - holder.index - 1]
                    holder.index = holder.index + 1
                }
                chars = reversedChars
            }
            // Subtracts params[2], the same value as shift, from each char code. The subtraction
            // is skipped when shift is zero or negative.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                    holder.index = holder.index + 1
                }
            }
            return String(chars)
        }

        /**
         * Gets a char count from a reflective call on first and BASE_KEY. When that call returns
         * -1, it reads the count from KEY_BYTES or SHORT_TABLE instead. It then produces one seed
         * char reflectively and appends further chars by walking a table backwards from a computed
         * position.
         */
        private fun decodeShifted(first: Int, offset: Int, adjust: Short, mask: Byte, seed: Int): String {
            val holder = PositionHolder()
            val builder = StringBuilder()
            val base = BASE_KEY
            var count = unwrapped {
                val method = MethodLookup.getCached(-1536757839) ?: run {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameSeed = (NAME_SEED - 4).toByte()
                    val next = (nameSeed + 3).toByte()
                    MethodLookup.resolve(
                        184 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (android.os.Process.myTid() shr 22) + 6,
                        (android.os.Process.myTid() shr 22).toChar(),
                        436898351,
                        false,
                        lookupName(nameSeed, next.toInt(), (next - 3).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, first, base) as Int
            }
            // lookup is 1 only when the count had to be read from a table. It is also added to the
            // start position below.
            val lookup = if (count == -1) 1 else 0
            if (lookup != 0) {
                var keyBytes: ByteArray? = KEY_BYTES
                if (keyBytes != null) {
                    val mapped = ByteArray(keyBytes.size)
                    for (index in keyBytes.indices) {
                        val source = keyBytes[index]
                        mapped[index] = unwrapped {
                            val method = MethodLookup.getCached(1027704143) ?: MethodLookup.resolve(
                                344 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                5 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, source.toInt()) as Byte
                        }
                    }
                    keyBytes = mapped
                }
                // A null keyBytes selects SHORT_TABLE and its short arithmetic. Otherwise the
                // count is read from KEY_BYTES at an index computed reflectively from offset.
                count = if (keyBytes != null) {
                    val raw = KEY_BYTES
                    val rawOffset = OFFSET_KEY
                    val index = unwrapped {
                        val method = MethodLookup.getCached(-1536757839) ?: run {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameSeed = (NAME_SEED - 4).toByte()
                            val next = (nameSeed + 3).toByte()
                            MethodLookup.resolve(
                                184 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                7 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                436898351,
                                false,
                                lookupName(nameSeed, next.toInt(), (next - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offset, rawOffset) as Int
                    }
                    ((raw[index].toLong() xor XOR_MASK).toInt().toByte() +
                        (BASE_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((SHORT_TABLE!![offset + (OFFSET_KEY.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (BASE_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                // The start index combines offset, count, the decoded OFFSET_KEY and lookup. The
                // loop below reads from here downward.
                holder.position = offset + count - 2 + (OFFSET_KEY.toLong() xor XOR_MASK).toInt() + lookup
                val seedValue = SEED_KEY
                // The reflective call receives holder, seed, SEED_KEY and builder. The code then
                // appends holder.current, so this call is expected to leave the first char in
                // holder.current.
                val appended = unwrapped {
                    val method = MethodLookup.getCached(1851659315) ?: run {
                        val nameSeed = NAME_SEED
                        val next = nameSeed.toByte()
                        MethodLookup.resolve(
                            TextUtils.getOffsetBefore("", 0) + 142,
                            Color.red(0) + 6,
                            (28755 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            -802000467,
                            false,
                            lookupName((nameSeed - 4).toByte(), next.toInt(), (next - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, seed, seedValue, builder)
                }
                (appended as StringBuilder).append(holder.current)
                // Every later char is an offset from the one before, so previous must be set
                // before the loop starts.
                holder.previous = holder.current
                var keyBytes: ByteArray? = KEY_BYTES
                if (keyBytes != null) {
                    val mapped = ByteArray(keyBytes.size)
                    for (index in keyBytes.indices) {
                        mapped[index] = (keyBytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    keyBytes = mapped
                }
                // The choice between byte and short tables is made once and then kept for every
                // iteration.
                val useBytes = if (keyBytes != null) 1 else 0
                holder.count = 1
                // Runs count - 1 times after the first char. For example, count 3 reads positions
                // p and then p - 1.
                while (holder.count < count) {
                    if (useBytes != 0) {
                        // The postfix decrement reads at the current position, then moves one
                        // entry lower for the next char.
                        val value = (KEY_BYTES[holder.position--].toLong() xor XOR_MASK).toInt().toByte()
                        holder.current =
                            (holder.previous.code + ((value + adjust).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (SHORT_TABLE!![holder.position--].toLong() xor XOR_MASK).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /**
         * Writes 1 - 4 * length bytes. The first byte is first * 2 + 102, and each later byte adds
         * the next NAME_BYTES entry, starting at index 4 - 4 * seed.
         */
        private fun lookupName(seed: Byte, first: Int, length: Int): String {
            var index = 3 - seed * 4
            var value = first * 2 + 102
            val scaled = length * 4
            val table: ByteArray? = NAME_BYTES
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // A null table shifts the starting value by last instead of reading any entries.
            if (table == null) {
                value += last
            }
            while (true) {
                index++
                out[position] = value.toByte()
                // With length 0, last is 0, so the loop returns a one-byte string on its first
                // pass without reading the table.
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code. Values
                    // truncated to negative bytes therefore become chars 128 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Table entries are differences, and each output byte is their running sum
                // truncated to a byte.
                value += table!![index]
                position++
            }
        }
    }
}
