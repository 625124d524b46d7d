package com.ethanhua.skeleton;

/**
 * Stand-in for Skeleton's SkeletonScreen: hide() takes it away.
 */
public interface SkeletonScreen {

    void hide();
}
