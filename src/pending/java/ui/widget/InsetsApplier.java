/*
 * Callback that takes a view, window insets and a B_2 value, and returns the insets to pass on.
 */
package ui.widget;

import android.view.View;

import androidx.core.view.G0_2;
import androidx.navigation.B_2;

public interface InsetsApplier {
    G0_2 applyWindowInsets(View view, G0_2 insets, B_2 padding);
}
