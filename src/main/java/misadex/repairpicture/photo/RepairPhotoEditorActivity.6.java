package misadex.repairpicture.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.repair.adapter.ColorAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import app.editor.listener.PhotoEditorTask;

import app.binding.RepairEditorBinding;

import app.binding.ActionPanelBinding;
import app.repair.adapter.RepairAdapter;

/**
 * Repair editor screen; populateView fills the action panel's horizontal list from the image shown
 * in binding.appImage.
 */
public class RepairPhotoEditorActivity extends Activity {

    public WeakReference<Activity> activityRef;
    public ColorAdapter colorAdapter;
    public RepairEditorBinding binding;
    public LinearLayoutManager frameLayoutManager;
    public RepairAdapter adapter;
    public ArrayList<Integer> copyItems;
    /**
     * Scratch value changed only by the arithmetic blocks in populateView.
     */
    public int counter;

    // The counter arithmetic blocks below only change the counter field and do not affect the view.
    public final void populateView(ActionPanelBinding panelBinding){
        // Made visible before the animation is assigned.
        panelBinding.recyclerView.setVisibility(View.VISIBLE);

        try {
            // Worked values: from 0 or 1 this block ends at 1 (0 becomes 1, climbs to 10, falls
            // back to 1); from 2 it ends at -3 (11, 12, 13, 16, then -3); from -3 it climbs to 10
            // and falls to 1.
            if(counter == 0)counter++;
            else if(counter == 1 )counter--;
            else if(counter == 2) counter+=9;
            for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
            if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
            if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
            if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
            if (counter >= 10) counter = -3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        panelBinding.recyclerView.setAnimation(createTranslateAnimation());

        try {
            if(counter == 0)counter++;
            else if(counter == 1 )counter--;
            else if(counter == 2) counter+=9;
            for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
            if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
            if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
            if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
            if (counter >= 10) counter = -3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The layout manager and adapter are attached only on the first call; later calls assume
        // the same panel, since a different recyclerView would get neither.
        if(frameLayoutManager == null){
            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // activityRef must be set before the first call, and get() returns null once the
            // referenced activity has been collected.
            frameLayoutManager = new LinearLayoutManager(activityRef.get());
            frameLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            panelBinding.recyclerView.setLayoutManager(frameLayoutManager);

            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Must run before the adapter block, because the same list object is passed to the
        // RepairAdapter constructor.
        if(copyItems == null){
            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            copyItems = new ArrayList<>();
        }

        if(adapter == null){
            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            adapter = new RepairAdapter(copyItems, activityRef.get(),"RepairPhotoEditorActivity"+"Frame");
            panelBinding.recyclerView.setAdapter(adapter);

            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The cast assumes appImage holds a BitmapDrawable; any other drawable throws
        // ClassCastException here, and an empty image throws NullPointerException at getBitmap
        // below.
        BitmapDrawable drawable = (BitmapDrawable) binding.appImage.getDrawable();
        try {
            if(counter == 0)counter++;
            else if(counter == 1 )counter--;
            else if(counter == 2) counter+=9;
            for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
            if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
            if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
            if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
            if (counter >= 10) counter = -3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Bitmap bitmap = drawable.getBitmap();
        // The current bitmap is handed to the adapter on every call, including calls that reuse an
        // existing adapter.
        adapter.setBitmap(bitmap);

        try {
            if(counter == 0)counter++;
            else if(counter == 1 )counter--;
            else if(counter == 2) counter+=9;
            for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
            if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
            if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
            if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
            if (counter >= 10) counter = -3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // While copyItems is empty, every call starts another thread running PhotoEditorTask; once
        // it has entries, the adapter is only refreshed.
        if (copyItems.size() == 0) {
            new Thread(new PhotoEditorTask(this, 4)).start();
        } else {
            adapter.notifyItemChanged(copyItems.size());
            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}
