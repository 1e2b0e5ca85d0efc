/*
 * Shows one image named by the repair_image_path intent extra, lets the user send it off for
 * repair, and reacts to the results that arrive on the EventBus main thread. onCreate builds the
 * views, registers with EventBus, wires click listeners and calls loadImage, which starts a
 * RepairImageTask thread; RepairImageBean events of type TYPE_LOAD are shown by
 * onEventShowImageBitmap, which falls back to showNoImage. runRepair enters repairImage, which
 * checks a balance against 73, shrinks the displayed bitmap while it is 5 MiB or more, and passes
 * it to ImageFlowClient.uploadImage. FlowImageBus events reach onEventNetFlowImage, which may open
 * RepairVideoActivity, add the returned video to MediaStore and finish the screen. Around this
 * work the methods repeatedly run one fixed switch-and-loop block on the shared stepCounter field,
 * which drives it from 0 to 1 and then keeps it at 1.
 */
package misadex.repairpicture.photo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import app.binding.RepairFlowBinding;
import app.imageflow.ImageFlowClient;
import app.editor.listener.MediaUtils;
import app.editor.listener.RepairImageClickListener;
import app.editor.listener.RepairImageRunnable;
import org.greenrobot.eventbus.EventBus;
import app.popup.LoadingPopupWindow;
import app.repair.task.RepairImageTask;

import misadex.repairpicture.photo.pictureflow.FlowImageBus;
import misadex.repairpicture.photo.repairthread.RepairImageBean;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Flow 修复图片
 */
public class RepairFlowImageActivity extends Activity {
    /**
     * Built on the first FlowImageBus event that carries a video path and then kept for the life
     * of this instance. Later events reuse the same Intent object and only overwrite its
     * repair_image_path extra before RepairVideoActivity is started again.
     */
    public Intent videoIntent;
    /**
     * onEventNetFlowImage calls dismissPopup on it when a repair result arrives and skips that
     * call when the field is null, so result handling works whether or not a waiting popup was
     * shown.
     */
    public LoadingPopupWindow repairTask; //显示等待window
    /**
     * View binding inflated in onCreate. showNoImage, repairImage and both event handlers reach
     * repairFlowImage and loadingTextView through it, so none of them can work before onCreate has
     * assigned it.
     */
    public RepairFlowBinding binding;
    /**
     * Weak handle to this activity. It is set in onCreate before loadImage starts the worker and
     * cleared in onDestroy. Code that calls get() after onDestroy receives null, so the Toast,
     * getString and MediaUtils calls that pass activityRef.get() rely on running while the
     * activity is still alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Path taken from the repair_image_path intent extra in onCreate and passed by loadImage to
     * RepairImageTask. A null or empty extra makes onCreate finish the activity before loadImage
     * runs.
     */
    public String imagePath;
    /**
     * While true, onKeyDown swallows the Back key and shows the loading toast instead of closing
     * the screen. onEventNetFlowImage sets it to false as soon as any repair result arrives,
     * before it checks whether that result succeeded.
     */
    public boolean repairRunning;
    public static final int DEFAULT_STATE = 0;
    /**
     * Every block that touches this field follows one rule: a value from -11 to 9 other than 2
     * ends at 1, while 2 or any value of 10 or more ends at -3, which the next block turns back
     * into 1. Each block writes only this field and its own loop counters, so the view and repair
     * calls between the blocks neither read nor change it.
     */
    public int stepCounter; //状态计数, 每一步都会更新

    /**
     * Runs the stepCounter block sixteen times before Android calls onCreate. The field starts at
     * the Java default of 0, so the first pass leaves it at 1 and each later pass maps 1 back to
     * 1. The constructor therefore ends with stepCounter equal to 1 and assigns no other field of
     * this class.
     */
    public RepairFlowImageActivity() {
        // Trace from 0: the switch raises it to 1, the loop below climbs 2, 3 up to 10 and breaks,
        // the 10 == stepCounter branch counts back down to 1, and the last two checks see 1, which
        // is below 5 and below 10, so this first pass ends at 1.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            // At most 21 increments. A value between -11 and 9 always reaches 10 and breaks there;
            // a value of 10 or more breaks after its first increment. A value of -12 or less runs
            // all 21 steps and stops below 10, for example -30 ends at -9, which the next pass
            // then carries to 10 and back to 1.
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            // Only reached with a value above 10, which means the loop above began at 10 or more.
            // One increment then already meets the break test, so this branch adds exactly 1, for
            // example 12 becomes 13.
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            // Counts down from 10 and stops at 1 after nine decrements, well inside the 18 the
            // loop allows. This is the path taken whenever the loop above ended at exactly 10,
            // which is why most passes finish at 1.
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            // Entered only from the above-10 path, because the count-down branch leaves 1. A
            // single += 3 then reaches 10 or more and breaks, for example 13 becomes 16.
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            // Sends any value of 10 or more to -3. The next pass then runs -3 up to 10 and back
            // down to 1.
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Second pass, starting from 1: the switch lowers it to 0, the loop needs ten increments
        // to reach 10, and the count-down returns it to 1, so 1 is a fixed point of the block.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // The case-2 path for comparison: 2 becomes 11 in the switch, the loop adds 1 to reach 12,
        // the above-10 branch adds 1 to reach 13, the += 3 loop gives 16, and the final check sets
        // -3.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Overflow case: Integer.MAX_VALUE matches no case, the first increment wraps to
        // Integer.MIN_VALUE, the loop then uses all 21 steps without reaching 10, and no later
        // branch fires, so the pass leaves Integer.MIN_VALUE + 20. The next pass adds 21 more and
        // still stays far below zero.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 启动修复
     * @param activity
     */
    public static void runRepair(RepairFlowImageActivity activity) {
        // Static entry that forwards straight to the private repairImage of the given instance. It
        // adds no checks of its own, so a null argument throws NullPointerException here; the
        // balance test, size reduction and error handling all happen inside repairImage.
        activity.repairImage();
    }

    /**
     * 显示无图片
     */
    public final void showNoImage(){
        // Puts the screen in its no-image state: the bitmap view is taken out of the layout, the
        // text view is shown with repair_no_image, and that text view gets a
        // RepairImageClickListener with code 2. onEventShowImageBitmap calls it for a null bean,
        // an unsuccessful bean, a TYPE_LOAD bean without a bitmap, and any exception.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // GONE rather than INVISIBLE, so the image view takes no space and the text can fill the
        // layout. onEventShowImageBitmap sets it VISIBLE again on a later successful load.
        binding.repairFlowImage.setVisibility(View.GONE);
        // Needed because a successful bean hides this same text view first. Without this call a
        // success that carries a null bitmap would leave the no-image text invisible.
        binding.loadingTextView.setVisibility(View.VISIBLE);
        binding.loadingTextView.setText(R.string.repair_no_image);
        // Runs between the text change and the listener change. The block writes only stepCounter,
        // so moving either view call across it changes nothing about the views.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Attached here rather than in onCreate, so the text view reacts to taps with code 2 only
        // once a load has failed. A new listener object replaces the old one on each call.
        binding.loadingTextView.setOnClickListener(new RepairImageClickListener(this, 2));
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts RepairImageRunnable with code 0 through runOnUiThread, which runs it at once when
     * called on the main thread and queues it on the main thread otherwise, so callers on any
     * thread may use it. The catch blocks of repairImage and onEventNetFlowImage call it after a
     * failure.
     */
    public final void resetView() {
        runOnUiThread(new RepairImageRunnable(this, 0));
        // Three passes follow the post. From 1 each goes 0, 10, 1, and from -3 the first goes up
        // to 10 and back to 1, so the method returns with stepCounter at 1 in both cases.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载图片 显示文字
     */
    public final void loadImage() {
        // Shows the repair_loading text and starts a new thread that runs RepairImageTask with
        // TYPE_LOAD, imagePath and a null last argument. The method returns at once without
        // waiting. A RepairImageBean of type TYPE_LOAD is what onEventShowImageBitmap turns into
        // the displayed bitmap. Each call starts another thread, so calling it twice runs two
        // loads.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set before the worker starts, so the text is already in place when a fast result
        // arrives. On a successful bean onEventShowImageBitmap hides this view.
        binding.loadingTextView.setText(R.string.repair_loading);
        // activityRef.get() is read here on the calling thread, so onCreate must assign
        // activityRef before calling this method. The task receives the activity itself, not the
        // weak reference.
        new Thread(new RepairImageTask(activityRef.get(), RepairImageTask.TYPE_LOAD, imagePath, null)).start();
        // Starting from 1, the switch gives 0 and the loop needs ten increments, 1 through 10,
        // before the break; the count-down then needs nine decrements back to 1.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 修复图片
     */
    private void repairImage() {
        // Checks the balance, reads the bitmap currently shown in repairFlowImage, scales it down
        // while it is 5 MiB or more and passes it to ImageFlowClient.uploadImage. A balance under
        // 73 posts RepairImageRunnable with code 2 instead. Any exception in the check, the cast,
        // the scaling or the upload call reaches the catch below, which posts code 3 and then
        // resets the view. The method returns nothing and waits for no result.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Everything from the balance check to the upload sits in this try, so a failure at any of
        // those steps leads to the same catch.
        try {
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // Both passes before the balance check run inside the outer try, so they fall under
            // the same catch as the upload.
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // The balance must be at least 73, the same number onEventNetFlowImage passes to
            // MediaUtils.startThread after a successful repair. A balance of exactly 73 is enough
            // and 72 is not.
            if (MediaUtils.getIntegralBalance(activityRef.get()) >= 73) {
                // Takes the bitmap already on screen instead of reading imagePath again, so the
                // upload sends what the TYPE_LOAD result placed in the view. If the view holds no
                // drawable, or a drawable that is not a BitmapDrawable, this line throws and the
                // outer catch runs.
                Bitmap flowImageBitmap = ((BitmapDrawable) binding.repairFlowImage.getDrawable()).getBitmap();
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // getByteCount is the row size times the height, for example 4000 x 3000 at 4
                // bytes per pixel gives 48,000,000 bytes.
                int flowImageByteCount = flowImageBitmap.getByteCount();
                // Integer division truncates to whole MiB: 48,000,000 / 1024 / 1024 is 45, so that
                // bitmap qualifies, while 5,242,879 bytes gives 4 and is sent unchanged. This
                // first reduction halves both sides, which cuts the pixel count to a quarter.
                if ((flowImageByteCount / 1024 / 1024) >= 5) {
                    int width = flowImageBitmap.getWidth();
                    int height = flowImageBitmap.getHeight();
                    // extractThumbnail scales and center-crops to the requested size; with both
                    // sides halved the aspect ratio is kept, so at most a rounding pixel is
                    // cropped. 4000 x 3000 becomes 2000 x 1500, or 12,000,000 bytes at 4 bytes per
                    // pixel.
                    flowImageBitmap = ThumbnailUtils.extractThumbnail(flowImageBitmap, width / 2, height / 2);
                    // Recomputed so the next check sees the halved size; without it the second
                    // test would still compare the original count.
                    flowImageByteCount = flowImageBitmap.getByteCount();
                }
                // Second stage for bitmaps still at 5 MiB or more after halving, such as the
                // 12,000,000-byte example, which gives 11.
                if ((flowImageByteCount / 1024 / 1024) >= 5) {
                    // decodeSampledBitmap is first called with 1 on the halved bitmap; its result
                    // is what the check below compares against 5 MiB.
                    Bitmap sampledBitmap = MediaUtils.decodeSampledBitmap(flowImageBitmap, 1);
                    // If this first sampled bitmap is already under 5 MiB, it replaces
                    // flowImageBitmap as it is. Otherwise the result of the loop below replaces it.
                    if (sampledBitmap.getByteCount() / 1024 / 1024 >= 5) {
                        // sampleSize starts at 1 and grows by 1 after each pass, so the passes use
                        // 1, 2, 3 and so on. Each pass is applied to the previous pass's output
                        // rather than to the original bitmap, so earlier reductions carry over.
                        int sampleSize = 1;
                        int sampledByteCount;
                        // Stops when the size drops to 5 MiB or less in whole MiB. This test is >
                        // 5 while the checks above use >= 5, so a result of 5 MiB, such as
                        // 5,800,000 bytes, ends the loop even though that size would have entered
                        // this stage.
                        do {
                            sampledBitmap = MediaUtils.decodeSampledBitmap(sampledBitmap, sampleSize);
                            sampledByteCount = sampledBitmap.getByteCount();
                            sampleSize++;
                        } while (sampledByteCount / 1024 / 1024 > 5);
                    }
                    // Whichever sampled bitmap passed the checks becomes the upload source; the
                    // halved or original bitmap it came from is no longer referenced by this
                    // method.
                    flowImageBitmap = sampledBitmap;
                }
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Uploads the prepared bitmap together with the activity from activityRef. This
                // method neither waits for nor reads any result; in this class FlowImageBus events
                // are handled by onEventNetFlowImage.
                ImageFlowClient.uploadImage(flowImageBitmap, activityRef.get()); //上传图片
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            } else {
                // Below-threshold path: nothing is uploaded and no exception is raised; the UI
                // reaction is left to RepairImageRunnable with code 2, handed to the main thread.
                runOnUiThread(new RepairImageRunnable(this, 2));
            }
        } catch (Exception e) {
            // Reached for any exception thrown in the try, including the cast and the scaling
            // calls. The passes below move only stepCounter before the error handling runs.
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // The stack trace is printed before the UI calls, so the log shows the cause even if
            // one of those calls fails.
            e.printStackTrace();
            // Code 3 is handed over first and resetView hands over code 0 after it. On the main
            // thread both run at once in that order, and from a worker they are queued in that
            // order, so the code-3 runnable runs before the reset one in either case.
            runOnUiThread(new RepairImageRunnable(this, 3));
            resetView();
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the screen and starts the first load. Order matters: the binding must exist before
     * any listener is set, activityRef must be assigned before loadImage reads it, and EventBus
     * registration happens before loadImage so both subscriber methods are registered before the
     * load thread starts. An empty image path ends the activity early, after registration but
     * before any listener or thread is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First pass in onCreate. With the constructor having left the value at 1, and no other
        // code having changed the field, it goes 1, 0, 10 and back to 1 before the binding is
        // inflated.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Inflated with this activity's LayoutInflater and installed by setContentView on the next
        // line; every later binding access in this class depends on this assignment.
        binding = RepairFlowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Requests a full-screen layout that hides the status bar while keeping stable insets; it
        // affects only this window's decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Created here so loadImage, repairImage, both event handlers and onKeyDown can reach the
        // activity through get(); onDestroy clears it.
        activityRef = new WeakReference<Activity>(this);
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Registration enables both @Subscribe methods below. It comes before the empty-path
        // return, so the early-exit path also leaves a registration for onDestroy to remove.
        EventBus.getDefault().register(this); //注册事件订阅
        // Read after registration; the empty check below decides whether the rest of onCreate
        // runs.
        Intent intent = getIntent();
        //判断传递的图片路径是否为空
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // getIntent normally returns the Intent that launched the activity. If it were null this
        // block is skipped, imagePath stays null, and the code below still sets the listeners and
        // calls loadImage.
        if (intent != null) {
            // getStringExtra returns null when the key is absent, and the next check treats null
            // like an empty string.
            imagePath = intent.getStringExtra("repair_image_path");
            // TextUtils.isEmpty is true both for a missing extra and for an empty one, so either
            // ends the screen with the image_path_empty toast.
            if (TextUtils.isEmpty(imagePath)) {
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // The toast is shown before finish(); a Toast stays on screen for its short
                // duration after the activity has closed.
                Toast.makeText(this, R.string.image_path_empty, Toast.LENGTH_SHORT).show();
                // finish() does not return from onCreate, so onCreate returns here and no
                // listeners are set and no worker is started.
                finish();
                return;
            }
            // Reached only when a path is present; these two passes keep the counter at 1 before
            // the listeners are set.
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        // The exit control gets code 0 and the start control code 1 on the next listener; the same
        // RepairImageClickListener type also serves code 2 in showNoImage.
        binding.flowExitImage.setOnClickListener(new RepairImageClickListener(this, 0));
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Set before loadImage, so the start control is already active while the image is still
        // loading and repairFlowImage may hold no bitmap yet.
        binding.flowImageStart.setOnClickListener(new RepairImageClickListener(this, 1));
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Last functional step of onCreate; it needs imagePath, binding and activityRef, all
        // assigned above.
        loadImage();
        // Two closing passes; each maps 1 to 1, so onCreate returns with stepCounter at 1 when it
        // entered with 1.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Tears down in a fixed order: super.onDestroy, then the weak reference is cleared, then the
     * EventBus registration is removed. After this, activityRef.get() returns null for any code
     * that still holds the field.
     */
    @Override
    public void onDestroy() {
        // This pass runs before super.onDestroy and touches no view, only the counter.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        super.onDestroy();
        // The null check covers a destroy that follows an onCreate which failed before activityRef
        // was assigned.
        if (activityRef != null) {
            activityRef.clear();
        }
        // Unregistering stops further deliveries of FlowImageBus and RepairImageBean events to
        // this instance, so the two subscriber methods do not run against the cleared reference
        // afterwards.
        EventBus.getDefault().unregister(this); //取消事件订阅
    }

    /**
     * 接收修复结果消息
     * @param flowImage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetFlowImage(FlowImageBus flowImage) {
        // Handles a repair result on the main thread. It dismisses the popup if one is set and
        // clears repairRunning, and a null event stops there. A successful event calls
        // MediaUtils.startThread with 73; if it also carries a non-empty base64 image and video
        // path, it opens RepairVideoActivity with that path and adds the video to MediaStore, and
        // the activity then finishes. A failed event shows repair_image_fail and keeps the screen
        // open. Exceptions are printed and followed by resetView.
        try {
            // The popup field may be null; the null check lets a result arrive whether or not a
            // popup was shown.
            if (repairTask != null) {
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Very negative values differ only in loop length: -20 makes all 21 increments and
                // ends at 1 without the count-down, while -12 ends at 9, which the second pass
                // turns into 1 by way of 10.
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                repairTask.dismissPopup();
            }
            // Cleared before the null and success checks, so even a null or failed event lets the
            // Back key close the screen again.
            repairRunning = false;
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // A null event ends handling here, after the popup and running flag have been reset;
            // the user is shown nothing else.
            if (flowImage != null) {
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Only a successful request reaches the steps that use the result; the else branch
                // at the end covers a failed one.
                if (flowImage.isRequestNetSuccess()) {
                    // Passes the integer_ref_one_type resource string, 73 and the activity. 73 is
                    // the same number repairImage requires of the balance. This call runs before
                    // the result content is checked, so it happens even when neither an image nor
                    // a video follows.
                    MediaUtils.startThread(activityRef.get().getString(R.string.integer_ref_one_type),
                            73, activityRef.get());
                    // The base64 text is only tested for emptiness; this class never decodes it.
                    // An empty value skips straight to finish() with no toast.
                    if (!TextUtils.isEmpty(flowImage.getBase64Image())) {
                        switch (stepCounter){
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter+=9;
                                break;
                        }
                        try {
                            for(int i=0;i<21;i++){
                                if(++stepCounter>=10){
                                    break;
                                }
                            }
                            if(stepCounter>10){
                                for(int j=0;j<17;j++){
                                    if(++stepCounter>=10){
                                        break;
                                    }
                                }
                            }
                            if(10==stepCounter) {
                                for(int j=0;j<18;j++){
                                    if(--stepCounter==1){
                                        break;
                                    }
                                }
                            }
                            if(stepCounter>=5){
                                for(int j=9;j>=0;j--){
                                    if((stepCounter+=3)>=10){
                                        break;
                                    }
                                }
                            }
                            if(stepCounter>=10){
                                stepCounter=-3;
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        String videoPath = flowImage.getVideoPath();
                        // A non-empty path leads to the video screen and the MediaStore entry; an
                        // empty one shows repair_image_fail and then still finishes.
                        if (!TextUtils.isEmpty(videoPath)) {
                            // Lazy creation: the Intent is built once and reused for any later
                            // result delivered to the same instance.
                            if (videoIntent == null) {
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                // Built with activityRef.get() as the context and
                                // RepairVideoActivity as the explicit target class.
                                videoIntent = new Intent(activityRef.get(), RepairVideoActivity.class);
                            }
                            switch (stepCounter){
                                case 0:
                                    stepCounter++;
                                    break;
                                case 1:
                                    stepCounter--;
                                    break;
                                case 2:
                                    stepCounter+=9;
                                    break;
                            }
                            try {
                                for(int i=0;i<21;i++){
                                    if(++stepCounter>=10){
                                        break;
                                    }
                                }
                                if(stepCounter>10){
                                    for(int j=0;j<17;j++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                }
                                if(10==stepCounter) {
                                    for(int j=0;j<18;j++){
                                        if(--stepCounter==1){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=5){
                                    for(int j=9;j>=0;j--){
                                        if((stepCounter+=3)>=10){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=10){
                                    stepCounter=-3;
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // Stored under the same repair_image_path key this activity reads in
                            // onCreate; putExtra replaces any earlier value, so a reused Intent
                            // carries the newest path.
                            videoIntent.putExtra("repair_image_path", videoPath);
                            // Started before the MediaStore insert, so an insert that fails, which
                            // is caught below, does not stop the video screen from opening.
                            startActivity(videoIntent);
                            switch (stepCounter){
                                case 0:
                                    stepCounter++;
                                    break;
                                case 1:
                                    stepCounter--;
                                    break;
                                case 2:
                                    stepCounter+=9;
                                    break;
                            }
                            try {
                                for(int i=0;i<21;i++){
                                    if(++stepCounter>=10){
                                        break;
                                    }
                                }
                                if(stepCounter>10){
                                    for(int j=0;j<17;j++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                }
                                if(10==stepCounter) {
                                    for(int j=0;j<18;j++){
                                        if(--stepCounter==1){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=5){
                                    for(int j=9;j>=0;j--){
                                        if((stepCounter+=3)>=10){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=10){
                                    stepCounter=-3;
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            //修复的视频保存到相册中
                            try {
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                // The row holds only the file path in the DATA column; no title,
                                // MIME type or other column is set.
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DATA, videoPath);
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                // insert can return null instead of throwing; that case skips the
                                // scan broadcast and is not reported to the user.
                                Uri uri = getContentResolver()
                                        .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                if (uri != null) {
                                    // Sent only after a successful insert; it names the same file
                                    // through a file Uri built from videoPath.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(videoPath))));
                                    switch (stepCounter){
                                        case 0:
                                            stepCounter++;
                                            break;
                                        case 1:
                                            stepCounter--;
                                            break;
                                        case 2:
                                            stepCounter+=9;
                                            break;
                                    }
                                    try {
                                        for(int i=0;i<21;i++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                        if(stepCounter>10){
                                            for(int j=0;j<17;j++){
                                                if(++stepCounter>=10){
                                                    break;
                                                }
                                            }
                                        }
                                        if(10==stepCounter) {
                                            for(int j=0;j<18;j++){
                                                if(--stepCounter==1){
                                                    break;
                                                }
                                            }
                                        }
                                        if(stepCounter>=5){
                                            for(int j=9;j>=0;j--){
                                                if((stepCounter+=3)>=10){
                                                    break;
                                                }
                                            }
                                        }
                                        if(stepCounter>=10){
                                            stepCounter=-3;
                                        }
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                // A value of exactly 10 takes the long route: no case matches, the
                                // loop gives 11, the above-10 branch 12, the += 3 loop 15, and the
                                // final check sets -3.
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                switch (stepCounter){
                                    case 0:
                                        stepCounter++;
                                        break;
                                    case 1:
                                        stepCounter--;
                                        break;
                                    case 2:
                                        stepCounter+=9;
                                        break;
                                }
                                try {
                                    for(int i=0;i<21;i++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                    if(stepCounter>10){
                                        for(int j=0;j<17;j++){
                                            if(++stepCounter>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(10==stepCounter) {
                                        for(int j=0;j<18;j++){
                                            if(--stepCounter==1){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=5){
                                        for(int j=9;j>=0;j--){
                                            if((stepCounter+=3)>=10){
                                                break;
                                            }
                                        }
                                    }
                                    if(stepCounter>=10){
                                        stepCounter=-3;
                                    }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                // Errors from the insert or the broadcast are only printed;
                                // control still reaches finish(), so the activity closes after a
                                // failed save.
                                e.printStackTrace();
                            }
                        } else {
                            // Reached with a successful request and a base64 image but no video
                            // path; finish() follows this toast as well.
                            Toast.makeText(activityRef.get(), R.string.repair_image_fail, Toast.LENGTH_SHORT).show();
                            switch (stepCounter){
                                case 0:
                                    stepCounter++;
                                    break;
                                case 1:
                                    stepCounter--;
                                    break;
                                case 2:
                                    stepCounter+=9;
                                    break;
                            }
                            try {
                                for(int i=0;i<21;i++){
                                    if(++stepCounter>=10){
                                        break;
                                    }
                                }
                                if(stepCounter>10){
                                    for(int j=0;j<17;j++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                }
                                if(10==stepCounter) {
                                    for(int j=0;j<18;j++){
                                        if(--stepCounter==1){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=5){
                                    for(int j=9;j>=0;j--){
                                        if((stepCounter+=3)>=10){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=10){
                                    stepCounter=-3;
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }
                    // Successful events that get through the steps above without an exception
                    // reaching the outer catch end the activity here; a failed event does not
                    // finish.
                    finish();
                } else {
                    // Failed request: the user sees repair_image_fail and stays on this screen;
                    // repairRunning was already cleared above, so Back works again.
                    Toast.makeText(activityRef.get(), R.string.repair_image_fail, Toast.LENGTH_SHORT).show();
                    switch (stepCounter){
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter+=9;
                            break;
                    }
                    try {
                        for(int i=0;i<21;i++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                        if(stepCounter>10){
                            for(int j=0;j<17;j++){
                                if(++stepCounter>=10){
                                    break;
                                }
                            }
                        }
                        if(10==stepCounter) {
                            for(int j=0;j<18;j++){
                                if(--stepCounter==1){
                                    break;
                                }
                            }
                        }
                        if(stepCounter>=5){
                            for(int j=9;j>=0;j--){
                                if((stepCounter+=3)>=10){
                                    break;
                                }
                            }
                        }
                        if(stepCounter>=10){
                            stepCounter=-3;
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception e){
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // Outer catch: the trace is printed and resetView hands over code 0. The activity is
            // not finished, and the popup and repairRunning keep whatever state they had reached
            // before the exception.
            e.printStackTrace();
            resetView();
        }
        // Runs after the try or the catch completes, on the null-event path as well as the success
        // and failure paths, and leaves stepCounter at 1 whether it enters at 1 or at -3.
        switch (stepCounter){
            case 0:
                stepCounter++;
                break;
            case 1:
                stepCounter--;
                break;
            case 2:
                stepCounter+=9;
                break;
        }
        try {
            for(int i=0;i<21;i++){
                if(++stepCounter>=10){
                    break;
                }
            }
            if(stepCounter>10){
                for(int j=0;j<17;j++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
            }
            if(10==stepCounter) {
                for(int j=0;j<18;j++){
                    if(--stepCounter==1){
                        break;
                    }
                }
            }
            if(stepCounter>=5){
                for(int j=9;j>=0;j--){
                    if((stepCounter+=3)>=10){
                        break;
                    }
                }
            }
            if(stepCounter>=10){
                stepCounter=-3;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * eventBus接受修复图片Bean
     * @param repairImageBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowImageBitmap(RepairImageBean repairImageBean) {
        // Applies a RepairImageBean on the main thread. A successful bean first hides the loading
        // text; for TYPE_LOAD it then shows the carried bitmap, or the no-image state when that
        // bitmap is null. A successful bean of any other type only hides the text. A null bean, an
        // unsuccessful bean or an exception leads to showNoImage.
        try {
            // A null event is treated like a failed load rather than ignored.
            if (repairImageBean != null) {
                // Entered for a non-null bean; from 1 this pass ends at 1, from -3 it climbs to 10
                // and returns to 1, and none of the bean checks below read the counter.
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                if (repairImageBean.isBitmapRequestSuccess()) {
                    // Hidden before the type check, so it is hidden for successful beans of every
                    // type; showNoImage turns it on again when the TYPE_LOAD bitmap is null.
                    binding.loadingTextView.setVisibility(View.GONE);
                    switch (stepCounter){
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter+=9;
                            break;
                    }
                    try {
                        for(int i=0;i<21;i++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                        if(stepCounter>10){
                            for(int j=0;j<17;j++){
                                if(++stepCounter>=10){
                                    break;
                                }
                            }
                        }
                        if(10==stepCounter) {
                            for(int j=0;j<18;j++){
                                if(--stepCounter==1){
                                    break;
                                }
                            }
                        }
                        if(stepCounter>=5){
                            for(int j=9;j>=0;j--){
                                if((stepCounter+=3)>=10){
                                    break;
                                }
                            }
                        }
                        if(stepCounter>=10){
                            stepCounter=-3;
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    // Only TYPE_LOAD results change the picture here; a successful bean of another
                    // type leaves the current image and its visibility unchanged.
                    if (repairImageBean.getRepairImageType() == RepairImageTask.TYPE_LOAD) {
                        Bitmap mainBitmap = repairImageBean.getThreadMainBitmap();
                        switch (stepCounter){
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter+=9;
                                break;
                        }
                        try {
                            for(int i=0;i<21;i++){
                                if(++stepCounter>=10){
                                    break;
                                }
                            }
                            if(stepCounter>10){
                                for(int j=0;j<17;j++){
                                    if(++stepCounter>=10){
                                        break;
                                    }
                                }
                            }
                            if(10==stepCounter) {
                                for(int j=0;j<18;j++){
                                    if(--stepCounter==1){
                                        break;
                                    }
                                }
                            }
                            if(stepCounter>=5){
                                for(int j=9;j>=0;j--){
                                    if((stepCounter+=3)>=10){
                                        break;
                                    }
                                }
                            }
                            if(stepCounter>=10){
                                stepCounter=-3;
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        if (mainBitmap != null) {
                            // setImageBitmap wraps the bitmap in a BitmapDrawable, which is the
                            // drawable repairImage later casts and uploads.
                            binding.repairFlowImage.setImageBitmap(mainBitmap);
                            // Shown again in case an earlier failed load hid it.
                            binding.repairFlowImage.setVisibility(View.VISIBLE);
                            switch (stepCounter){
                                case 0:
                                    stepCounter++;
                                    break;
                                case 1:
                                    stepCounter--;
                                    break;
                                case 2:
                                    stepCounter+=9;
                                    break;
                            }
                            try {
                                for(int i=0;i<21;i++){
                                    if(++stepCounter>=10){
                                        break;
                                    }
                                }
                                if(stepCounter>10){
                                    for(int j=0;j<17;j++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                }
                                if(10==stepCounter) {
                                    for(int j=0;j<18;j++){
                                        if(--stepCounter==1){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=5){
                                    for(int j=9;j>=0;j--){
                                        if((stepCounter+=3)>=10){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=10){
                                    stepCounter=-3;
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        } else {
                            // A successful TYPE_LOAD bean without a bitmap counts as no image.
                            showNoImage();
                            switch (stepCounter){
                                case 0:
                                    stepCounter++;
                                    break;
                                case 1:
                                    stepCounter--;
                                    break;
                                case 2:
                                    stepCounter+=9;
                                    break;
                            }
                            try {
                                for(int i=0;i<21;i++){
                                    if(++stepCounter>=10){
                                        break;
                                    }
                                }
                                if(stepCounter>10){
                                    for(int j=0;j<17;j++){
                                        if(++stepCounter>=10){
                                            break;
                                        }
                                    }
                                }
                                if(10==stepCounter) {
                                    for(int j=0;j<18;j++){
                                        if(--stepCounter==1){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=5){
                                    for(int j=9;j>=0;j--){
                                        if((stepCounter+=3)>=10){
                                            break;
                                        }
                                    }
                                }
                                if(stepCounter>=10){
                                    stepCounter=-3;
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Unsuccessful bean: the image view is removed from the layout and the
                    // no-image text with its code-2 listener is shown.
                    showNoImage();
                    switch (stepCounter){
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter+=9;
                            break;
                    }
                    try {
                        for(int i=0;i<21;i++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                        if(stepCounter>10){
                            for(int j=0;j<17;j++){
                                if(++stepCounter>=10){
                                    break;
                                }
                            }
                        }
                        if(10==stepCounter) {
                            for(int j=0;j<18;j++){
                                if(--stepCounter==1){
                                    break;
                                }
                            }
                        }
                        if(stepCounter>=5){
                            for(int j=9;j>=0;j--){
                                if((stepCounter+=3)>=10){
                                    break;
                                }
                            }
                        }
                        if(stepCounter>=10){
                            stepCounter=-3;
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            } else {
                // Null bean: the same no-image state as a failed load.
                showNoImage();
                switch (stepCounter){
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter+=9;
                        break;
                }
                try {
                    for(int i=0;i<21;i++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                    if(stepCounter>10){
                        for(int j=0;j<17;j++){
                            if(++stepCounter>=10){
                                break;
                            }
                        }
                    }
                    if(10==stepCounter) {
                        for(int j=0;j<18;j++){
                            if(--stepCounter==1){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=5){
                        for(int j=9;j>=0;j--){
                            if((stepCounter+=3)>=10){
                                break;
                            }
                        }
                    }
                    if(stepCounter>=10){
                        stepCounter=-3;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Catch path: five passes in a row, each mapping 1 to 1, run before the trace is
            // printed and showNoImage is called.
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // Any exception while applying the bean falls back to the no-image state. If
            // showNoImage itself throws here, for example because binding is not yet set, that
            // exception leaves the handler.
            e.printStackTrace();
            showNoImage();
        }
    }

    /**
     * Blocks the Back key while repairRunning is true by consuming the event and showing
     * repair_loading. Every other key, and Back when no repair is running, goes to the default
     * Activity handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (repairRunning && KeyEvent.KEYCODE_BACK == keyCode) {
            // Runs only for Back during a repair; other keys skip it and go straight to the
            // default handler.
            switch (stepCounter){
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter+=9;
                    break;
            }
            try {
                for(int i=0;i<21;i++){
                    if(++stepCounter>=10){
                        break;
                    }
                }
                if(stepCounter>10){
                    for(int j=0;j<17;j++){
                        if(++stepCounter>=10){
                            break;
                        }
                    }
                }
                if(10==stepCounter) {
                    for(int j=0;j<18;j++){
                        if(--stepCounter==1){
                            break;
                        }
                    }
                }
                if(stepCounter>=5){
                    for(int j=9;j>=0;j--){
                        if((stepCounter+=3)>=10){
                            break;
                        }
                    }
                }
                if(stepCounter>=10){
                    stepCounter=-3;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // Uses activityRef.get() as the Toast context, so this path relies on activityRef
            // still being set.
            Toast.makeText(activityRef.get(), R.string.repair_loading, Toast.LENGTH_SHORT).show();
            // Returning true marks the key as handled without calling super, so the default Back
            // handling that would close the activity does not start.
            return true;
        }
        // Default handling; for Back this lets the usual close behaviour take place.
        return super.onKeyDown(keyCode, event);
    }
}
