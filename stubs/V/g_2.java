package V;

import app.applist.AppQuery;

/** Stand-in for the database open delegate: create, drop, open and schema check callbacks. */
public abstract class g_2 {
    public final int version;
    public final String identityHash;

    public g_2(int version, String identityHash, String legacyHash) {
        this.version = version;
        this.identityHash = identityHash;
    }

    public abstract void a(q0.a_2 connection);

    public abstract void c(q0.a_2 connection);

    public abstract void r(q0.a_2 connection);

    public abstract void s(q0.a_2 connection);

    public abstract void t(q0.a_2 connection);

    public abstract void u(q0.a_2 connection);

    // Returns the mismatch message in text and validity in includeStopped.
    public abstract AppQuery v(q0.a_2 connection);
}
