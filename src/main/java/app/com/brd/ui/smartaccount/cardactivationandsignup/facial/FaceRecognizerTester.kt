/*
 * Starts an external face-recognition activity with an image string and passes its broadcast
 * replies to a listener. The string constants used as intent extra keys, the broadcast action and
 * the result types are computed when the object initialises, by decryptString and
 * unscrambleString. Both rebuild characters through methods that MethodLookup resolves at runtime.
 * startFaceRecognizer ties a broadcast receiver to the fragment lifecycle, then runs a coroutine
 * that calls startRecognition, which calls initializeSdk to start the activity. Replies arrive
 * later as ACTION_SEND_DATA broadcasts. The singleton flag isObserverAdded is shared across every
 * call, so at most one observer is added at a time.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.com.brd.App
import app.reflect.CharPermuter
import cipher.CipherState
import cipher.MethodLookup
import com.fenvovio.facialrecognitionlitesdk.MainActivity
import com.google.gson.Gson
import com.veldarex.network.utils.readFile
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.Base64
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.io.use
import kotlin.math.sign
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Launches the face recognition SDK and forwards its results to a listener
 */
object FaceRecognizerTester {

    // Encoded data used to build the method names resolved at runtime
    private val nameBytes = byteArrayOf()

    /**
     * decryptString uses this key twice: XORed with a constant as the seed for
     * CharPermuter.transform, and unchanged as the third argument of the per-character runtime
     * method.
     */
    private val cipherKey = -798537722473005671L
    /**
     * unscrambleString decodes this shared table in full on every call, one character at a time,
     * before it slices out the requested string.
     */
    private val cipherTable: CharArray? = charArrayOf()

    /**
     * The receiver compares EXTRA_TYPE with this value to choose onFaceMatched. Thread priorities
     * run from -20 to 19, so (priority + 20) shr 6 is 0 and the offset passed is 1.
     */
    @JvmField
    val TYPE_FACE_RECOGNITION: String =
        decryptString(1 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern()
    /**
     * The receiver compares EXTRA_TYPE with this value to choose onSdkError.
     */
    @JvmField
    val TYPE_ERROR: String = unscrambleString(true, byteArrayOf(), intArrayOf()).intern()

    /**
     * TextUtils.indexOf finds nothing in an empty string and returns -1, so the offset passed is
     * 1.
     */
    @JvmField
    val EXTRA_TYPE: String = decryptString(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern()
    /**
     * combineMeasuredStates ORs its two states, so 0 and 0 give 0 and the offset is 1.
     */
    @JvmField
    val EXTRA_SKIP_PROCESSING: String =
        decryptString(1 - View.combineMeasuredStates(0, 0), charArrayOf()).intern()
    /**
     * Each flag byte chooses, for the character at the same index, which of two runtime methods
     * combines it with the previous output character. The result is then reversed because reverse
     * is true.
     */
    @JvmField
    val EXTRA_SIMILARITY: String =
        unscrambleString(true, byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 0), intArrayOf()).intern()
    @JvmField
    val EXTRA_PAYLOAD: String = unscrambleString(true, byteArrayOf(), intArrayOf()).intern()
    /**
     * The receiver reads this extra as the message argument of onSdkError.
     */
    @JvmField
    val EXTRA_MESSAGE: String =
        unscrambleString(false, byteArrayOf(1, 0, 0, 0, 0, 0, 0), intArrayOf()).intern()
    /**
     * initializeSdk puts the image string under this key in the launch intent.
     */
    @JvmField
    val EXTRA_INPUT_IMAGE: String =
        unscrambleString(false, byteArrayOf(1, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1), intArrayOf()).intern()
    /**
     * AudioTrack.getMinVolume returns 0.0f, so the sign mapping gives 0 and the offset is 1.
     */
    @JvmField
    val EXTRA_IMAGE: String = decryptString(
        1 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
        charArrayOf()
    ).intern()
    /**
     * The zoom-controls timeout is positive, so its sign is 1. The receiver passes this extra as
     * the second argument of onSdkError, the one named imagePath.
     */
    @JvmField
    val EXTRA_CODE: String = decryptString(ViewConfiguration.getZoomControlsTimeout().sign, charArrayOf()).intern()
    /**
     * The receiver's IntentFilter uses this action, so only broadcasts carrying it reach the
     * listener.
     */
    @JvmField
    val ACTION_SEND_DATA: String = unscrambleString(false, byteArrayOf(), intArrayOf()).intern()

    /**
     * Simple listener interface for SDK callbacks
     */
    interface OnResultListener {
        /**
         * Called when face recognition completes successfully
         * @param imagePath Image returned by the SDK
         * @param similarity Similarity score
         */
        fun onFaceMatched(imagePath: String, similarity: Float)

        /**
         * Called when errors occur
         * @param message Error description
         * @param imagePath Additional error detail
         */
        fun onSdkError(message: String, imagePath: String)
    }

    /**
     * Set when an observer is added and cleared in that observer's onDestroy. While it is set,
     * later calls to startFaceRecognizer add no observer and register no receiver, so replies go
     * only to the listener captured by the first call.
     */
    private var isObserverAdded = false

    /**
     * Load dummy image for testing
     */
    private suspend fun loadDummyImage(context: Context): String {
        // The block runs synchronously and resumes at once, so the asset is read on whatever
        // dispatcher calls this function.
        return suspendCoroutine { continuation ->
            Timber.e(unscrambleString(false, byteArrayOf(), intArrayOf()).intern())
            val assetManager = App.context.applicationContext.assets
            // Reads the asset text through App.context, not the context argument. The asset name
            // comes from unscrambleString.
            val jsonString = assetManager.readFile(
                unscrambleString(
                    true,
                    byteArrayOf(0, 1, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0),
                    intArrayOf()
                ).intern()
            )

            // Gson builds ImageData with its no-arg constructor, so a missing image field yields
            // "". If the asset is empty, fromJson returns null and the .image access throws, which
            // reaches the caller. The result is the image string itself, not a file path.
            val image = Gson().fromJson(jsonString, ImageData::class.java)
            continuation.resume(image.image)
        }
    }

    /**
     * Load dummy response for testing
     */
    private suspend fun loadDummyResponse(context: Context): ImageData {
        // elapsedRealtime is positive once the device has booted, so its sign gives offset 1 for
        // the asset name.
        return suspendCoroutine { continuation ->
            Timber.e(unscrambleString(false, byteArrayOf(), intArrayOf()).intern())
            val assetManager = context.applicationContext.assets
            val jsonString = assetManager.readFile(
                decryptString(SystemClock.elapsedRealtime().sign, charArrayOf()).intern()
            )

            // Resumes with the whole parsed object, similarity included, unlike loadDummyImage,
            // which returns only the image field.
            continuation.resume( Gson().fromJson(jsonString, ImageData::class.java))
        }
    }

    /**
     * Start face recognition with the dummy test image
     *
     * @param context Context used to launch the SDK
     */
    suspend fun startRecognition(
        context: Context,
    ) {

        // Suspends only while the bundled asset is read and parsed. The activity is launched after
        // that.
        val imagePath = loadDummyImage(context);

        initializeSdk(context, imagePath)

    }

    /**
     * Start face recognition with the given image
     *
     * @param imageJson Image passed to the SDK
     * @param context Context used to launch the SDK
     */
    fun startRecognition(
        imageJson: String,
        context: Context,
    ) {

        // The string is passed through unchanged as the EXTRA_INPUT_IMAGE value.
        initializeSdk(context, imageJson)

    }


    /**
     * Start face recognition from a Fragment using lifecycle-aware coroutines
     * Registers a result receiver once for the fragment's lifecycle
     *
     * @param imagePath Image passed to the SDK
     * @param listener Callback for handling results
     */
    fun Fragment.startFaceRecognizer(
        imagePath: String,
        listener: OnResultListener
    ) {
        // A new receiver is built on every call and captures this call's listener. It is
        // registered only if this call also adds the observer.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing or unknown type matches no branch, so that broadcast is ignored.
                when (intent.getStringExtra(EXTRA_TYPE)) {
                    // A missing image extra becomes "" and a missing similarity becomes 0f.
                    TYPE_FACE_RECOGNITION -> listener.onFaceMatched(
                        intent.getStringExtra(EXTRA_IMAGE).orEmpty(),
                        intent.getFloatExtra(EXTRA_SIMILARITY, 0f)
                    )
                    // The EXTRA_CODE value goes into the parameter that the interface names
                    // imagePath.
                    TYPE_ERROR -> listener.onSdkError(
                        intent.getStringExtra(EXTRA_MESSAGE).orEmpty(),
                        intent.getStringExtra(EXTRA_CODE).orEmpty()
                    )
                }
            }
        }
        // Checking and setting the flag together keeps repeated calls from stacking observers and
        // registering duplicate receivers.
        if (!isObserverAdded) {
            isObserverAdded = true
            val observer = object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // If the fragment is already past CREATED, addObserver replays onCreate at
                    // once, so registration happens right away. RECEIVER_NOT_EXPORTED stops
                    // broadcasts from other apps reaching it.
                    ContextCompat.registerReceiver(
                        requireContext(),
                        receiver,
                        IntentFilter(ACTION_SEND_DATA),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }

                // Unregistering here pairs with the onCreate registration. Clearing the flag lets
                // a later call add a fresh observer.
                override fun onDestroy(owner: LifecycleOwner) {
                    requireContext().unregisterReceiver(receiver)
                    isObserverAdded = false
                }
            }
            // This is the fragment's own lifecycle, not its view lifecycle, so the receiver stays
            // registered until the fragment is destroyed.
            lifecycle.addObserver(observer);
        }
        // lifecycleScope cancels the coroutine when the fragment is destroyed. Any exception from
        // the launch is reported through onSdkError, with the input image string as the second
        // argument.
        lifecycleScope.launch {
            try {
                startRecognition(imagePath, requireContext())
            } catch (e: Exception) {
                listener.onSdkError(e.message.orEmpty(), imagePath)
            }
        }
    }

    /**
     * Launch the SDK screen with the given image
     */
    private fun initializeSdk(
        context: Context,
        imageJson: String,
    ) {
        // An explicit intent aimed at the SDK activity, carrying the image string under
        // EXTRA_INPUT_IMAGE.
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra(EXTRA_INPUT_IMAGE, imageJson)
        }
        context.startActivity(intent)
    }

    /**
     * Decodes the Base64 image and writes it to a fixed file name in filesDir, replacing the
     * previous file, then returns the absolute path. Invalid Base64 makes the decoder throw
     * IllegalArgumentException before any file is touched.
     */
    @Throws(IOException::class)
    private fun saveToFile(context: Context, imageData: ImageData): String {
        // Decode Base64
        val imageBytes = Base64.getDecoder().decode(imageData.image)

        // Create file in app's files directory
        val fileName = unscrambleString(true, byteArrayOf(), intArrayOf()).intern()
        val file = File(context.filesDir, fileName)

        // Delete old file if exists
        if (file.exists()) {
            // Deleting first means the new bytes never mix with an older, longer file.
            file.delete()
        }

        // use closes the stream even when write throws the declared IOException.
        FileOutputStream(file).use { fos ->
            fos.write(imageBytes)
        }

        return file.absolutePath
    }

    // Decodes a string whose characters are resolved through runtime-loaded methods
    private fun decryptString(offset: Int, chars: CharArray): String {
        // The first four characters from transform act as a key prefix and are not returned. Each
        // later character is XORed with decoded[index % 4], then replaced by a runtime method
        // given that value, position index - 4 and cipherKey.
        val state = CharPermuter()
        val decoded = CharPermuter.transform(cipherKey xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
        state.index = 4
        while (state.index < decoded.size) {
            state.position = state.index - 4
            val index = state.index
            // Example: at index 5 the character is XORed with decoded[1], and position is 1.
            val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
            val position = state.position.toLong()
            val key = cipherKey
            try {
                // find returns a method already resolved under this id. Only on a miss does load
                // resolve it, with the listed parameter types.
                var method = MethodLookup.find(-212998403)
                if (method == null) {
                    method = MethodLookup.load(
                        106 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        ExpandableListView.getPackedPositionForChild(0, 0).sign + 7,
                        (53785 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        1294041955,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                decoded[index] = (method as Method).invoke(null, mixed, position, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps errors in InvocationTargetException, so the cause is rethrown
                // to surface the method's own exception.
                throw e.cause ?: e
            }
            // Nothing else in the loop changes state.index, so the loop advances only through this
            // call, which receives state.
            try {
                var method = MethodLookup.find(1863778244)
                if (method == null) {
                    method = MethodLookup.load(
                        60 - (KeyEvent.getMaxKeyCode() shr 16),
                        TextUtils.getTrimmedLength("") + 6,
                        (View.MeasureSpec.getMode(0) + 43249).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four-character prefix. An input of four characters or fewer gives an empty or
        // invalid range.
        return String(decoded, 4, decoded.size - 4)
    }

    // Decodes a string from the shared character table using per-character flags
    private fun unscrambleString(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
        // params holds, in order: offset into the table, length, character shift and rotation
        // count.
        val state = CipherState()
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var table = cipherTable
        if (table != null) {
            val size = table.size
            val decodedTable = CharArray(size)
            var i = 0
            while (i < size) {
                val current = table[i]
                try {
                    var method = MethodLookup.find(848394456)
                    if (method == null) {
                        method = MethodLookup.load(
                            78 - (Process.myPid() shr 22),
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            (10755 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                            -1929568954,
                            false,
                            decodeName((-nameBytes[2]).toByte(), 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    decodedTable[i] = (method as Method).invoke(null, current.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                i++
            }
            // Each table character is replaced by a runtime method's result before any slicing, so
            // offset and length index the decoded table.
            table = decodedTable
        }
        var chars = CharArray(length)
        // Copies length characters starting at offset. The range must lie inside the table or
        // arraycopy throws.
        System.arraycopy(table, offset, chars, 0, length)
        if (flags != null) {
            val mixed = CharArray(length)
            state.index = 0
            // The first character is combined with code 0, and each later one with the previous
            // output character.
            var previous = '\u0000'
            while (state.index < length) {
                val index = state.index
                val current = chars[state.index]
                try {
                    var method: Any?
                    if (flags[state.index].toInt() == 1) {
                        method = MethodLookup.find(-712647920)
                        if (method == null) {
                            method = MethodLookup.load(
                                Color.blue(0) + 484,
                                6 - (KeyEvent.getMaxKeyCode() shr 16),
                                (KeyEvent.normalizeMetaState(0) + 33512).toChar(),
                                1810480782,
                                false,
                                decodeName(35, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                    } else {
                        method = MethodLookup.find(2099920266)
                        if (method == null) {
                            method = MethodLookup.load(
                                71 - TextUtils.indexOf("", '0', 0),
                                7 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                (18001 - KeyEvent.keyCodeFromString("")).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                    }
                    mixed[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Chaining on the output, not the input, makes each character depend on all the
                // ones before it.
                previous = mixed[state.index]
                // The loop advances only through this call, which receives state.
                try {
                    var method = MethodLookup.find(541561906)
                    if (method == null) {
                        method = MethodLookup.load(
                            461 - SystemClock.elapsedRealtimeNanos().sign,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (Color.rgb(0, 0, 0) + 16831595).toChar(),
                            -1641287252,
                            false,
                            decodeName(37, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = mixed
        }
        // Rotates left by rotation. For "abcde" with rotation 2, split is 3, "ab" moves to
        // positions 3–4 and "cde" to 0–2, giving "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversal runs after rotation, so the two steps do not commute.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                state.index++
            }
            chars = reversed
        }
        // Subtracts shift from each character code. For example, 'd' with shift 3 becomes 'a'.
        if (shift > 0) {
            state.index = 0
            while (state.index < length) {
                chars[state.index] = chars[state.index] - shift
                state.index++
            }
        }
        return String(chars)
    }

    // Builds the name of a runtime-loaded method from the encoded name bytes
    private fun decodeName(seed: Byte, length: Short, step: Int): String {
        // Writes length * 2 + 1 bytes. Each byte after the first adds the next nameBytes entry,
        // starting at index 4 - 2 * step.
        var value = seed + 67
        val source = nameBytes
        var index = 3 - step * 2
        val last = length * 2
        // With length 0 the loop stops after one byte, so nameBytes is never read and the result
        // is one character whose code is seed + 67.
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to exactly one character, so bytes that wrapped
                // negative through toByte become codes 128 to 255.
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            value += source[index]
            position++
        }
    }

    /**
     * Gson model for the bundled assets: a Base64 image plus a similarity score.
     */
    data class ImageData(
        val image: String,       // Base64 string of image
        val similarity: Float
    ) {
        /**
         * Lets Gson create instances with image "" and similarity 0f for fields missing from the
         * JSON.
         */
        constructor() : this(image = "", similarity = 0f)

        /**
         * Both helpers pass only the stream and this instance to FieldsByName, ignoring the Gson
         * and the reader or writer argument.
         */
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
