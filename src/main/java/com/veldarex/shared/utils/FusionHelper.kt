package com.veldarex.shared.utils

interface FusionHelper {
    fun getLoginWaitTime(): String
}
