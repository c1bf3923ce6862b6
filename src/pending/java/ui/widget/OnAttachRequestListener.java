/*
 * One-shot attach listener. On the first attach it unregisters itself, so later attaches do
 * nothing, and then calls L_2.c with the view. Detach is ignored.
 */
package ui.widget;

import android.view.View;

import androidx.core.view.L_2;
import androidx.core.view.a0_2;

import java.util.WeakHashMap;

public final class OnAttachRequestListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removed before any other work, so this listener runs at most once per registration.
        view.removeOnAttachStateChangeListener(this);
        // reading the static field initialises a0_2
        WeakHashMap viewMap = a0_2.a;
        L_2.c(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
    }
}
