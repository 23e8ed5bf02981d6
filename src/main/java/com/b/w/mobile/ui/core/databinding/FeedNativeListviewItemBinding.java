/*
 * Wraps the feed_native_listview_item layout, whose root is itself the only bound view, so
 * nativeOuterView and rootView refer to the same RelativeLayout. inflate inflates the layout and
 * passes its root to bind, which does no child lookup, only a null check and a cast.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.b.w.mobile.ui.core.R;

public final class FeedNativeListviewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, exposed under its own name for callers.
     */
    @NonNull
    public final RelativeLayout nativeOuterView;

    private FeedNativeListviewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout nativeOuterView) {
        this.rootView = rootView;
        this.nativeOuterView = nativeOuterView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedNativeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedNativeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feed_native_listview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedNativeListviewItemBinding bind(@NonNull View rootView) {
        // An explicit null check is needed because no child lookup would otherwise fail first; a
        // null root throws here before the cast.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        // The cast throws ClassCastException if the root is not a RelativeLayout.
        RelativeLayout nativeOuterView = (RelativeLayout) rootView;
        return new FeedNativeListviewItemBinding((RelativeLayout) rootView, nativeOuterView);
    }
}
