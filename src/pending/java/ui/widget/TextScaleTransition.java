/*
 * Transition that animates a TextView's horizontal scale between two scenes. Both capture methods
 * store getScaleX under one shared key. createAnimator reads both values back, treats a missing
 * entry as 1.0, and returns a float ValueAnimator that drives an anim.UpdateListener bound to the
 * end TextView. It returns no animator when either side is absent, either view is not a TextView,
 * or the two scales are equal.
 */
package ui.widget;

import transition.Transition;
import transition.TransitionValues;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends Transition {
    @Override // transition.Transition
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Autoboxed to Float, and createAnimator casts it back, so this key must only ever
            // hold a Float.
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }

    @Override // transition.Transition
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }

    /**
     * Both the start and the end view must be TextViews. Only the end view receives the updates.
     */
    @Override // transition.Transition
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues != null && endValues != null) {
            View view = startValues.view;
            if ((view instanceof TextView) && (endValues.view instanceof TextView)) {
                TextView textView = (TextView) endValues.view;
                HashMap startMap = startValues.values;
                HashMap endMap = endValues.values;
                // A missing entry counts as 1.0. For example, a captured start of 0.8 and an end
                // with no entry animate from 0.8 to 1.0.
                float start = startMap.get("android:textscale:scale") != null ? ((Float) startMap.get("android:textscale:scale")).floatValue() : 1.0f;
                float end = endMap.get("android:textscale:scale") != null ? ((Float) endMap.get("android:textscale:scale")).floatValue() : 1.0f;
                // Equal scales leave nothing to animate, so no animator is created for this view.
                if (start == end) {
                    return null;
                }
                ValueAnimator animator = ValueAnimator.ofFloat(start, end);
                // Listener is bound to the end TextView, the one shown once the transition
                // finishes.
                animator.addUpdateListener(new anim.UpdateListener(1, textView));
                return animator;
            }
            return null;
        }
        return null;
    }
}
