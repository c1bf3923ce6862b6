/*
 * Defines named long values as static finals, each set once in a static initializer from the
 * result of y_2.c on a long literal. AppTypography reads two of them, outline and scrim, when it
 * builds its text styles.
 */
package mw.co.tnm.topup.tnmsmartapp.theme;

import androidx.compose.ui.graphics.y_2;

public abstract class AppColors {
    /**
     * All of these are blank finals, so each must be assigned exactly once in the static block
     * below; adding a field without an assignment there will not compile.
     */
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
        // The block runs once, on the first use of the class, for example when AppTypography reads
        // outline, so the fields are all set before any reader sees them.
        y_2.c(4291869951L);
        y_2.c(4291609308L);
        y_2.c(4293900488L);
        y_2.c(4284895396L);
        y_2.c(4284636017L);
        y_2.c(4286403168L);
        primary = y_2.c(4282690888L);
        onPrimary = y_2.c(4294309878L);
        onPrimaryContainer = y_2.c(4294967295L);
        primaryContainer = y_2.c(4293980400L);
        tertiary = y_2.c(4290641855L);
        y_2.c(4290912288L);
        tertiaryContainer = y_2.c(4294939796L);
        y_2.c(4293806923L);
        error = y_2.c(4294944000L);
        y_2.c(4293519592L);
        y_2.c(4282231723L);
        y_2.c(4294243446L);
        info = y_2.c(4281959331L);
        y_2.c(4280035148L);
        outline = y_2.c(4283782485L);
        outlineVariant = y_2.c(4294434012L);
        scrim = y_2.c(4286545791L);
        y_2.c(4290673664L);
        surfaceContainer = y_2.c(4292467161L);
        y_2.c(4294111986L);
        keyboardVariant = y_2.c(4285690482L);
    }
}
