/*
 * Tracks a filter list's applied choices (selectedList) and pending choices (tempSelectedList) by
 * kuid. Toggles, searches and cancels edit the pending set, and onFilterApplied commits it. Each
 * UI step returns a copy whose listToShow is rebuilt by the caller's copyWithSelected lambda. A
 * data-class copy keeps the same set references unless they are replaced, so copies share any set
 * changes.
 */
package com.elnorel.shared.data.model

data class FilterSelection<T : IFilterModel>(
    val originalList: List<T> = emptyList(),
    val listToShow: List<T> = emptyList(),
    val selectedList: MutableSet<String> = mutableSetOf(),
    val tempSelectedList: MutableSet<String> = selectedList.toMutableSet(),
    val query: String = "",
) {
    fun selectedCount() = selectedList.size
    fun hasSelectedItems() = selectedList.isNotEmpty()
    /**
     * Commits pending choices and resets them to the applied set; pairs follow originalList order and drop ids
     * missing from it.
     */
    fun onFilterApplied(): List<Pair<String, String>> {
        selectedList.clear()
        selectedList.addAll(tempSelectedList)
        tempSelectedList.clear()
        tempSelectedList.addAll(selectedList)
        return originalList
            .filter { selectedList.contains(it.kuid) }
            .map { it.kuid to it.name }
    }

    /**
     * Replaces only the applied ids with the pairs' uuids; pending ids and shown rows stay
     * unchanged.
     */
    fun applyFilter(selectedItems: List<Pair<String, String>>) {
        selectedList.clear()
        selectedList.addAll(selectedItems.map { it.uuid })
    }

    fun clearTempSelection() = tempSelectedList.clear()

    fun onClear(copyWithSelected: (Boolean, T) -> T): FilterSelection<T> {
        tempSelectedList.clear()
        selectedList.clear()
        // Copies from the just-emptied set, so both sets end up empty.
        tempSelectedList.addAll(selectedList)
        return copy(listToShow = listToShow.map { copyWithSelected.invoke(false, it) })
    }

    fun onCancel(copyWithSelected: (Boolean, T) -> T): FilterSelection<T> {
        tempSelectedList.clear()
        tempSelectedList.addAll(selectedList)
        return copy(listToShow =
        listToShow.map {
            copyWithSelected.invoke(
                selectedList.contains(it.kuid),
                it
            )
        })
    }

    fun onFilterItemSelected(
        item: T,
        copyWithSelected: (T) -> T
    ): FilterSelection<T> {
        val listToShow = listToShow.map { copyWithSelected.invoke(it) }
        // isSelected is the state before the toggle: a selected item's kuid leaves the pending
        // set; otherwise it joins.
        if (item.isSelected) {
            tempSelectedList.remove(item.kuid)
        } else {
            tempSelectedList.add(item.kuid)
        }
        return copy(listToShow = listToShow)
    }

    fun onFilterItemRemoved(
        itemUid: String,
        copyWithSelected: (T) -> T
    ): FilterSelection<T> {
        // Applied ids minus itemUid, e.g. {a,b} minus a gives {b}; the returned copy gets a new
        // set, while this instance keeps {a,b}.
        val temp = selectedList.toMutableList()
        temp.remove(itemUid)
        tempSelectedList.clear()
        tempSelectedList.addAll(temp)
        val selectedList: MutableSet<String> = temp.toMutableSet()
        return copy(
            listToShow = listToShow.map { copyWithSelected.invoke(it) },
            selectedList = selectedList
        )
    }

    fun onFilterSearch(
        text: String,
        copyWithSelected: (Boolean, T) -> T
    ): FilterSelection<T> {
        // Filters originalList, not listToShow, so earlier searches don't narrow later ones; a row
        // counts as selected if its kuid is applied or pending.
        val listToShow: List<T> =
            originalList.filter { it.search(text) }
                .map {
                    copyWithSelected.invoke(
                        selectedList.contains(it.kuid) || tempSelectedList.contains(it.kuid),
                        it
                    )
                }
        return copy(listToShow = listToShow)
    }

    val selectedAsPair get() = originalList
        .filter { selectedList.contains(it.kuid) }
        .map { it.kuid to it.name }
}
