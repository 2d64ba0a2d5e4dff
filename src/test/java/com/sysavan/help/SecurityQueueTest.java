/*
 * Checks, through b.a().a(...), that handed-over tasks run in the order given, all on one thread
 * other than the test's. It also checks that this thread ends once no work is left, that a later
 * task still runs after that, and that a task throwing an exception does not stop the next one.
 * Latches with ten-second timeouts turn waiting into assertions, and synchronized lists collect
 * results written from the other thread.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.alipay.apmobilesecuritysdk.g.b;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Tasks queued on the security SDK's queue run in order on one worker thread. */
public class SecurityQueueTest {

    @Test
    public void tasksRunInOrderOnOneWorker() throws InterruptedException {
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        // Released only after all five tasks are handed over, so task 0 holds its thread while the
        // rest line up behind it.
        CountDownLatch queued = new CountDownLatch(1);
        // Counts down once per task, five in all.
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            int n = i;
            b.a().a(() -> {
                try {
                    // the first task holds the worker until all five are queued
                    if (n == 0) {
                        queued.await();
                    }
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                order.add(n);
                threads.add(Thread.currentThread());
                done.countDown();
            });
        }
        queued.countDown();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The tasks ran 0 to 4, in the order they were handed over.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
        Thread worker = threads.get(0);
        // The tasks ran off the test thread.
        assertNotSame(Thread.currentThread(), worker);
        for (Thread thread : threads) {
            assertEquals(worker, thread);
        }

        // once the queue has run dry, a later task starts a new worker
        worker.join(10_000);
        assertFalse(worker.isAlive());
        CountDownLatch later = new CountDownLatch(1);
        // A task handed over after the thread has ended must still run.
        b.a().a(later::countDown);
        assertTrue(later.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aFailingTaskDoesNotStopTheOnesBehindIt() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The exception is thrown on the task's thread, not the test's.
        b.a().a(() -> {
            throw new IllegalStateException("task failed");
        });
        b.a().a(done::countDown);
        // The second task running within ten seconds shows the first task's failure did not block
        // it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
