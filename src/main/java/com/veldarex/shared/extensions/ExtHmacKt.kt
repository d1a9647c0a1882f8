package com.veldarex.shared.extensions

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

// HMAC-SHA256 of this text under [key], as lower-case hex (WearUtils signs the device id and token with it)
fun String.tohMacSha256(key: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
    return mac.doFinal(toByteArray()).joinToString("") { "%02x".format(it) }
}
