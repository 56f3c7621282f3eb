/*
 * Declares an empty class with no members or behavior.
 */
package com.elvaren.orderhandler.bean.reponse.self

class Items {

}
