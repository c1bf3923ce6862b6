package mw.co.tnm.topup.tnmsmartapp.data.models.yanga

import X5.b_2

import androidx.annotation.Keep

/**
 * Keys "Data" and "Voice" are capitalised, unlike every other key in these models.
 */
@Keep
data class Bundles(
    @field:b_2("Data")
    val data: List<Data>,
    @field:b_2("Voice")
    val voice: List<Voice>
)
