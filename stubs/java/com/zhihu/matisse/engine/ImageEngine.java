// Stand-in for Matisse (com.zhihu.matisse; the served fork needs support library 27.1.1): the image
// loader type the app hands to the picker. Android's own picker draws its own thumbnails, so nothing
// calls it and it has no members.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
