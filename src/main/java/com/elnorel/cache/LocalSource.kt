/*
 * Declares reading and writing of a reduce-motion on/off setting.
 */
package com.elnorel.cache

interface LocalSource {
    fun setReduceMotion(isReduceMotionEnabled: Boolean)
    fun isReduceMotionEnabled():Boolean

}
