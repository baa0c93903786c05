// Stand-in for the AndroidX data-binding runtime, which is not served: the component type the bindings pass along.
package androidx.databinding;

public interface DataBindingComponent {
}
