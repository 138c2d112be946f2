package androidx.databinding;

/**
 * Stands in for the interface the data binding compiler of Android's build generates: the app's
 * layouts use no binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
