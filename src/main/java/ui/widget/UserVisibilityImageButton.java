/*
 * ImageButton that records the visibility set from outside apart from what it actually shows.
 * Internal code can then hide or show the button through setVisibilityInternal without losing that
 * choice.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class UserVisibilityImageButton extends ImageButton {
    public int userVisibility;

    public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override // android.widget.ImageView, android.view.View
    public void setVisibility(int v) {
        setVisibilityInternal(v, true);
    }

    /**
     * Passing false changes what is shown but keeps the recorded value. For example, an internal
     * hide after a user set the button visible leaves userVisibility visible.
     */
    public final void setVisibilityInternal(int v, boolean setUserVisibility) {
        super.setVisibility(v);
        if (setUserVisibility) {
            this.userVisibility = v;
        }
    }

    /**
     * Returns the last value set through setVisibility, which may differ from getVisibility.
     */
    public final int getUserSetVisibility() {
        return this.userVisibility;
    }
}
