/*
 * Each repository adds itself to a shared set when constructed, so reInitAll can recreate the
 * network client and then call every registered reInit.
 */
package com.veldarex.shared.base.repo

import com.veldarex.network.NetworkBuilder

abstract class BaseRepo {

    init {
        repos.add(this)
    }

    companion object {
        private val repos = HashSet<BaseRepo>()
        fun reInitAll() {
            NetworkBuilder.recreateClient()
            repos.forEach {
                it.reInit()
            }
        }
    }

    abstract fun reInit()
}
