package com.veldarex.moreoptions.data.models.help

import com.google.gson.annotations.SerializedName

/**
 * The help questions and answers, as the help screens list and search them.
 */
data class QuestionAnswerModel(
    @SerializedName("questionAnswerList") val questionAnswerList: List<QuestionAnswerList> = emptyList()
) {
    data class QuestionAnswerList(
        @SerializedName("category") val category: String = "",
        @SerializedName("question") val question: String = "",
        @SerializedName("answer") val answer: String = ""
    )
}
