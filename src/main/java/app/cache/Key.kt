/*
 * Data-class cache key: two keys are equal only when both the Resources.Theme and the id are
 * equal.
 */
package app.cache

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val id: Int)
