/*
 * Pairs a file name with an image path as two plain strings in a bean that default Java
 * serialization writes and reads. The constructor runs four identical arithmetic passes over
 * repairId, each starting from 0 and ending at 0. The accessors only read and replace the two
 * strings and perform no checks.
 */
package misadex.repairpicture.photo.appskin;

import java.io.Serializable;

public class RepairEditedBean implements Serializable {
    /**
     * Starts at 0.0F because it has no initializer; it is public and is serialized along with the
     * two strings.
     */
    public float repairId;
    /**
     * Null until setFileName is called.
     */
    private String fileName;
    /**
     * Null until setImagePath is called; nothing here checks that the path exists.
     */
    private String imagePath;

    // Steps repairId through the same fixed arithmetic several times; it ends in a fixed value.
    public RepairEditedBean() {
        //0
        try {
            // Pass 0 reads the default 0.0F.
            float a = repairId;
            a++;
            // From a start of 0, a enters this branch at 1 and the loop breaks once it reaches 10,
            // after 9 rounds.
            if (a >= 0.0F) {
                for (int i = 0; i < 23; i++) {
                    a++;
                    if (a < 10.0F) {
                    } else
                        break;
                }
            } else {
                // Reached only if repairId were negative; the loop then stops once a reaches 5, or
                // after 10 rounds.
                for (int i = 0; i < 10; i++) {
                    a++;
                    if (a < 5.0F) {
                    } else
                        break;
                }
            }
            // The cast gives d = 10, which matches none of the cases, so default keeps a at 10.
            int d = (int) a;
            switch (d) {
                case 0:
                    a++;
                    break;
                case 1:
                    a--;
                    break;
                case 2:
                    a++;
                    a++;
                    a++;
                    break;
                case 3:
                    a++;
                    a++;
                    a++;
                    a++;
                    break;
                case 4:
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    break;
                default:
            }
            repairId = a;
            // The wrap resets 10 to 0, so pass 0 runs 0 → 1 → 10 → 0.
            if (repairId >= 10.0F) {
                repairId = 0;
            }
        } catch (Exception e) {
            // A printed exception leaves repairId at the value it held before this pass.
            e.printStackTrace();
        }


        //1
        try {
            // Pass 1 starts at the 0 left by pass 0 and repeats the same trace.
            float a = repairId;
            a++;
            if (a >= 0.0F) {
                for (int i = 0; i < 23; i++) {
                    a++;
                    if (a < 10.0F) {
                    } else
                        break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    a++;
                    if (a < 5.0F) {
                    } else
                        break;
                }
            }
            int d = (int) a;
            switch (d) {
                case 0:
                    a++;
                    break;
                case 1:
                    a--;
                    break;
                case 2:
                    a++;
                    a++;
                    a++;
                    break;
                case 3:
                    a++;
                    a++;
                    a++;
                    a++;
                    break;
                case 4:
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    break;
                default:
            }
            repairId = a;
            if (repairId >= 10.0F) {
                repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //2
        try {
            // Pass 2 likewise reads 0 and ends at 0.
            float a = repairId;
            a++;
            if (a >= 0.0F) {
                for (int i = 0; i < 23; i++) {
                    a++;
                    if (a < 10.0F) {
                    } else
                        break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    a++;
                    if (a < 5.0F) {
                    } else
                        break;
                }
            }
            int d = (int) a;
            switch (d) {
                case 0:
                    a++;
                    break;
                case 1:
                    a--;
                    break;
                case 2:
                    a++;
                    a++;
                    a++;
                    break;
                case 3:
                    a++;
                    a++;
                    a++;
                    a++;
                    break;
                case 4:
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    break;
                default:
            }
            repairId = a;
            if (repairId >= 10.0F) {
                repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //3
        try {
            // After this last pass, construction finishes with repairId at 0.
            float a = repairId;
            a++;
            if (a >= 0.0F) {
                for (int i = 0; i < 23; i++) {
                    a++;
                    if (a < 10.0F) {
                    } else
                        break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    a++;
                    if (a < 5.0F) {
                    } else
                        break;
                }
            }
            int d = (int) a;
            switch (d) {
                case 0:
                    a++;
                    break;
                case 1:
                    a--;
                    break;
                case 2:
                    a++;
                    a++;
                    a++;
                    break;
                case 3:
                    a++;
                    a++;
                    a++;
                    a++;
                    break;
                case 4:
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    a++;
                    break;
                default:
            }
            repairId = a;
            if (repairId >= 10.0F) {
                repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored name, which may be null.
     */
    public String getFileName() {
        return fileName;
    }


    /**
     * Stores the string reference as given.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the stored path, which may be null.
     */
    public String getImagePath() {
        return imagePath;
    }


    /**
     * Stores the path as given, with no check on its form.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
