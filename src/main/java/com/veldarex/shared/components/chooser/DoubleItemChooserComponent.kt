/*
 * Drives a collapsible chooser built on the given binding. Tapping the select_item row opens or
 * closes the list, the search view and the arrow. Tapping an adapter row stores that pair, shows
 * its first value and closes the list. Typed search text filters the pairs on both values and
 * resubmits them to the adapter, while items itself stays unchanged for index lookups. State lives
 * in isExpanded, selectedItem and the text of selectionValue, and each open or close reports the
 * index derived from that text to actionState.
 */
package com.veldarex.shared.components.chooser

import android.annotation.SuppressLint
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.R
import com.veldarex.shared.adapters.DoubleSearchItemAdapter
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visible
import java.util.Locale

/**
 * Chooser over a list of (title, subtitle) pairs; the selected pair's first value is shown as the [title].
 */

@SuppressLint("SetTextI18n")
class DoubleItemChooserComponent(
        private val binding: LayoutItemSelectionBinding,
        private val title: String,
        private val subtitle: String = title,
        private @DrawableRes val icon: Int = R.drawable.ic_icon_menu_mobile_top_up,
        private val canSearch: Boolean = true,
        private val showIcon: Boolean = true,
        private var items: List<Pair<String, String>>,
        private val actionState: (Boolean, Int) -> Unit
) : OnClickListener {
    /**
     * Flipped by onClick and cleared when a row is picked; setSelectionValueTextDimension reads
     * it, so update it before calling that method.
     */
    private var isExpanded = false
    /**
     * Null until a pick; it only helps getSelectionPosition choose between items that share the
     * same first value.
     */
    private var selectedItem: Pair<String, String>? = null
    private lateinit var adapter: DoubleSearchItemAdapter

    init {

        // The order matters. The search is closed first, which restores the hidden views and the
        // row listener. Then the value is shown, then isExpanded is cleared, so the report and the
        // 30sdp margin both see the collapsed state.
        adapter = DoubleSearchItemAdapter {
            onCloseSearchView()
            setSelectedValue(it)
            isExpanded = false
            actionState.invoke(false, getSelectionPosition())
            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }.apply {
            // Starts with the full list; search later replaces only the adapter's copy.
            submitList(items)
        }

        // While the title is shown, getSelectionPosition gives NO_POSITION unless some item's
        // first value equals the title.
        binding.selectionValue.text = title

        binding.selectionName.text = subtitle
        binding.iconSelectionType.setImageResource(icon)
        // Without the icon, selectionValue's start target is gone, so its goneStartMargin sets the
        // indent; isExpanded is false here, so 30sdp applies.
        if (!showIcon) {
            binding.iconSelectionType.gone()
            setSelectionValueTextDimension()
        }
        binding.recyclerViewSearchItems.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DoubleItemChooserComponent.adapter
        }
        binding.selectItem.setOnClickListener(this)

        if (canSearch) {

            binding.searchView.apply {
                // Opening search stretches the search view between the guidelines and hides the
                // views it would overlap. Detaching the row listener stops taps on the row from
                // toggling the list while the user types.
                setOnSearchClickListener {
                    it.setBackgroundResource(R.drawable.search_view_round_bg)

                    if (!showIcon) {
                        binding.selectionValue.gone()
                    } else {
                        binding.groupHideShowOnSearch.gone()
                    }
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = binding.guidelineStart.id
                        endToStart = binding.guidelineEnd.id
                    }.also { lp ->
                        it.layoutParams = lp
                    }
                    binding.selectItem.setOnClickListener(null)
                }
                // Returning false keeps SearchView's own close handling after the views are
                // restored.
                setOnCloseListener {
                    onCloseSearchView()
                    false
                }

                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // A null query is ignored. An empty query keeps every item, because
                        // contains("") is true, so clearing the text restores the full list.
                        newText?.let {
                            search(newText)
                        }
                        return true
                    }


                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }

                })
            }

        }


    }

    /**
     * Reverses the search-click setup: it restores the hidden views, pins the search view back to
     * the parent start, drops its end constraint and reattaches the row listener.
     */
    private fun onCloseSearchView() {

        if (!showIcon) {
            binding.selectionValue.visible()

        } else {
            binding.groupHideShowOnSearch.visible()
        }
        if (canSearch) {
            binding.searchView.apply {
                setBackgroundResource(R.color.transparent)
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                }.also { lp ->
                    layoutParams = lp
                }
            }
        }

        binding.selectItem.setOnClickListener(this)
    }

    /**
     * Takes the pair from the adapter, which may be showing a filtered list, so no index is used
     * here; a null pair does nothing.
     */
    private fun setSelectedValue(item: Pair<String, String>?) {
        item ?: return
        selectedItem = item
        if (canSearch) {
            binding.searchView.visibility = View.GONE
            binding.searchView.isIconified = true
            binding.searchView.hideKeyboard()
        }
        binding.recyclerViewSearchItems.visibility = GONE
        binding.arrow.visible()
        binding.selectionName.visibility = VISIBLE
        binding.selectionValue.text = item.first
    }

    /**
     * The index is into the full items list, not the filtered one. NO_POSITION is ignored, and any
     * other out-of-range index throws. actionState is told only if the list was open.
     */
    fun setSelectedValue(position: Int) {
        if (position == RecyclerView.NO_POSITION)
            return
        val item = items[position]
        selectedItem = item

        if (canSearch) {
            binding.searchView.visibility = View.GONE
            binding.searchView.isIconified = true
            binding.searchView.hideKeyboard()
        }
        binding.recyclerViewSearchItems.visibility = GONE
        binding.arrow.visible()
        binding.selectionName.visibility = VISIBLE
        binding.selectionValue.text = item.first
        if (isExpanded) {
            isExpanded = false
            actionState.invoke(false, getSelectionPosition())
            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }
    }


    /**
     * Example: collapsed with a pick shown. The first tap hides selectionName, shows the list,
     * sets isExpanded to true and reports (true, index). A second tap hides the list, reports
     * false, and shows selectionName again because the index is valid.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.select_item -> {
                binding.selectionName.visibility = GONE
                binding.selectionValue.text = binding.selectionValue.text.toString()
                binding.recyclerViewSearchItems.visibility =
                        if (binding.recyclerViewSearchItems.visibility == VISIBLE) View.GONE else View.VISIBLE
                binding.arrow.visibility = if (binding.arrow.visibility == VISIBLE) View.GONE else View.VISIBLE
                if (canSearch) {
                    binding.searchView.visibility = if (binding.searchView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    // Collapses a search left open, so reopening starts from the icon.
                    if (!binding.searchView.isIconified) {
                        binding.searchView.isIconified = true
                    }
                }
                isExpanded = !isExpanded
                actionState.invoke(isExpanded, getSelectionPosition())
                // With no valid selection, such as while the title is shown, the subtitle stays
                // hidden after collapsing.
                if (!isExpanded && getSelectionPosition() != RecyclerView.NO_POSITION) {
                    binding.selectionName.visibility = VISIBLE
                }
                if (!showIcon) {
                    setSelectionValueTextDimension()

                }
            }
        }
    }

    /**
     * Example: items ("Alpha","x") and ("Beta","alps") with text "AL" both match, on first and
     * second value respectively. Fixed Locale.US casing keeps the match the same on every device
     * locale.
     */
    private fun search(text: String) {
        val filteredlist = ArrayList<Pair<String, String>>()
        val result = items.filter {
            it.first.lowercase(Locale.US).contains(text.lowercase(Locale.US)) ||
                    it.second.lowercase(Locale.US).contains(text.lowercase(Locale.US))
        }
        filteredlist.addAll(result)
        adapter.submitList(filteredlist)
    }

    /**
     * Called only when the icon is hidden; goneStartMargin applies because selectionValue's start
     * target is gone. The margin is 12sdp while open and 30sdp while closed.
     */
    private fun setSelectionValueTextDimension() {
        if (isExpanded) {
            (binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                goneStartMargin = binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
            }.also { lp ->
                binding.selectionValue.layoutParams = lp
            }
        } else {
            (binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                goneStartMargin = binding.root.context.resources.getDimension(R.dimen._30sdp).toInt()
            }.also { lp ->
                binding.selectionValue.layoutParams = lp
            }
        }
    }

    /**
     * Matches by the shown text, so this is NO_POSITION (-1) while the title is still shown or the
     * text matches no item. While the last chosen item's first value is shown, its own index is
     * returned; otherwise the first match wins.
     */
    private fun getSelectionPosition(): Int {
        // Pair equality means a pair equal to selectedItem, even a different instance, gives the
        // same index.
        val selectedIndex = selectedItem?.let { items.indexOf(it) } ?: RecyclerView.NO_POSITION
        if (selectedIndex != RecyclerView.NO_POSITION && selectedItem?.first == binding.selectionValue.text.toString()) return selectedIndex
        return items.indexOfFirst {
            it.first == binding.selectionValue.text.toString()
        }

    }


}
