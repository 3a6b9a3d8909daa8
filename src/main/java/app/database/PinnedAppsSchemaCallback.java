/*
 * Supplies the schema hooks for a one-table database of pinned package names. a creates
 * pinned_applications along with the master table row holding the identity string, and c drops the
 * table. u removes leftover FTS sync triggers before migrating, and s sets up the modification log
 * table on a writable connection. v checks that the live table matches the expected columns,
 * foreign keys and indices. Each statement these hooks open is read and then closed on both
 * success and failure.
 */
package app.database;

import V.g_2;

import com.raiiware.forcestophelper.database.AppDatabase_Impl;

import app.applist.AppQuery;

import j0.N_2;
import j0.k_2;
import j0.u_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.text.StringsKt;

import n0.e_2;
import n0.f_2;
import n0.i;

public final class PinnedAppsSchemaCallback extends g_2
{
    public final AppDatabase_Impl database;

    public PinnedAppsSchemaCallback(AppDatabase_Impl database)
    {
        // Version 1 with two identity strings; the first is the same string that a writes into
        // room_master_table.
        super(1, "791b00c63e6b6f1c9bf3c0672ac980e3",
                "3ebe3aceb52cea61a83b7703352f9cc1");
        this.database = database;
    }

    @Override
    public final void a(q0.a_2 connection)
    {
        i1.a_2.n(connection, "CREATE TABLE IF NOT EXISTS `pinned_applications` (`package_name` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
        i1.a_2.n(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row however often a runs.
        i1.a_2.n(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '791b00c63e6b6f1c9bf3c0672ac980e3')");
    }

    @Override
    public final void c(q0.a_2 connection)
    {
        i1.a_2.n(connection, "DROP TABLE IF EXISTS `pinned_applications`");
    }

    @Override
    public final void r(q0.a_2 connection)
    {
    }

    /**
     * Asks SQLite whether the connection is query_only and writes only when it is not: an
     * in-memory temp store, recursive triggers and a fresh modification log table.
     */
    @Override
    public final void s(q0.a_2 connection)
    {
        u_2 db = database;
        j0.g_2 tracker = db.d();
        N_2 trackerState = tracker.b;
        q0.c_2 queryOnlyStatement = connection.D("PRAGMA query_only");
        boolean queryOnly;
        try
        {
            queryOnlyStatement.B();
            queryOnly = queryOnlyStatement.v();
        }
        catch (Throwable e)
        {
            // On failure the statement is closed by i1.a_2.e with the error and the error
            // propagates; on success it is closed with null.
            try
            {
                throw e;
            }
            finally
            {
                i1.a_2.e(queryOnlyStatement, e);
            }
        }
        i1.a_2.e(queryOnlyStatement, null);
        // Set up the modification log table unless the connection is read-only.
        if (!queryOnly)
        {
            i1.a_2.n(connection, "PRAGMA temp_store = MEMORY");
            i1.a_2.n(connection, "PRAGMA recursive_triggers = 1");
            // Any earlier log table is dropped first, so the table starts empty on each open.
            i1.a_2.n(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // When trackerState.c is set the log is a TEMP table; otherwise the word TEMP is
            // stripped and an ordinary table is created.
            if (trackerState.c)
            {
                i1.a_2.n(connection,
                        "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            }
            else
            {
                i1.a_2.n(connection,
                        StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)",
                        "TEMP", "", false));
            }
            // Flag d of the observed state is set only while its lock is held.
            k_2 observedState = trackerState.g;
            ReentrantLock lock = observedState.a;
            lock.lock();
            try
            {
                observedState.d = true;
            }
            finally
            {
                lock.unlock();
            }
        }
        synchronized (tracker.g)
        {
        }
    }

    @Override
    public final void t(q0.a_2 connection)
    {
    }

    @Override
    public final void u(q0.a_2 connection)
    {
        // Drop leftover FTS content sync triggers before migrating.
        ListBuilder triggerNames = new ListBuilder(10);
        // All trigger names are collected and the statement closed before any DROP runs, so no
        // trigger is dropped while sqlite_master is still being read.
        q0.c_2 triggerStatement = connection.D("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try
        {
            while (triggerStatement.B())
            {
                triggerNames.add(triggerStatement.f(0));
            }
        }
        catch (Throwable e)
        {
            try
            {
                throw e;
            }
            finally
            {
                i1.a_2.e(triggerStatement, e);
            }
        }
        i1.a_2.e(triggerStatement, null);
        ListIterator iterator = CollectionsKt.build(triggerNames).listIterator(0);
        while (iterator.hasNext())
        {
            String triggerName = (String) iterator.next();
            // The prefix test is case-sensitive, because ignoreCase is false; other triggers are
            // left in place.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false))
            {
                i1.a_2.n(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final AppQuery v(q0.a_2 connection)
    {
        Map columns = new HashMap(1);
        // Expected: package_name of type TEXT, not null, primary key position 1, no default, and
        // no foreign keys or indices.
        columns.put("package_name", new f_2("package_name", "TEXT", true, 1, null, 1));
        Set foreignKeys = new HashSet(0);
        Set indices = new HashSet(0);
        i expectedTable = new i(columns, foreignKeys, indices);

        q0.c_2 columnStatement = connection.D("PRAGMA table_info(`pinned_applications`)");
        Map foundColumns;
        try
        {
            // table_info returns no rows for a missing table, giving an empty column map that
            // cannot match.
            if (!columnStatement.B())
            {
                foundColumns = MapsKt.emptyMap();
            }
            else
            {
                int nameIndex = i1.a_2.g(columnStatement, "name");
                int typeIndex = i1.a_2.g(columnStatement, "type");
                int notNullIndex = i1.a_2.g(columnStatement, "notnull");
                int primaryKeyIndex = i1.a_2.g(columnStatement, "pk");
                int defaultValueIndex = i1.a_2.g(columnStatement, "dflt_value");
                MapBuilder columnMap = new MapBuilder();
                do
                {
                    String name = columnStatement.f(nameIndex);
                    String type = columnStatement.f(typeIndex);
                    // notnull is a 0/1 flag; pk is the column's 1-based place in the primary key,
                    // or 0 when the column is not part of it.
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0L;
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyIndex);
                    String defaultValue = columnStatement.isNull(defaultValueIndex) ? null : columnStatement.f(defaultValueIndex);
                    columnMap.put(name, new f_2(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
                while (columnStatement.B());
                foundColumns = columnMap.build();
            }
        }
        catch (Throwable e)
        {
            try
            {
                throw e;
            }
            finally
            {
                i1.a_2.e(columnStatement, e);
            }
        }
        i1.a_2.e(columnStatement, null);

        q0.c_2 foreignKeyStatement = connection.D("PRAGMA foreign_key_list(`pinned_applications`)");
        Set foundForeignKeys;
        try
        {
            int idIndex = i1.a_2.g(foreignKeyStatement, "id");
            int sequenceIndex = i1.a_2.g(foreignKeyStatement, "seq");
            int tableIndex = i1.a_2.g(foreignKeyStatement, "table");
            int onDeleteIndex = i1.a_2.g(foreignKeyStatement, "on_delete");
            int onUpdateIndex = i1.a_2.g(foreignKeyStatement, "on_update");
            Iterable columnReferences = i1.a_2.G(foreignKeyStatement);
            foreignKeyStatement.E();
            SetBuilder keys = new SetBuilder();
            while (foreignKeyStatement.B())
            {
                // foreign_key_list returns one row per column of a key, with seq counting from 0.
                // Only the seq 0 row adds the key, and its columns come from the references whose
                // id matches. For example, a two-column key with id 3 has rows seq 0 and 1 and
                // yields one key with two from and two to columns.
                if (foreignKeyStatement.getLong(sequenceIndex) != 0L)
                {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idIndex);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matchingReferences = new ArrayList<>();
                for (Object reference : columnReferences)
                {
                    if (((e_2) reference).f == id)
                    {
                        matchingReferences.add(reference);
                    }
                }
                for (Object reference : matchingReferences)
                {
                    e_2 columnReference = (e_2) reference;
                    fromColumns.add(columnReference.h);
                    toColumns.add(columnReference.i);
                }
                keys.add(new n0.g_2(foreignKeyStatement.f(tableIndex), foreignKeyStatement.f(onDeleteIndex),
                        foreignKeyStatement.f(onUpdateIndex), fromColumns, toColumns));
            }
            foundForeignKeys = SetsKt.build(keys);
        }
        catch (Throwable e)
        {
            try
            {
                throw e;
            }
            finally
            {
                i1.a_2.e(foreignKeyStatement, e);
            }
        }
        i1.a_2.e(foreignKeyStatement, null);

        q0.c_2 indexStatement = connection.D("PRAGMA index_list(`pinned_applications`)");
        Set foundIndices = null;
        try
        {
            int nameIndex = i1.a_2.g(indexStatement, "name");
            int originIndex = i1.a_2.g(indexStatement, "origin");
            int uniqueIndex = i1.a_2.g(indexStatement, "unique");
            // If any expected column of index_list is absent, foundIndices stays null.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1)
            {
                SetBuilder indexSet = new SetBuilder();
                boolean complete = true;
                while (indexStatement.B())
                {
                    // Only origin c indexes, those made by CREATE INDEX, are compared; indexes
                    // that back UNIQUE or PRIMARY KEY constraints, with origins u and pk, are
                    // skipped.
                    if (!"c".equals(indexStatement.f(originIndex)))
                    {
                        continue;
                    }
                    // unique is compared with 1 to get a boolean.
                    n0.h index = i1.a_2.H(connection, indexStatement.f(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                    if (index == null)
                    {
                        complete = false;
                        break;
                    }
                    indexSet.add(index);
                }
                // Indices stay unknown when one of them cannot be read.
                if (complete)
                {
                    foundIndices = SetsKt.build(indexSet);
                }
            }
        }
        catch (Throwable e)
        {
            try
            {
                throw e;
            }
            finally
            {
                i1.a_2.e(indexStatement, e);
            }
        }
        i1.a_2.e(indexStatement, null);

        i foundTable = new i(foundColumns, foundForeignKeys, foundIndices);
        // Any difference, such as an extra column, an added foreign key or another pk position,
        // returns false with a message naming the entity and listing both tables.
        if (!expectedTable.equals(foundTable))
        {
            return new AppQuery("pinned_applications(com.raiiware.forcestophelper.database.PinnedApplication).\n Expected:\n" + expectedTable + "\n Found:\n" + foundTable, false);
        }
        return new AppQuery(null, true);
    }
}
