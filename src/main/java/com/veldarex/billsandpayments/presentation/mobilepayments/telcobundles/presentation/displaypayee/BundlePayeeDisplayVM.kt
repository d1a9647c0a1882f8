/*
 * Loads the prepaid bundle payees for a mobile payment and exposes them as a state flow for the
 * screen. The bundle payment is read from the saved state at construction. Its company name
 * becomes the service type, and collecting bundlePayeeList triggers the repository call that fills
 * the private backing flow. The companion rebuilds the saved-state key at runtime, resolving its
 * per-character helpers through cached reflective lookups.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePrePaidBundlePayeeModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class BundlePayeeDisplayVM(
    savedStateHandle: SavedStateHandle,
    val repoMobilePayment: MobilePaymentsRepo,
) : BaseViewModel() {

    /**
     * Throws a NullPointerException at construction if the saved state holds no model under the
     * rebuilt key, so the screen must always be opened with that argument.
     */
    val bundlePayment = savedStateHandle.get<BundlesGenericModel>(
        decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf()).intern()
    )!!
    /**
     * Falls back to an empty string when the payment model is null, and that empty value is then
     * sent as the service type.
     */
    private val companyName = bundlePayment.paymentModel?.getCompanyName() ?: ""

    //region Variables
    private var _bundlePayeeList =
        MutableStateFlow<List<MobilePrePaidBundlePayeeModel.MobileBundleListResponse>?>(null)
    /**
     * Each time collection starts, onStart fires a fresh request. WhileSubscribed(1000L) keeps the
     * upstream alive for one second after the last collector leaves, so a quick resubscribe such
     * as a rotation reuses it, while a longer gap restarts it and requests again. The initial null
     * means not loaded yet, whereas an empty list means nothing to show or a failed load.
     */
    val bundlePayeeList = _bundlePayeeList.asStateFlow()
        .onStart { callGetPrePaidBundlesListApi(companyName) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000L), null)

    /**
     * Runs in the view-model scope; the loader is shown first but hidden only in the Success
     * branch.
     */
    fun callGetPrePaidBundlesListApi(bundleType: String) = vmScopeLaunch {
        showLoader()
        val serviceType = bundleType
        when (val result = repoMobilePayment.getMobilePrePaidBundlesList(serviceType)) {
            is Result.Success -> {
                // The cast throws ClassCastException if the repository returns data of another
                // type.
                val response = result.data as MobilePrePaidBundlePayeeModel
                if(response.response.isSuccessful()) {
                    // A successful reply with a null list is stored as empty, so collectors can
                    // tell it apart from the initial null.
                    _bundlePayeeList.value = response.dtPrePaidBundleList ?: emptyList()
                } else {
                    _bundlePayeeList.value = emptyList()
                    // The server's return message is forwarded as the error event, after the list
                    // is cleared.
                    sendErrorEvent(response.strReturnMessage)
                }
                hideLoader()
            }
            is Result.Error -> {
                _bundlePayeeList.value = emptyList()
                sendErrorEvent(result.error)
            }
        }
    }
    //endregion

    companion object {
        private const val STRING_KEY = -8978435487626790912L
        private val NAME_BYTES = byteArrayOf()

        // Restores an obfuscated string; the per-character steps are resolved reflectively
        private fun decodeString(offset: Int, encoded: CharArray): String {
            val permuter = CharPermuter()
            // The first four characters of the transformed array act as a repeating key. Each
            // later character is XORed with chars[index % 4], so index 9 pairs with chars[1]. It
            // is then passed with its position counted from 4 and with STRING_KEY to the resolved
            // helper, whose Char result replaces it in place.
            val chars = CharPermuter.transform(STRING_KEY xor 0xDA446EC43D8E9A58uL.toLong(), encoded, offset)
            permuter.index = 4
            // Nothing in this body changes permuter.index except the advance helper, so the loop
            // ends only if that call moves it forward.
            while (permuter.index < chars.size) {
                permuter.position = permuter.index - 4
                val index = permuter.index
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val position = permuter.position.toLong()
                val key = STRING_KEY
                try {
                    // Helpers are fetched by id from the cache and resolved only when the cache
                    // returns null.
                    var decodeChar = MethodLookup.getCached(-212998403)
                    if (decodeChar == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 107
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val second = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                        val marker = (53784 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val nameStart: Byte = -1
                        val nameEnd = (nameStart + 1).toByte()
                        decodeChar = MethodLookup.resolve(
                            first, second, marker, 1294041955, false,
                            lookupName(nameStart, nameEnd, nameEnd.toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    chars[index] = (decodeChar as Method).invoke(null, mixed, position, key) as Char
                    var advance = MethodLookup.getCached(1863778244)
                    if (advance == null) {
                        val complex = TypedValue.complexToFloat(0)
                        advance = MethodLookup.resolve(
                            60 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                            54 - AndroidCharacter.getMirror('0').code,
                            (43249 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, and
                    // rethrowing the cause surfaces the helper's own error instead.
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters, so the result is four shorter than the transformed
            // array.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved helper method
        private fun lookupName(first: Byte, second: Byte, third: Short): String {
            // Writes 1 + last bytes, starting from 67 - third * 2 and adding each next source byte
            // to the running value. With second 0, last is 0, so one byte is written and the
            // method returns before reading source.
            var value = 67 - third * 2
            val source: ByteArray? = NAME_BYTES
            var sourceIndex = first + 4
            val last = -(second * 3)
            val result = ByteArray(1 + last)
            var index = 0
            if (source == null) {
                value = sourceIndex + last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                sourceIndex++
                index++
                value += source!![sourceIndex]
            }
        }
    }

}
