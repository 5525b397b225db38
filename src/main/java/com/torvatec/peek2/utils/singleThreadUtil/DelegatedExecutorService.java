/*
 * Forwards task execution and the shutdown and termination calls straight to a wrapped
 * ExecutorService. submit, invokeAll and invokeAny come from AbstractExecutorService, which wraps
 * each task in a FutureTask and passes it to execute, so those tasks reach the wrapped executor
 * too.
 */
package com.torvatec.peek2.utils.singleThreadUtil;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Hands every call to the wrapped executor while hiding its type, so its configuration cannot be
 * changed through this reference.
 */
public class DelegatedExecutorService extends AbstractExecutorService {
    /**
     * Never reassigned, and the constructor does not check for null, so a null executor only fails
     * with a NullPointerException at the first forwarded call.
     */
    private final ExecutorService e;

    public DelegatedExecutorService(ExecutorService executor) {
        e = executor;
    }

    @Override
    public void execute(Runnable command) {
        e.execute(command);
    }

    @Override
    public void shutdown() {
        e.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return e.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return e.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return e.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return e.awaitTermination(timeout, unit);
    }
}
