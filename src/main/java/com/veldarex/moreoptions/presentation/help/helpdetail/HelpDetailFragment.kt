/*
 * Shows the help questions and answers that the view model supplies and filters. Setup creates the
 * adapter, attaches it to the list, forwards each search text change to the view model, then
 * starts the observers. The full list and the searched list both feed the same adapter, so
 * whichever emits last is what the user sees. Back press plays the exit animation before
 * navigating.
 */
package com.veldarex.moreoptions.presentation.help.helpdetail

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.data.adapters.HelpDetailAdapter
import com.veldarex.moreoptions.databinding.FragmentHelpDetailBinding
import com.veldarex.moreoptions.presentation.help.display.HelpDetailFragmentViewModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.subHeading
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.veldarex.shared.extensions.navigateBack

/**
 * Displays the help questions and answers in a list.
 * The search field filters the list through the view model.
 */
class HelpDetailFragment :
    BaseFragmentVBDIBP<FragmentHelpDetailBinding, HelpDetailFragmentViewModel>(
        FragmentHelpDetailBinding::inflate
    ) {

    override val viewModel by viewModel<HelpDetailFragmentViewModel>()
    /**
     * Assigned in onViewReady before addObservers runs, because the observers submit lists to it.
     */
    private lateinit var helpDetailAdapter: HelpDetailAdapter
    override fun onViewReady() {
        helpDetailAdapter = HelpDetailAdapter {
            viewModel.onItemClickedInFavouriteRecyclerView()
        }.also {
            it.lifeCycle = lifecycle
        }
        binding.recyclerView.apply {
            adapter = helpDetailAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The list can change size as filtering adds or removes items.
            setHasFixedSize(false)
        }
        binding.searchView.apply {
            setOnSearchClickListener {
                it.setBackgroundResource(R.drawable.search_view_round_bg)
                it.layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting does nothing extra because filtering already happens on every
                    // text change.
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Null text is ignored, but an empty string is still passed on, so clearing
                    // the field also triggers a search.
                    newText?.let {
                        viewModel.searchInstitutes(it)
                    }
                    return true
                }
            })
        }

        // This must follow the adapter assignment, or an observer could touch the uninitialised
        // adapter.
        addObservers()
    }

    private fun addObservers() {
        viewModel.questionAnswerList.observe(viewLifecycleOwner) { list ->
            list?.let {
                // Wrapping the list in a new ArrayList gives the adapter its own instance instead
                // of the view model's list.
                helpDetailAdapter.submitList(ArrayList(it))
            }
        }

        viewModel.searchedList.observe(viewLifecycleOwner) {list ->
            list?.let {
                helpDetailAdapter.submitList(ArrayList(it))
            }
        }

        // Collection is tied to the view lifecycle, so it pauses while the view is below STARTED
        // and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.questionAnswersEvents.collect {
                when (it) {
                    HelpDetailFragmentViewModel.QuestionAnswersEvents.QuestionAnswersError -> {

                    }
                    // The fetched list comes back through the questionAnswerList observer above.
                    HelpDetailFragmentViewModel.QuestionAnswersEvents.ShowQuestionAnswers -> viewModel.getQuestionFullList()
                    HelpDetailFragmentViewModel.QuestionAnswersEvents.HideRecyclerview -> {}
                }
            }
        }
    }


    override fun buildOutAnimation(stopOnNextTime: Boolean, onCompletion: () -> Unit) {
        // The sub heading is the only component animated on exit.
        buildOut(
            arrayOf(
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            ),
            animate = stopOnNextTime,
            onFinished = onCompletion
        )
    }

    override fun onBackPress() {
        // Navigation sits in the completion callback, so it waits for the animation to finish.
        buildOutAnimation(onCompletion = { navigateBack() })
    }

}
