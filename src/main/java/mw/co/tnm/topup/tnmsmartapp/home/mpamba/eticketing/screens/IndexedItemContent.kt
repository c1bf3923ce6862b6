/*
 * Maps a list index to a content type by passing the EventData at that index to the wrapped
 * function.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventData

class IndexedItemContent(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<EventData>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
