// Stands in for the SmartPlayer SDK's thread helper (com.ntjbase.NTThreadUtils).
package com.ntjbase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NTThreadUtils {
    /** Waits up to timeoutMs for the latch, through interrupts (the interrupt flag is kept); true when it opened. */
    public static boolean awaitUninterruptibly(CountDownLatch latch, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return latch.await(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
