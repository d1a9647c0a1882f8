/*
 * Builds one text dump of each live thread's stack: the thread name, one tab-indented frame per
 * line, then a blank line. Threads with an empty stack are skipped.
 */
package com.elnorel.shared.extensions

fun fiGetAllStackTraces(): String {
    val builder = StringBuilder()
    Thread.getAllStackTraces().forEach { entry ->
        val thread = entry.key
        val stackTrace = entry.value
        if (stackTrace.isNotEmpty()) {
            builder.append(thread.name)
            builder.append(System.lineSeparator())
            stackTrace.forEach {
                builder.append("\tat $it")
                builder.append(System.lineSeparator())
            }

            builder.append(System.lineSeparator())
        }
    }

    return builder.toString()
}
