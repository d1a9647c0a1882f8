/*
 * Filter entry pairing icon and name ids with a FilterOption and its selected string pairs.
 */
package com.elnorel.v2.presentation.mybugs.model

import com.elnorel.v2.presentation.mybugs.FilterOption

data class FilterItem(
    val iconId: Int,
    val nameId: Int,
    val selectedItems: List<Pair<String, String>>,
    val filterOption : FilterOption
)
