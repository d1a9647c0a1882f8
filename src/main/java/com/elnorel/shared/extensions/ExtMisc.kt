/*
 * Extension helpers for an Android app: EditText input filters, button enabling, main-thread
 * delays, logging gated on a dev-build flag, Gson and org.json conversions, and OkHttp multipart
 * parts built from files, strings and content Uris. For a Uri upload, create opens the stream up
 * front, fiLength supplies the size and writeTo streams the bytes. The private decode and
 * lookupName share the top-level tables: decode maps cipherChars through reflectively resolved
 * methods and indexes the result with its byte argument, while lookupName builds names from
 * nameBytes for MethodLookup.resolve. Within this file, decode is called only by fiToStringValue.
 */
package com.elnorel.shared.extensions

import android.content.ContentResolver
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.elnorel.utility.FusionUtils

import java.io.File
import java.io.InputStream
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import app.reflect.IntPair
import app.reflect.MethodLookup

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import okio.BufferedSink
import okio.Source
import okio.source

import org.json.JSONObject

/**
 * Step values that lookupName adds together while it builds a name.
 */
private val nameBytes = byteArrayOf()

/**
 * Character table that decode maps one entry at a time before indexing into it with its byte
 * argument.
 */
private val cipherChars = charArrayOf('\u7fba')

/**
 * Passed to a reflectively resolved method in decode, and the returned Int is subtracted from
 * every output char.
 */
private const val cipherKey = 2083946377

fun BottomSheetDialogFragment.fiShow(fragmentManager: FragmentManager) {
    show(fragmentManager, "BottomSheetDialogFragment")
}

/**
 * False always gives "0", while true gives the interned result of decode.
 */
fun Boolean.fiToStringValue(): String {
    return if (this) decode(byteArrayOf(-127), 127 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern() else "0"
}

fun EditText.fiFilterEmoji(){
    // Filters are applied in array order, and each filter's output becomes the next one's input.
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val sb = StringBuilder()
        // This scans the whole source and ignores start and end, dropping each surrogate half and
        // each OTHER_SYMBOL char, so "a😀" becomes "a".
        for (i in 0 until source.length) {
            val type = Character.getType(source[i])
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                sb.append(source[i])
            }
        }
        sb
    })
}

fun EditText.fiSetMaxLength(length: Int) {
    // This replaces every filter already set on the field, so the emoji and space filters defined
    // here are lost if called afterwards.
    this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}

fun ViewModel.fiGetString(id: Int): String {
    // The id is resolved through the shared system Resources rather than through any Context.
    return Resources.getSystem().getString(id)
}

fun EditText.fiFilterFirstSpaceAndEmojis(){
    filters = arrayOf(object : InputFilter {
        // This value persists across filter calls for the life of the field, so a space typed
        // after earlier valid text is still accepted.
        var canEnterSpace = false

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {

            // An empty field starts a new entry, so a leading space is refused again.
            if (this@fiFilterFirstSpaceAndEmojis.text.toString() == "") {
                canEnterSpace = false
            }
            val sb = StringBuilder()
            for (i in start until end) {
                val sourceChar = source[i]
                // Surrogates are not letters or digits, so this filter already drops emoji halves
                // before the second filter runs.
                if (Character.isLetterOrDigit(sourceChar)) {
                    sb.append(sourceChar)
                    canEnterSpace = true
                } else if (sourceChar == '_'){
                    sb.append(sourceChar)
                    canEnterSpace = true
                }
                else if (Character.isWhitespace(sourceChar) && canEnterSpace) {

                    // Whitespace is allowed only after a valid character
                    sb.append(sourceChar)
                }
            }
            return sb.toString()
        }
    }, InputFilter { source, start, end, dest, dstart, dend ->
        val sb = StringBuilder()
        for (i in 0 until source.length) {
            val type = Character.getType(source[i])
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                sb.append(source[i])
            }
        }
        sb
    })
}

fun EditText.fiFilterEmojiAndSpace() {
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val sb = StringBuilder()
        for (i in 0 until source.length) {
            val type = Character.getType(source[i])
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                sb.append(source[i])
            }
        }
        sb
    }, InputFilter { source, start, end, dest, dstart, dend ->
        val sb = StringBuilder()
        val text = source.toString()
        for (i in text.indices) {
            val item = text[i]
            // Every whitespace char is removed, including any inside pasted text.
            if (!item.isWhitespace()) {
                sb.append(item)
            }
        }
        sb.toString()
    })
}

fun postDelayed(timeMillis: Long, action: () -> Unit) {
    // A new main-looper Handler is made on each call, and no token is returned, so the action
    // cannot be cancelled.
    Handler(Looper.getMainLooper()).postDelayed({ action() }, timeMillis)
}

fun MaterialButton.fiIsEnabled(isEnabled: Boolean) {
    // A disabled button is shown at 30% opacity and also stops taking clicks and focus.
    alpha = if (isEnabled) 1f else 0.3f
    isClickable = isEnabled
    isFocusable = isEnabled
    this.isEnabled = isEnabled
}

fun getRandomString(): String {
    return UUID.randomUUID().toString()
}

fun currentDate(): String {
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat("", Locale.getDefault())
    return sdf.format(calendar.time)
}

// Restores an encoded string literal from its byte indices into the key table
private fun decode(bytes: ByteArray, offset: Int): String {
    // Holds the loop position and length so that they can be passed into the per-step reflective
    // call.
    val state = IntPair()
    var chars = cipherChars
    val mapped = CharArray(chars.size)
    for (i in chars.indices) {
        try {
            // A method is looked up in the cache by its id, and on a miss it is resolved from the
            // computed arguments.
            var method = MethodLookup.cached(884647761)
            if (method == null) {
                method = MethodLookup.resolve(
                    48 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    5 - MotionEvent.axisFromString(""),
                    View.getDefaultSize(0, 0).toChar(),
                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                )
            }
            mapped[i] = (method as Method).invoke(null, chars[i].code) as Char
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the underlying cause is
            // rethrown when there is one.
            throw e.cause ?: e
        }
    }
    chars = mapped
    val key = try {
        var method = MethodLookup.cached(-527748713)
        if (method == null) {
            method = MethodLookup.resolve(
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 535,
                Color.argb(0, 0, 0, 0) + 3,
                KeyEvent.normalizeMetaState(0).toChar(),
                1592218633, false, lookupName(0, -1, 0), arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, cipherKey) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    state.count = bytes.size
    val out = CharArray(state.count)
    state.index = 0
    while (state.index < state.count) {
        // Bytes are read from last to first, so the output comes out reversed. The signed byte
        // plus offset selects a mapped char, and the key is subtracted from its code.
        out[state.index] = (chars[bytes[state.count - 1 - state.index] + offset].code - key).toChar()
        try {
            // The loop body never changes state.index itself, so the loop ends only when this
            // invoked method advances state.
            var method = MethodLookup.cached(-986271398)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = MethodLookup.resolve(
                    296 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                    Color.green(0).toChar(),
                    2069550276, false, lookupName(0, -1, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(out)
}

inline fun <reified T> T.showErrorLog(message: String) {

    // This logs only when FusionUtils reports a dev build. The tag is the receiver's reified type
    // name, and it falls back to "TAG" when the type has no simple name.
    if(FusionUtils.isDevBuildSDK())
        Log.e(T::class.simpleName ?: "TAG", message)
}



inline fun <reified T> T.showFusionErrorLog(message: String) {

    // Unlike showErrorLog, this logs in every build.
    Log.e(T::class.simpleName ?: "TAG", message)
}

inline fun <reified T> T.showDebugLog(message: String){
    if(FusionUtils.isDevBuildSDK())
        Log.d(T::class.java.simpleName, message)
}
fun File.fiToMultiParts(type: String, key: String, name: String? = null): MultipartBody.Part {
    // The part name defaults to the file's own name. A type string that is not a valid media type
    // gives a null content type.
    return MultipartBody.Part.createFormData(key, name ?: getName(), this.asRequestBody(type.toMediaTypeOrNull()))
}

fun File.fiToImageMultiParts( type: String, key: String): MultipartBody.Part{
    // The subtype is appended to "image/", so "png" gives "image/png".
    return fiToMultiParts("image/$type", key);
}
fun File.fiToVideoMultiParts(): MultipartBody.Part{
    return fiToMultiParts("video/mp4", "videoAttachment");
}
fun File.fiToVoiceMultiParts(fileName: String): MultipartBody.Part{
    return fiToMultiParts("audio/mp3", "voiceNote", fileName);
}

/**
 * Null gives an empty string rather than the JSON text null.
 */
fun Any?.fiToJson() = if(this == null) "" else Gson().toJson(this)

fun String.fiToPrettyJson(serializeNulls: Boolean = false): String {
    val builder = GsonBuilder().setPrettyPrinting()
    if (serializeNulls) {
        builder.serializeNulls()
    }
    val gson = builder.create()
    // The string must be valid JSON text, and parsing it discards the original formatting.
    val je = JsonParser.parseString(this)
    return gson.toJson(je)
}

fun Any?.fiToPrettyJson(serializeNull: Boolean = false): String {
    return this.fiToJson().fiToPrettyJson(serializeNull)
}


/**
 * A String is taken as JSON text, and any other value is serialized with Gson first. A null
 * receiver gives "", which JSONObject rejects with a JSONException.
 */
fun Any?.fiAsJsonObject() = if (this is String) {
    JSONObject(this)
} else {
    JSONObject(this.fiToJson())
}

infix fun JSONObject.fiGetKeyAsJsonObj(key: String) =JSONObject(this.get(key).fiToJson())
/**
 * JSONObject.get throws for a missing key, and this catch turns that into an empty string.
 */
fun JSONObject.fiGetSafe(key: String): Any{
    return try{
        this.get(key)

    }catch (e: Exception){
        ""
    }
}

/**
 * A missing key still yields a String, but a non-string value makes the cast throw.
 */
infix fun JSONObject.fiGetSafeString(key: String) =this.fiGetSafe(key) as String
/**
 * getLong also converts numeric strings, and a missing or non-numeric value gives 0L.
 */
infix fun JSONObject.fiGetSafeLong(key: String) = try{ this.getLong(key)}catch (e: Exception){ 0L}
/**
 * A missing key makes fiGetSafe return a String, so this Boolean cast throws ClassCastException.
 */
infix fun JSONObject.fiGetSafeBoolean(key: String) = this.fiGetSafe(key) as Boolean

fun Uri.fiToMultiParts(contentResolver: ContentResolver,type: String, key: String): MultipartBody.Part {
    // The Uri's last path segment is used as the uploaded file name.
    return MultipartBody.Part.createFormData(key, lastPathSegment, create(contentResolver,type.toMediaTypeOrNull()))
}

fun Uri.create(contentResolver: ContentResolver,type: MediaType? = null): RequestBody {

    // The stream is opened when create runs, not when the body is written, and writeTo closes it
    // after the first write.
    val inputStream: InputStream? = contentResolver.openInputStream(this)
    val uri: Uri = this
    return object : RequestBody() {
        override fun contentType(): MediaType? {
            return type
        }

        override fun contentLength(): Long {
            // A result of -1 tells OkHttp that the length is unknown.
            val length = uri.fiLength(contentResolver).also {
                it.showErrorLog("Content length : $it")
            }
            return length
        }

        override fun writeTo(sink: BufferedSink) {
            // A null stream writes nothing and still reaches the close-and-log step.
            if (inputStream != null) {
                val source: Source = inputStream.source()
                try {
                    source.showErrorLog("Written : ${sink.writeAll(source)}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                inputStream?.close()
                showErrorLog("Write success")
            }catch (e: Exception){
                showErrorLog("Closing")
                e.printStackTrace()
            }
        }
    }
}
fun Uri.fiLength(contentResolver: ContentResolver): Long {
    var returnCursor: Cursor?
    if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
        returnCursor = contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)

        returnCursor?.use {
            val sizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex != -1) {
                // If the cursor is empty, moveToFirst fails, getLong throws, and runCatching turns
                // that into -1.
                it.moveToFirst()
                return runCatching { it.getLong(sizeIndex) }.getOrDefault(-1L)
            }
        }
    }

    return -1L
}

fun String.fiToMultiParts( key: String): MultipartBody.Part {
    // This builds a plain form field with no file name or media type.
    return MultipartBody.Part.createFormData(key, this)
}

fun <T> MutableLiveData<T>.forceRefresh(){
    // Setting the value to itself makes LiveData notify observers again, and setValue must be
    // called on the main thread.
    value = value
}
typealias EmptyListener = () -> Unit

typealias StrListener = (String) -> Unit

// Builds a lookup name from nameBytes; each byte becomes one char with a zero high byte
private fun lookupName(count: Int, start: Int, seed: Byte): String {
    // With count 0, this returns a one-char string built from seed alone, and nameBytes is never
    // read.
    var value = seed * 4 + 112
    var position = start + 4
    val source = nameBytes
    val last = count * 4
    val out = ByteArray(last + 1)
    var index = 0
    while (true) {
        // The position moves forward before each read, so the first step read is source[start +
        // 5].
        position++
        out[index] = value.toByte()
        if (index == last) {
            // Each byte is masked with 0xff, so every char falls between 0 and 255.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        index++
        value += source[position]
    }
}
