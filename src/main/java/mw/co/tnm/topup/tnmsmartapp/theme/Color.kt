package mw.co.tnm.topup.tnmsmartapp.theme

import androidx.compose.ui.graphics.Color

// Colours the screens import one by one.
val primary = AppColors.primary
val mainColor = AppColors.primary
val txtPrimary = AppColors.highlight
val textColor = AppColors.outline
val ticket = AppColors.highlight
val dividerColor = AppColors.container
val colorRed = AppColors.red
val amountColor = AppColors.primary
val TabBorderColor = AppColors.container
val SubCategoryTitleColor = AppColors.highlight
val Gray = Color.Gray
val VeryLightGrey = AppColors.background
val BalanceTitleColor = AppColors.onPrimary
val Gray200 = Color(0xFFEEEEEE)
