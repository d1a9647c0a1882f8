/*
 * Forwards each non-null SearchView query change to the given action and consumes submits without
 * doing anything.
 */
package com.veldarex.shared.extensions

import androidx.appcompat.widget.SearchView

class DoOnQueryChangeListener(private val action: (String) -> Unit) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let(action)
        return true
    }

    override fun onQueryTextSubmit(query: String?) = true
}
