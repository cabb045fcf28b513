package app.ads;

/** Target of DelayedActionTimer 1: hands payload to its owner's listener when the delay ends. */
public final class PendingAdAction {
    public final Owner owner;
    public final Object payload;

    public PendingAdAction(Owner owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public interface Listener {
        void onAction(Object payload);
    }

    public static final class Owner {
        public final Listener listener;

        public Owner(Listener listener) {
            this.listener = listener;
        }
    }
}
