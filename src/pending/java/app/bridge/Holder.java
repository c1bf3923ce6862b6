/*
 * Carries one ValueSupplier, which CallbackAdapter's Set constructor reads as delegate.
 */
package app.bridge;

import supply.ValueSupplier;

public final class Holder {
    public final ValueSupplier delegate;

    public Holder(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }
}
