// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): the
// served 3.x kernel (io.github.scwang90:refresh-layout-kernel 3.0.0-alpha) under the 1.x class name and
// RefreshLayout type. The 1.x listeners are kernel listeners, so setOnRefreshListener /
// setOnLoadMoreListener, autoRefresh and the finish calls all go to the kernel.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // 1.x gives a layout that names no footer a default one; without a footer the kernel never loads more.
        setDefaultRefreshFooterCreator((context, layout) -> new com.scwang.smart.refresh.footer.ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
