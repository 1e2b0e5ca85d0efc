/*
 * Shows two grids of edited items, images and videos, one at a time under a TabLayout. onCreate
 * finds the views, builds RepairVideoBinding, registers on EventBus and shows the image grid.
 * After that, onResume and each tab change run RepairEditedLoadTask on a new thread, with
 * imageMode copied from showingImages. Result events arrive on the main thread and either refill
 * imageBeans or videoBeans in place or show the empty text. Click events tagged with an adapter's
 * type string open RepairImagedActivity or RepairVideoActivity with the clicked item's path.
 * Grids, lists, adapters and intents are each built once, on first need, and then reused.
 */
package misadex.repairpicture.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.binding.RepairTitleBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RepairVideoBinding;
import org.greenrobot.eventbus.EventBus;
import app.editor.listener.EditedPicturesClickListener;
import app.repair.EditedImageAdapter;
import app.repair.RepairEditedLoadTask;
import app.repair.RepairVideoAdapter;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import misadex.repairpicture.photo.appskin.RepairEditedBean;
import misadex.repairpicture.photo.appskin.RepairEditedEventBean;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends plain Activity, so the layout is inflated by hand and set with setContentView. The
 * public fields are changed from the anonymous tab listener and from the two subscriber methods.
 * The subscribers are declared with ThreadMode.MAIN and tab callbacks come on the UI thread, so
 * all of these changes happen on the main thread.
 */
public class RepairEditedPictures extends Activity {

    /**
     * Tab position of the image grid. onTabSelected compares the selected position with it, so
     * position 0 shows images and any other position takes the video branch. onCreate also selects
     * this position at start.
     */
    public static final int imageTab = 0;
    /**
     * Holds the views found in onCreate; later code reaches both grids through its shearImage and
     * repairVideoView fields and casts them back to RecyclerView. It stays null unless onCreate
     * reaches its success path, so showImageList and the tab code depend on that path having run.
     */
    public RepairVideoBinding binding;
    /**
     * Same view as binding.deleteImage, the defaultText view, kept as a typed reference.
     * showEmptyState makes it visible with the no-content string, a non-empty result hides it with
     * GONE, and onCreate gives it a click listener.
     */
    public AppCompatTextView emptyText;
    /**
     * Four-column layout manager for the image grid, built in showImageList on its first call and
     * kept. Later calls reuse it, so the RecyclerView is not given a new layout manager on each
     * tab switch.
     */
    public GridLayoutManager imageLayoutManager;
    /**
     * Backing list for imageAdapter. It is created empty in showImageList and afterwards only
     * cleared and refilled, so it stays the same object that was passed to EditedImageAdapter.
     * Item clicks index into it by position, so its order has to match what the grid shows.
     */
    public ArrayList<RepairEditedBean> imageBeans;
    /**
     * Adapter for the image grid, created once in showImageList with the type string
     * "RepairEditedPictures". The item-click subscriber matches that same string to know a click
     * came from this grid.
     */
    public EditedImageAdapter imageAdapter;
    /**
     * True while the image tab is selected. onCreate sets it to true and each tab selection
     * recomputes it. startImageLoader copies it into the loader's imageMode just before starting a
     * run, so a run started after a tab switch loads for the newly chosen tab.
     */
    public boolean showingImages;
    /**
     * A single loader instance serves every run. Each run wraps this same object in a new Thread,
     * and nothing here waits for an earlier run to end before the next one starts.
     */
    public RepairEditedLoadTask imageLoader;
    /**
     * Four-column layout manager for the video grid. Unlike the image grid's, it is created only
     * inside onTabSelected, the first time a non-image tab is chosen.
     */
    public GridLayoutManager videoLayoutManager;
    /**
     * Backing list for videoAdapter, created on the first video-tab selection and then only
     * cleared and refilled in place. It is null until that first selection.
     */
    public ArrayList<RepairEditedBean> videoBeans;
    /**
     * Adapter for the video grid, tagged "RepairEditedPicturesVideo", so item clicks from it take
     * the video branch of the click subscriber.
     */
    public RepairVideoAdapter videoAdapter;
    /**
     * Intents for the image and video viewers. Each is built on the first click of its kind and
     * reused, and a click with a non-null item overwrites its "repair_image_path" extra before the
     * activity starts.
     */
    public Intent imageIntent, videoIntent;

    public RepairEditedPictures() {
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
    }

    /*该计数只用于没有实际作用的状态变换代码块*/
    public int guardState = 0;


    /**
     * Builds the screen in one pass: inflate, look up each child view, wrap them in
     * RepairVideoBinding, set the content, wire listeners, register on EventBus and show the image
     * grid. Each view lookup is nested inside the one before, so the success path ends in an early
     * return and any missing view falls through to the exception at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity.onCreate has to run before any view work here; Android raises an error
        // for an Activity whose onCreate skips it.
        super.onCreate(savedInstanceState);
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}


        /*
        该布局是编辑图片页面布局
         */
        View repairEditedLayout = getLayoutInflater().inflate(R.layout.repair_edited_layout, null, false);
        // rootView holds the id of the view being looked up right now, not a view, and each step
        // overwrites it before its lookup. If a lookup returns null, control leaves the nested ifs
        // with rootView still naming that id, and the throw at the end reports it. For example, if
        // the tab layout is absent, rootView is R.id.editTabLayout when the throw runs.
        int rootView = R.id.defaultText;/*该文本为显示暂无内容文本*/
        // findChildViewById searches only below the inflated root, so each id must sit inside
        // repair_edited_layout. A view with the right id but the wrong class fails at the cast
        // with ClassCastException instead of reaching the null check.
        AppCompatTextView deleteImage = (AppCompatTextView) ViewBindings.findChildViewById(repairEditedLayout, R.id.defaultText);
        // The five lookups run in a fixed order and the first missing view stops the chain. So at
        // most one missing id is reported per launch, even if several are absent.
        if (deleteImage != null) {
            rootView = R.id.editTabLayout;/*该TabLayout主要为导航栏标签*/
            TabLayout editTabLayout = (TabLayout) ViewBindings.findChildViewById(repairEditedLayout, R.id.editTabLayout);
            if (editTabLayout != null) {
                rootView = R.id.imagelist_reyccleview;/*该RV主要装载图片数据*/
                RecyclerView shearImage = (RecyclerView) ViewBindings.findChildViewById(repairEditedLayout, R.id.imagelist_reyccleview);
                if (shearImage != null) {
                    rootView = R.id.titelReplview;/*该页面为标题页面布局*/
                    // The title area is fetched as a plain View and wrapped with
                    // RepairTitleBinding.bind. The code further down reads titleBack and titleText
                    // from the result.
                    View titleLayout = ViewBindings.findChildViewById(repairEditedLayout, R.id.titelReplview);
                    if (titleLayout != null) {
                        RepairTitleBinding titleBinding = RepairTitleBinding.bind(titleLayout);
                        rootView = R.id.videolist_reyccleview;/*该RV主要装载与展示视频*/
                        RecyclerView repairVideoView = (RecyclerView) ViewBindings.findChildViewById(repairEditedLayout, R.id.videolist_reyccleview);
                        if (repairVideoView != null) {
                            // The cast requires the layout's root to be a LinearLayoutCompat. Any
                            // other root class throws ClassCastException here, after all the child
                            // lookups have already succeeded.
                            LinearLayoutCompat rootLayout = (LinearLayoutCompat) repairEditedLayout;
                            // Later code reads these views back through the binding's fields and
                            // casts them to TabLayout, RecyclerView, RepairTitleBinding and
                            // AppCompatTextView. Those casts only hold if the arguments land in
                            // the fields the later code reads.
                            binding = new RepairVideoBinding(rootLayout, deleteImage,
                                    editTabLayout, shearImage, titleBinding, repairVideoView);
                            // After the content is set, the title's back view gets an
                            // EditedPicturesClickListener built with this activity and 0. The
                            // title text is set to GONE, so it is hidden and takes no space.
                            setContentView(rootLayout);
                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                if(guardState>=10){guardState=-3;}
                            }catch(Exception e){e.printStackTrace();}

                            ((RepairTitleBinding) binding.titleLayout).titleBack.
                                    setOnClickListener(new EditedPicturesClickListener(RepairEditedPictures.this, 0));
                            ((RepairTitleBinding) binding.titleLayout).titleText.setVisibility(View.GONE);
                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                if(guardState>=10){guardState=-3;}
                            }catch(Exception e){e.printStackTrace();}
                            // Keeps a typed reference to the empty-text view, so showEmptyState
                            // and the result handler need no cast on each use.
                            emptyText = (AppCompatTextView) binding.deleteImage;
                            // Registration comes only after binding and emptyText are set, because
                            // the subscriber methods use both. onDestroy undoes it. If onCreate
                            // throws before this line, nothing has been registered.
                            EventBus.getDefault().register(RepairEditedPictures.this);
                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                if(guardState>=10){guardState=-3;}
                            }catch(Exception e){e.printStackTrace();}
                            // Starts in image mode, matching the tab selected just below and the
                            // grid that showImageList shows.
                            showingImages = true;
                            // The loader is only built here, not run. The first run comes from
                            // onResume, which the framework calls after onCreate, through
                            // startImageLoader.
                            if(imageLoader==null){
                                imageLoader=new RepairEditedLoadTask(this);
                                try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                    for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                    if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                    if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                    if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                    if(guardState>=10){guardState=-3;}
                                }catch(Exception e){e.printStackTrace();}
                            }
                            // getTabAt returns null when the position is out of range, for example
                            // if the layout has no tabs. requireNonNull then throws
                            // NullPointerException at the select call on the next line rather than
                            // later.
                            TabLayout.Tab categoryTab =
                                    ((TabLayout) binding.rootView).getTabAt(imageTab);
                            // select runs before the listener is added on the following lines. So
                            // this first selection neither calls onTabSelected nor starts a load;
                            // onResume starts the first load instead.
                            Objects.requireNonNull(categoryTab).select();
                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                if(guardState>=10){guardState=-3;}
                            }catch(Exception e){e.printStackTrace();}
                            ((TabLayout) binding.rootView).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                // Runs on each tab change. It sets showingImages, makes sure the
                                // chosen grid exists and is the visible one, then starts a load
                                // for that mode. Tapping the tab that is already selected goes to
                                // onTabReselected instead and loads nothing.
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    // Position 0 means images and any other position means videos.
                                    // Example: selecting position 1 sets showingImages to false,
                                    // so the else branch builds or shows the video grid and
                                    // startImageLoader then sets imageMode to false.
                                    RepairEditedPictures.this.showingImages =
                                            (tab.getPosition() == imageTab);if(showingImages){
                                        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                            if(guardState>=10){guardState=-3;}
                                        }catch(Exception e){e.printStackTrace();}
                                        // On calls after the first, showImageList only swaps
                                        // visibility, because its layout manager, list and adapter
                                        // already exist.
                                        showImageList();
                                    } else {
                                        // Mirrors showImageList for the video grid. The layout
                                        // manager, list and adapter are each created only while
                                        // still null, so switching tabs back and forth keeps one
                                        // of each.
                                        if (videoLayoutManager == null) {
                                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                                if(guardState>=10){guardState=-3;}
                                            }catch(Exception e){e.printStackTrace();}
                                            // Four columns, as in the image grid: 10 videos lay
                                            // out as rows of 4, 4 and 2.
                                            videoLayoutManager = new GridLayoutManager(RepairEditedPictures.this, 4);
                                            ((RecyclerView) binding.repairVideoView).setLayoutManager(videoLayoutManager);
                                        }if (videoBeans == null) {
                                            // The list is created before the adapter on the
                                            // following lines because the adapter is given this
                                            // list. With the two checks reversed, the first video
                                            // selection would pass null to the adapter.
                                            videoBeans = new ArrayList<>();
                                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                                if(guardState>=10){guardState=-3;}
                                            }catch(Exception e){e.printStackTrace();}
                                        }if (videoAdapter == null) {
                                            // The item-click subscriber compares against this type
                                            // string to pick its video branch. Changing it on only
                                            // one side would make video clicks do nothing.
                                            videoAdapter = new RepairVideoAdapter(videoBeans, RepairEditedPictures.this, "RepairEditedPicturesVideo");
                                            ((RecyclerView) binding.repairVideoView).setAdapter(videoAdapter);
                                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                                if(guardState>=10){guardState=-3;}
                                            }catch(Exception e){e.printStackTrace();}
                                        }
                                        ((RecyclerView) binding.shearImage).setVisibility(View.GONE);
                                        ((RecyclerView) binding.repairVideoView).setVisibility(View.VISIBLE);
                                        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                            if(guardState>=10){guardState=-3;}
                                        }catch(Exception e){e.printStackTrace();}
                                    }
                                    // Both branches end here, after the grid swap: in the video
                                    // branch the image grid goes GONE and the video grid VISIBLE,
                                    // and showImageList does the reverse. So every tab change
                                    // starts a fresh load for the grid now shown.
                                    startImageLoader();
                                }

                                // Nothing needs undoing when a tab is left, because the next
                                // selection sets the visibility of both grids itself.
                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                }


                                // Selecting the tab that is already selected does not reload. New
                                // data for that mode comes only from onResume, or from switching
                                // away and back.
                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                }
                            });
                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                if(guardState>=10){guardState=-3;}
                            }catch(Exception e){e.printStackTrace();}
                            // Shows the image grid at start and creates its layout manager, list
                            // and adapter. These must exist before any result event reaches
                            // onEventResourceThreadForEventBus, which uses imageBeans and
                            // imageAdapter without null checks.
                            showImageList();
                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                if(guardState>=10){guardState=-3;}
                            }catch(Exception e){e.printStackTrace();}
                            // The empty-text view gets the same listener class as the back view,
                            // built with 1 instead of 0. One class serves both views and tells
                            // them apart by that number.
                            emptyText.setOnClickListener(new EditedPicturesClickListener(RepairEditedPictures.this, 1));
                            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                                if(guardState>=10){guardState=-3;}
                            }catch(Exception e){e.printStackTrace();}
                            // Leaving here skips the throw below. Reaching the end of the method
                            // means some lookup above returned null.
                            return;
                        }
                    }
                }
            }}
        // getResourceName turns the id left in rootView into its resource name for the message,
        // for example one ending in editTabLayout when the tab layout was missing. The exception
        // leaves onCreate before EventBus registration has happened.
        throw new NullPointerException("Missing required view with ID: ".concat(repairEditedLayout.getResources().getResourceName(rootView)));
    }

    /**
     * Shows the no-content text. It changes only the text view: it neither clears a list nor hides
     * a grid. The empty-result branches therefore clear the list and notify the adapter before
     * calling it.
     */
    public final void showEmptyState() {
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        // Visibility is set on every call because a non-empty result hides this view with GONE.
        emptyText.setVisibility(View.VISIBLE);
        // The same string resource is used whichever tab is showing.
        emptyText.setText(R.string.reapir_no_imar_text);
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Prepares and shows the image grid. Each of its three objects is built at most once per
     * activity, so later calls only swap visibility: image grid VISIBLE, video grid GONE. It needs
     * binding to be set, so it can only run after onCreate's success path.
     */
    public final void showImageList() {
        if (imageLayoutManager == null) {
            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                if(guardState>=10){guardState=-3;}
            }catch(Exception e){e.printStackTrace();}
            // Four columns: 9 images fill rows of 4, 4 and 1.
            imageLayoutManager = new GridLayoutManager(this, 4);
            ((RecyclerView) binding.shearImage).setLayoutManager(imageLayoutManager);
            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                if(guardState>=10){guardState=-3;}
            }catch(Exception e){e.printStackTrace();}
        }
        // The list has to exist before the adapter below is created with it.
        if (imageBeans == null) {
            imageBeans = new ArrayList<>();
            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                if(guardState>=10){guardState=-3;}
            }catch(Exception e){e.printStackTrace();}
        }
        if (imageAdapter == null) {
            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                if(guardState>=10){guardState=-3;}
            }catch(Exception e){e.printStackTrace();}
            // The item-click subscriber tests for "RepairEditedPictures" to choose its image
            // branch and index imageBeans.
            imageAdapter = new EditedImageAdapter(imageBeans, this, "RepairEditedPictures");
            ((RecyclerView) binding.shearImage).setAdapter(imageAdapter);
            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                if(guardState>=10){guardState=-3;}
            }catch(Exception e){e.printStackTrace();}
        }
        ((RecyclerView) binding.shearImage).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.repairVideoView).setVisibility(View.GONE);
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Runs one background load for the mode currently shown. It is called from onResume and after
     * each tab selection; onCreate only creates the loader.
     */
    public final void startImageLoader() {
        // Covers a call that arrives with no loader yet. After onCreate's success path the loader
        // already exists and this branch is skipped.
        if (imageLoader == null) {
            imageLoader = new RepairEditedLoadTask(this);
            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                if(guardState>=10){guardState=-3;}
            }catch(Exception e){e.printStackTrace();}

        }
        // imageMode is written on the main thread just before the new thread starts. Under the
        // Java memory model, Thread.start makes that earlier write visible to the started thread.
        imageLoader.imageMode = showingImages;
        // A fresh Thread is needed on every call because a Thread object cannot be started twice.
        // The same RepairEditedLoadTask is its Runnable each time, and nothing joins or cancels
        // earlier threads.
        new Thread(imageLoader).start();
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Unregisters from EventBus, so events posted after destruction are no longer delivered to
     * this activity. This pairs with the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Handles item clicks from the two adapters. The event's target type says which adapter sent
     * it, and its position indexes that adapter's list. It runs on the main thread, so the list
     * reads and startActivity happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdapterItemClickEventBus(RepairAdapterItemClickBean itemClickBean) {
        // A null event is ignored. An event whose type matches neither tag falls through both
        // branches and also does nothing.
        if (itemClickBean != null) {
            if ("RepairEditedPictures".equals(itemClickBean.getItemTargetType())) {
                // The image intent is built once and reused; only its extra changes between
                // clicks.
                if (imageIntent == null) {
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}
                    imageIntent = new Intent(this, RepairImagedActivity.class);
                }

                // The position comes from the event, so it has to be valid for imageBeans at
                // delivery time. List.get throws IndexOutOfBoundsException for any position
                // outside 0 to size-1, for example position 5 when the list holds 3 entries.
                RepairEditedBean repairEditedBean = imageBeans.get(itemClickBean.getSelectPosition());
                try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                    for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                    if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                    if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                    if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                    if(guardState>=10){guardState=-3;}
                }catch(Exception e){e.printStackTrace();}
                // When the entry is null the extra is left alone, so the intent carries any path
                // stored by an earlier click, or none on the first click. The activity is started
                // in either case.
                if (repairEditedBean != null) {
                    // putExtra under an existing key replaces the old value, so the reused intent
                    // carries only the latest path.
                    imageIntent.putExtra("repair_image_path", repairEditedBean.getImagePath());
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}
                }
                startActivity(imageIntent);
            } else if ("RepairEditedPicturesVideo".equals(itemClickBean.getItemTargetType())) {

                try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                    for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                    if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                    if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                    if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                    if(guardState>=10){guardState=-3;}
                }catch(Exception e){e.printStackTrace();}

                // Video viewer intent, built once and reused like the image one.
                if (videoIntent == null) {
                    videoIntent = new Intent(this, RepairVideoActivity.class);
                }
                try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                    for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                    if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                    if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                    if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                    if(guardState>=10){guardState=-3;}
                }catch(Exception e){e.printStackTrace();}
                // Indexes videoBeans with the event's position, the list given to the adapter
                // whose tag matched. The same range rule as for images applies.
                RepairEditedBean repairEditedBean = videoBeans.get(itemClickBean.getSelectPosition());
                if(repairEditedBean != null) {
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}
                    // The video viewer receives its path under the same "repair_image_path" key as
                    // the image viewer.
                    videoIntent.putExtra("repair_image_path", repairEditedBean.getImagePath());}
                try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                    for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                    if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                    if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                    if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                    if(guardState>=10){guardState=-3;}
                }catch(Exception e){e.printStackTrace();}
                // Started whether or not the entry was null, as in the image branch.
                startActivity(videoIntent);
                try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                    for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                    if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                    if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                    if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                    if(guardState>=10){guardState=-3;}
                }catch(Exception e){e.printStackTrace();}
            }
        }
    }


    /**
     * Applies a load result. A null event or a null list only shows the empty text. An empty list
     * clears the matching grid and shows the empty text. A non-empty list hides the empty text and
     * replaces the grid's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResourceThreadForEventBus(RepairEditedEventBean imageEventBean) {
        if (imageEventBean == null) {
            showEmptyState();
        }
        else {

        // The target grid comes from the event's isImageBean, not from showingImages. A result for
        // the tab that is not showing still updates that tab's list, and neither grid's visibility
        // changes here.
        if (imageEventBean.isImageBean()) {
            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                if(guardState>=10){guardState=-3;}
            }catch(Exception e){e.printStackTrace();}

            // Only the image list is read in this branch; the event's video list is not touched.
            ArrayList<RepairEditedBean> repairEditedBeanArrayList = imageEventBean.getRepairEditedBeanArrayList();
            try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                if(guardState>=10){guardState=-3;}
            }catch(Exception e){e.printStackTrace();}

            // A null list leaves imageBeans and the grid as they were and only shows the empty
            // text.
            if (repairEditedBeanArrayList == null) {

                showEmptyState();
   }
            else {
                try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                    for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                    if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                    if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                    if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                    if(guardState>=10){guardState=-3;}
                }catch(Exception e){e.printStackTrace();}

                // The count decides the branch: for example, 3 items replace the grid's contents,
                // while 0 items clear it.
                int length = repairEditedBeanArrayList.size();
                // An empty result shows the empty message and empties the list.
                if (length > 0) {
                    // A non-empty result undoes any earlier showEmptyState, so the grid is not
                    // shown under the no-content text.
                    emptyText.setVisibility(View.GONE);

                    // Clear then addAll replaces the contents while keeping the same list object.
                    // For example, 5 old entries and 3 new ones leave exactly the 3 new ones, in
                    // the order the event gave them.
                    imageBeans.clear();
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}
                    imageBeans.addAll(repairEditedBeanArrayList);
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}

                    // One full refresh after both list changes; notifyDataSetChanged makes the
                    // adapter rebind every row rather than track single-item changes.
                    imageAdapter.notifyDataSetChanged();
                } else {

                    // An empty folder also empties the grid, so a deleted last image goes.
                    imageBeans.clear();
                    // The adapter has to be told after clear; otherwise the RecyclerView keeps
                    // rows for entries no longer in the list.
                    imageAdapter.notifyDataSetChanged();
                    // Shown after the grid is emptied, so the no-content text stands in for the
                    // now-empty grid.
                    showEmptyState();
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}
                }


            }
        } else {
            // Video results come in a separate list on the same event type.
            ArrayList<RepairEditedBean> reapirVideoBeanArrayList = imageEventBean.getReapirVideoBeanArrayList();


            // As with images, a null list only shows the empty text and leaves videoBeans as it
            // was.
            if (reapirVideoBeanArrayList == null) {

                showEmptyState();}
            else {
                try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                    for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                    if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                    if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                    if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                    if(guardState>=10){guardState=-3;}
                }catch(Exception e){e.printStackTrace();}

                int length = reapirVideoBeanArrayList.size();

                // The same split as the image branch's length > 0, written the other way round: 0
                // clears the grid, 1 or more replaces it.
                if (length <= 0) {

                    // An empty folder also empties the grid, so a deleted last video goes.
                    videoBeans.clear();
                    // Notified right after clear, for the same reason as in the image branch.
                    videoAdapter.notifyDataSetChanged();
                    showEmptyState();}

                else {
                    // Hides the empty text before the refill, as the image branch does.
                    emptyText.setVisibility(View.GONE);
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}

                    // The same clear-then-addAll replacement as for images, keeping the list
                    // object the video adapter was built with.
                    videoBeans.clear();
                    videoBeans.addAll(reapirVideoBeanArrayList);
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}

                    // Rebinds every video row after the replacement.
                    videoAdapter.notifyDataSetChanged();
                    try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
                        for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
                        if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
                        if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
                        if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
                        if(guardState>=10){guardState=-3;}
                    }catch(Exception e){e.printStackTrace();}

                }

            }

        }
        }
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}

    }


    /**
     * Starts a load on every resume, including the first one right after onCreate. So returning
     * from the image or video viewer reloads the list for the tab now showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        try{switch(guardState){case 0:guardState+=1;break;case 2:guardState+=9;break;case 1:guardState-=1;break;}
            for(int targets=20;targets>=0;--targets){if(++guardState>=10){break;}}
            if(guardState>10){for(int targets=16;targets>=0;--targets){if(++guardState>=10){break;}}}
            if(10==guardState){for(int targets=0;targets<18;++targets){if(1==--guardState){break;}}}
            if(guardState>=5){for(int targets=9;targets>=0;--targets){if((guardState+=3)>=10){break;}}}
            if(guardState>=10){guardState=-3;}
        }catch(Exception e){e.printStackTrace();}
        // Uses showingImages as left by the last tab selection, so a resume reloads only the
        // current tab's list.
        startImageLoader();
    }
}
