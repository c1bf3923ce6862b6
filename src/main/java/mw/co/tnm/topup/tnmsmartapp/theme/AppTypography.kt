package mw.co.tnm.topup.tnmsmartapp.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Builds one shared set of text styles at class load. Reading it forces AppColors to initialize
 * first.
 */
object AppTypography {
	private val bodyWeight = FontWeight.Normal
	private val titleWeight = FontWeight.Bold
	private val labelWeight = FontWeight.Light
	private val emphasisWeight = FontWeight.SemiBold

	// The app's two font families have no font files here, so both fall back to the default family.
	private val primaryFontFamily = FontFamily.Default
	private val secondaryFontFamily = FontFamily.Default
	private val defaultFontFamily = FontFamily.Default
	private val textColor = AppColors.outline

	val appTypography = Typography(
		displayLarge = TextStyle(color = textColor, fontSize = 14.sp, fontWeight = labelWeight, fontFamily = primaryFontFamily, letterSpacing = 0.5.sp, lineHeight = 24.sp),
		displayMedium = TextStyle(color = textColor, fontSize = 11.sp, fontWeight = labelWeight, fontFamily = primaryFontFamily, letterSpacing = 0.5.sp, lineHeight = 24.sp),
		headlineMedium = TextStyle(color = textColor, fontSize = 15.sp, fontWeight = bodyWeight, fontFamily = primaryFontFamily, letterSpacing = 0.5.sp, lineHeight = 24.sp),
		headlineSmall = TextStyle(fontSize = 11.sp, fontWeight = emphasisWeight, fontFamily = primaryFontFamily, letterSpacing = 0.5.sp, lineHeight = 24.sp),
		titleLarge = TextStyle(color = textColor, fontSize = 22.sp, fontWeight = titleWeight, fontFamily = secondaryFontFamily, letterSpacing = 0.sp, lineHeight = 28.sp),
		titleMedium = TextStyle(color = textColor, fontSize = 19.sp, fontWeight = titleWeight, fontFamily = secondaryFontFamily, letterSpacing = 0.sp, lineHeight = 28.sp),
		titleSmall = TextStyle(color = textColor, fontSize = 14.sp, fontWeight = emphasisWeight, fontFamily = secondaryFontFamily, letterSpacing = 0.sp, lineHeight = 24.sp),
		bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = bodyWeight, fontFamily = defaultFontFamily, letterSpacing = 0.5.sp, lineHeight = 24.sp),
		bodyMedium = TextStyle(color = textColor, fontSize = 14.sp, fontWeight = bodyWeight, fontFamily = secondaryFontFamily, letterSpacing = 0.sp, lineHeight = 24.sp),
		bodySmall = TextStyle(color = textColor, fontSize = 10.sp, fontWeight = labelWeight, fontFamily = primaryFontFamily, letterSpacing = 0.3.sp, lineHeight = 12.sp),
		labelLarge = TextStyle(color = textColor, fontSize = 15.sp, fontWeight = emphasisWeight, fontFamily = primaryFontFamily, letterSpacing = 0.3.sp, lineHeight = 24.sp),
		labelMedium = TextStyle(color = AppColors.scrim, fontSize = 11.sp, fontWeight = emphasisWeight, fontFamily = primaryFontFamily, letterSpacing = 0.5.sp, lineHeight = 24.sp),
		labelSmall = TextStyle(color = textColor, fontSize = 11.sp, fontWeight = bodyWeight, fontFamily = secondaryFontFamily, letterSpacing = 0.5.sp, lineHeight = 16.sp),
	)
}
