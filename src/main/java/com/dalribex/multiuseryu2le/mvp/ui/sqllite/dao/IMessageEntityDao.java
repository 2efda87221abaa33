/*
 * Maps IMessageEntity objects to rows of the IMESSAGE_ENTITY SQLite table for greenDAO, in both
 * directions. createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity's twelve fields into statement parameters 1 to 12, and the two readEntity methods read
 * them back from cursor columns offset+0 to offset+11. All of these share one column order, which
 * Properties also records, so adding or moving a field means changing every one of them together.
 * The primary key is the nullable id, which the database fills in on insert and
 * updateKeyAfterInsert copies back.
 */
package com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalribex.multiuseryu2le.mvp.model.entity.IMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IMessageEntityDao extends AbstractDao<IMessageEntity, Long> {
  /**
   * Must match the quoted table name that createTable and dropTable repeat as a literal in their
   * SQL.
   */
  public static final String TABLENAME = "IMESSAGE_ENTITY";

  public IMessageEntityDao(DaoConfig config) {
    super(config);
  }

  /**
   * MessageDaoSession uses this constructor, passing its own cloned config and itself, so the DAO
   * belongs to that session.
   */
  public IMessageEntityDao(DaoConfig config, MessageDaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(Database db, boolean ifNotExists) {
    // With ifNotExists true, the statement does nothing on an existing table; with false, a second
    // call fails because SQLite rejects creating a table that already exists.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // Boolean and primitive fields are INTEGER NOT NULL, while the String fields and the id may be
    // NULL; with AUTOINCREMENT, SQLite picks the _id for a row inserted with a NULL key and does
    // not reuse ids of deleted rows.
    db.execSQL("CREATE TABLE " + constraint + "\"IMESSAGE_ENTITY\" (" + //
        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
        "\"IS_READ\" INTEGER NOT NULL ," + // 1: isRead
        "\"IS_COLLECT\" INTEGER NOT NULL ," + // 2: isCollect
        "\"MSG_TYPE\" INTEGER NOT NULL ," + // 3: msgType
        "\"MSG_ID\" TEXT," + // 4: msgId
        "\"MSG_STATE\" INTEGER NOT NULL ," + // 5: msgState
        "\"MSG_TITLE\" TEXT," + // 6: msgTitle
        "\"MSG_CONTENT\" TEXT," + // 7: msgContent
        "\"MSG_HYPER_LINK\" TEXT," + // 8: msgHyperLink
        "\"USER_LOGIN_ID\" TEXT," + // 9: userLoginId
        "\"CREATE_TIME\" INTEGER NOT NULL ," + // 10: createTime
        "\"ITEM_TYPE\" INTEGER NOT NULL );"); // 11: itemType
  }

  /** Drops the underlying database table. */
  public static void dropTable(Database db, boolean ifExists) {
    // With ifExists true, the drop also succeeds on a database that never had the table, which the
    // upgrade path in MessageDaoMaster relies on.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMESSAGE_ENTITY\"";
    db.execSQL(sql);
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, IMessageEntity entity) {
    // The statement is reused, and a null field below is simply left unbound, so clearing first is
    // what makes that parameter read as NULL instead of keeping the previous entity's value.
    stmt.clearBindings();
 
    Long id = entity.getId();
    // A null id leaves parameter 1 NULL, so the AUTOINCREMENT column assigns one on insert.
    if (id != null) {
      stmt.bindLong(1, id);
    }
    // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into true.
    stmt.bindLong(2, entity.getIsRead() ? 1L: 0L);
    stmt.bindLong(3, entity.getIsCollect() ? 1L: 0L);
    stmt.bindLong(4, entity.getMsgType());
 
    // Each parameter index is the column index plus one: msgId is column 4 in createTable and is
    // bound at 5.
    String msgId = entity.getMsgId();
    if (msgId != null) {
      stmt.bindString(5, msgId);
    }
    stmt.bindLong(6, entity.getMsgState());
 
    String msgTitle = entity.getMsgTitle();
    if (msgTitle != null) {
      stmt.bindString(7, msgTitle);
    }
 
    String msgContent = entity.getMsgContent();
    if (msgContent != null) {
      stmt.bindString(8, msgContent);
    }
 
    String msgHyperLink = entity.getMsgHyperLink();
    if (msgHyperLink != null) {
      stmt.bindString(9, msgHyperLink);
    }
 
    String userLoginId = entity.getUserLoginId();
    if (userLoginId != null) {
      stmt.bindString(10, userLoginId);
    }
    stmt.bindLong(11, entity.getCreateTime());
    stmt.bindLong(12, entity.getItemType());
  }

  /**
   * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement, so the
   * two must stay identical in order and null handling.
   */
  @Override
  protected final void bindValues(SQLiteStatement stmt, IMessageEntity entity) {
    stmt.clearBindings();
 
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
    stmt.bindLong(2, entity.getIsRead() ? 1L: 0L);
    stmt.bindLong(3, entity.getIsCollect() ? 1L: 0L);
    stmt.bindLong(4, entity.getMsgType());
 
    String msgId = entity.getMsgId();
    if (msgId != null) {
      stmt.bindString(5, msgId);
    }
    stmt.bindLong(6, entity.getMsgState());
 
    String msgTitle = entity.getMsgTitle();
    if (msgTitle != null) {
      stmt.bindString(7, msgTitle);
    }
 
    String msgContent = entity.getMsgContent();
    if (msgContent != null) {
      stmt.bindString(8, msgContent);
    }
 
    String msgHyperLink = entity.getMsgHyperLink();
    if (msgHyperLink != null) {
      stmt.bindString(9, msgHyperLink);
    }
 
    String userLoginId = entity.getUserLoginId();
    if (userLoginId != null) {
      stmt.bindString(10, userLoginId);
    }
    stmt.bindLong(11, entity.getCreateTime());
    stmt.bindLong(12, entity.getItemType());
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // Reads only the key column at offset and returns null when _id is NULL.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    

  @Override
  public IMessageEntity readEntity(Cursor cursor, int offset) {
    // offset lets the entity's columns start anywhere in a wider cursor row; for example, with
    // offset 3, isRead comes from column 4 and itemType from column 14.
    IMessageEntity entity = new IMessageEntity( //
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
        cursor.getShort(offset + 1) != 0, // isRead
        cursor.getShort(offset + 2) != 0, // isCollect
        cursor.getInt(offset + 3), // msgType
        cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgId
        cursor.getInt(offset + 5), // msgState
        cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msgTitle
        cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msgContent
        cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msgHyperLink
        cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userLoginId
        cursor.getLong(offset + 10), // createTime
        cursor.getInt(offset + 11) // itemType
    );
    return entity;
  }
     
  @Override
  public void readEntity(Cursor cursor, IMessageEntity entity, int offset) {
    // Refills an existing entity in place using the same column mapping as the constructor-based
    // readEntity above, so the two must change together.
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setIsRead(cursor.getShort(offset + 1) != 0);
    entity.setIsCollect(cursor.getShort(offset + 2) != 0);
    entity.setMsgType(cursor.getInt(offset + 3));
    entity.setMsgId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setMsgState(cursor.getInt(offset + 5));
    entity.setMsgTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setMsgContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    entity.setMsgHyperLink(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    entity.setUserLoginId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    entity.setCreateTime(cursor.getLong(offset + 10));
    entity.setItemType(cursor.getInt(offset + 11));
   }
    
  @Override
  protected final Long updateKeyAfterInsert(IMessageEntity entity, long rowId) {
    // Writes the rowid SQLite assigned back into the entity, so an entity inserted with a null id
    // holds its key afterwards; for an INTEGER PRIMARY KEY column, the rowid is the _id value.
    entity.setId(rowId);
    return rowId;
  }
    
     
  @Override
  public Long getKey(IMessageEntity entity) {
    // A null entity yields a null key instead of an exception.
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public boolean hasKey(IMessageEntity entity) {
    // Unlike getKey, this dereferences entity, so the argument must be non-null; it is true once
    // an id is set, either by the caller or by updateKeyAfterInsert.
    return entity.getId() != null;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    // Returning true lets greenDAO update existing rows through this DAO, locating each row by the
    // key from getKey.
    return true;
  }
  
      /** Properties of entity IMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
         /**
          * Each Property's ordinal must equal its column position in createTable and in the cursor
          * offsets; the true flag here marks id as the primary key mapped to _id.
          */
         public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
         public static final Property isReadProperty = new Property(1, boolean.class, "isRead", false, "IS_READ");
         public static final Property isCollectProperty = new Property(2, boolean.class, "isCollect", false, "IS_COLLECT");
         public static final Property msgTypeProperty = new Property(3, int.class, "msgType", false, "MSG_TYPE");
         public static final Property msgIdProperty = new Property(4, String.class, "msgId", false, "MSG_ID");
         public static final Property msgStateProperty = new Property(5, int.class, "msgState", false, "MSG_STATE");
         public static final Property msgTitleProperty = new Property(6, String.class, "msgTitle", false, "MSG_TITLE");
         public static final Property msgContentProperty = new Property(7, String.class, "msgContent", false, "MSG_CONTENT");
         public static final Property msgHyperLinkProperty = new Property(8, String.class, "msgHyperLink", false, "MSG_HYPER_LINK");
         public static final Property userLoginIdProperty = new Property(9, String.class, "userLoginId", false, "USER_LOGIN_ID");
         public static final Property createTimeProperty = new Property(10, long.class, "createTime", false, "CREATE_TIME");
         public static final Property itemTypeProperty = new Property(11, int.class, "itemType", false, "ITEM_TYPE");
     }

}
