// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler writes
// into the app: the merged mapper over the app's own com.dallevex.wolf.DataBinderMapperImpl, loaded
// by name as the runtime loads feature mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Reflection here; the generated class constructs the app's mapper directly.
        try {
            addMapper((DataBinderMapper) Class.forName("com.dallevex.wolf.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's DataBinderMapperImpl is not in the build", e);
        }
    }
}
