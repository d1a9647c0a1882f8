/*
 * Runs the help screen: a category list, plus a search box whose text goes to the view model and
 * whose results fill a second list. onViewReady must create helpDetailAdapter before addObservers,
 * since every observer writes into that adapter. Picking a category plays a short exit animation
 * and then navigates to the detail screen with that category's title. Search results and
 * view-model events switch the result list on and off, and the focus listener keeps the category
 * list from showing on top of visible results. Back plays the full exit animation and then closes
 * the host activity.
 */
package com.veldarex.moreoptions.presentation.help.display

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.data.adapters.HelpDetailAdapter
import com.veldarex.moreoptions.databinding.FragmentHelpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpFragment : BaseFragmentVBDIBP<FragmentHelpBinding, HelpDetailFragmentViewModel>(
    FragmentHelpBinding::inflate
) {
    /**
     * Set in onViewReady; touching it before then throws, so observers must only be registered
     * after it is assigned.
     */
    private lateinit var helpDetailAdapter: HelpDetailAdapter

    override val viewModel by viewModel<HelpDetailFragmentViewModel>()

    /**
     * A category click resolves the item's string resource into text and passes only that title on
     * to the detail screen.
     */
    private val categoriesAdapter =
        CategoryAdapter { categoryFeatureModel ->
            val categoryTitle = getString(categoryFeatureModel.titleResId)
            navigate(categoryTitle)
        }

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.help))
        hideGenericButton()
        // A tap on a result only tells the view model; the clicked item is not passed along.
        this.helpDetailAdapter = HelpDetailAdapter { viewModel.onItemClickedInFavouriteRecyclerView() }
            .apply { lifeCycle = lifecycle }
        binding.searchView.setIconifiedByDefault(false)
        binding.searchView.clearFocus()
        // The results list starts hidden, so only the categories show until a search produces
        // results.
        hideRecyclerview()
        binding.recyclerViewCategories.adapter = categoriesAdapter
        categoriesAdapter.submitList(viewModel.getHelpCategories())
        categoriesAdapter.lifeCycle = lifecycle

        binding.rvSearch.apply {
            adapter = helpDetailAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
        }

        binding.searchView.apply {
            setOnSearchClickListener {
                it.setBackgroundResource(R.drawable.search_view_round_bg)
                it.layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            }
            // Focusing the search box hides the categories. Losing focus brings them back only if
            // no results are showing, so results stay on screen after the keyboard closes.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.recyclerViewCategories.gone()
                } else if (binding.rvSearch.visibility != View.VISIBLE) {
                    binding.recyclerViewCategories.visible()
                }
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true marks the submit as handled; searching already happens on each
                // text change.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Null text skips the search, but an empty string is still sent to the view
                    // model.
                    newText?.let { viewModel.searchInstitutes(query = newText) }
                    return true
                }
            })
        }
        addObservers()
    }

    private fun navigate(title: String) {
        val action = HelpFragmentDirections.actionHelpFragmentToHelpDetailFragment(
            title = title
        )
        // Passing true plays the short forward exit, which animates only the category list, before
        // navigating.
        buildOutAnimation(true) {
            findNavController().navigate(action)
        }
    }


    override fun buildOutAnimation(isForward: Boolean, onFinished: () -> Unit) {
        if (isForward) {
            buildOut(
                arrayOf(
                    AnimModel(binding.recyclerViewCategories, ComponentAnimation.CARD),
                ), true, onFinished
            )
        } else {
            // The backward exit also animates the heading, the search view and the activity's
            // ivHelp image.
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(binding.recyclerViewCategories, ComponentAnimation.CARD),
                    AnimModel(binding.searchView, ComponentAnimation.CARD),
                    AnimModel(requireActivity().findViewById(R.id.ivHelp), ComponentAnimation.FADE)
                ), false, onFinished
            )
        }
    }

    private fun addObservers() {
        // Each list is copied into a new ArrayList, so the adapter gets a fresh instance instead
        // of the view model's own list.
        viewModel.questionAnswerList.observe(viewLifecycleOwner) { list ->
            list?.let { helpDetailAdapter.submitList(ArrayList(list)) }
        }

        viewModel.searchedList.observe(viewLifecycleOwner) { list ->
            list?.let {
                helpDetailAdapter.submitList(ArrayList(list))
                // Any non-null result list, even an empty one, makes the results list visible.
                showRecyclerview()
            }
        }
        // Events are collected only while the view is at least started, and collection is tied to
        // the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.questionAnswersEvents.collect { events ->
                when (events) {
                    is HelpDetailFragmentViewModel.QuestionAnswersEvents.ShowQuestionAnswers -> {
                        viewModel.getQuestionFullList()
                    }
                    is HelpDetailFragmentViewModel.QuestionAnswersEvents.HideRecyclerview -> hideRecyclerview()
                    // An error event leaves the screen as it is.
                    HelpDetailFragmentViewModel.QuestionAnswersEvents.QuestionAnswersError -> {}
                }
            }
        }
    }

    private fun showRecyclerview() {
        binding.rvSearch.visible()
    }

    internal fun hideRecyclerview() {
        binding.rvSearch.gone()
    }

    override fun onBackPress() {
        // isForward takes the base class default here, and the activity finishes only after the
        // animation ends.
        buildOutAnimation(onFinished = requireActivity()::finish)
    }
}
