/*
 * Wraps an inflated selection layout as a single-choice dropdown: tapping the header toggles a
 * list of strings, and picking a row writes the chosen string into the header text. The selected
 * index is never stored; it is recomputed from the header text by looking it up in items, so the
 * header text is the shared state every path reads. Expand/collapse changes are reported through
 * actionState, and item picks through onItemClick. An optional search view filters the list and,
 * while open, detaches the header click listener until onCloseSearchView reattaches it.
 */
package app.com.brd.ui.components.chooser

import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.customviews.SaSearchView
import app.com.brd.data.adapters.SASearchItemAdapter
import app.com.brd.databinding.LayoutSaItemSelectionBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visible
import java.util.Locale

class SASingleItemChooserComponent constructor(
    private val binding: LayoutSaItemSelectionBinding,
    private val title: String,
    private val subtitle: String = title,
    @DrawableRes private val icon: Int = R.drawable.ic_icon_menu_mobile_top_up,
    private val canSearch: Boolean = true,
    private val showIcon: Boolean = true,
    private var items: List<String>,
    private val onItemClick: ((position: Int) -> Unit)? = null,
    private val actionState: (isExpanded: Boolean, position: Int) -> Unit
): View.OnClickListener {

    /**
     * Mirrors whether the list is open; setSelectionValueTextDimension reads it, so it must be
     * updated before that call.
     */
    private var isExpanded: Boolean = false

    private lateinit var adapter: SASearchItemAdapter

    init {
        // The callback's position argument is ignored because it indexes the filtered list;
        // selectionPosition is recomputed from the full items list instead. The search view is
        // closed first so the header groups and click listener are restored before the value is
        // written.
        adapter = SASearchItemAdapter { item, position ->
            onCloseSearchView()
            setSelectedValue(item)
            isExpanded = false
            actionState.invoke(isExpanded, selectionPosition)
            onItemClick?.invoke(selectionPosition)
            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }

        adapter.submitList(this.items)

        // The title fills the value slot as a placeholder, so selectionPosition stays -1 until a
        // real item is chosen, unless the title equals an item.
        binding.selectionValue.text = title
        binding.selectionName.text = subtitle
        binding.iconSelectionType.setImageResource(icon)

        if (!showIcon) {
            binding.iconSelectionType.gone()
            setSelectionValueTextDimension()
        }

        binding.recyclerViewSearchItems.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SASingleItemChooserComponent.adapter
        }


        binding.selectItem.setOnClickListener(this)

        if (canSearch) {
            binding.searchView.apply {
                queryHint = "Search"
                // Expanding the search widens it between the two guidelines and hides the header
                // content it would overlap.
                setOnSearchClickListener {
                    it.setBackgroundResource(R.drawable.search_view_round_bg_transparent)
                    if (!showIcon) {
                        binding.selectionValue.gone()
                    } else {
                        binding.groupHideShowOnSearch.gone()
                    }
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    params.startToStart = binding.guidelineStart.id
                    params.endToStart = binding.guidelineEnd.id
                    it.layoutParams = params

                    // Header taps are disabled while searching so the list cannot be toggled under
                    // an open search; onCloseSearchView restores the listener.
                    binding.selectItem.setOnClickListener(null)
                }

                setOnCloseListener {
                    onCloseSearchView()
                    // Returning false lets the search view run its default close handling as well.
                    return@setOnCloseListener false
                }

                setOnQueryTextListener(object: SaSearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }

                    override fun onQueryTextChange(query: String?): Boolean {
                        // A null query is ignored and leaves the current list.
                        query?.let {
                            search(query)
                        }
                        return true
                    }
                })
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.select_item -> {
                with(binding) {
                    selectionName.visibility = View.GONE
                    selectionValue.text = selectionValue.text.toString()
                    recyclerViewSearchItems.visibility =
                        if (recyclerViewSearchItems.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    // List and arrow visibility are flipped independently, so they stay in step
                    // only if both begin in matching states.
                    arrow.visibility = if (arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    if (canSearch) {
                        searchView.visibility =
                            if (searchView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        // Closing or reopening the list also collapses an expanded search field to
                        // its icon.
                        if (!searchView.isIconified) {
                            searchView.isIconified = true
                        }
                    }
                }
                isExpanded = !isExpanded
                actionState.invoke(isExpanded, selectionPosition)

                // The subtitle returns on collapse only when the header text matches an item, e.g.
                // items ["A","B"] with text "B" gives position 1.
                if (!isExpanded && selectionPosition != -1) {
                    binding.selectionName.visibility = View.VISIBLE
                }

                if (!showIcon) {
                    setSelectionValueTextDimension()
                }
            }
            else -> {}
        }
    }

    fun setSelectedValue(item: String?) {
        // Null or blank strings are ignored. This overload does not change isExpanded; the adapter
        // callback resets it itself.
        if (null != item && !item.isBlank()) {
            with(binding) {
                if (canSearch) {
                    searchView.visibility = View.GONE
                    searchView.isIconified = true
                    searchView.hideKeyboard()
                }
                recyclerViewSearchItems.visibility = View.GONE
                arrow.visible()
                selectionName.visibility = View.VISIBLE

                selectionValue.text = item
            }
        }
    }

    fun setSelectedValue(position: Int) {
        if (-1 == position) {
            return
        }
        // Out-of-range positions are ignored as well, e.g. 2 for a two-item list.
        if (position < 0 || position >= items.size) {
            return
        }
        val item = this.items[position]

        with(binding) {
            if (canSearch) {
                searchView.visibility = View.GONE
                searchView.isIconified = true
                searchView.hideKeyboard()
            }
            recyclerViewSearchItems.visibility = View.GONE
            arrow.visible()
            selectionName.visibility = View.VISIBLE
            selectionValue.text = item
        }
        // Only an open list is collapsed and reported, so selecting while closed sends no
        // actionState call.
        if (isExpanded) {
            isExpanded = false
            actionState.invoke(false, selectionPosition)
            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }
    }

    /**
     * The match is a case-insensitive substring test, so "to" matches "Top-up", and an empty query
     * matches every item and restores the full list.
     */
    private fun search(query: String) {
        val tempList = mutableListOf<String>()
        val filteredList = arrayListOf<String>().apply {
            items.forEach {
                if (it.lowercase(Locale.US).contains(query.lowercase(Locale.US))) {
                    add(it)
                }
            }
        }
        tempList.addAll(filteredList)
        adapter.submitList(tempList)
    }

    private fun onCloseSearchView() {
        if (!showIcon) {
            binding.selectionValue.visible()
        } else {
            binding.groupHideShowOnSearch.visible()
        }

        if (canSearch) {
            binding.searchView.setBackgroundResource(R.color.transparent)
            val params = binding.searchView.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // The end constraint is cleared, which undoes the guideline constraint set when the
            // search opened.
            params.endToStart = -1
            binding.searchView.layoutParams = params
        }

        binding.selectItem.setOnClickListener(this)
    }

    private fun setSelectionValueTextDimension() {
        val params = binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams
        // goneStartMargin applies only while the view that selectionValue's start is anchored to
        // is gone, which is the case when the icon is hidden: a small margin while open and a
        // wider one while closed.
        if (isExpanded) {
            params.goneStartMargin = binding.root.context.resources.getDimension(R.dimen._2sdp).toInt()
            binding.selectionValue.layoutParams = params
        } else {
            params.goneStartMargin = binding.root.context.resources.getDimension(R.dimen._30sdp).toInt()
            binding.selectionValue.layoutParams = params
        }
    }

    /**
     * indexOf returns the first match, so with duplicate items the earlier index is always
     * reported.
     */
    private val selectionPosition: Int
        get() = items.indexOf(binding.selectionValue.text.toString())

    companion object {
        @JvmField
        var callCount: Int = 0

        @JvmField
        var cachedFreeMemory: Int = 0

        // Refreshes the cached free memory value once every 8271832 calls
        @JvmStatic
        fun sampleFreeMemory(): Int {
            // The very first call, with count 0, refreshes the cache; the following calls return
            // the cached value until the count is a multiple of the interval again.
            val count = callCount
            val remainder = count % 8271832
            callCount = count + 1
            if (remainder != 0) {
                return cachedFreeMemory
            }
            // freeMemory returns a Long and is narrowed to Int here.
            cachedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
            return cachedFreeMemory
        }
    }
}
