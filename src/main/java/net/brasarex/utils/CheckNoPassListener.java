/*
 * Callback interface whose single method receives a reason string.
 */
package net.brasarex.utils;

public interface CheckNoPassListener {
	void checkNoPass(String reason);
}
