/*
 * Wraps a lambda as a function type whose invoke only runs the callback.
 */
package com.elnorel.shared.base

class BuildOutCallback(val callback : () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }

}
