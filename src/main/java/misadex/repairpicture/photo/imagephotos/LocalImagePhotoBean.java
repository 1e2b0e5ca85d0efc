/*
 * Holds one local image's file path and an integer item type as a serializable value object, read
 * and written through plain getters and setters. Each construction also runs six identical passes
 * over the class-wide static float repairId. Five passes are in the instance initializer and one
 * is in the constructor body. Java runs the initializer first, even though it is written after the
 * constructor. From any non-negative start, each pass adds one, climbs by ones to at least 10, and
 * then resets to 0. With no outside writes, the field is back at 0 after every new object.
 */
package misadex.repairpicture.photo.imagephotos;

import java.io.Serializable;

public class LocalImagePhotoBean implements Serializable{
    /**
     * Stays null until setLocalImagePath is called; nothing here checks or normalises the path.
     */
    private String localImagePath;

    /**
     * Runs after the initializer's five passes and adds a sixth. The object's own fields are left
     * at their defaults: a null path and item type 0.
     */
    public LocalImagePhotoBean(){
        try {
            // Worked from 0: the value becomes 1, the loop adds nine more to reach 10, no switch
            // case matches 10, and the final check resets it to 0.
            repairId += 1f;
            if (repairId >= 0) {
                try {
                    // Twenty-three steps are more than enough to reach 10 from any value at or
                    // above 0. So this branch always leaves repairId at 10 or more.
                    for (int t = 0; t < 23; t++) {
                        repairId += 1f;
                        if (repairId >= 10) {

                            break;
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                // Reached only when repairId was below -1 before the increment, which needs some
                // caller to have stored a negative value in the public field. Up to ten steps are
                // added, stopping at 5 or above.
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
            // Only the negative branch can leave 0 to 4 here. For example, -9 becomes -8, ten
            // steps give 2, and case 2 adds 3 to make 5, which is kept because it is under 10.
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
            // Any value of 10 or more wraps to 0, which is why the non-negative path always ends
            // at 0.
            if (repairId >= 10) {
                repairId = 0;

            }

        } catch (Exception e) {
            // The exception is printed and swallowed, so this block cannot make construction fail.
            e.printStackTrace();
        }


    }
    /**
     * Defaults to 0 until setItemType is called; the class puts no limits on its value.
     */
    private int itemType;
    /**
     * A single copy is shared by every instance and changed by each construction. Being static, it
     * is not written out when an object is serialized.
     */
    public static float repairId = 0;

    {
        // Instance initializer: Java runs it after the implicit super call and before the
        // constructor body, so these five passes come before the constructor's own pass.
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
                } catch (Exception e) {

                }
            } else {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Second pass, identical to the first; starting from the 0 left by the first pass, it
        // again ends at 0.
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
                } catch (Exception e) {

                }
            } else {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Third pass. Starting from 7 instead of 0 would give 8, then 10 after two loop steps,
        // then a reset to 0.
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
                } catch (Exception e) {

                }
            } else {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fourth pass, same arithmetic and same end value for any non-negative start.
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
                } catch (Exception e) {

                }
            } else {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fifth and last initializer pass; the constructor body's pass runs after it.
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
                } catch (Exception e) {

                }
            } else {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last value set, or 0 for a new object.
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns the stored reference as is, or null if no path has been set.
     */
    public String getLocalImagePath() {
        return localImagePath;
    }

    /**
     * Stores the value without any range check.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Stores the given reference directly, including null or an empty string.
     */
    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }
}
