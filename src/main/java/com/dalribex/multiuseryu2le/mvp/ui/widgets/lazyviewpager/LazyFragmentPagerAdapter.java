package com.dalribex.multiuseryu2le.mvp.ui.widgets.lazyviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A fragment pager adapter that keeps its pages in the FragmentManager (attached when shown,
 * detached when they leave the offscreen range). A page whose fragment is {@link Laziable} is
 * added only when it first becomes the current page, so its loading waits until it is seen.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /** Marks a page fragment that should be added only once it is the current page. */
    public interface Laziable {
    }

    private final FragmentManager fragmentManager;
    /**
     * One transaction gathers all changes between startUpdate and finishUpdate. It is created on
     * first need and cleared after commit.
     */
    private FragmentTransaction transaction;
    private Fragment currentItem;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /** The page fragment for a position. */
    protected abstract Fragment getItem(ViewGroup container, int position);

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    /**
     * The container id is part of the tag, so two pagers sharing one FragmentManager do not pick
     * up each other's pages.
     */
    private static String tag(int containerId, int position) {
        return "lazy:" + containerId + ":" + position;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // The id is needed both for the tag and as the container for add, so a pager without an id
        // fails here early.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String tag = tag(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A page already in the manager only needs reattaching. getItem is not called again for
        // it.
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(container, position);
            // A Laziable page is returned without being added. setPrimaryItem adds it once it
            // becomes current.
            if (!(fragment instanceof Laziable)) {
                transaction().add(container.getId(), fragment, tag);
            }
        }
        // Only the current page may add to the options menu.
        if (fragment != currentItem) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // The tag check stops a second add when a fragment for this slot is already in the
        // manager.
        if (fragment instanceof Laziable && !fragment.isAdded() && fragmentManager.findFragmentByTag(tag(container.getId(), position)) == null) {
            transaction().add(container.getId(), fragment, tag(container.getId(), position));
        }
        if (fragment != currentItem) {
            if (currentItem != null) {
                currentItem.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            currentItem = fragment;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // A Laziable page that never became current was never added, so there is nothing to
        // detach.
        if (fragment.isAdded()) {
            transaction().detach(fragment);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Runs now, so page views exist before the pager lays out. Allowing state loss keeps
            // it from throwing after the state is saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
