// Stands in for the Android-PickerView library's item interface (com.bigkoo.pickerview IPickerViewData),
// obfuscated here as g.d.a.l.a: the text a picker wheel shows for an item.
package g.d.a.l;

public interface a {
    String getPickerViewText();
}
