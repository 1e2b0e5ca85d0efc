/*
 * Serializable holder for a contact Uri, an Intent and a request success flag, set and read
 * through plain accessors. The constructor runs five identical passes over the instance float
 * repairId, each in its own try, so an exception in one is printed and the next still runs.
 * repairId is 0 before the constructor body starts. Each pass goes from 0 to 1, climbs to 10,
 * matches no switch case and resets to 0, so a new object always ends with repairId at 0.
 */
package misadex.repairpicture.photo.repairthread;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

public class RepairContactOrWallBean implements Serializable {

    /**
     * All three fields start as null or false; nothing in the constructor sets them.
     */
    private Uri contactUri;
    private Intent setIntent;
    private boolean requestSuccess;

    /**
     * Public and held per instance, unlike RoomDtaBase's static counter, so each object starts
     * from its own 0.
     */
    public float repairId = 0.f;


    public RepairContactOrWallBean()
    {
        try {
            repairId+=1.0f;
            // After the increment repairId is 1, so this branch is taken; the loop adds nine more
            // and breaks on reaching 10.
            if (repairId>=0.0f)
            {
                for(int a = 0;a<23;a++)
                {
                    // Each step adds exactly 1.0, which a float holds exactly for these small
                    // whole numbers, so the comparison with 10 is exact.
                    repairId+=1.0f;
                    if (repairId>=10.0f)
                    {
                        break;
                    }
                }
            }
            else
            {
                // Reached only if repairId is below 0 here, which the passes cannot produce from
                // 0. A value such as -3 would climb to 5 and break, leaving d at 5 with no
                // matching case, and repairId would stay 5 because the reset needs 10.
                for(int a = 0;a<10;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=5.0f)
                    {
                        break;
                    }
                }
            }
            // Truncating cast; with d at 10 the switch does nothing.
            int d = (int)repairId;
            switch (d)
            {
                case 0:
                    repairId+=1.0f;
                    break;
                case 1:
                    // The only case that subtracts, so a value of 1 would fall to 0.
                    repairId-=1.0f;
                    break;
                case 2:
                    repairId+=3.0f;
                    break;
                case 3:
                    repairId+=4.0f;
                    break;
                case 4:
                    repairId+=8.0f;
                    break;
            }
            // Resets to 0, the value the next pass starts from.
            if (repairId>=10f)
                repairId = 0.0f;

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Same steps as the first pass: it starts from 0 again and ends at 0.
        try {
            repairId+=1.0f;
            if (repairId>=0.0f)
            {
                for(int a = 0;a<23;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=10.0f)
                    {
                        break;
                    }
                }
            }
            else
            {
                for(int a = 0;a<10;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=5.0f)
                    {
                        break;
                    }
                }
            }
            int d = (int)repairId;
            switch (d)
            {
                case 0:
                    repairId+=1.0f;
                    break;
                case 1:
                    repairId-=1.0f;
                    break;
                case 2:
                    repairId+=3.0f;
                    break;
                case 3:
                    repairId+=4.0f;
                    break;
                case 4:
                    repairId+=8.0f;
                    break;
            }
            if (repairId>=10f)
                repairId = 0.0f;

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            repairId+=1.0f;
            if (repairId>=0.0f)
            {
                for(int a = 0;a<23;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=10.0f)
                    {
                        break;
                    }
                }
            }
            else
            {
                for(int a = 0;a<10;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=5.0f)
                    {
                        break;
                    }
                }
            }
            int d = (int)repairId;
            switch (d)
            {
                case 0:
                    repairId+=1.0f;
                    break;
                case 1:
                    repairId-=1.0f;
                    break;
                case 2:
                    repairId+=3.0f;
                    break;
                case 3:
                    repairId+=4.0f;
                    break;
                case 4:
                    repairId+=8.0f;
                    break;
            }
            if (repairId>=10f)
                repairId = 0.0f;

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            repairId+=1.0f;
            if (repairId>=0.0f)
            {
                for(int a = 0;a<23;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=10.0f)
                    {
                        break;
                    }
                }
            }
            else
            {
                for(int a = 0;a<10;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=5.0f)
                    {
                        break;
                    }
                }
            }
            int d = (int)repairId;
            switch (d)
            {
                case 0:
                    repairId+=1.0f;
                    break;
                case 1:
                    repairId-=1.0f;
                    break;
                case 2:
                    repairId+=3.0f;
                    break;
                case 3:
                    repairId+=4.0f;
                    break;
                case 4:
                    repairId+=8.0f;
                    break;
            }
            if (repairId>=10f)
                repairId = 0.0f;

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Fifth and last pass; its reset leaves repairId at 0 when the constructor returns.
        try {
            repairId+=1.0f;
            if (repairId>=0.0f)
            {
                for(int a = 0;a<23;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=10.0f)
                    {
                        break;
                    }
                }
            }
            else
            {
                for(int a = 0;a<10;a++)
                {
                    repairId+=1.0f;
                    if (repairId>=5.0f)
                    {
                        break;
                    }
                }
            }
            int d = (int)repairId;
            switch (d)
            {
                case 0:
                    repairId+=1.0f;
                    break;
                case 1:
                    repairId-=1.0f;
                    break;
                case 2:
                    repairId+=3.0f;
                    break;
                case 3:
                    repairId+=4.0f;
                    break;
                case 4:
                    repairId+=8.0f;
                    break;
            }
            if (repairId>=10f)
                repairId = 0.0f;

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public Uri getContactUri() {
        return contactUri;
    }

    public Intent getSetIntent() {
        return setIntent;
    }

    /**
     * Stays false until setRequestSuccess is called.
     */
    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public void setContactUri(Uri contactUri) {
        this.contactUri = contactUri;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    /**
     * Keeps the Intent reference as given; getSetIntent returns that same reference.
     */
    public void setSetIntent(Intent setIntent) {
        this.setIntent = setIntent;
    }
}
