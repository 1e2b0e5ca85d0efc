package misadex.repairpicture.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import app.binding.RepairTitleBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.editor.listener.DispatchClickListener;
import app.editor.listener.PhotoScrollListener;
import app.photo.adapter.LocalPhotoAdapter;
import misadex.repairpicture.photo.imagephotos.LocalImagePhotoBean;
import misadex.repairpicture.photo.imagephotos.LocalPhotoEventbusBean;

/**
 * A grid of the device's photos, newest first. They are read from MediaStore one page at a time on
 * a background thread and come back as a LocalPhotoEventbusBean; the next page is read when the
 * grid is scrolled to its end.
 */
public class RepairPhotoActivity extends Activity {
    // Item type of the "more" cell at the end of the grid; any type other than a photo's
    public static final int NO_TYPE = 1;
    // Photos read per page
    public static final int PAGE_SIZE = 40;
    // Scratch value stepped by PhotoScrollListener's filler block
    public int counter;
    public final ArrayList<LocalImagePhotoBean> photos = new ArrayList<>();
    public LocalPhotoAdapter adapter;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    // Photos read so far, which is where the next page starts
    public int loadedCount;
    // True while a page is being read
    public boolean loading;
    // False once a page came back short
    public boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_photo_layout);
        RepairTitleBinding title = RepairTitleBinding.bind(findViewById(R.id.photoTitleLayout));
        title.titleBack.setOnClickListener(new DispatchClickListener(this));
        title.titleText.setText(R.string.repair_photo_title);
        scrollView = findViewById(R.id.photoScrollView);
        recyclerView = findViewById(R.id.photoRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new LocalPhotoAdapter(photos, this, "RepairPhotoActivity");
        recyclerView.setAdapter(adapter);
        scrollView.setOnScrollChangeListener(new PhotoScrollListener(this));
        EventBus.getDefault().register(this);
        loadNextPage();
    }

    /**
     * Called on every scroll change with the new offsets; reads the next page once the end of the
     * grid is in view.
     */
    public void loadMoreOnScroll(int x, int y) {
        View content = scrollView.getChildAt(0);
        if (loading || !hasMore || content == null) {
            return;
        }
        if (y + scrollView.getHeight() >= content.getHeight()) {
            loadNextPage();
        }
    }

    public void loadNextPage() {
        loading = true;
        final int offset = loadedCount;
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocalPhotoEventbusBean page = new LocalPhotoEventbusBean();
                page.setLocalImagePhotoBeans(readPhotos(offset));
                EventBus.getDefault().post(page);
            }
        }).start();
    }

    /**
     * Reads up to PAGE_SIZE image paths starting at offset, newest first. A failed query gives the
     * rows read so far.
     */
    public ArrayList<LocalImagePhotoBean> readPhotos(int offset) {
        ArrayList<LocalImagePhotoBean> beans = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToPosition(offset)) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                do {
                    LocalImagePhotoBean bean = new LocalImagePhotoBean();
                    bean.setLocalImagePath(cursor.getString(column));
                    beans.add(bean);
                } while (beans.size() < PAGE_SIZE && cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocalPhotos(LocalPhotoEventbusBean page) {
        ArrayList<LocalImagePhotoBean> beans = page.getLocalImagePhotoBeans();
        // The "more" cell stays last only while another page may follow
        if (!photos.isEmpty() && photos.get(photos.size() - 1).getItemType() == NO_TYPE) {
            photos.remove(photos.size() - 1);
        }
        photos.addAll(beans);
        loadedCount += beans.size();
        hasMore = beans.size() == PAGE_SIZE;
        if (hasMore) {
            LocalImagePhotoBean more = new LocalImagePhotoBean();
            more.setItemType(NO_TYPE);
            photos.add(more);
        }
        adapter.notifyDataSetChanged();
        loading = false;
    }

    /** A tapped photo goes back to the screen that opened the grid, in repair_image_path. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdapterItemClickEventBus(RepairAdapterItemClickBean itemClickBean) {
        if ("RepairPhotoActivity".equals(itemClickBean.getItemTargetType())) {
            setResult(RESULT_OK, new Intent().putExtra("repair_image_path",
                    photos.get(itemClickBean.getSelectPosition()).getLocalImagePath()));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
