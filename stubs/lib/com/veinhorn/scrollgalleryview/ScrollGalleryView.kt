// Stand-in for scrollgalleryview's ScrollGalleryView (full-screen swipeable images with pinch zoom and a thumbnail strip).
package com.veinhorn.scrollgalleryview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load

/** Images load with Coil from a URL or file path. Pages are plain views, so no fragments are used. */
class ScrollGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val media = ArrayList<MediaInfo>()
    private val pager = ViewPager(context)
    private val thumbnails = LinearLayout(context)
    private val thumbnailStrip = HorizontalScrollView(context)
    private var thumbnailSize = 0
    private var zoom = false

    init {
        orientation = VERTICAL
        pager.id = View.generateViewId()
        pager.adapter = Adapter()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        thumbnails.orientation = HORIZONTAL
        thumbnailStrip.addView(thumbnails)
        addView(thumbnailStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Side of each thumbnail in pixels. */
    fun setThumbnailSize(thumbnailSize: Int): ScrollGalleryView {
        this.thumbnailSize = thumbnailSize
        return this
    }

    fun withHiddenThumbnails(hidden: Boolean): ScrollGalleryView {
        thumbnailStrip.visibility = if (hidden) View.GONE else View.VISIBLE
        return this
    }

    /** Lets images added afterwards be pinch-zoomed. */
    fun setZoom(zoom: Boolean): ScrollGalleryView {
        this.zoom = zoom
        return this
    }

    /** Accepted for the caller; the pages here are views, which need no FragmentManager. */
    fun setFragmentManager(fragmentManager: FragmentManager): ScrollGalleryView = this

    fun addMedia(infos: List<MediaInfo>): ScrollGalleryView {
        for (info in infos) {
            val position = media.size
            media.add(info)
            val thumb = ImageView(context)
            thumb.scaleType = ImageView.ScaleType.CENTER_CROP
            thumb.load(info.url)
            thumb.setOnClickListener { pager.currentItem = position }
            val size = if (thumbnailSize > 0) thumbnailSize else LayoutParams.WRAP_CONTENT
            thumbnails.addView(thumb, LayoutParams(size, size))
        }
        pager.adapter?.notifyDataSetChanged()
        return this
    }

    private inner class Adapter : PagerAdapter() {
        override fun getCount(): Int = media.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ZoomLayout(container.context, zoom)
            // Each page loads its image with Coil from the MediaInfo URL, whereas the
            // scrollgalleryview library loads through the loader each MediaInfo carries, such as
            // its Picasso loader.
            page.imageView.load(media[position].url)
            container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
