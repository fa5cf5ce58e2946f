package net.brasarex.fragment;

import android.support.v4.app.Fragment;

/**
 * 旧版的资源帮助页，本版本中只留下了入口
 */
public class FragmentResource extends Fragment {
}
