/*
 * Forwards each GLSurfaceView callback to a static native method on ScanImageActivity, so setup,
 * resize and per-frame drawing run in native code on the GL thread.
 */
package net.brasarex.utils;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.brasarex.activity.ScanImageActivity;

public class Renderer implements GLSurfaceView.Renderer {


	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		ScanImageActivity.nativeInitGL();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		ScanImageActivity.nativeResizeGL(width, height);
	}

	public void onDrawFrame(GL10 gl) {
		ScanImageActivity.nativeRender();
	}
}
