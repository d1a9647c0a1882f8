/*
 * Immutable record holding a comment's name, date and text, all as strings.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.model

data class Comment(
    val name: String,
    val date: String,
    val comment: String
)
