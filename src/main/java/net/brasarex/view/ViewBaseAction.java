/*
 * Declares show and hide actions for a view, implemented here by ViewPriceType.
 */
package net.brasarex.view;

public interface ViewBaseAction {
	
	public void show();
	
	public void hide();
}
