/*
 * Event object wrapping one VideoJSbean, given at construction and read back through its getter.
 */
package net.brasarex.event;

import net.brasarex.bean.VideoJSbean;

public class JsEvent {

	private VideoJSbean jSbean;

	public JsEvent(VideoJSbean jSbean) {
		this.jSbean = jSbean;
	}

	public VideoJSbean getjSbean() {
		return jSbean;
	}
}
