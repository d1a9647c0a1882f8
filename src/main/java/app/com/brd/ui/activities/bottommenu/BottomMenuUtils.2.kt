/*
 * Drives the main screen's expandable bottom menu. The accounts, payments and services tabs each
 * toggle a MotionLayout sheet between its collapsed and expanded states and fill one shared
 * RecyclerView with that tab's MenuOption list. setDataOFBottomMenu must run before a tab is
 * opened, or the sheet shows empty lists. expandedMenuTitle records which tab's content is
 * showing, and together with isMenuExpanded it decides whether a tap collapses the sheet or only
 * swaps its content. The favourites entries go through the view model instead of a stored list.
 */
package app.com.brd.ui.activities.bottommenu

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.AddFavouriteAdapter
import app.com.brd.data.adapters.MenusAdapter
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.databinding.ActivityMainBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.activities.MainActivityViewModel
import app.com.brd.utils.extensions.setStatusBarColor
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmSemiBold
import com.veldarex.shared.extensions.findHeight
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setLeftMargin
import com.veldarex.shared.extensions.setRightMargin
import com.veldarex.shared.extensions.visible

class BottomMenuUtils(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding,
    private var viewModel: MainActivityViewModel
) {
    private lateinit var menuAdapter: MenusAdapter
    /**
     * String resource id of the tab whose list is in the sheet. It is 0 until a tab is first
     * opened and is not reset on collapse, so later taps compare against the last tab shown.
     */
    private var expandedMenuTitle: Int = 0
    /**
     * Column count given to each GridLayoutManager that updateAdapter creates.
     */
    private var spanCount: Int = 0
    private val adapterFav: AddFavouriteAdapter = AddFavouriteAdapter()
    private var mAccountMenus: ArrayList<MenuOption> = arrayListOf()
    private var mPaymentMenus: ArrayList<MenuOption> = arrayListOf()
    private var mServicesMenu: ArrayList<MenuOption> = arrayListOf()

    fun setDataOFBottomMenu(
        accountMenus: ArrayList<MenuOption>,
        paymentMenus: ArrayList<MenuOption>,
        servicesMenu: ArrayList<MenuOption>,
    ) {
        // Each list is copied into the field's own ArrayList, so later edits to the caller's lists
        // do not reach the sheet until this is called again.
        mAccountMenus.apply {
            clear()
            addAll(accountMenus)
        }
        mPaymentMenus.apply {
            clear()
            addAll(paymentMenus)
        }
        mServicesMenu.apply {
            clear()
            addAll(servicesMenu)
        }
    }

    fun clickListeners() {

        binding.tvDone.setOnClickListener {
            collapseMenu()
        }

        binding.swipeToExpandParent.setOnClickListener {
            expandMenu()
        }

        // Any tap while collapsed, or a tap on the tab already shown, toggles the sheet. A tap on
        // another tab while expanded only swaps the list and leaves the sheet open.
        binding.parentAccount.setOnClickListener {
            if (!isMenuExpanded ||
                (expandedMenuTitle == R.string.accounts_translated)
            ) {
                toggleBottomMenu(R.string.accounts_translated)
            } else {
                setUpMenuAdapter(R.string.accounts_translated)
                expandedMenuTitle = R.string.accounts_translated

            }
        }

        binding.parentPayments.setOnClickListener {
            if (!isMenuExpanded || expandedMenuTitle == R.string.payments_translated) {
                toggleBottomMenu(R.string.payments_translated)
            } else {
                setUpMenuAdapter(R.string.payments_translated)
                expandedMenuTitle = R.string.payments_translated
            }
        }
        binding.parentFav.setOnClickListener { onFavoritesClick() }
        binding.parentServices.setOnClickListener {
            if (!isMenuExpanded || expandedMenuTitle == R.string.services_translated) {
                toggleBottomMenu(R.string.services_translated)
            } else {
                setUpMenuAdapter(R.string.services_translated)
                expandedMenuTitle = R.string.services_translated
            }
        }
        binding.collapse.setOnClickListener {
            collapseMenu()
        }

        // This passes true, so setUpMenuAdapter also asks the view model to load favourites; the
        // favourites tab passes false. Both paths push a non-empty favourites list back with
        // setFavourite.
        binding.tvFavourite.setOnClickListener {
            setUpMenuAdapter(R.string.favorites, true)
            if (adapterFav.currentList.isNotEmpty()) {
                viewModel.setFavourite(adapterFav.currentList)
            }
        }
    }

    private fun onFavoritesClick() {
        setUpMenuAdapter(R.string.favorites, false)
        if (adapterFav.currentList.isNotEmpty()) {
            viewModel.setFavourite(adapterFav.currentList)
        }
    }

    // Number of grid columns that fit the screen width, at least one.
    private fun calculateAdaptiveSpanCount(context: Context, itemWidthDp: Int, itemMarginDp: Int): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // For example, a 1080 px wide screen at density 3 with 80 dp items and 10 dp margins gives
        // 1080 / (90 × 3) = 4 columns. The cast truncates, so leftover width is dropped.
        return (displayMetrics.widthPixels / ((itemWidthDp + itemMarginDp) * displayMetrics.density)).toInt()
            .coerceAtLeast(1)
    }

    private fun toggleBottomMenu(titleId: Int) {
        if (!isMenuExpanded) {
            setUpMenuAdapter(titleId)
            expandedMenuTitle = titleId
            expandMenu()
        } else {
            if (expandedMenuTitle == titleId) {
                collapseMenu()
            } else {
                setUpMenuAdapter(titleId)
                expandedMenuTitle = titleId
            }
        }
        // Runs on every path, including after a collapse, so the list view is visible whenever the
        // sheet next opens.
        binding.bottomsheetRecyclerview.visible()
    }

    fun collapseMenu() {
        binding.motionLayout.transitionToState(R.id.menuCollapse)
    }


    private fun enableSwipeTransition(enable: Boolean) {
        if (enable) binding.motionLayout.visible() else binding.motionLayout.gone()
    }

    private fun expandMenu() {
        // The MotionLayout is made visible before the transition starts, so the sheet can appear
        // even if enableSwipeTransition(false) had hidden it.
        enableSwipeTransition(true)
        binding.motionLayout.transitionToState(R.id.menuExpand)
        activity.setStatusBarColor(R.color.black_alpha_30)
    }

    /**
     * Read from the MotionLayout rather than stored, so it is true only while the layout is at the
     * menuExpand state.
     */
    val isMenuExpanded: Boolean
        get() = binding.motionLayout.currentState == R.id.menuExpand

    private fun setUpMenuAdapter(titleId: Int, shouldCallGetFavourites: Boolean = true) {
        binding.tvTitleSheet.apply {
            text = activity.getString(titleId)
            if (context.isUrduLanguage())
                changeTextTypeFaceToIbmSemiBold()
        }
        binding.tvDone.gone()
        // Any other title id leaves the list as it was and changes only the title text.
        when (titleId) {
            R.string.accounts_translated -> {
                showAddFav(false)
                updateAdapter(mAccountMenus)
            }

            R.string.payments_translated -> {
                showAddFav(false)
                updateAdapter(mPaymentMenus)
            }

            R.string.services_translated -> {
                showAddFav(false)
                updateAdapter(mServicesMenu)
            }

            R.string.favorites -> {
                showAddFav(true)
                // The grid is emptied here because this class holds no favourites list of its own.
                updateAdapter(arrayListOf())
                if (shouldCallGetFavourites) viewModel.getFavourites()
            }
        }
    }

    private fun updateAdapter(list: List<MenuOption>) {
        val recyclerView = binding.bottomsheetRecyclerview
        // GridLayoutManager is itself a LinearLayoutManager, so this check also matches an
        // existing grid, and a new grid with spanCount columns is set on every call.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
        }
        recyclerView.apply {
            setRightMargin(R.dimen._10sdp)
            setLeftMargin(R.dimen._15sdp)
            // The first time, the list is bound through bindMenuAdapter once findHeight's callback
            // runs. After that, the existing adapter is reused with an animated layout change.
            if (adapter !is MenusAdapter)
                findHeight {
                    bindMenuAdapter(recyclerView, list)
                }
            else {
                animateLayout(binding.llMenu)
                // This relies on menuAdapter having been assigned when the MenusAdapter was
                // attached, because reading an unset lateinit property throws.
                menuAdapter.updateData(list)

            }
        }
    }

}
