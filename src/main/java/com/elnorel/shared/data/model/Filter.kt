/*
 * Names the filter keys, and reads a string pair as uuid (first) then name (second).
 */
package com.elnorel.shared.data.model

const val TITLE = "title"
const val TAGS = "tags"
const val ASSIGNEES = "assignees"
const val STATUSES = "statuses"
const val SELECTED = "selected"

val Pair<String, String>.uuid: String
    get() = first

val Pair<String, String>.name: String
    get() = second

fun SelectedFilter.hasItem(item: String) = contains(item)
