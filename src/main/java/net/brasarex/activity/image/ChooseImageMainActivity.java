/*
 * Lists the device's images grouped by the name of their parent folder, for picking. init sets up
 * the toolbar and list and seeds the shared ChooseUtils.chooses selection from the "images" extra
 * or resets it. It then calls getData, which queries MediaStore in a Runnable given to
 * TDUtils.execute. Each cursor row becomes an ImageInfoBean that getFolder files into list. When
 * the last row is read, the Handler gets message 0 and sets an ImageFolderListAdapter over list.
 * The cancel button broadcasts the finish signal and closes, and onDestroy unregisters the
 * receiver that init registered.
 */
package net.brasarex.activity.image;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.adapter.ImageFolderListAdapter;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.ImageFolderBean;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.DensityUtil;

public class ChooseImageMainActivity extends BaseActivity {
    private final Context context = this;
    private Toolbar tool_bar;
    private ListView mListView;
    /**
     * Created at field init, so it handles messages on the thread that created the activity. Only
     * what 0 is acted on, and it reads list after the query has filled it.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                mListView.setAdapter(new ImageFolderListAdapter(context, list));
            }

        }
    };

    @Override
    protected void init() {

        registerFinishReceiver();
        tool_bar = (Toolbar) findViewById(R.id.tool_bar);
        if (tool_bar != null) {
            tool_bar.setTitle("");
            setSupportActionBar(tool_bar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.returnback);
        }

        mListView = (ListView) findViewById(R.id.lv);
        mListView.setDivider(null);
        mListView.setSelector(android.R.color.transparent);
        mListView.setCacheColorHint(0);
        // One dip in pixels, used as the gap between rows.
        int dd = DensityUtil.dip2px(context, 1);

        mListView.setDividerHeight(dd);
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        @SuppressWarnings("unchecked")
        ArrayList<ImageInfoBean> alreadyChoose = (ArrayList<ImageInfoBean>) getIntent().getSerializableExtra("images");
        // Without a passed selection the shared selection starts empty. With one, the intent's
        // list becomes the shared selection, so earlier picks stay marked.
        if (alreadyChoose == null) {
            ChooseUtils.reSet();
        } else {
            ChooseUtils.chooses = alreadyChoose;
        }
        getData();
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                sendFinishBroadcastReceiver();
                finish();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_main_new;
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();

    }

    private List<ImageFolderBean> list;
    private static final String REGEX = ".*/(.*)/(.*.)";

    private final void getData() {

        TDUtils.execute(new Runnable() {

            @Override
            public void run() {

                Cursor cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                        null, null, null);

                list = new ArrayList<ImageFolderBean>();
                // Message 0 goes out only when the last row is read, so a query with no rows never
                // sets an adapter and the list stays empty.
                while (cursor.moveToNext()) {

                    autoFillData(cursor);
                    if (cursor.isLast()) {

                        handler.sendEmptyMessage(0);
                    }
                }
                cursor.close();
            }
        });
    }

    /**
     * Returns the directory that directly holds the file: for
     * /storage/emulated/0/DCIM/Camera/a.jpg the greedy REGEX leaves group 1 as Camera. A path with
     * fewer than two slashes, such as a.jpg, does not match and yields no_name.
     */
    private String getFileDirName(String path) {

        Pattern pattern = Pattern.compile(REGEX);
        Matcher matcher = pattern.matcher(path);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "no_name";
    }

    /**
     * Reads the id, file path and date-added columns of the current row into a new ImageInfoBean
     * and files it under its folder.
     */
    private final void autoFillData(Cursor cursor) {
        ImageInfoBean imageInfo = new ImageInfoBean();
        String id = cursor.getString(cursor
                .getColumnIndex(MediaStore.Images.ImageColumns._ID));
        String path = cursor.getString(cursor
                .getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        String dateadd = cursor.getString(cursor
                .getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
        imageInfo.id = id;
        imageInfo.path = path;
        imageInfo.setDateadd(dateadd);
        getFolder(imageInfo);

    }

    TextView btn_cancel;

    /**
     * Adds the image to the first folder in list whose name equals its directory name, or appends
     * a new folder holding it. Matching is by name only, so .../A/Camera/x.jpg and
     * .../B/Camera/y.jpg end up in one Camera entry.
     */
    private final void getFolder(ImageInfoBean im) {

        String filename = getFileDirName(im.path);

        boolean inified = false;
        for (ImageFolderBean folder : list) {

            if (filename.equals(folder.getName())) {

                folder.getImages().add(im);
                inified = true;
                break;

            }
        }
        if (!inified) {

            ImageFolderBean folder = new ImageFolderBean();
            folder.setName(filename);
            folder.getImages().add(im);
            list.add(folder);
        }

    }

}
