package net.brasarex.task;

import android.content.Context;

import net.brasarex.config.Config;
import net.brasarex.entity.JsonResult;
import net.brasarex.entity.RedSkinVesion;

/**
 * 检查新版本：按当前版本号查询，结果（有新版本时 success 且带 RedSkinVesion）交给 OnTaskListener
 */
public class UpdateVersionTask extends BaseTask {

	private OnTaskListener onTaskListener;

	public UpdateVersionTask(Context context) {
		super(context, null, Config.HOST + "accountSystemAction/findNewVersion.do", 0, 0);
		dataType = RedSkinVesion.class;
		put("appType", "1");
		try {
			put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setOnTaskListener(OnTaskListener onTaskListener) {
		this.onTaskListener = onTaskListener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (onTaskListener != null) {
			onTaskListener.onStart();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(JsonResult<Object> result) {
		if (onTaskListener != null) {
			onTaskListener.onStop((JsonResult<RedSkinVesion>) (JsonResult<?>) result);
		}
	}

	public interface OnTaskListener {
		void onStart();

		void onStop(JsonResult<RedSkinVesion> result);
	}
}
