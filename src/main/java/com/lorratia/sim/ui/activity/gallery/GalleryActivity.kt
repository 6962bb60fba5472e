/*
 * Shows a single image, passed as a string extra, in a zoomable ScrollGalleryView with its
 * thumbnail strip hidden, and sets the title from a second extra. onCreate reads both extras and
 * builds the gallery only when an image string is present; otherwise the view stays empty. The
 * back icon goes through the normal back handling.
 */
package com.lorratia.sim.ui.activity.gallery

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.lorratia.sim.R
import com.lorratia.sim.ui.base.BaseActivity
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import com.veinhorn.scrollgalleryview.loader.picasso.dsl.DSL

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryActivity : BaseActivity() {

    @BindView(R.id.galleryView)
    lateinit var galleryView: ScrollGalleryView
    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView
    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView


    private var image: String? = null


    companion object {
        const val IMAGE_GALLERY = "imageGallery"
        const val TITLE_GALLERY = "titleGallery"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // The lateinit views below are first used after this call.
        getBind()
        val extras = intent.extras
        if (extras != null) {
            image = extras.getString(IMAGE_GALLERY)
            tvTitle.text = extras.getString(TITLE_GALLERY)
        }
        // A local copy, so the null check smart-casts; a mutable property would not.
        val image = this.image
        if (image != null) {
            galleryView
                .setThumbnailSize(200)
                .withHiddenThumbnails(true)
                .setZoom(true)
                .setFragmentManager(supportFragmentManager)
                .addMedia(
                    DSL.images(image)
                )


        }

    }


    @OnClick(R.id.imageBack)
    fun clickBack() {
        onBackPressed()
    }

    override fun layoutRes(): Int {
        return R.layout.activity_gallery
    }
}
