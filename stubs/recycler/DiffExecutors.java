package recycler;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the differ's shared background executor, made on first use.
 */
public final class DiffExecutors {
    public static final Object lock = new Object();
    public static ExecutorService executor;
}
