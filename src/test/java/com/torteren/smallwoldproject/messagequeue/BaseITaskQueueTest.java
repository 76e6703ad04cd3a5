/*
 * Checks the display-task queue on Robolectric's paused main looper, which advances only when the
 * test idles it. Tasks A, B and C run for 6000, 2000 and 1000 ms. The test checks that each one
 * starts exactly when the one before it ends, using times logged relative to t0. Once the queue
 * has drained, a new task starts at once. A task enqueued from a worker thread runs only after the
 * main looper is idled, and it runs on the main thread.
 */
package com.torteren.smallwoldproject.messagequeue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The display-task queue (gift banners, join banners): one task at a time, in the order they were
 * enqueued, each shown for its own duration before the next one starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseITaskQueueTest {
    /**
     * Each start and end is logged here as name plus the milliseconds since t0.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Uptime is read at the start of each test, so the logged times begin at 0.
     */
    private long t0;

    private class LogTask extends BaseITask {
        private final String name;

        LogTask(String name) {
            this.name = name;
        }

        @Override
        public void doTask() {
            // super is called before logging, so BaseITask's own handling of the start and finish
            // always runs before the time is recorded.
            super.doTask();
            log.add(name + " start@" + (SystemClock.uptimeMillis() - t0));
        }

        @Override
        public void finishTask() {
            super.finishTask();
            log.add(name + " end@" + (SystemClock.uptimeMillis() - t0));
        }
    }

    private void idle(long ms) {
        // This advances the main looper's clock by ms and runs every message due by then,
        // including the queue's end-of-duration callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tasksRunOneAfterAnotherEachForItsDuration() {
        t0 = SystemClock.uptimeMillis();
        new LogTask("A").setDuration(6000).setPriority(TaskPriority.DEFAULT).enqueue();
        new LogTask("B").setDuration(2000).setPriority(TaskPriority.DEFAULT).enqueue();
        new LogTask("C").setDuration(1000).setPriority(TaskPriority.DEFAULT).enqueue();

        // Only the first task runs at once; the others wait.
        assertEquals(Arrays.asList("A start@0"), log);
        // At 5999 ms, 1 ms short of A's 6000 ms duration, A must still be running and B must not
        // have started.
        idle(5999);
        assertEquals(Arrays.asList("A start@0"), log);

        idle(1);
        // The last millisecond ends A at 6000, and B starts at that same instant with no gap.
        assertEquals(Arrays.asList("A start@0", "A end@6000", "B start@6000"), log);

        idle(2000);
        idle(1000);
        // B runs from 6000 to 6000 + 2000 = 8000, and C from 8000 to 8000 + 1000 = 9000.
        assertEquals(Arrays.asList("A start@0", "A end@6000", "B start@6000", "B end@8000",
                "C start@8000", "C end@9000"), log);

        // With the queue empty again, a new task starts immediately.
        log.clear();
        // No priority is set here, so the queue's default applies.
        new LogTask("D").setDuration(500).enqueue();
        assertEquals(Arrays.asList("D start@9000"), log);
        idle(500);
        assertEquals(Arrays.asList("D start@9000", "D end@9500"), log);
    }

    @Test
    public void taskEnqueuedFromABackgroundThreadRunsOnTheMainThread() throws Exception {
        t0 = SystemClock.uptimeMillis();
        final List<Thread> ranOn = new ArrayList<>();
        final BaseITask task = new BaseITask() {
            @Override
            public void doTask() {
                super.doTask();
                ranOn.add(Thread.currentThread());
            }
        }.setDuration(100);
        Thread worker = new Thread(task::enqueue);
        worker.start();
        // join ensures enqueue has returned on the worker before the test checks ranOn.
        worker.join();

        // Enqueueing off the main thread does not run the task directly, so nothing has run before
        // the main looper is idled.
        assertEquals(0, ranOn.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), ranOn);
        // Letting the 100 ms duration pass finishes the task, so it does not stay active at the
        // end of the test.
        idle(100);
    }
}
