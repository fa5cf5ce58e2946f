package net.brasarex.fragment;

import android.support.v4.app.Fragment;

/**
 * 旧版的我发布的任务页，本版本中只留下了入口
 */
public class FragmentReleaseTask extends Fragment {

	/** 刷新当前页 */
	public void update() {
	}

	/** 检查直播任务 */
	public void CheckLive(String liveId) {
	}
}
