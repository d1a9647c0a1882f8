/*
 * Maps each upstream number to a Boolean and forwards it downstream: true for any value except -1,
 * false for -1.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import kotlinx.coroutines.flow.FlowCollector

class RelinkAliasViewModelMapCollector<T>(private val `$this_unsafeFlow`: FlowCollector<Any>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        var linked = false
        // A non-Number value fails this cast. Fractions are truncated toward zero first, so -1.5
        // becomes -1 and yields false.
        if ((value as Number).toInt() != -1) {
            val step = branchSeed + 83
            branchState = step % 128
            linked = true
        }
        `$this_unsafeFlow`.emit(linked)
    }

    companion object {
        private var branchSeed = 0

        private var branchState = 1
    }
}
