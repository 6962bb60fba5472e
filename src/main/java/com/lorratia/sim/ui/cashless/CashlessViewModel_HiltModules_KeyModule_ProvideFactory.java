/*
 * Wraps KeyModule.provide as a Dagger factory of String. One shared instance is handed out by
 * create, and both get and provide return the module's key after a non-null check.
 */
package com.lorratia.sim.ui.cashless;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CashlessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CashlessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CashlessViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is first loaded when create is first called, so JVM class initialization
  // builds INSTANCE once, on demand.
  private static final class InstanceHolder {
    private static final CashlessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashlessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
