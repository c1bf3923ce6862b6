package mw.co.tnm.topup.tnmsmartapp.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Color constants fixed at class load. AppTypography reads outline and scrim, so loading it first
 * initializes this class.
 */
public abstract class AppColors {
    public static final long primary;
    public static final long onPrimary;
    public static final long onPrimaryContainer;
    public static final long primaryContainer;
    public static final long tertiary;
    public static final long tertiaryContainer;
    public static final long error;
    public static final long info;
    public static final long outline;
    public static final long outlineVariant;
    public static final long scrim;
    public static final long surfaceContainer;
    public static final long keyboardVariant;

    static {
        // The results of these unassigned calls are discarded; only calls whose result is stored
        // feed the public fields.
        ColorKt.Color(4291869951L);
        ColorKt.Color(4291609308L);
        ColorKt.Color(4293900488L);
        ColorKt.Color(4284895396L);
        ColorKt.Color(4284636017L);
        ColorKt.Color(4286403168L);
        // Each final static field must be assigned exactly once in this block.
        primary = ColorKt.Color(4282690888L);
        onPrimary = ColorKt.Color(4294309878L);
        onPrimaryContainer = ColorKt.Color(4294967295L);
        primaryContainer = ColorKt.Color(4293980400L);
        tertiary = ColorKt.Color(4290641855L);
        ColorKt.Color(4290912288L);
        tertiaryContainer = ColorKt.Color(4294939796L);
        ColorKt.Color(4293806923L);
        error = ColorKt.Color(4294944000L);
        ColorKt.Color(4293519592L);
        ColorKt.Color(4282231723L);
        ColorKt.Color(4294243446L);
        info = ColorKt.Color(4281959331L);
        ColorKt.Color(4280035148L);
        outline = ColorKt.Color(4283782485L);
        outlineVariant = ColorKt.Color(4294434012L);
        scrim = ColorKt.Color(4286545791L);
        ColorKt.Color(4290673664L);
        surfaceContainer = ColorKt.Color(4292467161L);
        ColorKt.Color(4294111986L);
        keyboardVariant = ColorKt.Color(4285690482L);
    }
}
