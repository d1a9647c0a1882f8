/*
 * Builds a comma-separated fingerprint of a throwable from hashes of its class name and of its top
 * stack frames; CrashHandler passes it to the crash record as the trace id.
 */
package app.crash

import com.elnorel.shared.extensions.fiCalculateHash
import com.elnorel.shared.extensions.fiRemoveColonAndNumber

object StackTraceHasher {

    fun fingerprint(e: Throwable): String {
        val exc = e.javaClass.canonicalName ?: ""
        // Only the top four frames count: a trace with three frames gives groups 0..1 and 2 alone,
        // so three hashes, while a trace with no frames gives just the class hash.
        val stackTrace = e.stackTrace.take(4)
        val first2lines = formatStackTrace(stackTrace, 0..1)
        val next2lines = formatStackTrace(stackTrace, 2..3)
        val hashes = mutableListOf<String>()
        hashes.add(exc.fiCalculateHash())
        if (first2lines.isNotBlank()) {
            hashes.add(first2lines.fiCalculateHash())
        }
        if (next2lines.isNotBlank()) {
            hashes.add(next2lines.fiCalculateHash())
        }
        return hashes.joinToString(",")
    }

    private fun formatStackTrace(stackTraceElements: List<StackTraceElement>, range: IntRange): String {
        val builder = StringBuilder()
        for (i in range) {
            // Indices past the end are skipped, so a short trace gives a shorter or blank group.
            if (i >= 0 && i < stackTraceElements.size) {
                builder.append("\tat ").append(stackTraceElements[i])
                builder.append(System.lineSeparator())
            }
        }
        return builder.toString().fiRemoveColonAndNumber().trim()
    }
}
