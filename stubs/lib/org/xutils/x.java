// Stand-in for xUtils3 org.xutils.x: keeps the Application from Ext.init and hands out one
// DbManager per database name.
package org.xutils;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class x {
    private static Application app;
    private static final Map<String, DbManager> dbs = new HashMap<>();

    private x() {
    }

    public static DbManager getDb(DbManager.DaoConfig config) {
        synchronized (dbs) {
            DbManager db = dbs.get(config.getDbName());
            if (db == null || !db.isFor(app)) {
                if (app == null) throw new IllegalStateException("x.Ext.init(Application) was not called");
                db = new DbManager(app, config);
                dbs.put(config.getDbName(), db);
            }
            return db;
        }
    }

    public static class Ext {
        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }

        public static void setDebug(boolean debug) {
        }
    }
}
