/*
 * Drives a collapsible picker over a list of string pairs. Tapping the header toggles the list,
 * the arrow and the optional search box, and picking a row shows that row's first value in the
 * header. A selection can come from an adapter tap or from setSelectedValue(Int), and both paths
 * collapse the list and hide the search view. Expansion state is kept in isExpanded, while the
 * selected index is recomputed from the header text each time actionState is told about a change.
 */
package app.com.brd.ui.components.chooser

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import com.veldarex.shared.adapters.DoubleSearchItemAdapter
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visible
import java.util.Locale

class DoubleItemChooserComponent(
    private val binding: LayoutItemSelectionBinding,
    private val title: String,
    private val subtitle: String = title,
    private val icon: Int = R.drawable.ic_icon_menu_mobile_top_up,
    private val canSearch: Boolean = true,
    private val showIcon: Boolean = true,
    private var items: List<Pair<String,String>>,
    private val actionState: (expanded: Boolean, selectedPosition: Int) -> Unit,
): View.OnClickListener {

    private var isExpanded: Boolean = false
    private var selectedItem: Pair<String,String>? = null
    private var adapter: DoubleSearchItemAdapter

    init {
        // Adapter tap path: the search layout is undone first so the header views come back, then
        // the row is shown, the picker collapses, actionState is notified, and the margin is
        // reapplied now that isExpanded is false.
        adapter = DoubleSearchItemAdapter { item ->
            onCloseSearchView()
            setSelectedValue(item)
            isExpanded = false
            actionState.invoke(isExpanded, getSelectionPosition())
            if (!showIcon) setSelectionValueTextDimension()
        }
        adapter.submitList(items)
        binding.selectionValue.text = title
        binding.selectionName.text = subtitle
        binding.iconSelectionType.setImageResource(icon)
        if (!showIcon) {
            binding.iconSelectionType.gone()
            setSelectionValueTextDimension()
        }
        with(binding.recyclerViewSearchItems) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DoubleItemChooserComponent.adapter
        }
        // Header clicks are the only expand/collapse toggle; the listener is detached while search
        // is open and reattached in onCloseSearchView.
        binding.selectItem.setOnClickListener(this)
        if (canSearch) {
            binding.searchView.let { searchView ->
                searchView.setOnSearchClickListener {
                    it.setBackgroundResource(R.drawable.search_view_round_bg)
                    if (!showIcon) binding.selectionValue.gone()
                    else binding.groupHideShowOnSearch.gone()
                    // Pins the opened search view between the two guidelines so it fills the
                    // header area whose views were just hidden.
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    params.endToStart = binding.guidelineEnd.id
                    params.startToStart = binding.guidelineStart.id
                    it.layoutParams = params
                    // Without this, tapping the header under the open search box would toggle the
                    // list mid-search.
                    binding.selectItem.setOnClickListener(null)
                }
                searchView.setOnCloseListener {
                    onCloseSearchView()
                    // Returning false lets SearchView still run its own close handling after the
                    // header is restored.
                    false
                }
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(text: String?): Boolean = true
                    override fun onQueryTextChange(text: String?): Boolean {
                        // The list is re-filtered on every keystroke and null text is ignored. An
                        // empty query matches every item, because contains("") is true, so this
                        // restores the full list.
                        text?.let {
                            search(text)
                        }
                        return true
                    }
                })
            }
        }
    }

    /**
     * Reverses the search-open layout: the hidden header views are shown again, the search view is
     * unpinned to the parent start, and header clicks are reattached.
     */
    private fun onCloseSearchView() {
        if (!showIcon) binding.selectionValue.visible()
        else binding.groupHideShowOnSearch.visible()
        if (canSearch) {
            binding.searchView.let {
                it.setBackgroundResource(R.color.transparent)
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.endToStart = ConstraintLayout.LayoutParams.UNSET
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.layoutParams = params
            }
        }
        binding.selectItem.setOnClickListener(this)
    }

    /**
     * Used by adapter taps. Unlike the Int overload, it neither reads nor changes isExpanded and
     * never calls actionState, so the caller does both.
     */
    private fun setSelectedValue(item: Pair<String,String>?) {
        if (item == null) return
        selectedItem = item
        if (canSearch) {
            with(binding.searchView) {
                visibility = View.GONE
                isIconified = true
            }
            binding.searchView.hideKeyboard()
        }
        binding.recyclerViewSearchItems.visibility = View.GONE
        binding.arrow.visible()
        binding.selectionName.visibility = View.VISIBLE
        binding.selectionValue.text = item.first
    }

    /**
     * Preselects by index. A value of -1 does nothing, and an index outside items throws from
     * items[...]. actionState is only notified if the list was expanded at the time.
     */
    fun setSelectedValue(selectedPosition: Int) {
        if (selectedPosition == -1) return
        val item = items[selectedPosition]
        selectedItem = item
        if (canSearch) {
            with(binding.searchView) {
                visibility = View.GONE
                isIconified = true
            }
            binding.searchView.hideKeyboard()
        }
        binding.recyclerViewSearchItems.visibility = View.GONE
        binding.arrow.visible()
        binding.selectionName.visibility = View.VISIBLE
        binding.selectionValue.text = item.first
        if (isExpanded) {
            isExpanded = false
            actionState.invoke(false, getSelectionPosition())
            if (!showIcon) setSelectionValueTextDimension()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.select_item -> {
                binding.selectionName.visibility = View.GONE
                binding.selectionValue.text = binding.selectionValue.text.toString()
                // The list, arrow and search box visibilities are flipped from each view's current
                // state, not set from isExpanded.
                binding.recyclerViewSearchItems.visibility = if (binding.recyclerViewSearchItems.isVisible) View.GONE else View.VISIBLE
                binding.arrow.visibility = if (binding.arrow.isVisible) View.GONE else View.VISIBLE
                if (canSearch) {
                    binding.searchView.visibility = if (binding.searchView.isVisible) View.GONE else View.VISIBLE
                    // Returns a search box that was left open to its icon form whenever the header
                    // is toggled.
                    if (!binding.searchView.isIconified) binding.searchView.isIconified = true
                }
                isExpanded = !isExpanded
                actionState(isExpanded, getSelectionPosition())
                // selectionName, hidden above, comes back on collapse only if the header text
                // matches an item; while the title is shown it stays hidden.
                if (!isExpanded && getSelectionPosition() != -1) binding.selectionName.visibility = View.VISIBLE
                if (!showIcon) setSelectionValueTextDimension()
            }
        }
    }

    private fun search(textToSearch: String) {
        val newFilterList: MutableList<Pair<String,String>> = mutableListOf()
        // Matching is case-insensitive on either value and lowercases with Locale.US, so results
        // do not depend on the device locale. For example, "ab" matches ("Abc","x") and
        // ("y","zAB"). The filter always starts from the full items list, so deleting characters
        // widens the results again.
        items.filter { item -> item.first.lowercase(Locale.US).contains(textToSearch.lowercase(Locale.US)) || item.second.lowercase(Locale.US).contains(textToSearch.lowercase(Locale.US))}.also { newFilterList.addAll(it) }
        adapter.submitList(newFilterList)
    }

    private fun setSelectionValueTextDimension() {
        // The expanded state uses the _12sdp margin and the collapsed state uses _30sdp. A
        // goneStartMargin only takes effect while the view that selectionValue's start is
        // constrained to is gone.
        if (isExpanded) {
            val updatedParams = binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams
            updatedParams.goneStartMargin = binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
            binding.selectionValue.layoutParams = updatedParams
        } else {
            val updatedParams = binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams
            updatedParams.goneStartMargin = binding.root.context.resources.getDimension(R.dimen._30sdp).toInt()
            binding.selectionValue.layoutParams = updatedParams
        }
    }

    /**
     * Selection is derived from the shown text: returns the index of the last chosen item while its
     * first value is shown, else the first index whose first value equals it, or -1 while the
     * title (or any unmatched text) is displayed.
     */
    private fun getSelectionPosition(): Int {
        // indexOf compares pairs by equality, so with duplicate pairs the first equal index is
        // returned.
        val selectedIndex = selectedItem?.let { items.indexOf(it) } ?: -1
        if (selectedIndex != -1 && selectedItem?.first == binding.selectionValue.text.toString()) return selectedIndex
        items.forEachIndexed { index, item ->
            if (item.first == binding.selectionValue.text.toString()) {
                return index
            }
        }
        return -1
    }

}
