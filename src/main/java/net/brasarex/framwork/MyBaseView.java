/*
 * Callbacks a view implements to report failures and to show or hide loading.
 */
package net.brasarex.framwork;

public interface MyBaseView {
	public void vOnFail(String code, String msg, long requestCode);

	public void loading(String msg, long time);

	public void missLoad();
	
}
