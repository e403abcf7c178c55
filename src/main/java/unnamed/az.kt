/*
 * Holds configuration values fixed at construction: the init block copies constructor arguments
 * into single-letter public fields in parameter order, so a holds isEnabled, b nuxEnabled, c
 * featureFlags, and so on through m holding userAgent. The nested class a pairs two nullable
 * strings, and d nests those pairs under two levels of string keys.
 */
package unnamed

import java.util.EnumSet
import org.json.JSONArray

class az(isEnabled: Boolean, nuxContent: String?, nuxEnabled: Int, featureFlags: EnumSet<FeatureFlag>, dialogSettingsMap: Map<String, Map<String, a>>, noOp: Boolean, configType: ConfigType, smartLoginOptions: String?, smartLoginBookmarkIconURL: String?, implicitLoggingEnabled: Boolean, automaticLoggingEnabled: Boolean, variousDialogs: JSONArray, appId: String?, appName: String?, token: String?, userAgent: String?) {
    /**
     * Holds two nullable strings; instances appear as inner map values of d.
     */
    class a(@JvmField val a: String?, @JvmField val b: String?)

    @JvmField
    val a: Boolean
    @JvmField
    val b: Int
    @JvmField
    val c: EnumSet<FeatureFlag>
    /**
     * Outer map keyed by string, each value an inner map from string to an a pair.
     */
    @JvmField
    val d: Map<String, Map<String, a>>
    @JvmField
    val e: Boolean
    @JvmField
    val f: ConfigType
    @JvmField
    val g: Boolean
    @JvmField
    val h: Boolean
    @JvmField
    val i: JSONArray
    @JvmField
    val j: String?
    @JvmField
    val k: String?
    @JvmField
    val l: String?
    @JvmField
    val m: String?

    init {
        a = isEnabled
        b = nuxEnabled
        c = featureFlags
        d = dialogSettingsMap
        e = noOp
        f = configType
        g = implicitLoggingEnabled
        h = automaticLoggingEnabled
        i = variousDialogs
        j = appId
        k = appName
        l = token
        m = userAgent
    }
}
