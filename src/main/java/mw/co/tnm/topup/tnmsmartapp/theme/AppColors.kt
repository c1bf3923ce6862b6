package mw.co.tnm.topup.tnmsmartapp.theme

import androidx.compose.ui.graphics.Color

/**
 * Color constants fixed at class load. AppTypography reads outline and scrim, so loading it first
 * initializes this class.
 */
object AppColors {
	val primary = Color(0xFF44AD48)
	val onPrimary = Color(0xFFF5F7F6)
	val onPrimaryContainer = Color(0xFFFFFFFF)
	val primaryContainer = Color(0xFFF0F0F0)
	val tertiary = Color(0xFFBDFFBF)
	val red = Color(0xFFC22020)
	val tertiaryContainer = Color(0xFFFF9494)
	val error = Color(0xFFFFA500)
	val container = Color(0xFFE9E8E8)
	val info = Color(0xFF3983A3)
	val highlight = Color(0xFF1C274C)
	val outline = Color(0xFF555555)
	val outlineVariant = Color(0xFFF7DCDC)
	val scrim = Color(0xFF7F7F7F)
	val orange_deep = Color(0xFFBE7C00)
	val surfaceContainer = Color(0xFFD9D9D9)
	val background = Color(0xFFF2F2F2)
	val keyboardVariant = Color(0xFF727272)

	// Names the screens read beside the ones above.
	val primaryColor = primary
	// Same JVM getter name as primaryColor's, so it takes another.
	@get:JvmName("getPrimaryColorValue")
	val PrimaryColor = primary
	val buttonColor = primary
	val HighlightColor = highlight
	val heading = highlight
	val textColor = outline
	val itemText = outline
	val muted = keyboardVariant
	val grey = scrim
	val HintColor = scrim
	val border = surfaceContainer
	val headerBackground = surfaceContainer
	val indexBackground = primaryContainer
	val inverseOnSurface = background
	val surface = highlight
	val White = Color.White
	val White80 = Color.White.copy(alpha = 0.8f)
	val black = Color.Black
	val backdrop = Color.Black.copy(alpha = 0.4f)
}
