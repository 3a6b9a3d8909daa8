package j0;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for the observed tables state: lock a guards flag d (tracking ready). */
public final class k_2 {
    public final ReentrantLock a = new ReentrantLock();
    public boolean d;
}
