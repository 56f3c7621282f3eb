package androidx.databinding;

/** Stands in for the interface the data-binding compiler generates; the app declares no component adapters. */
public interface DataBindingComponent {
}
