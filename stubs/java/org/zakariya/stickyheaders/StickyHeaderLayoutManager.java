// Stand-in for org.zakariya.stickyheaders.StickyHeaderLayoutManager (no registry serves the
// sticky-headers library): only the members the app calls. The app configures one and never attaches
// it to a list, so it only keeps its settings.
package org.zakariya.stickyheaders;

import android.view.View;

public class StickyHeaderLayoutManager {

    public interface HeaderPositionChangedCallback {
        void onHeaderPositionChanged(int sectionIndex, View header, HeaderPosition oldPosition, HeaderPosition newPosition);
    }

    public enum HeaderPosition { NONE, NATURAL, STICKY, TRAILING }

    private int headerElevation;
    private HeaderPositionChangedCallback headerPositionChangedCallback;

    public void elevateHeaders(int dp) {
        headerElevation = dp;
    }

    public void setHeaderPositionChangedCallback(HeaderPositionChangedCallback callback) {
        headerPositionChangedCallback = callback;
    }
}
