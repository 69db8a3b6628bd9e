package androidx.databinding;

/**
 * The app's binding component (normally generated): the code has no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
