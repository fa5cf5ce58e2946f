package net.brasarex.activity;

/**
 * 旧版扫图页面，本版本中只留下了入口；图像识别的绘制由本地库提供（Renderer 调用）
 */
public class ScanImageActivity extends BaseActivity {

	public static native void nativeInitGL();

	public static native void nativeResizeGL(int width, int height);

	public static native void nativeRender();
}
