/*
 * Serializable record of a timestamp, two int sizes, an add flag, an int type code and a channel
 * string, read and written only through getters and setters. RoomDtaBase_Impl stores it in the
 * RepairUserIntegaral table, one column per field.
 */
package misadex.repairpicture.photo.reapirdatabase;

import java.io.Serializable;

public class RepairUserIntegaral implements Serializable {

    /**
     * Primary key column of that table, so two records with the same insertTime share one key.
     */
    private long insertTime;
    private int userAddInteagralSize;
    private int useReduceInteagralSize;
    private boolean isAddInteagral;
    private int useOrAddIntegarType;
    /**
     * The only column declared without NOT NULL, so it is the only field that may be stored as
     * null.
     */
    private String channel;

    public String getChannel() {
        return channel;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public int getUseOrAddIntegarType() {
        return useOrAddIntegarType;
    }

    public int getUseReduceInteagralSize() {
        return useReduceInteagralSize;
    }

    public int getUserAddInteagralSize() {
        return userAddInteagralSize;
    }

    public boolean isAddInteagral() {
        return isAddInteagral;
    }

    public void setAddInteagral(boolean addInteagral) {
        isAddInteagral = addInteagral;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public void setUseOrAddIntegarType(int useOrAddIntegarType) {
        this.useOrAddIntegarType = useOrAddIntegarType;
    }

    public void setUseReduceInteagralSize(int useReduceInteagralSize) {
        this.useReduceInteagralSize = useReduceInteagralSize;
    }

    public void setUserAddInteagralSize(int userAddInteagralSize) {
        this.userAddInteagralSize = userAddInteagralSize;
    }
}
