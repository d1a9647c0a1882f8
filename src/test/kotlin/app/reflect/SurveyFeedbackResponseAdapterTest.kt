package app.reflect

import com.elnorel.v2.data.model.Question
import com.elnorel.v2.data.model.SurveyFeedbackResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The generated adapter of the rating survey, by the field names its model reads and writes (no hidden table). */
class SurveyFeedbackResponseAdapterTest {

    private val adapter = SurveyFeedbackResponseAdapter(Gson(), DebugFrameTable(), FrameTable())

    @Test
    fun writesTheSurveyByItsFieldNamesAndReadsItBack() {
        val survey = SurveyFeedbackResponse(
            status = true, isLive = true, surveyId = "s1", surveyType = "NPS",
            ratingThreshold = listOf("0-6"), dialogues = emptyList(),
            questions = listOf(Question("Why?", "text", listOf("Price")))
        )
        val json = adapter.toJson(survey)
        assertEquals(true, json.contains("\"surveyType\":\"NPS\""))
        assertEquals(true, json.contains("\"ratingThreshold\":[\"0-6\"]"))
        assertEquals(survey, adapter.fromJson(json))
    }

    @Test
    fun skipsUnknownMembersAndReadsNullAsNull() {
        val read = adapter.fromJson("{\"extra\":{\"a\":1},\"surveyId\":\"s2\"}")
        assertEquals("s2", read.surveyId)
        assertEquals(null, adapter.fromJson("null"))
    }
}
