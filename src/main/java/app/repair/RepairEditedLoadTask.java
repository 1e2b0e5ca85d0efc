/*
 * Lists the files of one repair output folder on disk and publishes them as a single event. A
 * caller builds the task with a Context, sets imageMode, and then runs it; run asks MediaUtils for
 * the video or image folder path, turns each listed entry into a RepairEditedBean holding its name
 * and absolute path, and stores the list in the task's one RepairEditedEventBean. That same bean
 * instance is kept for the task's lifetime, so every run fills and posts the same object. The
 * progress field is changed by many self-contained arithmetic blocks that catch their own
 * exceptions and never touch the folder scan or the bean.
 */
package app.repair;

import android.content.Context;
import android.text.TextUtils;

import misadex.repairpicture.photo.appskin.RepairEditedBean;
import misadex.repairpicture.photo.appskin.RepairEditedEventBean;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import app.editor.listener.MediaUtils;

/**
 * Scans one repair folder and posts the result. It reads the video folder when imageMode is false
 * and the image folder otherwise, fills eventBean, and always hands it to EventBus.getDefault().post from the
 * finally block, whether the scan found files, found nothing or threw.
 */
public class RepairEditedLoadTask implements Runnable {

    /**
     * Used only to resolve the folder path through MediaUtils, and held for as long as the task
     * object lives.
     */
    public final Context context;
    /**
     * Created once in the constructor and never replaced, so a second call to run fills and posts
     * this same object again; a run that reaches no setter leaves whatever lists an earlier run
     * stored here.
     */
    public final RepairEditedEventBean eventBean;
    /**
     * Read at the start of run both to tag the bean and to pick the branch, so it must be set
     * before run is called; the default scans the image folder.
     */
    public boolean imageMode=true;    //true 代表按照图片模式加载本地路径

    /**
     * Starts at 0.0f and is changed only by the arithmetic blocks in this class; from any start in
     * the range 0 to just under 10, each block leaves it back at 0.
     */
    public float progress = 0.0f;


    /**
     * Runs two counter blocks, then stores the context and creates the event bean, then runs one
     * more block; the final fields are assigned exactly once whatever the blocks do, because each
     * block catches its own exceptions.
     */
    public RepairEditedLoadTask(Context context) {

 // Worked trace from 0.0f: the first increment gives 1, the non-negative branch then adds 1 per
 // pass and breaks when the value reaches 10 after nine passes, the switch casts 10 and matches
 // none of cases 0 to 4, and the last check resets it to 0. A start of 9 gives 10, then 11 before
 // the break, with the same reset. Only a negative start, which this class never sets, takes the
 // else branch. Every later block repeats this same arithmetic.
 try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
 // Starting from the 0 left by the first block, this second block again climbs to 10 and resets to
 // 0.
 try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.context = context;
        eventBean = new RepairEditedEventBean();
      // The third block also ends at 0, so progress is 0 when the constructor returns and before
      // run begins.
      try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one fresh list per call, tags the bean with the mode, scans exactly one folder, and
     * exits through the finally block. The post therefore happens on the early return at the end
     * of the video branch, on the normal end of the image branch, and after a caught exception.
     */
    @Override
    public void run() {


        try {

            // A new list is made on each run, so entries from an earlier run are never appended
            // to; the bean receives this list object itself, and this code makes no copy of it.
            ArrayList<RepairEditedBean> repairEditedBeanArrayList = new ArrayList<>();

            // Set before any file access, so the posted bean carries the mode even when the folder
            // is missing or a later step throws.
            eventBean.setImageBean(imageMode);    //默认为图片模式

            // False selects the video folder; the image code below runs only when this branch is
            // skipped, because the branch ends with a return.
            if (!imageMode) {

                //加载视频数据
                String repairVideoDir = MediaUtils.getRepairVideoDir(context);
                // Creating a File object does not touch the disk, and a missing path is caught by
                // the exists check below. A null path makes this constructor throw
                // NullPointerException, which lands in the outer catch and still leads to the
                // post.
                File file1 = new File(repairVideoDir);
// This block reads no file and touches no list, so it has no effect on the scan result or on what
// is posted.
try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
                // When the folder is absent or names a plain file, no setter runs, so the bean's
                // lists stay as they were before this run.
                if (file1.exists() && file1.isDirectory()) {
                    File[] files = file1.listFiles();
                    // A null result skips both list setters; an empty folder gives empty
                    // lists, so deleted works leave the grid.
                    if (files != null) {
                        // Every entry is taken, subfolders included, with no filter on type or
                        // name; listFiles gives no guaranteed order, so the list follows whatever
                        // order the file system returns.
                        for (int i = 0; i < files.length; i++) {
                            File item = files[i];
                            // exists is checked again because an entry can vanish between listing
                            // and this check; such entries are dropped without any message.
                            if (item != null && item.exists()) {
                                String absolutePath = item.getAbsolutePath();
                                // TextUtils.isEmpty is true for null or a zero-length string. The
                                // path goes into imagePath even in video mode, so video entries
                                // carry their path in that same property.
                                if (!TextUtils.isEmpty(absolutePath)) {
                                    String fileName = item.getName();
                                    RepairEditedBean repairEditedBean = new RepairEditedBean();
                                    repairEditedBean.setFileName(fileName);
                                    repairEditedBean.setImagePath(absolutePath);
                                    // Entries are collected here and handed to the bean only after
                                    // the loop ends, so the bean never holds a half-filled list
                                    // from this run; an exception inside the loop leaves both
                                    // lists unchanged.
                                    repairEditedBeanArrayList.add(repairEditedBean);
                                }
                            }
                        }
                        // In video mode the image list is replaced with an empty list and the
                        // collected entries go to the video list. The image branch does the
                        // reverse, so after a scan exactly one of the two
                        // lists holds the entries (empty for an empty folder).
                        eventBean.setRepairEditedBeanArrayList(new ArrayList<RepairEditedBean>(0));
                        //保存视频集合数据
                     try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
                        // Worked example: a video folder holding two files gives a two-entry video
                        // list and an empty image list, and the bean's mode flag is false.
                        eventBean.setReapirVideoBeanArrayList(repairEditedBeanArrayList);
                      try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
                    }
                }

                // Returning here still runs the finally block, so the bean is posted once for the
                // video branch and the image scan below is skipped.
                return;
            }

            //加载图片数据
           try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
            // Same path-to-File flow as the video branch, applied to the image folder; a null path
            // throws in the File constructor and is handled by the outer catch.
            String repairImageDir = MediaUtils.getRepairImageDir(context);
            File file = new File(repairImageDir);
            // A missing folder, or a path naming a plain file, skips both setters and leaves the
            // bean's lists from any earlier run.
            if (file.exists() && file.isDirectory()) {
                    try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
                // listFiles returns null when the path cannot be listed or an I/O error occurs. An
                // empty folder gives zero entries and so empty lists.
                File[] files = file.listFiles();
                // Only inside this check are the lists replaced; a null array leaves both of them
                // untouched.
                if (files != null) {
                    try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
                    // Same filtering as the video loop: each entry that still exists and has a
                    // non-empty absolute path becomes one bean, in listing order.
                    for (int i = 0; i < files.length; i++) {
                        File item = files[i];
                        if (item != null && item.exists()) {
                            String absolutePath = item.getAbsolutePath();
                            if (!TextUtils.isEmpty(absolutePath)) {
                                String fileName = item.getName();
                                RepairEditedBean repairEditedBean = new RepairEditedBean();
                                repairEditedBean.setFileName(fileName);
                                repairEditedBean.setImagePath(absolutePath);
                                repairEditedBeanArrayList.add(repairEditedBean);
                            }
                        }
                    }
                   try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
                    // The video list is cleared first and the image list set next; both calls come
                    // after the loop, so the worked case of three image files gives a three-entry
                    // image list beside an empty video list.
                    eventBean.setReapirVideoBeanArrayList(new ArrayList<RepairEditedBean>(0));
                    //保存图片集合数据
                    eventBean.setRepairEditedBeanArrayList(repairEditedBeanArrayList);
                 try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
                }
            }
        } catch (Exception e) {
         // Any exception from the path lookup, the file checks or the bean setters ends up here.
         // The lists hold whatever was set before the failure, and this code sets no error marker
         // on the bean, so the posted event looks the same as one for a missing folder. The
         // counter blocks below each catch their own exceptions, so none of them can stop the
         // handler from reaching the stack trace and the finally block.
         try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
      try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
          try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
          try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
          try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
          try {
            progress++;
            if (progress >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    progress++;
                    if (progress >= 10.0f) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    progress++;
                    if (progress >= 5.0f) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3.0f;
                    break;
                case 3:
                    progress += 4.0f;
                    break;
                case 4:
                    progress += 8.0f;
                    break;
            }
            if (progress >= 10.0f) progress = 0.0f;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
            // The exception is printed only after the counter blocks and is not rethrown, so run
            // returns normally and the caller sees no failure beyond the printed trace and the
            // event posted by the finally block.
            e.printStackTrace();
        }  finally {

            //发送加载结果事件
            EventBus.getDefault().post(eventBean);
        }
    }
}
