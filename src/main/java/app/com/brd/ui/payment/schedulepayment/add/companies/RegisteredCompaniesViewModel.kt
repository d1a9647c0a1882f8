/*
 * Loads the payees a user has registered for a scheduled payment, filters them and hands them to
 * the screen. At construction the ScheduleContent is read out of the SavedStateHandle into item.
 * getItems then picks the bills path or the fund-transfer path from its type. Each path shows the
 * loader and fetches through PaymentsRepoImpl. It keeps only rows whose access keys fit the
 * selected name and posts them to filteredItems, or sends an RCEvent on a channel read as the
 * rcEvents flow. The compared keys are rebuilt at run time by companion decoders that call static
 * methods fetched from MethodCache by reflection.
 */
package app.com.brd.ui.payment.schedulepayment.add.companies

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.FTType
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import protection.IndexCursor
import protection.KeyedCursor
import protection.MethodCache
import protection.ShiftCursor
import java.lang.reflect.Method

/**
 * Requires the SavedStateHandle to hold a ScheduleContent under the decoded key; init throws a
 * NullPointerException otherwise, so no instance exists without it.
 */
class RegisteredCompaniesViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /* MARK: - SealedClass for Fragment Events */
    sealed class RCEvent {
        /**
         * Sent whenever filtering leaves no rows; the empty list is still posted to filteredItems
         * afterwards, so observers receive both.
         */
        data object NoDataFound : RCEvent()
        /**
         * Carries either the server's strReturnMessage (an empty string when it is null) after an
         * unsuccessful response, or the error text of a Result.Error.
         */
        data class ShowErrorMessage(val msg: String) : RCEvent()
        /**
         * Emitted only by onItemClicked, and only for SelectedRegisteredCompany items.
         */
        data class NavigateToPaymentScreen(val item: SelectedRegisteredCompany) : RCEvent()
    }

    /* MARK: - Main Repository Object */
    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }


    /* MARK: - Storing Data of type ScheduleContent into Live Data */
    internal val item: LiveData<ScheduleContent>

    /* MARK: - Storing Data of type Any into Live Data which will be later on used in Recycler Adapter */
    private val _filteredItems: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Typed List<Any> because the bills path posts SGPayToAccount.Table rows and the transfer path
     * posts ScheduleTransferDropdown.PayTo rows into the same LiveData.
     */
    internal val filteredItems: LiveData<List<Any>> = _filteredItems
    /**
     * Set only by getRegisteredAccounts, from any Result.Success, before the response's own
     * success flag is checked; it stays null on the bills path.
     */
    internal var scheduleTransferDropdown: ScheduleTransferDropdown? = null

    /* MARK: - Defining new Channel of RCEvent Type which will link our Activity with the ViewModel */
    internal val rcEventsChannel = Channel<RCEvent>()
    /**
     * Channel() has no buffer, so every send in this class suspends until a collector of this flow
     * takes the event; receiveAsFlow hands each event to just one collector, so two collectors
     * would split the events between them.
     */
    val rcEvents = rcEventsChannel.receiveAsFlow()


    /* MARK: - Getting previous screen Data from savedStateHandle on Init Function of the ViewModel */
    init {
        // item is declared without an initializer and is assigned exactly once here. The key comes
        // from decodeKey and is interned, and the !! turns a missing entry into a
        // NullPointerException during construction.
        item = MutableLiveData<ScheduleContent>().apply {
            value = savedStateHandle.get<ScheduleContent>(
                decodeKey(
                    View.combineMeasuredStates(0, 0) + 176,
                    charArrayOf(),
                    TextUtils.indexOf("", '0', 0, 0) + 5,
                    Color.rgb(0, 0, 0) + 16777217,
                    false
                ).intern()
            )!!
        }
        // Must come after item is assigned, since both fetch paths read getItem().value to choose
        // the path and the filter name.
        getItems()
    }

    /**
     * Any type other than SPType.BILLS, including a null item value, falls to the transfer path.
     * Both callees return their own vmScopeLaunch result, so the fetch runs in a further block
     * launched from this one.
     */
    private fun getItems() = vmScopeLaunch {
        //if the type is bills, then call method getRegisteredBills()
        if (getItem().value?.type == SPType.BILLS) {
            getRegisteredBills()
        } else {
            // if the type is transfer funds, then call method getRegisteredAccounts()
            getRegisteredAccounts()
        }
    }

    /**
     * showLoader runs before the request, and hideLoader is the first call in both the Success and
     * the Error branch, so the loader is hidden before any event is sent.
     */
    private fun getRegisteredBills() = vmScopeLaunch {
        showLoader()

        val response = repoPay.scheduleGetPayToAccount()

        when (response) {
            is Result.Success -> {
                hideLoader()
                // Unchecked cast: data of any other type throws ClassCastException inside the
                // launched block.
                val dataObject = response.data as SGPayToAccount
                // On a reported failure nothing is posted to filteredItems, so observers keep the
                // previous list and receive only the error event.
                if (dataObject.response.isSuccessful()) {
                    // payToAccount must be non-null on a successful response or !! throws. A null
                    // list, by contrast, ends the block silently with no post and no event.
                    val table = dataObject.payToAccount!!.list
                    if (table != null) {   /* If List Found */
                        // The selected name decides which single filter case applies to every row.
                        // A name matching no BillType value leaves the list empty, which leads to
                        // NoDataFound. name!! throws when the item or its name is null.
                        val sPayToList: ArrayList<SGPayToAccount.Table> = getItem().value?.name!!.let { name ->
                            val list = arrayListOf<SGPayToAccount.Table>()
                            // Rows keep their server order. Each key is decoded again for every
                            // row, and intern() does not change the outcome of == here, because
                            // Kotlin's == on strings compares contents.
                            table.forEach { item ->
                                when (name) {
                                    BillType.UTILITY_BILL.value -> {
                                        if (item.tcAccessKey == decodeBillKey(
                                                View.resolveSizeAndState(0, 0, 0) + 216,
                                                charArrayOf(),
                                                Process.getGidForName("") + 4,
                                                (ViewConfiguration.getEdgeSlop() shr 16) + 3,
                                                false
                                            ).intern()
                                        ) {
                                            list.add(item)
                                        }
                                    }

                                    // Mobile bills need both tests: the tcAccessKey must equal one
                                    // key and the accessKey must contain a second one. accessKey
                                    // is dereferenced only for rows that passed the first test.
                                    BillType.MOBILE_BILL.value -> {
                                        if (item.tcAccessKey == decodeBillKey(
                                                TextUtils.indexOf("", "", 0) + 211,
                                                charArrayOf('\ufffa', '\u0007'),
                                                View.combineMeasuredStates(0, 0) + 2,
                                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1,
                                                false
                                            ).intern()
                                        ) {
                                            if (item.accessKey!!.contains(
                                                    decodeBillKeyLong(
                                                        63743 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                                        charArrayOf()
                                                    ).intern()
                                                )
                                            ) {
                                                list.add(item)
                                            }
                                        }
                                    }

                                    // Same single equality test as the utility case, but the key
                                    // is built with the reverse flag set.
                                    BillType.ISP_BILL.value -> {
                                        if (item.tcAccessKey == decodeBillKey(
                                                View.resolveSizeAndState(0, 0, 0) + 217,
                                                charArrayOf(),
                                                3 - (Process.myPid() shr 22),
                                                KeyEvent.getModifierMetaStateMask().toByte() + 3,
                                                true
                                            ).intern()
                                        ) {
                                            list.add(item)
                                        }
                                    }

                                    // A row qualifies if its tcAccessKey equals either of two
                                    // keys, one from decodeBillKey and one from decodeBillKeyLong.
                                    // The second key is decoded only when the first comparison
                                    // fails.
                                    BillType.UBL_BILL.value -> {
                                        if (item.tcAccessKey == decodeBillKey(
                                                Drawable.resolveOpacity(0, 0) + 213,
                                                charArrayOf(),
                                                5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                                3 - TextUtils.indexOf("", '0', 0, 0),
                                                true
                                            ).intern()
                                            || item.tcAccessKey == decodeBillKeyLong(
                                                20357 - ExpandableListView.getPackedPositionGroup(0L),
                                                charArrayOf()
                                            ).intern()
                                        ) {
                                            list.add(item)
                                        }
                                    }
                                    // A row qualifies when its tcAccessKey matches and its
                                    // accessKey contains one substring, or when its accessKey
                                    // contains another substring whatever its tcAccessKey. Because
                                    // || evaluates its right side only when the left is false, the
                                    // accessKey!! there runs for every row that fails the first
                                    // group.
                                    BillType.MOBILE_TOP_UP.value -> {
                                        if ((item.tcAccessKey == decodeBillKey(
                                                Process.getGidForName("") + 212,
                                                charArrayOf('\ufffa', '\u0007'),
                                                2 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                                1 - (ViewConfiguration.getEdgeSlop() shr 16),
                                                false
                                            ).intern()
                                                    && item.accessKey!!.contains(
                                                decodeBillKey(
                                                    SystemClock.elapsedRealtime().compareTo(0L) + 215,
                                                    charArrayOf(),
                                                    (ViewConfiguration.getScrollBarSize() shr 8) + 3,
                                                    ExpandableListView.getPackedPositionChild(0L) + 4,
                                                    false
                                                ).intern()
                                            ))
                                            || item.accessKey!!.contains(
                                                decodeBillKey(
                                                    268 - AndroidCharacter.getMirror('0').code,
                                                    charArrayOf(),
                                                    (ViewConfiguration.getEdgeSlop() shr 16) + 5,
                                                    4 - TextUtils.lastIndexOf("", '0'),
                                                    true
                                                ).intern()
                                            )
                                        ) {
                                            list.add(item)
                                        }
                                    }

                                    // Matched against a key from the long-valued decoder rather
                                    // than the shift-and-rotate one.
                                    BillType.WIZ_TOP_UP.value -> {
                                        if (item.tcAccessKey == decodeBillKeyLong(
                                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 48731,
                                                charArrayOf()
                                            ).intern()
                                        ) {
                                            list.add(item)
                                        }
                                    }

                                    // Same single equality test as the WIZ_TOP_UP case, with a
                                    // different key.
                                    BillType.DONATION.value -> {
                                        if (item.tcAccessKey == decodeBillKeyLong(
                                                11887 - KeyEvent.keyCodeFromString(""),
                                                charArrayOf()
                                            ).intern()
                                        ) {
                                            list.add(item)
                                        }
                                    }
                                }
                            }
                            list
                        }
                        // With the unbuffered channel this send suspends until the screen collects
                        // it, so the empty list below is posted only after NoDataFound has been
                        // received.
                        if (sPayToList.isEmpty()) {
                            rcEventsChannel.send(RCEvent.NoDataFound)
                        }

                        /* Posting Filtered Data in LiveData to be used in Adapter */
                        _filteredItems.postValue(sPayToList)
                    }
                } else {
                    // strReturnMessage may be null; orEmpty sends an empty message instead of
                    // failing.
                    rcEventsChannel.send(RCEvent.ShowErrorMessage(dataObject.strReturnMessage.orEmpty()))
                }
            }
            is Result.Error -> {
                hideLoader()
                // On Result.Error the repository's error text is forwarded as it is.
                rcEventsChannel.send(RCEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * Mirrors getRegisteredBills for fund transfers, with two filter cases instead of seven, and
     * it keeps the raw response in scheduleTransferDropdown.
     */
    private fun getRegisteredAccounts() = vmScopeLaunch {
        showLoader()

        when (val response = repoPay.scheduleTransferDropdown()) {
            is Result.Success -> {
                hideLoader()
                // Unchecked cast: data of any other type throws ClassCastException inside the
                // launched block.
                val dataObject = response.data as ScheduleTransferDropdown
                // Stored before isSuccessful is checked, so an unsuccessful response also replaces
                // the earlier value.
                scheduleTransferDropdown = dataObject /* Storing Scheduled Transfer */
                if (dataObject.response.isSuccessful()) {
                    //creating a table list of items from API Response to be used in Adapter
                    val table = dataObject.payAnyOneDropdown!!.payToList
                    if (table != null) {
                        // name!! throws when the item or its name is null; a name matching neither
                        // FTType value yields an empty list.
                        val list: ArrayList<ScheduleTransferDropdown.PayTo> =
                            getItem().value?.name!!.let { name ->
                                val sPayToList = arrayListOf<ScheduleTransferDropdown.PayTo>()
                                table.forEach { item ->
                                    when (name) {
                                        // The CNIC and OTHERS cases compare ttAccessKey with keys
                                        // decoded from identical arguments, one by equality and
                                        // one by inequality. Together they split the rows, so each
                                        // row fits exactly one of the two names.
                                        FTType.TRANSFER_FUNDS_CNIC.value -> {
                                            if (item.ttAccessKey == decodeAccountKey(
                                                    intArrayOf(),
                                                    byteArrayOf(),
                                                    false
                                                ).intern()
                                            ) {
                                                sPayToList.add(item)
                                            }
                                        }

                                        FTType.TRANSFER_FUNDS_OTHERS.value -> {
                                            if (item.ttAccessKey != decodeAccountKey(
                                                    intArrayOf(),
                                                    byteArrayOf(),
                                                    false
                                                ).intern()
                                            ) {
                                                sPayToList.add(item)
                                            }
                                        }
                                    }
                                }
                                sPayToList
                            }

                        // As on the bills path, this send suspends until collected, and the list,
                        // empty or not, is posted after it.
                        if (list.isEmpty()) {
                            rcEventsChannel.send(RCEvent.NoDataFound)
                        }
                        /* Posting Filtered Data in LiveData to be used in Adapter */
                        _filteredItems.postValue(list)
                    }
                } else {
                    // strReturnMessage may be null; orEmpty sends an empty message instead of
                    // failing.
                    rcEventsChannel.send(RCEvent.ShowErrorMessage(dataObject.strReturnMessage.orEmpty()))
                }
            }
            is Result.Error -> {
                // On Result.Error the repository's error text is forwarded as it is.
                hideLoader()
                rcEventsChannel.send(RCEvent.ShowErrorMessage(response.error))
            }
        }

    }

    /**
     * Returns the same LiveData instance as item; both fetch paths read it through this accessor.
     */
    fun getItem() = item
    /**
     * Returns filteredItems itself, not a copy.
     */
    fun getFilteredItems() = filteredItems


    /**
     * Items of any other type are ignored and produce no event.
     */
    fun onItemClicked(item: Any) = vmScopeLaunch {
        when (item) {   //checking type of Item
            is SelectedRegisteredCompany -> {   // if Type is of selected SelectedRegisteredCompany Type, then send NavigateToPaymentScreen Event
                rcEventsChannel.send(RCEvent.NavigateToPaymentScreen(item))
            }
        }
    }

    /**
     * The tables and constants here are inputs to the decoders and the name builders, which only
     * read them.
     */
    companion object {
        /* Seed tables and keys used by the string decoders below */
        private val METHOD_NAME_TABLE = byteArrayOf()
        /**
         * Only its low three bits are used, as the starting byte handed to methodName in
         * decodeKey's cursor-advance lookups.
         */
        private const val METHOD_NAME_SEED = 249
        /**
         * Passed unchanged as the second int argument of decodeKey's per-char method.
         */
        private const val KEY_SHIFT = -1215772562
        private val BILL_METHOD_NAME_TABLE = byteArrayOf()
        /**
         * Passed unchanged as the second int argument of decodeBillKey's per-char method.
         */
        private const val BILL_KEY_SHIFT = -1215772512
        /**
         * XORed with a literal constant in decodeBillKeyLong, and that result is XORed into every
         * long its per-char method returns.
         */
        private const val BILL_LONG_KEY = 3922625517872841651L
        private val ACCOUNT_METHOD_NAME_TABLE = byteArrayOf()
        /**
         * Only its low three bits are used, as the first argument to accountMethodName in
         * decodeAccountKey's cursor-advance lookup.
         */
        private const val ACCOUNT_METHOD_NAME_SEED = 97
        /**
         * Every entry is passed through a per-char method on each decodeAccountKey call before a
         * slice is taken from it.
         */
        private val ACCOUNT_CIPHER_TABLE = charArrayOf()

        /* Rebuilds an encoded string: shifts every char, rotates the result and optionally reverses it */
        private fun decodeKey(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // For each index below length, the char is first set to offset plus the source char's
            // code, then replaced by a static (Int, Int) -> Char method applied with KEY_SHIFT.
            // data needs at least length entries and rotation may not exceed length, or the array
            // reads and copies throw.
            val cursor = ShiftCursor()
            var chars = CharArray(length)
            cursor.position = 0
            // The loop body has no increment; the loop ends only because the second reflective
            // call, given the cursor twice, moves cursor.position forward.
            while (cursor.position < length) {
                cursor.current = data[cursor.position]
                chars[cursor.position] = (offset + cursor.current.code).toChar()
                val index = cursor.position
                val encoded = chars[index]
                val shift = KEY_SHIFT
                chars[index] = try {
                    // MethodCache.lookup is tried first, and resolve runs only when it returns
                    // null. Its integer and char arguments come from platform calls, some passed
                    // through -1/0/1 sign tests.
                    var method = MethodCache.lookup(590080652)
                    if (method == null) {
                        val windowSlop = 448 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val low: Byte = 0
                        method = MethodCache.resolve(
                            windowSlop,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                            (59491 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            -1656254702, false, methodName(low.toInt(), low, low),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, shift) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception, and a throwable without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // Called with the cursor as both arguments and its result ignored; its effect on
                // the cursor is what advances the loop.
                try {
                    var method = MethodCache.lookup(-490233314)
                    if (method == null) {
                        val firstLength = PointF.length(0.0f, 0.0f)
                        val secondLength = PointF.length(0.0f, 0.0f)
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val high = (METHOD_NAME_SEED and 7).toByte()
                        val low = (high - 1).toByte()
                        method = MethodCache.resolve(
                            (if (firstLength > 0.0f) 1 else if (firstLength == 0.0f) 0 else -1) + 508,
                            3 - (if (secondLength > 0.0f) 1 else if (secondLength == 0.0f) 0 else -1),
                            (keyTimeout.compareTo(0L) + 22440).toChar(),
                            1554761600, false, methodName(high.toInt(), low, low),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by rotation places: index 0 receives copy[rotation] and the first
            // rotation chars move to the end. For length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so with both set abcde becomes cdeab and then baedc.
            // This loop also depends on the reflective call to advance cursor.position.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    try {
                        var method = MethodCache.lookup(-490233314)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val high = (METHOD_NAME_SEED and 7).toByte()
                            val low = (high - 1).toByte()
                            method = MethodCache.resolve(
                                509 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                3 - TextUtils.indexOf("", ""),
                                (22441 - View.resolveSize(0, 0)).toChar(),
                                1554761600, false, methodName(high.toInt(), low, low),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /* Same scheme as decodeKey, with the key of the bill filters */
        private fun decodeBillKey(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // Same steps as decodeKey, with BILL_KEY_SHIFT as the per-char argument and
            // billMethodName supplying method names. It uses the same two lookup ids as decodeKey.
            val cursor = ShiftCursor()
            var chars = CharArray(length)
            cursor.position = 0
            // No increment here either; the second reflective call moves cursor.position forward.
            while (cursor.position < length) {
                cursor.current = data[cursor.position]
                chars[cursor.position] = (offset + cursor.current.code).toChar()
                val index = cursor.position
                val encoded = chars[index]
                val shift = BILL_KEY_SHIFT
                chars[index] = try {
                    var method = MethodCache.lookup(590080652)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val low: Byte = 0
                        val below = (low - 1).toByte()
                        method = MethodCache.resolve(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 447,
                            6 - TextUtils.getCapsMode("", 0, 0),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 59491).toChar(),
                            -1656254702, false,
                            billMethodName(low.toInt(), below.toInt(), (below + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, shift) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the exception raised inside the invoked method
                    // rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodCache.lookup(-490233314)
                    if (method == null) {
                        val low: Byte = 0
                        val below = (low - 1).toByte()
                        method = MethodCache.resolve(
                            508 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            3 - Color.red(0),
                            ((Process.myPid() shr 22) + 22441).toChar(),
                            1554761600, false,
                            billMethodName(low.toInt(), below.toInt(), (-below).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Same left rotation as in decodeKey; rotation must not exceed length, or arraycopy
            // throws.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            // Reversal after rotation; its loop advances only through the reflective call below.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    try {
                        var method = MethodCache.lookup(-490233314)
                        if (method == null) {
                            val low: Byte = 0
                            val below = (low - 1).toByte()
                            method = MethodCache.resolve(
                                508 - TextUtils.indexOf("", ""),
                                ExpandableListView.getPackedPositionChild(0L) + 4,
                                (TextUtils.indexOf("", '0') + 22442).toChar(),
                                1554761600, false,
                                billMethodName(low.toInt(), below.toInt(), (-below).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /* Rebuilds an encoded string from per-char long values */
        private fun decodeBillKeyLong(key: Int, data: CharArray): String {
            // Unlike the shift-and-rotate decoders, the length comes from data itself, and the key
            // is stored on a KeyedCursor that the reflective methods receive. Each char maps
            // through a static (Int, Any, Any) -> Long method.
            val cursor = KeyedCursor()
            cursor.key = key
            val length = data.size
            val values = LongArray(length)
            cursor.position = 0
            // First pass fills values, and like the other loops it advances only through the
            // second reflective call.
            while (cursor.position < data.size) {
                val index = cursor.position
                val encoded = data[cursor.position]
                val decoded = try {
                    var method = MethodCache.lookup(-80743950)
                    if (method == null) {
                        // These resolve calls pass an empty method name, unlike the decoders that
                        // build names from tables.
                        method = MethodCache.resolve(
                            35 - TextUtils.lastIndexOf("", '0', 0),
                            TextUtils.indexOf("", '0', 0, 0) + 7,
                            (36910 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is the same for every position, since both operands are constants.
                values[index] = decoded xor (BILL_LONG_KEY xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodCache.lookup(2115236661)
                    if (method == null) {
                        val first = Color.green(0) + 30
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodCache.resolve(
                            first,
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass narrows each long: toInt keeps the low 32 bits and toChar the low 16, so
            // 0x10041 becomes the char with code 0x41.
            val chars = CharArray(length)
            cursor.position = 0
            // Advances only through the reflective call, as in the first pass.
            while (cursor.position < data.size) {
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    var method = MethodCache.lookup(2115236661)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.lastIndexOf("", '0') + 31,
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            Color.argb(0, 0, 0, 0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /* Rebuilds an encoded string from a slice of the cipher table: layout holds start, length, shift and rotation */
        private fun decodeAccountKey(layout: IntArray, flags: ByteArray, reverse: Boolean): String {
            // layout must hold at least four ints (start, length, shift, rotation), flags at least
            // length bytes, and start plus length may not exceed the table size, or the reads and
            // the arraycopy throw.
            val cursor = IndexCursor()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            val table = ACCOUNT_CIPHER_TABLE
            val source = CharArray(table.size)
            // The whole table goes through a static (Int) -> Char method on every call, even
            // though only the slice from start is used afterwards.
            for (index in table.indices) {
                val encoded = table[index]
                source[index] = try {
                    var method = MethodCache.lookup(848394456)
                    if (method == null) {
                        val high: Byte = 2
                        val low = (high - 2).toByte()
                        method = MethodCache.resolve(
                            78 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (Process.myTid() shr 22) + 6,
                            (Color.alpha(0) + 10756).toChar(),
                            -1929568954, false,
                            accountMethodName(high.toShort(), low, (low - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            val mixed = CharArray(length)
            cursor.position = 0
            // previous carries the last output char into the next step, starting at code 0. Each
            // output therefore depends on all earlier ones, and the chars must be processed in
            // order.
            var previous = '\u0000'
            while (cursor.position < length) {
                val index = cursor.position
                val encoded = chars[cursor.position]
                // A flag of 1 selects one combining method and any other value selects a second;
                // both take the current char and the previous output.
                if (flags[cursor.position].toInt() == 1) {
                    mixed[index] = try {
                        var method = MethodCache.lookup(-712647920)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val elapsed = SystemClock.elapsedRealtime()
                            val low: Byte = 0
                            method = MethodCache.resolve(
                                zoomTimeout.compareTo(0L) + 483,
                                elapsed.compareTo(0L) + 5,
                                (View.resolveSize(0, 0) + 33512).toChar(),
                                1810480782, false,
                                accountMethodName(low.toShort(), low, (low - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encoded.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    mixed[index] = try {
                        var method = MethodCache.lookup(2099920266)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodCache.resolve(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 72,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                (18000 - TextUtils.lastIndexOf("", '0')).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encoded.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // previous takes the newly produced char, not the input char.
                previous = mixed[cursor.position]
                // As in the other decoders, this call advances cursor.position; the loop has no
                // increment of its own.
                try {
                    var method = MethodCache.lookup(541561906)
                    if (method == null) {
                        val first = 460 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val high = (ACCOUNT_METHOD_NAME_SEED and 7).toByte()
                        val low = (high - 1).toByte()
                        method = MethodCache.resolve(
                            first,
                            threadTime.compareTo(-1L) + 5,
                            (54379 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            -1641287252, false,
                            accountMethodName(high.toShort(), low, (low - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = mixed
            // Same left rotation: for length 4 and rotation 1, wxyz becomes xyzw. Here the
            // rotation is not stored on the cursor.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // This reversal loop increments the cursor itself and makes no reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Applied last, after rotation and reversal. With shift 3 each char code drops by 3,
            // so d becomes a. A shift of 0 or less leaves the chars unchanged.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - shift
                    cursor.position++
                }
            }
            return String(chars)
        }

        /* Builds the name of a decoding method for decodeKey */
        private fun methodName(first: Int, second: Byte, third: Byte): String {
            // Produces third*4 + 1 bytes. The first is 99 - first, and each later byte is the
            // previous one minus the next table entry, reading from index 4 - second*3 upward.
            // Bytes are widened as unsigned, so every char code lies between 0 and 255.
            var value = 99 - first
            val last = third * 4
            val table = METHOD_NAME_TABLE
            var tableIndex = 3 - second * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The index is bumped before the table is read, which is why the first read lands
                // one past the starting value.
                tableIndex++
                bytes[index] = value.toByte()
                val next = index + 1
                // Exits after writing the byte at index last, so with third 0 the result has a
                // single char and the table is never read.
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -table[tableIndex] + value
                index = next
            }
        }

        /* Builds the name of a decoding method for decodeBillKey */
        private fun billMethodName(first: Int, second: Int, third: Short): String {
            // Builds 1 - first*3 bytes. The first is 99 - third, and each later byte subtracts the
            // next table entry, reading from index second + 5 upward. Chars are unsigned byte
            // values.
            var value = 99 - third
            val size = 1 - first * 3
            val table = BILL_METHOD_NAME_TABLE
            var tableIndex = second + 4
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                tableIndex++
                bytes[index] = value.toByte()
                // The exit test uses the already incremented index, so exactly size bytes are
                // written.
                if (++index == size) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -table[tableIndex] + value
            }
        }

        /* Builds the name of a decoding method for decodeAccountKey */
        private fun accountMethodName(first: Short, second: Byte, third: Byte): String {
            // Builds 1 - second*3 bytes starting from first*2 + 102. Unlike the other builders,
            // each later byte adds the next table entry instead of subtracting it, reading from
            // index third + 5 upward.
            var tableIndex = third + 4
            val step = second * 3
            var value = first * 2 + 102
            val table = ACCOUNT_METHOD_NAME_TABLE
            val bytes = ByteArray(1 - step)
            val last = 0 - step
            var index = 0
            while (true) {
                tableIndex++
                bytes[index] = value.toByte()
                val next = index + 1
                // last equals the array size minus one, so every byte is written exactly once
                // before returning.
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = table[tableIndex] + value
                index = next
            }
        }
    }

}
