package app.com.brd.ui.localsearch.searchmodels.assistant

import com.veldarex.shared.localsearch.custommodels.Assistant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The local search's virtual-assistant bucket: which help entries a typed query finds. */
class ObjectVirtualAssistantTest {

    private val cardBlock = Assistant(title = "Block my card", keywords = listOf("debit card", "lost card"))
    private val billHelp = Assistant(title = "Pay a bill", keywords = listOf("electricity", "utility bill"))
    private val limits = Assistant(title = "Card limits", keywords = listOf("daily limit"))
    private val bucket = ObjectVirtualAssistant(listOf(cardBlock, billHelp, limits))

    // Entries are compared by title: an entry's toString decodes hidden field names.
    @Test
    fun aQueryFindsTheEntriesWhoseKeywordsContainIt() {
        val result = bucket.findInBucket("ELECTRIC")
        assertEquals(listOf(billHelp.title), result.objectsArray.map { it.title })
        assertEquals(listOf("electricity"), result.searchObjectDetailsVirtualAssistant.searchTags.keywords)
    }

    // A title match counts as well as a keyword match, an entry matched both ways is listed once, and a query
    // that is in no title or keyword finds nothing.
    @Test
    fun titlesCountTooAndEachEntryIsListedOnce() {
        assertEquals(listOf(cardBlock.title, limits.title), bucket.findInBucket("card").objectsArray.map { it.title })
        assertEquals(listOf(limits.title), bucket.findInBucket("limit").objectsArray.map { it.title })
        assertTrue(bucket.findInBucket("loan").objectsArray.isEmpty())
    }
}
