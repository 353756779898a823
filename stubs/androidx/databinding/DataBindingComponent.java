/* Stand-in for the data binding runtime, which no registry serves: see ViewDataBinding. */
package androidx.databinding;

public interface DataBindingComponent {
}
