/*
 * Loads the help questions and answers once, while the view model is being built, by parsing a raw
 * JSON resource with Gson. That list then feeds both the full list and every search. The full list
 * is published to questionAnswerList from init. A non-blank query publishes its matches to
 * searchedList. A blank query instead sends two one-shot events over the channel, so the screen
 * can hide the search results and show the full list again.
 */
package com.veldarex.moreoptions.presentation.help.display

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.veldarex.moreoptions.R
import com.veldarex.moreoptions.data.models.help.QuestionAnswerModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Help and FAQ: the questions and answers (a raw resource shipped with the app; no service serves them),
 * the categories, and the search over the questions.
 */
class HelpDetailFragmentViewModel(context: Context) : BaseViewModel() {

    /**
     * The reader is closed by use once parsing ends. If Gson yields null or the parsed model has
     * no list, orEmpty leaves an empty list, so the full list and every search then come out empty
     * instead of failing.
     */
    private val questionAnswers: List<QuestionAnswerModel.QuestionAnswerList> =
        context.resources.openRawResource(R.raw.help_questions).bufferedReader().use {
            Gson().fromJson(it, QuestionAnswerModel::class.java)
        }?.questionAnswerList.orEmpty()

    private val _questionAnswerList = MutableLiveData<List<QuestionAnswerModel.QuestionAnswerList>>()
    val questionAnswerList: LiveData<List<QuestionAnswerModel.QuestionAnswerList>> get() = _questionAnswerList

    private val _searchedList = MutableLiveData<List<QuestionAnswerModel.QuestionAnswerList>>()
    val searchedList: LiveData<List<QuestionAnswerModel.QuestionAnswerList>> get() = _searchedList

    /**
     * This is a default-capacity channel, so each send suspends until the screen receives it, and
     * receiveAsFlow hands each event to a single collector only.
     */
    private val questionAnswersChannel = Channel<QuestionAnswersEvents>()
    val questionAnswersEvents = questionAnswersChannel.receiveAsFlow()

    init {
        // Property initializers and init run in declaration order, so questionAnswers is already
        // parsed when this publishes it.
        getQuestionFullList()
    }

    // The help categories' titles and icons are given nowhere in the tree.
    fun getHelpCategories(): List<HelpCategoryModel> = emptyList()

    fun getQuestionFullList() {
        _questionAnswerList.value = questionAnswers
    }

    /**
     * A query matches when it is a case-insensitive substring of the question or of the answer;
     * "card" matches a question "Card limit?". A blank query (empty or only spaces) leaves
     * searchedList as it was and sends HideRecyclerview before ShowQuestionAnswers.
     */
    fun searchInstitutes(query: String) = vmScopeLaunch {
        if (query.isBlank()) {
            questionAnswersChannel.send(QuestionAnswersEvents.HideRecyclerview)
            questionAnswersChannel.send(QuestionAnswersEvents.ShowQuestionAnswers)
        } else {
            _searchedList.value = questionAnswers.filter {
                it.question.contains(query, ignoreCase = true) || it.answer.contains(query, ignoreCase = true)
            }
        }
    }

    fun onItemClickedInFavouriteRecyclerView() = Unit

    sealed class QuestionAnswersEvents {
        data object ShowQuestionAnswers : QuestionAnswersEvents()
        data object HideRecyclerview : QuestionAnswersEvents()
        data object QuestionAnswersError : QuestionAnswersEvents()
    }
}
