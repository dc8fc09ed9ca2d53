package android.databinding;

/**
 * The binding component that the data binding compiler generates for an app. Every binding
 * adapter of this app is static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
