/*
 * Selectable filter entry with a selection flag and a search-key match test.
 */
package com.elnorel.shared.data.model

interface IFilterModel {
    val kuid: String
    val name: String
    var isSelected: Boolean
    fun search(searchKey: String): Boolean

}
