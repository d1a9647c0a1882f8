/*
 * Gathers small extension and top-level helpers used around the app's screens: showing dialogs
 * under fixed fragment tags, formatting the current time, parsing epoch milliseconds out of
 * delimited strings, picking card logos, colours and status icons, sharing and loading bitmaps,
 * and binding text views to observable values. Almost every string literal these helpers need
 * (fragment tags, preference keys, patterns, MIME types, intent actions) is produced at run time
 * by the private decoders decodeBytes and decodeInts. Those decoders read the private tables
 * declared at the top and call helper methods that MethodLookup resolves by reflection. methodName
 * builds the names passed to those lookups, signOf turns platform return values into small integer
 * arguments, and unwrapping rethrows the underlying failure of each reflective call.
 */
package app.com.brd.utils.extensions

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.com.brd.App
import app.com.brd.BuildConfig
import app.com.brd.R
import app.com.brd.ui.dialogs.AccountsDialog
import app.com.brd.ui.dialogs.CoolingPeriodInfoDialog
import app.com.brd.ui.dialogs.DepositChequeBannerDialog
import app.com.brd.ui.dialogs.IntroGenericDialog
import app.com.brd.ui.dialogs.IntroMobileAccountDialog
import app.com.brd.ui.dialogs.RaastIntroBannerDialog
import app.com.brd.ui.dialogs.RaastRegistrationLaunchBannerDialog
import app.com.brd.ui.dialogs.gogreenbanner.GoGreenBanner
import app.com.brd.ui.sidemenu.personaldetails.bmvscan.CIFBMVHelpDialog
import app.com.brd.utils.Utils
import com.welrotec.wsq.WSQDecoder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.veldarex.network.utils.encrypt
import com.veldarex.network.NetworkBuilder.BuildType
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.removeDigitsAndBrackets
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.getIntDecrypted
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.textwatchers.NumberTextWatcherForThousand
import com.zenvonix.faceoff.fingerprint.FingerprintHelpers.Wsq
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import reflect.MethodLookup
import app.reflect.IntPair
import app.reflect.IntArrayUtils

// Tables used by the string decoders below.
private val nameBytes: ByteArray? = byteArrayOf()
/**
 * Masked with 0x34 to form the first argument of methodName in both reflective lookups inside
 * decodeBytes' character loops.
 */
private const val NAME_SEED = 88
/**
 * decodeBytes maps every entry through a reflective int-to-char call into a fresh copy, then looks
 * characters up in that copy by an index built from a byte, char or int plus or minus an offset.
 */
private val charTable: CharArray? = charArrayOf()
/**
 * Passed through a reflective call once per decodeBytes invocation; the returned int is subtracted
 * from each looked-up character code.
 */
private val shiftSeed = 2083946326
/**
 * Selects the char-indexed loop in decodeBytes, which is consulted only when useByteTable is
 * false.
 */
private val useCharTable = true
/**
 * Checked first in decodeBytes; while it is true, the byte-indexed loop produces every decodeBytes
 * result.
 */
private val useByteTable = true
/**
 * decodeInts maps this array reflectively into its round keys; the rounds read indices 0 through
 * 17, so the mapped schedule needs at least 18 entries.
 */
private val keySchedule: IntArray? = intArrayOf()

/**
 * A top-level val, so the account count is read once when the file's properties are initialized,
 * not on every access.
 */
val hasSingleAccount = UserSession.allAccounts.size == 1

/**
 * Shows the dialog only when the fragment manager holds no fragment under the decoded tag, so
 * repeated calls do not stack a second copy; the lookup and the show must use the same tag for
 * this check to work.
 */
fun OTPDialog.showOnce(fragmentManager: FragmentManager) {
    if (fragmentManager.findFragmentByTag(decodeBytes(byteArrayOf(), null, 127 - View.MeasureSpec.getSize(0), null)) == null) {
        show(fragmentManager)
    } else {
        (fragmentManager.findFragmentByTag(decodeBytes(byteArrayOf(), null, SystemClock.uptimeMillis().compareTo(0L) + 126, null)) as OTPDialog).dialog?.isShowing
    }
}

/**
 * Each show overload below registers its dialog under its own tag, produced by decodeBytes or
 * decodeInts, with a platform call folded into the offset or length argument.
 */
fun IntroGenericDialog.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeBytes(byteArrayOf(), null, Process.getElapsedCpuTime().compareTo(0L) + 126, null))
}

fun RaastIntroBannerDialog.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeInts(16 - TextUtils.indexOf("", ""), intArrayOf()))
}

fun IntroMobileAccountDialog.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeInts(17 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), intArrayOf()))
}

fun RaastRegistrationLaunchBannerDialog.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeInts((ViewConfiguration.getScrollDefaultDelay() shr 16) + 32, intArrayOf()))
}
fun DepositChequeBannerDialog.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeInts(24 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf()))
}
fun GoGreenBanner.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeInts(14 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), intArrayOf()))
}
fun CIFBMVHelpDialog.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeBytes(byteArrayOf(), null, 127 - TextUtils.getOffsetBefore("", 0), null))
}
fun CoolingPeriodInfoDialog.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeBytes(byteArrayOf(), null, Gravity.getAbsoluteGravity(0, 0) + 127, null))
}

/**
 * Get the device memory totalMem.
 */
fun Fragment.deviceMemory(): Double {
    // totalMem is reported in bytes, and dividing by 1024 three times gives gibibytes as a Double;
    // for example 4294967296 bytes gives 4.0 and 3221225472 gives 3.0.
    with(requireActivity()) {
        // The decoded service name must select the activity service; any other name makes
        // getSystemService return something that fails the cast.
        val actManager = getSystemService(decodeInts(8 - TextUtils.indexOf("", "", 0, 0), intArrayOf())) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed MemoryInfo in place, so totalMem is only meaningful after
        // this call.
        actManager.getMemoryInfo(memInfo)
        return (memInfo.totalMem
            .toDouble() / (1024
                .toDouble() * 1024
                .toDouble() * 1024
                .toDouble()))
    }
}

/**
 * Registers the accounts dialog under its decoded tag, so it can be found by that tag later.
 */
fun AccountsDialog.show(fragmentManager: FragmentManager) {
    this.show(fragmentManager, decodeInts(14 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf()))
}

/**
 * Returns the receiver unchanged when shouldEncrypt is false; otherwise the result of the network
 * module's encrypt extension.
 */
private fun String.performEncryption(shouldEncrypt: Boolean): String {
    return if (shouldEncrypt) this.encrypt() else this
}

/**
 * Infix so callers can write prefs remove key; apply() commits asynchronously, and removing a key
 * that is absent leaves the preferences unchanged.
 */
infix fun SharedPreferences.remove(name: String) {
    edit().remove(name).apply()

}

/**
 * Formats the current moment through the shared currentDate helper, using a pattern string
 * produced by decodeBytes.
 */
fun currentTime(): String {
    return com.veldarex.shared.extensions.currentDate(
        decodeBytes(byteArrayOf(), null, 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), null)
    )
}

/**
 * Two ints decode to a four-character buffer, and a length of 4 keeps all of it as the date
 * pattern handed to currentDate.
 */
fun currentTimeIn24HourFormat(): String {
    return com.veldarex.shared.extensions.currentDate(
        decodeInts(4 - Gravity.getAbsoluteGravity(0, 0), intArrayOf(-1721446568, 1327314915))
    )
}

fun currentDateInMediumFormat(): String {
    // Uses the device locale's medium date style, so the text and its separators vary by locale.
    val dateFormatted = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
    // Two ints decode to four characters, but a length of 1 keeps only the first; every occurrence
    // of that one-character string is then removed from the formatted date.
    return dateFormatted.replace(decodeInts(1 - View.MeasureSpec.getMode(0), intArrayOf(1561895449, 1362961024)), "")
}

/**
 * Takes the digits between an opening and a closing delimiter and treats them as epoch
 * milliseconds; for example, if the delimiters sit at indices 5 and 19, characters 6 through 18
 * are parsed. It throws if either delimiter is missing or the span is not a valid Long.
 */
fun String.getDateFromLong(): Date {

    // The +1 skips the opening delimiter itself; when the delimiter is absent, indexOf gives -1
    // and fromIndex becomes 0.
    val fromIndex = indexOf(decodeBytes(byteArrayOf(-115), null, ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 126, null)) + 1
    val toIndex = indexOf(decodeBytes(byteArrayOf(-114), null, (Process.myTid() shr 22) + 127, null))

    val previousTime =  substring( fromIndex, toIndex).toLong()
    return Date(previousTime)
}

/**
 * Same extraction as getDateFromLong, but every failure yields the current date instead of an
 * exception.
 */
fun String.getDateFromLongTryCatch(): Date {

    return try{

        var fromIndex = 0
        try {
            fromIndex =
                indexOf(decodeBytes(byteArrayOf(-115), null, 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null)) + 1
        }
        catch (e:Exception){
            return Date()
        }

        val toIndex = indexOf(decodeBytes(byteArrayOf(-114), null, Drawable.resolveOpacity(0, 0) + 127, null))

        // fromIndex is 0 exactly when the opening delimiter is missing, and fromIndex >= toIndex
        // covers a missing closing delimiter (toIndex -1) as well as an empty or reversed span;
        // for example, delimiters at 3 and 4 give 4 >= 4, so the current date is returned.
        if (fromIndex <= 0 || fromIndex >= toIndex)
            return Date()

        // toLong can still throw NumberFormatException on non-digit content; the outer catch turns
        // that into the current date.
        val previousTime =  substring( fromIndex, toIndex).toLong()

        return Date(previousTime)
    }
    catch (e:Exception){
        return Date()
    }
}

/**
 * Prefers customerName whenever it holds any non-whitespace character and falls back to
 * accountHolderName; both are passed through removeDigitsAndBrackets.
 */
fun DefaultAccount.getName(): String {
    return if (customerName.isNotBlank()) {
        customerName.removeDigitsAndBrackets()
    } else {
        accountHolderName.removeDigitsAndBrackets()
    }
}

/**
 * Produces up to two leading characters of the cleaned name for initials; for example, a cleaned
 * name of "Ali" gives "Al", "A" gives "A", and a blank name gives an empty string.
 */
fun DefaultAccount.getNameLetters(): String {
    val account = this
    val getName = account.getName()
    return if (getName.length >= 2) {
        getName.substring(0, 2)
    } else {
        if (getName.isNotBlank()) {
            getName.first().toString()
        } else {
            ""
        }
    }
}

/**
 * Reassigning the current value through setValue makes active observers fire again even though the
 * value is unchanged; like setValue itself, this must run on the main thread.
 */
fun <T> MutableLiveData<T>.forceRefresh() {
    value = this.value
}

/**
 * Dims the button to 30% opacity when disabled and toggles clickable, focusable and enabled
 * together, so a disabled button neither reacts to taps nor takes focus.
 */
fun MaterialButton.isEnabled(enabled: Boolean) {
    this.alpha = if (enabled) 1f else 0.3f
    this.isClickable = enabled
    this.isFocusable = enabled
    this.isEnabled = enabled
}

/**
 * Also correct for negatives: -4 % 2 is 0, while -3 % 2 is -1, which is not 0.
 */
val Int.isEven: Boolean
    get() = (this % 2) == 0

/**
 * Only the completion callback is forwarded, with the id of the state reached; every call adds
 * another listener, so calling it twice runs the action twice per transition.
 */
fun MotionLayout.onTransitionCompleted(action: (endId: Int) -> Unit) {
    this.addTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            action(currentId)
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    })
}

fun TextView.setCardTextColor(text: String) {

    // Colours are resolved through the application context, not the view's context.
    this.setTextColor(ContextCompat.getColor(App.context, R.color.force_white))
}

fun TextView.setCreditCardTextColor(text: String) {
    // Only a leading '4' selects the woodsmoke colour, and any other first character selects
    // white; an empty string throws on text[0].
    val color = when(text[0]) {
        '4' -> ContextCompat.getColor(App.context, R.color.force_woodsmoke)
        else-> ContextCompat.getColor(App.context, R.color.force_white)
    }
    setTextColor(color)
}

fun ImageView.setCardLogoViaNumber(number: String) {
    // The first digit of the card number picks the logo, any unmatched digit falls to the last
    // logo, and an empty number throws on index 0.
    when(number [0]) {
        '4' -> setImageResource(R.drawable.ic_logo_visa_copy_loa)
        '5' -> setImageResource(R.drawable.ic_logo_master_card_white)
        '6' -> setImageResource(R.drawable.ic_logo_union_pay_card_white)
        else -> setImageResource(R.drawable.logo_paypak_card_white)
    }
}

fun ImageView.setCardLogoViaProductType(productType: String?) {
    // A null product type shows the master card logo.
    if(productType==null){
        setImageResource(R.drawable.ic_logo_master_card_white)
        return
    }
    when {
        // The branches are tested in order and the first decoded substring found wins; if none
        // matches, the view keeps whatever image it already had.
        productType.contains(decodeInts((ViewConfiguration.getScrollBarSize() shr 8) + 2, intArrayOf(252105141, 2101829200)))-> setImageResource(R.drawable.ic_logo_master_card_white)
        productType.contains(decodeInts(3 - TextUtils.indexOf("", '0', 0, 0), intArrayOf(733404356, -1837153498)))-> setImageResource(R.drawable.ic_logo_visa_card_white)
        productType.contains(decodeInts(8 - View.getDefaultSize(0, 0), intArrayOf()))-> setImageResource(R.drawable.ic_logo_union_pay_card_white)
        productType.contains(decodeInts((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6, intArrayOf()))->setImageResource(R.drawable.logo_paypak_card_white)
    }
}
fun ImageView.setCardIconByStatus(status: String){
    // Each status is only decoded when its hash matches.
    when (status.hashCode()) {
        -59019494 -> if (status == decodeInts(20 - SystemClock.uptimeMillis().compareTo(0L), intArrayOf())) {
            setImageResource(R.drawable.ic_icon_locked_card)
            return
        }
        72749 -> if (status == decodeInts(2 - TextUtils.lastIndexOf("", '0', 0, 0), intArrayOf(1878716095, -1566618301))) {
            setImageResource(R.drawable.ic_icon_blocked_card)
            return
        }
        76480 -> if (status == decodeBytes(byteArrayOf(), null, ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 126, null)) {
            setImageResource(R.drawable.ic_icon_locked_card)
            return
        }
        2402236 -> if (status == decodeBytes(byteArrayOf(), null, 127 - View.resolveSizeAndState(0, 0, 0), null)) {
            setImageResource(R.drawable.ic_dialog_success)
            return
        }
        2688677 -> if (status == decodeBytes(byteArrayOf(), null, signOf(TypedValue.complexToFloat(0)) + 127, null)) {
            setImageResource(R.drawable.ic_icon_locked_card)
            return
        }
        68143374 -> if (status == decodeBytes(byteArrayOf(), null, (ViewConfiguration.getTouchSlop() shr 8) + 127, null)) {
            setImageResource(R.drawable.ic_dialog_success)
            return
        }
        1955883814 -> if (status == decodeInts(6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), intArrayOf())) {
            setImageResource(R.drawable.ic_dialog_success)
            return
        }
    }
    // Default for every status not matched above.
    setImageResource(R.drawable.ic_icon_locked_card)

}

/**
 * True in both the STARTED and RESUMED states, because isAtLeast compares state ordering.
 */
val Lifecycle.isStarted: Boolean
    get() = currentState.isAtLeast(Lifecycle.State.STARTED)

fun Bitmap.share(context: Context) {
    // The file name is fixed, so each share overwrites the previous image in filesDir.
    val newFile = File(context.filesDir, decodeInts(9 - (ViewConfiguration.getWindowTouchSlop() shr 8), intArrayOf()))
    val fOut = FileOutputStream(newFile)
    // Quality 100 is the highest JPEG quality that compress accepts.
    this.compress(Bitmap.CompressFormat.JPEG, 100, fOut)

    val builder = StrictMode.VmPolicy.Builder()
    // Installs a VM policy built with no detections, replacing any StrictMode VM policy set
    // earlier in the process.
    StrictMode.setVmPolicy(builder.build())

    // The authority is the package name plus a decoded suffix; it must match a FileProvider
    // declared for the app, or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(
        context,
        context.packageName + decodeInts(9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), intArrayOf()),
        newFile
    )
    val shareIntent = Intent(decodeInts(TextUtils.indexOf("", "", 0, 0) + 26, intArrayOf()))
    shareIntent.putExtra(decodeInts(27 - Color.blue(0), intArrayOf()), uri)
    shareIntent.type = decodeBytes(byteArrayOf(), null, TextUtils.indexOf("", '0', 0, 0) + 128, null)
    // Grants the receiving app read access to the content URI, which it needs to open the file.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(
        Intent.createChooser(
            shareIntent,
            decodeInts(9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), intArrayOf())
        )
    )
}

fun LinearLayoutManager.getVisibleViews(): ArrayList<View> {
    // When the layout manager has no items, both positions are NO_POSITION (-1), so the range
    // holds only -1 and no view is found, giving an empty list.
    return with((this.findFirstVisibleItemPosition()..this.findLastVisibleItemPosition())) {
        val list = ArrayList<View>()
        forEach {
            // Positions whose views are not currently attached return null and are skipped.
            this@getVisibleViews.findViewByPosition(it)?.let { view -> list.add(view) }
        }
        list
    }

}

fun <T> List<T>.containsSingleElement() = this.size == 1
fun <T> List<T>.containsMoreThanOneElement() = this.size > 1

fun TextInputEditText.setAmountFilter() {
    // Each call adds another watcher, so it should be applied once per field.
    this.addTextChangedListener(NumberTextWatcherForThousand(this))
}

fun MotionLayout.disableInteraction() {
    this.setInteractionEnabled(false)
}

fun MotionLayout.enableInteraction() {
    this.setInteractionEnabled(true)
}

fun isNotEligibleForAnimations(): Boolean {
    // True on API 25 and below.
    return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
}

fun isBuildTypeSwitch() = UserSession.buildType is BuildType.Switch

/**
 * Scales a duration by a level stored in encrypted preferences under a decoded key, with 0 as the
 * default: level 0 asks Utils.findPercentage for 100%, level 1 for 75%, level 2 for 50%, and any
 * other level returns the seconds unchanged.
 */
fun calculateDuration(seconds: Long): Long {
    val preferences = App.applicationContext().preference
    val findPercentage = when (
        preferences.getIntDecrypted(
            decodeBytes(byteArrayOf(), null, 175 - AndroidCharacter.getMirror('0').code, null),
            0
        )
    ) {
        0 -> Utils.findPercentage(percentageValue = 100f, seconds.toFloat())
        1 -> Utils.findPercentage(percentageValue = 75f, seconds.toFloat())
        2 -> Utils.findPercentage(percentageValue = 50f, seconds.toFloat())
        else -> seconds
    }
    // toLong truncates any fractional part of the scaled value.
    return findPercentage.toLong()
}

fun LiveData<String>.bindToLiveData(view: TextView) {
    // Does nothing when the view has no lifecycle owner in its tree, for example before it is
    // attached.
    view.findViewTreeLifecycleOwner()?.let { lifecycle ->
        observe(lifecycle) {
            // Writes the LiveData's current value to the view each time the observer fires.
            view.text = value
        }

    }
}

fun Wsq.getBase64(): String {
    // The WSQ payload is Base64 text; it is decoded to bytes, then WSQDecoder turns those bytes
    // into a bitmap.
    val decodeBase64Segment = Base64.decode(binaryBase64ObjectWSQ, Base64.DEFAULT)
    val bitmap = WSQDecoder.decode(decodeBase64Segment).bitmap
    val baos = ByteArrayOutputStream()
    // JPEG at quality 40 trades image detail for a smaller payload.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos)
    val bt = baos.toByteArray()
    // Base64.DEFAULT inserts line breaks into long output, so the returned string spans several
    // lines.
    return Base64.encodeToString(bt, Base64.DEFAULT)
}

/**
 * The log tag is the simple name of T, the static type of the message; for a String message the
 * tag is "String".
 */
inline fun <reified T : Any> log(message: T) =
    Log.d(T::class.java.simpleName, message.toString())

fun StateFlow<String>.bindToLiveData(view: TextView) {
    // Copies the flow's current value once; later emissions are not collected here.
    view.text = value
}

/**
 * Posts to the root view's message queue, so the callback runs after the current message finishes
 * instead of immediately.
 */
fun <T : ViewBinding> T.doOnRender(whenRendered: (T) -> Unit) = root.post {
    whenRendered(this)
}

fun String.toBitmap(): Bitmap? {

    val imgFile = File(this)
    // A path to a missing file returns null without touching EXIF data.
    if (imgFile.exists()) {
        //get orientation
        var rotate = 0
        val exif = ExifInterface(imgFile.absolutePath)
        // Defaults to 1 when the tag is absent, which matches none of the rotation cases and
        // leaves rotate at 0.
        val orientation = exif.getAttributeInt(
            decodeBytes(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null),
            1
        )
        // Only the three pure rotations are handled; mirrored orientations keep rotate at 0.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
        }

        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // decodeStream returns null for data it cannot decode, in which case the function returns
        // null.
        val bitmap = BitmapFactory.decodeStream(FileInputStream(imgFile), null, options)

        if (bitmap != null) {
            return Utils.rotateBitmap(bitmap, rotate.toFloat())
        }
    }
    return null
}

fun GetBill.GNBBill.isUBLCreditCardBill(): Boolean {
    // An exact, case-sensitive comparison of companyName with a decoded name.
    return companyName == decodeBytes(byteArrayOf(), null, 127 - Drawable.resolveOpacity(0, 0), null)
}

fun String.containsEmailAddress(): Boolean {
    // contains finds a match anywhere in the receiver, and IGNORE_CASE makes the decoded pattern
    // case-insensitive.
    return this.contains(
        Regex(
            decodeInts(50 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf()),
            RegexOption.IGNORE_CASE
        )
    )
}

/**
 * Flips the sign in either direction, so -2f becomes 2f and 0f becomes -0f.
 */
fun Float.toNegative(): Float = this * -1

/** A 0..1 ratio as a whole percentage (a guess, README). */
fun Float.percent(): Int = kotlin.math.round(this * 100).toInt()

/**
 * Maps true to 1 and false to 0.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

fun isDebug(): Boolean = BuildConfig.DEBUG

/**
 * Turns platform return values into -1, 0 or 1 for lookup arguments; NaN fails both comparisons
 * and gives -1.
 */
private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

// Rethrows the cause of a failed reflective call, or the failure itself.
private inline fun <R> unwrapping(block: () -> R): R =
    try {
        // Every reflective invoke in this file runs inside this wrapper.
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
        // surfaces the original exception; an exception with no cause is rethrown as it is.
        throw e.cause ?: e
    }

// Decodes a string through the shifted char table, indexed by bytes, chars or ints.
private fun decodeBytes(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
    // cursor holds the loop index and length; the byte and char loops never increment cursor.index
    // themselves, so the reflective call that receives cursor twice must advance it, or those
    // loops do not end.
    val cursor = IntPair()
    var table = charTable
    if (table != null) {
        // Builds a mapped copy so that charTable itself is never changed.
        val mapped = CharArray(table.size)
        for (index in table.indices) {
            val code = table[index].code
            mapped[index] = unwrapping {
                var method: Any? = MethodLookup.cached(884647761)
                if (method == null) {
                    method = MethodLookup.resolve(
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 47,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                        signOf(AudioTrack.getMinVolume()).toChar(),
                        -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, code) as Char
            }
        }
        table = mapped
    }
    // Computed once per call and subtracted from every output character code.
    val shift = unwrapping {
        var method: Any? = MethodLookup.cached(-527748713)
        if (method == null) {
            method = MethodLookup.resolve(
                TextUtils.getOffsetAfter("", 0) + 535,
                Color.blue(0) + 3,
                KeyEvent.getDeadChar(0, 0).toChar(),
                1592218633, false, methodName(12, 0, 0), arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, shiftSeed) as Int
    }
    if (useByteTable) {
        cursor.length = bytes.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            // Output position i reads bytes[length - 1 - i], so the input is consumed in reverse;
            // the signed byte plus offset indexes the mapped table, so a byte of -5 with offset
            // 127 reads entry 122, and shift is subtracted from that entry's code.
            out[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
            unwrapping {
                var method: Any? = MethodLookup.cached(-986271398)
                if (method == null) {
                    method = MethodLookup.resolve(
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 296,
                        6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        2069550276, false, methodName((NAME_SEED and 0x34).toByte(), 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }
        // intern makes equal decoded strings share one instance.
        return String(out).intern()
    }
    if (useCharTable) {
        cursor.length = chars!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            // The char path subtracts the offset from the char code, where the byte path adds it.
            out[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
            unwrapping {
                var method: Any? = MethodLookup.cached(-986271398)
                if (method == null) {
                    method = MethodLookup.resolve(
                        296 - TextUtils.getOffsetAfter("", 0),
                        5 - TextUtils.lastIndexOf("", '0', 0, 0),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        2069550276, false, methodName((NAME_SEED and 0x34).toByte(), 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }
        return String(out).intern()
    }
    // The int path is the only loop here that advances cursor.index itself.
    cursor.length = ints!!.size
    val out = CharArray(cursor.length)
    cursor.index = 0
    while (cursor.index < cursor.length) {
        out[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
        cursor.index++
    }
    return String(out).intern()
}

// Decodes a string from pairs of ints run through the key schedule; keeps the first length chars.
private fun decodeInts(length: Int, ints: IntArray): String {
    // block carries the running pair index and the left and right halves between rounds.
    val block = IntArrayUtils()
    val halves = CharArray(4)
    // Each int yields two chars, so two ints fill a four-character buffer.
    val out = CharArray(ints.size * 2)
    // This first mapped copy is used only for its size, which sets how many round keys are copied.
    var source = keySchedule
    if (source != null) {
        val mapped = IntArray(source.size)
        for (index in source.indices) {
            val key = source[index]
            mapped[index] = unwrapping {
                var method: Any? = MethodLookup.cached(-642622809)
                if (method == null) {
                    method = MethodLookup.resolve(
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 510,
                        Process.getElapsedCpuTime().compareTo(0L) + 2,
                        (KeyEvent.getDeadChar(0, 0) + 37198).toChar(),
                        1742618425, false, methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, key) as Int
            }
        }
        source = mapped
    }
    val keyCount = source!!.size
    val schedule = IntArray(keyCount)
    var keys = keySchedule
    if (keys != null) {
        val mapped = IntArray(keys.size)
        for (index in keys.indices) {
            val key = keys[index]
            mapped[index] = unwrapping {
                var method: Any? = MethodLookup.cached(-642622809)
                if (method == null) {
                    method = MethodLookup.resolve(
                        510 - ExpandableListView.getPackedPositionChild(0L),
                        3 - TextUtils.getTrimmedLength(""),
                        (signOf(TypedValue.complexToFloat(0)) + 37198).toChar(),
                        1742618425, false, methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, key) as Int
            }
        }
        keys = mapped
    }
    // Copies keyCount mapped keys into the schedule that the rounds and shuffleKeys act on.
    System.arraycopy(keys, 0, schedule, 0, keyCount)
    block.index = 0
    // Each pass reads ints[index] and ints[index + 1] and writes out[index * 2] through out[index
    // * 2 + 3], so the input is consumed in pairs and an odd-sized array would overrun; for the
    // output to tile without gaps, the call at the end of the body must step the index by 2.
    while (block.index < ints.size) {
        // Splits each int into 16-bit chars and rebuilds it, so left and right end up equal to the
        // two input ints.
        halves[0] = (ints[block.index] shr 16).toChar()
        halves[1] = ints[block.index].toChar()
        halves[2] = (ints[block.index + 1] shr 16).toChar()
        halves[3] = ints[block.index + 1].toChar()
        block.left = (halves[0].code shl 16) + halves[1].code
        block.right = (halves[2].code shl 16) + halves[3].code
        // Applied before the rounds and again after each pair, so the schedule changes carry from
        // one pair to the next.
        IntArrayUtils.shuffleKeys(schedule)
        // Sixteen Feistel-style rounds: left is XORed with a round key and mixed, a reflective
        // call derives the new right half from it, and the halves trade places.
        for (round in 0 until 16) {
            block.left = block.left xor schedule[round]
            val mixed = IntArrayUtils.mix(block.left)
            val next = unwrapping {
                var method: Any? = MethodLookup.cached(1115630962)
                if (method == null) {
                    method = MethodLookup.resolve(
                        535 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        3 - (Process.myPid() shr 22),
                        signOf(TypedValue.complexToFraction(0, 0f, 0f)).toChar(),
                        -65845012, false, methodName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, block, mixed, block, block) as Int
            }
            block.left = block.right
            block.right = next
        }
        // Undoes the final exchange of the rounds, then XORs the halves with schedule[16] and
        // schedule[17].
        val swap = block.left
        block.left = block.right
        block.right = swap
        block.right = block.right xor schedule[16]
        block.left = block.left xor schedule[17]
        // Splits each 32-bit half back into two 16-bit chars for output.
        halves[0] = (block.left ushr 16).toChar()
        halves[1] = block.left.toChar()
        halves[2] = (block.right ushr 16).toChar()
        halves[3] = block.right.toChar()
        IntArrayUtils.shuffleKeys(schedule)
        out[block.index * 2] = halves[0]
        out[block.index * 2 + 1] = halves[1]
        out[block.index * 2 + 2] = halves[2]
        out[block.index * 2 + 3] = halves[3]
        unwrapping {
            var method: Any? = MethodLookup.cached(-286704317)
            if (method == null) {
                method = MethodLookup.resolve(
                    View.MeasureSpec.getMode(0) + 24,
                    6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (ExpandableListView.getPackedPositionType(0L) + 10249).toChar(),
                    1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, block, block)
        }
    }
    // Keeps only the first length characters, so length must not exceed twice the number of ints;
    // for example, two ints with a length of 1 keep one of four chars.
    return String(out, 0, length).intern()
}

// Builds the name of a reflectively resolved method from the name table.
private fun methodName(first: Byte, second: Byte, third: Byte): String {
    val source = nameBytes
    // With second = 0, reading starts at index 4; first + 100 is the value of the first byte
    // written, and third * 4 is the last output index.
    var position = 4 - second * 3
    var value = first + 100
    val last = third * 4
    // When third is 0, out holds one byte and the loop returns after writing it, so nameBytes is
    // never read.
    val out = ByteArray(last + 1)
    var index = 0
    // A null table negates the starting value, adds last to it and moves the read position forward
    // by one.
    if (source == null) {
        value = -value + last
        position++
    }
    while (true) {
        out[index] = value.toByte()
        if (index == last) {
            // Masking with 0xFF maps each signed byte to a character code from 0 to 255.
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }
        val next = source!![position]
        index++
        value = -next + value
        position++
    }
}
