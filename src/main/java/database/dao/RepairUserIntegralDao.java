/*
 * Stores and reads RepairUserIntegaral rows through a Room database. The constructor builds an
 * insertion adapter whose SQL and bind step map the entity's six fields to columns in a fixed
 * order. insert runs that adapter inside a transaction and returns the new row id. getAll queries
 * every row and rebuilds entities column by column from a cursor. Both methods call Room's
 * main-thread check before touching the database.
 */
package database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;


import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class RepairUserIntegralDao implements UserIntegralDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<RepairUserIntegaral> __insertionAdapterOfUserIntegaral;

    public RepairUserIntegralDao(RoomDatabase database) {
        this.__db = database;
        // Placeholder positions 1 to 6 in the query must match the bind indices below; reordering
        // either side writes values into the wrong columns.
        this.__insertionAdapterOfUserIntegaral = new EntityInsertionAdapter<RepairUserIntegaral>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement instead of replacing an
                // existing row.
                return "INSERT OR ABORT INTO `RepairUserIntegaral` (`insertTime`,`userAddInteagralSize`,`useReduceInteagralSize`,`isAddInteagral`,`useOrAddIntegarType`,`channel`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RepairUserIntegaral entity) {
                statement.bindLong(1, entity.getInsertTime());
                statement.bindLong(2, (long)entity.getUserAddInteagralSize());
                statement.bindLong(3, (long)entity.getUseReduceInteagralSize());
                // SQLite has no boolean type, so the flag is stored as 1 or 0; getAll turns any
                // nonzero value back into true.
                int _tmp = entity.isAddInteagral()?1:0;
                statement.bindLong(4, (long)_tmp);
                statement.bindLong(5, (long)entity.getUseOrAddIntegarType());
                // A null channel is written as SQL NULL, and getAll reads it back as null through
                // getString.
                if (entity.getChannel() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getChannel());
                }

            }
        };
    }

    public long insert(RepairUserIntegaral integral) {
        this.__db.assertNotMainThread();
        // setTransactionSuccessful is reached only if the adapter does not throw, so a failed
        // insert is rolled back by endTransaction.
        this.__db.beginTransaction();

        long rowId;
        try {
            rowId = this.__insertionAdapterOfUserIntegaral.insertAndReturnId(integral);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return rowId;
    }

    public List<RepairUserIntegaral> getAll() {
        // The query has no bind arguments, so it is acquired with an argument count of 0.
        String _sql = "SELECT * FROM RepairUserIntegaral";
        // Reuse a pooled query object if one is available, otherwise create a new one
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotMainThread();
        // From here on, the finally block closes the cursor and releases the pooled query even if
        // reading a row throws.
        Cursor _cursor = this.__db.query(_statement);

        List<RepairUserIntegaral> result;
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // rather than reading a wrong index.
            int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
            int _cursorIndexOfUserAddInteagralSize = _cursor.getColumnIndexOrThrow("userAddInteagralSize");
            int _cursorIndexOfUseReduceInteagralSize = _cursor.getColumnIndexOrThrow("useReduceInteagralSize");
            int _cursorIndexOfIsAddInteagral = _cursor.getColumnIndexOrThrow("isAddInteagral");
            int _cursorIndexOfUseOrAddIntegarType = _cursor.getColumnIndexOrThrow("useOrAddIntegarType");
            int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
            // Sized to the row count up front; an empty table yields an empty list, not null.
            ArrayList<RepairUserIntegaral> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                RepairUserIntegaral _item = new RepairUserIntegaral();
                long _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.setInsertTime(_tmpInsertTime);
                int _tmpUserAddInteagralSize = _cursor.getInt(_cursorIndexOfUserAddInteagralSize);
                _item.setUserAddInteagralSize(_tmpUserAddInteagralSize);
                int _tmpUseReduceInteagralSize = _cursor.getInt(_cursorIndexOfUseReduceInteagralSize);
                _item.setUseReduceInteagralSize(_tmpUseReduceInteagralSize);
                int _tmp = _cursor.getInt(_cursorIndexOfIsAddInteagral);
                boolean _tmpIsAddInteagral = _tmp != 0;
                _item.setAddInteagral(_tmpIsAddInteagral);
                int _tmpUseOrAddIntegarType = _cursor.getInt(_cursorIndexOfUseOrAddIntegarType);
                _item.setUseOrAddIntegarType(_tmpUseOrAddIntegarType);
                String _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                _item.setChannel(_tmpChannel);
                _result.add(_item);
            }

            result = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return result;
    }
}
