/*
 * Binds the fragment_feed layout's FrameLayout root and four children, two LinearLayouts, a
 * RecyclerView and a SmartRefreshLayout, to typed fields. Instances come from inflate, which
 * inflates the layout and forwards the root to bind, or from bind on an existing view. bind looks
 * up each child by id in order and throws a NullPointerException naming the first missing one, so
 * every public field of a built binding is non-null.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFeedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout feedErrorLayout;

    @NonNull
    public final LinearLayout feedLoadingLayout;

    @NonNull
    public final RecyclerView rvFeed;

    /**
     * Typed as the third-party SmartRefreshLayout, so the view at R.id.srl_feed must be that class
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout srlFeed;

    private FragmentFeedBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout feedErrorLayout,
            @NonNull LinearLayout feedLoadingLayout,
            @NonNull RecyclerView rvFeed,
            @NonNull SmartRefreshLayout srlFeed) {
        this.rootView = rootView;
        this.feedErrorLayout = feedErrorLayout;
        this.feedLoadingLayout = feedLoadingLayout;
        this.rvFeed = rvFeed;
        this.srlFeed = srlFeed;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when a parent is given, so the returned view is the
        // layout root that bind expects; the parent then only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_feed, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedBinding bind(@NonNull View rootView) {
        // Held outside the block so the exception path knows which lookup broke out.
        int id;
        missingId: {
            id = R.id.feed_error_layout;
            LinearLayout feedErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedErrorLayout == null) {
                break missingId;
            }

            id = R.id.feed_loading_layout;
            LinearLayout feedLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedLoadingLayout == null) {
                break missingId;
            }

            id = R.id.rv_feed;
            // Lookups run in field order, so if several children are missing, only the first is
            // named.
            RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
            if (rvFeed == null) {
                break missingId;
            }

            id = R.id.srl_feed;
            SmartRefreshLayout srlFeed = ViewBindings.findChildViewById(rootView, id);
            if (srlFeed == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; otherwise
            // ClassCastException is thrown after all four lookups pass.
            return new FragmentFeedBinding((FrameLayout) rootView, feedErrorLayout,
                    feedLoadingLayout, rvFeed, srlFeed);
        }
        // getResourceName converts the failing id into its resource name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
