/*
 * Holds the state of a forgot-password contact form and turns it into a navigation event. The
 * mobile, CNIC and passport fields and the selected list position are separate state flows, and
 * combine folds them into one validity flag. A button click reads the current values, builds a
 * ForgotPasswordModel from them and sends it as an event through a channel that the screen
 * collects as a flow. The document-type labels are built once at construction by decodeString,
 * which calls helper methods it fetches by reflection through MethodLookup.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.forgotpassword.data.model.ForgotPasswordModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isValidCNIC
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * NAME_SHADOWING is needed because the combine lambda's parameters reuse the names of the flow
 * properties, so inside it the names refer to plain values, not flows.
 */
@Suppress("KotlinConstantConditions", "NAME_SHADOWING", "SENSELESS_COMPARISON", "IfThenToSafeAccessInspection")
class ContactVerificationViewModel : BaseViewModel() {

    /**
     * Three labels are computed when the view model is created. Each is interned, so equal strings
     * share one instance.
     */
    val idDocumentTypes: List<String> = listOf(
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (55818 - (Process.myPid() shr 22)).toChar(),
            ExpandableListView.getPackedPositionType(0L),
            charArrayOf()
        ).intern(),
        decodeString(
            charArrayOf(),
            charArrayOf(),
            View.MeasureSpec.getMode(0).toChar(),
            -1166250905 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            charArrayOf()
        ).intern(),
        decodeString(
            charArrayOf(),
            charArrayOf(),
            PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
            ViewConfiguration.getJumpTapTimeout() shr 16,
            charArrayOf()
        ).intern()
    )

    /**
     * Channel() is unbuffered, so a send waits until a collector takes the event. receiveAsFlow
     * hands each event to only one collector, so it is delivered once, not replayed.
     */
    private val contactVerificationEventsChannel = Channel<ContactVerificationEvent>()
    val contactVerificationEvent = contactVerificationEventsChannel.receiveAsFlow()

    /**
     * -1 means no document type is chosen yet. The validity check treats that as an invalid form.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    val mobileNumber = MutableStateFlow("")
    val cnicNumber = MutableStateFlow("")
    val passportNumber = MutableStateFlow("")

    /**
     * combine emits again whenever any of the four flows changes. Each state flow starts with a
     * value, so the first result is false right away.
     */
    val isFormValid = combine(
        mobileNumber,
        cnicNumber,
        selectedItemPosition,
        passportNumber,
    ) { mobileNumber, cnicNumber, selectedItemPosition, passportNumber
        ->

        val isMobileNumberNull = mobileNumber.isBlank()
        val isCNICValid = cnicNumber.isValidCNIC()
        val isSelectedItemValid = selectedItemPosition != -1
        // A passport entry counts as valid from six characters, with no check on its format.
        val isPassportValid = passportNumber.length >= 6

        // Either ID field may satisfy the check, whichever position is selected. For example, a
        // non-blank mobile, an invalid CNIC, the passport "AB1234" and position 0 give true.
        return@combine (

        !isMobileNumberNull
                && (isCNICValid || isPassportValid)
            && isSelectedItemValid
        )
    }

    private var forgotPasswordModel: ForgotPasswordModel? = null

    /**
     * send is a suspending call, so the whole body runs inside the coroutine started by
     * vmScopeLaunch.
     */
    fun onForgotCredentialsButtonClicked() = vmScopeLaunch {

        forgotPasswordModel = ForgotPasswordModel(
            mobileNumber = mobileNumber.value,
            cnicNumber = when(selectedItemPosition.value == 2){
                true -> passportNumber.value
                else -> cnicNumber.value
            },
            selectedItemPosition = selectedItemPosition.value,
        )

        // The model was assigned just above in the same block, so the !! cannot see null here.
        contactVerificationEventsChannel.send(
            ContactVerificationEvent.NavigateToVerifyAccountScreen(
                forgotPasswordModel = forgotPasswordModel!!,
            )
        )
    }

    sealed class ContactVerificationEvent {
        data class NavigateToVerifyAccountScreen(val forgotPasswordModel: ForgotPasswordModel): ContactVerificationEvent()
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = -1873447299
        private const val KEY_CHAR = '\u61cf'
        private const val KEY_MASK = 0x44faa26c9055767dL

        // Decodes a protected string; the mixing steps are resolved by reflection through the lookup helpers.
        private fun decodeString(
            key: CharArray,
            data: CharArray,
            seed: Char,
            offset: Int,
            table: CharArray
        ): String {
            // Working copies are made so the caller's key and table arrays are never changed by
            // the mixing below.
            val holder = CharIntHolder()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The seed is XORed into the first key char, and the low 16 bits of the offset are
            // added to the third table char. Both steps need the arrays to be at least that long.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val result = CharArray(data.size)
            holder.index = 0

            // Each pass writes exactly one output char at holder.index, which is advanced through
            // the shared holder.
            while (holder.index < data.size) {
                try {
                    // A cached Method is reused when find returns one. Otherwise resolve builds it
                    // from the given arguments.
                    var firstLookup: Any? = MethodLookup.find(-616750766)
                    if (firstLookup == null) {
                        firstLookup = MethodLookup.resolve(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 362,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                            (Color.blue(0) + 48927).toChar(),
                            1699824844,
                            false,
                            methodName(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The returned Int is used as an index into tableCopy, so it must stay within
                    // that array's bounds.
                    val first = (firstLookup as Method).invoke(null, holder) as Int

                    var secondLookup: Any? = MethodLookup.find(-2127209001)
                    if (secondLookup == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        secondLookup = MethodLookup.resolve(
                            61 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            Gravity.getAbsoluteGravity(0, 0) + 6,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val second = (secondLookup as Method).invoke(null, holder) as Int

                    // holder.index % 4 cycles through the first four key chars, so the key must
                    // have at least four entries.
                    val mixed = keyCopy[holder.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    var thirdLookup: Any? = MethodLookup.find(1900689338)
                    if (thirdLookup == null) {
                        thirdLookup = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 374,
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (ExpandableListView.getPackedPositionChild(0L) + 58977).toChar(),
                            -819572188,
                            false,
                            methodName(-1, 0, 0xe),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (thirdLookup as Method).invoke(null, holder, mixed, tableChar.code)

                    val mixedSecond = keyCopy[second].code * 32718
                    val tableCharSecond = tableCopy[first]
                    var fourthLookup: Any? = MethodLookup.find(622277679)
                    if (fourthLookup == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        fourthLookup = MethodLookup.resolve(
                            449 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            6 - View.MeasureSpec.getMode(0),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            methodName(-1, 0, 0xd),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    val mixedChar = (fourthLookup as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char

                    tableCopy[second] = mixedChar
                    keyCopy[second] = holder.value
                    // The output char is the data char XORed with the updated key char and three
                    // constants, each first XORed with KEY_MASK. The final toInt().toChar() keeps
                    // only the low 16 bits, so only those bits of each term affect the result.
                    result[holder.index] = (data[holder.index].code.toLong()
                            xor keyCopy[second].code.toLong()
                            xor (KEY_LONG xor KEY_MASK)
                            xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                            xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    holder.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. The cause is rethrown so callers see the original
                    // exception.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun methodName(start: Int, count: Int, seed: Int): String {
            val bytes = nameBytes
            var value = 122 - seed * 4
            // With count 0 the name is a single byte, and with start -1 the read position starts
            // at 3.
            val length = count * 3 + 1
            var position = start + 4
            val result = ByteArray(length)
            var index = 0
            if (bytes == null) {
                value += position
            }
            while (true) {
                result[index] = value.toByte()
                // The return happens as soon as length bytes are written. With length 1 the loop
                // never reads nameBytes, so an empty table is not indexed.
                if (++index == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += bytes[position]
            }
        }
    }
}
