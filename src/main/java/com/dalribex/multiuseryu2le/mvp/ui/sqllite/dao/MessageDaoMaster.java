/*
 * Sets up the greenDAO schema for the message database: it creates and drops the single
 * IMESSAGE_ENTITY table, opens the SQLite file and hands out MessageDaoSession objects. The open
 * helpers create the table when the database is new, and DropAllOpenHelper handles a version
 * change by dropping and recreating it, which discards every stored row. A MessageDaoMaster
 * registers IMessageEntityDao in its constructor, so that DAO's config is in daoConfigMap before
 * any session is built from the map.
 */
package com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MessageDaoMaster extends AbstractDaoMaster {
  /**
   * Passed to the open helpers; raising it sends an existing database through onUpgrade, which in
   * DropAllOpenHelper empties the table.
   */
  public static final int SCHEMA_VERSION = 1;

  /** Creates underlying database table using DAOs. */
  public static void createAllTables(Database db, boolean ifNotExists) {
      IMessageEntityDao.createTable(db, ifNotExists);
  }
  
  /** Drops underlying database table using DAOs. */
  public static void dropAllTables(Database db, boolean ifExists) {
      IMessageEntityDao.dropTable(db, ifExists);
  }
  
  public static abstract class MessageOpenHelper extends DatabaseOpenHelper {
    public MessageOpenHelper(Context context, String name) {
      super(context, name, SCHEMA_VERSION);
    }

    public MessageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
      Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
      // false suffices because onCreate runs for a newly created database, which has no table yet.
      createAllTables(db, false);
    }
  }
  
  /** Drops all tables on upgrade and recreates them. */
  public static class DropAllOpenHelper extends MessageOpenHelper {
    public DropAllOpenHelper(Context context, String name) {
      super(context, name);
    }

    public DropAllOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // ifExists true keeps the drop from failing, and onCreate then rebuilds the table empty.
      dropAllTables(db, true);
      onCreate(db);
    }
  }

  /**
   * Each call builds a new helper for the database file called name, opens it writable and returns
   * a session that caches entities in a Session-scope identity scope.
   */
  public static MessageDaoSession openSession(Context context, String name) {
    Database db = new MessageDaoMaster.DropAllOpenHelper(context, name).getWritableDb();
    MessageDaoMaster daoMaster = new MessageDaoMaster(db);
    return daoMaster.newSession();
  }

  public MessageDaoMaster(SQLiteDatabase db) {
    this(new StandardDatabase(db));
  }
  
  public MessageDaoMaster(Database db) {
    super(db, SCHEMA_VERSION);
    // This must happen here, because both newSession overloads hand daoConfigMap to
    // MessageDaoSession, which looks up IMessageEntityDao's config in it.
    registerDaoClass(IMessageEntityDao.class);
  }
  
  @Override
  public MessageDaoSession newSession() {
    return new MessageDaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }
  
  @Override
  public MessageDaoSession newSession(IdentityScopeType type) {
    return new MessageDaoSession(db, type, daoConfigMap);
  }
  
}
