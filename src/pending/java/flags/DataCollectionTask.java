/*
 * Runs one of two jobs, chosen by the constructor through kind, and casts target back to the
 * matching type in run. Kind 0 stores a new default data-collection setting on the holder's
 * measurement core. It logs how that default relates to the effective state before and after the
 * change, then refreshes the holder. The other kind clears this task's own enabled field and
 * checks that the layout is non-null.
 */
package flags;

import androidx.media3.ui.AspectRatioFrameLayout;

/**
 * Kind 0 updates the default data collection setting of a measurement holder,
 * kind 1 clears the flag for an {@link AspectRatioFrameLayout}.
 */
public final class DataCollectionTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Not final because the layout branch of run clears it. The layout constructor leaves it at
     * false.
     */
    public boolean enabled;

    public DataCollectionTask(AppMeasurementHolder appMeasurementHolder, boolean enabled) {
        this.kind = 0;
        this.target = appMeasurementHolder;
        this.enabled = enabled;
    }

    public DataCollectionTask(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.kind = 1;
        this.target = aspectRatioFrameLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Captures the effective state before the default changes, so that a change caused
                // by the new default can be detected afterwards.
                boolean isDataCollectionEnabled = ((MeasurementCore) ((AppMeasurementHolder) this.target).core).isDataCollectionEnabled();
                MeasurementCore measurementCore = (MeasurementCore) ((AppMeasurementHolder) this.target).core;
                // A null default counts as disabled here and again on the later check.
                boolean wasDefaultEnabled = measurementCore.defaultDataCollectionEnabled != null && measurementCore.defaultDataCollectionEnabled.booleanValue();
                ((MeasurementCore) ((AppMeasurementHolder) this.target).core).defaultDataCollectionEnabled = Boolean.valueOf(this.enabled);
                // The new default is written either way. The debug message fires only when the
                // previous default already equalled the requested one. Example: a stored TRUE with
                // enabled true logs, and a stored null with enabled true does not.
                if (wasDefaultEnabled == this.enabled) {
                    MeasurementLogger measurementLogger = ((MeasurementCore) ((AppMeasurementHolder) this.target).core).logger;
                    MeasurementCore.checkInitialized(measurementLogger);
                    measurementLogger.debugLogger.logValue(Boolean.valueOf(this.enabled), "Default data collection state already set to");
                }
                // If the effective state moved, a warning is logged only when it now disagrees
                // with the new default. If it did not move, the warning is logged unconditionally
                // with the requested value and the earlier state. Example: enabled true with the
                // state false before and after logs (true, false).
                if (((MeasurementCore) ((AppMeasurementHolder) this.target).core).isDataCollectionEnabled() != isDataCollectionEnabled) {
                    boolean nowEnabled = ((MeasurementCore) ((AppMeasurementHolder) this.target).core).isDataCollectionEnabled();
                    MeasurementCore updatedCore = (MeasurementCore) ((AppMeasurementHolder) this.target).core;
                    boolean defaultEnabled = updatedCore.defaultDataCollectionEnabled != null && updatedCore.defaultDataCollectionEnabled.booleanValue();
                    if (nowEnabled != defaultEnabled) {
                        MeasurementLogger measurementLogger = ((MeasurementCore) ((AppMeasurementHolder) this.target).core).logger;
                        MeasurementCore.checkInitialized(measurementLogger);
                        measurementLogger.warningLogger.logValues("Default data collection is different than actual status", Boolean.valueOf(this.enabled), Boolean.valueOf(isDataCollectionEnabled));
                    }
                } else {
                    MeasurementLogger measurementLogger = ((MeasurementCore) ((AppMeasurementHolder) this.target).core).logger;
                    MeasurementCore.checkInitialized(measurementLogger);
                    measurementLogger.warningLogger.logValues("Default data collection is different than actual status", Boolean.valueOf(this.enabled), Boolean.valueOf(isDataCollectionEnabled));
                }
                ((AppMeasurementHolder) this.target).refresh();
                return;
            // Reached for kind 1. The constructors only ever set kind to 0 or 1.
            default:
                this.enabled = false;
                int i = AspectRatioFrameLayout.H;
                ((AspectRatioFrameLayout) this.target).getClass();
                return;
        }
    }
}
