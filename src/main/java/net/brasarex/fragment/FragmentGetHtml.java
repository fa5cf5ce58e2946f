package net.brasarex.fragment;

import android.support.v4.app.Fragment;

/**
 * 旧版的任务大厅的网页任务页，本版本中只留下了入口
 */
public class FragmentGetHtml extends Fragment {
}
