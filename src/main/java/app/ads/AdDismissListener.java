package app.ads;

/** Told when a full-screen ad that AdManager showed is gone (dismissed, or failed to show). */
public interface AdDismissListener {
    void onDismiss();
}
