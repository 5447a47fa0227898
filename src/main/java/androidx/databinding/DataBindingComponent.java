package androidx.databinding;

/**
 * Written by hand where a Gradle build would generate it: the app's binding adapters are all
 * static, so the component has no members.
 */
public interface DataBindingComponent {
}
