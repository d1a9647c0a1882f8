/*
 * Drives a collapsible picker over a view binding: tapping the header toggles a list of string
 * pairs, and picking a row collapses the list, shows that row's first value in place of the title
 * and reports the new state. Each expand, collapse or pick calls actionState with the expanded
 * flag and the index from getSelectionPosition. That index is read back from the displayed text,
 * so selectionValue must be updated before the callback runs. When searching is enabled, opening
 * the search view hides the header parts and detaches the header click listener until
 * onCloseSearchView restores them, while typed text refilters the adapter without changing items.
 */
package app.com.brd.ui.components.chooser

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.customviews.SaSearchView
import app.com.brd.data.adapters.SaDoubleSearchItemAdapter
import app.com.brd.databinding.LayoutSaItemSelectionBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visible
import java.util.Locale

/**
 * The items list is only ever shown filtered, never replaced, so indexes given to setSelectedValue
 * and reported to actionState refer to the full list.
 */
class SADoubleItemChooserComponent(
    private val binding: LayoutSaItemSelectionBinding,
    private val title: String,
    private val subtitle: String = title,
    private val icon: Int = R.drawable.ic_icon_menu_mobile_top_up,
    private val canSearch: Boolean = true,
    private val showIcon: Boolean = true,
    private var items: List<Pair<String, String>>,
    private val actionState: (isExpanded: Boolean, selectedItemPosition: Int) -> Unit
) : View.OnClickListener {

    /**
     * Flipped on each header tap and cleared after a pick; it also picks which margin
     * setSelectionValueTextDimension applies.
     */
    private var isExpanded = false

    /**
     * Last picked pair, kept so getSelectionPosition can return its exact index when several items
     * share a first value.
     */
    private var selectedItem: Pair<String, String>? = null

    private var adapter: SaDoubleSearchItemAdapter

    init {
        // setSelectedValue runs before the callback so the header already shows the picked value
        // when getSelectionPosition reads it back; onCloseSearchView first restores whatever
        // opening search hid.
        adapter = SaDoubleSearchItemAdapter {
            onCloseSearchView()
            setSelectedValue(it)
            // Cleared before the margin is recomputed so the collapsed margin is the one applied.
            isExpanded = false
            actionState.invoke(isExpanded, getSelectionPosition())

            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }
        adapter.submitList(items)
        binding.selectionValue.text = title
        binding.selectionName.text = subtitle
        binding.iconSelectionType.setImageResource(icon)

        if (!showIcon) {
            binding.iconSelectionType.gone()
            setSelectionValueTextDimension()
        }

        // Inside this scope a bare adapter would mean the RecyclerView's own property, hence the
        // qualified reference to this component's field.
        with(binding.recyclerViewSearchItems) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SADoubleItemChooserComponent.adapter
        }

        // onClick acts only on the id select_item, so this view must carry that id or taps do
        // nothing.
        binding.selectItem.setOnClickListener(this)

        if (canSearch) {
            binding.searchView.apply {
                queryHint = "Search"

                // While searching, the search view stretches between the two guidelines and header
                // taps are detached so they cannot toggle the list underneath.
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
                    binding.selectItem.setOnClickListener(null)
                }

                setOnCloseListener {
                    onCloseSearchView()
                    false
                }

                setOnQueryTextListener(object : SaSearchView.OnQueryTextListener {
                    // Submitting does nothing extra since filtering already happens on every
                    // change; a null change is ignored and keeps the last filter.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let {
                            search(it)
                        }
                        return true
                    }
                })
            }
        }
    }

    /**
     * Shared by closing search and by picking a row: it re-shows the hidden header part, pins the
     * search view back to the parent start with no end constraint and reattaches the header
     * listener.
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
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams = params
            }
        }


        binding.selectItem.setOnClickListener(this)
    }

    /**
     * A null pair changes nothing; unlike the public overload it leaves isExpanded and actionState
     * to the caller.
     */
    private fun setSelectedValue(selectedPair: Pair<String, String>?) {
        if (selectedPair != null) {
            selectedItem = selectedPair
            if (canSearch) {
                binding.searchView.visibility = View.GONE
                binding.searchView.isIconified = true
                binding.searchView.hideKeyboard()
            }

            binding.recyclerViewSearchItems.visibility = View.GONE
            binding.arrow.visible()
            binding.selectionName.visibility = View.VISIBLE
            binding.selectionValue.text = selectedPair.first
        }
    }

    /**
     * -1 is a no-op, while any other out-of-range index throws from the list access; actionState
     * fires only if the list was open, so selecting while collapsed is silent.
     */
    fun setSelectedValue(selectedIndex: Int) {
        if (selectedIndex == -1) {
            return
        }
        val selectedPair = items[selectedIndex]
        selectedItem = selectedPair
        if (canSearch) {
            binding.searchView.visibility = View.GONE
            binding.searchView.isIconified = true
            binding.searchView.hideKeyboard()
        }

        binding.recyclerViewSearchItems.visibility = View.GONE
        binding.arrow.visible()
        binding.selectionName.visibility = View.VISIBLE
        binding.selectionValue.text = selectedPair.first
        if (isExpanded) {
            isExpanded = false
            actionState.invoke(false, getSelectionPosition())
            if (!showIcon) {
                setSelectionValueTextDimension()
            }
        }
    }

    /**
     * List, arrow and search view are each toggled from their own current visibility, and
     * isExpanded flips alongside.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.select_item -> {
                // Hidden on every tap and re-shown below only when collapsing with a found
                // selection, so opening and closing before any pick leaves it hidden.
                binding.selectionName.visibility = View.GONE
                binding.selectionValue.text = binding.selectionValue.text.toString()
                binding.recyclerViewSearchItems.visibility =
                    if (binding.recyclerViewSearchItems.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.arrow.visibility =
                    if (binding.arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                if (canSearch) {
                    binding.searchView.visibility =
                        if (binding.searchView.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    if (!binding.searchView.isIconified) {
                        binding.searchView.isIconified = true
                    }
                }

                isExpanded = !isExpanded
                actionState(isExpanded, getSelectionPosition())

                if (!isExpanded && getSelectionPosition() != -1) {
                    binding.selectionName.visibility = View.VISIBLE
                }

                if (!showIcon) {
                    setSelectionValueTextDimension()
                }
            }
        }
    }

    // Keeps items whose first or second value contains the query, ignoring case.
    private fun search(query: String) {
        // Filters the full items list, so an empty query shows every row again; for example "AB"
        // matches ("Cab", "x") because both sides fold to lowercase with a fixed US locale.
        val filteredList = mutableListOf<Pair<String, String>>()
        filteredList.addAll(items.filter {
            it.first.lowercase(Locale.US).contains(query.lowercase(Locale.US)) || it.second.lowercase(
                Locale.US
            ).contains(query.lowercase(Locale.US))
        })

        adapter.submitList(filteredList)
    }

    /**
     * goneStartMargin only applies while the view that selectionValue's start is constrained to is
     * gone: _12sdp while expanded, _30sdp while collapsed.
     */
    private fun setSelectionValueTextDimension() {
        if (isExpanded) {
            val params = binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams
            val width = binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
            params.goneStartMargin = width
            binding.selectionValue.layoutParams = params
        } else {
            val params = binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams
            val width = binding.root.context.resources.getDimension(R.dimen._30sdp).toInt()
            params.goneStartMargin = width
            binding.selectionValue.layoutParams = params
        }
    }

    /**
     * Finds the selection by matching the shown text against each item's first value. It gives -1
     * while the title is shown or nothing matches; while the last chosen item's first value is
     * shown it gives that item's index, else the first index if two items share that text.
     */
    private fun getSelectionPosition(): Int {
        // indexOf compares pairs by value. For example, with items [("A","1"), ("A","2")] and the
        // second one picked, this yields 1 and the text "A" matches, so 1 is returned, where
        // indexOfFirst alone would give 0.
        val selectedIndex = selectedItem?.let { items.indexOf(it) } ?: -1
        if (selectedIndex != -1 && selectedItem?.first == binding.selectionValue.text.toString()) return selectedIndex
        return items.indexOfFirst { it.first == binding.selectionValue.text.toString() }
    }
}
