/*
 * Holds the state for choosing a product tenure in a multi-step flow. It reads the flow's
 * `NpcDataFlow` from the saved state and loads the matching products from `AccountsRepoImpl` as
 * soon as it is created. The products fill `tenureList`, and the screen writes the picked row into
 * `selectedTenurePosition`. `continueBtnClicked` then copies the chosen product into the flow data
 * and sends a navigation event through `uiState`. The companion turns coded character arrays into
 * strings, such as the saved-state key, by running block rounds through methods it finds by
 * reflection.
 */
package app.com.brd.ui.account.npc.tenure

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import com.veldarex.tempbase.tempdata.models.npcmodels.GetNPCProducts
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import stringcipher.BlockCursor
import stringcipher.MethodLookup
import java.lang.reflect.Method

class NpcTenureViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Created on first access, which happens in `init` through `getNpcProducts`.
     */
    val repoAccount: AccountsRepoImpl by lazy {
        AccountsRepoImpl()
    }

    /**
     * The entry must be in the saved state under the decoded key; `!!` throws when it is missing.
     */
    private val npcData : NpcDataFlow = savedStateHandle[decodeString(7, charArrayOf()).intern()]!!

    /**
     * Set once from the flow data when the model is built; nothing here changes it later.
     */
    val isConventional: MutableStateFlow<Boolean> = MutableStateFlow(npcData.isConventionalCertificate())

    private val _tenureList: MutableLiveData<List<Pair<String, String>>> = MutableLiveData()
    val tenureList: LiveData<List<Pair<String, String>>> = _tenureList

    /**
     * Made with the default capacity, so `send` suspends until a collector takes the event, and
     * `receiveAsFlow` gives each event to just one collector.
     */
    private val _uiState = Channel<NpcTenureEvent>()
    val uiState = _uiState.receiveAsFlow()

    /**
     * -1 means no row is picked; any other value is used as an index into `listOfProductTenure`.
     */
    val selectedTenurePosition : MutableStateFlow<Int> = MutableStateFlow(-1)

    /**
     * Only assigned after a successful load; reading it before then throws.
     */
    private lateinit var listOfProductTenure: List<GetNPCProducts.ProductItem>

    /**
     * Combines a single flow, so it just maps the position: it turns true once a row is picked,
     * for example at position 0.
     */
    val isFormValid : Flow<Boolean> = combine(
        selectedTenurePosition
    ){
        selectedTenurePosition.value != -1
    }

    init {
        // The load starts when the model is created, not when the screen asks for it.
        getNpcProducts()
    }

    private fun getNpcProducts() = vmScopeLaunch {
        showLoader()
        val result = repoAccount.getNpcProducts(npcData.userWithId.ccy,npcData.tenureProductType())
        when (result) {
            is Result.Success -> {
                hideLoader()
                val response = result.data

                if (response.response.isSuccessful()) {
                    // Null items are dropped here, so the list positions match the rows built from
                    // this same list.
                    listOfProductTenure = response.outDataset!!.product!!.filterNotNull()
                    _tenureList.postValue(listOfProductTenure.map { it.returnPair() })
                } else {
                    // The call itself went through but the service reported a failure, so its
                    // message is sent as the error.
                    sendErrorEvent(response.strReturnMessage)
                }
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Needs a finished load and a selection; with the position still at -1 the list lookup throws.
     */
    fun continueBtnClicked() = vmScopeLaunch {
        // Handle next screen navigation
        _uiState.send(NpcTenureEvent.NavigateToNpcAmount(
            npcDataFlow = npcData.copy(
                npcTenureProduct = listOfProductTenure[selectedTenurePosition.value]
            )
        ))
    }

    sealed class NpcTenureEvent {
        data class NavigateToNpcAmount(val npcDataFlow : NpcDataFlow) : NpcTenureEvent()
    }

    companion object {
        // Round keys of the string cipher
        private const val FIRST_MIX_KEY = '\u7bcf'
        private const val FIRST_ROUND_KEY = '\u3aa7'
        private const val SECOND_MIX_KEY = '\u5cff'
        private const val SECOND_ROUND_KEY = '\u5343'

        private val nameBytes = byteArrayOf()

        // Decodes an encrypted string constant, two chars per 16-round block
        private fun decodeString(length: Int, encoded: CharArray): String {
            // Works through `encoded` two characters at a time. Each pair gets 16 rounds, and each
            // round replaces one half using a method found by reflection. It then returns only the
            // first `length` characters.
            val cursor = BlockCursor()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val block = CharArray(2)
            // Reads `position` and `position + 1`, so the array is treated as whole pairs.
            while (cursor.position < encoded.size) {
                block[0] = encoded[cursor.position]
                block[1] = encoded[cursor.position + 1]
                // Every block restarts its round counter at this value.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    // Adds the round counter to the left half and XORs the result with the left
                    // half shifted left by 4 plus a value taken from the first key.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        val method = (MethodLookup.cachedMethod(-1840227751)
                            ?: MethodLookup.resolveMethod(
                                TextUtils.indexOf("", '0', 0, 0) + 393,
                                10 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (52831 - AndroidCharacter.getMirror('0').code).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )) as Method
                        // The round method takes the right half, the two mixed values and the
                        // round key and returns the new right half.
                        method.invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the called method, so the inner cause
                        // is rethrown to show the real error.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val method = (MethodLookup.cachedMethod(-1840227751)
                            ?: MethodLookup.resolveMethod(
                                392 - Color.argb(0, 0, 0, 0),
                                -16777206 - Color.rgb(0, 0, 0),
                                (KeyEvent.keyCodeFromString("") + 52783).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )) as Method
                        method.invoke(null, currentLeft.code, mixedRight, shiftedRight, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The counter drops each round, for example from 58224 to 17721 after round
                    // one and to -22782 after round two.
                    sum -= 40503
                }
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                try {
                    // The cursor step is also found by reflection; `cursor` is passed as both
                    // arguments.
                    val method = (MethodLookup.cachedMethod(874239138)
                        ?: MethodLookup.resolveMethod(
                            -16776808 - Color.rgb(0, 0, 0),
                            6 - Drawable.resolveOpacity(0, 0),
                            TextUtils.indexOf("", "").toChar(),
                            -1971867332,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    // Moves the cursor to the next block
                    method.invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Characters after `length` are cut off, so `length` must not be more than
            // `encoded.size`.
            return String(decoded, 0, length)
        }

        // Builds the name of a cipher method from the name table
        private fun methodName(offset: Int, start: Short, seed: Byte): String {
            // The output has `1 - offset * 3` bytes. With `offset` 0 the loop writes only the
            // starting value and returns at once.
            val size = 1 - offset * 3
            var index = 3 - start * 2
            var value = seed * 3 + 118
            val bytes = ByteArray(size)
            var pos = 0
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                index++
                if (next == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next entry read from
                // `nameBytes`.
                value = -nameBytes[index] + value
                pos = next
            }
        }
    }
}
