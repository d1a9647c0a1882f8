/*
 * Implements a dropdown-style chooser over a layout binding. Tapping the select row toggles a list
 * of item details and, optionally, a search field. Picking an item collapses the chooser and shows
 * that item's subtitle and title in the header. The only stored state is isExpanded; the selected
 * position is recovered each time by matching the header's name text against item titles. Each
 * expand or collapse is reported through actionState with that recovered position, and search
 * works by submitting a filtered list to the adapter.
 */
package com.veldarex.shared.components

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.shared.R
import com.veldarex.shared.adapters.ItemDetails
import com.veldarex.shared.adapters.ItemsWithDetailsAdapter
import com.veldarex.shared.databinding.LayoutItemDetailSelectionBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visible
import java.util.Locale

/**
 * Until an item is chosen, subtitle is shown in selectionName and title in selectionValue;
 * actionState receives the new expanded flag and the current selection position.
 */
class SingleItemChooserComponentWithItemsDetails(
    private val binding: LayoutItemDetailSelectionBinding,
    private val title: String,
    private val subtitle: String = title,
    private val icon: Int = R.drawable.ic_icon_menu_mobile_top_up,
    private val canSearch: Boolean = true,
    private val showIcon: Boolean = true,
    private var items: List<ItemDetails>,
    private val onItemClick: ((Int) -> Unit)? = null,
    private val actionState: (state: Boolean, position: Int) -> Unit
) : View.OnClickListener {

    /**
     * Mirrors whether the item list is open: onClick flips it, and a pick or an in-range
     * setSelectedValue(position) sets it back to false.
     */
    private var isExpanded = false
    private var adapter: ItemsWithDetailsAdapter

    init {
        // The search UI is restored first so the select row regains its click listener, then the
        // header text is set, because getSelectionPosition reads the new title from it.
        adapter = ItemsWithDetailsAdapter { item, position ->
            onCloseSearchView()
            setSelectedValue(item)
            isExpanded = false
            actionState(false, getSelectionPosition())
            // The index comes from the full items list rather than the adapter position, so it
            // stays correct while a filtered list is displayed.
            onItemClick?.invoke(items.indexOf(item))
            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }
        adapter.submitList(items)

        with(binding) {
            // selectionName holds subtitle here, so getSelectionPosition returns -1 unless
            // subtitle happens to equal some item title.
            selectionValue.text = title
            selectionName.text = subtitle
            iconSelectionType.setImageResource(icon)

            if (!showIcon) {
                iconSelectionType.gone()
                setSelectionValueTextDimension()
            }

            with(recyclerViewSearchItems) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SingleItemChooserComponentWithItemsDetails.adapter
            }

            selectItem.setOnClickListener(this@SingleItemChooserComponentWithItemsDetails)

            if (canSearch) {
                // Opening search hides the header group (or only the value text when there is no
                // icon) and stretches the field between the guidelines. It also detaches the row
                // listener so taps don't toggle the list while typing; onCloseSearchView undoes
                // each change.
                searchView.setOnSearchClickListener {
                    it.setBackgroundResource(R.drawable.search_view_round_bg)

                    if (!showIcon) selectionValue.gone()
                    else groupHideShowOnSearch.gone()

                    val params = it.layoutParams as ConstraintLayout.LayoutParams

                    params.startToStart = guidelineStart.id
                    params.endToStart = guidelineEnd.id

                    it.layoutParams = params

                    selectItem.setOnClickListener(null)
                }
                searchView.setOnCloseListener {
                    onCloseSearchView()
                    // Returning false lets SearchView carry out its own default close handling.
                    false
                }
                searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // The list is refiltered on each text change, and a null text is ignored.
                        newText?.let { search(it) }
                        return true
                    }

                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }
                })
            }
        }
    }

    private fun onCloseSearchView() {
        if (!showIcon) binding.selectionValue.visible()
        else binding.groupHideShowOnSearch.visible()

        if (canSearch) {
            val it = binding.searchView
            it.setBackgroundResource(R.color.transparent)

            val params = it.layoutParams as ConstraintLayout.LayoutParams

            // With endToStart unset, the field is anchored only to the parent start, undoing the
            // guideline stretch.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToStart = ConstraintLayout.LayoutParams.UNSET

            it.layoutParams = params
        }
        binding.selectItem.setOnClickListener(this@SingleItemChooserComponentWithItemsDetails)
    }

    /**
     * A null details clears both header texts. This overload does not touch isExpanded or
     * actionState; the adapter callback does that itself.
     */
    fun setSelectedValue(details: ItemDetails?) {
        if (canSearch) {
            with(binding.searchView) {
                visibility = View.GONE
                isIconified = true
                clearFocus()
            }
            binding.searchView.hideKeyboard()
        }
        with(binding.recyclerViewSearchItems) {
            visibility = View.GONE
        }
        binding.arrow.visible()
        binding.selectionName.visibility = View.VISIBLE
        binding.selectionValue.text = details?.subtitle
        binding.selectionName.text = details?.title
    }

    fun setSelectedValue(position: Int) {

        // Any position outside 0 until items.size, including -1, is ignored.
        if (position == -1) {
            return
        } else if (position < 0 || position >= items.size) {
            return
        }

        val details = items[position]
        if (canSearch) {
            with(binding.searchView) {
                visibility = View.GONE
                isIconified = true
                clearFocus()
            }
            binding.searchView.hideKeyboard()
        }
        with(binding.recyclerViewSearchItems) {
            visibility = View.GONE
        }
        binding.arrow.visible()
        binding.selectionName.visibility = View.VISIBLE
        binding.selectionValue.text = details.subtitle
        binding.selectionName.text = details.title
        // actionState reports a collapse only if the list was open, so selecting while closed
        // sends nothing.
        if (isExpanded) {
            isExpanded = false
            actionState(false, getSelectionPosition())
            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }
    }

    /**
     * The list, arrow and search field each flip from their own current visibility rather than
     * being derived from isExpanded.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.select_item) {
            binding.selectionName.visibility = View.GONE
            binding.selectionValue.text = binding.selectionValue.text.toString()
            binding.recyclerViewSearchItems.visibility =
                if (binding.recyclerViewSearchItems.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE

            binding.arrow.visibility = if (binding.arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            if (canSearch) {
                binding.searchView.visibility = if (binding.searchView.visibility != View.VISIBLE)
                    View.VISIBLE
                else
                    View.GONE

                // Collapses an expanded search field back to its icon.
                if (!binding.searchView.isIconified) {
                    binding.searchView.isIconified = true
                }
            }

            isExpanded = !isExpanded
            actionState(isExpanded, getSelectionPosition())
            // selectionName was hidden on open and reappears on close only when its text matches
            // an item title.
            if (!isExpanded && getSelectionPosition() != -1) {
                binding.selectionName.visibility = View.VISIBLE
            }
            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }
    }

    /**
     * Case-insensitive substring match over title, subtitle and description. For example, "TOP"
     * matches a title "Mobile top-up". An empty query matches every item, restoring the full list.
     */
    private fun search(query: String) {
        items.filter { item ->
            item.title.lowercase(Locale.US).contains(query.lowercase(Locale.US)) ||
                    item.subtitle.lowercase(Locale.US).contains(query.lowercase(Locale.US)) ||
                    item.description.lowercase(Locale.US).contains(query.lowercase(Locale.US))
        }.run {
            val list = arrayListOf<ItemDetails>()
            list.addAll(this)
            adapter.submitList(list)
        }
    }

    private fun setSelectionValueTextDimension() {
        // goneStartMargin only applies while the view's start constraint target is GONE, i.e. when
        // the icon is hidden: 12sdp when expanded, 30sdp when collapsed.
        if (isExpanded)
            with(binding.selectionValue) {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.goneStartMargin = this@SingleItemChooserComponentWithItemsDetails
                    .binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
                this.layoutParams = params
            }
        else {
            with(binding.selectionValue) {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.goneStartMargin = this@SingleItemChooserComponentWithItemsDetails
                    .binding.root.context.resources.getDimension(R.dimen._30sdp).toInt()

                this.layoutParams = params
            }
        }
    }

    /**
     * Returns the first index whose title equals the displayed name, so for titles [A, B, B]
     * showing B it gives 1; it returns -1 when nothing matches.
     */
    private fun getSelectionPosition(): Int {
        val title = binding.selectionName.text.toString()
        items.forEachIndexed { index, itemDetails ->
            if (itemDetails.title == title) return index
        }
        return -1
    }

}
