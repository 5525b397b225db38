package com.torvatec.peek2.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs queued tasks one at a time, oldest key first, checking every 100 ms until release() is
 * called.
 */
public class MyThread extends Thread {
    private Map<String, Runnable> runnableMap = new HashMap<>();
    private List<String> keyList = new ArrayList<>();
    private boolean isStop;


    public void release() {
        isStop = true;
    }

    /**
     * Re-adding an existing key replaces its task but keeps the key's original place in the queue.
     */
    public void addRunnable(Runnable runnable, String key) {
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
        while (!isStop) {
            if(runnableMap.size()!=0) {
                if (keyList.size() > 0) {
                    // Only one task runs per 100 ms pass. Its key is removed afterwards even when
                    // no runnable was stored for it.
                    String key = keyList.get(0);
                    Runnable runnable = runnableMap.get(key);
                    if (runnable != null) {
                        runnable.run();
                    }
                    runnableMap.remove(key);
                    keyList.remove(0);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
