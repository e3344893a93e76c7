package com.obtavik.handbook;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's ShadowTabHost with nothing, so that the platform's own TabHost runs. */
@Implements(TabHost.class)
public class PlatformTabHostShadow extends ShadowViewGroup {
}
