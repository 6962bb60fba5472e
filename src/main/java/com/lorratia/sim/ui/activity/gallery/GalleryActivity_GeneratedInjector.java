/*
 * Declares the member-injection entry point for GalleryActivity's dependencies.
 */
package com.lorratia.sim.ui.activity.gallery;

public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
