// Stand-in for scrollgalleryview's Picasso DSL (turns image URLs into gallery media).
package com.veinhorn.scrollgalleryview.loader.picasso.dsl

import com.veinhorn.scrollgalleryview.MediaInfo

object DSL {
    @JvmStatic
    fun images(vararg urls: String): List<MediaInfo> = urls.map { MediaInfo(it) }
}
