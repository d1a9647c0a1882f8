/*
 * Immutable value holding a commenter's name, a date kept as text, and the comment body.
 */
package com.elnorel.v2.presentation.mybugs.model

data class Comment (
    val name: String,
    val date: String,
    val comment: String)
