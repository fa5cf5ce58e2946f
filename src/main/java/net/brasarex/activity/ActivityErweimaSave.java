package net.brasarex.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.entity.ErweimaBaen;
import net.brasarex.utils.ToastUtil;

/**
 * 客服微信二维码（ActivityAdvancedVIP 以 erweimaBaen 打开）：显示客服微信号和二维码，可把二维码存到相册
 */
public class ActivityErweimaSave extends BaseActivity implements View.OnClickListener {
	private ImageView iv_erweima;
	private ErweimaBaen erweimaBaen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima_save);
		erweimaBaen = (ErweimaBaen) getIntent().getSerializableExtra("erweimaBaen");
		iv_erweima = (ImageView) findViewById(R.id.iv_erweima);
		((TextView) findViewById(R.id.tv_weixin_code)).setText("客服微信：" + erweimaBaen.getWeixin_code());
		ImageLoader im = ImageLoader.getInstance();
		im.init(ImageLoaderConfiguration.createDefault(this));
		im.displayImage(erweimaBaen.getWeixin_images(), iv_erweima);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_save:
			// 二维码还没加载出来时不保存
			Drawable d = iv_erweima.getDrawable();
			if (d instanceof BitmapDrawable) {
				MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) d).getBitmap(), erweimaBaen.getWeixin_code(), null);
				ToastUtil.show(this, "保存二维码图片成功");
			}
			break;
		default:
			break;
		}
	}
}
