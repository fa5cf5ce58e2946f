package net.brasarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.image.ImageFolderDeatilsActivity;
import net.brasarex.activity.image.PreviewImageActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.framwork.activity.ImagePagerActivity;
import net.brasarex.framwork.activity.VideoChoiceActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.ChooseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/** The photo picker: gallery folders, a folder's grid, the preview, and the chosen images it hands back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    static File png;
    Activity picker;

    /** The device's gallery (MediaStore), holding one photo in DCIM/Camera (and the video of withVideo()). */
    public static class Gallery extends ContentProvider {
        static File video;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(projection);
                c.addRow(new Object[] {video.getAbsolutePath(), 8000, video.getName()}); // DATA, DURATION, DISPLAY_NAME
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED});
            c.addRow(new Object[] {1L, png.getAbsolutePath(), 1700000000L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; } // no thumbnails: the grid keeps its placeholder
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() throws IOException {
        Backend.boot();
        Context app = RuntimeEnvironment.getApplication();
        png = new File(app.getFilesDir(), "DCIM/Camera/IMG_0001.png");
        png.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** An 8-second video in the device's gallery, its storage mounted (the video picker reads both); the file. */
    public static File withVideo() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/Camera/VID_0001.mp4");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return Gallery.video = f;
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** Runs the main looper, frames included, until the list shows rows. */
    static void waitForRows(android.widget.AbsListView list) {
        Backend.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() > 0;
        });
    }

    /** Opens the picker as a task screen does and goes into the gallery's only folder. */
    Activity openCameraFolder() {
        Context app = RuntimeEnvironment.getApplication();
        ChooseUtils.setMaxCount(9);
        picker = Screens.open(new Intent(app, ChooseImageMainActivity.class)
                .putExtra("images", new ArrayList<ImageInfoBean>()));
        ListView folders = picker.findViewById(R.id.lv);
        waitForRows(folders);
        assertEquals("Camera", ((TextView) folders.getChildAt(0).findViewById(R.id.id_dir_item_name)).getText().toString());
        assertEquals("1张", ((TextView) folders.getChildAt(0).findViewById(R.id.id_dir_item_count)).getText().toString());
        folders.getChildAt(0).performClick();
        Intent folder = Screens.nextStarted(picker, 2);
        assertEquals(ImageFolderDeatilsActivity.class.getName(), folder.getComponent().getClassName());
        return Screens.open(folder);
    }

    @Test
    public void pickPreviewAndSendAPhoto() {
        List<Intent> chosen = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                chosen.add(intent);
            }
        }, new IntentFilter("self.image.muilt.choose"));

        Activity folder = openCameraFolder();
        assertEquals("Camera", ((TextView) folder.findViewById(R.id.tv_title)).getText().toString());
        GridView grid = folder.findViewById(R.id.gv);
        waitForRows(grid);
        grid.getChildAt(0).performClick();
        assertEquals("1", ((TextView) folder.findViewById(R.id.tv_imagenums)).getText().toString());
        assertEquals("1", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_nums)).getText().toString());

        folder.findViewById(R.id.btn_look).performClick();
        Intent look = Screens.nextStarted(folder, 2);
        assertEquals(PreviewImageActivity.class.getName(), look.getComponent().getClassName());
        Activity preview = Screens.open(look);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        TextView send = preview.findViewById(R.id.btn_send);
        assertEquals("发送(1)", send.getText().toString());
        send.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, chosen.size());
        @SuppressWarnings("unchecked")
        ArrayList<ImageInfoBean> images = (ArrayList<ImageInfoBean>) chosen.get(0).getSerializableExtra("images");
        assertNotNull(images);
        assertEquals(1, images.size());
        assertEquals(png.getAbsolutePath(), images.get(0).path);
        assertEquals("1", images.get(0).id);
    }

    @Test
    public void thePreviewOfThePickedPhotoShowsItChosen() {
        Activity folder = openCameraFolder();
        GridView grid = folder.findViewById(R.id.gv);
        waitForRows(grid);
        grid.getChildAt(0).performClick();
        folder.findViewById(R.id.btn_look).performClick();
        Activity preview = Screens.open(Screens.nextStarted(folder, 2));
        assertEquals("1", ((TextView) preview.findViewById(R.id.tv_choose)).getText().toString());
    }

    @Test
    public void unpickInTheGridOrPreviewAndCancelClosesThePicker() {
        Activity folder = openCameraFolder();
        GridView grid = folder.findViewById(R.id.gv);
        waitForRows(grid);
        grid.getChildAt(0).performClick();
        grid.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, folder.findViewById(R.id.tv_dissend).getVisibility());
        assertEquals(View.GONE, folder.findViewById(R.id.fl_haschooseimage).getVisibility());

        grid.getChildAt(0).performClick();
        folder.findViewById(R.id.btn_look).performClick();
        Activity preview = Screens.open(Screens.nextStarted(folder, 2));
        preview.findViewById(R.id.tv_choose).performClick();
        assertEquals("发送", ((TextView) preview.findViewById(R.id.btn_send)).getText().toString());
        assertTrue(ChooseUtils.chooses.isEmpty());

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        folder.findViewById(R.id.btn_cancel).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(folder.isFinishing());
        assertTrue(picker.isFinishing());
        assertTrue(preview.isFinishing());
    }

    /** The video picker, as the forward-order screen opens it: a video picked, then previewed. */
    @Test
    public void aPickedVideoIsPreviewed() throws IOException {
        File video = withVideo();
        Activity chooser = Screens.open(new Intent(RuntimeEnvironment.getApplication(), VideoChoiceActivity.class)
                .putExtra("select.num.max", 1).putExtra("videoType", "MP4,flv,rmvb,avi,mkv").putExtra("videoTime", "11"));
        GridView grid = chooser.findViewById(R.id.id_gridView);
        waitForRows(grid);
        grid.getChildAt(0).findViewById(R.id.id_item_image).performClick();
        TextView preview = chooser.findViewById(R.id.yulan);
        assertEquals("预览(1)", preview.getText().toString());
        preview.performClick();
        Activity pager = Screens.open(Screens.nextStarted(chooser, 2));
        assertTrue(pager instanceof ImagePagerActivity);
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
        assertEquals(Uri.fromFile(video).toString(), pager.getIntent().getStringArrayExtra(ImagePagerActivity.EXTRA_IMAGE_URLS)[0]);
    }

    /** The video picker's folder row, as a user taps it: the picker stays open. */
    @Test
    public void tappingTheVideoFolderRowKeepsThePicker() throws IOException {
        withVideo();
        Activity chooser = Screens.open(new Intent(RuntimeEnvironment.getApplication(), VideoChoiceActivity.class)
                .putExtra("select.num.max", 1).putExtra("videoType", "MP4,flv,rmvb,avi,mkv").putExtra("videoTime", "11"));
        GridView grid = chooser.findViewById(R.id.id_gridView);
        waitForRows(grid);
        chooser.findViewById(R.id.rl_more).performClick();
        assertTrue(!chooser.isFinishing());
    }
}
