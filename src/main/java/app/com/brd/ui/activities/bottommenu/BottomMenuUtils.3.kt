/*
 * Drives the main screen's bottom navigation and the favourites menu sheet. The bottom bar state
 * decides the status bar colour and which of the five items looks selected. Once initialiseMenus
 * has run, favourite codes coming from the view model's LiveData are turned into menu options for
 * the sheet, with an add tile placed first; when no option is found, an add button is shown
 * instead. Both the add tile and the add button open a picker list of all menu options, each
 * marked with whether it is already a favourite. Data-binding adapters in the companion find this
 * instance through the MainActivity context and route list binding and sheet requests into it.
 */
package app.com.brd.ui.activities.bottommenu

import android.content.Intent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.com.brd.R
import app.com.brd.data.adapters.AddFavouriteAdapter
import app.com.brd.data.adapters.MenusAdapter
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.databinding.ActivityMainBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.activities.MainActivityViewModel
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.utils.extensions.setStatusBarColor
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setLeftMargin
import com.veldarex.shared.extensions.setRightMargin
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible
import java.util.ArrayList
import kotlin.math.sign

class BottomMenuUtils(private val activity: MainActivity, private val binding: ActivityMainBinding, var viewModel: MainActivityViewModel){

    private lateinit var menuAdapter : MenusAdapter
    private lateinit var menus: Menus
    /**
     * Index order here is the index used by setBottomNavSelection: 0 is home and 4 is the
     * upcoming-payments item.
     */
    private val bottomItems = listOf(
        binding.homeItem.root,
        binding.transferMenuItem.root,
        binding.billsLayout.root,
        binding.addMoneyBtn.root,
        binding.upcomingPayItem.root
    )

    private var bottomNavState = 1
    private var expandedMenuTitle = 0
    /**
     * An index inside 0..4 selects only that item on a concrete status bar, so item 2 highlights
     * the bills item. Any other index, such as 5 or -1, clears every item and uses the dashboard
     * background colour. Both paths reset expandedMenuTitle to 0 and turn swipe transitions off.
     */
    fun setBottomNavSelection(item: Int) {
        bottomNavState = item
        if (item < bottomItems.size) {
            activity.setStatusBarColor(R.color.concrete)
            bottomItems.forEachIndexed { i, it ->
                it.setAsSelected(i == item)
            }
        }
        else {
            activity.setStatusBarColor(R.color.dashboard_bg)
            bottomItems.forEach {
                it.setAsSelected(false)
            }
        }
        expandedMenuTitle = 0
        enableSwipeTransition(false)
    }

    /**
     * Read once when the instance is built; bindAdapter divides the list width by this count.
     */
    private var spanCount = activity.resources.getInteger(R.integer.menu_grid_span_count)

    private val adapterFav = AddFavouriteAdapter()
    fun initialiseMenus() {
        // Must run before any favourites or picker code, because menus is lateinit. Without camera
        // support, Menus is built with camera entries filtered out.
        menus = if (DeviceFeatureSupportUtils.isCameraSupported) Menus(activity) else Menus(activity, filterCamera = true)

        addObservers()
    }

    private fun showFavouritesSheet(view: View) {
        showAddFavouritesList()
        showAddFav(false)
        binding.bottomsheetRecyclerview.visible()
    }

    private fun handleFavourites(list: ArrayList<String>?) {
        // A null emission throws here because of the non-null assertion. Codes with no matching
        // option are dropped, so a list of three codes where one is unknown gives two tiles plus
        // the add tile.
        val items = createMenuOptions(list!!)
        if (items.isNotEmpty()) {
            binding.bottomsheetRecyclerview.visible()
            showAddFav(false)
            // The add tile always takes index 0, ahead of the fetched favourites.
            items.add(0, getAddFavItem())
            updateAdapter(items)
        } else {
            showAddFav(true)
            binding.bottomsheetRecyclerview.gone()
            // The listener is set again on each empty result; the later one replaces the earlier.
            binding.btnAddFav.setSingleClickListener {
                showFavouritesSheet(
                    it
                )
            }
        }
    }

    private fun showAddFav(show: Boolean) {
        binding.btnAddFav.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvAddFav.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showAddFavouritesList() {
        binding.tvTitleSheet.text = activity.getString(R.string.add_favourites)
        // Each call swaps the sheet's list to a vertical layout with 18sdp side margins and the
        // favourites picker adapter, replacing the grid adapter set by bindAdapter.
        binding.bottomsheetRecyclerview.run {
            setRightMargin(R.dimen._18sdp)
            setLeftMargin(R.dimen._18sdp)
            layoutManager = LinearLayoutManager(context)
            adapter = adapterFav
        }
        // options whose code matches one of these are left out
        val list = menus.all
            .filter {
                it.code != (arrayOfNulls<Any>(1).also { out ->
                    decodeCharString(
                        ViewConfiguration.getKeyRepeatDelay() shr 16,
                        charArrayOf('\u8f71', '\u8f43', '\ubc7c', '\uca5a', '\u5c2e', '\ub033', '\u43f6', '\u218c'),
                        out
                    )
                }[0] as String).intern()
                        && it.code != (arrayOfNulls<Any>(1).also { out ->
                    decodeByteString(true, byteArrayOf(1, 1, 0, 1), intArrayOf(0, 4, 0, 3), out)
                }[0] as String).intern()
                        && it.code != (arrayOfNulls<Any>(1).also { out ->
                    decodeByteString(true, null, intArrayOf(4, 4, 96, 1), out)
                }[0] as String).intern()
                        && it.code != (arrayOfNulls<Any>(1).also { out ->
                    decodeByteString(false, byteArrayOf(0, 1, 0, 1), intArrayOf(8, 4, 0, 3), out)
                }[0] as String).intern()
            }
        // Flags are written onto the shared MenuOption objects from menus.all, so they hold
        // whatever the view model's favourites contained when the picker was last opened.
        list.forEach {
            it.isFavourite = viewModel.favourites.contains(it.code)
        }
        adapterFav.submitList(list)
        binding.tvDone.visible()
        // Animates the sheet into its new size as the picker list appears.
        animateLayout(binding.llMenu)
    }

    fun setFavouriteError() {
        // Reopens the picker so the user sees the list again after a failed save.
        showAddFavouritesList()
    }

    private fun addObservers() {
        // Bound to the activity lifecycle, so results arrive only while the activity is started.
        viewModel.favouritesFromApi.observe(activity) {
            handleFavourites(it)
        }

    }
    /**
     * Builds the leading tile with the edit icon; its click opens the same picker as the add
     * button.
     */
    private fun getAddFavItem() = MenuOption(
        R.drawable.ic_icon_button_edit,
        (arrayOfNulls<Any>(1).also { out ->
            decodeCharString(
                ViewConfiguration.getLongPressTimeout() shr 16,
                charArrayOf('\uc59b', '\uc5dd', '\ueda3', '\u9be3', '\u0d3b', '\ue124', '\u2fd5', '\u4da5', '\u1dfc', '\ud5a4', '\u25ff'),
                out
            )
        }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also { out ->
            decodeCharString(
                ExpandableListView.getPackedPositionForGroup(0).sign,
                charArrayOf('\u45ec', '\u45dc', '\u9b5e', '\uf68b', '\uc12e'),
                out
            )
        }[0] as String).intern()
    ) { addFavItemClick() }

    private fun addFavItemClick() {
        showAddFavouritesList()
    }

    /**
     * Keeps the order of the incoming codes and skips any code that menus does not know.
     */
    private fun createMenuOptions(list: ArrayList<String>): ArrayList<MenuOption> {
        val itemsFromApi = ArrayList<MenuOption>()

        list.forEach { item ->
            val menuOption = menus.getMenuOption(item)
            if (menuOption != null)
                itemsFromApi.add(menuOption)
        }

        return itemsFromApi
    }

    fun favouritesFetched() {
    }

    private fun bindAdapter(view: RecyclerView, menuOptions: List<MenuOption>) {

        val margin = activity.resources.getDimensionPixelSize(R.dimen._8sdp) //left and right margin equal

        // Width is split evenly after taking one margin per column: a 1080px list, 24px margin and
        // 4 columns give (1080 - 96) / 4 = 246px per item.
        val itemWidth = (view.width - margin * spanCount) / spanCount

        // A new adapter is created on each bind and replaces the stored one.
        menuAdapter = MenusAdapter(itemWidth)
        view.adapter = menuAdapter
        menuAdapter.updateData(menuOptions)
        if (isMenuExpanded()) {
            animateLayout(binding.llMenu)
        }
    }

    private fun animateLayout(layout: ConstraintLayout) {
        val menuConstraintSet = ConstraintSet()
        // Constraints are copied from the activity_main layout resource, so applying them returns
        // llMenu to the layout's XML constraints.
        menuConstraintSet.clone(activity, R.layout.activity_main)
        val transition = ChangeBounds().apply { duration = 200 }
        // The delayed transition has to start before applyTo so that the bounds change is recorded
        // and animated over 200 ms.
        TransitionManager.beginDelayedTransition(layout, transition)
        menuConstraintSet.applyTo(layout)
    }

    /**
     * Forwards the pair unchanged to the shared analytics provider.
     */
    fun sendUIEvent(pair: Pair<String,String>) {
        AnalyticsProvider.analytics.sendUIEvents(pair)
    }

    private fun startProfileManagementActivity() {
        val mIntent = Intent(activity, ProfileManagementActivity::class.java)
        mIntent.putExtra(
            (arrayOfNulls<Any>(1).also { out ->
                decodeCharString(
                    ViewConfiguration.getMaximumFlingVelocity() shr 16,
                    charArrayOf('\u2e5f', '\u2e2c', '\u3f4a', '\u4928', '\u4397', '\uafda', '\ub219', '\ud029', '\uf673', '\u0719',
                        '\u6b3a', '\u88e6', '\u9e9c', '\u6f9a', '\u336f', '\ua085', '\ua736', '\ub642', '\uda87', '\u593c',
                        '\u4f51'),
                    out
                )
            }[0] as String).intern(),
            3
        )
        // Starts the profile screen with the integer 3 stored under the extra key.
        activity.startActivity(mIntent)
    }


    companion object {

        // key and character table read when decoding the encoded strings
        private var decodeKey = 0L
        private var decodeTable: CharArray? = null

        @JvmStatic
        internal fun initDecodeTables() {
            // Both fields are assigned together, and each call replaces any earlier values.
            decodeKey = -2431163346683237298L
            decodeTable = charArrayOf('\u6ba6', '\u6b8e', '\u6b8f', '\u6b8b', '\u6b2c', '\u6b28', '\u6b2f',
                '\u6b2e', '\u6ba6', '\u6b8e', '\u6b8a', '\u6b8a')
        }

        @JvmStatic
        @BindingAdapter(value = ["bindMenuList"])
        fun bindAdapter(view: RecyclerView, menuOptions: List<MenuOption>?) {
            // A null list is ignored. The cast assumes the RecyclerView was inflated with a
            // MainActivity context; if bottomUtils is null, nothing is bound.
            menuOptions?.let {
                val bottomMenuUtils = (view.context as MainActivity).bottomUtils
                bottomMenuUtils?.bindAdapter(view, menuOptions)
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["bindFavourites"])
        fun showFavouritesSheet(view: ImageView?, shouldShow: String?) {
            // A null value does nothing, but a null view or a missing bottomUtils throws because
            // of the non-null assertions.
            shouldShow?.let {
                val bottomMenuUtils = (view!!.context as MainActivity).bottomUtils
                // Both branches open the picker; the matching branch also hides the add button and
                // shows the sheet's list.
                if (shouldShow == FEATURE_SHOW_ADD_AS_FAV) {
                    bottomMenuUtils!!.showFavouritesSheet(view)
                } else {
                    bottomMenuUtils!!.addFavItemClick()
                }
            }
        }
    }


}
