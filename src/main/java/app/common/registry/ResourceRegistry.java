/*
 * Holds keyed and unkeyed closeables in insertion order, next to a lock object and a volatile
 * closed flag, and offers a helper that closes one resource.
 */
package app.common.registry;

import W0.f_2;

import Z.V_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry
{
    public final f_2 lock;
    public final LinkedHashMap closeables;
    public final LinkedHashSet unkeyedCloseables;
    /**
     * volatile makes a write of closed visible to other threads that read it.
     */
    public volatile boolean closed;

    public ResourceRegistry()
    {
        lock = new f_2(24);
        closeables = new LinkedHashMap<>();
        unkeyedCloseables = new LinkedHashSet<>();
    }

    /**
     * A null closeable is skipped; any Exception thrown while closing, checked or unchecked, is
     * rethrown wrapped in a RuntimeException.
     */
    public static void closeQuietly(AutoCloseable closeable)
    {
        if (closeable != null)
        {
            try
            {
                V_2.g(closeable);
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
    }
}
