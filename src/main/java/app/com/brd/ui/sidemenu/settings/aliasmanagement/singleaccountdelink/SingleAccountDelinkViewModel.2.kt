/*
 * Fetches customer info and linked-account aliases from the Raast repository in one coroutine,
 * then maps the results to a view state emitted on a state flow and a mobile number posted to live
 * data. The top-level helpers rebuild a protected response code at run time. resolverName builds
 * lookup names from a byte table, and transformKeyWord and the round steps are methods found
 * through MethodResolver. decodeCustomerInfoString runs a 16-round block decoding over packed int
 * words, keeping its running words and block index in one CipherState object that it passes to the
 * resolved methods.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.raast.GetCustomerInfo
import app.com.brd.utils.extensions.containsMoreThanOneElement
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import runtime.CipherState
import runtime.MethodResolver

// Key table and name bytes used to decode the protected strings of the customer-info flow
private val customerInfoKeyTable = intArrayOf()
private val customerInfoNameBytes = byteArrayOf()

// Reflective calls rethrow the underlying cause when there is one
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflection wraps a target's exception in InvocationTargetException, so rethrowing the
        // cause surfaces the real exception; the caught one is rethrown when there is no cause.
        throw e.cause ?: e
    }

private fun transformKeyWord(word: Int): Int = unwrapInvocation {
    // A cached Method for this id is reused, and only on a cache miss are the platform-derived
    // arguments computed and the method resolved, taking one primitive int.
    val method = MethodResolver.getCached(-642622809) ?: MethodResolver.resolve(
        (ViewConfiguration.getTouchSlop() shr 8) + 511,
        View.resolveSize(0, 0) + 3,
        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37198).toChar(),
        1742618425,
        false,
        resolverName(0, 0, 1),
        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
    )
    (method as Method).invoke(null, word) as Int
}

/**
 * Builds a string by running sum, starting at 101 - offset and adding table bytes read from index
 * 4 - start * 4; with count 0, last is 0, so the loop never runs and the table is not read.
 */
private fun resolverName(start: Int, count: Int, offset: Int): String {
    val table = customerInfoNameBytes
    val last = 0 - count * 3
    var index = 4 - start * 4
    var value = 101 - offset
    val bytes = ByteArray(1 - count * 3)
    var position = 0
    bytes[position] = value.toByte()
    while (position != last) {
        // The signed table byte is added to the running int, and toByte keeps only its low 8 bits
        // for each output byte.
        value += table[index]
        index++
        position++
        bytes[position] = value.toByte()
    }
    // Each byte becomes one character with a zero high byte
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
}

// Decodes a protected string: 16-round block decoding of the packed words, cut to the given length
private fun decodeCustomerInfoString(length: Int, data: IntArray): String {
    val state = CipherState()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    // keyLength is just the key table's size; the transformed words are copied into key so that
    // permuteKey can change key in place on every block.
    val keyLength = IntArray(customerInfoKeyTable.size) { transformKeyWord(customerInfoKeyTable[it]) }.size
    val key = IntArray(keyLength)
    val transformedKey = IntArray(customerInfoKeyTable.size) { transformKeyWord(customerInfoKeyTable[it]) }
    System.arraycopy(transformedKey, 0, key, 0, keyLength)
    state.index = 0
    // This loop body never changes state.index itself, so only the reflective calls that receive
    // state can advance it and end the loop.
    while (state.index < data.size) {
        // Each int splits into its high and low 16-bit halves, so two words give four chars per
        // block.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.permuteKey(key)
        // Each round XORs the left word with one round key and mixes it, then the resolved method
        // combines that with state into the new right word, while left takes the old right.
        for (round in 0 until 16) {
            state.left = state.left xor key[round]
            val mixed = CipherState.roundFunction(state.left)
            val next = unwrapInvocation {
                val method = MethodResolver.getCached(1115630962) ?: run {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    MethodResolver.resolve(
                        535 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        -65845012,
                        false,
                        resolverName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
        }
        // The final swap is undone, and the words are then XORed with key[16] and key[17] before
        // being split back into chars.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor key[16]
        state.left = state.left xor key[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKey(key)
        // Output holds two chars per input int, so for state.index 0 this block fills output[0]
        // through output[3].
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        unwrapInvocation {
            val method = MethodResolver.getCached(-286704317) ?: run {
                val friction = ViewConfiguration.getScrollFriction()
                MethodResolver.resolve(
                    25 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (10249 - KeyEvent.keyCodeFromString("")).toChar(),
                    1350916317,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        }
    }
    // The decoded chars are cut to the requested length; the two words passed here yield four
    // chars, of which one or two are kept.
    return String(output, 0, length)
}

class SingleAccountDelinkViewModel : BaseViewModel() {

    /**
     * Holds the last successful response body, stored before its response code is checked.
     */
    private var getCustomerInfo: GetCustomerInfo? = null

    private val _stateFlow = MutableStateFlow<ViewStateEvents>(ViewStateEvents.EmptyState)
    private val _mobileNumber: MutableLiveData<String> = MutableLiveData()

    // Loads the customer and linked-account details, then emits the matching view state
    private fun getCustomerInfo(): Job = vmScopeLaunch {
        // Both requests finish in sequence before the loader is hidden, so the loader is hidden
        // before either result is examined.
        showLoader()
        val getCustomerInfo = getRepoRaast().getCustomerInfo()
        // The link-account request runs even when customer info fails or no alias exists, and its
        // result is used only in the alias-exists branch.
        val getLoadLinkAccount = getRepoRaast().loadLinkAccAliasType()
        hideLoader()
        when (getCustomerInfo) {
            is Result.Error -> sendErrorEvent(getCustomerInfo.error)
            is Result.Success -> {
                this@SingleAccountDelinkViewModel.getCustomerInfo = getCustomerInfo.data
                if (getCustomerInfo.data.response.isSuccessful()) {
                    // The mobile number comes from the first dtout entry; postValue allows the
                    // update from the coroutine's thread.
                    _mobileNumber.postValue(getCustomerInfo.data.dtout?.get(0)?.aliasVALUE!!)
                    if (getCustomerInfo.data.aliasExist) {
                        // If the link-account request fails, the state falls back to the
                        // single-account view instead of showing an error.
                        when (getLoadLinkAccount) {
                            is Result.Error -> {
                                _stateFlow.emit(ViewStateEvents.AliasExistsSingleAccount)
                            }
                            is Result.Success -> {
                                val linkedAccounts = getLoadLinkAccount.data.dataSet!!.linkedAccount!!
                                // Two or more linked accounts select the multiple-accounts state;
                                // zero or one selects the single-account state.
                                if (linkedAccounts.containsMoreThanOneElement()) {
                                    _stateFlow.emit(ViewStateEvents.AliasExistsMultipleAccounts)
                                } else {
                                    _stateFlow.emit(ViewStateEvents.AliasExistsSingleAccount)
                                }
                            }
                        }
                    } else {
                        _stateFlow.emit(ViewStateEvents.AliasExistsSingleAccountButReturningUser)
                    }
                } else {
                    val response = getCustomerInfo.data.response
                    // The length is signum(elapsed CPU time) + 1, which is 2 when CPU time is
                    // positive and 1 when it is zero.
                    val noAliasCode = decodeCustomerInfoString(
                        java.lang.Long.signum(Process.getElapsedCpuTime()) + 1,
                        intArrayOf(727035068, -1098231836)
                    ).intern()
                    // Only this one response code maps to NoAliasFound; any other failing code
                    // sends strReturnMessage as an error event.
                    if (response == noAliasCode) {
                        _stateFlow.emit(ViewStateEvents.NoAliasFound)
                    } else {
                        sendErrorEvent(getCustomerInfo.data.strReturnMessage)
                    }
                }
            }
        }
    }
}
