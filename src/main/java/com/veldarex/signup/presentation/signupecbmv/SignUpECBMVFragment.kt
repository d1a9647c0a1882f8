/*
 * Shows a sign-up step on the BMV base fragment. While the view is started, it collects the base
 * view model's error events and its ordinary events, handing them to ErrorEventCollector and to a
 * new SignUpECBMVObserver for each event. It opens loading and help dialogs on the child fragment
 * manager. The callingSource and callingPurpose strings are rebuilt on every read by
 * decryptString. That method maps a substitution table and a key through methods got from
 * MethodLookup, then reads an input array from its end backwards. Each lookup first tries
 * MethodLookup.find with a fixed number and calls load only when find returns null; methodName
 * builds the name argument for load.
 */
package com.veldarex.signup.presentation.signupecbmv

import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import com.veldarex.bmvbase.base.bmv.BMVBaseFragment
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.bmvbase.extension.show
import com.veldarex.shared.dialogs.bmv.BMVHelpDialog
import com.veldarex.shared.dialogs.bmv.BMVLoadingDialogNew
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.sharedviewmodels.outside.signup.SignUpSharedViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import reflect.DecodeCursor
import reflect.MethodLookup

class SignUpECBMVFragment : BMVBaseFragment<BMVBaseViewModel>(BMVBaseViewModel::class.java) {

    /**
     * Assigned only in showHelpDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bmvHelpDialog: BMVHelpDialog

    /**
     * Loading dialog currently shown, if any
     */
    internal var bmvLoadingDialog: BMVLoadingDialogNew? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity see this same instance.
     */
    internal val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so each new view gets its own two collectors.
        addObservers()
    }

    override fun showLoadingDialog() {
        // Each call creates a new dialog and overwrites the stored reference.
        bmvLoadingDialog = BMVLoadingDialogNew.newInstance()
        bmvLoadingDialog?.show(childFragmentManager, "")
    }

    override fun showHelpDialog() {
        // The dialog's callback triggers callBranchApi(true) on the view model.
        bmvHelpDialog = BMVHelpDialog.display {
            getViewModel.callBranchApi(true)
        }
        bmvHelpDialog.show(childFragmentManager)
    }

    @Suppress("DEPRECATION")
    override val callingSource: String get() {
        val out = arrayOfNulls<Any>(1)
        // resolveSizeAndState(0, 0, 0) yields 0, so the offset passed is 127.
        decryptString(byteArrayOf(), null, View.resolveSizeAndState(0, 0, 0) + 127, null, out)
        // decryptString sets out[0] on every return path, so the cast reads the value it just
        // stored.
        return (out[0] as String).intern()
    }

    @Suppress("DEPRECATION")
    override val callingPurpose: String get() {
        val out = arrayOfNulls<Any>(1)
        // Offset is the scroll bar size shifted right by 8, plus 127.
        decryptString(byteArrayOf(), null, (ViewConfiguration.getScrollBarSize() shr 8) + 127, null, out)
        return (out[0] as String).intern()
    }

    fun addObservers() {
        launchWhenStarted {
            // collectLatest cancels handling of an event that is still running when the next one
            // arrives.
            getViewModel.baseEvents.collectLatest(ErrorEventCollector(this@SignUpECBMVFragment))
        }
        launchWhenStarted {
            // A fresh observer is built for each event.
            getViewModel.events.collectLatest { SignUpECBMVObserver(this@SignUpECBMVFragment)(it) }
        }
    }

    companion object {
        /** A dialog's OK click ([ClickForwarder]): leaves sign-up as [SignUpECBMVObserver]'s dialogs do. */
        @JvmStatic
        internal fun lambdaClick(fragment: SignUpECBMVFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            // The view argument is ignored; only the fragment is needed to build the observer.
            SignUpECBMVObserver(fragment).finishAndNavigate()
        }

        // Seed bytes from which the names of the looked-up methods are built
        private const val keySeed3 = 0xC7
        /**
         * Read by methodName, starting one index past its initial pos.
         */
        private val keyBytes = byteArrayOf()

        // Substitution table and key of the string cipher
        private var encodedChars = charArrayOf()
        /**
         * Passed through a looked-up method before use, so the value subtracted in decoding is
         * that method's result, not this literal.
         */
        private var cipherKey: Int = 2083945993

        // Select which encoded input the cipher reads
        private var useCharInput = true
        /**
         * The byte path is checked first, so while useByteInput is true, chars and codes are
         * ignored. The codes path runs only when both flags are false.
         */
        private var useByteInput = true

        /**
         * Decodes a string through the substitution table; the table and key are first passed
         * through methods looked up at runtime, and the result is stored in out[0].
         */
        @Suppress("DEPRECATION")
        private fun decryptString(bytes: ByteArray?, codes: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // Holds the length and read position shared between this loop and the looked-up
            // advancing method.
            val cursor = DecodeCursor()
            val source = encodedChars
            val table = CharArray(source.size)
            // Every table entry is the result of a static Int-to-Char method invoked on the source
            // code, so table and source have equal size.
            for (i in source.indices) {
                val c = source[i]
                table[i] = try {
                    var method = MethodLookup.find(884647761)
                    if (method == null) {
                        method = MethodLookup.load(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 48,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the original. When there is no cause, e itself
                    // is rethrown.
                    throw e.cause ?: e
                }
            }

            val key = try {
                var method = MethodLookup.find(-527748713)
                if (method == null) {
                    method = MethodLookup.load(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 535,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        1592218633, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, cipherKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // bytes!! throws NullPointerException if this path is chosen with null bytes.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Position 0 reads the last element. For example, with 3 bytes, position 0
                    // reads bytes[2] and the char is table[bytes[2] + offset] minus key. Signed
                    // bytes -128..127 plus offset 127 index 0..254.
                    decoded[cursor.position] =
                        (table[bytes[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                    // The looked-up method moves the cursor on
                    try {
                        // The same find number is used in the char path, but with different load
                        // arguments.
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            // 0xC7 and 1 is 1, so b is 1 and b1 is 0, giving methodName(1, 0, 0).
                            val b = (keySeed3 and 1).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                (ViewConfiguration.getTouchSlop() shr 8) + 296,
                                7 - globalActionKeyTimeout.compareTo(0L),
                                View.combineMeasuredStates(0, 0).toChar(),
                                2069550276, false, methodName(b, b1, b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Stores the result and returns, skipping the char and code paths.
                out[0] = String(decoded)
                return
            }

            if (useCharInput) {
                // Unlike the byte path, the offset is subtracted from each char code before
                // indexing the table.
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (table[chars[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                    // The looked-up method moves the cursor on
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val b = (keySeed3 and 1).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                (Process.myPid() shr 22) + 296,
                                6 - (Process.myPid() shr 22),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                2069550276, false, methodName(b, b1, b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            // Reached only when both flags are false. codes!! throws if codes is null.
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                decoded[cursor.position] =
                    (table[codes[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                // Here the cursor is advanced directly instead of through a looked-up method.
                cursor.position++
            }
            out[0] = String(decoded)
        }

        // Builds the name of a looked-up method from the seed bytes
        private fun methodName(b: Byte, b1: Byte, s: Short): String {
            val seed = keyBytes
            val length = 1 - b1 * 3
            var pos = 3 - s * 4
            var value = b * 4 + 112
            val name = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                // toByte keeps only the low 8 bits of the running Int value.
                name[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value.
                    return String(name, Charsets.ISO_8859_1)
                }
                pos++
                value += seed[pos]
                index = next
            }
        }
    }
}
