package app.util.suppress

import app.report.DefaultReporter
import app.report.Reporter

open class SuppressedExceptionAdder {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the method was not found.
        ThrowableSuppression.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Open so that subclasses can supply another Reporter.
     */
    open fun createReporter(): Reporter = DefaultReporter()
}
