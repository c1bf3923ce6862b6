package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card

/**
 * The card details DebitCardViewModel publishes: the data of a DebitCardResponse.
 */
typealias CardData = mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card.Data
