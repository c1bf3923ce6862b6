package mw.co.tnm.topup.tnmsmartapp.data.models.statements

import X5.b_2

import androidx.annotation.Keep

/**
 * Colours and link are plain strings with no validation here, so convert them where they are used.
 */
@Keep
data class Statement(
    @b_2("amount")
    val amount: String,
    @b_2("date")
    val date: String,
    @b_2("details")
    val details: String,
    @b_2("link")
    val link: String,
    @b_2("type")
    val type: String,
    @b_2("bg_color")
    val bgColor: String,
    @b_2("text_color")
    val textColor: String
)
