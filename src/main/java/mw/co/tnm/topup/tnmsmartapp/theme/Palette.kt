package mw.co.tnm.topup.tnmsmartapp.theme

// Kept apart from Color.kt: TextColor and Primary would clash there with textColor and primary on the JVM.
val TextColor = AppColors.outline
val Primary = AppColors.primary
// The smile bundle card's border (SmileBundleItem), the container tone its twin BundleItem draws.
val Purple100 = AppColors.container
