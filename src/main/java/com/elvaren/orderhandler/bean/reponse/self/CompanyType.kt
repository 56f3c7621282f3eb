/*
 * Maps numeric or string company codes to enum constants, and returns ERROR for any code it does
 * not recognize.
 */
package com.elvaren.orderhandler.bean.reponse.self

enum class CompanyType(var value: Int, var desc: String) {

    TUXI(1, "兔喜生活"),
    YUNDA(2, "韵达"),
    ERROR(-1, "未知公司");

    companion object {
        fun getType(i: Int): CompanyType {
            return when (i) {
                1 -> TUXI
                2 -> YUNDA
                else -> ERROR
            }
        }

        /**
         * Text that is not a number, such as "abc", makes parseInt throw, which is caught and
         * gives ERROR, while "2" gives YUNDA.
         */
        fun getType(type: String): CompanyType {
            return try {
                getType(Integer.parseInt(type))
            } catch (e: Exception) {
                ERROR
            }
        }
    }


}
