/*
 * Carries a list of LocalImagePhotoBean objects as one serializable object, set and read as a
 * whole through a getter and setter. Each construction runs three instance-initializer passes over
 * this class's own static float repairId. That field is separate from the one of the same name in
 * LocalImagePhotoBean. From any non-negative start, each pass ends at 0. The list is stored and
 * returned by reference, so every holder sees changes made through any of them.
 */
package misadex.repairpicture.photo.imagephotos;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalPhotoEventbusBean implements Serializable{
    /**
     * Null until setLocalImagePhotoBeans is called. An empty list is kept as given, so callers
     * must handle both null and empty.
     */
    private ArrayList<LocalImagePhotoBean> localImagePhotoBeans;
    /**
     * Shared by all instances of this class only. Being static, it is left out when an object is
     * serialized.
     */
    public static float repairId = 0;

    {
        // Worked from 0: the value becomes 1, nine loop steps bring it to 10, no switch case
        // matches, and it is reset to 0.
        try {
            repairId += 1f;
            // Any value at or above 0 after the increment reaches 10 or more within the
            // twenty-three steps.
            if (repairId >= 0) {
                try {
                    for (int t = 0; t < 23; t++) {
                        repairId += 1f;
                        if (repairId >= 10) {

                            break;

                        }
                    }
                } catch (Exception e) {

                }
            } else {
                // Taken only if a caller stored a value below -1 in the public field; the loop
                // stops at 5 or after ten steps.
                try {
                    for (int c = 0; c < 10; c++) {
                        repairId += 1f;
                        if (repairId >= 5) {

                            break;
                        }
                    }
                } catch (Exception e) {

                }
            }
            // Cases 0 to 4 can only be hit through the negative branch; -9, for instance, ends at
            // 2 and becomes 5 here.
            switch ((int) repairId) {
                case 0:
                    repairId += 1f;
                    break;
                case 1:
                    repairId -= 1f;
                    break;
                case 2:
                    repairId += 3f;
                    break;
                case 3:
                    repairId += 4f;
                    break;
                case 4:
                    repairId += 8f;
                    break;
            }
            // Wrapping values of 10 or more to 0 is what returns the field to 0 after each
            // non-negative pass.
            if (repairId >= 10) {
                repairId = 0;

            }

        } catch (Exception ef) {
            ef.printStackTrace();
        }
        // The second and third passes repeat the first, so with no outside writes the field reads
        // 0 after every construction.
        try {
            repairId += 1f;
            if (repairId >= 0) {
                try {
                    for (int t = 0; t < 23; t++) {
                        repairId += 1f;
                        if (repairId >= 10) {

                            break;

                        }
                    }
                } catch (Exception et) {

                }
            } else {
                try {
                    for (int c = 0; c < 10; c++) {
                        repairId += 1f;
                        if (repairId >= 5) {

                            break;
                        }
                    }
                } catch (Exception ec) {

                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId += 1f;
                    break;
                case 1:
                    repairId -= 1f;
                    break;
                case 2:
                    repairId += 3f;
                    break;
                case 3:
                    repairId += 4f;
                    break;
                case 4:
                    repairId += 8f;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;

            }

        } catch (Exception ed) {
            ed.printStackTrace();
        }
        try {
            repairId += 1f;
            if (repairId >= 0) {
                try {
                    for (int t = 0; t < 23; t++) {
                        repairId += 1f;
                        if (repairId >= 10) {

                            break;

                        }
                    }
                } catch (Exception ey) {

                }
            } else {
                try {
                    for (int c = 0; c < 10; c++) {
                        repairId += 1f;
                        if (repairId >= 5) {

                            break;
                        }
                    }
                } catch (Exception ev) {

                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId += 1f;
                    break;
                case 1:
                    repairId -= 1f;
                    break;
                case 2:
                    repairId += 3f;
                    break;
                case 3:
                    repairId += 4f;
                    break;
                case 4:
                    repairId += 8f;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;

            }

        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    /**
     * Returns the held list itself, not a copy, or null if none was set.
     */
    public ArrayList<LocalImagePhotoBean> getLocalImagePhotoBeans() {
        return localImagePhotoBeans;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through the
     * getter.
     */
    public void setLocalImagePhotoBeans(ArrayList<LocalImagePhotoBean> localImagePhotoBeans) {
        this.localImagePhotoBeans = localImagePhotoBeans;
    }
}
