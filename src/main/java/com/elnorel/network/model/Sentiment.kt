/*
 * Two feedback sentiments, each with its string value.
 */
package com.elnorel.network.model

/**
 * Supported feedback sentiments
 */
sealed class Sentiment(val value: String) {
    object Positive : Sentiment("positive")
    object Negative : Sentiment("negative")
}
