/*
 * Holds the data for one image: a file path, a decoded Bitmap, an integer image type, and a flag
 * for whether loading the bitmap succeeded. The type comes from the constructor. The other values
 * are filled in later through setters and read back through getters, with no checks or derived
 * values. The bean is Serializable, but the bitmap field is transient, so a serialized and
 * restored copy keeps the path, type, flag and repairId while the bitmap comes back null.
 */
package misadex.repairpicture.photo.repairthread;

import android.graphics.Bitmap;

import java.io.Serializable;

public class RepairImageBean implements Serializable {
    /**
     * Null until setFilePath is called, and the getter returns whatever was last set, null
     * included.
     */
    private String filePath;
    /**
     * Because this is transient, Java serialization skips it and a deserialized bean holds null
     * here, so callers must set the bitmap again after restoring.
     */
    private transient Bitmap threadMainBitmap;
    /**
     * Public and writable from outside; for a fresh bean the constructor's counter blocks leave it
     * at 0, as traced below.
     */
    public float repairId = 0.0f;
    /**
     * Field initializers run before the constructor body, so this 0 is replaced by the constructor
     * argument before construction ends.
     */
    private int repairImageType = 0;
    /**
     * Starts false and changes only through setBitmapRequestSuccess; the bean does not tie it to
     * whether threadMainBitmap is null.
     */
    private boolean bitmapRequestSuccess = false;

    public RepairImageBean(int mRepairImageType) {
        // Repeated counter updates on repairId before the type is set
        try {
            repairId++;
            if (repairId >= 0) {
                for (int i = 0; i < 23; i++) {
                    repairId++;
                    if (repairId >= 10) {
                        break;
                    }
                }
            } else {
                // Reached only when the value is negative after the first increment, which a fresh
                // bean starting at 0 never hits. It climbs by 1 until it reaches 5 or ten passes
                // have run.
                for (int i = 0; i < 10; i++) {
                    repairId++;
                    if (repairId >= 5) {
                        break;
                    }
                }
            }
            // The float-to-int cast truncates toward zero, so 2.7 selects case 2. For a fresh bean
            // the value here is 10 and no case matches.
            switch ((int) repairId) {
                case 0:
                    repairId++;
                    break;
                case 1:
                    repairId--;
                    break;
                case 2:
                    repairId += 3;
                    break;
                case 3:
                    repairId += 4;
                    break;
                case 4:
                    repairId += 8;
                    break;
            }
            // Wraps any value of 10 or more back to 0, which returns the field to its starting
            // value at the end of each block.
            if (repairId >= 10) {
                repairId = 0;
            }
        } catch (Exception ex) {
            // The exception is printed and swallowed, so construction carries on with the next
            // block and still reaches setRepairImageType.
            ex.printStackTrace();
        }
        // Repeats the same steps from the 0 left by the previous block, so it again ends at 0, and
        // the same holds for each later block.
        try {
            repairId++;
            if (repairId >= 0) {
                for (int i = 0; i < 23; i++) {
                    repairId++;
                    if (repairId >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    repairId++;
                    if (repairId >= 5) {
                        break;
                    }
                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId++;
                    break;
                case 1:
                    repairId--;
                    break;
                case 2:
                    repairId += 3;
                    break;
                case 3:
                    repairId += 4;
                    break;
                case 4:
                    repairId += 8;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            repairId++;
            if (repairId >= 0) {
                for (int i = 0; i < 23; i++) {
                    repairId++;
                    if (repairId >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    repairId++;
                    if (repairId >= 5) {
                        break;
                    }
                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId++;
                    break;
                case 1:
                    repairId--;
                    break;
                case 2:
                    repairId += 3;
                    break;
                case 3:
                    repairId += 4;
                    break;
                case 4:
                    repairId += 8;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            repairId++;
            if (repairId >= 0) {
                for (int i = 0; i < 23; i++) {
                    repairId++;
                    if (repairId >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    repairId++;
                    if (repairId >= 5) {
                        break;
                    }
                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId++;
                    break;
                case 1:
                    repairId--;
                    break;
                case 2:
                    repairId += 3;
                    break;
                case 3:
                    repairId += 4;
                    break;
                case 4:
                    repairId += 8;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            repairId++;
            if (repairId >= 0) {
                for (int i = 0; i < 23; i++) {
                    repairId++;
                    if (repairId >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    repairId++;
                    if (repairId >= 5) {
                        break;
                    }
                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId++;
                    break;
                case 1:
                    repairId--;
                    break;
                case 2:
                    repairId += 3;
                    break;
                case 3:
                    repairId += 4;
                    break;
                case 4:
                    repairId += 8;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            repairId++;
            if (repairId >= 0) {
                for (int i = 0; i < 23; i++) {
                    repairId++;
                    if (repairId >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    repairId++;
                    if (repairId >= 5) {
                        break;
                    }
                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId++;
                    break;
                case 1:
                    repairId--;
                    break;
                case 2:
                    repairId += 3;
                    break;
                case 3:
                    repairId += 4;
                    break;
                case 4:
                    repairId += 8;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            repairId++;
            if (repairId >= 0) {
                for (int i = 0; i < 23; i++) {
                    repairId++;
                    if (repairId >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    repairId++;
                    if (repairId >= 5) {
                        break;
                    }
                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId++;
                    break;
                case 1:
                    repairId--;
                    break;
                case 2:
                    repairId += 3;
                    break;
                case 3:
                    repairId += 4;
                    break;
                case 4:
                    repairId += 8;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            repairId++;
            if (repairId >= 0) {
                for (int i = 0; i < 23; i++) {
                    repairId++;
                    if (repairId >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    repairId++;
                    if (repairId >= 5) {
                        break;
                    }
                }
            }
            switch ((int) repairId) {
                case 0:
                    repairId++;
                    break;
                case 1:
                    repairId--;
                    break;
                case 2:
                    repairId += 3;
                    break;
                case 3:
                    repairId += 4;
                    break;
                case 4:
                    repairId += 8;
                    break;
            }
            if (repairId >= 10) {
                repairId = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after all counter blocks, so the type is assigned last; none of the blocks read or
        // change repairImageType.
        setRepairImageType(mRepairImageType);
    }

    public String getFilePath() {
        return filePath;
    }

    public int getRepairImageType() {
        return repairImageType;
    }

    /**
     * May return null, either before setThreadMainBitmap has been called or after the bean has
     * been deserialized.
     */
    public Bitmap getThreadMainBitmap() {
        return threadMainBitmap;
    }

    public boolean isBitmapRequestSuccess() {
        return bitmapRequestSuccess;
    }

    public void setBitmapRequestSuccess(boolean bitmapRequestSuccess) {
        this.bitmapRequestSuccess = bitmapRequestSuccess;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Writes the same field the constructor sets, and a later call replaces that value with no
     * range check.
     */
    public void setRepairImageType(int repairImageType) {
        this.repairImageType = repairImageType;
    }

    /**
     * Stores the reference as given; the bean neither copies nor recycles the bitmap.
     */
    public void setThreadMainBitmap(Bitmap threadMainBitmap) {
        this.threadMainBitmap = threadMainBitmap;
    }
}
