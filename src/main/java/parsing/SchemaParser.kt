package parsing

import org.json.JSONObject

/**
 * Field checks for the JSON point lists that DataCollection turns into Avro records.
 */
object SchemaParser {

    /**
     * True when [json] holds [field]. With [notNull], a field holding JSON null does not count.
     * [source] is the caller's label for the object being read.
     */
    @JvmStatic
    fun hasField(json: JSONObject, source: String, field: String, notNull: Boolean): Boolean {
        if (!json.has(field)) return false
        return !(notNull && json.isNull(field))
    }
}
