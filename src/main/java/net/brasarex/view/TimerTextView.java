/*
 * Counts a number down once a second, showing it through Tools.changeTime and copying it into an
 * attached RedSkinTask.
 */
package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import net.brasarex.entity.RedSkinTask;
import net.brasarex.utils.Tools;

public class TimerTextView extends TextView implements Runnable {
	private long time = 0;
	private boolean run = false;
	private RedSkinTask redSkinTask;
	public TimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTimes(long time) {
		this.time = time;
	}

	public void setData(RedSkinTask obj) {
		redSkinTask = obj;
	}

	public boolean isRun() {
		return run;
	}

	public void beginRun() {
		run = true;
		run();
	}

	public void stopRun() {
		run = false;
	}

	@Override
	public void run() {
		if (run) {
			// The value drops before it is shown, so setTimes(3) then beginRun shows 2 at once,
			// then 1 and 0, and stops; a start at 0 shows -1 and stops.
			time--;
			if (redSkinTask != null) {
				redSkinTask.setRemainingTime(time + "");
			}
			setText(Tools.changeTime(time));
			if (time <= 0) {
				stopRun();
			} else {
				postDelayed(this, 1000);
			}
		} else {
			removeCallbacks(this);
		}
	}
}
