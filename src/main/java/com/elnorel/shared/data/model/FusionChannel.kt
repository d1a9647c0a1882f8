/*
 * Each channel object carries its own fixed short channel string.
 */
package com.elnorel.shared.data.model

sealed class FusionChannel(val channel: String) {
    object APP : FusionChannel("fapp")
    object BOT : FusionChannel("fbot")
}
