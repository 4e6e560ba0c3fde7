package app.work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintStopTask implements Runnable {
  public final ListenableFuture future;
  public final ConstraintTrackingWorker worker;

  public ConstraintStopTask(ConstraintTrackingWorker worker, ListenableFuture future) {
    this.worker = worker;
    this.future = future;
  }
  /**
   * Reads worker.mAreConstraintsUnmet and acts on it while holding worker.mLock, so the check and
   * the chosen call happen under one lock.
   */
  public void run() {
    synchronized (worker.mLock) {
      if (worker.mAreConstraintsUnmet) {
        worker.setFutureRetry();
      } else {
        worker.mFuture.setFuture(future);
      }
    }
  }
}
