/*
 * Searches a list of assistants by a query string. The constructor gathers every assistant title
 * as a tag and every keyword into one unfiltered PickUp. findInBucket first runs setQuery, which
 * keeps only the tags and keywords containing the query ignoring case. It then runs getResults,
 * which returns the assistants matching those survivors.
 */
package app.com.brd.ui.localsearch.searchmodels.assistant

import com.veldarex.shared.localsearch.custommodels.Assistant
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.util.Locale

class ObjectVirtualAssistant(private val assistantList: List<Assistant>?) {

    /**
     * This is lateinit, so getResults throws if it runs before setQuery assigns it.
     */
    private lateinit var pickUpDetail: PickUp
    private var resultsVirtualAssistant: List<Assistant>? = null

    /**
     * The subcategory and parent category are empty strings, and a null list gives empty tags and
     * keywords.
     */
    private var searchObjectDetails: PickUp = PickUp(
        "",
        "",
        Tags(
            ArrayList<String>().apply { addAll(assistantList?.map { it.title } ?: listOf()) },
            assistantList?.flatMap { it.keywords } ?: listOf()
        )
    )
    private var query: String = ""


    private fun getResults(): Result {
        val singleObject = mutableListOf<Assistant>()
        val infectedDetails = pickUpDetail.searchTags.tags
        val keywordsS = pickUpDetail.searchTags.keywords

        // An assistant matching both by keyword and by title is added twice, and distinct() at the
        // end removes the duplicate.
        if (singleObject.isEmpty()) {
            // An assistant matches on any shared keyword or on a title equal to a tag
            for (assistant in assistantList ?: listOf()) {
                for (keyword in keywordsS) {
                    if (assistant.keywords.contains(keyword)) {
                        singleObject.add(assistant)
                        break
                    }
                }
                for (tag in infectedDetails) {
                    if (assistant.title == tag) {
                        singleObject.add(assistant)
                        break
                    }
                }
            }
        }
        return Result(pickUpDetail, singleObject.distinct())
    }



    private fun setQuery(queryText: String) {

        // For example, the query "Ma" keeps the title "Maps" but not "Chat", and it keeps the
        // keyword "email", because "email" contains "ma".
        val clearedDetails = searchObjectDetails.searchTags.tags.filter {
            it.lowercase(Locale.US).contains(queryText.lowercase(Locale.US))
        }

        val clearedKeywordsDetails = searchObjectDetails.searchTags.keywords.filter {
            it.lowercase(Locale.US).contains(queryText.lowercase(Locale.US))
        }



        val clearedCategory = searchObjectDetails.subCategory
        val parentCategory = searchObjectDetails.parentCategory
        pickUpDetail =
            PickUp(
                clearedCategory,
                parentCategory,
                Tags(clearedDetails, clearedKeywordsDetails)
            )
        query = queryText
    }

    fun findInBucket(queryText: String): Result {
        setQuery(queryText)
        resultsVirtualAssistant = getResults().objectsArray
        // getResults recomputes from the same pickUpDetail, so this call returns the same
        // assistants that were just stored.
        return getResults()
    }


    data class Result(
        val searchObjectDetailsVirtualAssistant: PickUp,
        var objectsArray: List<Assistant>
    )
}
