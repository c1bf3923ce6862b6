/*
 * Builds one static appTypography value at class load from two font families and thirteen text
 * styles built with x. Each style takes a colour, a number from y3_2.b, a weight, a family, a y3_2
 * spacing value and a second y3_2.b value. Most styles take AppColors.outline as colour, one takes
 * AppColors.scrim and two take 0L.
 */
package mw.co.tnm.topup.tnmsmartapp.theme;

import androidx.compose.material3.X0_2;
import androidx.compose.ui.text.font.h;
import androidx.compose.ui.text.font.j_2;
import androidx.compose.ui.text.font.o_2;
import androidx.compose.ui.text.font.v_2;
import androidx.compose.ui.text.font.y_2;
import androidx.compose.ui.text.x;

import com.google.android.gms.internal.mlkit_vision_common.y3_2;

import kotlin.collections.l_2;

public abstract class AppTypography {
    
    /**
     * Set once in the static block; because it reads AppColors fields, AppColors is initialized
     * before this block finishes.
     */
    public static final X0_2 appTypography;

    static {
        // bodyWeight and titleWeight appear in both families; labelWeight appears only in the
        // secondary family and the three label styles, and emphasisWeight in no family.
        v_2 bodyWeight = v_2.M;
        v_2 titleWeight = v_2.Y;
        // The primary family pairs two integers with the body and title weights; the secondary
        // family below pairs three, adding labelWeight.
        o_2 primaryFontFamily = new o_2(l_2.a(new j_2[] {y_2.a(2131296256, bodyWeight), y_2.a(2131296257, titleWeight)}));
        v_2 labelWeight = v_2.L;
        o_2 secondaryFontFamily = new o_2(l_2.a(new j_2[] {y_2.a(2131296261, bodyWeight), y_2.a(2131296262, titleWeight), y_2.a(2131296264, labelWeight)}));
        h defaultFontFamily = androidx.compose.ui.text.font.l_2.a;
        // defaultBody16 and defaultEmphasis11 pass 0L where the other styles pass a colour field,
        // and only defaultBody16 uses defaultFontFamily.
        x defaultBody16 = new x(0L, y3_2.b(16), bodyWeight, defaultFontFamily, y3_2.a(0.5), y3_2.b(24), 16645977);
        v_2 emphasisWeight = v_2.X;
        x defaultEmphasis11 = new x(0L, y3_2.b(11), emphasisWeight, primaryFontFamily, y3_2.a(0.5), y3_2.b(24), 16645977);
        // Ten of the thirteen styles take this value; accentEmphasis11 takes scrim instead.
        long textColor = AppColors.outline;
        x body15 = new x(textColor, y3_2.b(15), bodyWeight, primaryFontFamily, y3_2.a(0.5), y3_2.b(24), 16645976);
        // Most secondary-family styles pass y3_2.b(0) where primary-family styles pass y3_2.a with
        // a fraction; secondaryBody11 keeps y3_2.a(0.5).
        x secondaryBody14 = new x(textColor, y3_2.b(14), bodyWeight, secondaryFontFamily, y3_2.b(0), y3_2.b(24), 16645976);
        x secondaryEmphasis14 = new x(textColor, y3_2.b(14), emphasisWeight, secondaryFontFamily, y3_2.b(0), y3_2.b(24), 16645976);
        // The two title styles pass 28 as their last y3_2.b value, where most styles pass 24;
        // label10 passes 12 and secondaryBody11 passes 16.
        x secondaryTitle22 = new x(textColor, y3_2.b(22), titleWeight, secondaryFontFamily, y3_2.b(0), y3_2.b(28), 16645976);
        x secondaryTitle19 = new x(textColor, y3_2.b(19), titleWeight, secondaryFontFamily, y3_2.b(0), y3_2.b(28), 16645976);
        x secondaryBody11 = new x(textColor, y3_2.b(11), bodyWeight, secondaryFontFamily, y3_2.a(0.5), y3_2.b(16), 16645976);
        x accentEmphasis11 = new x(AppColors.scrim, y3_2.b(11), emphasisWeight, primaryFontFamily, y3_2.a(0.5), y3_2.b(24), 16645976);
        x emphasis15 = new x(textColor, y3_2.b(15), emphasisWeight, primaryFontFamily, y3_2.a(0.3), y3_2.b(24), 16645976);
        x label10 = new x(textColor, y3_2.b(10), labelWeight, primaryFontFamily, y3_2.a(0.3), y3_2.b(12), 16645976);
        x label11 = new x(textColor, y3_2.b(11), labelWeight, primaryFontFamily, y3_2.a(0.5), y3_2.b(24), 16645976);
        x label14 = new x(textColor, y3_2.b(14), labelWeight, primaryFontFamily, y3_2.a(0.5), y3_2.b(24), 16645976);
        // Arguments are positional and all share the type x, so swapping two styles still compiles
        // but moves each into a different slot.
        appTypography = new X0_2(label14, label11, body15, defaultEmphasis11, secondaryTitle22, secondaryTitle19, secondaryEmphasis14, defaultBody16, secondaryBody14, label10, emphasis15, accentEmphasis11, secondaryBody11, 12);
    }
}
