package com.obtavik.handbook;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's ShadowTabSpec with nothing, so that the platform's own TabSpec runs. */
@Implements(TabHost.TabSpec.class)
public class PlatformTabSpecShadow {
}
