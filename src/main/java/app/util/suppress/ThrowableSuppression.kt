/*
 * Looks up Throwable's addSuppressed method by reflection once, when the object is first used,
 * leaving null on runtimes that lack it.
 */
package app.util.suppress

import java.lang.reflect.Method

object ThrowableSuppression {
    @JvmField
    val addSuppressedMethod: Method?
    private val getSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
        }
        getSuppressedMethod = methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
