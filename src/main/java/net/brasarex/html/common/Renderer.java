/*
 * Forwards each GLSurfaceView renderer callback to a static native method on ScanImageActivity:
 * surface creation sets up GL, a resize passes the width and height, and each frame calls render.
 */
package net.brasarex.html.common;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.brasarex.activity.ScanImageActivity;

public class Renderer implements GLSurfaceView.Renderer {

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		ScanImageActivity.nativeInitGL();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		ScanImageActivity.nativeResizeGL(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		ScanImageActivity.nativeRender();
	}
}
