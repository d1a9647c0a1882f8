/*
 * A selectable IFilterModel entry whose isSelected flag flips in place through toggle; search
 * matches the query anywhere in name, ignoring case, so "ann" matches "Joanna".
 */
package com.elnorel.shared.data.model

import com.elnorel.shared.extensions.fiInitials

data class Assignee(
    override var isSelected: Boolean = false,
    override val kuid: String = "",
    override val name: String = "",
    val avatar: String? = "",
    val group: String? = "",
    val email: String? = ""
) : IFilterModel {

    fun toggle() {
        isSelected = !isSelected
    }

    val shortName: String
        get() = name.fiInitials(2)

    override fun search(query: String): Boolean {
        return name.contains(query, true)
    }
}
