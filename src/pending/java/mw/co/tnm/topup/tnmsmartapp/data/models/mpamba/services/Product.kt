package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import X5.b_2
import androidx.annotation.Keep

@Keep
data class Product(
    @b_2("biller_id")
    val billerId: Int,
    @b_2("command_id")
    val commandId: String,
    @b_2("created_at")
    val createdAt: String,
    @b_2("factory_class")
    val factoryClass: String,
    @b_2("form_fields")
    val formFields: List<FormField>,
    @b_2("id")
    val id: Int,
    @b_2("identifier")
    val identifier: String,
    @b_2("identifier_type")
    val identifierType: Int,
    @b_2("name")
    val name: String,
    @b_2("packages")
    val packages: List<Package>,
    @b_2("updated_at")
    val updatedAt: String,
    @b_2("biller")
    val biller: Biller,
)
