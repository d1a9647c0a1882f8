/*
 * Declares one read-write flag, isFirstLogin, for implementations to store.
 */
package com.elnorel.shared.repositories

interface CacheFirstLogin {
    var isFirstLogin: Boolean
}
