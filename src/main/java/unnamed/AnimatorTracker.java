/*
 * Keeps the host's running set in step with each animator it listens to. Start adds the animator
 * to host.running; end removes it from both host.running and the given collection.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {
	public final AnimatorCollection animators;
	public final AnimationHost host;

	public AnimatorTracker(AnimationHost host, AnimatorCollection animators) {
		this.host = host;
		this.animators = animators;
	}

	@Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
	public final void onAnimationEnd(Animator animator) {
		// The animator is removed from both sets here and only added on start, so an ended
		// animator leaves no trace in either.
		this.animators.remove(animator);
		this.host.running.remove(animator);
	}

	@Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
	public final void onAnimationStart(Animator animator) {
		this.host.running.add(animator);
	}
}
