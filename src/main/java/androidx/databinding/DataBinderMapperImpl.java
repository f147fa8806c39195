package androidx.databinding;

/** What the data-binding compiler writes for the app: the runtime's entry point to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welrora.gramin.DataBinderMapperImpl());
  }
}
