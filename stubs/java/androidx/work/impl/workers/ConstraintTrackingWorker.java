// Stand-in for WorkManager's ConstraintTrackingWorker, with only the members that
// app.work.constraint.ConstraintStopTask uses; no job of the app runs work.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    /** Lock, whether constraints are unmet, and the result future. */
    public final Object h_3 = new Object();
    public volatile boolean i;
    public final Result j = new Result();

    public static class Result {
        public Object value;

        public void m(j.d.c.a.a.a future) {
            value = future;
        }
    }

    /** Marks the work for a retry. */
    public void b() {
        j.value = "retry";
    }
}
