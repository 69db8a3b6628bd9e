/* Stand-in for the class the data-binding compiler generates for the fenralia program (not a library): it has no
   instance binding adapters, so the component is empty. */
package androidx.databinding;

public interface DataBindingComponent {
}
