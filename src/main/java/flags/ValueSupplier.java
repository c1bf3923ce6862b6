/*
 * Supplies one value on demand, with no arguments; callers cast the result.
 */
package flags;

public interface ValueSupplier {
    Object get();
}
