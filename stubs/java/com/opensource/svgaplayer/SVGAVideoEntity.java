// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): a parsed animation. SVGA files are not
// decoded here, so it carries nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
