/*
 * Immutable holder of a handshake's seed, host and SDK versions, dModel, dOS and appIdentifier.
 */
package com.elnorel.shared.data.inputModels

data class ClientHandshakeInputModel(
    val seed: String,
    val hostVersion: String,
    val sdkVersion: String,
    val dModel: String,
    val dOS: String,
    val appIdentifier: String,
)
