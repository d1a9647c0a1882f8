/*
 * Drives a collapsible single-choice list bound to a layout. Tapping the header toggles the list,
 * the arrow and the optional search view, and picking a row writes its text into selectionValue
 * and collapses the list. The chosen index is never stored: getSelectionPosition looks the
 * displayed text up in items, so that text view is the shared selection state. Each change of
 * isExpanded is reported through actionState. While the search field is open, header taps are
 * detached until onCloseSearchView reattaches them.
 */
package com.veldarex.shared.components

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.shared.R
import com.veldarex.shared.adapters.SearchItemAdapter
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visible
import java.util.Locale

class SingleItemChooserComponent(
    private val binding: LayoutItemSelectionBinding,
    private val title: String,
    private val subtitle: String = title,
    private val icon: Int = R.drawable.ic_icon_menu_mobile_top_up,
    private val canSearch: Boolean = true,
    private val showIcon: Boolean = true,
    private var items: List<String>,
    private val onItemClick: ((Int) -> Unit)? = null,
    private val actionState: (Boolean, Int) -> Unit
) : View.OnClickListener {
    /**
     * True while the list is open. Header taps flip it, and picking a row resets it to false.
     */
    private var isExpanded = false
    /**
     * Row tap: leave search mode, show the picked text, then collapse. The adapter's second
     * argument is ignored.
     */
    private val adapter = SearchItemAdapter { item, _ ->
        onCloseSearchView()
        setSelectedValue(item)
        isExpanded = false
        // The position is read from the text just set, so picking the third entry reports 2. With
        // duplicate entries, the first match's index is reported.
        actionState(isExpanded, getSelectionPosition())
        onItemClick?.invoke(getSelectionPosition())
        if (!showIcon) {
            setSelectionValueTextDimension()
        }
    }

    init {
        // The header starts out showing title, so getSelectionPosition returns -1 until a value is
        // picked, unless title equals an item.
        adapter.submitList(items)
        binding.selectionValue.text = title
        binding.selectionName.text = subtitle
        binding.iconSelectionType.setImageResource(icon)
        if (!showIcon) {
            binding.iconSelectionType.gone()
            // With the icon hidden, the value text relies on its gone-start margin for spacing.
            setSelectionValueTextDimension()
        }
        binding.recyclerViewSearchItems.layoutManager =
            LinearLayoutManager(binding.recyclerViewSearchItems.context)
        binding.recyclerViewSearchItems.adapter = adapter
        binding.selectItem.setOnClickListener(this)

        if (canSearch) {
            binding.searchView.setOnSearchClickListener {
                it.setBackgroundResource(R.drawable.search_view_round_bg)
                if (!showIcon) {
                    binding.selectionValue.gone()
                } else {
                    binding.groupHideShowOnSearch.gone()
                }
                // While the search view is open it stretches between the two guidelines;
                // onCloseSearchView puts it back at the parent start.
                val lp: ConstraintLayout.LayoutParams =
                    it.layoutParams as ConstraintLayout.LayoutParams
                lp.startToStart = binding.guidelineStart.id
                lp.endToStart = binding.guidelineEnd.id
                it.layoutParams = lp
                // Header taps are ignored while searching, and onCloseSearchView reattaches the
                // listener.
                binding.selectItem.setOnClickListener(null)
            }
            binding.searchView.setOnCloseListener {
                onCloseSearchView()
                // Returning false keeps SearchView's default close handling.
                return@setOnCloseListener false
            }
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submit is consumed without action, since filtering already runs on every
                    // text change.
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let {
                        search(newText)
                    }
                    return true
                }

            })

        }
    }

    /**
     * Undoes the search-mode layout. It is also called after each row pick, which is why it checks
     * canSearch before touching the search view.
     */
    private fun onCloseSearchView() {
        if (!showIcon)
            binding.selectionValue.visible()
        else
            binding.groupHideShowOnSearch.visible()
        if (canSearch) {
            binding.searchView.setBackgroundResource(R.color.transparent)
            val lp: ConstraintLayout.LayoutParams =
                binding.searchView.layoutParams as ConstraintLayout.LayoutParams
            lp.startToStart = ConstraintSet.PARENT_ID
            lp.endToStart = ConstraintSet.UNSET
            binding.searchView.layoutParams = lp
        }
        binding.selectItem.setOnClickListener(this)
    }

    fun setSelectedValue(selectedValue: String?) {
        // Null or blank input changes nothing. Unlike the index overload, this one never touches
        // isExpanded or calls actionState.
        if (!selectedValue.isNullOrBlank()) {
            if (canSearch) {
                binding.searchView.visibility = View.GONE
                binding.searchView.isIconified = true
                binding.searchView.clearFocus()
                binding.searchView.hideKeyboard()
            }
            binding.recyclerViewSearchItems.visibility = View.GONE
            binding.arrow.visible()
            binding.selectionName.visibility = View.VISIBLE
            binding.selectionValue.text = selectedValue

        }
    }

    fun setSelectedValue(position: Int) {
        // -1, the not-found result of getSelectionPosition, returns early, and any other
        // out-of-range index is skipped by the range check.
        if (position == -1) return
        if (position in 0 until items.size) {
            val selectedValue = items[position]
            if (canSearch) {
                binding.searchView.visibility = View.GONE
                binding.searchView.isIconified = true
                binding.searchView.clearFocus()
                binding.searchView.hideKeyboard()
            }
            binding.recyclerViewSearchItems.visibility = View.GONE
            binding.arrow.visible()
            binding.selectionName.visibility = View.VISIBLE
            binding.selectionValue.text = selectedValue
            // The collapse is reported only if the list was open.
            if (isExpanded) {
                isExpanded = false
                actionState(false, getSelectionPosition())
                if (!showIcon) {
                    setSelectionValueTextDimension()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.select_item -> {
                binding.selectionName.visibility = View.GONE
                binding.selectionValue.text = binding.selectionValue.text.toString()
                // Each tap inverts the current visibility of the list, the arrow and the search
                // view, so they stay in step only if they start in step.
                binding.recyclerViewSearchItems.visibility =
                    if (binding.recyclerViewSearchItems.isVisible) View.GONE else View.VISIBLE
                binding.arrow.visibility =
                    if (binding.arrow.isVisible) View.GONE else View.VISIBLE
                if (canSearch) {
                    binding.searchView.visibility =
                        if (binding.searchView.isVisible) View.GONE else View.VISIBLE
                    if (!binding.searchView.isIconified)
                        binding.searchView.isIconified = true
                }
                isExpanded = !isExpanded
                actionState(isExpanded, getSelectionPosition())
                // The subtitle comes back only when collapsing onto a recognised value. While the
                // header still shows title, it stays hidden.
                if (!isExpanded && getSelectionPosition() != -1)
                    binding.selectionName.visibility = View.VISIBLE
                if (!showIcon)
                    setSelectionValueTextDimension()
            }
        }
    }

    private fun search(query: String) {
        // Case-insensitive substring match in the US locale. For example, the query "ca" keeps
        // "Canada" and "Jamaica".
        val selectedItems = items.filter {
            it.lowercase(Locale.US).contains(query.lowercase(Locale.US))
        }
        adapter.submitList(ArrayList<String>().apply {
            addAll(selectedItems)
        })
    }

    private fun setSelectionValueTextDimension() {
        // Sets the margin used when selectionValue's start anchor is gone: _12sdp while expanded
        // and _30sdp while collapsed.
        if (isExpanded) {
            (binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                goneStartMargin =
                    binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
                binding.selectionValue.layoutParams = this
            }
        } else {
            (binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                goneStartMargin =
                    binding.root.context.resources.getDimension(R.dimen._30sdp).toInt()
                binding.selectionValue.layoutParams = this
            }
        }
    }

    private fun getSelectionPosition(): Int {
        // Returns -1 when the text matches no item, for example the initial title, and the first
        // index when entries repeat.
        return items.indexOf(binding.selectionValue.text.toString())
    }

}
