package misadex.repairpicture.photo.reapirdatabase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import database.dao.RepairUserIntegralDao;
import database.dao.UserIntegralDao;

public final class RoomDtaBase_Impl extends RoomDtaBase {
  public volatile UserIntegralDao _repairDao;

  @Override
  public i1.b_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3. The identity hash written to room_master_table must equal the first hash
    // passed to RoomOpenHelper, or Room rejects an existing file on open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Columns mirror RepairUserIntegaral. insertTime is the primary key, and channel is the only
      // nullable column.
      @Override
      public void a(i1.a_2 _db) {
        ((j1.a_2)_db).c.execSQL("CREATE TABLE IF NOT EXISTS `RepairUserIntegaral` (`insertTime` INTEGER NOT NULL, `userAddInteagralSize` INTEGER NOT NULL, `useReduceInteagralSize` INTEGER NOT NULL, `isAddInteagral` INTEGER NOT NULL, `useOrAddIntegarType` INTEGER NOT NULL, `channel` TEXT, PRIMARY KEY(`insertTime`))");
        ((j1.a_2)_db).c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((j1.a_2)_db).c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9f850b1443175ba1e6ddcf3b9d96111d\")");
      }
    }, "9f850b1443175ba1e6ddcf3b9d96111d", "703103c90865edbfb7f0c91e55c272b6");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new j1.b_2(_context, _name, _openHelper);
  }

  @Override
  public f1.b_2 b() {
    return new f1.b_2(this, "RepairUserIntegaral");
  }

  @Override
  public UserIntegralDao getRepairDao() {
    // Double-checked creation on the volatile field gives at most one DAO per database instance,
    // and later calls skip the lock.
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
