package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
public final class b {
  /**
   * Single shared instance; every caller queues onto the same worker state.
   */
  private static b instance = new b();
  Thread worker = null;
  LinkedList<Runnable> tasks = new LinkedList<Runnable>();

  public static b a() {
    return instance;
  }

  /**
   * Clears the worker reference so the next a(Runnable) call starts a fresh thread.
   */
  static Thread clearWorker(b queue) {
    queue.worker = null;
    return null;
  }

  /**
   * Only starts a worker when none is running, so the queued tasks run in order on one thread.
   */
  public synchronized final void a(Runnable runnable) {
    tasks.add(runnable);
    if (worker == null) {
      worker = new Thread(new c(this));
      worker.start();
    }
  }
}
