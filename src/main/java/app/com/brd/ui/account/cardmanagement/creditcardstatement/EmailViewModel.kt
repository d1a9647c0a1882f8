/*
 * Backs a screen that emails a credit card statement. The typed address lives in a state flow, and
 * a collector started at construction re-checks it on every change and publishes the result in
 * isValidEmail. The selected card and statement date are read once from saved state. Their keys
 * come from decodeString, which rebuilds each key character by character through methods resolved
 * by MethodLookup and run by invokeResolved. onContinueClick shows the loader and launches the
 * repository request, whose outcome becomes a success or error message event on the base events
 * channel.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent.ShowErrorMessage
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent.ShowSuccessMessage
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isValidEmail
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * savedStateHandle is only read while the fields below are initialised; the repository serves the
 * statement request.
 */
class EmailViewModel(
    savedStateHandle: SavedStateHandle, val repoCreditCardManagement: CreditCardManagementRepo
) : BaseViewModel() {
    /**
     * The request sends whatever value this holds when the coroutine reaches the repository call,
     * whether or not isValidEmail is true.
     */
    val email: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Exposed as LiveData but built as MutableLiveData and filled once; stays null when the handle
     * has no entry under the interned decoded key.
     */
    val card: LiveData<CreditCardModel?> = MutableLiveData<CreditCardModel?>().apply {
        value = savedStateHandle.get(
            decodeString(
                ViewConfiguration.getKeyRepeatDelay() shr 16,
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                4 - (Process.myTid() shr 22)
            ).intern()
        )
    }
    /**
     * Filled the same way as card; the request dereferences it with !!, so a missing entry fails
     * there.
     */
    val date: LiveData<String> = MutableLiveData<String>().apply {
        value = savedStateHandle.get(
            decodeString(
                4 - ((Process.getThreadPriority(0) + 20) shr 6),
                Color.red(0).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 5
            ).intern()
        )
    }
    /**
     * Holds false until the init collector evaluates the first email value.
     */
    val isValidEmail: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Does not consult isValidEmail itself.
     */
    fun onContinueClick() {
        requestCreditCardStatement()
    }

    private fun requestCreditCardStatement() {
        // The loader is shown before the coroutine starts; the success branch hides it and the
        // error branch hands off to sendErrorEvent.
        showLoader()
        vmScopeLaunch {
            // Each !! throws NullPointerException inside the launched coroutine when the card, its
            // number, its customer name or the date is null.
            when (val result = repoCreditCardManagement.requestCreditCardStatement(
                card.value?.creditCard!!.cardNumber!!,
                card.value?.creditCard!!.custName!!,
                date.value!!,
                email.value
            )) {
                is Result.Success -> {
                    hideLoader()
                    // A Result.Success still carries a server response, so isSuccessful picks the
                    // message type; a null return message is sent as an empty string.
                    if (result.data.response.isSuccessful()) {
                        baseEventsChannel.send(ShowSuccessMessage(result.data.strReturnMessage ?: ""))
                    } else {
                        baseEventsChannel.send(ShowErrorMessage(result.data.strReturnMessage ?: ""))
                    }
                }
                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
    }

    init {
        vmScopeLaunch {
            // StateFlow replays its current value, so the initial empty string is validated too,
            // and each later change rewrites the flag.
            email.collect {
                isValidEmail.value = it.isValidEmail()

            }
        }
    }

    companion object {
        private val encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument to the per-character mixing method in
         * decodeString.
         */
        private const val CHAR_KEY: Long = -3904441139272088351L
        private val nameBytes: ByteArray = byteArrayOf()

        // Decodes an encoded string key through reflectively resolved helper methods.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // The index lives in an IntHolder because the reflected advance step receives the
            // holder object; the loops end only through that call changing its value.
            val holder = IntHolder()
            val decoded = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                val position = holder.value
                // offset and length pick a contiguous slice of encodedChars, one decoded value per
                // position.
                val encoded = encodedChars[offset + position]
                // The lambda runs only when MethodLookup.find returns nothing for the id; its
                // result must be a Method taking one int and returning a Long.
                val expanded = invokeResolved(-723015336, arrayOf<Any?>(encoded.code)) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    MethodLookup.resolve(
                        111 - TextUtils.lastIndexOf("", '0', 0),
                        7 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                        1787546822, false, methodName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Long
                // Combines the expanded value with the position, CHAR_KEY and the key character;
                // the Long result is the decoded code for this position.
                val mixed = invokeResolved(
                    -1106379734, arrayOf<Any?>(expanded, position.toLong(), CHAR_KEY, key.code)
                ) {
                    MethodLookup.resolve(
                        535 - View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 3,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        6396340, false, methodName(0, 1, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                        )
                    )
                } as Long
                decoded[position] = mixed
                // Advances the holder's position.
                invokeResolved(-1087935850, arrayOf<Any?>(holder, holder)) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    MethodLookup.resolve(
                        415 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        10 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        21696264, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            val chars = CharArray(length)
            // Reset because the same holder drives both passes.
            holder.value = 0
            while (holder.value < length) {
                // toInt keeps the low 32 bits and toChar the low 16, so a value of 0x10041 yields
                // the char with code 0x41.
                chars[holder.value] = decoded[holder.value].toInt().toChar()
                invokeResolved(-1087935850, arrayOf<Any?>(holder, holder)) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 414,
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 10,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                        21696264, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(chars)
        }

        // Invokes a cached reflective method, resolving it first when it is not cached yet.
        private fun invokeResolved(id: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            try {
                val method = MethodLookup.find(id) ?: resolve()
                // Called with a null receiver, so the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective calls wrap thrown exceptions in InvocationTargetException; rethrowing
                // the cause surfaces the original one, while failures without a cause, such as a
                // bad cast, propagate unchanged.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved method.
        private fun methodName(s: Short, b: Byte, i: Int): String {
            // The first byte is 109 - 2*b; each later byte adds the next nameBytes entry, read
            // from index 2*i + 4 onward.
            var index = i * 2 + 4
            var value = 109 - b * 2
            val scaled = s * 4
            // Size is 1 - 4*s and last is its final index; with s = 0, as in every call here, the
            // loop stores one byte and returns before reading nameBytes.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to codes 128 to 255 instead of
                    // sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = nameBytes[index]
                index++
                value += next
            }
        }
    }
}
