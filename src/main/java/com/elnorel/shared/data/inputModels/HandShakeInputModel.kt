package com.elnorel.shared.data.inputModels

/**
 * The handshake request is the client handshake model.
 */
typealias HandShakeInputModel = ClientHandshakeInputModel
