/*
 * Holds one camera capture as an Android Uri plus a file path string, in a bean that Java
 * serialization can write and read. Default serialization skips the transient Uri, so the private
 * writeObject and readObject pair carries it as a string after the default fields, and both must
 * keep that same order. The constructor runs six identical arithmetic passes over repairId, each
 * starting from 0 and ending at 0. The accessors only read and replace the two stored values.
 */
package misadex.repairpicture.photo.appskin;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CameraImageBean implements Serializable {
    /**
     * Has no initializer, so it is 0.0F when the constructor body starts. It is public, so callers
     * can change it after construction. Default serialization writes it along with cameraFilePath.
     */
    public float repairId;
    /**
     * Transient, so defaultWriteObject leaves it out; writeObject writes its string form and
     * readObject parses it back.
     */
    private transient Uri cameraImageUri;
    /**
     * An ordinary serializable field that defaultWriteObject writes and defaultReadObject
     * restores; it may be null.
     */
    private String cameraFilePath;

    // Steps repairId through the same fixed arithmetic several times; it ends in a fixed value.
    public CameraImageBean() {
        //0
        try {
            // Pass 0 reads repairId while it still holds the default 0.0F.
            float a = repairId;
            a++;
            // Starting from 0, a is 1 here, so this branch runs. The loop adds 1 per round and
            // breaks once a reaches 10, which takes 9 of the 23 allowed rounds.
            if (a >= 0.0F) {
                for (int i = 0; i < 23; i++) {
                    a++;
                    if (a < 10.0F) {
                    } else
                        break;
                }
            } else {
                // Reached only if repairId were negative. The loop then stops once a reaches 5, or
                // after 10 rounds.
                for (int i = 0; i < 10; i++) {
                    a++;
                    if (a < 5.0F) {
                    } else
                        break;
                }
            }
            // The cast truncates toward zero. After the trace above d is 10, which matches none of
            // the cases 0 to 4, so default leaves a at 10.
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
            // Any value of 10 or more wraps to 0. The full trace for pass 0 is 0 → 1 → 10 → 0.
            if (repairId >= 10.0F) {
                repairId = 0;
            }
        } catch (Exception e) {
            // The exception is only printed, and repairId keeps whatever value it held before this
            // pass.
            e.printStackTrace();
        }


        //1
        try {
            // Pass 1 starts from the 0 that pass 0 left, so it repeats the same trace and also
            // ends at 0.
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
            // Because every pass that starts at 0 also ends at 0, pass 2 and each later pass
            // produce the same result.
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
            // Pass 3 again reads 0, climbs to 10, falls through to default and is reset to 0.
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


        //4
        try {
            // Pass 4 follows the same steps; changing the loop bound or the wrap threshold here
            // would change what pass 5 reads.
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


        //5
        try {
            // After this last pass repairId is 0 when construction finishes.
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
     * Returns null unless a setter or readObject has stored a Uri; after deserialization it is the
     * value parsed back from the stored string.
     */
    public Uri getCameraImageUri() {
        return cameraImageUri;
    }

    /**
     * Stores the reference as given; null is accepted and serializes as a null string.
     */
    public void setCameraImageUri(Uri cameraImageUri) {
        this.cameraImageUri = cameraImageUri;
    }

    /**
     * Returns the path exactly as it was set or deserialized, which may be null.
     */
    public String getCameraFilePath() {
        return cameraFilePath;
    }

    /**
     * Stores the string as given, with no checks on its content.
     */
    public void setCameraFilePath(String cameraFilePath) {
        this.cameraFilePath = cameraFilePath;
    }

    /**
     * Writes the default fields first (repairId and cameraFilePath), then one extra object: the
     * Uri's toString result, or null when no Uri is set.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writing null for a missing Uri keeps the stream shape fixed, so readObject always reads
        // exactly one object here.
        out.writeObject(cameraImageUri == null ? null : cameraImageUri.toString());
    }

    /**
     * Must read in the same order that writeObject wrote: default fields first, then the single
     * extra object.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // This slot holds either a String or null, as writeObject wrote it. Casting null to String
        // succeeds, and a stream written by other code could throw ClassCastException here.
        String uri = (String) in.readObject();
        // A null string restores a null Uri; otherwise Uri.parse rebuilds the Uri from the text
        // that toString produced.
        cameraImageUri = uri == null ? null : Uri.parse(uri);
    }
}
