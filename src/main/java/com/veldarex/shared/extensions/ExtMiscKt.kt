/*
 * Gathers top-level extension helpers for showing dialogs and bottom sheets under fixed tags, for
 * reading and writing SharedPreferences values that may be encrypted, for formatting and comparing
 * dates, and for small view and LiveData tasks. Fixed strings such as fragment tags, date patterns
 * and one preference key are built at runtime by the private routines unscramble and decipher.
 * Both routines call helper methods found through MethodLookup, and the names of those helpers
 * come from methodName. The getXDecrypted readers expect the format putAny writes: every value
 * type is stored with putString as text, and it is encrypted by default.
 */
package com.veldarex.shared.extensions

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.welrotec.wsq.WSQDecoder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.veldarex.network.utils.decrypt
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.dialogs.otp.AnimatedOTPDialog
import com.veldarex.shared.dialogs.otp.OTPAutoFetchDialog
import com.veldarex.shared.dialogs.otp.OTPCheckListDialog
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.utils.Utils
import com.veldarex.shared.utils.textwatchers.NumberTextWatcherForThousand
import com.zenvonix.faceoff.fingerprint.FingerprintHelpers.Wsq
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import protect.MethodLookup
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.sign

/**
 * methodName reads successive entries of this table as the amounts subtracted between the bytes it
 * emits.
 */
private val NAME_BYTES = byteArrayOf()
private const val NAME_SEED = 0
/**
 * XOR-ed into the permutation seed in unscramble, and also passed as the third argument of each
 * per-character helper call there.
 */
private const val SCRAMBLE_SEED = -601268985368887327L
/**
 * XOR-ed with a round key and truncated to a Char before that key enters a mixing term in
 * decipher.
 */
private const val ROUND_MASK = 0x6ca76092893fc2dL
/**
 * ROUND_KEY_0 and ROUND_KEY_2 feed the left and right mixing terms, while ROUND_KEY_1 and
 * ROUND_KEY_3 are passed unchanged to the reflective helper.
 */
private const val ROUND_KEY_0 = '\u687d'
private const val ROUND_KEY_1 = '\u1115'
private const val ROUND_KEY_2 = '\u5ecf'
private const val ROUND_KEY_3 = '\u5914'

/**
 * Shows the dialog only when fragmentManager holds no fragment under the looked-up tag; if one is
 * found, nothing new is shown.
 */
public fun OTPDialog.showOnce(fragmentManager: FragmentManager) {
    if (fragmentManager.findFragmentByTag(unscramble((ViewConfiguration.getWindowTouchSlop() shr 8) + 1, charArrayOf())) != null) {
        // The found fragment is cast to OTPDialog, so a different fragment type stored under the
        // same tag throws ClassCastException.
        if ((fragmentManager.findFragmentByTag(unscramble(1 - TextUtils.getTrimmedLength(""), charArrayOf())) as OTPDialog).dialog?.isShowing == true) return
    } else {
        show(fragmentManager)
    }
}

// Restores a protected string: the permuted characters are XOR-ed with their key block through reflective helpers.
private fun unscramble(length: Int, data: CharArray): String {
    // Holds the loop cursor and offset. The loop body never changes index itself, so the loop ends
    // only when the second reflective call moves it past chars.size.
    val state = CharPermuter()
    val chars = CharPermuter.permute(SCRAMBLE_SEED xor 0xda446ec43d8e9a58UL.toLong(), data, length)
    // The first four characters form a key block. Each position from 4 on is XOR-ed with
    // chars[index % 4], and the block is left out of the result.
    state.index = 4
    while (state.index < chars.size) {
        // offset is the position within the returned string; for example, index 6 gives offset 2
        // and uses key character chars[2].
        state.offset = state.index - 4
        val target = state.index
        val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
        val offset = state.offset.toLong()
        chars[target] = try {
            // The cache is checked first, so resolve and its platform-derived arguments run only
            // on a cache miss.
            var method = MethodLookup.cached(-212998403)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val seed = NAME_SEED.toByte()
                // The three long parameter types must match the arguments of the invoke below:
                // mixed, offset and SCRAMBLE_SEED.
                method = MethodLookup.resolve(
                    105 - MotionEvent.axisFromString(""),
                    6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 53784).toChar(),
                    1294041955,
                    false,
                    methodName(seed.toShort(), seed.toInt(), seed.toInt()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                )
            }
            (method as Method).invoke(null, mixed, offset, SCRAMBLE_SEED) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps anything the helper throws in InvocationTargetException;
            // rethrowing the cause passes on the original error.
            throw e.cause ?: e
        }
        try {
            var method = MethodLookup.cached(1863778244)
            if (method == null) {
                method = MethodLookup.resolve(
                    59 - KeyEvent.getModifierMetaStateMask().toByte(),
                    5 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (View.resolveSizeAndState(0, 0, 0) + 43249).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Skips the four-character key block; interning makes equal results share one String instance.
    return String(chars, 4, chars.size - 4).intern()
}

/**
 * Does nothing while the host AppCompatActivity is finishing or destroyed. Contexts that are not
 * AppCompatActivity skip this check.
 */
public fun AlertDialog.visibility(shouldShow: Boolean) {
    try {
        val activity = context
        if (activity is AppCompatActivity) {
            if (activity.isFinishing) return
            if (activity.isDestroyed) return
        }
        // The isShowing checks make repeated calls with the same flag no-ops.
        if (shouldShow) {
            if (!isShowing) show()
        } else if (isShowing) dismiss()
    } catch (e: Exception) {
        // Exceptions from show or dismiss are printed and swallowed, so the caller sees no
        // failure.
        e.printStackTrace()
    }
}

// Restores a protected string: each character pair runs 16 Feistel rounds through reflective helpers.
private fun decipher(length: Int, data: CharArray): String {
    // position walks data two characters at a time. The loop body never advances it, so the loop
    // relies on the third reflective call to do so.
    val state = CounterHolder()
    val result = CharArray(data.size)
    state.position = 0
    val pair = CharArray(2)
    while (state.position < data.size) {
        pair[0] = data[state.position]
        // Reads data[position + 1], so an odd-length data array throws
        // ArrayIndexOutOfBoundsException on its last pass.
        pair[1] = data[state.position + 1]
        // sum starts at 58224 and drops by 40503 after each round, so round 1 uses 17721 and round
        // 2 uses -22782.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = pair[1]
            val left = pair[0]
            // Left mixing term: (left + sum) XOR ((left shl 4) + key char). The helper receives it
            // together with left ushr 5, the right half and ROUND_KEY_1.
            val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (ROUND_KEY_0.code.toLong() xor ROUND_MASK).toInt().toChar().code)
            val shiftedLeft = left.code ushr 5
            pair[1] = try {
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    val seed = NAME_SEED.toByte()
                    method = MethodLookup.resolve(
                        393 - SystemClock.uptimeMillis().sign,
                        9 - TextUtils.indexOf("", '0', 0),
                        (52782 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        742145991,
                        false,
                        methodName(seed.toShort(), (seed.toInt() or 0x11).toByte().toInt(), seed.toInt()),
                        arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE),
                    )
                }
                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, ROUND_KEY_1.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This second half-round uses the right half just updated, so the two half-rounds
            // cannot swap order.
            val updatedRight = pair[1]
            val unchangedLeft = pair[0]
            val mixedRight = (updatedRight.code + sum) xor ((updatedRight.code shl 4) + (ROUND_KEY_2.code.toLong() xor ROUND_MASK).toInt().toChar().code)
            val shiftedRight = updatedRight.code ushr 5
            pair[0] = try {
                // Uses the same cache key and name arguments as the first half-round, so both
                // halves share one resolved helper.
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    val seed = NAME_SEED.toByte()
                    method = MethodLookup.resolve(
                        391 - Process.getGidForName(""),
                        11 - Process.getElapsedCpuTime().sign,
                        (Process.getGidForName("") + 52784).toChar(),
                        742145991,
                        false,
                        methodName(seed.toShort(), (seed.toInt() or 0x11).toByte().toInt(), seed.toInt()),
                        arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE),
                    )
                }
                (method as Method).invoke(null, unchangedLeft.code, mixedRight, shiftedRight, ROUND_KEY_3.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sum -= 40503
            round++
        }
        // The pair is stored only after all 16 rounds have finished.
        result[state.position] = pair[0]
        result[state.position + 1] = pair[1]
        try {
            var method = MethodLookup.cached(874239138)
            if (method == null) {
                val seed = NAME_SEED.toByte()
                method = MethodLookup.resolve(
                    408 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    6 - Color.alpha(0),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    -1971867332,
                    false,
                    methodName(seed.toShort(), (seed.toInt() or 0x12).toByte().toInt(), seed.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length characters, so length must not exceed data.size.
    return String(result, 0, length).intern()
}

public fun currentTimeIn24HourFormat(): String {
    // Formats the current time with a pattern built by decipher, using the default locale.
    return currentDate(decipher(4 - (Process.myPid() shr 22), charArrayOf()))
}

/**
 * A new SimpleDateFormat is created on each call, so no formatter is shared between threads.
 * Locale.getDefault() decides digits and month names.
 */
public fun currentDate(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(Calendar.getInstance().time)

/**
 * A missing key, or decrypted text other than exactly "true" or "false", returns defaultValue.
 */
public fun SharedPreferences.getBooleanDecrypted(
    key: String,
    defaultValue: Boolean,
): Boolean = getString(key, null)?.decrypt()?.toBooleanStrictOrNull() ?: defaultValue

/**
 * defaultValue applies only when the key is absent; otherwise the decrypted text is returned as
 * is.
 */
public fun SharedPreferences.getStringDecrypted(
    key: String,
    defaultValue: String?,
): String? = getString(key, null)?.decrypt() ?: defaultValue

/**
 * True on API level 25 (N_MR1) and below.
 */
public fun isNotEligibleForAnimations(): Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1

/**
 * True in the STARTED and RESUMED states.
 */
public fun Lifecycle.isStarted() = currentState.isAtLeast(Lifecycle.State.STARTED)

/**
 * putAny stores an Int as decimal text. Text that is not numeric, or is out of Int range, returns
 * defaultValue.
 */
public fun SharedPreferences.getIntDecrypted(
    key: String,
    defaultValue: Int,
): Int = getString(key, null)?.decrypt()?.toIntOrNull() ?: defaultValue

/**
 * Same as getIntDecrypted, but parsed as a Long, which accepts the wider range that putAny writes
 * for Long values.
 */
public fun SharedPreferences.getLongDecrypted(
    key: String,
    defaultValue: Long,
): Long = getString(key, null)?.decrypt()?.toLongOrNull() ?: defaultValue

public fun Long.calculateDuration(): Long {
    val length = PointF.length(0.0F, 0.0F)
    val keyLength = 1 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)
    // The stored setting selects the branch, and a missing key reads as 0. Values 0, 1 and 2 pass
    // 100, 75 and 50 with this to Utils.findPercentage; any other value returns this unchanged.
    return when (SharedAppBuilder.applicationContext.preference.getIntDecrypted(unscramble(keyLength, charArrayOf()), 0)) {
        // toLong truncates the Float result toward zero.
        0 -> Utils.findPercentage(100F, toFloat()).toLong()
        1 -> Utils.findPercentage(75F, toFloat()).toLong()
        2 -> Utils.findPercentage(50F, toFloat()).toLong()
        else -> this
    }
}

public fun BottomSheetDialogFragment.show(fragmentManager: FragmentManager) {
    fragmentManager.let {
        // Returns without showing when the FragmentManager has been destroyed.
        if (it.isDestroyed) return
        show(it, unscramble(-TextUtils.indexOf("", '0'), charArrayOf()))
    }
}

public fun BottomSheetDialogFragment.show(activity: AppCompatActivity) {
    // Applies the same destroyed-manager guard, using the activity's supportFragmentManager.
    if (activity.supportFragmentManager.isDestroyed) return
    val fragmentManager = activity.supportFragmentManager
    val length = PointF.length(0.0F, 0.0F)
    show(fragmentManager, unscramble(1 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1), charArrayOf()))
}

public fun OTPCheckListDialog.show(fragmentManager: FragmentManager) {
    if (fragmentManager.isNull) return
    show(fragmentManager, unscramble(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf()))
}

/**
 * Queues function on the root view's message queue. The Boolean returned is View.post's result,
 * which is false if the runnable could not be queued.
 */
public fun <T : ViewBinding> T.doOnRender(function: (binding: T) -> Unit): Boolean = root.post { function(this) }

public fun MaterialButton.isEnabled(bool: Boolean) {
    // An enabled button gets alpha 1; a disabled one is dimmed to 0.3 and can neither be clicked
    // nor take focus.
    alpha = if (bool) "".length + 1F else 0.3f
    isClickable = bool
    isFocusable = bool
    isEnabled = bool
}

/** The property form its Kotlin callers use. */
@get:JvmName("base64")
public val Wsq.base64: String get() = getBase64()

public fun Wsq.getBase64(): String {
    // Decodes the stored WSQ image from Base64 and recompresses it as JPEG at quality 40. The
    // result is returned as Base64 with DEFAULT flags, which insert line breaks.
    val imageData: ByteArray = Base64.decode(binaryBase64ObjectWSQ, Base64.DEFAULT)
    val wsqBitmap = WSQDecoder.decode(imageData).bitmap
    val outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
    wsqBitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream)
    val b = outputStream.toByteArray()
    return Base64.encodeToString(b, Base64.DEFAULT)
}

public fun SharedPreferences.putAny(
    key: String,
    value: Any,
    isCommitNeeded: Boolean = true,
    isEncryptionNeeded: Boolean = true,
) {
    edit().apply {
        // Every branch writes with putString, so values must be read back with the ...Decrypted
        // readers. Unlisted types such as Double are written as Gson JSON text; for example, 1.5
        // becomes "1.5".
        when (value) {
            is String -> this.putString(key, value.performEncryption(isEncryptionNeeded))

            is Int -> this.putString(key, value.toString().performEncryption(isEncryptionNeeded))

            is Float -> this.putString(key, value.toString().performEncryption(isEncryptionNeeded))

            is Boolean -> this.putString(key, value.toString().performEncryption(isEncryptionNeeded))

            is Long -> this.putString(key, value.toString().performEncryption(isEncryptionNeeded))

            else -> this.putString(key, Gson().toJson(value).toString().performEncryption(isEncryptionNeeded))
        }
        // A true flag picks apply(), which writes asynchronously. A false flag picks commit(),
        // which writes synchronously, and its result is ignored.
        if (isCommitNeeded) apply() else commit()
    }
}

private fun String.performEncryption(isEncryptionNeeded: Boolean) =
    if (isEncryptionNeeded) {
        encrypt()
    } else {
        this
    }

public fun OTPAutoFetchDialog.show(fragmentManager: FragmentManager) {
    // Shows the dialog under a tag built by decipher.
    show(fragmentManager, decipher(18 - TextUtils.getOffsetAfter("", 0), charArrayOf()))
}

public fun OTPAutoFetchDialog.showOnce(fragmentManager: FragmentManager) {
    // Shows the dialog only when no fragment carries this tag.
    if (fragmentManager.findFragmentByTag(decipher(Drawable.resolveOpacity(0, 0) + 18, charArrayOf())) == null) {
        show(fragmentManager)
        return
    }
    // Any fragment found under the tag must be an OTPAutoFetchDialog, or the cast throws
    // ClassCastException.
    if ((fragmentManager.findFragmentByTag(decipher(18 - View.getDefaultSize(0, 0), charArrayOf())) as OTPAutoFetchDialog).dialog?.isShowing == true) return
}

public fun OTPDialog.show(fragmentManager: FragmentManager) {
    show(fragmentManager, unscramble((KeyEvent.getMaxKeyCode() shr 16) + 1, charArrayOf()))
}

public fun AnimatedOTPDialog.show(fragmentManager: FragmentManager) {
    show(fragmentManager, unscramble(SystemClock.uptimeMillis().sign, charArrayOf()))
}

public fun <T> MutableLiveData<T>.forceRefresh() {
    // Assigning the current value back makes LiveData dispatch it again to active observers.
    // setValue must run on the main thread.
    value = value
}

public fun LinearLayoutManager.getVisibleViews(): java.util.ArrayList<View?> {
    // With no visible items, both positions are -1, and the list then holds a single entry from
    // findViewByPosition(-1).
    val firstVisiblePosition = findFirstVisibleItemPosition()
    val lastVisiblePosition = findLastVisibleItemPosition()
    val visibleViews = arrayListOf<View?>()
    for (position in firstVisiblePosition..lastVisiblePosition) {
        // Adds null for any position that has no laid-out view.
        visibleViews.add(findViewByPosition(position))
    }
    return visibleViews
}

public fun currentDate(): String =
    SimpleDateFormat(
        unscramble(ViewConfiguration.getZoomControlsTimeout().sign, charArrayOf()),
        Locale.US,
    ).format(Calendar.getInstance().time)

public fun currentDateMDY(): String =
    SimpleDateFormat(
        decipher(TextUtils.indexOf("", '0', 0) + 14, charArrayOf()),
        Locale.US,
    ).format(Calendar.getInstance().time)

public fun TextInputEditText.setAmountFilter() {
    // Each call attaches one more watcher, so calling this twice adds two.
    this.addTextChangedListener(NumberTextWatcherForThousand(this))
}

/**
 * Whether this bill's company name matches the credit card biller.
 */
public val GetBill.GNBBill.isUBLCreditCardBill: Boolean
    get() = companyName == unscramble((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1, charArrayOf())

/**
 * Also correct for negatives: -3 % 2 is -1, so -3 gives false.
 */
public fun Int.isEven() = this % 2 == 0

public fun NavController.safelyNavigate(direction: NavDirections) {
    try {
        // NavController.navigate throws IllegalArgumentException when the action is unknown from
        // the current destination; that exception is printed and swallowed here.
        navigate(direction)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Works on a clone, so the receiver stays unchanged. Calendar.add rolls the year, so March minus 5
 * months gives October of the year before.
 */
public fun Calendar.monthsAgo(n: Int) = (clone() as Calendar).run {
    add(Calendar.MONTH, -n)
    time
}

/**
 * Today at midnight in the default time zone, with every field below the hour cleared.
 */
public fun getCalendarInstanceMidnight(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * The formatted text is parsed with toInt, so the pattern must produce digits only, or
 * NumberFormatException is thrown.
 */
public fun Date.toYear(): Int = SimpleDateFormat(unscramble(-TextUtils.lastIndexOf("", '0'), charArrayOf()), Locale.US).format(this).toInt()

/**
 * The formatted number is reduced by 1; for example, "03" gives 2.
 */
public fun Date.toMonth(): Int = SimpleDateFormat(decipher(3 - Process.getElapsedCpuTime().sign, charArrayOf('\u1e9e', '\ub460')), Locale.US).format(this).toInt() - 1

public fun Date.toDate(): Int = SimpleDateFormat(decipher(2 - Color.alpha(0), charArrayOf('\u54a9', '\u04ae')), Locale.US).format(this).toInt()

public fun String.toOpeningDateOrNull(): Date? {
    return try {
        // Any exception from building the formatter or from parse returns null instead of
        // propagating.
        SimpleDateFormat(decipher(AndroidCharacter.getMirror('0').code - 26, charArrayOf()), Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Returns the later of the two dates; when they are equal, this is returned.
 */
public fun Date.coerceNotOlderThan(otherDate: Date): Date {
    if (this@coerceNotOlderThan.before(otherDate)) {
        return otherDate
    }
    return this@coerceNotOlderThan
}

public fun String.convertToDateFormat(
    formatFrom: String,
    formatTo: String,
): String {
    // Both formatters use the default locale. parse throws ParseException on text that does not
    // match formatFrom, so the !! below never sees null.
    val inputFormat = SimpleDateFormat(formatFrom, Locale.getDefault())
    val outputFormat = SimpleDateFormat(formatTo, Locale.getDefault())

    // Parse the input string into a Date object
    val date = inputFormat.parse(this)

    // Format the Date object into a string using the output format
    return outputFormat.format(date!!)
}

public fun Date.isToday(): Boolean {
    // Compares year and day-of-year in the default time zone, so any instant since local midnight
    // counts as today.
    val today = Calendar.getInstance()
    val otherDate = Calendar.getInstance().apply { time = this@isToday }
    return today[Calendar.YEAR] == otherDate[Calendar.YEAR] &&
        today[Calendar.DAY_OF_YEAR] == otherDate[Calendar.DAY_OF_YEAR]
}

public fun Date.isBeforeJan1_2025(): Boolean {
    val calendar = Calendar.getInstance()
    // Calendar.set with six fields keeps the current milliseconds. Clearing them below stops the
    // boundary from shifting by up to 999 ms.
    calendar.set(2025, 0, 1, 0, 0, 0) // Set to January 1, 2025
    calendar.set(Calendar.MILLISECOND, 0) // Ensure milliseconds are zero

    // The boundary instant itself returns false.
    return this.before(calendar.time)
}

public val Any?.isNotNull: Boolean
    get() {
        return isNull.not()
    }

public fun Float.toNegative(): Float {
    // Multiplying by -0x1 (that is, -1) flips the sign, so a negative input becomes positive.
    return this * -0x1
}

public val Any?.isNull: Boolean
    get() {
        // Equivalent to this == null; isNotNull above is its negation.
        if (this == null) {
            return true
        } else {
            return false
        }
    }

/**
 * A fixed false, whatever the build type.
 */
public fun isDebug(): Boolean = false

// Builds the reflective helper's method name from the seed bytes.
private fun methodName(seed: Short, first: Int, offset: Int): String {
    // The first byte emitted is first * 3 + 67. Each later byte subtracts the next NAME_BYTES
    // entry, starting from index offset * 4 + 4.
    var value = first * 3 + 67
    var index = offset * 4 + 4
    val scaled = seed * 4
    val bytes = NAME_BYTES
    // The output length is 1 - seed * 4, so seed -1 gives five bytes and last = 4.
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position = 0
    while (true) {
        out[position] = value.toByte()
        if (position == last) {
            // The loop stops after writing slot last. ISO-8859-1 maps each byte to exactly one
            // char.
            return String(out, Charsets.ISO_8859_1)
        }
        // index must stay inside NAME_BYTES for every byte after the first.
        val step = bytes[index]
        position++
        index++
        value += -step
    }
}
