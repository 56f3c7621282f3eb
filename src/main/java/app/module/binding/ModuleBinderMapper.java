/*
 * Answers every data-binding lookup as having no match: no binding for any view or view array,
 * layout id 0 for any tag, and no name for any variable id.
 */
package app.module.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Mapper of the module dependency that app.ids.DataBinderMapperImpl collects; the module holds no data-binding layouts. */
public class ModuleBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Resource ids are never 0, so callers can tell this answer apart from a real layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
