/*
 * Drives an expandable single-choice list on an AddressChooserComponentBinding. Tapping the
 * selectItem row toggles the list, arrow and optional SearchView, and reports the expanded flag
 * and current index through actionState. Typing in the SearchView filters the items by
 * case-insensitive substring and resubmits them to the adapter. Picking an item writes its text
 * into selectionValue, collapses the list and reports again. The selected index is never stored;
 * it is recovered from the displayed text by getSelectionPosition, so selectionValue's text is the
 * shared state that every path reads.
 */
package app.com.brd.ui.components.chooser

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.AddressChooserComponentBinding
import com.veldarex.shared.adapters.SearchItemAdapter
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.visible
import java.util.Locale

class AddressChooserComponent(
    private val binding: AddressChooserComponentBinding,
    private val title: String,
    private val subtitle: String = title,
    private val icon: Int = R.drawable.ic_icon_menu_mobile_top_up,
    private var canSearch: Boolean = true,
    val showIcon: Boolean = true,
    private var items: List<String>,
    private val onItemClick: ((Int) -> Unit)? = null,
    private val actionState: (Boolean, Int) -> Unit
): View.OnClickListener {

    /**
     * Starts false and is flipped on every onClick or resetChooserComponent call. Those calls also
     * toggle list, arrow and search visibility, so the flag and the views stay in step only while
     * all changes go through these paths.
     */
    var isExpanded = false
    /**
     * The adapter's own position argument is not used. The index passed to callers is found by
     * looking up the chosen text in the full items list, so it stays correct while the list is
     * filtered.
     */
    private var adapter: SearchItemAdapter = SearchItemAdapter { item, position ->
        onCloseSearchView()
        setSelectedValue(item)
        isExpanded = false
        actionState.invoke(
            isExpanded,
            getSelectionPosition()
        )
        // Runs after actionState, so both callbacks receive the same index, -1 if the text is not
        // in items.
        onItemClick?.invoke(getSelectionPosition())
        if(!showIcon) {
            setSelectionValueTextDimension()
        }
    }.also { adapter ->
        adapter.submitList(items)
    }

    /**
     * The title fills selectionValue until a choice is made, so getSelectionPosition returns -1 at
     * first unless the title equals one of the items.
     */
    init {
        binding.selectionValue.text = title
        binding.selectionName.text = subtitle
        binding.iconSelectionType.setImageResource(icon)
        if(!showIcon) {
            binding.iconSelectionType.gone()
            setSelectionValueTextDimension()
        }
        binding.recyclerViewSearchItems.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddressChooserComponent.adapter
        }

        // onClick reacts only to R.id.select_item; this listener is removed while a search is open
        // and restored by onCloseSearchView.
        binding.selectItem.setOnClickListener(this)
        if(canSearch) {
            binding.searchView.run {
                // on click
                setOnSearchClickListener { search ->
                    search.setBackgroundResource(R.drawable.search_view_round_bg)
                    // Without the icon only the value text is hidden; with it the whole
                    // groupHideShowOnSearch group is hidden. onCloseSearchView reverses the same
                    // choice.
                    if(!showIcon) binding.selectionValue.gone()
                    else binding.groupHideShowOnSearch.gone()
                    // constrains the search view between the guidelines
                    val params = search.layoutParams as ConstraintLayout.LayoutParams
                    // Stretches the open search field between the two guidelines.
                    // onCloseSearchView sets the start back to the parent and unsets the end.
                    params.startToStart = binding.guidelineStart.id
                    params.endToStart = binding.guidelineEnd.id
                    search.layoutParams = params
                    // disable click listener on selectItem while search is engaged
                    binding.selectItem.setOnClickListener(null)
                }
                // on close click
                setOnCloseListener {
                    onCloseSearchView()
                    // Returning false leaves SearchView's default close handling in place after
                    // the layout is restored.
                    false
                }
                // on text change
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Submitting does no extra work because filtering already happens on every
                    // text change.
                    override fun onQueryTextSubmit(query: String?) = true
                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let {
                            search(newText)
                        }
                        return true
                    }
                })
            }
        }
    }

    /**
     * Hides the subtitle, toggles each view's visibility from its current state, flips isExpanded
     * and reports it. The subtitle comes back on collapse only when the shown text matches an
     * item.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.select_item -> {
                binding.selectionName.setVisibility(View.GONE)
                binding.selectionValue.text = binding.selectionValue.text.toString()
                binding.recyclerViewSearchItems.setVisibility(if (binding.recyclerViewSearchItems.visibility == View.VISIBLE) View.GONE else View.VISIBLE);
                binding.arrow.setVisibility(if (binding.arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE);
                if (canSearch) {
                    binding.searchView.setVisibility(if (binding.searchView.visibility == View.VISIBLE) View.GONE else View.VISIBLE);
                    if (!binding.searchView.isIconified()) {
                        binding.searchView.setIconified(true);
                    }
                }
                isExpanded = !isExpanded
                actionState.invoke(isExpanded, getSelectionPosition())
                if(!isExpanded) {
                    if(getSelectionPosition() != -1) binding.selectionName.setVisibility(View.VISIBLE)
                }
                if(!showIcon) {
                    setSelectionValueTextDimension()
                }
            }

        }
    }

    /**
     * Matches case-insensitively with Locale.US. For example, the query "main" keeps "Main St" but
     * not "Elm Rd". An empty query keeps every item.
     */
    private fun search(text: String) {
        val strList: MutableList<String> = ArrayList()
        val tempStrList: MutableList<String> = ArrayList()

        for (item in items) {
            if (item.lowercase(Locale.US).contains(text.lowercase(Locale.US))) {
                tempStrList.add(item)
            }
        }
        strList.addAll(tempStrList)
        adapter.submitList(strList)
    }
    
    /**
     * Reverses the layout changes made when the search field was opened and re-enables taps on
     * selectItem.
     */
    private fun onCloseSearchView() {
        if(!showIcon) binding.selectionValue.visible()
        else binding.groupHideShowOnSearch.visible()
        if(canSearch) {
            binding.searchView.also { search ->
                search.setBackgroundResource(R.color.transparent)
                val searchParams = search.layoutParams as ConstraintLayout.LayoutParams
                searchParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                searchParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                search.layoutParams = searchParams
            }
        }
        binding.selectItem.setOnClickListener(this)
    }

    /**
     * Blank or null text leaves everything unchanged. Neither overload updates isExpanded or calls
     * actionState, so callers that use them directly must keep that state in step.
     */
    fun setSelectedValue(selectedText: String?) {
            if (selectedText.isNullOrBlank()) {
                return
            }
            if(canSearch) {
                binding.searchView.setVisibility(View.GONE)
                binding.searchView.setIconified(true)
                binding.searchView.hideKeyboard()
            }
            binding.recyclerViewSearchItems.setVisibility(View.GONE)
            binding.arrow.visible()
            binding.selectionName.setVisibility(View.VISIBLE)
            binding.selectionValue.text = selectedText
    }

    fun setSelectedValue(position: Int) {
        if(position == -1) return
        // Positions outside the items list are ignored, so an empty list accepts none.
        if (position !in 0 until items.size) {
            return
        }
        val selectedText = items[position]
        if(canSearch) {
            binding.searchView.setVisibility(View.GONE)
            binding.searchView.setIconified(true)
            binding.searchView.hideKeyboard()
        }
        binding.recyclerViewSearchItems.setVisibility(View.GONE)
        binding.arrow.visible()
        binding.selectionName.setVisibility(View.VISIBLE)
        binding.selectionValue.text = selectedText
    }

    /**
     * goneStartMargin applies only while the view that selectionValue's start is constrained to is
     * GONE, which here is the hidden icon. _12sdp is used while expanded and _30sdp while
     * collapsed.
     */
    private fun setSelectionValueTextDimension() {
        if(isExpanded) {
            val constraintParam = binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams
            constraintParam.goneStartMargin = binding.root.context.resources.getDimension(R.dimen._12sdp).toInt()
            binding.selectionValue.layoutParams = constraintParam
        } else {
            val constraintParam = binding.selectionValue.layoutParams as ConstraintLayout.LayoutParams
            constraintParam.goneStartMargin = binding.root.context.resources.getDimension(R.dimen._30sdp).toInt()
            binding.selectionValue.layoutParams = constraintParam
        }

    }

    /**
     * Gives -1 when the shown text is not an item. If items repeat, it gives the first match.
     */
    private fun getSelectionPosition() =  items.indexOf(binding.selectionValue.text.toString())

    /**
     * Toggles the views like onClick, but it also restores the search layout and leaves the
     * subtitle's visibility untouched.
     */
    fun resetChooserComponent() {
        binding.recyclerViewSearchItems.setVisibility(if (binding.recyclerViewSearchItems.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE);
        binding.arrow.setVisibility(if (binding.arrow.visibility == View.VISIBLE) View.GONE else View.VISIBLE);
        if (canSearch) {
            binding.searchView.setVisibility(if (binding.searchView.visibility == View.VISIBLE) View.GONE else View.VISIBLE);
            if (!binding.searchView.isIconified()) {
                binding.searchView.setIconified(true);
            }
            onCloseSearchView()
        }
        isExpanded = !isExpanded
        actionState.invoke(isExpanded, getSelectionPosition())
        if(!showIcon) {
            setSelectionValueTextDimension()
        }
    }

}
