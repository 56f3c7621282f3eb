/*
 * Declares no members of its own; everything it has comes from Releasable.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.Releasable

interface CustomerDetailView : Releasable {
}
