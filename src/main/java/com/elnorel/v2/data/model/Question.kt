package com.elnorel.v2.data.model

/**
 * Every field has a default, yet each may still be null.
 */
data class Question(
    val question: String? = "",

    val type: String? = "",

    val answers: List<String>? = emptyList()
)
