package mw.co.tnm.topup.tnmsmartapp.data.models.faqs

/**
 * A category of FAQs, one group of FaqExpandableAdapter.
 */
data class FAQData(val category: String, val faqs: List<Faqs>)
