/*
 * Loads the customer's funds when the view model is created, picking one of two repository calls
 * by comparing the session's fund customer status with a string built by decode in the companion.
 * On success, either load adds every returned row to _outDataSet. It also groups the rows that
 * have a category into categories, in order of first appearance, keeps one row per subCategory in
 * each group, and posts the group titles to tabsList. The screen then calls setTabState with a tab
 * index, which publishes that group through listToShow, and onCategoryClick, which sends a
 * navigation event over channel.
 */
package app.com.brd.ui.account.wealthmanagement.investingschemes

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeCategories
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.reflect.IntPair
import lookup.MethodLookup

/**
 * Holds the loaded rows in three forms: _outDataSet keeps every row, categories keeps the
 * deduplicated groups, and tabsList carries one title per group in the same index order as
 * categories.
 */
open class InvestingSchemesViewModel : BaseViewModel() {
    /**
     * One-shot navigation events delivered through channel.
     */
    sealed class Events {
        data class NavigateToInvestingSchemes(val data: SchemeCategories) : Events()
    }

    /**
     * Created on first use, which is the first fetch started from init.
     */
    val repoAccount by lazy {
        AccountsRepoImpl()
    }

    /**
     * A channel created with default capacity is a rendezvous channel, so each send in
     * onCategoryClick suspends until a collector of channel takes the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()
    private val _listToShow = MutableLiveData<List<GetAllFundModel.OutdtDataset>>()
    val listToShow: LiveData<List<GetAllFundModel.OutdtDataset>> = _listToShow
    /**
     * Index i holds the rows for tab i, and tabsList entry i is the category of that group's first
     * row.
     */
    private val categories = ArrayList<ArrayList<GetAllFundModel.OutdtDataset>>()
    private val _tabsList = MutableLiveData<ArrayList<String?>>()
    /**
     * Keeps every returned row, including rows without a category and rows dropped as duplicate
     * subcategories, so onCategoryClick can gather all funds of a subcategory.
     */
    private var _outDataSet = ArrayList<GetAllFundModel.OutdtDataset>()
    val tabsList:LiveData<ArrayList<String?>> = _tabsList
    /**
     * Selected tab index, starting at 0 and updated only by setTabState.
     */
    val tabState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * The loader shown here is hidden inside whichever fetch runs, on both the success and the
     * error branch.
     */
    init {
        vmScopeLaunch {
            showLoader()
            // A match with the interned decoded string selects getAllFunds; any other status
            // selects getFundsData.
            if(UserSession.ublFundsCustomerStatus==decode(byteArrayOf(-107), null, 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null).intern()){
                getAllFunds()
            }else{
                getFundsData()
            }
        }
    }

    /**
     * Fetches with repoAccount.getAllFunds and builds the tab data; the cast assumes the success
     * payload is a GetAllFundModel.
     */
    private suspend fun getAllFunds() {
        when (val result = repoAccount.getAllFunds()) {
            is Result.Success -> {
                hideLoader()
                val data = result.data as GetAllFundModel
                if (data.response.isSuccessful()) {

                    val dataSet = data.outdtDataSet
                    // A null dataset posts no tabs and shows no error.
                    dataSet?.let {list ->
                        val ddd = list.toMutableList()
                        _outDataSet.addAll(list)

                        // Rows without a category get no tab but stay in _outDataSet.
                        val filteredNullCategoryList = list.filter {
                            it.category == null
                        }
                        ddd.removeAll(filteredNullCategoryList)
                        // Each pass takes the category of the first remaining row, collects all
                        // rows with that category and removes them. ddd[0] always matches itself,
                        // so every pass removes at least one row and the loop ends. For rows A1,
                        // B1, A2 the groups come out as [A1, A2] and then [B1].
                        while (ddd.isNotEmpty()) {
                            val currentList=ddd.filter {
                               it.category == ddd[0].category
                            }
                            categories.add(currentList as ArrayList<GetAllFundModel.OutdtDataset>)
                            ddd.removeAll(currentList)
                        }
                        val x = ArrayList<String?>()
                        var index = 0
                        categories.forEach {
                            val source = categories[index]
                            val toSet = HashSet<Any?>()
                            // HashSet.add returns false for a subCategory already seen, so
                            // filterTo keeps only the first row of each subCategory in list order.
                            // For subcategories x, y, x the group keeps the first x and the y; a
                            // null subCategory counts as one value.
                            val resList=source.filterTo(
                                ArrayList()
                            ) {
                                toSet.add(it.subCategory)
                            }
                            categories[index] = resList as ArrayList<GetAllFundModel.OutdtDataset>
                            // Every group holds at least the row it was built around, and its
                            // category is non-null because null-category rows were removed, so
                            // it[0] and !! hold here.
                            x.add(it[0].category!!)
                            index++
                        }
                        // postValue lets the titles reach observers from whatever thread the
                        // coroutine runs on.
                        _tabsList.postValue(x)

                    }

                }else{
                    // A failed response shows the server message, or an empty message when that is
                    // null.
                    baseEventsChannel.send(
                        BaseEvent.ShowErrorMessage(
                            (data.strReturnMessage ?: "")
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Runs the same grouping and deduplication as getAllFunds on the result of
     * repoAccount.getFundsData; a change to that processing has to be made in both methods to keep
     * the two paths consistent.
     */
    private suspend fun getFundsData() {
        when (val result =repoAccount.getFundsData()) {
            is Result.Success -> {

                hideLoader()
                val data = result.data as GetAllFundModel
                if (data.response.isSuccessful()) {

                    val dataSet = data.outdtDataSet
                    dataSet?.let {list ->
                        val ddd = list.toMutableList()
                        _outDataSet.addAll(list)

                        val filteredNullCategoryList = list.filter {
                            it.category == null
                        }
                        ddd.removeAll(filteredNullCategoryList)
                        while (ddd.isNotEmpty()) {
                            val currentList=ddd.filter {
                                it.category == ddd[0].category
                            }
                            categories.add(currentList as ArrayList<GetAllFundModel.OutdtDataset>)
                            ddd.removeAll(currentList)
                        }
                        val x = ArrayList<String?>()
                        var index = 0
                        categories.forEach {
                            val source = categories[index]
                            val toSet = HashSet<Any?>()
                            val resList=source.filterTo(
                                ArrayList()
                            ) {
                                toSet.add(it.subCategory)
                            }
                            categories[index] = resList as ArrayList<GetAllFundModel.OutdtDataset>
                            x.add(it[0].category!!)
                            index++
                        }
                        _tabsList.postValue(x)

                    }

                }else{
                    baseEventsChannel.send(
                        BaseEvent.ShowErrorMessage(
                            (data.strReturnMessage ?: "")
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }


    /**
     * position indexes categories, so it must be below the number of posted tabs. Before a load
     * succeeds categories is empty and any position throws IndexOutOfBoundsException.
     */
    fun setTabState(position: Int) {
        vmScopeLaunch {
            tabState.emit(position)
        }
        // The list is posted directly, while the tabState emit runs in a launched coroutine, so
        // listToShow may update before tabState.
        _listToShow.postValue(categories[position])
    }

    fun onCategoryClick(data: GetAllFundModel.OutdtDataset) {
        vmScopeLaunch {
            // Filters the full _outDataSet rather than the deduplicated group, so the event
            // carries every row that shares the clicked row's subCategory. A null subCategory
            // matches all rows whose subCategory is null and is passed on as an empty name.
            _channel.send(Events.NavigateToInvestingSchemes(SchemeCategories(_outDataSet.filter { it.subCategory == data.subCategory }, data.subCategory.orEmpty())))
        }
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 175
        /**
         * Source characters for decode; each call maps a copy of them through a resolved helper
         * and leaves this field unchanged.
         */
        private var cipherTable: CharArray? = charArrayOf()
        private var cipherKey: Int = 2083946012
        /**
         * Together with useByteIndices this selects which input decode reads. With both flags as
         * initialized, the bytes branch runs and chars and indices are not read.
         */
        private var useCharIndices: Boolean = true
        private var useByteIndices: Boolean = true

        // Decodes an obfuscated string from the cipher table, using helpers resolved by reflection.
        private fun decode(bytes: ByteArray?, indices: IntArray?, offset: Int, chars: CharArray?): String {
            // cursor holds the loop position and length. The first two loops never change position
            // themselves and rely on the helper invoked with cursor to move it forward, while the
            // last loop increments it directly.
            val cursor = IntPair()
            var table = cipherTable
            // An empty table gives an empty mapped copy; a null table skips mapping and makes the
            // later table!! throw.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    // Each character is passed by its code to a static method taken from the cache
                    // by id, or resolved when the cache has none, and is replaced by the Char that
                    // method returns.
                    mapped[i] = try {
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.indexOf("", '0', 0) + 49,
                                6 - ExpandableListView.getPackedPositionGroup(0L),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error; failures without a cause, such as a bad cast, are
                        // rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The key is cipherKey passed through another resolved static method and is subtracted
            // from each looked-up character code.
            val key = try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = 0
                    val second = first - 1
                    method = MethodLookup.resolve(
                        535 - (ViewConfiguration.getEdgeSlop() shr 16),
                        KeyEvent.getDeadChar(0, 0) + 3,
                        Color.red(0).toChar(),
                        1592218633,
                        false,
                        methodName(first, second, second + 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, cipherKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteIndices) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Input is read back to front: output position i takes input element length -
                    // 1 - i, adds offset to get an index into the mapped table and subtracts key
                    // from the code found there. For a three-byte input, out[0] comes from
                    // bytes[2].
                    out[cursor.position] =
                        (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = NAME_SEED and 1
                            val second = -first
                            method = MethodLookup.resolve(
                                Color.alpha(0) + 296,
                                5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                                2069550276,
                                false,
                                methodName(first, second, second + 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // This branch subtracts offset from each input character code instead of adding it.
            if (useCharIndices) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    out[cursor.position] =
                        (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = NAME_SEED and 1
                            val second = -first
                            method = MethodLookup.resolve(
                                (android.os.Process.myTid() shr 22) + 296,
                                5 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                2069550276,
                                false,
                                methodName(first, second, second + 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // The int-array branch also subtracts offset from each element.
            cursor.length = indices!!.size
            val out = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                out[cursor.position] =
                    (table!![indices[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                cursor.position++
            }
            return String(out)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // value starts from first and position from second; each later byte would add the
            // nameBytes entry at the advanced position to value.
            var value = first * 4 + 112
            var position = second + 4
            val source = nameBytes
            val twice = third * 2
            // Both call sites pass third as 0, so out has one byte and last is 0, and the loop
            // returns after its first write without reading nameBytes.
            val out = ByteArray(1 - twice)
            val last = 0 - twice
            var index = 0
            // When nameBytes is null, last is added to value; with third at 0, last is 0 and value
            // stays the same.
            if (source == null) {
                value += last
            }
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    // The String(byte[], int hibyte) constructor puts hibyte 0 in the high bits
                    // and each byte in the low bits, so every resulting char is in the range 0 to
                    // 255.
                    return java.lang.String(out, 0).toString()
                }
                index++
                value += source!![position]
            }
        }
    }

}
