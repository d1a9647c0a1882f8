/*
 * One intro page: drawable resource id, title and description.
 */
package com.elnorel.v2.presentation.signin.model

data class PagerItem(
    val image: Int,
    val title: String,
    val description: String
)
