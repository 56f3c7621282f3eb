/*
 * Stores and reads order records in the order_info table of a Room database, as the implementation
 * of the OrderDao interface. Writes go through three kinds of object: an insertion adapter that
 * binds every Order field to a positional parameter of an INSERT OR REPLACE, a deletion adapter
 * keyed on the id column, and seven reusable statements that delete rows or move the upStatus and
 * UploadFailReadStatus columns between fixed numeric values. Reads that take a varargs list of
 * Type or upStatus values build their SQL at call time, expand the list into an IN (...) clause,
 * bind the arguments by position, and copy every column of each cursor row into a new Order. Each
 * write runs inside its own begin/end transaction pair. Each read closes its cursor and hands its
 * pooled query object back in a finally block. Every method runs synchronously on the calling
 * thread.
 */
package com.brirafen.admin.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirafen.admin.db.entity.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrderDao over the one RoomDatabase passed to the constructor. The adapters, shared
 * statements and pooled queries used below all belong to that database and use its transaction
 * calls. A caller that already holds a transaction on the same thread therefore encloses the
 * begin/end pair each write method opens, and that write commits only when the outer transaction
 * does.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database that every statement here compiles against and every transaction begins on. It is
   * final and set once in the constructor, so all methods of one instance work on the same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Order or a list of Orders with the INSERT OR REPLACE built below. Room compiles the
   * statement and reuses it across calls, and the bind method fills all 37 parameters again for
   * each entity, so no value from an earlier entity carries over.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Deletes Order rows by matching only their id column. Every other field of the objects passed
   * in is ignored, so two objects with equal ids delete the same row.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  /**
   * Shared statement that empties order_info. deleteAll acquires it and releases it after the
   * transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that deletes rows whose Time is strictly below one bound value. Only
   * deleteBeforeOrder uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBeforeOrder;

  /**
   * Shared statement that deletes every row with a given ExpressNo, whatever its Type. Only
   * deleteOrderByExpressNo uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderByExpressNo;

  /**
   * Shared statement that deletes rows matching both an ExpressNo and a single Type.
   * deleteOrderByExpressNoAndType binds the two parameters in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderByExpressNoAndType;

  /**
   * Shared statement that moves rows of one Type from upStatus 0 to upStatus 1. Only
   * setOrderReadyToUpload uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetOrderReadyToUpload;

  /**
   * Shared statement that rewrites one upStatus value to another across the whole table. Its first
   * parameter is the new value and its second is the old one.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetOrderUpStatus;

  /**
   * Shared statement with no parameters that sets UploadFailReadStatus to 1 on rows whose upStatus
   * is 7, 8, 9 or 10. Only readAllUploadFail uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfReadAllUploadFail;

  /**
   * Builds every adapter and shared statement up front from the given database. Each one only
   * supplies its SQL text here; Room compiles that text when the object is first used, so
   * constructing this DAO runs no query.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery gives the INSERT text and whose bind copies an Order
    // into its parameters. Both must list the columns in the same order, because parameters are
    // matched by position and not by name.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Lists 37 columns and 37 placeholders. INSERT OR REPLACE means that a row clashing on a
        // uniqueness constraint, such as an existing id, is removed and the new row written in its
        // place. An update of a stored order is therefore a full overwrite of all 37 columns, not
        // a merge.
        return "INSERT OR REPLACE INTO `order_info` (`id`,`ExpressNo`,`ExpressCompanyId`,`ExpressCompanyLogo`,`ExpressCompanyName`,`ExpressName`,`ReceiverMobile`,`ArrivePayAmount`,`InsteadPayAmount`,`huoHao`,`Time`,`operateUser`,`Type`,`ExpressOutType`,`upStatus`,`signDirection`,`signPicUrl`,`deliveryUser`,`ExpressOutRemark`,`ReasonType`,`PaymentType`,`SendOrderId`,`upFailMsg`,`upFailCount`,`fixedCoding`,`naturalCoding`,`codeType`,`SpecialOrder`,`customerName`,`uploadFailReadStatus`,`deliveryAddressCode`,`deliveryAddressName`,`smsType`,`orderId`,`interceptCode`,`phoneSource`,`extraParams`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 37 in the column order of the INSERT. Object fields go through
      // bindNull when null and bindString or bindLong otherwise. Primitive fields are bound
      // directly with no null check, since they cannot be null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // The id is a boxed Long, so an Order without an id binds SQL NULL for the key column.
        // What key the row then receives depends on how the table declares its id column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Parameter 2 is ExpressNo. Most of the delete and lookup methods below match rows on this
        // column with =, so a row stored with a NULL ExpressNo can never be matched by those
        // methods.
        if (value.getExpressNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpressNo());
        }
        if (value.getExpressCompanyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpressCompanyId());
        }
        if (value.getExpressCompanyLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpressCompanyLogo());
        }
        if (value.getExpressCompanyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpressCompanyName());
        }
        if (value.getExpressName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpressName());
        }
        if (value.getReceiverMobile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceiverMobile());
        }
        // The two amount fields are bound as text, not as numbers. Whatever string the Order holds
        // is stored unchanged and read back through getString.
        if (value.getArrivePayAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArrivePayAmount());
        }
        if (value.getInsteadPayAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInsteadPayAmount());
        }
        if (value.getHuoHao() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHuoHao());
        }
        // Time is a primitive long and always bound, 0 included. deleteBeforeOrder compares this
        // column, and the list queries sort on it.
        stmt.bindLong(11, value.getTime());
        if (value.getOperateUser() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOperateUser());
        }
        // Type, ExpressOutType and upStatus are primitive ints, bound as longs at positions 13, 14
        // and 15. The numeric codes written here are the values the Type and upStatus filters of
        // the queries and updates below test against.
        stmt.bindLong(13, value.getType());
        stmt.bindLong(14, value.getExpressOutType());
        stmt.bindLong(15, value.getUpStatus());
        if (value.getSignDirection() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSignDirection());
        }
        if (value.getSignPicUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSignPicUrl());
        }
        if (value.getDeliveryUser() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeliveryUser());
        }
        if (value.getExpressOutRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExpressOutRemark());
        }
        if (value.getReasonType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReasonType());
        }
        // PaymentType is a primitive int and is always bound as a number at position 21.
        stmt.bindLong(21, value.getPaymentType());
        if (value.getSendOrderId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSendOrderId());
        }
        if (value.getUpFailMsg() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpFailMsg());
        }
        // upFailCount is a primitive int bound at position 24. A new Order whose field was never
        // set stores that field's default value.
        stmt.bindLong(24, value.getUpFailCount());
        if (value.getFixedCoding() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFixedCoding());
        }
        if (value.getNaturalCoding() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNaturalCoding());
        }
        if (value.getCodeType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCodeType());
        }
        // SQLite has no boolean column type, so SpecialOrder is stored as 1 for true and 0 for
        // false. The read side turns any nonzero stored value back into true.
        final int _tmp;
        _tmp = value.isSpecialOrder() ? 1 : 0;
        stmt.bindLong(28, _tmp);
        if (value.getCustomerName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCustomerName());
        }
        // Position 30 holds the read flag that hasUnReadData and readAllUploadFail test. Only rows
        // with 0 here are counted as unread.
        stmt.bindLong(30, value.getUploadFailReadStatus());
        if (value.getDeliveryAddressCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeliveryAddressCode());
        }
        if (value.getDeliveryAddressName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDeliveryAddressName());
        }
        // smsType is bound as a number at position 33 with no null handling, since it is a
        // primitive.
        stmt.bindLong(33, value.getSmsType());
        if (value.getOrderId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOrderId());
        }
        // interceptCode is bound as a number at position 35.
        stmt.bindLong(35, value.getInterceptCode());
        if (value.getPhoneSource() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPhoneSource());
        }
        // extraParams is the 37th and last parameter, matching the last column and last
        // placeholder of the INSERT. A column added to the table needs a placeholder, a bind call
        // at the next position, and a cursor read in every query method below.
        if (value.getExtraParams() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getExtraParams());
        }
      }
    };
    // Anonymous adapter for deletes by primary key. handleMultiple runs its statement once per
    // entity in the list passed to it.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Matches rows on id alone. Each executed delete removes at most the one row with that
        // key.
        return "DELETE FROM `order_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // An Order with a null id binds SQL NULL. Since id = NULL is never true in SQL, deleting
        // such an object removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The SQL has no WHERE clause and no parameters, so acquiring the statement and executing it
    // removes every row in order_info.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_info";
        return _query;
      }
    };
    // Compares Time with a strict less-than. With a bound value of 1000, a row at Time 999 is
    // deleted and a row at exactly 1000 is kept.
    this.__preparedStmtOfDeleteBeforeOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM order_info WHERE Time < ?";
        return _query;
      }
    };
    // Deletes every row with the given ExpressNo, whatever its Type or upStatus, so all stored
    // variants of one tracking number go at once.
    this.__preparedStmtOfDeleteOrderByExpressNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM order_info WHERE ExpressNo=?";
        return _query;
      }
    };
    // Parameter 1 is the ExpressNo and parameter 2 the Type. Both must match for a row to be
    // removed.
    this.__preparedStmtOfDeleteOrderByExpressNoAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM order_info WHERE ExpressNo=? AND Type = ?";
        return _query;
      }
    };
    // Changes only rows of the given Type whose upStatus is currently 0, setting them to 1. Rows
    // at any other status, and rows of other types, are left unchanged, so running it twice in a
    // row changes nothing the second time.
    this.__preparedStmtOfSetOrderReadyToUpload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE order_info SET upStatus = 1 WHERE Type = ? AND upStatus = 0";
        return _query;
      }
    };
    // Parameter 1 is the value written and parameter 2 the value searched for. setOrderUpStatus
    // therefore binds newStatus before oldStatus, which is the reverse of its own argument order.
    this.__preparedStmtOfSetOrderUpStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE order_info SET upStatus =? WHERE upStatus =?";
        return _query;
      }
    };
    // Uses the same status set and flag test as hasUnReadData. After this statement runs, that
    // count is 0 until some row again matches both conditions.
    this.__preparedStmtOfReadAllUploadFail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The column appears here as UploadFailReadStatus, while the insert and the reads use
        // uploadFailReadStatus. SQLite matches column names without regard to case, so both
        // spellings refer to the same column.
        final String _query = "UPDATE order_info SET UploadFailReadStatus = 1 WHERE upStatus in (7,8,9,10) AND UploadFailReadStatus = 0";
        return _query;
      }
    };
  }

  /**
   * Inserts or overwrites one Order in its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the change back before the
   * exception reaches the caller.
   */
  @Override
  public void insertOrReplace(final Order entity) {
    // Room guard that fails when the calling thread is inside a coroutine-based transaction, which
    // a blocking call such as this one cannot take part in.
    __db.assertNotSuspendingTransaction();
    // Begins a transaction so that the insert commits or rolls back as one unit. If the caller
    // already holds a transaction on this thread, this nests inside it.
    __db.beginTransaction();
    try {
      // Binds every field through the adapter's bind method and executes the INSERT OR REPLACE on
      // the adapter's reused statement.
      __insertionAdapterOfOrder.insert(entity);
      // Reached only if the insert did not throw. It marks the transaction for commit at
      // endTransaction; without it endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // In the finally block so the transaction always ends, committed if marked successful and
      // rolled back otherwise, even when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed Order by id inside one transaction, so either every delete commits or, on
   * an exception, none does. An empty list runs no delete.
   */
  @Override
  public void deleteInTx(final List<? extends Order> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-based DELETE once per element. Elements whose id matches no row are skipped
      // silently, and the total count of deleted rows is not returned.
      __deletionAdapterOfOrder.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all order rows inside a transaction, using the shared statement that has no
   * parameters.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a new one if another caller is using it. It must be
    // handed back with release after use, which the finally block below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Executes the delete. The number of affected rows it returns is discarded, because this
      // method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the statement only after endTransaction, so it is free for the next caller in
      // every case, whether the delete succeeded or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row whose Time is below beforeTime, the bound being excluded. Its unit has to be
   * the same as the one used for the Time values that were stored.
   */
  @Override
  public void deleteBeforeOrder(final long beforeTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeOrder.acquire();
    int _argIndex = 1;
    // Binds the cutoff before the transaction begins. Binding only fills the statement and touches
    // no table, so the order relative to beginTransaction does not matter here.
    _stmt.bindLong(_argIndex, beforeTime);
    __db.beginTransaction();
    try {
      // Executes the range delete. For example, with rows at Time 10, 20 and 30 and beforeTime 20,
      // only the row at 10 is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBeforeOrder.release(_stmt);
    }
  }

  /**
   * Deletes all rows carrying the given ExpressNo, regardless of Type.
   */
  @Override
  public void deleteOrderByExpressNo(final String expressNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByExpressNo.acquire();
    int _argIndex = 1;
    // A null expressNo is bound as SQL NULL. Since ExpressNo = NULL is never true in SQL, a null
    // argument deletes nothing, even rows stored with a NULL ExpressNo.
    if (expressNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expressNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first and only then releases the shared statement. A rollback caused
      // by an exception still frees the statement for reuse.
      __db.endTransaction();
      __preparedStmtOfDeleteOrderByExpressNo.release(_stmt);
    }
  }

  /**
   * Deletes rows that match both the ExpressNo and exactly one Type value.
   * deleteOrderByExpressNoAndTypes covers several Type values in one statement.
   */
  @Override
  public void deleteOrderByExpressNoAndType(final String expressNo, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByExpressNoAndType.acquire();
    int _argIndex = 1;
    if (expressNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expressNo);
    }
    // The Type value goes in parameter 2, after the ExpressNo in parameter 1, following the order
    // of the placeholders in the SQL.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderByExpressNoAndType.release(_stmt);
    }
  }

  /**
   * Deletes rows with the given ExpressNo whose Type is any of the listed values, and returns how
   * many rows were removed. The SQL has to be built per call, because the number of IN
   * placeholders depends on how many types are passed.
   */
  @Override
  public int deleteOrderByExpressNoAndTypes(final String expressNo, final int... type) {
    __db.assertNotSuspendingTransaction();
    // The DELETE is assembled at run time. The length of the varargs array decides how many
    // placeholders the IN list gets, so no shared fixed-text statement can be used.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM order_info WHERE ExpressNo=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND Type in (");
    final int _inputSize = type.length;
    // Appends one comma-separated placeholder per Type value. With three types the SQL ends in
    // Type in (?,?,?). A null array makes type.length throw a NullPointerException before any SQL
    // runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiles a new statement for this exact SQL text instead of taking a shared one. Nothing
    // hands this statement back to a pool afterwards.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (expressNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expressNo);
    }
    // The ExpressNo takes index 1, so the Type values start at index 2. With types {3, 5}, 3 is
    // bound at index 2 and 5 at index 3.
    _argIndex = 2;
    for (int _item : type) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Unlike the void deletes, this method keeps the affected-row count. That count is returned
      // only after the transaction has been marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The return in the try block runs after this finally block has ended the transaction. The
      // caller receives the count only once the delete has committed, or the outer transaction has
      // taken it over.
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of one Type whose upStatus is in the given set, oldest Time first, with no
   * row limit. getOrderListByTypeAndUpStatus is the same query with a LIMIT added.
   */
  @Override
  public List<Order> getAllUploadingOrder(final int type, final int... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Type is compared with = against one bound value placed ahead of the status list, so it is
    // always parameter 1.
    _stringBuilder.append(" FROM order_info WHERE Type =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND upStatus in(");
    final int _inputSize = status.length;
    // Adds one placeholder per status value. With status {1, 7} the clause reads upStatus in(?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY Time ASC");
    final String _sql = _stringBuilder.toString();
    // Argument count is one for Type plus one per status. RoomSQLiteQuery.acquire needs it to size
    // its array of bound values.
    final int _argCount = 1 + _inputSize;
    // Takes a pooled query object sized for the arguments. It is handed back through release in
    // the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds Type at index 1, then the statuses from index 2 upward in array order. For example,
    // type 2 with status {1, 7} binds 2, 1 and 7 at indices 1, 2 and 3.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Fails if called inside a coroutine-based transaction. The read below blocks, and cannot take
    // part in one.
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor over its result. The false argument asks Room not to
    // copy the cursor into memory first, so the cursor stays open and must be closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // Since the query uses SELECT *, the lookup by name keeps the mapping correct whatever order
      // the table stores its columns in; the call throws if a named column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
      final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
      final int _cursorIndexOfExpressCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyLogo");
      final int _cursorIndexOfExpressCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyName");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
      final int _cursorIndexOfArrivePayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivePayAmount");
      final int _cursorIndexOfInsteadPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InsteadPayAmount");
      final int _cursorIndexOfHuoHao = CursorUtil.getColumnIndexOrThrow(_cursor, "huoHao");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfOperateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfExpressOutType = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutType");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfSignDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "signDirection");
      final int _cursorIndexOfSignPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signPicUrl");
      final int _cursorIndexOfDeliveryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryUser");
      final int _cursorIndexOfExpressOutRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutRemark");
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentType");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderId");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUpFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailCount");
      final int _cursorIndexOfFixedCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedCoding");
      final int _cursorIndexOfNaturalCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "naturalCoding");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialOrder");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfDeliveryAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressCode");
      final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
      final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInterceptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptCode");
      final int _cursorIndexOfPhoneSource = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSource");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      // The list is presized to the cursor's row count. An empty result returns an empty list,
      // never null.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // A new cursor is positioned before its first row, so the first moveToNext lands on row 1.
      // The loop stops when moveToNext returns false after the last row.
      while (_cursor.moveToNext()) {
        final Order _item_1;
        _item_1 = new Order();
        final Long _tmpId;
        // The id is read through an isNull check, because it maps to a boxed Long. A NULL key is
        // kept as null in the Order and not turned into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpExpressNo;
        // getString gives null for a NULL text column, so nullable string fields keep their null
        // without an isNull check.
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _item_1.setExpressNo(_tmpExpressNo);
        final String _tmpExpressCompanyId;
        _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
        _item_1.setExpressCompanyId(_tmpExpressCompanyId);
        final String _tmpExpressCompanyLogo;
        _tmpExpressCompanyLogo = _cursor.getString(_cursorIndexOfExpressCompanyLogo);
        _item_1.setExpressCompanyLogo(_tmpExpressCompanyLogo);
        final String _tmpExpressCompanyName;
        _tmpExpressCompanyName = _cursor.getString(_cursorIndexOfExpressCompanyName);
        _item_1.setExpressCompanyName(_tmpExpressCompanyName);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _item_1.setExpressName(_tmpExpressName);
        final String _tmpReceiverMobile;
        _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
        _item_1.setReceiverMobile(_tmpReceiverMobile);
        final String _tmpArrivePayAmount;
        _tmpArrivePayAmount = _cursor.getString(_cursorIndexOfArrivePayAmount);
        _item_1.setArrivePayAmount(_tmpArrivePayAmount);
        final String _tmpInsteadPayAmount;
        _tmpInsteadPayAmount = _cursor.getString(_cursorIndexOfInsteadPayAmount);
        _item_1.setInsteadPayAmount(_tmpInsteadPayAmount);
        final String _tmpHuoHao;
        _tmpHuoHao = _cursor.getString(_cursorIndexOfHuoHao);
        _item_1.setHuoHao(_tmpHuoHao);
        final long _tmpTime;
        // Time is read as a long, matching the bindLong used when it was written, and setTime
        // receives the full stored value.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpOperateUser;
        _tmpOperateUser = _cursor.getString(_cursorIndexOfOperateUser);
        _item_1.setOperateUser(_tmpOperateUser);
        final int _tmpType;
        // Type, ExpressOutType and upStatus are read with getInt into primitive setters. A NULL in
        // any of these columns shows up in the Order as 0 and not as null.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpExpressOutType;
        _tmpExpressOutType = _cursor.getInt(_cursorIndexOfExpressOutType);
        _item_1.setExpressOutType(_tmpExpressOutType);
        final int _tmpUpStatus;
        _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item_1.setUpStatus(_tmpUpStatus);
        final String _tmpSignDirection;
        _tmpSignDirection = _cursor.getString(_cursorIndexOfSignDirection);
        _item_1.setSignDirection(_tmpSignDirection);
        final String _tmpSignPicUrl;
        _tmpSignPicUrl = _cursor.getString(_cursorIndexOfSignPicUrl);
        _item_1.setSignPicUrl(_tmpSignPicUrl);
        final String _tmpDeliveryUser;
        _tmpDeliveryUser = _cursor.getString(_cursorIndexOfDeliveryUser);
        _item_1.setDeliveryUser(_tmpDeliveryUser);
        final String _tmpExpressOutRemark;
        _tmpExpressOutRemark = _cursor.getString(_cursorIndexOfExpressOutRemark);
        _item_1.setExpressOutRemark(_tmpExpressOutRemark);
        final String _tmpReasonType;
        _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        _item_1.setReasonType(_tmpReasonType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item_1.setPaymentType(_tmpPaymentType);
        final String _tmpSendOrderId;
        _tmpSendOrderId = _cursor.getString(_cursorIndexOfSendOrderId);
        _item_1.setSendOrderId(_tmpSendOrderId);
        final String _tmpUpFailMsg;
        _tmpUpFailMsg = _cursor.getString(_cursorIndexOfUpFailMsg);
        _item_1.setUpFailMsg(_tmpUpFailMsg);
        final int _tmpUpFailCount;
        _tmpUpFailCount = _cursor.getInt(_cursorIndexOfUpFailCount);
        _item_1.setUpFailCount(_tmpUpFailCount);
        final String _tmpFixedCoding;
        _tmpFixedCoding = _cursor.getString(_cursorIndexOfFixedCoding);
        _item_1.setFixedCoding(_tmpFixedCoding);
        final String _tmpNaturalCoding;
        _tmpNaturalCoding = _cursor.getString(_cursorIndexOfNaturalCoding);
        _item_1.setNaturalCoding(_tmpNaturalCoding);
        final String _tmpCodeType;
        _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        _item_1.setCodeType(_tmpCodeType);
        // Rebuilds the boolean from the 1 or 0 written by the insert adapter: any nonzero value
        // becomes true, and 0 becomes false.
        final boolean _tmpSpecialOrder;
        final int _tmp;
        // The temporary int is read first so the cast from a stored integer to a boolean happens
        // in one visible step before setSpecialOrder.
        _tmp = _cursor.getInt(_cursorIndexOfSpecialOrder);
        _tmpSpecialOrder = _tmp != 0;
        _item_1.setSpecialOrder(_tmpSpecialOrder);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final int _tmpUploadFailReadStatus;
        // uploadFailReadStatus comes back as the number written. The hasUnReadData count depends
        // on this column being 0 or 1.
        _tmpUploadFailReadStatus = _cursor.getInt(_cursorIndexOfUploadFailReadStatus);
        _item_1.setUploadFailReadStatus(_tmpUploadFailReadStatus);
        final String _tmpDeliveryAddressCode;
        _tmpDeliveryAddressCode = _cursor.getString(_cursorIndexOfDeliveryAddressCode);
        _item_1.setDeliveryAddressCode(_tmpDeliveryAddressCode);
        final String _tmpDeliveryAddressName;
        _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
        _item_1.setDeliveryAddressName(_tmpDeliveryAddressName);
        final int _tmpSmsType;
        _tmpSmsType = _cursor.getInt(_cursorIndexOfSmsType);
        _item_1.setSmsType(_tmpSmsType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final int _tmpInterceptCode;
        _tmpInterceptCode = _cursor.getInt(_cursorIndexOfInterceptCode);
        _item_1.setInterceptCode(_tmpInterceptCode);
        final String _tmpPhoneSource;
        _tmpPhoneSource = _cursor.getString(_cursorIndexOfPhoneSource);
        _item_1.setPhoneSource(_tmpPhoneSource);
        final String _tmpExtraParams;
        _tmpExtraParams = _cursor.getString(_cursorIndexOfExtraParams);
        _item_1.setExtraParams(_tmpExtraParams);
        // Each row produces its own new Order. The list therefore holds independent objects, and
        // changing one leaves the others and the database untouched.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query on every exit path, including exceptions
      // raised during the column lookup or the mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit rows whose Type is in the given set and whose upStatus is 1 or 7, oldest
   * Time first. The value 1 written by setOrderReadyToUpload is one of the two statuses this query
   * selects.
   */
  @Override
  public List<Order> getInOrderWithNeedUp(final int limit, final int... type) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM order_info WHERE Type in(");
    final int _inputSize = type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The statuses 1 and 7 are fixed in the SQL text and are not parameters, so only the Type list
    // and the limit are bound.
    _stringBuilder.append(") AND upStatus in(1,7) ORDER BY Time ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument per Type value plus one for the limit. Types {3, 5} give three arguments in
    // total.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : type) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The limit goes after the last Type placeholder. With two types it lands at index 3, matching
    // the single ? appended after LIMIT.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it into memory first. It is closed in the finally block
    // below together with the release of the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
      final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
      final int _cursorIndexOfExpressCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyLogo");
      final int _cursorIndexOfExpressCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyName");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
      final int _cursorIndexOfArrivePayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivePayAmount");
      final int _cursorIndexOfInsteadPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InsteadPayAmount");
      final int _cursorIndexOfHuoHao = CursorUtil.getColumnIndexOrThrow(_cursor, "huoHao");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfOperateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfExpressOutType = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutType");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfSignDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "signDirection");
      final int _cursorIndexOfSignPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signPicUrl");
      final int _cursorIndexOfDeliveryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryUser");
      final int _cursorIndexOfExpressOutRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutRemark");
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentType");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderId");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUpFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailCount");
      final int _cursorIndexOfFixedCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedCoding");
      final int _cursorIndexOfNaturalCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "naturalCoding");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialOrder");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfDeliveryAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressCode");
      final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
      final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInterceptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptCode");
      final int _cursorIndexOfPhoneSource = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSource");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      // Presized to the number of matched rows, which is never more than limit. For example, limit
      // 50 with 12 matching rows gives a list of 12.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item_1;
        _item_1 = new Order();
        final Long _tmpId;
        // A NULL id stays null in the Order, so the result can be told apart from a real key of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpExpressNo;
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _item_1.setExpressNo(_tmpExpressNo);
        final String _tmpExpressCompanyId;
        _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
        _item_1.setExpressCompanyId(_tmpExpressCompanyId);
        final String _tmpExpressCompanyLogo;
        _tmpExpressCompanyLogo = _cursor.getString(_cursorIndexOfExpressCompanyLogo);
        _item_1.setExpressCompanyLogo(_tmpExpressCompanyLogo);
        final String _tmpExpressCompanyName;
        _tmpExpressCompanyName = _cursor.getString(_cursorIndexOfExpressCompanyName);
        _item_1.setExpressCompanyName(_tmpExpressCompanyName);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _item_1.setExpressName(_tmpExpressName);
        final String _tmpReceiverMobile;
        _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
        _item_1.setReceiverMobile(_tmpReceiverMobile);
        final String _tmpArrivePayAmount;
        _tmpArrivePayAmount = _cursor.getString(_cursorIndexOfArrivePayAmount);
        _item_1.setArrivePayAmount(_tmpArrivePayAmount);
        final String _tmpInsteadPayAmount;
        _tmpInsteadPayAmount = _cursor.getString(_cursorIndexOfInsteadPayAmount);
        _item_1.setInsteadPayAmount(_tmpInsteadPayAmount);
        final String _tmpHuoHao;
        _tmpHuoHao = _cursor.getString(_cursorIndexOfHuoHao);
        _item_1.setHuoHao(_tmpHuoHao);
        final long _tmpTime;
        // Time is read as a long and stored unchanged. The ascending sort in the SQL used this
        // same column, so the list runs from the smallest Time to the largest.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpOperateUser;
        _tmpOperateUser = _cursor.getString(_cursorIndexOfOperateUser);
        _item_1.setOperateUser(_tmpOperateUser);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpExpressOutType;
        _tmpExpressOutType = _cursor.getInt(_cursorIndexOfExpressOutType);
        _item_1.setExpressOutType(_tmpExpressOutType);
        final int _tmpUpStatus;
        _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item_1.setUpStatus(_tmpUpStatus);
        final String _tmpSignDirection;
        _tmpSignDirection = _cursor.getString(_cursorIndexOfSignDirection);
        _item_1.setSignDirection(_tmpSignDirection);
        final String _tmpSignPicUrl;
        _tmpSignPicUrl = _cursor.getString(_cursorIndexOfSignPicUrl);
        _item_1.setSignPicUrl(_tmpSignPicUrl);
        final String _tmpDeliveryUser;
        _tmpDeliveryUser = _cursor.getString(_cursorIndexOfDeliveryUser);
        _item_1.setDeliveryUser(_tmpDeliveryUser);
        final String _tmpExpressOutRemark;
        _tmpExpressOutRemark = _cursor.getString(_cursorIndexOfExpressOutRemark);
        _item_1.setExpressOutRemark(_tmpExpressOutRemark);
        final String _tmpReasonType;
        _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        _item_1.setReasonType(_tmpReasonType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item_1.setPaymentType(_tmpPaymentType);
        final String _tmpSendOrderId;
        _tmpSendOrderId = _cursor.getString(_cursorIndexOfSendOrderId);
        _item_1.setSendOrderId(_tmpSendOrderId);
        final String _tmpUpFailMsg;
        _tmpUpFailMsg = _cursor.getString(_cursorIndexOfUpFailMsg);
        _item_1.setUpFailMsg(_tmpUpFailMsg);
        final int _tmpUpFailCount;
        _tmpUpFailCount = _cursor.getInt(_cursorIndexOfUpFailCount);
        _item_1.setUpFailCount(_tmpUpFailCount);
        final String _tmpFixedCoding;
        _tmpFixedCoding = _cursor.getString(_cursorIndexOfFixedCoding);
        _item_1.setFixedCoding(_tmpFixedCoding);
        final String _tmpNaturalCoding;
        _tmpNaturalCoding = _cursor.getString(_cursorIndexOfNaturalCoding);
        _item_1.setNaturalCoding(_tmpNaturalCoding);
        final String _tmpCodeType;
        _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        _item_1.setCodeType(_tmpCodeType);
        final boolean _tmpSpecialOrder;
        final int _tmp;
        // SpecialOrder becomes true for any nonzero stored value, undoing the 1/0 mapping done on
        // insert.
        _tmp = _cursor.getInt(_cursorIndexOfSpecialOrder);
        _tmpSpecialOrder = _tmp != 0;
        _item_1.setSpecialOrder(_tmpSpecialOrder);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final int _tmpUploadFailReadStatus;
        _tmpUploadFailReadStatus = _cursor.getInt(_cursorIndexOfUploadFailReadStatus);
        _item_1.setUploadFailReadStatus(_tmpUploadFailReadStatus);
        final String _tmpDeliveryAddressCode;
        _tmpDeliveryAddressCode = _cursor.getString(_cursorIndexOfDeliveryAddressCode);
        _item_1.setDeliveryAddressCode(_tmpDeliveryAddressCode);
        final String _tmpDeliveryAddressName;
        _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
        _item_1.setDeliveryAddressName(_tmpDeliveryAddressName);
        final int _tmpSmsType;
        _tmpSmsType = _cursor.getInt(_cursorIndexOfSmsType);
        _item_1.setSmsType(_tmpSmsType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final int _tmpInterceptCode;
        _tmpInterceptCode = _cursor.getInt(_cursorIndexOfInterceptCode);
        _item_1.setInterceptCode(_tmpInterceptCode);
        final String _tmpPhoneSource;
        _tmpPhoneSource = _cursor.getString(_cursorIndexOfPhoneSource);
        _item_1.setPhoneSource(_tmpPhoneSource);
        final String _tmpExtraParams;
        _tmpExtraParams = _cursor.getString(_cursorIndexOfExtraParams);
        _item_1.setExtraParams(_tmpExtraParams);
        _result.add(_item_1);
      }
      // Returned list order is Time ascending, as requested by the ORDER BY. When two rows have
      // equal Time their relative order is left to SQLite.
      return _result;
    } finally {
      // Releases the cursor and the pooled query in this order whether the read finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with the given ExpressNo across all types and statuses. The SQL has no ORDER
   * BY, so the order of the list is whatever SQLite produces.
   */
  @Override
  public List<Order> getOrderListByExpressNo(final String expressNo) {
    // Fixed SQL with one parameter, so no runtime string building is needed, unlike the varargs
    // queries.
    final String _sql = "SELECT * FROM order_info WHERE ExpressNo =?";
    // Takes a pooled query object sized for exactly one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null expressNo is bound as SQL NULL. ExpressNo = NULL matches no row, so this returns an
    // empty list rather than the rows that have no ExpressNo.
    if (expressNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expressNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the lookup and gives back an open cursor that the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
      final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
      final int _cursorIndexOfExpressCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyLogo");
      final int _cursorIndexOfExpressCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyName");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
      final int _cursorIndexOfArrivePayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivePayAmount");
      final int _cursorIndexOfInsteadPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InsteadPayAmount");
      final int _cursorIndexOfHuoHao = CursorUtil.getColumnIndexOrThrow(_cursor, "huoHao");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfOperateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfExpressOutType = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutType");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfSignDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "signDirection");
      final int _cursorIndexOfSignPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signPicUrl");
      final int _cursorIndexOfDeliveryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryUser");
      final int _cursorIndexOfExpressOutRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutRemark");
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentType");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderId");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUpFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailCount");
      final int _cursorIndexOfFixedCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedCoding");
      final int _cursorIndexOfNaturalCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "naturalCoding");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialOrder");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfDeliveryAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressCode");
      final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
      final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInterceptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptCode");
      final int _cursorIndexOfPhoneSource = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSource");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      // With no match the loop body never runs and an empty list is returned.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final Long _tmpId;
        // Only the id uses an isNull check. It is the one boxed numeric field, and every other
        // numeric column maps to a primitive.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpExpressNo;
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _item.setExpressNo(_tmpExpressNo);
        final String _tmpExpressCompanyId;
        _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
        _item.setExpressCompanyId(_tmpExpressCompanyId);
        final String _tmpExpressCompanyLogo;
        _tmpExpressCompanyLogo = _cursor.getString(_cursorIndexOfExpressCompanyLogo);
        _item.setExpressCompanyLogo(_tmpExpressCompanyLogo);
        final String _tmpExpressCompanyName;
        _tmpExpressCompanyName = _cursor.getString(_cursorIndexOfExpressCompanyName);
        _item.setExpressCompanyName(_tmpExpressCompanyName);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _item.setExpressName(_tmpExpressName);
        final String _tmpReceiverMobile;
        _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
        _item.setReceiverMobile(_tmpReceiverMobile);
        final String _tmpArrivePayAmount;
        _tmpArrivePayAmount = _cursor.getString(_cursorIndexOfArrivePayAmount);
        _item.setArrivePayAmount(_tmpArrivePayAmount);
        final String _tmpInsteadPayAmount;
        _tmpInsteadPayAmount = _cursor.getString(_cursorIndexOfInsteadPayAmount);
        _item.setInsteadPayAmount(_tmpInsteadPayAmount);
        final String _tmpHuoHao;
        _tmpHuoHao = _cursor.getString(_cursorIndexOfHuoHao);
        _item.setHuoHao(_tmpHuoHao);
        final long _tmpTime;
        // Time is copied as a long. Since this query does not sort, callers that need
        // chronological order must sort the list themselves.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpOperateUser;
        _tmpOperateUser = _cursor.getString(_cursorIndexOfOperateUser);
        _item.setOperateUser(_tmpOperateUser);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpExpressOutType;
        _tmpExpressOutType = _cursor.getInt(_cursorIndexOfExpressOutType);
        _item.setExpressOutType(_tmpExpressOutType);
        final int _tmpUpStatus;
        _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item.setUpStatus(_tmpUpStatus);
        final String _tmpSignDirection;
        _tmpSignDirection = _cursor.getString(_cursorIndexOfSignDirection);
        _item.setSignDirection(_tmpSignDirection);
        final String _tmpSignPicUrl;
        _tmpSignPicUrl = _cursor.getString(_cursorIndexOfSignPicUrl);
        _item.setSignPicUrl(_tmpSignPicUrl);
        final String _tmpDeliveryUser;
        _tmpDeliveryUser = _cursor.getString(_cursorIndexOfDeliveryUser);
        _item.setDeliveryUser(_tmpDeliveryUser);
        final String _tmpExpressOutRemark;
        _tmpExpressOutRemark = _cursor.getString(_cursorIndexOfExpressOutRemark);
        _item.setExpressOutRemark(_tmpExpressOutRemark);
        final String _tmpReasonType;
        _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        _item.setReasonType(_tmpReasonType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpSendOrderId;
        _tmpSendOrderId = _cursor.getString(_cursorIndexOfSendOrderId);
        _item.setSendOrderId(_tmpSendOrderId);
        final String _tmpUpFailMsg;
        _tmpUpFailMsg = _cursor.getString(_cursorIndexOfUpFailMsg);
        _item.setUpFailMsg(_tmpUpFailMsg);
        final int _tmpUpFailCount;
        _tmpUpFailCount = _cursor.getInt(_cursorIndexOfUpFailCount);
        _item.setUpFailCount(_tmpUpFailCount);
        final String _tmpFixedCoding;
        _tmpFixedCoding = _cursor.getString(_cursorIndexOfFixedCoding);
        _item.setFixedCoding(_tmpFixedCoding);
        final String _tmpNaturalCoding;
        _tmpNaturalCoding = _cursor.getString(_cursorIndexOfNaturalCoding);
        _item.setNaturalCoding(_tmpNaturalCoding);
        final String _tmpCodeType;
        _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        _item.setCodeType(_tmpCodeType);
        final boolean _tmpSpecialOrder;
        final int _tmp;
        // Any nonzero SpecialOrder value becomes true in the returned Order.
        _tmp = _cursor.getInt(_cursorIndexOfSpecialOrder);
        _tmpSpecialOrder = _tmp != 0;
        _item.setSpecialOrder(_tmpSpecialOrder);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final int _tmpUploadFailReadStatus;
        _tmpUploadFailReadStatus = _cursor.getInt(_cursorIndexOfUploadFailReadStatus);
        _item.setUploadFailReadStatus(_tmpUploadFailReadStatus);
        final String _tmpDeliveryAddressCode;
        _tmpDeliveryAddressCode = _cursor.getString(_cursorIndexOfDeliveryAddressCode);
        _item.setDeliveryAddressCode(_tmpDeliveryAddressCode);
        final String _tmpDeliveryAddressName;
        _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
        _item.setDeliveryAddressName(_tmpDeliveryAddressName);
        final int _tmpSmsType;
        _tmpSmsType = _cursor.getInt(_cursorIndexOfSmsType);
        _item.setSmsType(_tmpSmsType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpInterceptCode;
        _tmpInterceptCode = _cursor.getInt(_cursorIndexOfInterceptCode);
        _item.setInterceptCode(_tmpInterceptCode);
        final String _tmpPhoneSource;
        _tmpPhoneSource = _cursor.getString(_cursorIndexOfPhoneSource);
        _item.setPhoneSource(_tmpPhoneSource);
        final String _tmpExtraParams;
        _tmpExtraParams = _cursor.getString(_cursorIndexOfExtraParams);
        _item.setExtraParams(_tmpExtraParams);
        _result.add(_item);
      }
      // Each element is a separate Order built from one row.
      return _result;
    } finally {
      // Closes the cursor before releasing the query object, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most the 20 most recent rows with the given ExpressNo, newest Time first.
   */
  @Override
  public List<Order> searchOrderByExpressNo(final String expressNo) {
    // Both the sort direction and the cap of 20 are fixed in the SQL text. With 25 matching rows,
    // the 5 with the smallest Time values are left out.
    final String _sql = "SELECT * FROM order_info WHERE ExpressNo =? ORDER BY Time DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, which matches no row, so the result is an empty list.
    if (expressNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expressNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
      final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
      final int _cursorIndexOfExpressCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyLogo");
      final int _cursorIndexOfExpressCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyName");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
      final int _cursorIndexOfArrivePayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivePayAmount");
      final int _cursorIndexOfInsteadPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InsteadPayAmount");
      final int _cursorIndexOfHuoHao = CursorUtil.getColumnIndexOrThrow(_cursor, "huoHao");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfOperateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfExpressOutType = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutType");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfSignDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "signDirection");
      final int _cursorIndexOfSignPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signPicUrl");
      final int _cursorIndexOfDeliveryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryUser");
      final int _cursorIndexOfExpressOutRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutRemark");
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentType");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderId");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUpFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailCount");
      final int _cursorIndexOfFixedCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedCoding");
      final int _cursorIndexOfNaturalCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "naturalCoding");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialOrder");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfDeliveryAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressCode");
      final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
      final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInterceptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptCode");
      final int _cursorIndexOfPhoneSource = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSource");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      // The capacity comes from the cursor's row count, which the LIMIT caps at 20.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final Long _tmpId;
        // The id stays null in the Order when the stored key is NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpExpressNo;
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _item.setExpressNo(_tmpExpressNo);
        final String _tmpExpressCompanyId;
        _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
        _item.setExpressCompanyId(_tmpExpressCompanyId);
        final String _tmpExpressCompanyLogo;
        _tmpExpressCompanyLogo = _cursor.getString(_cursorIndexOfExpressCompanyLogo);
        _item.setExpressCompanyLogo(_tmpExpressCompanyLogo);
        final String _tmpExpressCompanyName;
        _tmpExpressCompanyName = _cursor.getString(_cursorIndexOfExpressCompanyName);
        _item.setExpressCompanyName(_tmpExpressCompanyName);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _item.setExpressName(_tmpExpressName);
        final String _tmpReceiverMobile;
        _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
        _item.setReceiverMobile(_tmpReceiverMobile);
        final String _tmpArrivePayAmount;
        _tmpArrivePayAmount = _cursor.getString(_cursorIndexOfArrivePayAmount);
        _item.setArrivePayAmount(_tmpArrivePayAmount);
        final String _tmpInsteadPayAmount;
        _tmpInsteadPayAmount = _cursor.getString(_cursorIndexOfInsteadPayAmount);
        _item.setInsteadPayAmount(_tmpInsteadPayAmount);
        final String _tmpHuoHao;
        _tmpHuoHao = _cursor.getString(_cursorIndexOfHuoHao);
        _item.setHuoHao(_tmpHuoHao);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpOperateUser;
        _tmpOperateUser = _cursor.getString(_cursorIndexOfOperateUser);
        _item.setOperateUser(_tmpOperateUser);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpExpressOutType;
        _tmpExpressOutType = _cursor.getInt(_cursorIndexOfExpressOutType);
        _item.setExpressOutType(_tmpExpressOutType);
        final int _tmpUpStatus;
        _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item.setUpStatus(_tmpUpStatus);
        final String _tmpSignDirection;
        _tmpSignDirection = _cursor.getString(_cursorIndexOfSignDirection);
        _item.setSignDirection(_tmpSignDirection);
        final String _tmpSignPicUrl;
        _tmpSignPicUrl = _cursor.getString(_cursorIndexOfSignPicUrl);
        _item.setSignPicUrl(_tmpSignPicUrl);
        final String _tmpDeliveryUser;
        _tmpDeliveryUser = _cursor.getString(_cursorIndexOfDeliveryUser);
        _item.setDeliveryUser(_tmpDeliveryUser);
        final String _tmpExpressOutRemark;
        _tmpExpressOutRemark = _cursor.getString(_cursorIndexOfExpressOutRemark);
        _item.setExpressOutRemark(_tmpExpressOutRemark);
        final String _tmpReasonType;
        _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        _item.setReasonType(_tmpReasonType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpSendOrderId;
        _tmpSendOrderId = _cursor.getString(_cursorIndexOfSendOrderId);
        _item.setSendOrderId(_tmpSendOrderId);
        final String _tmpUpFailMsg;
        _tmpUpFailMsg = _cursor.getString(_cursorIndexOfUpFailMsg);
        _item.setUpFailMsg(_tmpUpFailMsg);
        final int _tmpUpFailCount;
        _tmpUpFailCount = _cursor.getInt(_cursorIndexOfUpFailCount);
        _item.setUpFailCount(_tmpUpFailCount);
        final String _tmpFixedCoding;
        _tmpFixedCoding = _cursor.getString(_cursorIndexOfFixedCoding);
        _item.setFixedCoding(_tmpFixedCoding);
        final String _tmpNaturalCoding;
        _tmpNaturalCoding = _cursor.getString(_cursorIndexOfNaturalCoding);
        _item.setNaturalCoding(_tmpNaturalCoding);
        final String _tmpCodeType;
        _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        _item.setCodeType(_tmpCodeType);
        final boolean _tmpSpecialOrder;
        final int _tmp;
        // The stored integer is read and turned into a boolean with != 0.
        _tmp = _cursor.getInt(_cursorIndexOfSpecialOrder);
        _tmpSpecialOrder = _tmp != 0;
        _item.setSpecialOrder(_tmpSpecialOrder);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final int _tmpUploadFailReadStatus;
        _tmpUploadFailReadStatus = _cursor.getInt(_cursorIndexOfUploadFailReadStatus);
        _item.setUploadFailReadStatus(_tmpUploadFailReadStatus);
        final String _tmpDeliveryAddressCode;
        _tmpDeliveryAddressCode = _cursor.getString(_cursorIndexOfDeliveryAddressCode);
        _item.setDeliveryAddressCode(_tmpDeliveryAddressCode);
        final String _tmpDeliveryAddressName;
        _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
        _item.setDeliveryAddressName(_tmpDeliveryAddressName);
        final int _tmpSmsType;
        _tmpSmsType = _cursor.getInt(_cursorIndexOfSmsType);
        _item.setSmsType(_tmpSmsType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpInterceptCode;
        _tmpInterceptCode = _cursor.getInt(_cursorIndexOfInterceptCode);
        _item.setInterceptCode(_tmpInterceptCode);
        final String _tmpPhoneSource;
        _tmpPhoneSource = _cursor.getString(_cursorIndexOfPhoneSource);
        _item.setPhoneSource(_tmpPhoneSource);
        final String _tmpExtraParams;
        _tmpExtraParams = _cursor.getString(_cursorIndexOfExtraParams);
        _item.setExtraParams(_tmpExtraParams);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the pooled query back only after the cursor that was reading from it has been
      // closed.
      _statement.release();
    }
  }

  /**
   * Returns all rows with the given ExpressNo whose Type is one of the listed values, without
   * sorting. It is the read-only twin of deleteOrderByExpressNoAndTypes and builds the same WHERE
   * clause.
   */
  @Override
  public List<Order> getOrderListByExpressNoAndTypes(final String expressNo, final int... type) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM order_info WHERE ExpressNo =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND Type in (");
    final int _inputSize = type.length;
    // Adds one placeholder per Type value. A null type array throws a NullPointerException on
    // type.length before any query runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for ExpressNo plus one per Type value. For types {1, 2} that makes 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // ExpressNo takes index 1. When null it binds SQL NULL, and that matches no row.
    int _argIndex = 1;
    if (expressNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expressNo);
    }
    // Type values start at index 2 and go up in array order. Types {1, 2} are bound at indices 2
    // and 3.
    _argIndex = 2;
    for (int _item : type) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor, which the finally block below closes, and releases the pooled query with
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
      final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
      final int _cursorIndexOfExpressCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyLogo");
      final int _cursorIndexOfExpressCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyName");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
      final int _cursorIndexOfArrivePayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivePayAmount");
      final int _cursorIndexOfInsteadPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InsteadPayAmount");
      final int _cursorIndexOfHuoHao = CursorUtil.getColumnIndexOrThrow(_cursor, "huoHao");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfOperateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfExpressOutType = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutType");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfSignDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "signDirection");
      final int _cursorIndexOfSignPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signPicUrl");
      final int _cursorIndexOfDeliveryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryUser");
      final int _cursorIndexOfExpressOutRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutRemark");
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentType");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderId");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUpFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailCount");
      final int _cursorIndexOfFixedCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedCoding");
      final int _cursorIndexOfNaturalCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "naturalCoding");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialOrder");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfDeliveryAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressCode");
      final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
      final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInterceptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptCode");
      final int _cursorIndexOfPhoneSource = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSource");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item_1;
        _item_1 = new Order();
        final Long _tmpId;
        // The isNull check keeps a missing key as null instead of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpExpressNo;
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _item_1.setExpressNo(_tmpExpressNo);
        final String _tmpExpressCompanyId;
        _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
        _item_1.setExpressCompanyId(_tmpExpressCompanyId);
        final String _tmpExpressCompanyLogo;
        _tmpExpressCompanyLogo = _cursor.getString(_cursorIndexOfExpressCompanyLogo);
        _item_1.setExpressCompanyLogo(_tmpExpressCompanyLogo);
        final String _tmpExpressCompanyName;
        _tmpExpressCompanyName = _cursor.getString(_cursorIndexOfExpressCompanyName);
        _item_1.setExpressCompanyName(_tmpExpressCompanyName);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _item_1.setExpressName(_tmpExpressName);
        final String _tmpReceiverMobile;
        _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
        _item_1.setReceiverMobile(_tmpReceiverMobile);
        final String _tmpArrivePayAmount;
        _tmpArrivePayAmount = _cursor.getString(_cursorIndexOfArrivePayAmount);
        _item_1.setArrivePayAmount(_tmpArrivePayAmount);
        final String _tmpInsteadPayAmount;
        _tmpInsteadPayAmount = _cursor.getString(_cursorIndexOfInsteadPayAmount);
        _item_1.setInsteadPayAmount(_tmpInsteadPayAmount);
        final String _tmpHuoHao;
        _tmpHuoHao = _cursor.getString(_cursorIndexOfHuoHao);
        _item_1.setHuoHao(_tmpHuoHao);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpOperateUser;
        _tmpOperateUser = _cursor.getString(_cursorIndexOfOperateUser);
        _item_1.setOperateUser(_tmpOperateUser);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpExpressOutType;
        _tmpExpressOutType = _cursor.getInt(_cursorIndexOfExpressOutType);
        _item_1.setExpressOutType(_tmpExpressOutType);
        final int _tmpUpStatus;
        _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item_1.setUpStatus(_tmpUpStatus);
        final String _tmpSignDirection;
        _tmpSignDirection = _cursor.getString(_cursorIndexOfSignDirection);
        _item_1.setSignDirection(_tmpSignDirection);
        final String _tmpSignPicUrl;
        _tmpSignPicUrl = _cursor.getString(_cursorIndexOfSignPicUrl);
        _item_1.setSignPicUrl(_tmpSignPicUrl);
        final String _tmpDeliveryUser;
        _tmpDeliveryUser = _cursor.getString(_cursorIndexOfDeliveryUser);
        _item_1.setDeliveryUser(_tmpDeliveryUser);
        final String _tmpExpressOutRemark;
        _tmpExpressOutRemark = _cursor.getString(_cursorIndexOfExpressOutRemark);
        _item_1.setExpressOutRemark(_tmpExpressOutRemark);
        final String _tmpReasonType;
        _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        _item_1.setReasonType(_tmpReasonType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item_1.setPaymentType(_tmpPaymentType);
        final String _tmpSendOrderId;
        _tmpSendOrderId = _cursor.getString(_cursorIndexOfSendOrderId);
        _item_1.setSendOrderId(_tmpSendOrderId);
        final String _tmpUpFailMsg;
        _tmpUpFailMsg = _cursor.getString(_cursorIndexOfUpFailMsg);
        _item_1.setUpFailMsg(_tmpUpFailMsg);
        final int _tmpUpFailCount;
        _tmpUpFailCount = _cursor.getInt(_cursorIndexOfUpFailCount);
        _item_1.setUpFailCount(_tmpUpFailCount);
        final String _tmpFixedCoding;
        _tmpFixedCoding = _cursor.getString(_cursorIndexOfFixedCoding);
        _item_1.setFixedCoding(_tmpFixedCoding);
        final String _tmpNaturalCoding;
        _tmpNaturalCoding = _cursor.getString(_cursorIndexOfNaturalCoding);
        _item_1.setNaturalCoding(_tmpNaturalCoding);
        final String _tmpCodeType;
        _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        _item_1.setCodeType(_tmpCodeType);
        final boolean _tmpSpecialOrder;
        final int _tmp;
        // Any nonzero stored value makes SpecialOrder true.
        _tmp = _cursor.getInt(_cursorIndexOfSpecialOrder);
        _tmpSpecialOrder = _tmp != 0;
        _item_1.setSpecialOrder(_tmpSpecialOrder);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final int _tmpUploadFailReadStatus;
        _tmpUploadFailReadStatus = _cursor.getInt(_cursorIndexOfUploadFailReadStatus);
        _item_1.setUploadFailReadStatus(_tmpUploadFailReadStatus);
        final String _tmpDeliveryAddressCode;
        _tmpDeliveryAddressCode = _cursor.getString(_cursorIndexOfDeliveryAddressCode);
        _item_1.setDeliveryAddressCode(_tmpDeliveryAddressCode);
        final String _tmpDeliveryAddressName;
        _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
        _item_1.setDeliveryAddressName(_tmpDeliveryAddressName);
        final int _tmpSmsType;
        _tmpSmsType = _cursor.getInt(_cursorIndexOfSmsType);
        _item_1.setSmsType(_tmpSmsType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final int _tmpInterceptCode;
        _tmpInterceptCode = _cursor.getInt(_cursorIndexOfInterceptCode);
        _item_1.setInterceptCode(_tmpInterceptCode);
        final String _tmpPhoneSource;
        _tmpPhoneSource = _cursor.getString(_cursorIndexOfPhoneSource);
        _item_1.setPhoneSource(_tmpPhoneSource);
        final String _tmpExtraParams;
        _tmpExtraParams = _cursor.getString(_cursorIndexOfExtraParams);
        _item_1.setExtraParams(_tmpExtraParams);
        _result.add(_item_1);
      }
      // With no ORDER BY in the SQL, the order of the list is whatever SQLite returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit rows of one Type whose upStatus is in the given set, oldest Time first. It
   * adds a LIMIT to the query of getAllUploadingOrder, which lets callers process the rows in
   * batches.
   */
  @Override
  public List<Order> getOrderListByTypeAndUpStatus(final int type, final int limit,
      final int... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM order_info WHERE Type =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND upStatus in(");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The limit placeholder follows the status list. It therefore gets the highest parameter
    // index.
    _stringBuilder.append(") ORDER BY Time ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments, Type and limit, plus one per status. Status {1, 7} gives 2 + 2 = 4
    // arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Type at index 1, statuses from index 2, and the limit last. With type 2, status {1, 7} and
    // limit 50, the values 2, 1, 7 and 50 go to indices 1, 2, 3 and 4.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // 2 + _inputSize is the index after the last status: with two statuses, the limit is bound at
    // index 4.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it; the finally block below closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
      final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
      final int _cursorIndexOfExpressCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyLogo");
      final int _cursorIndexOfExpressCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyName");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
      final int _cursorIndexOfArrivePayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivePayAmount");
      final int _cursorIndexOfInsteadPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InsteadPayAmount");
      final int _cursorIndexOfHuoHao = CursorUtil.getColumnIndexOrThrow(_cursor, "huoHao");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfOperateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfExpressOutType = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutType");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfSignDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "signDirection");
      final int _cursorIndexOfSignPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signPicUrl");
      final int _cursorIndexOfDeliveryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryUser");
      final int _cursorIndexOfExpressOutRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutRemark");
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentType");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderId");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUpFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailCount");
      final int _cursorIndexOfFixedCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedCoding");
      final int _cursorIndexOfNaturalCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "naturalCoding");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialOrder");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfDeliveryAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressCode");
      final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
      final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInterceptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptCode");
      final int _cursorIndexOfPhoneSource = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSource");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      // Presized to the returned row count, which is never more than limit.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item_1;
        _item_1 = new Order();
        final Long _tmpId;
        // A NULL id is returned as null and not as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpExpressNo;
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _item_1.setExpressNo(_tmpExpressNo);
        final String _tmpExpressCompanyId;
        _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
        _item_1.setExpressCompanyId(_tmpExpressCompanyId);
        final String _tmpExpressCompanyLogo;
        _tmpExpressCompanyLogo = _cursor.getString(_cursorIndexOfExpressCompanyLogo);
        _item_1.setExpressCompanyLogo(_tmpExpressCompanyLogo);
        final String _tmpExpressCompanyName;
        _tmpExpressCompanyName = _cursor.getString(_cursorIndexOfExpressCompanyName);
        _item_1.setExpressCompanyName(_tmpExpressCompanyName);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _item_1.setExpressName(_tmpExpressName);
        final String _tmpReceiverMobile;
        _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
        _item_1.setReceiverMobile(_tmpReceiverMobile);
        final String _tmpArrivePayAmount;
        _tmpArrivePayAmount = _cursor.getString(_cursorIndexOfArrivePayAmount);
        _item_1.setArrivePayAmount(_tmpArrivePayAmount);
        final String _tmpInsteadPayAmount;
        _tmpInsteadPayAmount = _cursor.getString(_cursorIndexOfInsteadPayAmount);
        _item_1.setInsteadPayAmount(_tmpInsteadPayAmount);
        final String _tmpHuoHao;
        _tmpHuoHao = _cursor.getString(_cursorIndexOfHuoHao);
        _item_1.setHuoHao(_tmpHuoHao);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpOperateUser;
        _tmpOperateUser = _cursor.getString(_cursorIndexOfOperateUser);
        _item_1.setOperateUser(_tmpOperateUser);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpExpressOutType;
        _tmpExpressOutType = _cursor.getInt(_cursorIndexOfExpressOutType);
        _item_1.setExpressOutType(_tmpExpressOutType);
        final int _tmpUpStatus;
        _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item_1.setUpStatus(_tmpUpStatus);
        final String _tmpSignDirection;
        _tmpSignDirection = _cursor.getString(_cursorIndexOfSignDirection);
        _item_1.setSignDirection(_tmpSignDirection);
        final String _tmpSignPicUrl;
        _tmpSignPicUrl = _cursor.getString(_cursorIndexOfSignPicUrl);
        _item_1.setSignPicUrl(_tmpSignPicUrl);
        final String _tmpDeliveryUser;
        _tmpDeliveryUser = _cursor.getString(_cursorIndexOfDeliveryUser);
        _item_1.setDeliveryUser(_tmpDeliveryUser);
        final String _tmpExpressOutRemark;
        _tmpExpressOutRemark = _cursor.getString(_cursorIndexOfExpressOutRemark);
        _item_1.setExpressOutRemark(_tmpExpressOutRemark);
        final String _tmpReasonType;
        _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        _item_1.setReasonType(_tmpReasonType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item_1.setPaymentType(_tmpPaymentType);
        final String _tmpSendOrderId;
        _tmpSendOrderId = _cursor.getString(_cursorIndexOfSendOrderId);
        _item_1.setSendOrderId(_tmpSendOrderId);
        final String _tmpUpFailMsg;
        _tmpUpFailMsg = _cursor.getString(_cursorIndexOfUpFailMsg);
        _item_1.setUpFailMsg(_tmpUpFailMsg);
        final int _tmpUpFailCount;
        _tmpUpFailCount = _cursor.getInt(_cursorIndexOfUpFailCount);
        _item_1.setUpFailCount(_tmpUpFailCount);
        final String _tmpFixedCoding;
        _tmpFixedCoding = _cursor.getString(_cursorIndexOfFixedCoding);
        _item_1.setFixedCoding(_tmpFixedCoding);
        final String _tmpNaturalCoding;
        _tmpNaturalCoding = _cursor.getString(_cursorIndexOfNaturalCoding);
        _item_1.setNaturalCoding(_tmpNaturalCoding);
        final String _tmpCodeType;
        _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        _item_1.setCodeType(_tmpCodeType);
        final boolean _tmpSpecialOrder;
        final int _tmp;
        // Turns the stored integer back into a boolean: 0 gives false and any other value gives
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfSpecialOrder);
        _tmpSpecialOrder = _tmp != 0;
        _item_1.setSpecialOrder(_tmpSpecialOrder);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final int _tmpUploadFailReadStatus;
        _tmpUploadFailReadStatus = _cursor.getInt(_cursorIndexOfUploadFailReadStatus);
        _item_1.setUploadFailReadStatus(_tmpUploadFailReadStatus);
        final String _tmpDeliveryAddressCode;
        _tmpDeliveryAddressCode = _cursor.getString(_cursorIndexOfDeliveryAddressCode);
        _item_1.setDeliveryAddressCode(_tmpDeliveryAddressCode);
        final String _tmpDeliveryAddressName;
        _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
        _item_1.setDeliveryAddressName(_tmpDeliveryAddressName);
        final int _tmpSmsType;
        _tmpSmsType = _cursor.getInt(_cursorIndexOfSmsType);
        _item_1.setSmsType(_tmpSmsType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final int _tmpInterceptCode;
        _tmpInterceptCode = _cursor.getInt(_cursorIndexOfInterceptCode);
        _item_1.setInterceptCode(_tmpInterceptCode);
        final String _tmpPhoneSource;
        _tmpPhoneSource = _cursor.getString(_cursorIndexOfPhoneSource);
        _item_1.setPhoneSource(_tmpPhoneSource);
        final String _tmpExtraParams;
        _tmpExtraParams = _cursor.getString(_cursorIndexOfExtraParams);
        _item_1.setExtraParams(_tmpExtraParams);
        _result.add(_item_1);
      }
      // Rows come back in ascending Time order and the list holds no more than limit of them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose upStatus is in the given set, sorted by Time. The direction depends on
   * operatorType: newest first when it reads DESC in any letter case, oldest first otherwise.
   */
  @Override
  public List<Order> getOrderListByUpStatus(final String operatorType, final int... upStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM order_info WHERE upStatus in (");
    final int _inputSize = upStatus.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The sort direction cannot be bound as a keyword, so it is expressed as a value. The CASE
    // uses -Time as the sort key when the bound text equals DESC, and Time otherwise.
    _stringBuilder.append(") ORDER BY CASE WHEN upper(");
    _stringBuilder.append("?");
    // Negating Time reverses the order. Rows at Time 10, 20 and 30 have keys -10, -20 and -30, so
    // ascending order on the key yields 30, 20, 10. Because upper() is applied to the parameter,
    // desc or Desc sort the same way.
    _stringBuilder.append(") = 'DESC' THEN -Time ELSE Time END");
    final String _sql = _stringBuilder.toString();
    // One argument per status plus one for operatorType. Statuses {7, 8, 9, 10} give 5.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses fill indices 1 to _inputSize, because the IN list comes before the ORDER BY
    // placeholder in the SQL.
    for (int _item : upStatus) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // operatorType goes in the last index. With four statuses it is index 5.
    _argIndex = 1 + _inputSize;
    // A null operatorType binds SQL NULL. upper(NULL) = 'DESC' is not true, so the CASE falls to
    // ELSE and the rows are sorted oldest first. Any text other than DESC in some letter case,
    // such as ASC, gives that same order.
    if (operatorType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operatorType);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns an open cursor, which the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
      final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
      final int _cursorIndexOfExpressCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyLogo");
      final int _cursorIndexOfExpressCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyName");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
      final int _cursorIndexOfArrivePayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivePayAmount");
      final int _cursorIndexOfInsteadPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InsteadPayAmount");
      final int _cursorIndexOfHuoHao = CursorUtil.getColumnIndexOrThrow(_cursor, "huoHao");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfOperateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfExpressOutType = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutType");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfSignDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "signDirection");
      final int _cursorIndexOfSignPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signPicUrl");
      final int _cursorIndexOfDeliveryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryUser");
      final int _cursorIndexOfExpressOutRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutRemark");
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentType");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderId");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUpFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailCount");
      final int _cursorIndexOfFixedCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedCoding");
      final int _cursorIndexOfNaturalCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "naturalCoding");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialOrder");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfDeliveryAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressCode");
      final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
      final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInterceptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptCode");
      final int _cursorIndexOfPhoneSource = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSource");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      // Presized to the number of matched rows. An empty status array leaves an empty IN list, and
      // that matches no row.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item_1;
        _item_1 = new Order();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpExpressNo;
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _item_1.setExpressNo(_tmpExpressNo);
        final String _tmpExpressCompanyId;
        _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
        _item_1.setExpressCompanyId(_tmpExpressCompanyId);
        final String _tmpExpressCompanyLogo;
        _tmpExpressCompanyLogo = _cursor.getString(_cursorIndexOfExpressCompanyLogo);
        _item_1.setExpressCompanyLogo(_tmpExpressCompanyLogo);
        final String _tmpExpressCompanyName;
        _tmpExpressCompanyName = _cursor.getString(_cursorIndexOfExpressCompanyName);
        _item_1.setExpressCompanyName(_tmpExpressCompanyName);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _item_1.setExpressName(_tmpExpressName);
        final String _tmpReceiverMobile;
        _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
        _item_1.setReceiverMobile(_tmpReceiverMobile);
        final String _tmpArrivePayAmount;
        _tmpArrivePayAmount = _cursor.getString(_cursorIndexOfArrivePayAmount);
        _item_1.setArrivePayAmount(_tmpArrivePayAmount);
        final String _tmpInsteadPayAmount;
        _tmpInsteadPayAmount = _cursor.getString(_cursorIndexOfInsteadPayAmount);
        _item_1.setInsteadPayAmount(_tmpInsteadPayAmount);
        final String _tmpHuoHao;
        _tmpHuoHao = _cursor.getString(_cursorIndexOfHuoHao);
        _item_1.setHuoHao(_tmpHuoHao);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpOperateUser;
        _tmpOperateUser = _cursor.getString(_cursorIndexOfOperateUser);
        _item_1.setOperateUser(_tmpOperateUser);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpExpressOutType;
        _tmpExpressOutType = _cursor.getInt(_cursorIndexOfExpressOutType);
        _item_1.setExpressOutType(_tmpExpressOutType);
        final int _tmpUpStatus;
        _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item_1.setUpStatus(_tmpUpStatus);
        final String _tmpSignDirection;
        _tmpSignDirection = _cursor.getString(_cursorIndexOfSignDirection);
        _item_1.setSignDirection(_tmpSignDirection);
        final String _tmpSignPicUrl;
        _tmpSignPicUrl = _cursor.getString(_cursorIndexOfSignPicUrl);
        _item_1.setSignPicUrl(_tmpSignPicUrl);
        final String _tmpDeliveryUser;
        _tmpDeliveryUser = _cursor.getString(_cursorIndexOfDeliveryUser);
        _item_1.setDeliveryUser(_tmpDeliveryUser);
        final String _tmpExpressOutRemark;
        _tmpExpressOutRemark = _cursor.getString(_cursorIndexOfExpressOutRemark);
        _item_1.setExpressOutRemark(_tmpExpressOutRemark);
        final String _tmpReasonType;
        _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        _item_1.setReasonType(_tmpReasonType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item_1.setPaymentType(_tmpPaymentType);
        final String _tmpSendOrderId;
        _tmpSendOrderId = _cursor.getString(_cursorIndexOfSendOrderId);
        _item_1.setSendOrderId(_tmpSendOrderId);
        final String _tmpUpFailMsg;
        _tmpUpFailMsg = _cursor.getString(_cursorIndexOfUpFailMsg);
        _item_1.setUpFailMsg(_tmpUpFailMsg);
        final int _tmpUpFailCount;
        _tmpUpFailCount = _cursor.getInt(_cursorIndexOfUpFailCount);
        _item_1.setUpFailCount(_tmpUpFailCount);
        final String _tmpFixedCoding;
        _tmpFixedCoding = _cursor.getString(_cursorIndexOfFixedCoding);
        _item_1.setFixedCoding(_tmpFixedCoding);
        final String _tmpNaturalCoding;
        _tmpNaturalCoding = _cursor.getString(_cursorIndexOfNaturalCoding);
        _item_1.setNaturalCoding(_tmpNaturalCoding);
        final String _tmpCodeType;
        _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        _item_1.setCodeType(_tmpCodeType);
        final boolean _tmpSpecialOrder;
        final int _tmp;
        // A nonzero stored SpecialOrder becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfSpecialOrder);
        _tmpSpecialOrder = _tmp != 0;
        _item_1.setSpecialOrder(_tmpSpecialOrder);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final int _tmpUploadFailReadStatus;
        _tmpUploadFailReadStatus = _cursor.getInt(_cursorIndexOfUploadFailReadStatus);
        _item_1.setUploadFailReadStatus(_tmpUploadFailReadStatus);
        final String _tmpDeliveryAddressCode;
        _tmpDeliveryAddressCode = _cursor.getString(_cursorIndexOfDeliveryAddressCode);
        _item_1.setDeliveryAddressCode(_tmpDeliveryAddressCode);
        final String _tmpDeliveryAddressName;
        _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
        _item_1.setDeliveryAddressName(_tmpDeliveryAddressName);
        final int _tmpSmsType;
        _tmpSmsType = _cursor.getInt(_cursorIndexOfSmsType);
        _item_1.setSmsType(_tmpSmsType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final int _tmpInterceptCode;
        _tmpInterceptCode = _cursor.getInt(_cursorIndexOfInterceptCode);
        _item_1.setInterceptCode(_tmpInterceptCode);
        final String _tmpPhoneSource;
        _tmpPhoneSource = _cursor.getString(_cursorIndexOfPhoneSource);
        _item_1.setPhoneSource(_tmpPhoneSource);
        final String _tmpExtraParams;
        _tmpExtraParams = _cursor.getString(_cursorIndexOfExtraParams);
        _item_1.setExtraParams(_tmpExtraParams);
        _result.add(_item_1);
      }
      // The list follows the CASE ordering chosen by operatorType.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose Type is in the given set and whose upStatus equals one value. Like
   * getOrderListByUpStatus, it sorts newest first when operatorType reads DESC in any letter case
   * and oldest first otherwise.
   */
  @Override
  public List<Order> getOrderListByUpStatusAndTypes(final int upStatus, final String operatorType,
      final int... type) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM order_info WHERE Type in (");
    final int _inputSize = type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The single upStatus comparison comes after the Type list, so its placeholder comes after all
    // the Type placeholders.
    _stringBuilder.append(") AND upStatus =");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY CASE WHEN upper(");
    _stringBuilder.append("?");
    // Same sign trick as getOrderListByUpStatus: DESC sorts by -Time, and anything else, null
    // included, sorts by Time ascending.
    _stringBuilder.append(") = 'DESC' THEN -Time ELSE Time END");
    final String _sql = _stringBuilder.toString();
    // One argument per Type, then upStatus, then operatorType. Types {1, 2, 3} give 5 arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : type) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // upStatus is bound right after the last Type. With three types it goes to index 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, upStatus);
    // operatorType takes the final index. With three types that is index 5, the ? inside upper().
    _argIndex = 1 + _inputSize + 1;
    // A null operatorType binds SQL NULL and gives ascending Time order.
    if (operatorType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operatorType);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor that the finally block below closes, together with the release of the
    // pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpressNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressNo");
      final int _cursorIndexOfExpressCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyId");
      final int _cursorIndexOfExpressCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyLogo");
      final int _cursorIndexOfExpressCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressCompanyName");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressName");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "ReceiverMobile");
      final int _cursorIndexOfArrivePayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivePayAmount");
      final int _cursorIndexOfInsteadPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "InsteadPayAmount");
      final int _cursorIndexOfHuoHao = CursorUtil.getColumnIndexOrThrow(_cursor, "huoHao");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
      final int _cursorIndexOfOperateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfExpressOutType = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutType");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upStatus");
      final int _cursorIndexOfSignDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "signDirection");
      final int _cursorIndexOfSignPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signPicUrl");
      final int _cursorIndexOfDeliveryUser = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryUser");
      final int _cursorIndexOfExpressOutRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpressOutRemark");
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, "ReasonType");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentType");
      final int _cursorIndexOfSendOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "SendOrderId");
      final int _cursorIndexOfUpFailMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailMsg");
      final int _cursorIndexOfUpFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upFailCount");
      final int _cursorIndexOfFixedCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedCoding");
      final int _cursorIndexOfNaturalCoding = CursorUtil.getColumnIndexOrThrow(_cursor, "naturalCoding");
      final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "codeType");
      final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "SpecialOrder");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfUploadFailReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFailReadStatus");
      final int _cursorIndexOfDeliveryAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressCode");
      final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
      final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfInterceptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptCode");
      final int _cursorIndexOfPhoneSource = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSource");
      final int _cursorIndexOfExtraParams = CursorUtil.getColumnIndexOrThrow(_cursor, "extraParams");
      // Presized to the row count. An empty type array leaves an empty IN list, and that matches
      // no row.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item_1;
        _item_1 = new Order();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpExpressNo;
        _tmpExpressNo = _cursor.getString(_cursorIndexOfExpressNo);
        _item_1.setExpressNo(_tmpExpressNo);
        final String _tmpExpressCompanyId;
        _tmpExpressCompanyId = _cursor.getString(_cursorIndexOfExpressCompanyId);
        _item_1.setExpressCompanyId(_tmpExpressCompanyId);
        final String _tmpExpressCompanyLogo;
        _tmpExpressCompanyLogo = _cursor.getString(_cursorIndexOfExpressCompanyLogo);
        _item_1.setExpressCompanyLogo(_tmpExpressCompanyLogo);
        final String _tmpExpressCompanyName;
        _tmpExpressCompanyName = _cursor.getString(_cursorIndexOfExpressCompanyName);
        _item_1.setExpressCompanyName(_tmpExpressCompanyName);
        final String _tmpExpressName;
        _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        _item_1.setExpressName(_tmpExpressName);
        final String _tmpReceiverMobile;
        _tmpReceiverMobile = _cursor.getString(_cursorIndexOfReceiverMobile);
        _item_1.setReceiverMobile(_tmpReceiverMobile);
        final String _tmpArrivePayAmount;
        _tmpArrivePayAmount = _cursor.getString(_cursorIndexOfArrivePayAmount);
        _item_1.setArrivePayAmount(_tmpArrivePayAmount);
        final String _tmpInsteadPayAmount;
        _tmpInsteadPayAmount = _cursor.getString(_cursorIndexOfInsteadPayAmount);
        _item_1.setInsteadPayAmount(_tmpInsteadPayAmount);
        final String _tmpHuoHao;
        _tmpHuoHao = _cursor.getString(_cursorIndexOfHuoHao);
        _item_1.setHuoHao(_tmpHuoHao);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item_1.setTime(_tmpTime);
        final String _tmpOperateUser;
        _tmpOperateUser = _cursor.getString(_cursorIndexOfOperateUser);
        _item_1.setOperateUser(_tmpOperateUser);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpExpressOutType;
        _tmpExpressOutType = _cursor.getInt(_cursorIndexOfExpressOutType);
        _item_1.setExpressOutType(_tmpExpressOutType);
        final int _tmpUpStatus;
        _tmpUpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item_1.setUpStatus(_tmpUpStatus);
        final String _tmpSignDirection;
        _tmpSignDirection = _cursor.getString(_cursorIndexOfSignDirection);
        _item_1.setSignDirection(_tmpSignDirection);
        final String _tmpSignPicUrl;
        _tmpSignPicUrl = _cursor.getString(_cursorIndexOfSignPicUrl);
        _item_1.setSignPicUrl(_tmpSignPicUrl);
        final String _tmpDeliveryUser;
        _tmpDeliveryUser = _cursor.getString(_cursorIndexOfDeliveryUser);
        _item_1.setDeliveryUser(_tmpDeliveryUser);
        final String _tmpExpressOutRemark;
        _tmpExpressOutRemark = _cursor.getString(_cursorIndexOfExpressOutRemark);
        _item_1.setExpressOutRemark(_tmpExpressOutRemark);
        final String _tmpReasonType;
        _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        _item_1.setReasonType(_tmpReasonType);
        final int _tmpPaymentType;
        _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        _item_1.setPaymentType(_tmpPaymentType);
        final String _tmpSendOrderId;
        _tmpSendOrderId = _cursor.getString(_cursorIndexOfSendOrderId);
        _item_1.setSendOrderId(_tmpSendOrderId);
        final String _tmpUpFailMsg;
        _tmpUpFailMsg = _cursor.getString(_cursorIndexOfUpFailMsg);
        _item_1.setUpFailMsg(_tmpUpFailMsg);
        final int _tmpUpFailCount;
        _tmpUpFailCount = _cursor.getInt(_cursorIndexOfUpFailCount);
        _item_1.setUpFailCount(_tmpUpFailCount);
        final String _tmpFixedCoding;
        _tmpFixedCoding = _cursor.getString(_cursorIndexOfFixedCoding);
        _item_1.setFixedCoding(_tmpFixedCoding);
        final String _tmpNaturalCoding;
        _tmpNaturalCoding = _cursor.getString(_cursorIndexOfNaturalCoding);
        _item_1.setNaturalCoding(_tmpNaturalCoding);
        final String _tmpCodeType;
        _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType);
        _item_1.setCodeType(_tmpCodeType);
        final boolean _tmpSpecialOrder;
        final int _tmp;
        // Any nonzero stored SpecialOrder reads back as true.
        _tmp = _cursor.getInt(_cursorIndexOfSpecialOrder);
        _tmpSpecialOrder = _tmp != 0;
        _item_1.setSpecialOrder(_tmpSpecialOrder);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final int _tmpUploadFailReadStatus;
        _tmpUploadFailReadStatus = _cursor.getInt(_cursorIndexOfUploadFailReadStatus);
        _item_1.setUploadFailReadStatus(_tmpUploadFailReadStatus);
        final String _tmpDeliveryAddressCode;
        _tmpDeliveryAddressCode = _cursor.getString(_cursorIndexOfDeliveryAddressCode);
        _item_1.setDeliveryAddressCode(_tmpDeliveryAddressCode);
        final String _tmpDeliveryAddressName;
        _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
        _item_1.setDeliveryAddressName(_tmpDeliveryAddressName);
        final int _tmpSmsType;
        _tmpSmsType = _cursor.getInt(_cursorIndexOfSmsType);
        _item_1.setSmsType(_tmpSmsType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item_1.setOrderId(_tmpOrderId);
        final int _tmpInterceptCode;
        _tmpInterceptCode = _cursor.getInt(_cursorIndexOfInterceptCode);
        _item_1.setInterceptCode(_tmpInterceptCode);
        final String _tmpPhoneSource;
        _tmpPhoneSource = _cursor.getString(_cursorIndexOfPhoneSource);
        _item_1.setPhoneSource(_tmpPhoneSource);
        final String _tmpExtraParams;
        _tmpExtraParams = _cursor.getString(_cursorIndexOfExtraParams);
        _item_1.setExtraParams(_tmpExtraParams);
        _result.add(_item_1);
      }
      // Rows come back sorted by Time in the direction chosen through operatorType.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows whose upStatus is 7, 8, 9 or 10 and whose read flag is still 0.
   * Despite the name, the result is a count, not a boolean, so callers test it against 0.
   */
  @Override
  public int hasUnReadData() {
    // Uses the same status set and flag test as the readAllUploadFail update, so the count falls
    // to 0 right after that update runs.
    final String _sql = "SELECT count(*) FROM order_info WHERE upStatus in (7,8,9,10) AND UploadFailReadStatus = 0";
    // Takes a pooled query with no arguments, because every value is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, and column 0 holds the number. For example, three matching rows
      // return 3.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback when the cursor has no first row. The method then reports 0 instead of failing.
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query even when reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose upStatus is 1, 2, 7, 8, 9 or 10, in a single scalar query. The status set is
   * wider than the one in hasUnReadData and does not look at the read flag.
   */
  @Override
  public int getHandleCount() {
    // The status values are fixed in the SQL. Rows with upStatus 0, or with any value outside this
    // set, are not counted.
    final String _sql = "SELECT count(*) FROM order_info WHERE upStatus in (1,2,7,8,9,10)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the single count value from column 0, or falls back to 0 if the cursor has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Moves every row of the given Type from upStatus 0 to 1, in one transaction. Rows moved to 1
   * are then picked up by getInOrderWithNeedUp, which selects upStatus 1 and 7.
   */
  @Override
  public void setOrderReadyToUpload(final int type) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled UPDATE. It is handed back after endTransaction in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrderReadyToUpload.acquire();
    int _argIndex = 1;
    // Type is the only parameter, because both status values are fixed in the SQL.
    _stmt.bindLong(_argIndex, type);
    // The UPDATE runs inside a transaction, so it commits only if no exception is thrown before
    // setTransactionSuccessful.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the shared statement after the transaction ends, whether the update committed or
      // rolled back.
      __preparedStmtOfSetOrderReadyToUpload.release(_stmt);
    }
  }

  /**
   * Sets upStatus to newStatus on every row that currently has oldStatus, in every Type. When the
   * two values are equal, the matched rows keep the same value.
   */
  @Override
  public void setOrderUpStatus(final int oldStatus, final int newStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrderUpStatus.acquire();
    int _argIndex = 1;
    // newStatus goes to index 1, the SET placeholder, even though it is the method's second
    // argument.
    _stmt.bindLong(_argIndex, newStatus);
    _argIndex = 2;
    // oldStatus goes to index 2, the WHERE placeholder. For example, setOrderUpStatus(2, 1) binds
    // 1 then 2, so every row at status 2 becomes status 1.
    _stmt.bindLong(_argIndex, oldStatus);
    __db.beginTransaction();
    try {
      // Executes the update. The number of changed rows is discarded, because the method returns
      // void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetOrderUpStatus.release(_stmt);
    }
  }

  /**
   * Sets the read flag to 1 on every row at upStatus 7, 8, 9 or 10 whose flag is 0, in one
   * transaction. After it runs, hasUnReadData returns 0 until another row matches both conditions.
   */
  @Override
  public void readAllUploadFail() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. It has no parameters, so nothing is bound before it executes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfReadAllUploadFail.acquire();
    __db.beginTransaction();
    try {
      // Rows already flagged 1, and rows at other statuses, are not changed by the WHERE clause,
      // so running the update twice in a row changes nothing the second time.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReadAllUploadFail.release(_stmt);
    }
  }

  /**
   * Inserts or overwrites every Order in the list in a single transaction. An exception on any
   * element rolls back all the writes this call made. An empty list writes nothing.
   */
  @Override
  public void insertOrReplace(final List<? extends Order> entities) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list lets SQLite commit all the rows at once, instead of once
    // per element as separate calls to the single-entity method would.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE once per element in list order. If two elements share an id,
      // the later one overwrites the earlier.
      __insertionAdapterOfOrder.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // In the finally block, so the transaction ends on every path: committed when
      // setTransactionSuccessful was reached and rolled back otherwise.
      __db.endTransaction();
    }
  }
}
