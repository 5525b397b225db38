/*
 * Holds an int priority that RunnablePriority reads directly in compareTo to order tasks.
 */
package com.torvatec.peek2.utils.singleThreadUtil;

 class RunnablePriorityBase {
    protected int priority;

    public RunnablePriorityBase(int priority) {
        this.priority = priority;
    }
}
