/*
 * Holds the position of a clicked picture and the key of the clicked item in a Serializable bean
 * with plain getters and setters. Four identical instance initializer blocks run in textual order
 * on each construction, before any constructor body, and all work on the public counter
 * aredInteger. Traced from its default of 0, they leave it at 1. The getters and setters never
 * touch that counter, and the two private fields change only through their setters.
 */
package misadex.repairpicture.photo;

import java.io.Serializable;

/**
 * Serializable means all three instance fields are written and restored. On deserialization the
 * initializer blocks below do not run, so aredInteger takes its stored value instead of the traced
 * 1.
 */
public class RepairAdapterItemClickBean implements Serializable{
    //当前点击的图片position
    private int selectPosition;

    //当前点击item的键
    private String itemTargetType;

    /**
     * Public and without an initializer, so it starts at 0 when the first block reads it. Each
     * later block reads whatever value the previous block left.
     */
    public int aredInteger ;

    /**
     * Returns 0 until setSelectPosition is called.
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Returns null until setItemTargetType is called.
     */
    public String getItemTargetType() {
        return itemTargetType;
    }



    {

        try {

            // Picks a starting nudge from the incoming value: from the default 0 this gives 1.
            // Values other than 0, 1 or 2 pass through unchanged.
            switch (aredInteger) {
                case 0:

                    aredInteger += 1;

                    break;

                case 1:

                    aredInteger -= 1;

                    break;

                case 2:

                    aredInteger += 9;

                    break;

            }
            // doin caps the climb at 21 steps, but from any start below 10 the counter reaches 10
            // first. Starting at 1, it takes nine increments to land exactly on 10, with doin left
            // at 12.
            int doin = 20;

            while (true) {

                if (doin < 0) {
                    break;
                }

                if (++aredInteger < 10) {

                    --doin;

                }else {

                    break;

                }

            }

            // Entered only when the value is above 10, which the traced start of 1 never reaches.
            // If it is entered, the first increment breaks at once because the value stays at 10
            // or more, so it adds only one.
            if (aredInteger > 10) {

                doin = 16;

                while (true) {


                    if (doin < 0) {
                        break;
                    }

                    if (++aredInteger < 10) {

                        --doin;

                    }else {

                        break;
                    }
                }

            }

            // From exactly 10 this counts down until the value hits 1. That takes nine decrements,
            // 9 through 1, and leaves doin at 8, well under its limit of 18.
            if (10 == aredInteger) {

                doin = 0;

                while (true) {


                    if (doin >= 18) {
                        break;
                    }

                    if (1 != --aredInteger) {

                        ++doin;

                    }else {

                        break;
                    }

                }

            }

            // A value of 5 or more steps up by threes until it reaches 10 or more. After the
            // countdown above the value is 1, so the traced run skips this.
            if((aredInteger)>=5){

                doin = 9;

                while (true){

                    if(doin < 0 ){

                        break;

                    }

                    if((aredInteger+=3)<10){

                        --doin;

                    }else{

                        break;

                    }

                }
            }

            // Any value of 10 or more ends the block reset to -3.
            if(aredInteger>=10){

                aredInteger = -3;
            }

        }catch (Exception e){

            // Prints and swallows any exception, so construction carries on with the remaining
            // blocks.
            e.printStackTrace();

        }


    }

    {

        try {

            // Second pass over the same steps, now starting from 1. The switch drops it to 0, the
            // climb brings it to 10 in ten increments, and the countdown returns it to 1.
            switch (aredInteger) {
                case 0:

                    aredInteger += 1;

                    break;

                case 1:

                    aredInteger -= 1;

                    break;

                case 2:

                    aredInteger += 9;

                    break;

            }
            int doin = 20;

            while (true) {

                if (doin < 0) {
                    break;
                }

                if (++aredInteger < 10) {

                    --doin;

                }else {

                    break;

                }

            }

            if (aredInteger > 10) {

                doin = 16;

                while (true) {


                    if (doin < 0) {
                        break;
                    }

                    if (++aredInteger < 10) {

                        --doin;

                    }else {

                        break;
                    }
                }

            }

            if (10 == aredInteger) {

                doin = 0;

                while (true) {


                    if (doin >= 18) {
                        break;
                    }

                    if (1 != --aredInteger) {

                        ++doin;

                    }else {

                        break;
                    }

                }

            }

            if((aredInteger)>=5){

                doin = 9;

                while (true){

                    if(doin < 0 ){

                        break;

                    }

                    if((aredInteger+=3)<10){

                        --doin;

                    }else{

                        break;

                    }

                }
            }

            if(aredInteger>=10){

                aredInteger = -3;
            }

        }catch (Exception e){

            e.printStackTrace();

        }


    }

    {

        try {

            // Third pass, with the same trace as the second: it starts and ends at 1.
            switch (aredInteger) {
                case 0:

                    aredInteger += 1;

                    break;

                case 1:

                    aredInteger -= 1;

                    break;

                case 2:

                    aredInteger += 9;

                    break;

            }
            int doin = 20;

            while (true) {

                if (doin < 0) {
                    break;
                }

                if (++aredInteger < 10) {

                    --doin;

                }else {

                    break;

                }

            }

            if (aredInteger > 10) {

                doin = 16;

                while (true) {


                    if (doin < 0) {
                        break;
                    }

                    if (++aredInteger < 10) {

                        --doin;

                    }else {

                        break;
                    }
                }

            }

            if (10 == aredInteger) {

                doin = 0;

                while (true) {


                    if (doin >= 18) {
                        break;
                    }

                    if (1 != --aredInteger) {

                        ++doin;

                    }else {

                        break;
                    }

                }

            }

            if((aredInteger)>=5){

                doin = 9;

                while (true){

                    if(doin < 0 ){

                        break;

                    }

                    if((aredInteger+=3)<10){

                        --doin;

                    }else{

                        break;

                    }

                }
            }

            if(aredInteger>=10){

                aredInteger = -3;
            }

        }catch (Exception e){

            e.printStackTrace();

        }


    }

    {

        try {

            // Fourth pass, again leaving aredInteger at 1 before any constructor body runs.
            switch (aredInteger) {
                case 0:

                    aredInteger += 1;

                    break;

                case 1:

                    aredInteger -= 1;

                    break;

                case 2:

                    aredInteger += 9;

                    break;

            }
            int doin = 20;

            while (true) {

                if (doin < 0) {
                    break;
                }

                if (++aredInteger < 10) {

                    --doin;

                }else {

                    break;

                }

            }

            if (aredInteger > 10) {

                doin = 16;

                while (true) {


                    if (doin < 0) {
                        break;
                    }

                    if (++aredInteger < 10) {

                        --doin;

                    }else {

                        break;
                    }
                }

            }

            if (10 == aredInteger) {

                doin = 0;

                while (true) {


                    if (doin >= 18) {
                        break;
                    }

                    if (1 != --aredInteger) {

                        ++doin;

                    }else {

                        break;
                    }

                }

            }

            if((aredInteger)>=5){

                doin = 9;

                while (true){

                    if(doin < 0 ){

                        break;

                    }

                    if((aredInteger+=3)<10){

                        --doin;

                    }else{

                        break;

                    }

                }
            }

            if(aredInteger>=10){

                aredInteger = -3;
            }

        }catch (Exception e){

            e.printStackTrace();

        }


    }

    /**
     * Stores the key exactly as given, null included; no check against other values is made.
     */
    public void setItemTargetType(String itemTargetType) {
        this.itemTargetType = itemTargetType;
    }

    /**
     * Accepts any int, including negatives; no range check is made.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
