/*
 * Wraps a fragment so that calling it with one argument casts that argument to String and passes
 * both to SAInputCnicFragment.r8Lambda. The companion separately caches the runtime's maximum heap
 * as an Int.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputcnic

class SAInputCnicFragmentExternalSyntheticLambda2(private val fragment: SAInputCnicFragment) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null or non-String argument throws here.
        return SAInputCnicFragment.r8Lambda(fragment, p1 as String)
    }

    companion object {
        var cachedMaxMemory: Int = 0
        var callCount: Int = 0

        // Re-reads the heap limit only once every 8176349 calls and returns the cached value otherwise.
        fun readMaxMemory(): Int {
            val count = callCount
            // The remainder is zero on the first call, so the heap limit is read before any cached
            // value is returned.
            val remainder = count % 8176349
            callCount = count + 1
            if (remainder != 0) {
                return cachedMaxMemory
            }
            cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
            return cachedMaxMemory
        }
    }
}
