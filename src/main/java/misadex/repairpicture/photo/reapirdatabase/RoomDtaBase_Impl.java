/*
 * Room's concrete database. Its open helper creates the RepairUserIntegaral table and
 * room_master_table at schema version 3. On open it records the connection and starts the
 * invalidation tracker for that table. clearAllTables empties the table inside a transaction, and
 * getRepairDao lazily creates one RepairUserIntegralDao.
 */
package misadex.repairpicture.photo.reapirdatabase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.dao.RepairUserIntegralDao;
import database.dao.UserIntegralDao;

public final class RoomDtaBase_Impl extends RoomDtaBase {
  /**
   * Volatile so that the unlocked read in getRepairDao sees a DAO fully built under the lock.
   */
  public volatile UserIntegralDao _repairDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 and the identity hash written below must match what RoomOpenHelper expects, since
    // it compares the hash stored in room_master_table when the file is opened.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RepairUserIntegaral` (`insertTime` INTEGER NOT NULL, `userAddInteagralSize` INTEGER NOT NULL, `useReduceInteagralSize` INTEGER NOT NULL, `isAddInteagral` INTEGER NOT NULL, `useOrAddIntegarType` INTEGER NOT NULL, `channel` TEXT, PRIMARY KEY(`insertTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row holding the hash, even when
        // tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9f850b1443175ba1e6ddcf3b9d96111d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table. room_master_table stays, and its row is replaced the next
        // time the tables are created.
        _db.execSQL("DROP TABLE IF EXISTS `RepairUserIntegaral`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // The open database is what RoomDatabase queries and what the invalidation tracker watches.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "9f850b1443175ba1e6ddcf3b9d96111d", "703103c90865edbfb7f0c91e55c272b6");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openHelper).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "RepairUserIntegaral");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed in
    // the builder.
    assertNotMainThread();
    SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `RepairUserIntegaral`");
      setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws; without setTransactionSuccessful having run, the
      // transaction rolls back.
      endTransaction();
    }
  }

  @Override
  public UserIntegralDao getRepairDao() {
    if (_repairDao != null) {
      return _repairDao;
    } else {
      synchronized(this) {
        if(_repairDao == null) {
          _repairDao = new RepairUserIntegralDao(this);
        }
        return _repairDao;
      }
    }
  }
}
