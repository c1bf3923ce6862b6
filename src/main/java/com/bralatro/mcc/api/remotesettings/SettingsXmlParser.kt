package com.bralatro.mcc.api.remotesettings

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader
import java.util.Hashtable
import java.util.Locale

/**
 * Reads the settings server's answer to the <keys> request of MccServiceRemoteSettings:
 * <settings><setting><key>mccapi/name</key><value>text</value></setting>...</settings>.
 * A setting without <value> keeps a null value. A setting of list type (getSettingsOfListType)
 * may carry several <value> elements, joined by commas; for the others the last value counts.
 */
class SettingsXmlParser {

    fun parse(xmlData: String): Hashtable<String, Setting> {
        val settings = Hashtable<String, Setting>()
        val listKeys = MccServiceRemoteSettings.getSettingsOfListType().map { it.lowercase(Locale.US) }
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xmlData))

        var key: String? = null
        var values = ArrayList<String>()
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "setting" -> {
                        key = null
                        values = ArrayList()
                    }
                    "key" -> key = parser.nextText().trim()
                    "value" -> values.add(parser.nextText())
                }
            } else if (event == XmlPullParser.END_TAG && parser.name == "setting") {
                val name = key
                if (!name.isNullOrEmpty()) {
                    val value = when {
                        values.isEmpty() -> null
                        name.lowercase(Locale.US) in listKeys -> values.joinToString(",")
                        else -> values.last()
                    }
                    settings[name] = Setting(name, value)
                }
            }
            event = parser.next()
        }
        return settings
    }
}
