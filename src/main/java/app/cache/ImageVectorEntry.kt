package app.cache

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs an [ImageVector] with its config flags.
 */
data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
