/*
 * Base for tasks that TaskScheduler runs one at a time. enqueue hands the task over, the scheduler
 * assigns mSequence, and it later calls doTask and then, duration ms afterwards, finishTask.
 */
package com.torteren.smallwoldproject.messagequeue;

/**
 * 显示类任务（飘屏、进场横幅等）。enqueue 后由 TaskScheduler 依次执行：
 * 主线程调用 doTask，持续 duration 毫秒后调用 finishTask，然后才开始下一个任务。
 * 子类重写 doTask / finishTask 时先调 super。
 */
public class BaseITask {
    /**
     * Never null, because setPriority maps null to DEFAULT; the scheduler's comparator relies on
     * that.
     */
    private TaskPriority mPriority = TaskPriority.DEFAULT;
    private long mDuration;
    /** 入队序号，同优先级按它排序 */
    long mSequence;

    public BaseITask setPriority(TaskPriority priority) {
        this.mPriority = priority == null ? TaskPriority.DEFAULT : priority;
        return this;
    }

    public TaskPriority getPriority() {
        return mPriority;
    }

    /**
     * @param duration 任务显示时长（毫秒）
     */
    public BaseITask setDuration(long duration) {
        // Negative durations become 0, so finishTask is posted for the current time.
        this.mDuration = Math.max(0, duration);
        return this;
    }

    public long getDuration() {
        return mDuration;
    }

    /** 加入全局任务队列 */
    public void enqueue() {
        TaskScheduler.getInstance().enqueue(this);
    }

    /** 开始执行（主线程） */
    public void doTask() {
    }

    /** 时长结束（主线程） */
    public void finishTask() {
    }
}
