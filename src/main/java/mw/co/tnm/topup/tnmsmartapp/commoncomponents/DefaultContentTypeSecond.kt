package mw.co.tnm.topup.tnmsmartapp.commoncomponents

// Content type of an unfiltered suggestion row: none.
object DefaultContentTypeSecond : (Any?) -> Any? {
    /**
     * Every row gets null, matching the filtered rows.
     */
    override fun invoke(it: Any?): Any? = null
}
