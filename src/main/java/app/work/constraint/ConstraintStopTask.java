package app.work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstraintStopTask implements Runnable {
  public final j.d.c.a.a.a future;
  public final ConstraintTrackingWorker worker;

  public ConstraintStopTask(ConstraintTrackingWorker worker, j.d.c.a.a.a future) {
    this.worker = worker;
    this.future = future;
  }
  /**
   * Reads worker.i and acts on it while holding worker.h_3, so the check and the chosen call
   * happen under one lock.
   */
  public void run() {
    synchronized (worker.h_3) {
      if (worker.i) {
        worker.b();
      } else {
        worker.j.m(future);
      }
    }
  }
}
