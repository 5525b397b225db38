/*
 * Runs queued tasks one at a time on its own thread: addRunnable queues a task under a key, and
 * run takes the oldest key about every 100 ms and runs its task outside the lock, so adding is
 * never blocked by a running task, until release is called.
 */
package com.torvatec.peek2.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyThread extends Thread {
    /**
     * Tasks by key; keyList keeps the order keys were first added, so replacing the task of a
     * queued key keeps its place in the queue.
     */
    private Map<String, Runnable> runnableMap = new HashMap<>();
    private List<String> keyList = new ArrayList<>();
    private volatile boolean isStop;


    public void release() {
        isStop = true;
    }

    public synchronized void addRunnable(Runnable runnable, String key) {
        if (!runnableMap.containsKey(key)) {
            runnableMap.put(key, runnable);
            keyList.add(key);
        } else {
            runnableMap.put(key, runnable);
        }
    }

    @Override
    public void run() {
        super.run();
        // release only sets this flag, so the loop ends after the current task and its sleep have
        // finished.
        while (!isStop) {
            Runnable runnable = null;
            synchronized (this) {
                if(runnableMap.size()!=0) {
                    if (keyList.size() > 0) {
                        // Only one task runs per 100 ms pass. Its key is removed before it runs,
                        // even when no runnable was stored for it.
                        String key = keyList.get(0);
                        runnable = runnableMap.remove(key);
                        keyList.remove(0);
                    }
                }
            }
            if (runnable != null) {
                runnable.run();
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
