/*
 * The scheduler compares priorities by ordinal, so constants declared later run first.
 */
package com.torteren.smallwoldproject.messagequeue;

/**
 * 任务优先级：队列先按优先级、同级按入队先后执行。
 */
public enum TaskPriority {
    DEFAULT
}
