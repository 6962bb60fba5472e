// Stand-in for scrollgalleryview's MediaInfo (one image of the gallery, named by its URL or path).
package com.veinhorn.scrollgalleryview

class MediaInfo(val url: String)
