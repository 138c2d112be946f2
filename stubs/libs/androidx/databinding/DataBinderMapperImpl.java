package androidx.databinding;

/**
 * Stands in for the class the data binding compiler of Android's build generates (no such
 * compiler runs in this Maven build): DataBindingUtil loads it by name and it hands on to the
 * app's own mapper, com.elneto.esh.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elneto.esh.DataBinderMapperImpl());
    }
}
