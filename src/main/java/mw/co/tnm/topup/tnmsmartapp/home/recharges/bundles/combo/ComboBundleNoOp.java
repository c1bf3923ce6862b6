package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo;

/**
 * Stateless singleton implementation of {@link ComboBundleCallbacks}.
 */
public final class ComboBundleNoOp implements ComboBundleCallbacks {
        /**
         * Shared single instance. The class has no fields, so one object serves every caller.
         */
        public static final ComboBundleNoOp instance = new ComboBundleNoOp();
}
