/*
 * Request codes for picking, shooting and cropping a head image, used to tell activity results
 * apart.
 */
package net.brasarex.html.adapter.chat;

public interface IFuncRequestCode {
	
	int REQUEST_CODE_HEAD_ALBUM = 1001; 		//相册
	int REQUEST_CODE_HEAD_CAMERA = 1002; 		//相机头像
	int REQUEST_CODE_HEAD_CROP = 1003;			//头像裁剪

}
