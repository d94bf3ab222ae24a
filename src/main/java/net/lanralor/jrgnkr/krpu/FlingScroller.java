/*
 * Animates a fling on a ScrollPanel's scroll target. fling sets the speed and direction and posts
 * this runnable. Each run scrolls by the distance gained since the previous frame and reposts
 * itself until the decelerating speed would reach zero.
 */
package net.lanralor.jrgnkr.krpu;

import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

final class FlingScroller implements Runnable {
	
	final ScrollPanel view;
	
	float velocity;
	boolean up;

	private int lastY;

	float duration;
	private float deceleration;

	boolean finished;
	long startTime;

	public FlingScroller(ScrollPanel view) {
		this.view = view;
		// deceleration in pixels per second squared
		this.deceleration = view.getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT * 385.826f * ViewConfiguration.getScrollFriction();
	}

	@Override
	public final void run() {
		if (!finished) {
			final float timePassed = (AnimationUtils.currentAnimationTimeMillis() - startTime) / 1000.0f;
			final boolean more = (timePassed <= duration);
			// Distance under constant deceleration is v*t - a*t*t/2, with t capped at duration;
			// e.g. v=1000 and a=2000 give a duration of 0.5 s, 187 px at t=0.25 s and 250 px at
			// the end.
			final float distance = velocity * (more ? timePassed : duration) - (deceleration * (more ? timePassed : duration) * (more ? timePassed : duration)) / 2;
			final int delta = (int) distance - lastY;     
			if (delta > 0) {
				view.getScrollTarget().scrollBy(0, up ? delta : -delta);
			}
			if (!more || finished) {
				finished = true; 
			} else {
				lastY = (int) distance;
				view.post(this);
			}
		}
	}
	
	public final void fling(int dy) {
	    this.up = dy > 0;
	    this.velocity = Math.abs(dy);
	    this.lastY = 0;
	    this.finished = false;
    	this.view.post(this);
    	this.startTime = AnimationUtils.currentAnimationTimeMillis();
    	// This is the time at which the decelerating speed reaches zero.
    	this.duration = this.velocity / deceleration;
	}
}
