/*
 * Groups RepairEditedBean items into two lists plus an isImageBean flag, all written by default
 * Java serialization. That works because ArrayList and RepairEditedBean are both Serializable. The
 * constructor runs six identical arithmetic passes over repairId, each starting from 0 and ending
 * at 0. Neither list is created here, so both getters return null until a setter supplies a list.
 */
package misadex.repairpicture.photo.appskin;

import java.io.Serializable;
import java.util.ArrayList;

public class RepairEditedEventBean implements Serializable {

    /**
     * Has no initializer, so it is 0.0F at the start of the constructor body; it is public and
     * serialized.
     */
    public float repairId;
    /**
     * Defaults to false until setImageBean is called.
     */
    private boolean isImageBean;

    /**
     * Null until setRepairEditedBeanArrayList is called; it holds whatever list reference was
     * passed in.
     */
    private ArrayList<RepairEditedBean> repairEditedBeanArrayList;
    /**
     * Holds RepairEditedBean items, the same element type as the other list, and stays null until
     * its setter is called.
     */
    private ArrayList<RepairEditedBean> reapirVideoBeanArrayList;

    // Steps repairId through the same fixed arithmetic several times; it ends in a fixed value.
    public RepairEditedEventBean() {
        //0
        try {
            // Pass 0 reads the default 0.0F.
            float a = repairId;
            a++;
            // Starting from 0, a is 1 here. The loop adds 1 per round and breaks when a reaches
            // 10, after 9 of the 23 allowed rounds.
            if (a >= 0.0F) {
                for (int i = 0; i < 23; i++) {
                    a++;
                    if (a < 10.0F) {
                    } else
                        break;
                }
            } else {
                // Taken only if repairId were negative; the loop then stops once a reaches 5, or
                // after 10 rounds.
                for (int i = 0; i < 10; i++) {
                    a++;
                    if (a < 5.0F) {
                    } else
                        break;
                }
            }
            // Truncation gives d = 10, so no case from 0 to 4 matches and a stays 10.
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
            // Values of 10 or more wrap to 0, so pass 0 traces 0 → 1 → 10 → 0.
            if (repairId >= 10.0F) {
                repairId = 0;
            }
        } catch (Exception e) {
            // If an exception is printed, repairId keeps the value it held before this pass.
            e.printStackTrace();
        }

        //1
        try {
            // Pass 1 starts at the 0 left by pass 0, so it follows the same trace and ends at 0.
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
            // Pass 2 reads 0 again; each pass only sees the result of the pass before it.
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
            // Pass 3 repeats the trace and ends at 0.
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
            // Pass 4 does the same; altering the loop bound or the wrap threshold would change the
            // value that pass 5 reads.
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
            // This last pass leaves repairId at 0 when construction finishes.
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
     * Reports the flag as last set, or false by default.
     */
    public boolean isImageBean() {
        return isImageBean;
    }

    /**
     * Stores the flag with no link to which list is filled.
     */
    public void setImageBean(boolean imageBean) {
        isImageBean = imageBean;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean;
     * it may be null.
     */
    public ArrayList<RepairEditedBean> getRepairEditedBeanArrayList() {
        return repairEditedBeanArrayList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here and are serialized.
     */
    public void setRepairEditedBeanArrayList(ArrayList<RepairEditedBean> repairEditedBeanArrayList) {
        this.repairEditedBeanArrayList = repairEditedBeanArrayList;
    }

    /**
     * Returns the stored list reference, or null if none was set.
     */
    public ArrayList<RepairEditedBean> getReapirVideoBeanArrayList() {
        return reapirVideoBeanArrayList;
    }

    /**
     * Stores the reference as given; null is accepted and serializes as null.
     */
    public void setReapirVideoBeanArrayList(ArrayList<RepairEditedBean> reapirVideoBeanArrayList) {
        this.reapirVideoBeanArrayList = reapirVideoBeanArrayList;
    }
}
