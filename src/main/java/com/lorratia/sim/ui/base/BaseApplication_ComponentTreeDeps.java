/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.lorratia.sim.ui.base;

public final class BaseApplication_ComponentTreeDeps {
}
