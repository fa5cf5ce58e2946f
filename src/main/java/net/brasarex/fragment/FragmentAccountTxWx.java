package net.brasarex.fragment;

import android.support.v4.app.Fragment;

/**
 * 旧版的账户页的微信收益页，本版本中只留下了入口
 */
public class FragmentAccountTxWx extends Fragment {
}
