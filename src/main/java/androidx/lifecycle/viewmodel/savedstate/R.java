package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    private R() {}

    @SuppressWarnings("unused")
    public static final class id {
        private id() {}
        public static final int view_tree_saved_state_registry_owner = 0x7f0908a1;
        public static final int view_tree_view_model_store_owner = 0x7f0908a2;
    }
}
