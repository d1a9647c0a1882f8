/*
 * Pairs a FilterOption with integer icon and name ids and its chosen string pairs.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.model

import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption

data class FilterItem(
    val iconId: Int,
    val nameId: Int,
    val selectedItems:  MutableList<Pair<String, String>>,
    val filterOption: FilterOption
)
