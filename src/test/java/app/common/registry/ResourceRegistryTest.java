/*
 * closeQuietly must accept null without failing, and must rethrow a checked failure from close
 * inside an unchecked exception whose cause is that same failure.
 */
package app.common.registry;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.junit.Test;

public class ResourceRegistryTest {
    @Test
    public void closeQuietlyIgnoresNullAndWrapsCheckedFailures() {
        ResourceRegistry.closeQuietly(null);
        IOException failure = new IOException("disk");
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> ResourceRegistry.closeQuietly(() -> { throw failure; }));
        assertSame(failure, e.getCause());
    }
}
