package net.brasarex.sql;

import org.xutils.DbManager;

/**
 * 本地数据库(城市、区县等)的配置，x.getDb(DbUtils.daoConfig)取得DbManager。
 */
public class DbUtils {
    public static DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("redpeople.db")
            .setDbVersion(1);
}
