/*
 * Wraps an executor and shuts it down when the garbage collector finalizes the wrapper, which may
 * be never.
 */
package com.torvatec.peek2.utils.singleThreadUtil;

import java.util.concurrent.ExecutorService;

public class FinalizableDelegatedExecutorService extends DelegatedExecutorService {

    public FinalizableDelegatedExecutorService(ExecutorService executor) {
        super(executor);
    }

    protected void finalize() {
        super.shutdown();
    }
}
