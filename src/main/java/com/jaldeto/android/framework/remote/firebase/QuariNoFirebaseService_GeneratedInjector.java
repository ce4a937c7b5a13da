/*
 * Declares one method that injects fields into a QuariNoFirebaseService instance.
 */
package com.jaldeto.android.framework.remote.firebase;

public interface QuariNoFirebaseService_GeneratedInjector {
  void injectQuariNoFirebaseService(QuariNoFirebaseService quariNoFirebaseService);
}
