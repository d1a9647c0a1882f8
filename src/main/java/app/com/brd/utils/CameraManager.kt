/*
 * Shows a live CameraX preview in the given PreviewView and saves still images as files in a
 * folder under the activity's files directory. Construction registers a destroy observer that
 * shuts down the executor, then requests the process camera provider. When the provider is ready
 * on the main thread, a Preview and an ImageCapture are built and bound to the fragment's view
 * lifecycle with the back or front camera. takePhoto relies on that binding having run, because it
 * dereferences imageCapture with !!. It takes its file-name suffix from the companion's
 * decodeString, which writes the result into a one-element array.
 */
package app.com.brd.utils

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.com.brd.R
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.File
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.sign

class CameraManager(
    private val view: PreviewView, private val fragment: Fragment, private val isFront: Boolean = false
) {
    private val context = fragment.requireActivity()
    private var imageCapture: ImageCapture? = null
    /**
     * Created eagerly. Only the destroy observer uses it; capture callbacks run on the main
     * executor instead.
     */
    private var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Runs after the property initializers above, so context and cameraExecutor already exist when
     * the observer is added and the camera is started.
     */
    init {
        addObserver()
        startCamera()
    }

    private fun addObserver() {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cameraExecutor.shutdown()
            }
        })
    }

    /**
     * Captures one image into the app-name folder as name plus the decoded suffix, then calls
     * onSuccess with that File on the main thread. If called before the provider listener has set
     * imageCapture, it throws NullPointerException.
     */
    fun takePhoto(name: String, onSuccess: (File) -> Unit) {
        val filesDir = File(context.filesDir, context.getString(R.string.app_name))
        // mkdir creates only this last folder; its parent is the activity's files directory, which
        // the platform provides.
        if (!filesDir.exists()) {
            filesDir.mkdir()
        }

        // The arguments below are computed at run time from platform values; decodeString places
        // its result in decoded[0].
        val minVolume = AudioTrack.getMinVolume()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 4,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 40222805,
            TextUtils.indexOf("", "", 0, 0).toShort(),
            (TextUtils.indexOf("", '0') - 2).toByte(),
            -942124096 + (ViewConfiguration.getJumpTapTimeout() shr 16),
            decoded
        )

        // File(parent, child) joins child under filesDir even though child starts with a
        // separator.
        val photoFile = File(
            filesDir, "${File.separator}$name${(decoded[0] as String).intern()}"
        )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Callbacks run on the main executor, so onSuccess may touch views directly.
        imageCapture!!.takePicture(outputOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {

                }

                override fun onImageSaved(results: ImageCapture.OutputFileResults) {
                    onSuccess(photoFile)
                }
            })
    }

    /**
     * getInstance returns a future; the listener runs on the main thread once the provider is
     * ready, and imageCapture stays null until then.
     */
    private fun startCamera() {
        val cameraProvider = ProcessCameraProvider.getInstance(context)
        cameraProvider.addListener({
            val provider = cameraProvider.get()

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(view.surfaceProvider)
            }

            imageCapture = ImageCapture.Builder().build()

            bindCamera(provider, preview)

        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Uses DEFAULT_BACK_CAMERA unless isFront is true.
     */
    private fun bindCamera(cameraProvider: ProcessCameraProvider, preview: Preview) {
        val selector = if (!isFront) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        try {
            // Clears use cases already bound on the process-wide provider before binding this
            // preview and capture pair.
            cameraProvider.unbindAll()

            // Tied to viewLifecycleOwner, so the camera follows the fragment's view rather than
            // the fragment itself.
            cameraProvider.bindToLifecycle(
                fragment.viewLifecycleOwner, selector, preview, imageCapture
            )
        } catch (exc: Exception) {

        }
    }

    /**
     * Static state that decodeString reads. initKeys fills it once, when the companion is first
     * initialized.
     */
    companion object {
        private const val NAME_KEY = 83
        private val nameBytes = byteArrayOf()
        private var offsetKey = 0
        private var lengthKey = 0
        private var charKey = 0
        private var byteData: ByteArray? = null
        private var shortData: ShortArray? = null

        init {
            initKeys()
        }

        // Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
        private fun decodeString(indexKey: Int, offset: Int, shortKey: Short, xorKey: Byte, seed: Int, out: Array<Any?>) {
            // holder carries index, position and the current and previous characters between this
            // method and the reflectively invoked helper.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // Each reflective step looks up a Method by id in MethodLookup's cache and resolves it
            // only on a miss. When the call fails, the cause is rethrown, which unwraps an
            // InvocationTargetException.
            var length: Int = try {
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val first: Byte = 0
                    val second = first
                    method = MethodLookup.resolve(
                        183 - TextUtils.indexOf("", '0', 0, 0),
                        SystemClock.elapsedRealtime().sign + 5,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        436898351, false, buildName(first.toInt(), second, second.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, indexKey, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // A length of -1 means the real length is read from byteData or shortData. flag then
            // moves the starting index up by one.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                var data = byteData
                // Whether byteData is set decides between the byte table and the short table.
                if (data != null) {
                    val copy = ByteArray(data.size)
                    for (k in data.indices) {
                        val value = try {
                            var method = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    Color.blue(0) + 344, 6 - View.getDefaultSize(0, 0),
                                    TextUtils.getCapsMode("", 0, 0).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, data[k].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[k] = value
                    }
                    data = copy
                }
                length = if (data != null) {
                    val bytes = byteData!!
                    val position = try {
                        var method = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val first: Byte = 0
                            val second = first
                            method = MethodLookup.resolve(
                                185 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                6 - Color.alpha(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                436898351, false, buildName(first.toInt(), second, second.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((bytes[position].toLong() xor 0x2b0eaabdaf2d6d33L).toByte()
                            + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    ((shortData!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toShort()
                            + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }

            // For a non-positive length nothing is appended, so builder stays empty when it is
            // written to out.
            if (length > 0) {
                // Characters are read backwards from this index, one table entry per character.
                holder.index = offset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + flag
                val key = charKey
                // The helper receives holder, seed, charKey and builder. Its result must be a
                // StringBuilder, or the cast below throws.
                val result = try {
                    var method = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val first = (NAME_KEY and 5).toByte()
                        val second = (first - 1).toByte()
                        method = MethodLookup.resolve(
                            142 - TextUtils.getOffsetBefore("", 0),
                            Color.red(0) + 6,
                            ((Process.myPid() shr 22) + 28755).toChar(),
                            -802000467, false, buildName(first.toInt(), second, second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, seed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                holder.previous = holder.current

                var data = byteData
                if (data != null) {
                    val copy = ByteArray(data.size)
                    for (k in data.indices) {
                        copy[k] = (data[k].toLong() xor 0x2b0eaabdaf2d6d33L).toByte()
                    }
                    data = copy
                }
                val useBytes = data != null

                // Each next character is the previous character's code plus a table value adjusted
                // by shortKey and xorKey. Characters are chained this way, so they must be
                // produced in order.
                holder.position = 1
                while (holder.position < length) {
                    if (useBytes) {
                        // The post-decrement walks the table from high indices to low.
                        val value = (byteData!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toByte()
                        holder.current = (holder.previous.code + ((value + shortKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortData!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toShort()
                        holder.current = (holder.previous.code + ((value + shortKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.position++
                }
            }
            // Reached only if no reflective step threw.
            out[0] = builder.toString()
        }

        /**
         * Called once, from the companion init block.
         */
        private fun initKeys() {
            offsetKey = 1387745944
            lengthKey = -1355977424
            charKey = -1760902819
            byteData = byteArrayOf()
        }

        // Builds a method name from the name table.
        private fun buildName(first: Int, second: Byte, third: Int): String {
            // Builds third*4+1 bytes. The first byte is first*2+108, and each later byte adds the
            // next nameBytes entry, starting at index 4 - second*3. ISO-8859-1 maps each byte to
            // one char. Every caller here passes third as 0, so the result is a single byte and
            // nameBytes is never read.
            var value = first * 2 + 108
            val size = third * 4 + 1
            val source = nameBytes
            var sourceIndex = 4 - second * 3
            val result = ByteArray(size)
            var index: Int
            if (source == null) {
                index = 0
                value = size + value
                sourceIndex++
            } else {
                index = 0
            }
            // The loop ends only through the return, once size bytes have been written.
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[sourceIndex]
                sourceIndex++
            }
        }
    }
}
