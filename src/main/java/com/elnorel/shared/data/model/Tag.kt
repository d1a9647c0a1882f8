/*
 * A selectable filter tag whose selection flips in place and whose name matches searches
 * case-insensitively by substring.
 */
package com.elnorel.shared.data.model

data class Tag(

    override var isSelected: Boolean = false,

    override val kuid: String = "",

    override val name: String = ""

) : IFilterModel {

    fun toggle() {
        isSelected = !isSelected
    }

    override fun search(query: String): Boolean {
        return name.contains(query, ignoreCase = true)
    }
}
