package com.torteren.smallwoldproject.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * 选图（Matisse）用的图片加载引擎。系统相册自己绘制缩略图，这里不需要额外实现。
 */
public class NewGlideEngine implements ImageEngine {
}
