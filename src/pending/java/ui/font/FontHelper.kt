/*
 * Bundles several unrelated callbacks in one class: mapping a numeric weight to a system
 * sans-serif family, Jackson-style subtype collection, piecewise-linear interpolation, line paths,
 * a map factory and pass-through or no-op hooks. The kind field, fixed at construction, affects
 * only construct(). Every typeface method funnels through createTypeface, which n() calls up to
 * three times to see whether a named family resolved to anything beyond the defaults.
 */
package ui.font

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface

import androidx.camera.core.impl.X_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.font.w_2
import androidx.compose.ui.text.font.x
import androidx.compose.ui.text.font.y_2

import cache.BitmapMemoryCache
import cache.CachedBitmap

import coil.memory.MemoryCache.Key

import com.google.gson.internal.ObjectConstructor

import function.MapFunction

import helper.BoundHelper

import introspect.AnnotatedProperty
import introspect.AnnotatedType

import jsontype.NamedTypeRef

import modules.ModuleVersionSource
import modules.ModuleVersions

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentSkipListMap

// One class serves several small callbacks; kind selects what construct() builds
open class FontHelper(@JvmField val kind: Int) : MapFunction, androidx.camera.core.impl.m_2, x,
    ObjectConstructor<Any>, BitmapMemoryCache, ModuleVersionSource {

    /**
     * Ignores its argument and uses kind 17.
     */
    constructor(flag: Boolean) : this(17)

    override fun d(): androidx.camera.core.impl.v_2? {
        return null
    }

    override fun i(): Rect? {
        return Rect()
    }

    open fun createHelper(): BoundHelper {
        return BoundHelper(this)
    }

    override fun n(
        pathName: w_2,
        weight: v_2,
        fontWeight: Int
    ): Typeface? {
        // pathName is not inspected; weight.a in hundreds picks the family: 500 / 100 = 5 gives
        // sans-serif-medium, and by integer division 199 still gives 1, thin.
        return when (pathName) {
            else -> when(weight.a / 100) {
                in 0..1 -> "sans-serif-thin"
                in 2..3 -> "sans-serif-light"
                4 -> "sans-serif"
                5 -> "sans-serif-medium"
                in 6..7 -> "sans-serif"
                in 8..10 -> "sans-serif-black"
                else -> "sans-serif"
            }
        }.let { name -> if (name.isNotEmpty()) {
            // Every name in the table is non-empty, so this branch always runs; if the result
            // equals either default, the elvis falls back to plain sans-serif.
            val original = createTypeface(
                name,
                weight,
                fontWeight
            )
            val base = Typeface.create(
                Typeface.DEFAULT,
                y_2.d(fontWeight, weight)
            )
            // Only a typeface that differs from the plain defaults counts as found
            when {
                original == base -> null
                original == createTypeface(
                    null,
                    weight,
                    fontWeight
                ) -> null
                else -> original
            }
        } else { null }
        } ?: createTypeface(
            "sans-serif",
            weight,
            fontWeight
        )
    }

    override fun x(
        fontWeight: Int,
        weight: v_2
    ): Typeface? {
        return createTypeface(
            null,
            weight,
            fontWeight
        )
    }

    open fun measureScale(x: Float, y: Float): Float {
        return 1.0f
    }

    companion object {
        /**
         * lateinit, so reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: FontHelper

        /**
         * Adds classRef and, recursively, every ref ann.J lists for the type. An already present
         * key stops the descent, which ends recursion on repeated types; a named ref then replaces
         * a stored value whose name is null.
         */
        @JvmStatic
        fun collectSubtypes(type: AnnotatedType,
                            classRef: NamedTypeRef,
                            config: org.codehaus.jackson.map.p_2,
                            ann: org.codehaus.jackson.map.d_2,
                            subtypes: HashMap<NamedTypeRef, NamedTypeRef>
        ) {
            var classRef = classRef
            if (classRef.name == null) {
                val name = ann.L(type)
                if (name != null) {
                    classRef =
                        NamedTypeRef(classRef.type, name)
                }
            }
            if (subtypes.containsKey(classRef)) {
                if (classRef.name == null) {
                    return
                }
                val prev = subtypes[classRef]
                if (prev!!.name == null) {
                    subtypes[classRef] = classRef
                }
                return
            }
            subtypes[classRef] = classRef

            // A null result means no further refs to visit; a non-null one is cast to an ArrayList
            // of NamedTypeRef.
            val st = ann.J(type)
            if (st != null) {
                val _st = st as ArrayList<*>
                if (!_st.isEmpty()) {
                    for (subtypeId in _st as ArrayList<NamedTypeRef>) {
                        val cls = subtypeId.type
                        val subtype: AnnotatedType = AnnotatedType.construct(
                            cls,
                            ann,
                            config
                        )
                        var classRef = subtypeId
                        // Unlike the root ref, a child's unnamed ref takes ann.L's result even
                        // when it is null.
                        if (classRef.name == null) {
                            val name = ann.L(subtype)
                            classRef = NamedTypeRef(
                                classRef.type,
                                name
                            )
                        }
                        collectSubtypes(
                            subtype,
                            classRef,
                            config,
                            ann,
                            subtypes
                        )
                    }
                }
            }
        }

        /**
         * Maps |v| through ascending, non-empty breakpoints arr1 to arr2 and reapplies v's sign.
         * With arr1 = [1, 2, 4] and arr2 = [10, 20, 40], v = -3 gives binarySearch -3, endIndex 1,
         * proportion (3 - 2) / (4 - 2) = 0.5, result -30.
         */
        @JvmStatic
        fun interpolate(v: Float, arr1: FloatArray, arr2: FloatArray): Float {
            val sign = java.lang.Float.signum(v)
            val absV = Math.abs(v)
            val position = Arrays.binarySearch(arr1, absV)

            if (position >= 0) {
                return sign * arr2[position]
            }

            // Insertion point minus one: the last breakpoint below absV, or -1 below arr1[0].
            val endIndex = -(position + 1) - 1
            // Past the last breakpoint the final ratio is extrapolated through the origin: v = 8
            // gives 40 / 4 * 8 = 80.
            if (endIndex >= arr1.size - 1) {
                val lastValue = arr1[arr1.size - 1]
                return if (lastValue != 0f) arr2[arr1.size - 1] / lastValue * v else 0f
            }

            val startValue: Float
            val endValue: Float
            val startPosition: Float
            val endPosition: Float

            // Below the first breakpoint the segment starts at zero, so v = 0.5 gives 5.
            if (endIndex == -1) {
                startValue = 0f
                endValue = arr1[0]
                startPosition = 0f
                endPosition = arr2[0]
            } else {
                startValue = arr1[endIndex]
                endValue = arr1[endIndex + 1]
                startPosition = arr2[endIndex]
                endPosition = arr2[endIndex + 1]
            }

            // Equal breakpoints would divide by zero, so the segment's start value is used.
            var proportion = if (startValue == endValue) {
                0f
            } else {
                (absV - startValue) / (endValue - startValue)
            }
            proportion = Math.max(0f, Math.min(1f, proportion))

            return sign * (startPosition + (endPosition - startPosition) * proportion)
        }

        /**
         * Seeds the shared map from ann.J for the property, then adds the raw type under an
         * unnamed ref, so a ref found twice is stored once; the list follows HashMap order.
         */
        @JvmStatic
        fun findSubtypes(
            d: AnnotatedProperty,
            config: org.codehaus.jackson.map.p_2,
            ann: org.codehaus.jackson.map.d_2
        ): ArrayList<NamedTypeRef> {
            val subtypes = HashMap<NamedTypeRef, NamedTypeRef>()
            val st = ann.J(d)

            if (st != null) {
                for (a in st as ArrayList<NamedTypeRef>) {
                    val t: AnnotatedType = AnnotatedType.construct(a.type, ann, config)
                    collectSubtypes(t, a, config, ann, subtypes)
                }
            }

            val rootType: AnnotatedType = AnnotatedType.construct(d.getRawType(), ann, config)
            val ref = NamedTypeRef(d.getRawType(), null)
            collectSubtypes(rootType, ref, config, ann, subtypes)
            return ArrayList(subtypes.values)
        }

        @JvmStatic
        fun createTypeface(provider: String?, weight: v_2, fontWeight: Int): Typeface {
            // DEFAULT only when r_2.a(fontWeight, 0) holds, weight is v_2.M and no family is
            // given; otherwise y_2.d's style applies to the named or the default family.
            val result: Typeface = if (androidx.compose.ui.text.font.r_2.a(fontWeight, 0) && weight == v_2.M && (provider == null || provider.isEmpty())) {
                Typeface.DEFAULT
            } else {
                val typerFace = y_2.d(fontWeight, weight)
                if (provider != null && provider.isNotEmpty()) {
                    Typeface.create(provider, typerFace)
                } else {
                    Typeface.defaultFromStyle(typerFace)
                }
            }
            return result
        }

        @JvmStatic
        fun createLinePath(minX: Float, minY: Float, maxX: Float, maxY: Float): Path {
            val path = Path()
            path.moveTo(minX, minY)
            path.lineTo(maxX, maxY)
            return path
        }
    }

    override fun construct(): Any {
        // kind 11 gives an insertion-ordered LinkedHashMap; every other kind, including 17, gives
        // a ConcurrentSkipListMap.
        return when (kind) {
            11 -> LinkedHashMap<Any, Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    /**
     * Lookups always miss while set and trimMemory do nothing, so this cache never holds a bitmap.
     */
    override fun get(key: Key?): CachedBitmap? {
        return null
    }

    override fun apply(input: Any?): Any? {
        return input
    }

    override fun b(cameraState: X_2?) {
    }

    override fun c(expectedState: Int) {
    }

    override fun f() {
    }

    override fun set(
        key: Key?,
        saveQuirks: Bitmap?,
        data1: Map<String, Any>?,
        data2: Int
    ) {
    }

    /**
     * Both version queries pass their arguments unchanged to ModuleVersions.
     */
    override fun getLocalVersion(context: Context?, moduleId: String?): Int {
        return ModuleVersions.getLocalVersion(context, moduleId)
    }
    override fun h(config: androidx.camera.core.impl.v_2?) {
    }
    override fun getRemoteVersion(
        context: Context?,
        Configuration: String?,
        flag: Boolean
    ): Int {
        return ModuleVersions.getRemoteVersion(context, Configuration, flag)
    }
    override fun trimMemory(data: Int) {
    }
}
