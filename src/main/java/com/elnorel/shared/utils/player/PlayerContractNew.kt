package com.elnorel.shared.utils.player

/**
 * What a voice player tells its listeners.
 */
interface PlayerContractNew {

    interface PlayerCallback {
        /** The file has played to its end. */
        fun onCompletion()
    }
}
