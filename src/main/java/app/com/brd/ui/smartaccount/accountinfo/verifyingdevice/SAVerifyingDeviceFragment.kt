/*
 * Asks for four runtime permissions when the view is ready, then reads the device's SIM numbers
 * and sends the user to a number-choice dialog, to manual number entry, or back. The permission
 * names and the class and method names used through reflection are not written as literals;
 * decodeString, decodeSegment, decodeKeyed and decodeKeyName build them from the companion tables.
 * Every forward navigation goes through buildOutAnimation, which checks a stamp-and-hash value
 * before it runs the out animation. Observers are attached before the permission request starts,
 * so view-model events raised later in this flow are collected.
 */
package app.com.brd.ui.smartaccount.accountinfo.verifyingdevice

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.databinding.FragmentSaVerifyingDeviceBinding
import app.com.brd.siminfo.NumberExtractor
import app.com.brd.siminfo.SimInfoDialogBox
import app.com.brd.siminfo.SimInfoResponse
import app.com.brd.utils.extensions.isDebug
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.second
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The base class inflates the binding and supplies lifecycle hooks such as onViewReady,
 * onBackPress and buildOut, which this fragment overrides or calls.
 */
class SAVerifyingDeviceFragment : BaseFragmentVBDIBP<FragmentSaVerifyingDeviceBinding, SAVerifyingDeviceViewModel>(
    FragmentSaVerifyingDeviceBinding::inflate
) {

    override val viewModel: SAVerifyingDeviceViewModel by viewModel()

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. The callback receives one entry per requested
     * permission name.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionLauncherResult(it)
        }

    /**
     * Overridden to do nothing, so this screen adds no back handling of its own.
     */
    override fun onBackPress() = Unit

    override fun onViewReady() {
        addObservers()

        // Each decode helper writes its result into slot 0 of a one-element array. The four
        // results are cast to String and become the permission names passed to the launcher.
        val first = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 29,
            (30653 - ExpandableListView.getPackedPositionType(0L)).toChar(),
            31 - TextUtils.indexOf("", ""),
            first
        )
        val second = arrayOfNulls<Any>(1)
        decodeSegment(byteArrayOf(), null, TextUtils.indexOf("", "", 0, 0) + 127, null, second)
        val third = arrayOfNulls<Any>(1)
        decodeString(
            35 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
            60 - (ViewConfiguration.getTouchSlop() shr 8),
            third
        )
        val fourth = arrayOfNulls<Any>(1)
        decodeSegment(
            byteArrayOf(),
            null,
            127 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
            null,
            fourth
        )

        // The request starts only after all four names are built. A null or non-String result in
        // any slot fails at the cast before the launch.
        permissionLauncher.launch(
            arrayOf(
                (first[0] as String).intern(),
                (second[0] as String).intern(),
                (third[0] as String).intern(),
                (fourth[0] as String).intern()
            )
        )
    }

    private fun addObservers() {
        launchWhenStarted {
            viewModel.baseEvents.collect(SAVerifyingDeviceFragmentAddObserversCollector(this@SAVerifyingDeviceFragment))
        }
    }

    /**
     * An empty result map counts as granted and goes on to load numbers. If even one permission is
     * denied, the error dialog is shown instead.
     */
    private fun permissionLauncherResult(isGranted: Map<String, Boolean>) {
        if (isGranted.isNotEmpty() && isGranted.any { !it.value }) {
            showPermissionErrorDialog()
        } else {
            loadContactInfos()
        }
    }

    /**
     * There are three outcomes, checked in order. Any number found opens the choice dialog.
     * Otherwise a failed read shows the no-SIM dialog, which navigates up on click or dismiss.
     * Otherwise the screen waits 2000 ms and then opens manual entry.
     */
    private fun loadContactInfos() {
        lifecycleScope.launch {
            val numberExtractor = NumberExtractor()
            // getNumbers is called from a coroutine in lifecycleScope, so a suspending read is
            // cancelled when the fragment's lifecycle is destroyed.
            val response = numberExtractor.getNumbers(requireActivity())
            if (response.contactList.isNotEmpty())
                showContactInfoDialog(response)
            else if (response.isFailed) {
                DialogBox.ok(
                    msg = getString(R.string.msg_no_sim),
                    onClick = { findNavController().navigateUp() },
                    onDismiss = { findNavController().navigateUp() },
                ).show(childFragmentManager)
            } else {
                delay(2000)
                openInputMobileFragment()
            }
        }
    }

    private fun showPermissionErrorDialog() {
        DialogBox.ok(
            title = getString(R.string.phone_state_permission_required),
            msg = getString(R.string.phone_state_permission_required_desc),
            buttonText = getString(R.string.done),
            onClick = { findNavController().navigateUp() },
            onDismiss = { findNavController().navigateUp() },
        ).show(childFragmentManager)
    }

    private fun showContactInfoDialog(response: SimInfoResponse) {
        isDebug()
        // Error mode is the inverse of isExtractionSuccessful. A non-empty list can therefore
        // still be shown in error mode.
        val isErrorOccurred = response.isExtractionSuccessful.not()
        val contactList = response.contactList
        // The success analytics event is sent before the dialog is built, whether or not error
        // mode is set.
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.SmartAccount.numberExtractorSuccess)
        // Only the first two numbers are offered. The second argument is null when the list holds
        // exactly one. The three callbacks are, in order: manual entry, navigate up, and keep the
        // chosen number.
        val dialog = SimInfoDialogBox.show(isErrorOccurred,
            contactList.first().number,
            if (contactList.size > 1) contactList.second().number else null,
            {
                openInputMobileFragment()
            },
            {
                findNavController().navigateUp()
            },
            {
                // The picked number is stored in SmartAccountSession before navigating, so the
                // loader screen can read it from there.
                SmartAccountSession.mobileNumber = it
                val direction =
                    SAVerifyingDeviceFragmentDirections.actionSaFetchNumberFragmentToSaVerifyDeviceLoaderFragment()
                buildOutAnimation(true) { findNavController().navigate(direction) }
            }
        )

        // FragmentManager rejects showing a dialog after onSaveInstanceState. In that case the
        // dialog is skipped and the user stays on this screen.
        if (isStateSaved.not())
            dialog.show(childFragmentManager)
    }

    private fun openInputMobileFragment() {
        val direction =
            SAVerifyingDeviceFragmentDirections.actionSaFetchNumberFragmentToSaInputMobileFragment()
        buildOutAnimation(true) { findNavController().navigate(direction) }
    }

    /**
     * The check runs first. On success it falls through to buildOut, which gets the caller's
     * function as onFinished, so navigation happens only after the animation completes.
     */
    override fun buildOutAnimation(isForward: Boolean, function: () -> Unit) {
        // Integrity check: runs before the out animation and fails on a mismatch
        val expected = ((MethodLookup.findCached(1540138974) ?: MethodLookup.createLookup(
            5 - TextUtils.lastIndexOf("", '0', 0),
            6 - TextUtils.indexOf("", "", 0),
            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
            -442449344, false, "ArtificialStackFrames", null
        )) as Field).getInt(null)
        // The class is loaded by its decoded name. Its decoded static method is called with no
        // arguments and returns the Long stamp.
        val classOut = arrayOfNulls<Any>(1)
        decodeSegment(byteArrayOf(), null, TextUtils.indexOf("", "", 0, 0) + 127, null, classOut)
        val stampClass = Class.forName((classOut[0] as String).intern())
        val methodOut = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getTrimmedLength("") + 15,
            Color.argb(0, 0, 0, 0).toChar(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1,
            methodOut
        )
        // The mask clears the low 10 bits. For example, 5000 becomes 4096, because 5000 = 4096 +
        // 904.
        var stamp = (stampClass.getDeclaredMethod((methodOut[0] as String).intern())
            .invoke(null) as Long) and 0x3ffL.inv()

        val identityHashCode = System.identityHashCode(this)
        val allBits = -1L
        val maskedKey = allBits xor 0xd6ef9790e21b9fc7uL.toLong()
        val identity = identityHashCode.toLong()
        val factor = 318L
        val invertedIdentity = identity xor allBits
        // mixed combines the fragment's identity hash code with fixed constants. It is hashed as
        // the second of the two values in each attempt.
        val mixed = 319 * 3590568206790999682L + -317 * -2958979781634580537L +
                -318 * (maskedKey or (((allBits xor 0x31d442c2ab96be82L) or identity) xor allBits)) +
                (((maskedKey or identity) xor allBits) or
                        ((invertedIdentity or 0xf7ffd7d2eb9fbfc7uL.toLong()) xor allBits)) * factor +
                factor * ((allBits xor (0xf7ffd7d2eb9fbfc7uL.toLong() or identity)) or
                        ((maskedKey or invertedIdentity or 0x31d442c2ab96be82L) xor allBits))

        // Up to 10 attempts are made. Each failed attempt moves the stamp down by 1024, one step
        // of the cleared-bit unit, so 4096 is followed by 3072, then 2048.
        var attempt = 0
        while (true) {
            if (attempt != 10) {
                // The hash starts from a static int field that is fetched again on every attempt.
                var hash = ((MethodLookup.findCached(835721150) ?: MethodLookup.createLookup(
                    Process.myTid() shr 22,
                    7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    -1883475424, false, "ArtificialStackFrames", null
                )) as Field).getInt(null)
                // The inner loop runs exactly twice. The first round hashes the stamp and the
                // second round hashes mixed, and the break comes after the second.
                var current = stamp
                var round = 0
                while (true) {
                    // shift moves by bits, not bytes, so the eight values are overlapping windows
                    // over the low 15 bits. For current 4096 (0x1000), shifts 0 to 4 give 0, and
                    // shifts 5, 6 and 7 give 0x80, 0x40 and 0x20.
                    for (shift in 0 until 8) {
                        // Each step computes byte + hash*64 + hash*65536 - hash in 32-bit Int
                        // arithmetic, so overflow wraps silently.
                        hash = ((current shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                    }
                    if (round != 0) {
                        break
                    }
                    round++
                    current = mixed
                }
                // When the hash matches, control skips the else branch and goes to buildOut and
                // return.
                if (hash != expected) {
                    stamp -= 1024L
                    attempt++
                    continue
                }
            } else {
                // This branch is reached only after 10 mismatches. It gets an Int token for this
                // fragment from a second decoded class, passing the fragment itself as the
                // argument.
                val checkClassOut = arrayOfNulls<Any>(1)
                decodeSegment(
                    byteArrayOf(),
                    null,
                    127 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    null,
                    checkClassOut
                )
                val checkClass = Class.forName((checkClassOut[0] as String).intern())
                val checkMethodOut = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 16,
                    (16693 - TextUtils.lastIndexOf("", '0')).toChar(),
                    14 - Process.getGidForName(""),
                    checkMethodOut
                )
                val token = checkClass.getMethod((checkMethodOut[0] as String).intern(), Any::class.java)
                    .invoke(null, this) as Int
                // The method is taken from the cache when present. Otherwise its name comes from
                // decodeKeyed, with keyTable[14] passed as all three bytes.
                val result = try {
                    val method = (MethodLookup.findCached(657497009) ?: run {
                        val first = 154 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val second = SystemClock.uptimeMillis().compareTo(0L) + 5
                        val third = (62044 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
                        val keyByte = keyTable[14]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeKeyed(keyByte, keyByte.toShort(), keyByte, nameOut)
                        MethodLookup.createLookup(
                            first, second, third,
                            -1721958865, false, nameOut[0] as String,
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java)
                        )
                    }) as Method
                    // The result array must hold IntArray entries at index 0 and index 3, and a
                    // String array or null at index 1. Any other shape fails at the casts below
                    // with ClassCastException.
                    method.invoke(null, token, 0, 1133804021) as Array<*>
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception. The same unwrapping appears after every reflective call in this
                    // file.
                    throw e.cause ?: e
                }
                val expectedToken = (result[3] as IntArray)[0]
                // Navigation goes ahead only when the first value of result[0] equals the first
                // value of result[3]. Otherwise the method throws before buildOut, so no animation
                // or navigation runs.
                if ((result[0] as IntArray)[0] != expectedToken) {
                    val list = ArrayList<String>()
                    val names = result[1] as Array<String>?
                    if (names != null) {
                        for (index in names.indices) {
                            list.add(names[index])
                        }
                    }
                    throw NullPointerException()
                }
            }
            buildOut(
                animModels = emptyArray<AnimModel>(),
                animate = isForward,
                onFinished = function
            )
            // The return ends the outer loop. It is reached once, either on a hash match or after
            // the fallback comparison passes.
            return
        }
    }

    companion object {
        private val charTable: CharArray = charArrayOf()
        private val encodedChars: CharArray = charArrayOf()
        private val encodedData: ByteArray = byteArrayOf()
        private val keyTable: ByteArray = byteArrayOf()

        /**
         * SEGMENT_KEY feeds the shift subtracted from every character in decodeSegment. STRING_KEY
         * is passed with each position in decodeString.
         */
        private const val SEGMENT_KEY = 2083946249
        private const val STRING_KEY = -5470605915950824868L

        /**
         * Because forwardDecode is true, decodeSegment returns from its first branch, which reads
         * only the stream argument.
         */
        private val forwardDecode = true
        private val reverseDecode = true
    }

    // Decodes an obfuscated string from encodedChars into out[0]
    private fun decodeString(length: Int, seed: Char, base: Int, out: Array<Any?>) {
        // The loop never increments holder.index itself. The reflective call invoked with the
        // holder must advance it, or the loop never ends.
        val holder = IntHolder()
        val values = LongArray(length)
        holder.index = 0
        while (holder.index < length) {
            val index = holder.index
            // Reads the encoded chars from base up to base + length - 1. If that range runs past
            // encodedChars, ArrayIndexOutOfBoundsException is thrown.
            val encoded = encodedChars[base + index]
            val expanded = try {
                val method = (MethodLookup.findCached(-723015336) ?: MethodLookup.createLookup(
                    112 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 5,
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    1787546822, false, decodeKeyName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )) as Method
                method.invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The char code is first expanded to a Long. It is then combined with its position,
            // STRING_KEY and the seed's code, so the same char decodes differently at different
            // positions.
            values[index] = try {
                val method = (MethodLookup.findCached(-1106379734) ?: MethodLookup.createLookup(
                    (ViewConfiguration.getTapTimeout() shr 16) + 535,
                    TypedValue.complexToFloat(0).compareTo(0.0f) + 3,
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                    6396340, false, decodeKeyName(0, 0, 2),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )) as Method
                method.invoke(null, expanded, index.toLong(), STRING_KEY, seed.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                val method = (MethodLookup.findCached(-1087935850) ?: MethodLookup.createLookup(
                    414 - ExpandableListView.getPackedPositionType(0L),
                    10 - TextUtils.getTrimmedLength(""),
                    PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                    21696264, false, decodeKeyName(0, 0, encodedData.size.toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
                method.invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            // Each Long is cut to its low 32 bits by toInt and then to its low 16 bits by toChar.
            // For example, 0x10041 becomes 0x0041.
            chars[holder.index] = values[holder.index].toInt().toChar()
            try {
                val method = (MethodLookup.findCached(-1087935850) ?: MethodLookup.createLookup(
                    ViewConfiguration.getScrollFriction().compareTo(0.0f) + 413,
                    TextUtils.lastIndexOf("", '0') + 11,
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    21696264, false, decodeKeyName(0, 0, encodedData.size.toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
                method.invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(chars)
    }

    // Decodes an obfuscated string through charTable into sink[0]
    private fun decodeSegment(
        stream: ByteArray?,
        stream2: IntArray?,
        value: Int,
        cookie: CharArray?,
        sink: Array<Any?>
    ) {
        // First every char in charTable is remapped through a reflective call. The string is then
        // built from the remapped table.
        val holder = PairHolder()
        var table = charTable
        val mapped = CharArray(table.size)
        var i = 0
        while (i < table.size) {
            val encoded = table[i]
            mapped[i] = try {
                val method = (MethodLookup.findCached(884647761) ?: MethodLookup.createLookup(
                    View.getDefaultSize(0, 0) + 48,
                    TypedValue.complexToFloat(0).compareTo(0.0f) + 6,
                    KeyEvent.normalizeMetaState(0).toChar(),
                    -1965636913, false, "",
                    arrayOf<Class<*>>(Int::class.java)
                )) as Method
                method.invoke(null, encoded.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            i++
        }
        table = mapped

        val shift = try {
            val method = (MethodLookup.findCached(-527748713) ?: MethodLookup.createLookup(
                AudioTrack.getMinVolume().compareTo(0.0f) + 535,
                3 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                1592218633, false, decodeKeyName(0, 0, 7),
                arrayOf<Class<*>>(Int::class.java)
            )) as Method
            method.invoke(null, SEGMENT_KEY) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (forwardDecode) {
            holder.length = stream!!.size
            val buffer = CharArray(holder.length)
            holder.index = 0
            while (holder.index < holder.length) {
                // The stream is read from its end. For a 3-byte stream, buffer[0] comes from
                // stream[2] and buffer[2] from stream[0]. The byte plus value must fall inside the
                // table, and the stream must not be null.
                buffer[holder.index] =
                    (table[stream[holder.length - 1 - holder.index] + value].code - shift).toChar()
                try {
                    val method = (MethodLookup.findCached(-986271398) ?: MethodLookup.createLookup(
                        296 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        Color.green(0) + 6,
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        2069550276, false, decodeKeyName(0, 0, 11),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sink[0] = String(buffer)
            return
        }

        if (reverseDecode) {
            holder.length = cookie!!.size
            val buffer = CharArray(holder.length)
            holder.index = 0
            while (holder.index < holder.length) {
                buffer[holder.index] =
                    (table[cookie[holder.length - 1 - holder.index].code - value].code - shift).toChar()
                try {
                    val method = (MethodLookup.findCached(-986271398) ?: MethodLookup.createLookup(
                        (ViewConfiguration.getTouchSlop() shr 8) + 296,
                        5 - TextUtils.indexOf("", '0'),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        2069550276, false, decodeKeyName(0, 0, 11),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sink[0] = String(buffer)
            return
        }

        // Unlike the other branches, this loop advances holder.index itself rather than through a
        // reflective call.
        holder.length = stream2!!.size
        val buffer = CharArray(holder.length)
        holder.index = 0
        while (holder.index < holder.length) {
            buffer[holder.index] =
                (table[stream2[holder.length - 1 - holder.index] - value].code - shift).toChar()
            holder.index = holder.index + 1
        }
        sink[0] = String(buffer)
    }

    // Builds a member name from keyTable into out[0]
    private fun decodeKeyed(
        keyByte: Byte,
        lenByte: Short,
        seedByte: Byte,
        out: Array<Any?>
    ) {
        // The same byte is passed as key, length and seed. The output holds 21 - 2*lenByte bytes,
        // so lenByte 3 gives 15 bytes. Table reads start at index 4 - 2*keyByte.
        val table = keyTable
        var value = 97 - seedByte * 2
        var position = 3 - keyByte * 2
        val doubled = lenByte * 2
        val buffer = ByteArray(21 - doubled)
        val last = 20 - doubled
        var i = 0
        while (true) {
            position++
            buffer[i] = value.toByte()
            if (i == last) {
                out[0] = String(buffer, Charsets.ISO_8859_1)
                return
            }
            i++
            value = value - table[position] + 3
        }
    }

    // Builds a member name from encodedData
    private fun decodeKeyName(key: Byte, seed: Int, length: Int): String {
        // Every call here passes key 0. The buffer then holds one byte, and the method returns
        // before reading encodedData, so the result depends only on length.
        val table = encodedData
        var position = 3 - seed * 4
        var value = length + 105
        val last = key * 2
        val buffer = ByteArray(last + 1)
        var i = 0
        while (true) {
            position++
            buffer[i] = value.toByte()
            if (i == last) {
                return String(buffer, Charsets.ISO_8859_1)
            }
            i++
            value -= table[position]
        }
    }

}
