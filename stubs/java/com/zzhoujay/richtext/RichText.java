// Stand-in for RichText (com.zzhoujay.richtext, not served): fromHtml(..).into(textView) sets the text
// through android.text.Html.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /**
     * Unlike RichText, this loads no images from img tags.
     */
    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
        return this;
    }
}
