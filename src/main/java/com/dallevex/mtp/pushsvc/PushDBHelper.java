/*
 * Keeps the push service's local state in one SQLite database through SQLiteOpenHelper: the device
 * token row, a test flag, received message ids with state bits, start-time counters, a string
 * key/value table and notification statistics. onCreate builds the schema for a new install.
 * onUpgrade walks the version steps one at a time by reflection, and if a step fails it drops and
 * recreates every table. Each public accessor opens the database itself through
 * getReadableDatabase or getWritableDatabase, so callers only need to construct the helper with a
 * Context. Database errors are logged through PushLogger and reported to DbErrorHandler, and the
 * accessor then returns a neutral value such as false, null or -1 instead of throwing.
 */
package com.dallevex.mtp.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.dallevex.mtp.pushsvc.model.PushData;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import java.lang.reflect.Method;

public class PushDBHelper extends SQLiteOpenHelper {
    /**
     * Plain holder returned by getPushDeviceInfo for the first push_info row. A field stays null
     * when its value is not read.
     */
    public static class DeviceInfo {
        public String token = null;
        /**
         * Read with Cursor.getBlob from the deviceid column, so it holds that column's raw bytes.
         */
        public byte[] deviceId = null;
        public byte[] mac = null;
    }

    /**
     * Names of all 17 tables the schema creates. rebuildDB checks each of these names before it
     * drops the table.
     */
    class Tables {
        public static final String APP_NET_ACCESS_TABLE = "app_net_access_table";
        public static final String APP_RUNNING_STATUS_TABLE = "app_running_status_table";
        public static final String PUSH_ACCOUNT_BIND_TOKEN = "push_account_bind_token";
        public static final String PUSH_ACCOUNT_INFO = "push_account_info";
        public static final String PUSH_CMD_TIME_TABLE = "push_cmd_time_table";
        public static final String PUSH_CTL_INFO = "push_ctl_info";
        public static final String PUSH_CTL_INFO_FROM_SERVER = "push_ctl_info_from_server";
        public static final String PUSH_INFO = "push_info";
        public static final String PUSH_JNI_WATCHER = "push_jni_watcher";
        public static final String PUSH_MSG = "push_msg";
        public static final String PUSH_NOTIFICATION_STATE_STATISTICS_TABLE = "push_notification_state_statistics";
        public static final String PUSH_RECEIVERS = "push_receivers";
        public static final String PUSH_START_INFO = "push_start_info";
        public static final String PUSH_SVC_ALIVE_TIME_TABLE = "push_svc_alive_time_table";
        public static final String PUSH_SVC_NET_TIME_TABLE = "push_svc_net_time_table";
        public static final String PUSH_SVC_TCP_TIME_TABLE = "push_svc_tcp_time_table";
        public static final String STR_2_STR_TABLE = "str_2_str_table";
    }

    /**
     * Passed to SQLiteOpenHelper as the schema version. Raising it makes the framework call
     * onUpgrade with the stored and new versions, so every step in between must be reachable by
     * onUpgrade.
     */
    private static int dbVersion;
    /**
     * File name of the database. Changing it starts a fresh database through onCreate instead of
     * upgrading the old file.
     */
    private static String dbName = "com.dallevex.mtp.pushsvc.db";

    static {
        dbVersion = 12;
    }

    /**
     * Kept for AppKeyReader in recordMsg, which compares a message's type with the app key read
     * through this context.
     */
    Context context = null;

    public PushDBHelper(Context context) {
        // A null CursorFactory selects the default cursor implementation.
        super(context, dbName, null, dbVersion);
        this.context = context;
    }

    /**
     * 检查数据库中是否存在指定的表
     */
    public boolean tableExists(SQLiteDatabase db, String tableName) {
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;
        boolean exists = false;
        try {
            // Counts only entries of type 'table' in sqlite_master, so an index or view with the
            // same name does not count. The name is trimmed first, so " push_msg " matches
            // push_msg.
            String query = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            cursor = db.rawQuery(query, new String[]{ tableName.trim() });
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                exists = true;
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("PushDBHelper.isTableExist... error" + e.getMessage());
            DbErrorHandler.getInstance().handleDbError();
        } finally {
            // Closed in finally so the cursor is released on both the success path and the
            // exception path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * 删除所有已存在的表并重新创建
     */
    private void rebuildDB(SQLiteDatabase sqLiteDatabase) {
        PushLogger.getInstance().log("PushDBHelper.rebuildDB");
        // Each drop is guarded by tableExists because a plain drop table fails on a missing table,
        // as happens when the stored schema has no such table yet.
        if ( tableExists(sqLiteDatabase, Tables.PUSH_INFO) ) {
            sqLiteDatabase.execSQL("drop table push_info;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_CTL_INFO) ) {
            sqLiteDatabase.execSQL("drop table push_ctl_info;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_JNI_WATCHER) ) {
            sqLiteDatabase.execSQL("drop table push_jni_watcher;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_ACCOUNT_INFO) ) {
            sqLiteDatabase.execSQL("drop table push_account_info;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_MSG) ) {
            sqLiteDatabase.execSQL("drop table push_msg;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_START_INFO) ) {
            sqLiteDatabase.execSQL("drop table push_start_info;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_RECEIVERS) ) {
            sqLiteDatabase.execSQL("drop table push_receivers;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_CTL_INFO_FROM_SERVER) ) {
            sqLiteDatabase.execSQL("drop table push_ctl_info_from_server;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_SVC_ALIVE_TIME_TABLE) ) {
            sqLiteDatabase.execSQL("drop table push_svc_alive_time_table;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_SVC_NET_TIME_TABLE) ) {
            sqLiteDatabase.execSQL("drop table push_svc_net_time_table;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_SVC_TCP_TIME_TABLE) ) {
            sqLiteDatabase.execSQL("drop table push_svc_tcp_time_table;");
        }

        if ( tableExists(sqLiteDatabase, Tables.APP_RUNNING_STATUS_TABLE) ) {
            sqLiteDatabase.execSQL("drop table app_running_status_table;");
        }

        if ( tableExists(sqLiteDatabase, Tables.APP_NET_ACCESS_TABLE) ) {
            sqLiteDatabase.execSQL("drop table app_net_access_table;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_CMD_TIME_TABLE) ) {
            sqLiteDatabase.execSQL("drop table push_cmd_time_table;");
        }

        if ( tableExists(sqLiteDatabase, Tables.STR_2_STR_TABLE) ) {
            sqLiteDatabase.execSQL("drop table str_2_str_table;");
        }

        if ( tableExists(sqLiteDatabase, Tables.PUSH_ACCOUNT_BIND_TOKEN) ) {
            sqLiteDatabase.execSQL("drop table push_account_bind_token;");
        }
        if ( tableExists(sqLiteDatabase, Tables.PUSH_NOTIFICATION_STATE_STATISTICS_TABLE)) {
            sqLiteDatabase.execSQL("drop table push_notification_state_statistics;");
        }

        // These are the same statements as onCreate, so a rebuilt database ends with the same 17
        // tables as a new install. No rows are carried over, so the token, the message history and
        // the stored strings are all lost.
        sqLiteDatabase.execSQL("create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
        sqLiteDatabase.execSQL("create table push_ctl_info(test integer);");
        sqLiteDatabase.execSQL("create table push_jni_watcher(pid integer);");
        sqLiteDatabase.execSQL("create table push_account_info(appid integer primary key, account varchar(64), ticket varchar(64), multi bit, appver varchar(64), thirdpartytoken varchar(256), umengtoken varchar(256));");
        sqLiteDatabase.execSQL("create table push_msg(id integer primary key autoincrement, msg_id long, msg_body varchar(4096), state long, msgflag bit);");
        sqLiteDatabase.execSQL("create table push_start_info(start_time long, times integer);");
        sqLiteDatabase.execSQL("create table push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
        sqLiteDatabase.execSQL("create table push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
        sqLiteDatabase.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
        sqLiteDatabase.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
        sqLiteDatabase.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
        sqLiteDatabase.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
        sqLiteDatabase.execSQL("create table app_net_access_table(id integer primary key autoincrement, status integer, time long);");
        sqLiteDatabase.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, cmd_key long, time long);");
        sqLiteDatabase.execSQL("create table str_2_str_table(id integer primary key autoincrement, key_str varchar(256), val_str varchar(256));");
        sqLiteDatabase.execSQL("create table push_account_bind_token(account varchar(64));");
        sqLiteDatabase.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, pushchannel varchar(64), state long, pushid long, msgid long);");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database has no schema yet; the framework then records dbVersion as
        // the current version.
        PushLogger.getInstance().log("PushDBHelper.onCreate ver=" + dbVersion);
        try {
            // If a statement part-way fails, the catch only logs and reports it without
            // rethrowing, and the tables created before it remain.
            sqLiteDatabase.execSQL("create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
            sqLiteDatabase.execSQL("create table push_ctl_info(test integer);");
            sqLiteDatabase.execSQL("create table push_jni_watcher(pid integer);");
            sqLiteDatabase.execSQL("create table push_account_info(appid integer primary key, account varchar(64), ticket varchar(64), multi bit, appver varchar(64), thirdpartytoken varchar(256), umengtoken varchar(256));");
            sqLiteDatabase.execSQL("create table push_msg(id integer primary key autoincrement, msg_id long, msg_body varchar(4096), state long, msgflag bit);");
            sqLiteDatabase.execSQL("create table push_start_info(start_time long, times integer);");
            sqLiteDatabase.execSQL("create table push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
            sqLiteDatabase.execSQL("create table push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
            sqLiteDatabase.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
            sqLiteDatabase.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
            sqLiteDatabase.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
            sqLiteDatabase.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
            sqLiteDatabase.execSQL("create table app_net_access_table(id integer primary key autoincrement, status integer, time long);");
            sqLiteDatabase.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, cmd_key long, time long);");
            sqLiteDatabase.execSQL("create table str_2_str_table(id integer primary key autoincrement, key_str varchar(256), val_str varchar(256));");
            sqLiteDatabase.execSQL("create table push_account_bind_token(account varchar(64));");
            sqLiteDatabase.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, pushchannel varchar(64), state long, pushid long, msgid long);");
            return;
        } catch (SQLException exceptionCreate) {
            PushLogger.getInstance().log("PushDBHelper.onCreate can not create db error: " + exceptionCreate.toString());
            DbErrorHandler.getInstance().handleDbError();
            return;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        PushLogger.getInstance().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        String methodName = "";
        try {
            int vers = oldVersion;
            // Walks one version at a time. For oldVersion 10 and newVersion 12 it calls
            // onUpgrade10to11 and then onUpgrade11to12, each looked up as a public method of this
            // class that takes the SQLiteDatabase and returns Boolean.
            while ( vers < newVersion ) {
                methodName = "onUpgrade" + vers + "to" + (vers+1);

                // getMethod searches only public methods, inherited ones included. When no step
                // method is found it throws NoSuchMethodException, and the catch below turns that
                // into a full rebuild.
                Method method = this.getClass().getMethod(methodName, new Class[]{ android.database.sqlite.SQLiteDatabase.class });
                // The result is cast to Boolean. A different return type throws
                // ClassCastException, and a null result throws NullPointerException when unboxed
                // below; both lead to a rebuild.
                Boolean result = (Boolean)method.invoke(this, new Object[]{ sqLiteDatabase });

                // A step that returns false ends the walk. The database is rebuilt with the
                // current schema and the remaining steps are skipped, since the rebuild already
                // gives the final layout.
                if ( !result ) {
                    this.rebuildDB(sqLiteDatabase);
                    break;
                }

                vers++;
            }
        }
        catch (Exception upgrade) {
            PushLogger.getInstance().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion + "err=" + upgrade.toString());
            this.rebuildDB(sqLiteDatabase);
        }
    }


    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Overriding this replaces the default onDowngrade, which throws SQLiteException and so
        // refuses to open a database with a higher stored version. Here the change is only logged
        // and no table is altered.
        try {
            PushLogger.getInstance().log("PushDBHelper.onDowngrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        } catch (SQLException error) {
            PushLogger.getInstance().log("can not drop db, error=" + error.toString());
            DbErrorHandler.getInstance().handleDbError();
        }
    }

    /**
     * Returns true only when the first row of push_ctl_info has test equal to 1. An empty table, a
     * 0 or any error gives false. saveTestFlag keeps the table at one row, so the first row is the
     * latest value.
     */
    public boolean getTestFlag() {
        boolean saved = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) {
                return false;
            }

            cursor = db.query("push_ctl_info", null, null, null, null, null, null);

            int test = -1;
            if (cursor.moveToFirst()) {
                test = cursor.getInt(cursor.getColumnIndex("test"));
            }

            if (test == 1) {
                saved = true;
            }
            return saved;
        } catch (SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.getTestFlagFromDB can not open db for readable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return saved;
        } catch (Throwable error) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    public boolean saveTestFlag(boolean save) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            PushLogger.getInstance().log("PushService saveTestFlagToDB save=" + save);

            // Clearing first keeps push_ctl_info at a single row, which getTestFlag relies on
            // because it reads only the first row.
            db.delete("push_ctl_info", null, null);

            ContentValues valuesTestFlag = new ContentValues();
            valuesTestFlag.put("test", (save ? 1 : 0));
            // insert returns the new row id, or -1 on failure. By then the table is already empty,
            // so a failed insert makes getTestFlag read false afterwards.
            if (db.insert("push_ctl_info", null, valuesTestFlag) < 0) {
                PushLogger.getInstance().log("PushDBHelper.saveTestFlagToDB failed on saving to db");
                return false;
            }

            PushLogger.getInstance().log("PushDBHelper.saveTestFlagToDB successfully save to db");
            return true;
        } catch (SQLiteException error) {
            PushLogger.getInstance().log("PushDBHelper.saveTestFlagToDB can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return false;
        }
    }


    /**
     * Deletes every row of push_info, so the next getPushDeviceInfo returns null. It does the same
     * work as removePushDeviceInfo but also reports success or failure.
     */
    public boolean removeTokenId() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }
            db.delete("push_info", null, null);
            return true;
        } catch (SQLiteException error) {
            PushLogger.getInstance().log("PushDBHelper.removeTokenIDFromDB can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return false;
        }
    }

    /**
     * Reads only the first row of push_info. It returns null when the table is empty, the database
     * is unavailable or a SQLException occurs. Otherwise token comes from the text column, and
     * deviceId and mac hold the bytes of their columns.
     */
    public DeviceInfo getPushDeviceInfo() {
        Cursor cursor = null;
        try {
            DeviceInfo deviceInfo = new DeviceInfo();

            SQLiteDatabase db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            cursor = db.query("push_info", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                deviceInfo.token = cursor.getString(cursor.getColumnIndex("token"));

                int column = cursor.getColumnIndex("deviceid");
                // getColumnIndex returns -1 when the column is missing from the result. In that
                // case the field is left null and logged instead of being passed to getBlob.
                if (column != -1) {
                    deviceInfo.deviceId = cursor.getBlob(column);
                } else {
                    deviceInfo.deviceId = null;
                    PushLogger.getInstance().log("PushDBHelper.getPushDeviceInfo invalid deviceid col=" + column);
                }

                column = cursor.getColumnIndex("mac");
                if (column != -1) {
                    deviceInfo.mac = cursor.getBlob(column);
                } else {
                    deviceInfo.mac = null;
                    PushLogger.getInstance().log("PushDBHelper.getPushDeviceInfo invalid mac col=" + column);
                }

                DeviceInfo result = deviceInfo;
                return result;
            }
            // An empty push_info table gives null, the same result as a database error.
            return null;
        } catch (SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.getPushDeviceInfo can not open db for readable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Same delete as removeTokenId. Failures are logged and reported but not returned.
     */
    public void removePushDeviceInfo() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            db.delete("push_info", null, null);
        } catch (SQLiteException error) {
            PushLogger.getInstance().log("PushDBHelper.removePushDeviceInfo can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
        }
    }

    /**
     * A message counts as already seen when any push_msg row has msg_id equal to msgid. recordMsg
     * fills msg_id from PushData.timestamp, so that is the value to compare here. An error returns
     * false, and the message is then treated as new.
     */
    public boolean isReduplicateMsg(long msgid) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if ( db == null ) {
                return false;
            }

            // msgid is a long, so concatenating it gives only digits and an optional minus sign,
            // for example msg_id=1234.
            String where = "msg_id=" + msgid;
            cursor = db.query("push_msg", null, where, null, null, null, null);
            if (cursor.moveToFirst()) {
                return true;
            }
            return false;
        } catch (SQLiteException error) {
            PushLogger.getInstance().log("PushDBHelper.isReduplicateMsg " + error.getMessage());

            DbErrorHandler.getInstance().handleDbError();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Inserts one push_msg row for each accepted message, then trims the table to the newest 500
     * rows. Returns false when the app-key check rejects the message, when the insert fails, or on
     * SQLException.
     */
    public boolean recordMsg(PushData msg, boolean fromThirdParty) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if ( db == null ) {
                return false;
            }

            // Only messages not from a third party are checked. With an app key of 7 from
            // AppKeyReader, a message of type 7 or 0 is stored and a message of type 3 is
            // rejected. An app key of 0 skips the check.
            if ( !fromThirdParty ) {
                int appKey = AppKeyReader.getAppKey(this.context);
                if ( appKey != 0 ) {
                    try {
                        if ( msg.type != appKey && msg.type != 0 ) {
                            PushLogger.getInstance().log("PushDBhelper.recordMsg, msg.appkey is not same with the appkey from androidmanifest.xml");
                            return false;
                        }
                    } catch (NumberFormatException error) {
                        PushLogger.getInstance().log("PushDBhelper.recordMsg" + error.toString());
                    }
                }
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("msg_id", msg.timestamp);
            contentValues.put("msg_body", msg.body);
            // State starts at 1, and addMsgState later ORs further bits into it.
            contentValues.put("state", 1L);
            // Stored in the bit column msgflag. ContentValues holds the Boolean and the insert
            // binds it as 1 or 0.
            contentValues.put("msgflag", fromThirdParty);
            if (db.insert("push_msg", null, contentValues) < 0L) {
                PushLogger.getInstance().log("PushDBHelper.recordMsg failed on saving msgid to db");
                return false;
            }
            PushLogger.getInstance().log("PushDBHelper.recordMsg successfully save msgid to db, msg from thirdparty = " + fromThirdParty);
            // 只保留最新的 500 条消息
            String sql = "delete from push_msg where (select count(id) from push_msg) > 500 and id in (select id from push_msg order by id desc limit (select count(id) from push_msg) offset 500)";
            // Traced with 503 rows: the count is over 500, so the subquery orders ids newest first
            // and skips 500 of them. That leaves the 3 lowest ids, which are deleted. With 500
            // rows or fewer the first condition is false and nothing is deleted.
            db.execSQL(sql);
            return true;
        } catch (SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.recordMsg can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return false;
        }
    }

    /**
     * Builds one log line listing every push_msg row as "id - msg_id - state; ", for example "1 -
     * 42 - 5; 2 - 43 - 1; ". The trimming in recordMsg limits it to at most 500 entries.
     */
    public void printReceivedMsgs() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if ( db == null ) {
                return;
            }

            cursor = db.query("push_msg", null, null, null, null, null, null);
            String result = "";
            while ( cursor.moveToNext() ) {
                // getString on an integer column returns its decimal text, so the id appears as
                // digits.
                result += cursor.getString(cursor.getColumnIndex("id")) + " - ";
                result += cursor.getString(cursor.getColumnIndex("msg_id"))+ " - ";
                result += cursor.getLong(cursor.getColumnIndex("state")) + "; ";
            }
            PushLogger.getInstance().log("PushDBHelper.printReceivedMsgs tuple id - msg_id - state: " + result);
        } catch ( SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.printReceivedMsgs can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
        } finally {
            if ( cursor != null ) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Inverse of isReduplicateMsg, with one side effect: a duplicate causes the whole message
     * table to be logged through printReceivedMsgs. An error inside isReduplicateMsg makes this
     * return true.
     */
    public boolean isNotReduplicateMsg(long msgid) {
        if ( isReduplicateMsg(msgid) ) {
            printReceivedMsgs();
            return false;
        }
        return true;
    }

    /**
     * Merges state bits into the stored row with a bitwise OR, so bits are only ever added. A
     * saved state of 1 plus a state of 4 gives 5, and adding 4 again still gives 5. If no row has
     * this msg_id, nothing is written.
     */
    public void addMsgState(long msgid, long state) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if ( db == null ) {
                return;
            }

            String where = "msg_id=" + msgid;
            cursor = db.query("push_msg", null, where, null, null, null, null);
            if ( cursor.moveToNext() ) {
                ContentValues values = new ContentValues();
                long savedState = cursor.getLong(cursor.getColumnIndex("state"));
                values.put("state", savedState | state);

                PushLogger.getInstance().log("PushDBHelper.addMsgState, msgid=" + msgid + " updating state to " + values.getAsLong("state"));
                // The update uses the same where clause, so every row with this msg_id gets the
                // value computed from the first row.
                db.update("push_msg", values, where, null);
            }
        } catch (SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.addMsgState can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
        } finally {
            if ( cursor != null ) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Replaces the contents of push_start_info with one row holding startTime and times, the
     * single row that getStartCount and getLastStartTime read. If the insert fails after the
     * delete, both readers return -1.
     */
    public boolean setStartTimeInfo(long startTime, int times) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if ( db == null ) {
                return false;
            }

            PushLogger.getInstance().log("PushService setStartTimeInfo startTime=" + startTime + ", times=" + times);
            db.delete("push_start_info", null, null);

            ContentValues valuesStartInfo = new ContentValues();
            valuesStartInfo.put("start_time", startTime);
            valuesStartInfo.put("times", times);
            if ( db.insert("push_start_info", null, valuesStartInfo) < 0 ) {
                PushLogger.getInstance().log("PushDBHelper.setStartTimeInfo failed on saving to db");
                return false;
            }

            PushLogger.getInstance().log("PushDBHelper.setStartTimeInfo successfully save to db");
            return true;
        } catch (SQLiteException error) {
            PushLogger.getInstance().log("PushDBHelper.setStartTimeInfo can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return false;
        }
    }

    /**
     * Returns the times column of the first push_start_info row, or -1 when there is no row, no
     * database, or a SQLException.
     */
    public int getStartCount() {
        Cursor cursor = null;
        try {
            SQLiteDatabase localSQLiteDatabase = getReadableDatabase();
            if ( localSQLiteDatabase == null ) {
                return -1;
            }

            cursor = localSQLiteDatabase.query("push_start_info", null, null, null, null, null, null);
            if ( cursor.moveToFirst() ) {
                return cursor.getInt(cursor.getColumnIndex("times"));
            }
            return -1;
        } catch (SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.getLastStartTime can not open db for readable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return -1;
        } finally {
            if ( cursor != null ) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Same pattern as getStartCount, for the start_time column. A result of -1 means no value is
     * stored.
     */
    public long getLastStartTime() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if ( db == null ) {
                return -1;
            }

            cursor = db.query("push_start_info", null, null, null, null, null, null);
            if ( cursor.moveToFirst() ) {
                return cursor.getLong(cursor.getColumnIndex("start_time"));
            }

            return -1;
        } catch (SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.getStartTimes can not open db for readable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return -1;
        } finally {
            if ( cursor != null ) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Empties push_start_info. After this, both readers return -1 until setStartTimeInfo runs
     * again.
     */
    public void clearStartTimeInfo() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if ( db == null ) {
                return;
            }

            PushLogger.getInstance().log("PushService.clearStartTimeInfo");
            db.delete("push_start_info", null, null);

        } catch (SQLiteException error) {
            PushLogger.getInstance().log("PushDBHelper.setStartTimeInfo can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
        }
    }

    /**
     * Returns true when at least one str_2_str_table row has key_str equal to key. String.valueOf
     * turns a null key into the text "null", so a null key matches a row stored under that text
     * instead of failing.
     */
    public boolean hasStrKey(String key) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if ( db == null ) {
                return false;
            }

            cursor = db.query("str_2_str_table", null, "key_str=?", new String[]{ String.valueOf(key) }, null, null, null);
            if ( cursor.moveToFirst() ) {
                return true;
            }
            return false;
        } catch (SQLiteException error) {
            PushLogger.getInstance().log("PushDBHelper.hasStrKey " + error.getMessage());

            DbErrorHandler.getInstance().handleDbError();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Inserts a new key/value row. key_str has no uniqueness constraint and an existing key is
     * only logged, so calling this twice with one key leaves two rows. saveStrKey2StrVal checks
     * for the key first.
     */
    public void addStrKey2StrVal(String key, String val) {
        if (key == null || val == null) {
            PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal invalid args, key=" + key + ", value=" + val );
            return;
        }

        boolean hasStrKey = this.hasStrKey(key);
        if (hasStrKey) {
            PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal already have key=" + key);
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            if ( db == null ) {
                return;
            }

            PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal key=" + key + ", value=" + val);

            ContentValues values = new ContentValues();
            values.put("key_str", key);
            values.put("val_str", val);
            if (db.insert("str_2_str_table", null, values) < 0L) {
                PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal failed on saving to db");
                return;
            }
            return;
        } catch (SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
            return;
        }
    }

    /**
     * Overwrites val_str in every row whose key_str equals key. When no row matches, the query
     * finds nothing and no update runs, so this never creates a row.
     */
    public void updateStrKey2StrVal(String key, String val) {
        if ((key == null) || (val == null)) {
            PushLogger.getInstance().log("PushDBHelper.updateStrKey2StrVal invalid args, key=" + key + ", value=" + val );
            return;
        }

        boolean hasStrKey = this.hasStrKey(key);
        if (!hasStrKey) {
            PushLogger.getInstance().log("PushDBHelper.updateStrKey2StrVal don't have key=" + key);
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if ( db == null ) {
                return;
            }

            // The query only decides whether an update is needed; the update itself applies the
            // same key_str condition.
            cursor = db.query("str_2_str_table", null, "key_str=?", new String[]{ key }, null, null, null);
            if (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put("key_str", key);
                values.put("val_str", val);

                PushLogger.getInstance().log("PushDBHelper.updateStrKey2StrVal, key=" + key + ", value=" + val);
                db.update("str_2_str_table", values, "key_str=?", new String[]{ key });
            }
        } catch (SQLException error) {
            PushLogger.getInstance().log("PushDBHelper.updateStrKey2StrVal can not open db for writeable: " + error.toString());
            DbErrorHandler.getInstance().handleDbError();
        } finally {
            if ( cursor != null ) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Returns val_str of the first row with this key. It returns null when the key is null, the
     * key is absent, or the query fails. The while loop returns on its first pass.
     */
    public String getStrVal(String key) {
        if ( key == null ) {
            return null;
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) {
                return null;
            }

            String querySql = "select * from str_2_str_table where key_str=?;";
            cursor = db.rawQuery(querySql, new String[]{ key });
            while ( cursor.moveToNext() ) {
                return cursor.getString(cursor.getColumnIndex("val_str"));
            }
        } catch (SQLiteException error) {
            PushLogger.getInstance().log("PushDBHelper.getStrVal " + error.getMessage());
            DbErrorHandler.getInstance().handleDbError();
            return null;
        } finally {
            if ( cursor != null ) {
                cursor.close();
                cursor = null;
            }
        }
        return null;
    }

    /**
     * Upsert built from the two methods above: update when hasStrKey finds the key, insert
     * otherwise. A null key or value is ignored. Any exception is printed and swallowed, so
     * callers get no signal of failure.
     */
    public void saveStrKey2StrVal(String key, String val) {
        if ((key == null) || (val == null)) {
            return;
        }
        try {
            if ( this.hasStrKey(key) ) {
                this.updateStrKey2StrVal(key, val);
            } else {
                this.addStrKey2StrVal(key, val);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Inserts one statistics row with the channel code, state and ids, then trims the table to the
     * newest 500 rows, the same way recordMsg trims push_msg. An unknown channel name returns
     * false before anything is written.
     */
    public boolean recordNotification(String pushChannel, long state, long pushId, long msgId) {
        PushLogger.getInstance().log("PushDBHelper.recordNotification, pushchannel " + pushChannel + ", state:" + state);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                PushLogger.getInstance().log("PushDBHelper.recordNotification, db is null");
            }
            // The channel code comes from getPushChannelId, where -1 marks a name outside the
            // known set.
            short statePushChannel = getPushChannelId(pushChannel);
            if (statePushChannel == -1) return false;
            ContentValues contentValues = new ContentValues();
            contentValues.put("pushchannel", new Short(statePushChannel));
            contentValues.put("state", new Long(state));
            contentValues.put("pushid", new Long(pushId));
            contentValues.put("msgid", new Long(msgId));
            if (db.insert("push_notification_state_statistics", null, contentValues) < 0) {
                PushLogger.getInstance().log("PushDBHelper.recordNotification, failed insert notification to db");
                return false;
            }
            PushLogger.getInstance().log("PushDBHelper.recordNotification, succeed insert notification to db");
            // 只保留最新的 500 条记录
            String sql = "delete from push_notification_state_statistics where (select count(id) from push_notification_state_statistics) > 500 and id in (select id from push_notification_state_statistics order by id desc limit(select count(id) from push_notification_state_statistics) offset 500)";
            // Traced with 501 rows: exactly one id, the oldest, lies past the offset of 500, and
            // it is deleted.
            db.execSQL(sql);
            return true;
        } catch (SQLiteException ex) {
            PushLogger.getInstance().log("PushDBHelper.recordNotification, exception:" + ex.getMessage());
            DbErrorHandler.getInstance().handleDbError();
            return false;
        }
    }

    /**
     * Maps each known channel name to a fixed code, matched case-sensitively by equals. The codes
     * are 1, 2, 4, 16, 32 and 64, one name maps to 0, and anything else maps to -1. pushChannel
     * must not be null, since equals is called on it. The codes are stored in the pushchannel
     * column, so changing them changes the meaning of rows already recorded.
     */
    private Short getPushChannelId(String pushChannel) {
        if (pushChannel.equals("Xiaomi")) {
            return 1;
        } else if (pushChannel.equals("HUAWEI")) {
            return 2;
        } else if (pushChannel.equals("Umeng")) {
            return 4;
        } else if (pushChannel.equals("OPPO")) {
            return 32;
        } else if (pushChannel.equals("Meizu")) {
            return 16;
        } else if (pushChannel.equals("Yypush")) {
            return 0;
        } else if (pushChannel.equals("Vivo")) {
            return 64;
        } else {
            return -1;
        }
    }
}
