package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens


// Every list item shares the same (null) content type.
object EventDataContentType : Function1<Any?, Any?> {
    /**
     * The argument is ignored, so the result never depends on the item.
     */
    override fun invoke(p1: Any?): Any? = null
}
