/*
 * Opens VideoChoiceActivity for a result and passes it the maximum selection count, a video type
 * and a capture time as extras. The chosen video comes back to the hosting activity's
 * onActivityResult, not to this class.
 */
package net.brasarex.framwork.widget;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import net.brasarex.framwork.activity.VideoChoiceActivity;

public class Video {

	Activity mActivity;
	private ArrayList<String> mVideoUrls;
	public Video(Activity mActivity) {
		super();
		this.mActivity = mActivity;
	}

	UploadVideoListener uploadVideoListener;
	
	public void setUploadVideoListener(UploadVideoListener uploadVideoListener) {
		this.uploadVideoListener = uploadVideoListener;
	}
	/**
	 * 选择视频
	 */
	public void choicephotos(int num,String video,String videoTime,int code) {
		Intent intent = new Intent(mActivity, VideoChoiceActivity.class);
		intent.putExtra("select.num.max", num);
		intent.putExtra("videoType", video);
		intent.putExtra("videoTime", videoTime);//视频拍摄时间
		// The caller must handle the same request code in mActivity's onActivityResult to receive
		// the selection.
		mActivity.startActivityForResult(intent, code);
	}
	/**
	 * Callback pair: onSucess carries the uploaded video's URL, and onBack signals a back action.
	 */
	public interface UploadVideoListener {
		void onSucess(String videoUrl);

		void onBack();
	}
}
