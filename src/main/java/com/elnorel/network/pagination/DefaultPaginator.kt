package com.elnorel.network.pagination

import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource

/**
 * Loads a paged list one page at a time: [loadNextItems] requests the page for the current key and
 * moves the key on only after a page has arrived. One request runs at a time.
 */
class DefaultPaginator<Key, Item>(
    private val initialKey: Key,
    private val onLoadUpdated: suspend (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> Resource<Item>,
    private val getNextKey: suspend (Item) -> Key,
    private val onError: suspend (ErrorModel?) -> Unit,
    private val onSuccess: suspend (items: Item, newKey: Key) -> Unit
) {

    private var currentKey = initialKey
    private var isMakingRequest = false

    suspend fun loadNextItems() {
        if (isMakingRequest) return
        isMakingRequest = true
        onLoadUpdated(true)
        val result = onRequest(currentKey)
        isMakingRequest = false
        when (result) {
            is Resource.Invalid -> {
                onError(result.errorModel)
                onLoadUpdated(false)
            }
            is Resource.Valid -> {
                currentKey = getNextKey(result.data)
                onSuccess(result.data, currentKey)
                onLoadUpdated(false)
            }
        }
    }

    fun reset() {
        currentKey = initialKey
    }
}
