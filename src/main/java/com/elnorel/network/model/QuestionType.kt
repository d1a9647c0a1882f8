/*
 * Fixed set of question types, each carrying its string identifier.
 */
package com.elnorel.network.model

/**
 * Supported question types
 */
sealed class QuestionType(val value: String) {
    object SingleSelect : QuestionType("single_select")
    object MultiSelect : QuestionType("multi_select")
    object TextForm : QuestionType("text_form")
    object Rating : QuestionType("rating_question")
}
