/*
 * Holds the values one picture step hands on: a base64 image string, a video path, an error code
 * and message, and a flag for whether a network request succeeded. Each of these is read and
 * written through a plain getter and setter pair. The constructor runs thirteen identical try
 * blocks that change only the public float repairId. Traced from its default of 0, every block
 * raises repairId to 10 and then resets it to 0, so a new object starts with repairId at 0 and all
 * other fields at their Java defaults.
 */
package misadex.repairpicture.photo.pictureflow;

import java.io.Serializable;

/**
 * Because the class implements Serializable, default Java serialization writes all six
 * non-transient fields, including repairId. No serialVersionUID is declared, so the JVM derives
 * one from the class shape. Adding, removing or retyping a field changes that id, and objects
 * serialized before the change can then no longer be read back.
 */
public class FlowImageBus implements Serializable {

    /**
     * Public and with no accessor pair, so any code holding the object can read or overwrite it
     * directly. Inside this class only the constructor writes it, and the constructor always
     * leaves it at 0.
     */
    public float repairId;
    /**
     * Stays null until setBase64Image is called; nothing here checks that the string is valid
     * base64.
     */
    private String base64Image;
    /**
     * Stays null until setVideoPath is called; the path is stored as given, with no check that it
     * exists.
     */
    private String videoPath;
    /**
     * Defaults to 0 when never set; nothing in this class gives any code value a special meaning.
     */
    private int errorCode;
    /**
     * Stays null until set, even when errorCode has been given a non-zero value; the two fields
     * are independent.
     */
    private String errorMessage;
    /**
     * Defaults to false, so a fresh object reports an unsuccessful request until
     * setRequestNetSuccess(true) is called.
     */
    private boolean requestNetSuccess;


    /**
     * Java deserialization of a Serializable class does not run this constructor, only the no-arg
     * constructor of the first non-serializable superclass (Object here). A deserialized object
     * therefore keeps whatever repairId was written to the stream rather than the value this body
     * computes.
     */
    public FlowImageBus() {

        // Each block below only steps repairId through a fixed sequence; no other field is touched.
        try {
            // a is the step for every addition in this block; b through n only feed the product on
            // the guard below.
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            // All fourteen locals are 1, and the product is evaluated left to right, so it is
            // exactly 1.0f. The compound assignment yields the updated field, so starting from 0
            // the test sees 1, which is at least 0 and selects the first loop.
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                // Allows up to 23 increments, but the break stops it sooner. Starting from 1, the
                // values go 2, 3, …, 10, and 10 is reached at jj = 8 after nine increments.
                for (int jj = 0; jj <= 22; jj++) {
                    // The limit 9 + a is 10.0f, so the loop exits as soon as repairId reaches 10
                    // or more.
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                // Taken only when repairId + 1 is negative, which cannot happen from the default
                // 0. For example, if the guard produced -2, the increments would give -1, 0, …, 5,
                // stopping at jjj = 6 because 4 + a is 5.
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            // The (int) cast truncates toward zero, so 2.7 selects case 2. Coming out of the first
            // loop the value is 10, no case matches, and repairId is left unchanged.
            switch ((int) this.repairId) {
                // The cases map 0→1, 1→0, 2→5, 3→7 and 4→12. Only case 4 lifts the value past the
                // reset limit below.
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            // With repairId at 10 after the loop, this sets it back to 0. A value that stays under
            // 10, such as 5 from the else branch, would be kept instead.
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            // Prints the stack trace to standard error and goes on to the next block, which starts
            // from whatever repairId held when the exception occurred.
            e.printStackTrace();
        }
        // Second block: it starts from the 0 left by the first block, so it follows the same path
        // of 1, then up to 10, then a reset to 0.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            // The guard again sees 1, because the previous reset left 0 and the product is still
            // 1.0f.
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            // The value here is again 10, so as in the first block no case applies.
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Third block: the same entry value of 0 gives the same result of 0.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    // Nine increments take repairId from 1 to 10 here, exactly as in the first
                    // block.
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fourth block: the input and output are both 0, since nothing outside this constructor
        // has touched repairId yet.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            // Reset point for the fourth block: 10 becomes 0.
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fifth block: identical steps and the same 0 result.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                // As in each block, this branch runs only for a negative guard value, and the
                // traced input here is never negative.
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sixth block: from 0 through 10 and back to 0.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            // Because this always fires on the traced path, the seventh block below again starts
            // from 0.
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Seventh block: same loop, switch and reset sequence as before.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            // The cast yields 10, which is outside the case labels 0 to 4.
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Eighth block: repairId enters at 0 and leaves at 0.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ninth block: unchanged logic, with every local again set to 1.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            // Brings repairId back to 0 before the tenth block runs.
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tenth block: a run of 1 through 10 followed by the reset.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Eleventh block: the same trace as each block before it.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Twelfth block: it starts from 0 and ends at 0.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Thirteenth and last block: its reset to 0 below is the value repairId holds when the
        // constructor returns.
        try {
            float a = 1;
            float b =1;
            float c = 1;
            float d = 1;
            float e = 1;
            float f = 1;
            float g = 1;
            float h = 1;
            float i = 1;
            float j = 1;
            float k = 1;
            float l = 1;
            float m = 1;
            float n = 1;
            if ((this.repairId += (a/b*c/d*e*f*g/h*i*j*k*l*m*n)) >= 0) {
                for (int jj = 0; jj <= 22; jj++) {
                    if ((this.repairId += a) >= 9 + a) {
                        break;
                    }
                }
            } else {
                for (int jjj = 0; jjj <= 9; jjj++) {
                    if ((this.repairId += a) >= 4 + a) {
                        break;
                    }
                }
            }
            switch ((int) this.repairId) {
                case 0:
                    this.repairId = this.repairId + a;
                    break;
                case 1:
                    this.repairId = this.repairId - a;
                    break;
                case 2:
                    this.repairId = this.repairId + 2 + a;
                    break;
                case 3:
                    this.repairId = this.repairId + 3 + a;
                    break;
                case 4:
                    this.repairId = this.repairId + 7 + a;
                    break;
            }
            // Final reset: after this line the new object's repairId is 0.
            if (this.repairId >= 9 + a) {
                this.repairId = 0;
            }
        } catch (Exception e) {
            // An exception in this last block would leave repairId at whatever value the block had
            // reached, because no later block runs to reset it.
            e.printStackTrace();
        }

    }

    /**
     * Returns the stored reference as it is, which is null if the setter was never called.
     */
    public String getBase64Image() {
        return base64Image;
    }

    /**
     * Replaces any earlier value; passing null clears the image.
     */
    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    /**
     * Returns the stored path, or null when none was set.
     */
    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Accepts any string, including null or empty, without checks.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Returns 0 for an object whose error code was never set.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * May return null even when getErrorCode is non-zero, since the two are set separately.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * False until set, including on a newly built object.
     */
    public boolean isRequestNetSuccess() {
        return requestNetSuccess;
    }

    /**
     * Stores the flag only; it does not touch errorCode or errorMessage.
     */
    public void setRequestNetSuccess(boolean requestNetSuccess) {
        this.requestNetSuccess = requestNetSuccess;
    }
}
