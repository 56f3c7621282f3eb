/*
 * Resolves a carrier name to a relative template logo image path by matching keywords against the
 * name. The one companion function builds a keyword-to-path table, tests the keywords one at a
 * time in a fixed order, and returns the path for the first keyword the name contains, or an empty
 * string if none match.
 */
package com.brirafen.admin.utils.shelf

class ExpressLogo {

    companion object {
      /**
       * Callable without an instance. The name only has to contain a keyword, so a longer full
       * company name still matches.
       */
      fun resolveLogoPath( expressCompanyName:String):String {
            // Rebuilt on every call and read only by the branch chain below.
            val expressCompanyMaps: MutableMap<String, String?> = HashMap()
            expressCompanyMaps["百世"] = "template/bestlogo.png"
            expressCompanyMaps["邮政"] = "template/cplogo.png"
            expressCompanyMaps["EMS"] = "template/emslogo.png"
            expressCompanyMaps["极兔"] = "template/jtlogo.png"
            expressCompanyMaps["顺丰"] = "template/sflogo.png"
            expressCompanyMaps["申通"] = "template/stlogo.png"
            expressCompanyMaps["天天"] = "template/ttlogo.png"
            expressCompanyMaps["韵达"] = "template/ydlogo.png"
            expressCompanyMaps["圆通速递"] = "template/ytlogo.png"
            expressCompanyMaps["中通速递"] = "template/ztlogo.png"
            expressCompanyMaps["中通快递"] = "template/ztlogo1.png"
            expressCompanyMaps["德邦"] = "template/dbkdlogo.png"
            expressCompanyMaps["苏宁"] = "template/snsdlogo.png"
            expressCompanyMaps["优速"] = "template/yskdlogo.png"
            expressCompanyMaps["京东"] = "template/jdlogo.png"
            expressCompanyMaps["递管家"] = "template/dgjlogo.png"

            // Stays empty when no keyword occurs in the name, including for an empty input, so the
            // result is never null.
            var logoPath=""
            // The first keyword found wins: a name containing both the second and third keywords
            // gets the second keyword's logo.
            if (expressCompanyName.contains("百世")) {
                logoPath= expressCompanyMaps["百世"].toString()
            } else if (expressCompanyName.contains("邮政")) {
                logoPath= expressCompanyMaps["邮政"].toString()
            } else if (expressCompanyName.contains("EMS")) {
                logoPath= expressCompanyMaps["EMS"].toString()
            } else if (expressCompanyName.contains("极兔")) {
                logoPath= expressCompanyMaps["极兔"].toString()
            } else if (expressCompanyName.contains("顺丰")) {
                logoPath= expressCompanyMaps["顺丰"].toString()
            } else if (expressCompanyName.contains("申通")) {
                logoPath= expressCompanyMaps["申通"].toString()
            } else if (expressCompanyName.contains("天天")) {
                logoPath= expressCompanyMaps["天天"].toString()
            } else if (expressCompanyName.contains("韵达")) {
                logoPath= expressCompanyMaps["韵达"].toString()
            } else if (expressCompanyName.contains("圆通速递")) {
                logoPath= expressCompanyMaps["圆通速递"].toString()
            } else if (expressCompanyName.contains("中通速递")) {
                // These two keywords share their first two characters but map to different files,
                // so only a name containing a full keyword reaches either branch.
                logoPath= expressCompanyMaps["中通速递"].toString()
            } else if (expressCompanyName.contains("中通快递")) {
                logoPath= expressCompanyMaps["中通快递"].toString()
            } else if (expressCompanyName.contains("德邦")) {
                logoPath= expressCompanyMaps["德邦"].toString()
            } else if (expressCompanyName.contains("苏宁")) {
                logoPath= expressCompanyMaps["苏宁"].toString()
            } else if (expressCompanyName.contains("优速")) {
                logoPath= expressCompanyMaps["优速"].toString()
            } else if (expressCompanyName.contains("京东")) {
                logoPath= expressCompanyMaps["京东"].toString()
            } else if (expressCompanyName.contains("递管家")) {
                logoPath= expressCompanyMaps["递管家"].toString()
            }

            return logoPath
        }
    }
}
