package com.torvatec.peek2.utils.singleThreadUtil;

public class RunnablePriority extends RunnablePriorityBase implements Runnable, Comparable<RunnablePriorityBase>{

    public RunnablePriority(int priority){
        super(priority);
    }

    // Equal priorities are never reported as equal; they compare as greater.
    @Override
    public int compareTo(RunnablePriorityBase o) {
        if (this.priority < o.priority)
        {
             return -1;
        }else
        {
            return 1;
        }
    }

    @Override
    public void run() {

    }
}
