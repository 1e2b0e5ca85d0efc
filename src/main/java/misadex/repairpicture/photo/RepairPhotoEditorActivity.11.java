package misadex.repairpicture.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.repair.adapter.RepairCopyAdapter;
import app.binding.RepairEditorBinding;
import app.bitmap.BitmapPool;
import app.popup.LoadingPopupWindow;

import misadex.repairpicture.photo.repairthread.RepairImageBean;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Editor screen that takes repair results from EventBus and either shows the returned bitmap here
 * or moves on to RepairImagedActivity with the saved file path.
 */
public class RepairPhotoEditorActivity extends Activity {

    /**
     * View binding. The handler uses only appImage, loadAnimalImage and loadingText from it.
     */
    public RepairEditorBinding binding;

    public RepairCopyAdapter imageLoader;

    /**
     * Loading popup. The handler only dismisses it, and only on the type 1 path; a null editor is
     * skipped rather than dismissed.
     */
    public LoadingPopupWindow editor;

    /**
     * When this is non-null, its activity is the context for the result intent instead of this
     * activity.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Holds the bitmap from the latest type 0 result. Each type 0 event overwrites it, including
     * with null when the bean carries no bitmap.
     */
    public Bitmap mainBitmap;

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so the view changes, the Toast and
     * startActivity happen on the UI thread. A null bean or a failed request shows the no-image
     * state. Type 1 opens the result screen and closes this one. Any other non-zero type stops
     * after hiding the loading views. Type 0 shows the bitmap, or the no-image state when the
     * bitmap is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowImageBitmap(RepairImageBean repairImageBean) {
        // The outer catch turns any exception into the no-image state. A failure part-way through
        // can therefore follow steps that already happened, such as a started result screen.
        try {
            // A missing bean is handled the same way as a failed request, and it returns before
            // the loading views are hidden.
            if (repairImageBean == null) {
                showNoImage();
                try {
                    // Each try block of this shape reads and writes only counter and touches
                    // neither the bean, the views nor the bitmap. Starting from 0: this branch
                    // gives 1, the loop below climbs to 10, the countdown brings it back to 1, and
                    // the last two checks are skipped, so the block leaves 1.
                    if (counter == 0) {
                        counter++;
                    } else if (counter == 1) {
                        counter--;
                    } else if (counter == 2) {
                        counter += 9;
                    }
                    // Runs at most 21 times and stops as soon as counter reaches 10. That takes 9
                    // steps from 1, 10 steps from 0 and 13 steps from -3.
                    for(int i = 20; i >= 0 ;i--){
                        counter++;
                        if (counter >= 10){
                            break;
                        }
                    }
                    // Entered only when the branch above added 9. From 2 the value is 11, the loop
                    // above has made it 12, and this loop adds one more to reach 13.
                    if(counter > 10) {
                        for (int index = 16; index >= 0; index--) {
                            counter++;
                            if (counter >= 10) {
                                break;
                            }
                        }
                    }
                    // Counts down from exactly 10 and stops at 1, which uses 9 of its 18 steps.
                    if (10 == counter){

                        for(int a = 0 ; a < 18 ;a++){
                            counter--;
                            if (1 == counter){
                                break;
                            }
                        }
                    }
                    // Counter is 5 or more here only on the path that started at 2. There, 13 plus
                    // 3 gives 16 and the loop stops.
                    if (counter >= 5) {
                        for(int i = 9 ; i >= 0;i--){
                            counter +=3;
                            if (counter >= 10){
                                break;
                            }
                        }
                    }
                    // This turns 16 into -3. The next block starts from -3 with no branch taken,
                    // climbs to 10, and counts down to 1. So a block started from 0, 1 or -3
                    // leaves counter at 1, and one started from 2 leaves -3.
                    if (counter >= 10){
                        counter = -3;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Nothing further runs for a null bean. The steps that hide the loading views are
                // never reached on this path.
                return;
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // A bean whose bitmap request failed is treated like a missing one. The no-image state
            // is shown and the loading views are left as they were.
            if (!repairImageBean.isBitmapRequestSuccess()) {
                //请求错误
                try {
                    if (counter == 0) {
                        counter++;
                    } else if (counter == 1) {
                        counter--;
                    } else if (counter == 2) {
                        counter += 9;
                    }
                    for(int i = 20; i >= 0 ;i--){
                        counter++;
                        if (counter >= 10){
                            break;
                        }
                    }
                    if(counter > 10) {
                        for (int index = 16; index >= 0; index--) {
                            counter++;
                            if (counter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == counter){

                        for(int a = 0 ; a < 18 ;a++){
                            counter--;
                            if (1 == counter){
                                break;
                            }
                        }
                    }
                    if (counter >= 5) {
                        for(int i = 9 ; i >= 0;i--){
                            counter +=3;
                            if (counter >= 10){
                                break;
                            }
                        }
                    }
                    if (counter >= 10){
                        counter = -3;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                showNoImage();
                return;
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The loading views are hidden only once a successful result has arrived, because the
            // null and failed paths have already returned.
            binding.loadAnimalImage.setVisibility(View.GONE);
            binding.loadingText.setVisibility(View.GONE);
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Any non-zero type ends the handler inside this branch without touching appImage,
            // mainBitmap or BitmapPool. Only type 1 does more than return.
            if (repairImageBean.getRepairImageType() != 0){
                if (1 == repairImageBean.getRepairImageType()) {
                    // The popup is dismissed before the result screen is started.
                    if (editor != null){
                        try {
                            if (counter == 0) {
                                counter++;
                            } else if (counter == 1) {
                                counter--;
                            } else if (counter == 2) {
                                counter += 9;
                            }
                            for(int i = 20; i >= 0 ;i--){
                                counter++;
                                if (counter >= 10){
                                    break;
                                }
                            }
                            if(counter > 10) {
                                for (int index = 16; index >= 0; index--) {
                                    counter++;
                                    if (counter >= 10) {
                                        break;
                                    }
                                }
                            }
                            if (10 == counter){

                                for(int a = 0 ; a < 18 ;a++){
                                    counter--;
                                    if (1 == counter){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 5) {
                                for(int i = 9 ; i >= 0;i--){
                                    counter +=3;
                                    if (counter >= 10){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 10){
                                counter = -3;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        editor.dismissPopup();
                    }
                    Intent intent;
                    // The context for the intent comes from the held reference when there is one,
                    // and from this activity otherwise.
                    if (activityRef != null){
                        try {
                            if (counter == 0) {
                                counter++;
                            } else if (counter == 1) {
                                counter--;
                            } else if (counter == 2) {
                                counter += 9;
                            }
                            for(int i = 20; i >= 0 ;i--){
                                counter++;
                                if (counter >= 10){
                                    break;
                                }
                            }
                            if(counter > 10) {
                                for (int index = 16; index >= 0; index--) {
                                    counter++;
                                    if (counter >= 10) {
                                        break;
                                    }
                                }
                            }
                            if (10 == counter){

                                for(int a = 0 ; a < 18 ;a++){
                                    counter--;
                                    if (1 == counter){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 5) {
                                for(int i = 9 ; i >= 0;i--){
                                    counter +=3;
                                    if (counter >= 10){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 10){
                                counter = -3;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        intent = new Intent(activityRef.get(), RepairImagedActivity.class);
                    }else {
                        //打开更改结果
                        intent = new Intent(this, RepairImagedActivity.class);
                        try {
                            if (counter == 0) {
                                counter++;
                            } else if (counter == 1) {
                                counter--;
                            } else if (counter == 2) {
                                counter += 9;
                            }
                            for(int i = 20; i >= 0 ;i--){
                                counter++;
                                if (counter >= 10){
                                    break;
                                }
                            }
                            if(counter > 10) {
                                for (int index = 16; index >= 0; index--) {
                                    counter++;
                                    if (counter >= 10) {
                                        break;
                                    }
                                }
                            }
                            if (10 == counter){

                                for(int a = 0 ; a < 18 ;a++){
                                    counter--;
                                    if (1 == counter){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 5) {
                                for(int i = 9 ; i >= 0;i--){
                                    counter +=3;
                                    if (counter >= 10){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 10){
                                counter = -3;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // The result file path travels under the key repair_image_path, so the
                    // receiving screen must read the same key.
                    intent.putExtra("repair_image_path", repairImageBean.getFilePath());
                    try {
                        if (counter == 0) {
                            counter++;
                        } else if (counter == 1) {
                            counter--;
                        } else if (counter == 2) {
                            counter += 9;
                        }
                        for(int i = 20; i >= 0 ;i--){
                            counter++;
                            if (counter >= 10){
                                break;
                            }
                        }
                        if(counter > 10) {
                            for (int index = 16; index >= 0; index--) {
                                counter++;
                                if (counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == counter){

                            for(int a = 0 ; a < 18 ;a++){
                                counter--;
                                if (1 == counter){
                                    break;
                                }
                            }
                        }
                        if (counter >= 5) {
                            for(int i = 9 ; i >= 0;i--){
                                counter +=3;
                                if (counter >= 10){
                                    break;
                                }
                            }
                        }
                        if (counter >= 10){
                            counter = -3;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The order is start, then toast, then finish, so the result screen is already
                    // launched when this one closes.
                    startActivity(intent);
                    // The toast is built with this activity as context, even when activityRef
                    // supplied the intent's context.
                    Toast.makeText(this, R.string.repair_success, Toast.LENGTH_SHORT).show();
                    //关闭当前页面
                    try {
                        if (counter == 0) {
                            counter++;
                        } else if (counter == 1) {
                            counter--;
                        } else if (counter == 2) {
                            counter += 9;
                        }
                        for(int i = 20; i >= 0 ;i--){
                            counter++;
                            if (counter >= 10){
                                break;
                            }
                        }
                        if(counter > 10) {
                            for (int index = 16; index >= 0; index--) {
                                counter++;
                                if (counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == counter){

                            for(int a = 0 ; a < 18 ;a++){
                                counter--;
                                if (1 == counter){
                                    break;
                                }
                            }
                        }
                        if (counter >= 5) {
                            for(int i = 9 ; i >= 0;i--){
                                counter +=3;
                                if (counter >= 10){
                                    break;
                                }
                            }
                        }
                        if (counter >= 10){
                            counter = -3;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Finishing removes this editor from the back stack, so going back from the
                    // result screen does not return here.
                    finish();
                }
                // Type 1 and all other non-zero types both return here, so they never reach the
                // bitmap handling below.
                return;
            }
            // Type 0 stores the bean's bitmap in the field before the null check, so a null bitmap
            // also clears the previous one.
            mainBitmap = repairImageBean.getThreadMainBitmap();
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // A null bitmap falls through to showNoImage below.
            if (mainBitmap != null) {
                binding.appImage.setImageBitmap(mainBitmap);

                // The same bitmap reference shown in appImage is also handed to BitmapPool, so
                // both hold the same object.
                BitmapPool.getInstance().cacheBitmap(mainBitmap);
                try {
                    if (counter == 0) {
                        counter++;
                    } else if (counter == 1) {
                        counter--;
                    } else if (counter == 2) {
                        counter += 9;
                    }
                    for(int i = 20; i >= 0 ;i--){
                        counter++;
                        if (counter >= 10){
                            break;
                        }
                    }
                    if(counter > 10) {
                        for (int index = 16; index >= 0; index--) {
                            counter++;
                            if (counter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == counter){

                        for(int a = 0 ; a < 18 ;a++){
                            counter--;
                            if (1 == counter){
                                break;
                            }
                        }
                    }
                    if (counter >= 5) {
                        for(int i = 9 ; i >= 0;i--){
                            counter +=3;
                            if (counter >= 10){
                                break;
                            }
                        }
                    }
                    if (counter >= 10){
                        counter = -3;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // This return limits the showNoImage call below to the null-bitmap case.
                return;
            }
            // This is reached only for type 0 with a null bitmap.
            showNoImage();
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception error) {
            // The catch path runs seven counter blocks in a row before the fallback. Starting from
            // 1, each of them leaves counter at 1.
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Any exception from the bean getters, the binding, the popup or the intent steps ends
            // up here.
            error.printStackTrace();
            // The fallback is the same no-image state used for a null bean and for a failed
            // request.
            showNoImage();
        }
    }

    /**
     * Counter is read and written only by the counter blocks in the handler. It starts at 0 and
     * holds 1 after the first block runs, because every block maps 0, 1 and -3 to 1. It is public,
     * so a value of 2 set from outside sends the next block through 16 to -3.
     */
    public int counter = 0;
}
