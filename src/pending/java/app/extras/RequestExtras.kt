/*
 * Creation extras whose map starts with every entry of initialExtras.
 */
package app.extras

class RequestExtras @JvmOverloads constructor(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }
}
