/*
 * Closed set of singleton filter choices, so a when expression over it can be exhaustive without
 * an else branch.
 */
package com.elnorel.v2complaint.presentation.mycomplaints

sealed class FilterOption{
    object None : FilterOption()
    object Tag : FilterOption()
    object ComplaintTitle : FilterOption()
    object Status : FilterOption()
    object Assignee : FilterOption()
}
