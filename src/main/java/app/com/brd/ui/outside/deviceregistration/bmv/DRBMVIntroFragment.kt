/*
 * A device registration fragment that shows loading and help dialogs, exposes two string
 * properties built at runtime from a shared char table, and passes view-model events on to
 * collectors. Once the view exists, addObservers collects baseEvents and events while the fragment
 * is started, and mirrors the progress LiveData onto the loading dialog. The companion holds the
 * char table and seed bytes that decodeString and buildMethodName read. decodeString passes each
 * character through methods obtained from MethodLookup, then applies optional per-position mixing,
 * rotation, reversal and subtraction in that fixed order. logout builds a Fortanixor client on the
 * hosting activity with a logger whose onLog does nothing.
 */
package app.com.brd.ui.outside.deviceregistration.bmv

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity

import app.com.brd.BuildConfig
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.observeLiveData

import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.utils.FortanixorLog
import com.veldarex.bmvbase.base.bmv.BMVBaseFragment
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.bmvbase.extension.show
import com.veldarex.network.utils.AppURLs
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.bmv.BMVHelpDialog
import com.veldarex.shared.dialogs.bmv.BMVLoadingDialogNew

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.flow.collectLatest

import app.reflect.IntHolder2
import reflect.MethodLookup

class DRBMVIntroFragment : BMVBaseFragment<BMVBaseViewModel>(
    BMVBaseViewModel::class.java
){
    /**
     * Nullable so the progress observer dismisses only a dialog that was actually created; each
     * showLoadingDialog call replaces the reference.
     */
    var bmvLoadingDialog: BMVLoadingDialogNew ? =null
    /**
     * Reading this before showHelpDialog assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var bmvHelpDialog: BMVHelpDialog

    companion object
    {
        // Shared by every instance and every decodeString call; when it is null the per-character
        // pass is skipped.
        private var charTable: CharArray? = null
        private val seedBytes = byteArrayOf()

        // Runs once when the companion is first loaded, so charTable is assigned before any
        // decodeString call can read it.
        init {
            initCharTable()
        }

        internal fun initCharTable() {
            charTable = charArrayOf()
        }

        // Rebuilds a string from a slice of the char table; the per-character steps are resolved reflectively.
        private fun decodeString(header: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // A mutable holder rather than a local Int, so the reflected step in the mixing loop
            // can advance the counter; the later loops reset index to 0 and reuse it.
            val position = IntHolder2()
            // Header layout: offset and length select the slice of the table, shift is subtracted
            // from every char at the end, and rotation moves leading chars to the back.
            val offset = header[0]
            val length = header[1]
            val shift = header[2]
            val rotation = header[3]
            var table = charTable
            if (table != null) {
                // The per-character pass writes into a fresh array, so the shared charTable stays
                // unchanged for later calls.
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val c = table[index]
                    decodedTable[index] = try {
                        // The cached lookup is tried first; resolveMethod is reached only when it
                        // returns null.
                        var method: Any? = MethodLookup.cachedMethod(848394456)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                SystemClock.uptimeMillis().sign + 77,
                                (ViewConfiguration.getTapTimeout() shr 16) + 6,
                                (10755 - Process.getGidForName("")).toChar(),
                                -1929568954,
                                false,
                                buildMethodName(2, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so the caller sees the exception thrown
                        // inside the invoked method itself.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            var result = CharArray(length)
            // System.arraycopy throws IndexOutOfBoundsException when offset plus length runs past
            // the end of the table.
            System.arraycopy(table, offset, result, 0, length)
            // flags is indexed by position, so it needs at least length entries; a flag of 1 picks
            // one two-argument method and any other value picks the other.
            if (flags != null) {
                val mixed = CharArray(length)
                position.index = 0
                // Each output char depends on the one produced before it; the first position is
                // paired with char code 0.
                var previous = '\u0000'
                while (position.index < length) {
                    val current = position.index
                    val c = result[position.index]
                    if (flags[position.index].toInt() == 1) {
                        mixed[current] = try {
                            var method: Any? = MethodLookup.cachedMethod(-712647920)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    ExpandableListView.getPackedPositionForChild(0, 0).sign + 485,
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    buildMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        mixed[current] = try {
                            var method: Any? = MethodLookup.cachedMethod(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 72,
                                    Color.red(0) + 6,
                                    (ExpandableListView.getPackedPositionForGroup(0).sign + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chain carries the mixed output, not the input char, forward to the next
                    // position.
                    previous = mixed[position.index]
                    // Advances position.index
                    try {
                        // The while loop has no increment of its own, so it moves forward only
                        // through this call changing position.index.
                        var method: Any? = MethodLookup.cachedMethod(541561906)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 460,
                                Process.getGidForName("") + 7,
                                (54379 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                -1641287252,
                                false,
                                buildMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // Example: with length 5 and rotation 2, split is 3, so "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so swapping these two steps would give a different
            // result for the same header.
            if (reverse) {
                val reversed = CharArray(length)
                position.index = 0
                while (position.index < length) {
                    reversed[position.index] = result[length - position.index - 1]
                    position.index++
                }
                result = reversed
            }
            // Each char code is lowered by shift; for example, 'd' with shift 3 becomes 'a'. Zero
            // or negative shifts leave the chars as they are.
            if (shift > 0) {
                position.index = 0
                while (position.index < length) {
                    result[position.index] = result[position.index] - shift
                    position.index++
                }
            }
            return String(result)
        }

        // Builds 1 - 3*s bytes. The first byte is b*2+102, and each next byte subtracts seedBytes
        // entries read from index 4 - 3*i onward. With s equal to 0 the array holds one byte and
        // the loop returns on its first pass without reading seedBytes. The String(byte[], hibyte)
        // constructor maps each byte to a char with a high byte of 0.
        private fun buildMethodName(b: Byte, i: Int, s: Short): String {
            var index = 4 - i * 3
            val source = seedBytes
            val count = s * 3
            var value = b * 2 + 102
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                value += -source[index]
                index++
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Observers are attached on every view creation, after the base class has set up the view.
        addObservers()
    }

    override fun showLoadingDialog() {
        // If newInstance returns null, nothing is shown and bmvLoadingDialog becomes null, so a
        // later dismiss does nothing.
        bmvLoadingDialog = BMVLoadingDialogNew.newInstance()?.apply {
            show(
                childFragmentManager,
                ""
            )
        }
    }

    override fun showHelpDialog() {
        // The lambda is stored by the dialog; the branch API call happens only when the dialog
        // invokes it.
        bmvHelpDialog = BMVHelpDialog.display({ getViewModel.callBranchApi(true) }).apply {
            show(childFragmentManager)
        }
    }

    /**
     * The getter recomputes on every read; intern makes equal results share one String instance.
     */
    override val callingSource get() =
        decodeString(intArrayOf(), byteArrayOf(1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0), true).intern()
    override val callingPurpose get() =
        decodeString(intArrayOf(), byteArrayOf(), true).intern()

    private fun addObservers()
    {
        // baseEvents uses collect, so every event is handled in order.
        launchWhenStarted {
            getViewModel.baseEvents.collect(DRBMVIntroFragmentEventCollector(this@DRBMVIntroFragment))
        }
        // true creates and shows a new loading dialog, and false dismisses the one most recently
        // stored.
        observeLiveData(getViewModel.progress) {
                when (it) {
                    false -> {
                        bmvLoadingDialog?.dismiss()
                    }

                    true -> {
                        showLoadingDialog()
                    }
                }
        }
        launchWhenStarted {
            // collectLatest cancels the handling of an earlier event if a new one arrives while it
            // is still suspended.
            getViewModel.events.collectLatest {
                DRBMVIntroEventsCollector(this@DRBMVIntroFragment)(it)
            }
        }
    }

    /**
     * Creates a new client on each call. requireActivity throws IllegalStateException when the
     * fragment is detached, and the cast fails if the host is not an AppCompatActivity.
     */
    fun logout() {
        // Only onLog is marked override, and it ignores every entry; the other functions are plain
        // members of this anonymous object.
        val logger = object : FortanixorLog.Logger {
            fun getClassName(): String =
                DRBMVIntroFragment::class.java.name

            fun getThreadName(): String =
                Thread.currentThread().name

            fun getFunctionName(): String =
                "logout"

            fun getVersionNo(): String =
                BuildConfig.VERSION_NAME

            override fun onLog(log: FortanixorLog) {}

            fun getAppId(): String =
                "fivdw\t\u0002f_"
        }
        Fortanixor( requireActivity() as AppCompatActivity ,AppURLs.baseUrlFIDO,
            logger
        ).logout()
    }
}
