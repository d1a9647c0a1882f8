package com.veldarex.shared.extensions

/** The longest name that a debit card carries (a guess, README). */
private const val CARD_NAME_MAX_LENGTH = 19

/** True when the name is too long to go on a card as it is. */
fun String.isNotInMaxLimit(): Boolean = trim().length > CARD_NAME_MAX_LENGTH

/** Two shorter forms of a name for a card: first and last word; the other words' initials and the last word. */
fun String.nameSuggestions(): Pair<String, String> {
    val words = trim().split(Regex("\\s+"))
    val last = words.last()
    val firstAndLast = if (words.size > 1) "${words.first()} $last" else last
    val initials = words.dropLast(1).joinToString(" ") { it.take(1) }
    val initialsAndLast = if (initials.isEmpty()) last else "$initials $last"
    return firstAndLast.take(CARD_NAME_MAX_LENGTH) to initialsAndLast.take(CARD_NAME_MAX_LENGTH)
}
