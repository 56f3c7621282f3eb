/*
 * Marker model contract with no methods of its own, adding nothing beyond Releasable.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.Releasable;

public interface BoxModelBase extends Releasable {
}
