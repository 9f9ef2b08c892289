package com.mivivio.eortologio.crouton;

/**
 * Callback used in order to be able to be notified when certain
 * Crouton lifecycle events occur.
 */
public interface LifecycleCallback {

    /**
     * Invoked when Crouton is completely displayed.
     */
    public void onDisplayed();

    /**
     * Invoked when Crouton is completely removed.
     */
    public void onRemoved();

}
