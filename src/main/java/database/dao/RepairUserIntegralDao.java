package database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import f1.c_2;

import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;

import j1.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Room-style DAO for RepairUserIntegaral rows; the column names it reads match the entity's
 * fields.
 */
public final class RepairUserIntegralDao implements UserIntegralDao {
    public final RoomDatabase __db;
    public final f1.a_2 __insertionAdapterOfUserIntegaral;

    public RepairUserIntegralDao(RoomDatabase database) {
        this.__db = database;
        // Parameter positions 1 to 6 are fixed: time, added size, reduced size, flag, type,
        // channel.
        this.__insertionAdapterOfUserIntegaral = new f1.a_2(database) {
            @Override
            public void a(e_2 statement, Object value) {
                RepairUserIntegaral entity = (RepairUserIntegaral) value;
                statement.c.bindLong(1, entity.getInsertTime());
                statement.c.bindLong(2, (long)entity.getUserAddInteagralSize());
                statement.c.bindLong(3, (long)entity.getUseReduceInteagralSize());
                // The boolean is stored as 1 or 0; getAll reads any nonzero value back as true.
                int _tmp = entity.isAddInteagral()?1:0;
                statement.c.bindLong(4, (long)_tmp);
                statement.c.bindLong(5, (long)entity.getUseOrAddIntegarType());
                // A null channel is bound as SQL NULL instead of being passed to bindString.
                if (entity.getChannel() == null) {
                    statement.c.bindNull(6);
                } else {
                    statement.c.bindString(6, entity.getChannel());
                }

            }
        };
    }

    /**
     * Writes one row inside a transaction and returns the adapter's result as the row id.
     */
    public long insert(RepairUserIntegaral integral) {
        this.__db.a();
        i1.a_2 writableDb = ((j1.b_2) this.__db.c).a();
        this.__db.d.d(writableDb);
        ((j1.a_2) writableDb).c.beginTransaction();

        long rowId;
        // Success is marked only after the insert returns, so a throwing insert skips it; the
        // finally call on __db runs either way.
        try {
            rowId = this.__insertionAdapterOfUserIntegaral.d(integral);
            ((j1.a_2) ((j1.b_2) this.__db.c).a()).c.setTransactionSuccessful();
        } finally {
            this.__db.d();
        }

        return rowId;
    }

    /**
     * Returns every stored row in cursor order; an empty table gives an empty list, never null.
     */
    public List<RepairUserIntegaral> getAll() {
        String _sql = "SELECT * FROM RepairUserIntegaral";
        // Reuse a pooled query object if one is available, otherwise create a new one
        TreeMap<Integer, c_2> queryPool = c_2.k;
        c_2 _statement;
        acquire: {
            synchronized (queryPool) {
                // The pool is shared, so an entry is taken and removed under its lock and two
                // threads never get the same object.
                Map.Entry<Integer, c_2> entry = queryPool.ceilingEntry(0);
                if (entry != null) {
                    queryPool.remove(entry.getKey());
                    _statement = entry.getValue();
                    _statement.c = _sql;
                    _statement.j = 0;
                    break acquire;
                }
            }
            _statement = new c_2(0);
            _statement.c = _sql;
            _statement.j = 0;
        }
        this.__db.a();
        Cursor _cursor = ((j1.a_2) ((j1.b_2) this.__db.c).a()).t(_statement);

        List<RepairUserIntegaral> result;
        try {
            // Lookups by name throw if a column is absent, before any row is read.
            int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
            int _cursorIndexOfUserAddInteagralSize = _cursor.getColumnIndexOrThrow("userAddInteagralSize");
            int _cursorIndexOfUseReduceInteagralSize = _cursor.getColumnIndexOrThrow("useReduceInteagralSize");
            int _cursorIndexOfIsAddInteagral = _cursor.getColumnIndexOrThrow("isAddInteagral");
            int _cursorIndexOfUseOrAddIntegarType = _cursor.getColumnIndexOrThrow("useOrAddIntegarType");
            int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
            // Presized from getCount so the list never grows while filling.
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
                // Channel may come back null, matching the NULL bound on insert.
                String _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                _item.setChannel(_tmpChannel);
                _result.add(_item);
            }

            result = _result;
        } finally {
            // Runs even when reading a row throws, so the cursor is always closed.
            _cursor.close();
            _statement.G();
        }

        return result;
    }
}
