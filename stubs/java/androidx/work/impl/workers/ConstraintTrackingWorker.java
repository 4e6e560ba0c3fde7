// Stand-in for WorkManager's ConstraintTrackingWorker, with only the members that
// app.work.constraint.ConstraintStopTask uses; no job of the app runs work.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture mFuture = new SettableFuture();

    /** The worker's result future. */
    public static class SettableFuture {
        public Object value;

        public void setFuture(ListenableFuture future) {
            value = future;
        }
    }

    /** Marks the work for a retry. */
    public void setFutureRetry() {
        mFuture.value = "retry";
    }
}
