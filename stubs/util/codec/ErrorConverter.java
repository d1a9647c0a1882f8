// Stand-in for the wallet SDK's timing trace ErrorConverter (absent from the tree; no registry serves it): its callers
// hand it a (hidden) step name and the time the step began; the SDK's trace is not part of this build, so it keeps none.
package util.codec;

public final class ErrorConverter {
    public static void convert(String step, long startedAt) {
    }

    public static void record(String step, long startedAt) {
    }
}
