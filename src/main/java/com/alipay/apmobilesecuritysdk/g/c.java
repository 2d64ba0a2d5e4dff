package com.alipay.apmobilesecuritysdk.g;

/**
 * Worker body for b: runs the queued tasks in order on this thread until the queue is empty.
 */
final class c implements Runnable {
  final b queue;

  c(b queue) {
    this.queue = queue;
  }

  /**
   * Taking a task and, once none is left, clearing the worker both happen under b's lock, the
   * same one b.a(Runnable) holds while queuing. A task queued while this worker is finishing is
   * therefore either taken here or finds the worker cleared and starts a new one.
   */
  @Override
  public final void run() {
    while (true) {
      Runnable task;
      synchronized (queue) {
        // pollFirst takes from the head, so tasks run in the order they were queued; null means
        // the queue is empty.
        task = queue.tasks.pollFirst();
        if (task == null) {
          b.clearWorker(queue);
          return;
        }
      }
      // A failing task must not end the worker, or the tasks behind it would never run.
      try {
        task.run();
      } catch (Exception e) {
      }
    }
  }
}
