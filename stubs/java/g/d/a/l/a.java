// Stands in for the Android-PickerView library's item interface, obfuscated here as g.d.a.l.a: the
// same type as com.bigkoo.pickerview.model.IPickerViewData, whose text a picker wheel shows.
package g.d.a.l;

import com.bigkoo.pickerview.model.IPickerViewData;

public interface a extends IPickerViewData {
}
