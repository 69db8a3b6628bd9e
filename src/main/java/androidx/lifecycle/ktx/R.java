package androidx.lifecycle.ktx;

public final class R {
    private R() {}

    @SuppressWarnings("unused")
    public static final class id {
        private id() {}
        public static final int view_tree_lifecycle_owner = 0x7f0908a0;
    }
}
