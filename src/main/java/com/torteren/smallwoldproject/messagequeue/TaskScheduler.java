/*
 * Serial task queue on the main looper. add() numbers and queues each task and calls next() when
 * nothing is running. next() polls one task, runs doTask, then posts its finishTask with the task
 * as token, and that callback calls next() again. mCurrent marks the running task, and all queue
 * state changes only on the main thread.
 */
package com.torteren.smallwoldproject.messagequeue;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.PriorityQueue;

/**
 * 全局串行任务队列：同一时间只执行一个任务，任务的 duration 结束后再执行下一个。
 * 所有回调都在主线程。
 */
public class TaskScheduler {
    private static final String TAG = "TaskScheduler";
    private static volatile TaskScheduler sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PriorityQueue<BaseITask> mQueue = new PriorityQueue<>(11, (a, b) -> {
        // 优先级高（序号大）的先执行；同级按入队顺序
        int p = b.getPriority().ordinal() - a.getPriority().ordinal();
        return p != 0 ? p : Long.compare(a.mSequence, b.mSequence);
    });
    /**
     * Running counter that gives each task its tie-break order; used only on the main thread.
     */
    private long mSequence;
    private BaseITask mCurrent;
    // 正在主线程执行 doTask / finishTask 回调时为 true
    private boolean mInCallback;

    public static TaskScheduler getInstance() {
        if (sInstance == null) {
            synchronized (TaskScheduler.class) {
                if (sInstance == null) {
                    sInstance = new TaskScheduler();
                }
            }
        }
        return sInstance;
    }

    void enqueue(final BaseITask task) {
        // Calls from other threads are posted, so the queue and counters change only on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add(task);
        } else {
            mHandler.post(() -> add(task));
        }
    }

    private void add(BaseITask task) {
        // The sequence is set before insertion because the comparator reads it.
        task.mSequence = mSequence++;
        mQueue.add(task);
        // 当前任务的结束消息已不在主线程队列里（Looper 被清空过）时，不再等它
        if (mCurrent != null && !mInCallback && !mHandler.hasMessages(0, mCurrent)) {
            mCurrent = null;
        }
        if (mCurrent == null) {
            next();
        }
    }

    private void next() {
        final BaseITask task = mQueue.poll();
        mCurrent = task;
        // An empty queue leaves mCurrent null, so the next add starts right away.
        if (task == null) {
            return;
        }
        mInCallback = true;
        try {
            task.doTask();
        } catch (Exception e) {
            // A task that throws is logged and still gets its finish timer, so the queue keeps
            // moving.
            Log.e(TAG, "doTask", e);
        } finally {
            mInCallback = false;
        }
        // 以任务本身作为 token，便于判断它的结束消息是否还在队列里
        mHandler.postAtTime(() -> {
            mInCallback = true;
            try {
                task.finishTask();
            } catch (Exception e) {
                Log.e(TAG, "finishTask", e);
            } finally {
                mInCallback = false;
            }
            // Moves on to the next task after finishTask, even if finishTask threw.
            next();
        }, task, SystemClock.uptimeMillis() + task.getDuration());
    }
}
