package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
public final class b {
  /**
   * Single shared instance; every caller queues onto the same worker state.
   */
  private static b a = new b();
  Thread b = null;
  LinkedList<Runnable> c = new LinkedList<Runnable>();

  public static b a() {
    return a;
  }

  /**
   * Clears the worker reference so the next a(Runnable) call starts a fresh thread.
   */
  static Thread access$4800(b queue) {
    queue.b = null;
    return null;
  }

  /**
   * Only starts a worker when none is running, so tasks in c run in order on one thread.
   */
  public synchronized final void a(Runnable runnable) {
    c.add(runnable);
    if (b == null) {
      b = new Thread(new c(this));
      b.start();
    }
  }
}
