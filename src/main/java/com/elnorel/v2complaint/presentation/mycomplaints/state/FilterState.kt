/*
 * Filter screen states: idle, filters updated, or apply these key-value pairs.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

sealed class FilterState {
    object Idle : FilterState()
    object FilterUpdate : FilterState()
    data class ApplyFilter(val filter: List<Pair<String, String>>) : FilterState()
}
