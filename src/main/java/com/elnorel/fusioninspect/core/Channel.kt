/*
 * A closed set of two channel objects, each holding a fixed string identifier.
 */
package com.elnorel.fusioninspect.core

sealed class Channel(val channel: String) {
    object APP : Channel("fapp")
    object BOT : Channel("fbot")
}
