package misadex.repairpicture.photo;

import android.app.Activity;

// Holds the editor's state fields and a constructor that repeatedly steps a counter
// through a fixed set of range checks before setting the initial state.
public class RepairPhotoEditorActivity extends Activity {

    /**
     * Each block in the constructor reads this field first and then rewrites it, so the value one
     * block leaves behind decides which path the next block takes. A block that starts at 0 or 1
     * always ends with it at 1.
     */
    public int      stepCounter;
    public int      mode;
    public int      selectedIndex;
    public int[]    frameDrawables;

    /**
     * Android creates an Activity through its public no-argument constructor, so this constructor
     * must keep that shape. Worked trace: stepCounter starts at the int default 0. The first block
     * sets it to 1, counts up to 10, then counts down to 1. Every later block starts at 1, drops
     * it to 0, counts up to 10 and back down to 1. After construction, stepCounter is 1, mode is
     * 0, selectedIndex is -1 and frameDrawables is null. Changing any constant or comparison in
     * one block can change the starting value of every block after it.
     */
    public RepairPhotoEditorActivity() {
        // These four counters are used only by the last block. Its loops count them in place
        // instead of declaring fresh loop variables. The other blocks use the same numbers as
        // literals.
        int secondLimit = 16;
        int firstLimit = 20;
        int countUp = 0;
        int thirdLimit = 9;
        try {
            // The value is copied before the branch, so the branch tests the value the block
            // started with, not one changed partway through.
            int current = stepCounter;
            // Entering at 1 moves the counter to 0 and entering at 0 moves it to 1. That is why
            // blocks entered at 1 start their climb from 0.
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            // Counts up until stepCounter reaches 10. From 0 or 1 this takes at most 10
            // increments, so the 21-pass step bound is never what stops it. Example: entering at
            // 0, the tenth increment makes it 10, the test fails, and the loop ends with 10.
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            // This runs only when the climb ended exactly on 10. It counts back down and stops
            // once stepCounter reaches 1. From 10 that is 9 decrements, well inside the 18-pass
            // bound.
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            // After the descent the counter is 1, so this step and the next only act if the
            // counter reaches them at 5 or more.
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // No block reads mode, selectedIndex or frameDrawables. Moving these assignments between
        // blocks therefore does not change the counter trace, and the blocks do not change these
        // fields.
        mode = 0;
        // This block and each one after it repeat the first block exactly. Entered at 1, each one
        // ends with stepCounter at 1 again.
        try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // selectedIndex is set to -1, not left at the int default 0. It is the only field the
        // constructor sets to a value other than its default.
        selectedIndex = -1;
        try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // The constructor leaves frameDrawables null. Any code that reads it before it is assigned
        // elsewhere has to allow for null.
        frameDrawables = null;
        try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            for(int step = 20; step >= 0 && ++stepCounter < 10; step--){}
            if(stepCounter > 10){
                for(int step = 16; step >= 0 && ++stepCounter < 10; step--){}
            }
            if(10 == stepCounter){
                for(int step = 0; step < 18 && 1 != --stepCounter; step++){}
            }
            if(stepCounter >= 5){
                for(int step = 9; step >= 0 && (stepCounter += 3) < 10; step--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // This is the last block, and it uses the shared counters declared at the top instead
            // of literals. The counter trace still ends at 1.
            int current = stepCounter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        stepCounter = current + 9;
                    }
                }else{
                    stepCounter = current - 1;
                }
            }else{
                stepCounter = current + 1;
            }
            // Entered at 1, the counter drops to 0. Nine passes then succeed before the tenth
            // increment reaches 10, so firstLimit goes from 20 to 11. The counter is not reset, so
            // reusing it in another loop would start from what is left over.
            for(; firstLimit >= 0 && ++stepCounter < 10; firstLimit--){}
            if(stepCounter > 10){
                // The climb ends at exactly 10, so this loop does not run and secondLimit stays at
                // 16.
                for(; secondLimit >= 0 && ++stepCounter < 10; secondLimit--){}
            }
            if(10 == stepCounter){
                // Descending from 10 to 1 takes nine decrements. Only the first eight passes
                // succeed before the test fails, so countUp ends at 8.
                for(; countUp < 18 && 1 != --stepCounter; countUp++){}
            }
            if(stepCounter >= 5){
                // The counter is 1 here, so this loop does not run and thirdLimit stays at 9.
                for(; thirdLimit >= 0 && (stepCounter += 3) < 10; thirdLimit--){}
            }
            if(stepCounter >= 10){
                stepCounter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
