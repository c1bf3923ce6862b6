package mw.co.tnm.topup.tnmsmartapp.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

// The app's colours (AppColors) and text styles (AppTypography) under one Material theme.
private val appColorScheme = lightColorScheme(
	primary = AppColors.primary,
	onPrimary = AppColors.onPrimary,
	primaryContainer = AppColors.primaryContainer,
	onPrimaryContainer = AppColors.onPrimaryContainer,
	tertiary = AppColors.tertiary,
	tertiaryContainer = AppColors.tertiaryContainer,
	error = AppColors.error,
	outline = AppColors.outline,
	outlineVariant = AppColors.outlineVariant,
	scrim = AppColors.scrim,
	surfaceContainer = AppColors.surfaceContainer,
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
	MaterialTheme(colorScheme = appColorScheme, typography = AppTypography.appTypography, content = content)
}
