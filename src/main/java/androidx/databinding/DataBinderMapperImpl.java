package androidx.databinding;

/**
 * The app's merged binding mapper that DataBindingUtil asks. It starts from the app module's
 * mapper, whose collectDependencies() brings in the platform, smart-location and base-adapters
 * mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenlabex.luminous.DataBinderMapperImpl());
  }
}
