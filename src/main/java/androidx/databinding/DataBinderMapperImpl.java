package androidx.databinding;

/**
 * Written by hand where a Gradle build would generate it: the mapper DataBindingUtil starts from,
 * joining the app's mapper, which in turn collects those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app module's mapper is added by its package name.
        addMapper("com.daltato.bidding");
    }
}
