package androidx.databinding;

/** Stands in for the mapper the data-binding compiler generates: DataBindingUtil loads it and it merges the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.ids.DataBinderMapperImpl());
  }
}
