/*
 * Holds one empty instance method, so calling it has no effect.
 */
package net.brasarex.html;

public class Qzone_ResAuth {
	public void Qzone_ResAuth_Chcek(){
	}		
}
