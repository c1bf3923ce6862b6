package mw.co.tnm.topup.tnmsmartapp.commoncomponents

// Content type of a filtered suggestion row: none.
object DefaultContentTypeFirst : (Any?) -> Any? {
    /**
     * Every row gets null, so no row is told apart by type.
     */
    override fun invoke(item: Any?): Any? = null
}
