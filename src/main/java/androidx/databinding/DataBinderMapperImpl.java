package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it adds the app's mapper, which collects the
 * module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.priromex.DataBinderMapperImpl());
  }
}
