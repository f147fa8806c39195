package androidx.databinding;

/** What the data-binding compiler writes for the app: no binding adapters are declared, so it is empty. */
public interface DataBindingComponent {
}
