/*
 * Lazily builds one Room database backed by the file repairUser.db and hands out its
 * UserIntegralDao through getRepairDao. getDatabase is the entry point: the first call builds the
 * instance under the class lock, and later calls return it. Both getDatabase and the constructor
 * also step the shared static float counter through the same bounded loop and switch. Because Room
 * builds the generated subclass, the constructor's two passes run inside the first getDatabase
 * call, before getDatabase's own pass.
 */
package misadex.repairpicture.photo.reapirdatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import database.dao.UserIntegralDao;

public abstract class RoomDtaBase extends RoomDatabase {

    /**
     * Set once by getDatabase and returned unchanged afterwards.
     */
    public static RoomDtaBase instance;

    /**
     * Implemented by RoomDtaBase_Impl, which creates a RepairUserIntegralDao on first use and
     * returns that same object afterwards.
     */
    public abstract UserIntegralDao getRepairDao();

    /**
     * Synchronized on the class, so concurrent first calls build a single database. Once instance
     * is set the context is no longer checked, so a later call with null still returns the
     * database.
     */
    public static synchronized RoomDtaBase getDatabase(final Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            // Room loads the implementation by its class name: package
            // misadex.repairpicture.photo.reapirdatabase and canonical name
            // misadex.repairpicture.photo.reapirdatabase.RoomDtaBase give RoomDtaBase_Impl.
            // Renaming this class or its package must keep the generated class in step. No
            // migrations are registered, so a file written with another schema version has no
            // upgrade path.
            instance = Room.databaseBuilder(context, RoomDtaBase.class, "repairUser.db").build();
            // From counter 0 this pass adds 1, then the loop adds nine more and breaks at 10, so
            // the bound of 23 is never the limit here.
            try {
                counter+=1.0f;
                if (counter>=0.0f)
                {
                    for(int a = 0;a<23;a++)
                    {
                        counter+=1.0f;
                        if (counter>=10.0f)
                        {
                            break;
                        }
                    }
                }
                else
                {
                    // Taken only when counter was below -1 on entry. For example, -6 becomes -5,
                    // the ten steps reach 4 without hitting 5, the switch adds 8, and the reset
                    // below turns 12 into 0.
                    for(int a = 0;a<10;a++)
                    {
                        counter+=1.0f;
                        if (counter>=5.0f)
                        {
                            break;
                        }
                    }
                }
                // The cast truncates toward zero. Out of the non-negative branch d is at least 10,
                // so no case matches and only the reset below applies.
                int d = (int)counter;
                switch (d)
                {
                    case 0:
                        counter+=1.0f;
                        break;
                    case 1:
                        counter-=1.0f;
                        break;
                    case 2:
                        counter+=3.0f;
                        break;
                    case 3:
                        counter+=4.0f;
                        break;
                    case 4:
                        counter+=8.0f;
                        break;
                }
                // Brings any result of 10 or more back to 0, so starting from 0 every pass ends at
                // 0.
                if (counter>=10f)
                    counter = 0.0f;

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Static, so both constructor passes and the getDatabase pass update this one value.
     */
    public static float counter = 0.f;

    public RoomDtaBase()
    {
        try {
            counter+=1.0f;
            if (counter>=0.0f)
            {
                for(int a = 0;a<23;a++)
                {
                    counter+=1.0f;
                    if (counter>=10.0f)
                    {
                        break;
                    }
                }
            }
            else
            {
                for(int a = 0;a<10;a++)
                {
                    counter+=1.0f;
                    if (counter>=5.0f)
                    {
                        break;
                    }
                }
            }
            int d = (int)counter;
            switch (d)
            {
                case 0:
                    counter+=1.0f;
                    break;
                case 1:
                    counter-=1.0f;
                    break;
                case 2:
                    counter+=3.0f;
                    break;
                case 3:
                    counter+=4.0f;
                    break;
                case 4:
                    counter+=8.0f;
                    break;
            }
            if (counter>=10f)
                counter = 0.0f;

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            counter+=1.0f;
            if (counter>=0.0f)
            {
                for(int a = 0;a<23;a++)
                {
                    counter+=1.0f;
                    if (counter>=10.0f)
                    {
                        break;
                    }
                }
            }
            else
            {
                for(int a = 0;a<10;a++)
                {
                    counter+=1.0f;
                    if (counter>=5.0f)
                    {
                        break;
                    }
                }
            }
            int d = (int)counter;
            switch (d)
            {
                case 0:
                    counter+=1.0f;
                    break;
                case 1:
                    counter-=1.0f;
                    break;
                case 2:
                    counter+=3.0f;
                    break;
                case 3:
                    counter+=4.0f;
                    break;
                case 4:
                    counter+=8.0f;
                    break;
            }
            if (counter>=10f)
                counter = 0.0f;

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
