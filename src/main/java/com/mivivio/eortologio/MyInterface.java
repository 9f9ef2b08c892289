/*
 * Declares one callback through which an implementer starts a purchase for the given plan id.
 */
package com.mivivio.eortologio;

public interface MyInterface {
	void startPurchase(int iPlanID);
}
